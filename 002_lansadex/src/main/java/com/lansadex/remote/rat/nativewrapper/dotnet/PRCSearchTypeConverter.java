/*
 * Supplies the PRC search rules for mapping Java XP types to .NET types and generated conversion
 * code, and defers to PRCTypeConverter whenever its own maps return null. Each public conversion
 * method builds a bean from its arguments and puts it into one of four converter maps. It then
 * removes the bean again and uses the String that comes back. Each map is built once per instance
 * on first access and cached in a field that later calls share. getNativeDeclarationType is a
 * plain string comparison with no map.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.search.SearchIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.search.SearchXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPSearchWarningTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPSearchExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.commons.collections.functors.SwitchTransformer;
import org.apache.log4j.Logger;

public class PRCSearchTypeConverter extends PRCTypeConverter {
  static Logger logger = Logger.getLogger(PRCSearchTypeConverter.class);
  
  /**
   * Each field stays null until its private getter first builds it, and is then reused for every
   * later call on this instance.
   */
  private Map nativeConverterMap;
  private Map xpConverterMap;
  private Map xpExceptionConverterMap;
  private Map nativeToXPConversionMap;
  
  /**
   * Builds the native type map in insertion order with counters 0 to 3. The first two are
   * exact-match entries for XPSearchException, whose ConstantTransformers return a fixed type name
   * whatever the input. The IXP and XP prefix entries follow.
   */
  private Map getNativeConverterMap() {
    if (null == nativeConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;

      // Both XPSearchException entries test the same type and differ only in counter (0 and 1).
      // The .NET name "Lansadex.Remote.PRC.Search.SearchException" is inserted ahead of the Java
      // name.
      linkedHashMap.put(
        new EqualXPTypePredicate(
          "com.lansadex.remote.prc.search.procedural.xp.XPSearchException",
          counter++),
        new ConstantTransformer("Lansadex.Remote.PRC.Search.SearchException"));

      linkedHashMap.put(
        new EqualXPTypePredicate(
          "com.lansadex.remote.prc.search.procedural.xp.XPSearchException",
          counter++),
        new ConstantTransformer("com.lansadex.remote.prc.search.SearchException"));

      // The IXP prefix and the XP prefix below do not overlap, because they differ at the
      // character right after "xp.".
      linkedHashMap.put(
        new StartsWithPredicate(
          "com.lansadex.remote.prc.search.xp.IXP",
          counter++),
        new SearchIXPTransformer());

      linkedHashMap.put(
        new  StartsWithPredicate(
          "com.lansadex.remote.prc.search.xp.XP",
          counter++),
        new SearchXPTransformer());

      nativeConverterMap = createConverterMap(linkedHashMap,null);
    }
    
    return nativeConverterMap;
  }
  
  /**
   * Runs the same put-then-remove lookup as the migration converter. A null host type is replaced
   * by the empty string before the bean is built, and a null result falls through to
   * PRCTypeConverter with that same empty string.
   */
  public String getNativeConversionType(final String xpType, String xpHostType) {
    logger.debug("xpType is "+xpType);
    
    if (xpHostType == null) {
      xpHostType = "";
    }
    
    NativeConversionBean bean = new  NativeConversionBean(xpType, xpHostType, this);
    nativeConverterMap = getNativeConverterMap();
    nativeConverterMap.put(bean, bean);
    
    // The removed value is cast to String, so the preceding put must leave a conversion string
    // under the bean's key; removing it also keeps the cached map free of the bean.
    String nativeConversion = (String) nativeConverterMap.remove(bean);
    
    if (null == nativeConversion) {
      nativeConversion = super.getNativeConversionType(xpType, xpHostType);
    }
    logger.info("conversion is "+nativeConversion);
    
    return nativeConversion;
  }
  
  /**
   * Maps three names by exact match to .NET spellings; "java.lang.String[]" and every other name
   * come back unchanged, so "int" returns "int". The log line tolerates a null xpType, but the
   * first equals call then throws NullPointerException.
   */
  public String getNativeDeclarationType(final String xpType) {
    logger.info("xp type in getNativeDeclarationType is "+xpType);
    if (xpType.equals("boolean")) {
      return ("bool");
    }

    if (xpType.equals("java.lang.Object")) {
      return "System.Object";
    }

    if (xpType.equals("java.lang.String")) {
      return "System.String";
    }
    
    return (xpType);
  }

  /**
   * Builds the XP-to-native map with the array predicate at counter 0, the IXP prefix wrapper at 1
   * and the exact XPSearchWarning entry at 2, and passes a null second argument to
   * createConverterMap.
   */
  private Map getXPConverterMap() {
    if (null == xpConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;

      linkedHashMap.put(
        new XPArrayPredicate(counter++),
        new XPArrayTransformer());
      
      linkedHashMap.put(
        new XPStartsWithPredicate(
          "com.lansadex.remote.prc.search.xp.IXP",
          counter++),
        new XPNullCheckWrapperTransformer(
          ("com.lansadex.remote.prc.search.xp.IXP"),
          "Lansadex.Remote.PRC.Search"));

      linkedHashMap.put(
        new XPEqualXPTypePredicate(
          "com.lansadex.remote.prc.search.xp.XPSearchWarning",
          counter++),
        new XPSearchWarningTransformer());

      xpConverterMap =
        createConverterMap(
          linkedHashMap,
          null);
    }
    return xpConverterMap;
  }
  
  /**
   * Runs the put-then-remove lookup against the XP map with all five arguments carried in the
   * bean; PRCTypeConverter is consulted only when the map yields null.
   */
  public String getXPToNativeConversion(
    final String resultName,
    final String xpType,
    final String xpArgName,
    final String xpHostType,
    final String xpHostMethod) {

    XPToNativeConversionBean bean =
      new XPToNativeConversionBean(
        resultName,
        xpType,
        xpArgName,
        xpHostType,
        xpHostMethod,
        this);
    xpConverterMap = getXPConverterMap();
    xpConverterMap.put(bean, bean);
    
    String xpConversion = (String) xpConverterMap.remove(bean);
    if (null == xpConversion) {
      xpConversion =
        super.getXPToNativeConversion(
          resultName,
          xpType,
          xpArgName,
          xpHostType,
          xpHostMethod);
    }
    
    return xpConversion;
  }
  
  /**
   * Holds a single exact-match entry, XPSearchException at counter 0, paired with
   * XPSearchExceptionTransformer.
   */
  private Map getXPExceptionConverterMap() {
    if (null == xpExceptionConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      SwitchTransformer switchTransformer = null;
      int counter = 0;

      linkedHashMap.put(
        new EqualXPTypeXPExceptionPredicate(
          "com.lansadex.remote.prc.search.procedural.xp.XPSearchException",
          counter++),
        new XPSearchExceptionTransformer()
      );
      
      xpExceptionConverterMap = createConverterMap(linkedHashMap,null);
    }
    return xpExceptionConverterMap;
  }
  
  /**
   * Resolves exception conversion code through the one-entry exception map and defers to
   * PRCTypeConverter when the removed value is null.
   */
  public String getXPToNativeExceptionConversion(
                                                 final String xpType,
                                                 final String argName,
                                                 final String xpHostType) {

    XPToNativeExceptionConversionBean bean =
      new XPToNativeExceptionConversionBean(
        xpType,
        argName,
        xpHostType,
        this);
    xpExceptionConverterMap = getXPExceptionConverterMap();
    xpExceptionConverterMap.put(bean, bean);
    
    String xpExceptionConversion = (String) xpExceptionConverterMap.remove(bean);
    if (null == xpExceptionConversion) {
      xpExceptionConversion =
        super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
    }
    
    return xpExceptionConversion;
  }
  
  /**
   * Builds the native-to-XP map with counters 0 to 3: the array predicate first, then the IXP
   * prefix with a null-checked assignment, then XPField and XPPortalField matched by exact name.
   */
  private Map getNativeToXPConverterMap() {
    if (null == nativeToXPConversionMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      SwitchTransformer switchTransformer = null;
      int counter = 0;

      linkedHashMap.put(
        new NativeXPArrayPredicate(counter++),
        new NativeArrayTransformer());

      linkedHashMap.put(
        new NativeStartsWithPredicate(
          "com.lansadex.remote.prc.search.xp.IXP",
          counter++),
        new NullCheckedAssignmentTransformer());

      // XPField and XPPortalField both pass ".getUnderlyingObject()", but to different transformer
      // classes, NativeSimpleAssignmentTransformer and NativeCastingAssignmentTransformer, so
      // different code produces the text for each type.
      linkedHashMap.put(
        new NativeEqualXPTypePredicate(
          ("com.lansadex.remote.prc.search.xp.XPField"),
          counter++),
        new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));

      linkedHashMap.put(
        new NativeEqualXPTypePredicate(
          ("com.lansadex.remote.prc.search.xp.XPPortalField"),
          counter++),
        new NativeCastingAssignmentTransformer(".getUnderlyingObject()"));

      nativeToXPConversionMap = createConverterMap(linkedHashMap,null);
    }
    
    return nativeToXPConversionMap;
  }
  
  /**
   * Unlike the migration converter, this method does not rewrite xpType before building the bean;
   * the lookup is the same put-then-remove pattern, with a fallback to PRCTypeConverter on null.
   */
  public String getNativeToXPConversion(
    final String resultName,
    final String xpType,
    final String argName,
    final String xpHostType) {

    NativeToXPConversionBean bean = new NativeToXPConversionBean(
                                                                 resultName, 
                                                                 xpType, 
                                                                 argName,
                                                                 xpHostType,
                                                                 this);
    nativeToXPConversionMap = getNativeToXPConverterMap();
    nativeToXPConversionMap.put(bean, bean);
    
    String nativeToXPConversion = (String) nativeToXPConversionMap.remove(bean);
    if (null == nativeToXPConversion) {
      nativeToXPConversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
    }
    
    return nativeToXPConversion;
  }
}
