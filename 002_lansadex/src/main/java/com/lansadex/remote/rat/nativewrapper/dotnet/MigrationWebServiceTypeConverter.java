/*
 * Supplies the migration web-service rules for turning Java XP type names into .NET declaration
 * types and generated conversion code, and falls back to TypeConverter for anything its own rules
 * do not answer. Each of the four public conversion methods wraps its arguments in a bean and puts
 * it into one of four converter maps. It then removes the bean again and uses the String that
 * comes back. A null result sends the same arguments to the superclass. Each map is built once per
 * instance on first use and kept in a field, so later calls share it.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.MigrationWebServiceIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.MigrationWebServiceXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.util.XPNamedValueXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MigrationWebServiceTypeConverter extends TypeConverter {
  static Logger logger = Logger.getLogger(MigrationWebServiceTypeConverter.class);
  
  /**
   * Each of these four fields starts null and is filled by its private getter on the first call;
   * the public methods read them only through those getters.
   */
  private Map nativeConverterMap;
  private Map xpConverterMap;
  private Map xpExceptionConverterMap;
  private Map nativeToXPConversionMap;
  
  /**
   * Builds the native type map from three prefix predicates, numbered 0, 1 and 2 in insertion
   * order, each paired with the transformer used when it matches.
   */
  private Map getNativeConverterMap() {
    if (null == nativeConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;

      linkedHashMap.put(
        new StartsWithPredicate(
          "com.lansadex.remote.migration.IXP",
          counter++),
        new MigrationWebServiceIXPTransformer());

      linkedHashMap.put(
        new  StartsWithPredicate(
          "com.lansadex.remote.migration.XP",
          counter++),
        new MigrationWebServiceXPTransformer());

      linkedHashMap.put(
        new StartsWithPredicate(
          "com.lansadex.remote.util.xp.XP",
          counter++),
        new XPNamedValueXPTransformer());

      // The ordered map goes to the shared createConverterMap factory with a null second argument,
      // as do the exception map and the native-to-XP map in this class.
      nativeConverterMap = createConverterMap(linkedHashMap,null);
    }
    
    return nativeConverterMap;
  }
  
  /**
   * Maps four Java type names to C# spellings by exact, case-sensitive match; any other name, such
   * as "int" or "java.util.Date", is returned unchanged. A null xpType throws NullPointerException
   * at the first equals call.
   */
  public String getNativeDeclarationType(final String xpType) {
    if (xpType.equals("boolean")) {
      return ("bool");
    }

    if (xpType.equals("java.lang.Object")) {
      return "object";
    }

    if (xpType.equals("java.lang.String")) {
      return "string";
    }
    
    if (xpType.equals("java.lang.String[]")) {
      return ("System.String[]");
    }
    
    return (xpType);
  }
  
  /**
   * Wraps xpType and xpHostType in a NativeConversionBean, puts it into the native converter map
   * and removes it again, taking the removed value as the native type string; if that is null, the
   * superclass answer is returned instead.
   */
  public String getNativeConversionType(final String xpType, String xpHostType) {
String thisLoc = "MigrationWebServiceTypeConverter.getNativeConversionType: ";
logger.info(thisLoc + "xpType is " + xpType);
logger.info(thisLoc + " xpHostType is " + xpHostType);
    // The bean is always built with a non-null host type: null becomes the empty string, and that
    // empty string is also what the superclass receives on fallback.
    if (xpHostType == null) {
      xpHostType = "";
    }
    
    NativeConversionBean bean = new  NativeConversionBean(xpType, xpHostType, this);
    nativeConverterMap = getNativeConverterMap();
    nativeConverterMap.put(bean, bean);
    
    // remove returns whatever the map holds for the bean, cast to String, so the put above must
    // leave a conversion string under that key rather than the bean itself. Removing it also
    // leaves the cached map without the bean for the next call.
    String nativeConversion = (String) nativeConverterMap.remove(bean);
logger.info(thisLoc + " nativeConversion is "+nativeConversion);
    
    if (null == nativeConversion) {
      nativeConversion = super.getNativeConversionType(xpType, xpHostType);
    }
logger.info(thisLoc + " superConversion is "+nativeConversion);
    
    return nativeConversion;
  }
  
  /**
   * Built from two prefix entries with counters 0 and 1. Unlike the other three maps here, it
   * passes an XPDefaultTransformer as the second argument to createConverterMap.
   */
  private Map getXPConverterMap() {
    if (null == xpConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;

      // The wrapper receives the Java prefix and the .NET namespace it emits, here
      // "Lansadex.Remote.Migration".
      linkedHashMap.put(
        new XPStartsWithPredicate(
          "com.lansadex.remote.migration.IXP",
          counter++),
        new XPNullCheckWrapperTransformer(
          ("com.lansadex.remote.migration.IXP"),
          "Lansadex.Remote.Migration"));

      linkedHashMap.put(
        new XPStartsWithPredicate(
        "com.lansadex.remote.util.xp.XP",
          counter++),
        new XPNullCheckWrapperTransformer(
        ("com.lansadex.remote.util.xp.XP"),
        "Lansadex.Remote.Util"));

      xpConverterMap =
        createConverterMap(
          linkedHashMap,
          new XPDefaultTransformer());
    }
    
    return xpConverterMap;
  }
  
  /**
   * Uses the same put-then-remove lookup as getNativeConversionType, with a bean that carries the
   * result name, argument name, host type and host method; the superclass is asked only when the
   * map yields null.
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
   * Both exception entries hand the same ".GetMessage()" string to XPNewExceptionTransformer; they
   * differ only in the package prefix tested and in their counter, 0 and 1.
   */
  private Map getXPExceptionConverterMap() {
    if (null == xpExceptionConverterMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;
      
      //Add in this order
      linkedHashMap.put(
        new StartsWithXPExceptionPredicate(
          "com.lansadex.remote.migration",
          counter++),
        new XPNewExceptionTransformer(".GetMessage()"));
      
      linkedHashMap.put(
      new StartsWithXPExceptionPredicate(
        "com.lansadex.openfoundation.util",
        counter++),
      new XPNewExceptionTransformer(".GetMessage()"));

      xpExceptionConverterMap = createConverterMap(linkedHashMap,null);
    }
    
    return xpExceptionConverterMap;
  }  
  
  /**
   * Looks up the exception conversion for an XP exception type through the exception map and falls
   * back to TypeConverter on null; argName and xpHostType are carried in the bean unchanged.
   */
  public String getXPToNativeExceptionConversion(
                                                 final String xpType,
                                                 final String argName,
                                                 final String xpHostType) {

    XPToNativeExceptionConversionBean bean =
      new XPToNativeExceptionConversionBean(
        xpType, argName, xpHostType, this);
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
   * Despite its name, this getter builds the map that getNativeToXPConversion uses. The array
   * predicate comes first with counter 0, followed by four type entries numbered 1 to 4.
   */
  private Map getNativeToXPExceptionConverterMap() {
    if (null == nativeToXPConversionMap) {
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      int counter = 0;

      linkedHashMap.put(
        new NativeXPArrayPredicate(counter++),
        new NativeArrayTransformer());

      linkedHashMap.put(
        new NativeStartsWithPredicate(
          "com.lansadex.remote.migration.IXP",
          counter++),
        new NullCheckedAssignmentTransformer());

      // XPInputStream is matched by exact name, and its transformer is given a constructor-call
      // prefix and a closing parenthesis as its two strings.
      linkedHashMap.put(
        new NativeEqualXPTypePredicate(
          "com.lansadex.openfoundation.io.XPInputStream",
          counter++),
        new NativeSimpleAssignmentTransformer(
          "new com.lansadex.openfoundation.io.XPInputStream(",
           ")"));

      linkedHashMap.put(
        new NativeEqualXPTypePredicate(
          "java.lang.String[]",
          counter++),
        new NativeSimpleAssignmentTransformer(""));
      
      linkedHashMap.put(
        new NativeStartsWithPredicate(
          "com.lansadex.remote.util.xp.XPNamedValue",
          counter++),
        new NativeSimpleAssignmentTransformer(
          "new com.lansadex.remote.util.xp.XPNamedValue( ",
          ".Name, settings[i].Value )"));

      nativeToXPConversionMap = createConverterMap(linkedHashMap,null);
    }
    
    return nativeToXPConversionMap;
  }
  
  /**
   * Rewrites xpType first, then logs all four inputs, then runs the put-then-remove lookup and
   * falls back to the superclass on null.
   */
  public String getNativeToXPConversion(
                                        final String resultName,
                                        String xpType, 
                                        final String argName,
                                        final String xpHostType) {

    // For example, "java.lang.String[]" becomes "System.String[]" here, so the bean, the log lines
    // and any superclass fallback all see the .NET spelling; other types pass through. A null
    // xpType throws NullPointerException.
    if (xpType.equals("java.lang.String[]")) {
      xpType = ("System.String[]");
    }
    
    String thisLoc = "MigrationWebServiceTypeConverter.getNativeToXPConversion:";
    logger.info(thisLoc + "resultName = " + resultName);
    logger.info(thisLoc + "xpType = " + xpType);
    logger.info(thisLoc + "argName = " + argName);
    logger.info(thisLoc + "xpHostType = " + xpHostType);
    
    NativeToXPConversionBean bean = new NativeToXPConversionBean(
                                                                 resultName, 
                                                                 xpType, 
                                                                 argName,
                                                                 xpHostType,
                                                                 this);
    nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
    nativeToXPConversionMap.put(bean, bean);
    
    String nativeToXPConversion = (String) nativeToXPConversionMap.remove(bean);
    logger.info(thisLoc + "native conversion = " + nativeToXPConversion);
    if (null == nativeToXPConversion) {
      nativeToXPConversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
    }
    logger.info(thisLoc + "super conversion = " + nativeToXPConversion);
    
    return nativeToXPConversion;
  }
}
