package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.PRCIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.PRCXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration.PRCMigrationIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration.PRCMigrationXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.search.SearchIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.search.SearchXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPWrapperFactoryTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.log4j.Logger;

/**
 * A type converter for PRC types.
 */
public class PRCTypeConverter extends TypeConverter {

    /**
     * Lazily builds the native conversion map.
     * NOTE: Do not try and make this a normal map that has Strings as keys, use IPredicates.
     */
    private Map getNativeConverterMap() {
        // Built once per converter instance and reused by every later call. Because it is a
        // LinkedHashMap, the predicates are tried in insertion order.
        if (null == nativeConverterMap) {
            /* Use a StartsWithPredicate to group all types with a similar Type as being similar.
             * Other cases (Exceptions) use an equals type predicate.
             */
            /* A LinkedHashMap keeps the order in which the predicates are checked. */
            Map convMap = new LinkedHashMap();
            int cnt = 0;
            // cnt gives each predicate a distinct number that rises in insertion order. Keep using
            // cnt++ so new entries get the next number.
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.xp.IXP", cnt++), new PRCIXPTransformer());
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.xp.XP", cnt++), new PRCXPTransformer());

            // Procedural xp types share the transformer of the plain prc xp types.
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.procedural.xp.XP", cnt++), new PRCXPTransformer());

            /* The search exception always maps to a fixed native type. */
            convMap.put(new EqualXPTypePredicate("com.lansadex.remote.prc.search.procedural.xp.XPSearchException", cnt++), new ConstantTransformer("com.lansadex.remote.prc.search.SearchException"));

            // The search prefixes do not start with "com.lansadex.remote.prc.xp.", so the entries
            // above never catch these types.
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.search.xp.IXP", cnt++), new SearchIXPTransformer());
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.search.xp.XP", cnt++), new SearchXPTransformer());

            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP", cnt++), new CollabIXPTransformer());
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.XP", cnt++), new CollabXPTransformer());

            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.content.IXP", cnt++), new ContentIXPTransformer());
            convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.content.XP", cnt++), new ContentXPTransformer());

			convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.migration.IXP", cnt++), new PRCMigrationIXPTransformer());
			convMap.put(new StartsWithPredicate("com.lansadex.remote.prc.migration.XP", cnt++), new PRCMigrationXPTransformer());

			// The map that is cached is the one createConverterMap returns, built from the ordered
			// entries above.
			convMap = createConverterMap(convMap, null);
            nativeConverterMap = convMap;
        }
        return nativeConverterMap;
    }

    /* Returns the native type for an xp type, falling back to the base converter
     * when no predicate in the native conversion map matches.
     */
    public String getNativeConversionType(String sType, String sFor) {
		// A null host type is treated as empty.
		if (sFor == null){
			sFor = "";
		}
        // The bean carries the type, the host class (never null here) and this converter, so
        // predicates can check the type in context.
        NativeConversionBean bean = new NativeConversionBean(sType, sFor, this);
        nativeConverterMap = getNativeConverterMap();
        // Each call puts its bean in as both key and value before the lookup.
        nativeConverterMap.put(bean, bean);
        /* use the inner get for key lookups */
        String ret = (String) nativeConverterMap.remove(bean);
        // Null means no predicate here gave a type, so the base converter decides.
        if (null == ret) {
            ret = super.getNativeConversionType(sType, sFor);
        }
        return ret;
    }
    private Map nativeConverterMap;

    /* Here we add conversions for Arrays and Interfaces.
     *
     * Again we use IPredicates to determine the type so that more complex
     * (and possibly contextual) checking can take place.
     *
     * If you wish to always override a type, use a fixed transformer.
     */
    private Map getXPConverterMap() {
        if (null == xpConverterMap) {
            /* A LinkedHashMap keeps the order in which the predicates are checked. */
            Map convMap = new LinkedHashMap();
            int cnt = 0;

            // This is checked first, so array types reach the array transformer before any
            // name-based predicate below sees them.
            convMap.put(new XPArrayPredicate(cnt++), new XPArrayTransformer());

            // This must stay above the starts-with entry for "com.lansadex.remote.prc.xp.IXP".
            // IXPObjectManager also has that prefix and would otherwise get the null-check wrapper
            // instead of the wrapper factory.
            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.xp.IXPObjectManager", cnt++), new XPWrapperFactoryTransformer());


            /*
              * These types are converted by calling their parse statics on the integer value.
              */
            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPObjectClass", cnt++), new XPMethodTransformer("com.lansadex.remote.prc.ObjectClass.parse", ".toInteger()"));

            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPQueryFilter", cnt++), new XPMethodTransformer("com.lansadex.remote.prc.QueryFilter.createNativeFilter"));
            // Alignment, like ObjectClass, passes ".toInteger()" of the argument. The query filter
            // above passes the argument as it is.
            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPAlignment", cnt++), new XPMethodTransformer("com.lansadex.remote.prc.Alignment.parse", ".toInteger()"));

            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPObjectProperty", cnt++), new XPMethodTransformer("com.lansadex.remote.prc.ObjectProperty.getNativeProperty"));
            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPTimeInterval", cnt++), new XPMethodTransformer("com.lansadex.remote.prc.TimeInterval.createNativeTimeInterval"));

            // The method name here is a constructor call, so the argument goes to a new
            // AccessLevel.
            convMap.put(new XPEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPAccessLevel", cnt++), new XPMethodTransformer("new com.lansadex.remote.prc.AccessLevel"));

            // The starts-with entries come after every exact match, so the specific types above
            // win. Each one pairs an xp interface prefix with the Java package for that prefix.
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.xp.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.xp.IXP", "com.lansadex.remote.prc"));
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.search.xp.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.search.xp.IXP", "com.lansadex.remote.prc.search"));
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.IXP", "com.lansadex.remote.prc.collaboration"));
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.content.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.IXP", "com.lansadex.remote.prc.content"));
            // Procedural IXP types go to the base prc package, not a procedural one.
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.procedural.xp.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.procedural.xp.IXP", "com.lansadex.remote.prc"));
            convMap.put(new XPStartsWithPredicate("com.lansadex.remote.prc.migration.IXP", cnt++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.migration.IXP", "com.lansadex.remote.prc.migration"));
            // The map that is cached is the one createConverterMap returns.
            convMap = createConverterMap(convMap, null);
            xpConverterMap = convMap;
        }
        return xpConverterMap;
    }
    private Map xpConverterMap;

    /**
     * Returns a conversion for the arguments as a string.
     * @param sResult Result name
     * @param sType Argument type
     * @param sArg Argument name
     * @param sForClass xp class name for which the conversion is being generated
     * @param sForMeth xp method name for which the conversion is being generated
     */
    public String getXPToNativeConversion(String sResult, String sType, String sArg, String sForClass, String sForMeth) {
        XPToNativeConversionBean bean = new XPToNativeConversionBean(sResult, sType, sArg, sForClass, sForMeth, this);
        xpConverterMap = getXPConverterMap();
        xpConverterMap.put(bean, bean);
        /* use the inner get for key lookups */
        String ret = (String) xpConverterMap.remove(bean);
        // Null means no predicate matched, so the base converter builds the conversion.
        if (null == ret) {
            ret = super.getXPToNativeConversion(sResult, sType, sArg, sForClass, sForMeth);
        }
        return ret;
    }

    /* Here we add conversions for XPExceptions.
     *
     * An equals predicate is used for specific exceptions, a starts-with predicate for the rest.
     *
     * If you wish to always override a type, use a fixed transformer.
     */
    private Map getXPExceptionConverterMap() {
        if (null == xpExceptionConverterMap) {

            /* A LinkedHashMap keeps the order in which the predicates are checked. */
            Map convMap = new LinkedHashMap();
            int cnt = 0;
            // This must precede the starts-with entry below, which also matches this name. This
            // exception is built without the ".GetMessage()" suffix.
            convMap.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.prc.xp.XPACLEntryReadOnlyException", cnt++), new XPNewExceptionTransformer());
            // Every other exception under com.lansadex.remote.prc.xp gets the ".GetMessage()"
            // suffix.
            convMap.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.prc.xp.XP", cnt++), new XPNewExceptionTransformer(".GetMessage()"));

            convMap = createConverterMap(convMap, null);
            xpExceptionConverterMap = convMap;
        }
        return xpExceptionConverterMap;
    }
    private Map xpExceptionConverterMap;

    public String getXPToNativeExceptionConversion(String sType, String sArg, String sForClass) {
        XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(sType, sArg, sForClass, this);
        xpExceptionConverterMap = getXPExceptionConverterMap();
        xpExceptionConverterMap.put(bean, bean);
        /* use the inner get for key lookups */
        String ret = (String) xpExceptionConverterMap.remove(bean);
        // With no match here, the base converter handles the exception.
        if (null == ret) {
            ret = super.getXPToNativeExceptionConversion(sType, sArg, sForClass);
        }
        return ret;
    }

    /* Here we add conversions from native values back to xp types.
     *
     * Again we use IPredicates to determine the type so that more complex
     * (and possibly contextual) checking can take place.
     *
     * If you wish to always override a type, use a fixed transformer.
     */
    private Map getNativeToXPConverterMap() {
        if (null == nativeToXPConversionMap) {
            /* A LinkedHashMap keeps the order in which the predicates are checked. */
            Map convMap = new LinkedHashMap();
            int cnt = 0;

            // Arrays are checked first, ahead of every name-based predicate.
            convMap.put(new NativeXPArrayPredicate(cnt++), new NativeArrayTransformer());
            // IXP interfaces get a null-checked assignment. The XP value types below do not start
            // with IXP, so their order relative to this entry does not matter.
            convMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.xp.IXP", cnt++), new NullCheckedAssignmentTransformer());
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPAccessLevel", cnt++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));

            /*
            * These types are created by calling their parse statics on the integer value.
            */
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPAlignment", cnt++), new NativeSimpleAssignmentTransformer("com.lansadex.remote.prc.xp.XPAlignment.parse(", ".toInteger())"));
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPQueryFilter", cnt++), new NativeSimpleAssignmentTransformer(".GetUnderlyingObject()"));
            // The two strings hold the opening and closing parentheses, so the argument text sits
            // between them.
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.xp.XPObjectClass", cnt++), new NativeSimpleAssignmentTransformer("com.lansadex.remote.prc.xp.XPObjectClass.parse(", ".toInteger())"));

            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPObjectProperty", cnt++), new NativeSimpleAssignmentTransformer(".getUnderlyingProperty()"));
            // CipherCrypto is unqualified, so generated code must import it or share its package.
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.util.xp.IXPCrypto", cnt++), new NativeSimpleAssignmentTransformer("new CipherCrypto(", ")"));

            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPOperator", cnt++), new NativeSimpleAssignmentTransformer("com.lansadex.remote.prc.procedural.xp.XPOperator.parse(", ".toInteger())"));
            // Time interval is the only type here that uses a casting assignment.
            convMap.put(new NativeEqualXPTypePredicate("com.lansadex.remote.prc.procedural.xp.XPTimeInterval", cnt++), new NativeCastingAssignmentTransformer(".GetUnderlyingObject()"));

            convMap = createConverterMap(convMap, null);
            nativeToXPConversionMap = convMap;
        }
        return nativeToXPConversionMap;
    }
    private Map nativeToXPConversionMap;

    /**
     * Returns a conversion for the arguments as a string.
     * @param sResult Result name
     * @param sType Argument type
     * @param sArg Argument name
     * @param sForClass xp class name for which the conversion is being generated
     */
    public String getNativeToXPConversion(String sResult, String sType, String sArg, String sForClass) {
        NativeToXPConversionBean bean = new NativeToXPConversionBean(sResult, sType, sArg, sForClass, this);
        nativeToXPConversionMap = getNativeToXPConverterMap();
        nativeToXPConversionMap.put(bean, bean);
        /* use the inner get for key lookups */
        String ret = (String) nativeToXPConversionMap.remove(bean);
        // Null means no predicate matched, so the base converter builds the conversion.
        if (null == ret) {
            ret = super.getNativeToXPConversion(sResult, sType, sArg, sForClass);
        }
        return ret;
    }

    /**
     * Declarations keep the type name exactly as given.
     */
    public String getNativeDeclarationType(String sType) {
        return sType;
    }
    static Logger logger = Logger.getLogger(PRCTypeConverter.class);
}
