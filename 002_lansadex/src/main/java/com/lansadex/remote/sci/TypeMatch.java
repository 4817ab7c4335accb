/*
 * A fixed set of two match values, each wrapping an XPTypeMatch and registered in a static array
 * by the private constructor. parse finds an instance by its code, and equals, hashCode and
 * toString all go through that code.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.sci.xp.XPTypeMatch;

public class TypeMatch {
  XPTypeMatch xpobj;
  private static final int totalEnums=2;
  private static int enumCount=0;
  /**
   * Must be declared before the constants below: static fields initialize in text order, so the
   * constants' constructors need this array and enumCount already set.
   */
  private static TypeMatch[] enums=new TypeMatch[totalEnums];
  private TypeMatch(XPTypeMatch obj){
    xpobj=obj;
    enums[enumCount]=this;
    enumCount++;
  }

  public String getCode(){
    return xpobj.getCode();
  }

  /**
   * A linear search by code that returns null when nothing matches.
   */
  public static TypeMatch parse(String val){
    TypeMatch returnValue=null;
    for (int i=0; i<enums.length; i++){
      if (enums[i].getCode().equals(val)){
        returnValue=enums[i];

        break;
      }
    }

    return returnValue;
  }

  public boolean equals (Object obj){
    if (this == obj)
          return true;
    if ( obj instanceof TypeMatch){
      TypeMatch that=(TypeMatch)obj;
      return this.getCode().equals(that.getCode());
    }
    return false;
  }

  public int hashCode(){
    return this.getCode().hashCode();
  }
  public String toString(){
    return this.getCode();
  }

  public static TypeMatch MATCH_TRUE=new TypeMatch(XPTypeMatch.MATCH_TRUE);
  public static TypeMatch MATCH_FALSE=new TypeMatch(XPTypeMatch.MATCH_FALSE);
}
