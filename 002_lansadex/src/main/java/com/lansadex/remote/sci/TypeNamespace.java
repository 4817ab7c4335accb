/*
 * A fixed set of eight namespace values, each wrapping an XPTypeNamespace. The private constructor
 * records every instance in a static array in declaration order. parse looks an instance up by its
 * code, and equality and hashing both use that code.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPTypeNamespace;

public final class TypeNamespace {
  XPTypeNamespace xpobj;
  private static final int totalEnums=8;
  private static int enumCount=0;
  /**
   * Sized for exactly the eight constants below and declared before them, so it exists when their
   * constructors run; a ninth constant would throw ArrayIndexOutOfBoundsException during class
   * initialization.
   */
  private static TypeNamespace[] enums=new TypeNamespace[8];
  private TypeNamespace(XPTypeNamespace obj) {xpobj=obj; enums[enumCount]=this; enumCount++;}
  public String getCode(){
    return xpobj.getCode();
  }
  /**
   * Two instances are equal when their codes match, and hashCode uses the same code, so equal
   * instances hash alike.
   */
  public boolean equals (Object obj){
    if (this == obj)
        return true;
    if ( obj instanceof TypeNamespace){
      TypeNamespace that=(TypeNamespace)obj;
      return this.getCode().equals(that.getCode());
    }
    return false;
  }

  public int hashCode(){
    return this.getCode().hashCode();
  }

  /**
   * Returns the first instance whose code equals val, or null if none does.
   */
  public static TypeNamespace parse(String val){
    TypeNamespace returnValue=null;
    for (int i=0; i<enums.length; i++){
      if (enums[i].getCode().equals(val)){
        returnValue=enums[i];

        break;
      }
    }

    return returnValue;
  }

  public static final TypeNamespace NS_DS=new TypeNamespace(XPTypeNamespace.NS_DS);
  public static final TypeNamespace NS_PROFILE=new TypeNamespace(XPTypeNamespace.NS_PROFILE);
  public static final TypeNamespace NS_CARD=new TypeNamespace(XPTypeNamespace.NS_CARD);
  public static final TypeNamespace NS_CRAWL=new TypeNamespace(XPTypeNamespace.NS_CRAWL);
  public static final TypeNamespace NS_AUTH=new TypeNamespace(XPTypeNamespace.NS_AUTH);
  public static final TypeNamespace NS_SEARCH=new TypeNamespace(XPTypeNamespace.NS_SEARCH);
  public static final TypeNamespace NS_MIGRATION_IMPORT=new TypeNamespace(XPTypeNamespace.NS_MIGRATION_IMPORT);
  public static final TypeNamespace NS_MIGRATION_EXPORT=new TypeNamespace(XPTypeNamespace.NS_MIGRATION_EXPORT);
}
