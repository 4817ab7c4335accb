/*
 * A fixed set of two storage kinds, integer and string, each wrapping an XPTypeStorage. The
 * private constructor registers each one in a static array, parse maps a code back to its
 * instance, and toString, equals and hashCode use the code.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPTypeStorage;

public class TypeStorage {
  XPTypeStorage xpobj;
  private static final int totalEnums=2;
  private static int enumCount=0;
  /**
   * Declared before STORAGE_INTEGER and STORAGE_STRING so that it exists when their constructors
   * fill slots 0 and 1.
   */
  private static TypeStorage[] enums=new TypeStorage[totalEnums];
  private TypeStorage(XPTypeStorage obj){
    xpobj=obj;
    enums[enumCount]=this;
    enumCount++;
  }

  public String getCode(){
    return xpobj.getCode();
  }

  /**
   * Returns null for an unknown code.
   */
  public static TypeStorage parse(String val){
    TypeStorage returnValue=null;
    for (int i=0; i<enums.length; i++){
      if (enums[i].getCode().equals(val)){
        returnValue=enums[i];

        break;
      }
    }

    return returnValue;
  }

  public String toString(){
    return this.getCode();
  }

  public boolean equals (Object obj){
    if (this == obj)
          return true;
    if ( obj instanceof TypeStorage){
      TypeStorage that=(TypeStorage)obj;
      return this.getCode().equals(that.getCode());
    }
    return false;
  }

  public int hashCode(){
    return this.getCode().hashCode();
  }

  public static TypeStorage STORAGE_INTEGER=new TypeStorage(XPTypeStorage.STORAGE_INTEGER);
  public static TypeStorage STORAGE_STRING=new TypeStorage(XPTypeStorage.STORAGE_STRING);
}
