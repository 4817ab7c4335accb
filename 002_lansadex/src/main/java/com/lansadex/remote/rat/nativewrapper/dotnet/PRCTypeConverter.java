/*
 * Turns Java xp type names into .NET type names and into generated code text that moves values and
 * exceptions between the xp and native sides. Four public methods follow one pattern: they lazily
 * build an ordered predicate-to-transformer map through the inherited createConverterMap, put a
 * request bean into it, and remove that bean again. The value handed back by the removal is the
 * answer, and a null answer falls back to the superclass method of the same name.
 * getNativeDeclarationType instead maps three fixed names directly. Each map is built once per
 * instance and then reused from its field.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.PRCIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.PRCXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.PRCMigrationIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.PRCMigrationXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.search.SearchIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPCastingTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPWrapperFactoryTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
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

import org.apache.commons.collections.functors.SwitchTransformer;
import org.apache.log4j.Logger;

/**
 * This ITypeConverter implementation converts xp types to dotnet types.
 */

public class PRCTypeConverter extends TypeConverter {
	/**
	 * Shared by all instances; lookups log the incoming xp type at debug level and the chosen
	 * conversion at info level.
	 */
	static Logger logger = Logger.getLogger(PRCTypeConverter.class);

	/**
	 * Each of these four fields stays null until its getter first runs, and then holds the map
	 * returned by createConverterMap for every later call on this instance.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;

	/**
	 * Builds the parameter-type map of ten prefix entries on first call and returns the cached map
	 * afterwards.
	 */
	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {
			LinkedHashMap converterMap = new LinkedHashMap();

			// The counter numbers the predicates 0 to 9 in insertion order, and the LinkedHashMap
			// keeps that same order.
			int counter = 0;
			// The prefixes ending in ".IXP" and ".XP" differ in the first character after "xp.",
			// so no name can start with both; for example, "com.lansadex.remote.prc.xp.IXPUser"
			// starts with only the first string.
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.xp.IXP", counter++),
				new PRCIXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.xp.XP", counter++),
				new PRCXPTransformer());
			// The procedural XP prefix reuses the same transformer type as the plain xp XP prefix
			// above.
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.procedural.xp.XP", counter++),
				new PRCXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.search.xp.IXP", counter++),
				new SearchIXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.collaboration.IXP", counter++),
				new CollabIXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.collaboration.XP", counter++),
				new CollabXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.content.IXP", counter++),
				new ContentIXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.content.XP", counter++),
				new ContentXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.migration.IXP", counter++),
				new PRCMigrationIXPTransformer());
			converterMap.put(new StartsWithPredicate(
				"com.lansadex.remote.prc.migration.XP", counter++),
				new PRCMigrationXPTransformer());

			// The map produced from the ordered entries replaces the local builder, and storing it
			// in the field is what makes later calls skip this block.
			nativeConverterMap = createConverterMap(converterMap, null);
		}

		return nativeConverterMap;
	}

	/**
	 * Gives the .NET type text for an xp type used in a declaration hosted by xpHostType.
	 */
	public String getNativeConversionType(String xpType, String xpHostType) {
		logger.debug("xpType is " + xpType);

		// Swapping in "" means the bean never receives a null host type.
		if (xpHostType == null) {
			xpHostType = "";
		}
		NativeConversionBean converter = new NativeConversionBean(xpType, xpHostType, this);

		// The bean is both key and value. It is removed right after the put, so the map holds no
		// request afterwards, and the removed value is taken as the conversion String.
		nativeConverterMap = getNativeConverterMap();
		nativeConverterMap.put(converter, converter);
		String rv = (String) nativeConverterMap.remove(converter);

		// A null answer means no entry produced text, so the inherited conversion is used instead.
		if (null == rv) {
			rv = super.getNativeConversionType(xpType, xpHostType);
		}

		logger.info("conversion is " + rv);
		return rv;
	}

	/**
	 * Only three exact names are rewritten: "boolean" becomes "bool", and the Object and String
	 * classes become their System types. Any other name, such as "int" or "java.util.Date", comes
	 * back unchanged.
	 */
	public String getNativeDeclarationType(String qualifiedTypeName) {
		logger.info("xp type in getNativeDeclarationType is "
			+ qualifiedTypeName);

		if (qualifiedTypeName.equals("boolean")) {
			return "bool";
		} else if (qualifiedTypeName.equals("java.lang.Object")) {
			return "System.Object";
		} else if (qualifiedTypeName.equals("java.lang.String")) {
			return "System.String";
		} else {
			return qualifiedTypeName;
		}
	}

	/**
	 * Builds the xp-to-native value map on first call: an array entry, one exact wrapper-factory
	 * entry, six interface-prefix entries and seven exact entries for specific xp classes.
	 */
	private Map getXPConverterMap() {
		if (null == xpConverterMap) {
			LinkedHashMap converterMap = new LinkedHashMap();

			int counter = 0;
			// This is the only entry whose predicate gets no type name, and it is numbered 0 as
			// the first entry.
			converterMap.put(new XPArrayPredicate(counter++),
				new XPArrayTransformer());

			// "com.lansadex.remote.prc.xp.IXPObjectManager" also starts with the
			// "com.lansadex.remote.prc.xp.IXP" prefix of the next entry, so this exact match is
			// inserted ahead of it.
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.xp.IXPObjectManager", counter++),
				new XPWrapperFactoryTransformer());
			// Each prefix entry wraps with the namespace that matches its package. The procedural
			// entry uses the "Lansadex.Remote.PRC" namespace, like its other native types.
			converterMap.put(
				new XPStartsWithPredicate("com.lansadex.remote.prc.xp.IXP",
					counter++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.xp.IXP", "Lansadex.Remote.PRC"));
			converterMap
				.put(
					new XPStartsWithPredicate(
						"com.lansadex.remote.prc.search.xp.IXP", counter++),
					new XPNullCheckWrapperTransformer(
						"com.lansadex.remote.prc.search.xp.IXP",
						"Lansadex.Remote.PRC.Search"));
			converterMap
				.put(
					new XPStartsWithPredicate(
						"com.lansadex.remote.prc.collaboration.IXP", counter++),
					new XPNullCheckWrapperTransformer(
						"com.lansadex.remote.prc.collaboration.IXP",
						"Lansadex.Remote.PRC.Collaboration"));
			converterMap.put(
				new XPStartsWithPredicate("com.lansadex.remote.prc.content.IXP",
					counter++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.IXP",
					"Lansadex.Remote.PRC.Content"));
			converterMap
				.put(
					new XPStartsWithPredicate(
						"com.lansadex.remote.prc.migration.IXP", counter++),
					new XPNullCheckWrapperTransformer(
						"com.lansadex.remote.prc.migration.IXP",
						"Lansadex.Remote.PRC.Migration"));
			converterMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.procedural.xp.IXP", counter++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.procedural.xp.IXP",
					"Lansadex.Remote.PRC"));
			// ObjectClass and Alignment get a casting transformer with the ".toInteger()" suffix,
			// while the other exact entries name a .NET method to call.
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.xp.XPObjectClass", counter++),
				new XPCastingTransformer("ObjectClass", ".toInteger()"));
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.procedural.xp.XPQueryFilter",
					counter++),
				new XPMethodTransformer(
					"Lansadex.Remote.PRC.QueryFilter.CreateNativeFilter"));
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.xp.XPAlignment", counter++),
				new XPCastingTransformer("Alignment", ".toInteger()"));
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.procedural.xp.XPObjectProperty",
					counter++),
				new XPMethodTransformer(
					"Lansadex.Remote.PRC.ObjectProperty.GetNativeProperty"));
			// Unlike the neighbouring method entries, this text is a constructor call ("new
			// ...AccessLevel") rather than a static method name.
			converterMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.remote.prc.xp.XPAccessLevel", counter++),
				new XPMethodTransformer("new Lansadex.Remote.PRC.AccessLevel"));
			converterMap
				.put(
					new XPEqualXPTypePredicate(
						"com.lansadex.remote.prc.procedural.xp.XPTimeInterval",
						counter++),
					new XPMethodTransformer(
						"Lansadex.Remote.PRC.TimeInterval.CreateNativeTimeInterval"));

			// Cached here; later calls to getXPToNativeConversion reuse these fourteen entries.
			xpConverterMap = createConverterMap(converterMap, null);
		}

		return xpConverterMap;
	}

	/**
	 * Produces the code that converts the xp argument xpArgName of type xpType into the native
	 * value named resultName, within xpHostMethod of xpHostType.
	 */
	public String getXPToNativeConversion(String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod) {
		XPToNativeConversionBean converter = new XPToNativeConversionBean(resultName, xpType, xpArgName, xpHostType, xpHostMethod, this);

		// Same put-then-remove lookup as getNativeConversionType, with the superclass as the
		// fallback.
		xpConverterMap = getXPConverterMap();
		xpConverterMap.put(converter, converter);
		String rv = (String) xpConverterMap.remove(converter);

		if (null == rv) {
			rv = super.getXPToNativeConversion(
				 resultName,  xpType,  xpArgName,  xpHostType,  xpHostMethod);
		}
		return rv;
	}

	/**
	 * Builds the exception map of three entries on first call: one exact read-only ACL exception,
	 * the xp "XP" prefix, and the crypto exception.
	 */
	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			LinkedHashMap converterMap = new LinkedHashMap();
			SwitchTransformer xpExceptionTransformer = null;

			int counter = 0;
			// XPACLEntryReadOnlyException also matches the "com.lansadex.remote.prc.xp.XP" prefix
			// below, so it must stay ahead of that entry. Its transformer is built without the
			// ".GetMessage()" argument that the prefix entry passes.
			converterMap
				.put(
					new EqualXPTypeXPExceptionPredicate(
						"com.lansadex.remote.prc.xp.XPACLEntryReadOnlyException",
						counter++), new XPNewExceptionTransformer());
			converterMap
				.put(
					new StartsWithXPExceptionPredicate(
						"com.lansadex.remote.prc.xp.XP", counter++),
					new XPNewExceptionTransformer(".GetMessage()"));
			// XPCryptoException lives under com.lansadex.remote.util.xp, outside the prefix above,
			// so its position does not decide a match. It is converted via ".GetInnerException()".
			converterMap
				.put(
					new EqualXPTypeXPExceptionPredicate(
						"com.lansadex.remote.util.xp.XPCryptoException",
						counter++), new XPNewExceptionTransformer(
						".GetInnerException()"));

			// Cached so that getXPToNativeExceptionConversion builds these entries only once per
			// instance.
			xpExceptionConverterMap = createConverterMap(converterMap, null);
		}

		return xpExceptionConverterMap;
	}

	/**
	 * Produces the code that turns an xp exception held in argName into its native form, with the
	 * superclass as fallback.
	 */
	public String getXPToNativeExceptionConversion(String xpType, String argName, String xpHostType) {
		XPToNativeExceptionConversionBean converter = new XPToNativeExceptionConversionBean(xpType, argName, xpHostType, this);

		// Same put-then-remove lookup, falling back to the superclass when the map yields null.
		xpExceptionConverterMap = getXPExceptionConverterMap();
		xpExceptionConverterMap.put(converter, converter);
		String rv = (String) xpExceptionConverterMap.remove(converter);

		if (null == rv) {
			rv = super.getXPToNativeExceptionConversion(
				 xpType,  argName,  xpHostType);
		}

		return rv;
	}

	/**
	 * Builds the native-to-xp value map on first call: an array entry, one interface-prefix entry
	 * and seven exact xp-type entries.
	 */
	private Map getNativeToXPConverterMap() {
		if (null == nativeToXPConversionMap) {
			LinkedHashMap converterMap = new LinkedHashMap();
			SwitchTransformer arrayTransformer = null;

			int counter = 0;
			// The array predicate takes no type name and comes first, as in the xp-to-native map.
			converterMap.put(new NativeXPArrayPredicate(counter++),
				new NativeArrayTransformer());
			// Every "com.lansadex.remote.prc.xp.IXP..." interface shares the null-checked
			// assignment, whereas the xp classes below each get their own exact entry.
			converterMap.put(new NativeStartsWithPredicate(
				"com.lansadex.remote.prc.xp.IXP", counter++),
				new NullCheckedAssignmentTransformer());
			converterMap.put(new NativeEqualXPTypePredicate(
				"com.lansadex.remote.prc.xp.XPAccessLevel", counter++),
				new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			// XPAlignment, XPObjectClass and XPOperator each pass two strings to their
			// transformer, "...parse((int)" and ")", while the others pass one method suffix.
			converterMap.put(new NativeEqualXPTypePredicate(
				"com.lansadex.remote.prc.xp.XPAlignment", counter++),
				new NativeSimpleAssignmentTransformer(
					"com.lansadex.remote.prc.xp.XPAlignment.parse((int)", ")"));
			converterMap
				.put(
					new NativeEqualXPTypePredicate(
						"com.lansadex.remote.prc.procedural.xp.XPQueryFilter",
						counter++), new NativeSimpleAssignmentTransformer(
						".GetUnderlyingObject()"));
			converterMap.put(new NativeEqualXPTypePredicate(
				"com.lansadex.remote.prc.xp.XPObjectClass", counter++),
				new NativeSimpleAssignmentTransformer(
					"com.lansadex.remote.prc.xp.XPObjectClass.parse((int)", ")"));
			converterMap.put(new NativeEqualXPTypePredicate(
				"com.lansadex.remote.prc.procedural.xp.XPObjectProperty",
				counter++), new NativeSimpleAssignmentTransformer(
				".GetUnderlyingProperty()"));
			converterMap.put(new NativeEqualXPTypePredicate(
				"com.lansadex.remote.prc.procedural.xp.XPOperator", counter++),
				new NativeSimpleAssignmentTransformer(
					"com.lansadex.remote.prc.procedural.xp.XPOperator.parse((int) ",
					")"));
			// XPTimeInterval is the only entry here that uses a casting assignment instead of a
			// simple one.
			converterMap.put(
				new NativeEqualXPTypePredicate(
					"com.lansadex.remote.prc.procedural.xp.XPTimeInterval",
					counter++),
				new NativeCastingAssignmentTransformer(".GetUnderlyingObject()"));

			// Cached, so getNativeToXPConversion reuses these nine entries on every later call.
			nativeToXPConversionMap = createConverterMap(converterMap, null);
		}

		return nativeToXPConversionMap;
	}

	/**
	 * Produces the code that assigns native argument argName to the xp value resultName of type
	 * xpType.
	 */
	public String getNativeToXPConversion(String resultName, String xpType, String argName, String xpHostType) {
		NativeToXPConversionBean converter = new NativeToXPConversionBean(
			resultName, xpType, argName, xpHostType, this);

		// Same put-then-remove lookup, falling back to the superclass when the map yields null.
		nativeToXPConversionMap = getNativeToXPConverterMap();
		// The bean is put and then removed at once, so the cached map keeps only its predicate
		// entries between calls.
		nativeToXPConversionMap.put(converter, converter);
		String rv = (String) nativeToXPConversionMap.remove(converter);

		if (null == rv) {
			rv = super.getNativeToXPConversion(resultName, xpType,
				argName, xpHostType);
		}

		return rv;
	}


}
