/*
 * A fixed set of two display styles, important and normal, each wrapping an XPTypeStyle and
 * registered in a static array by the private constructor. parse maps a code to its instance, and
 * the other methods compare, hash and print by that code.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPTypeStyle;

public class TypeStyle {
  XPTypeStyle xpobj;
  private static final int totalEnums=2;
  private static int enumCount=0;
  /**
   * Holds at most totalEnums instances; STYLE_IMPORTANT takes slot 0 and STYLE_NORMAL takes slot
   * 1.
   */
  private static TypeStyle[] enums=new TypeStyle[totalEnums];
  private TypeStyle(XPTypeStyle obj){
    xpobj=obj;
    enums[enumCount]=this;
    enumCount++;
  }

  public String getCode(){
    return xpobj.getCode();
  }

  /**
   * Returns null when no code matches.
   */
  public static TypeStyle parse(String val){
    TypeStyle returnValue=null;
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
    if ( obj instanceof TypeStyle){
      TypeStyle that=(TypeStyle)obj;
      return this.getCode().equals(that.getCode());
    }
    return false;
  }

  public int hashCode(){
    return this.getCode().hashCode();
  }

  public static TypeStyle STYLE_IMPORTANT=new TypeStyle(XPTypeStyle.STYLE_IMPORTANT);
  public static TypeStyle STYLE_NORMAL=new TypeStyle(XPTypeStyle.STYLE_NORMAL);
}
