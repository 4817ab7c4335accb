/*
 * Generates code-conversion strings between xp types and native types for portlet and prc classes,
 * and falls back to the base TypeConverter when no local rule applies. Each of the four public
 * lookups builds a lazily created converter map, puts a bean describing the request under itself,
 * and removes it again to read the conversion. Each map is built from an ordered set of
 * predicate-to-transformer entries passed through createConverterMap.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.PRCIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet.PortletIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet.PortletXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PortletTypeConverter extends TypeConverter {
	static Logger logger = Logger.getLogger(PortletTypeConverter.class);
	
	/**
	 * Each of the four maps stays null until its getter first builds it, and is then reused for
	 * every later lookup on this converter.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;

	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {
			// A LinkedHashMap keeps the entries in insertion order, and counter gives each
			// predicate its position: 0 for the portlet IXP prefix, 1 for the portlet XP prefix
			// and 2 for the prc IXP prefix.
			LinkedHashMap map = new LinkedHashMap();
			int counter = 0;
			map.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.IXP", counter++), new PortletIXPTransformer());
			map.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.XP", counter++), new PortletXPTransformer());
			map.put(new StartsWithPredicate("com.lansadex.remote.prc.xp.IXP" , counter++), new PRCIXPTransformer());
			// Only the result of createConverterMap is cached; the temporary ordered map is not
			// kept.
			nativeConverterMap = createConverterMap(map, null);
		}
		return nativeConverterMap;
	}

	/**
	 * Returns the native conversion type for an xp type, falling back to the base converter
	 * when no portlet-specific conversion applies.
	 */
	public String getNativeConversionType(String xpType, String xpHostType) {
		logger.debug("xpType is " + xpType);
		// A null host type becomes an empty string, so both the bean and the superclass fallback
		// get a non-null value; the other three lookups pass the host type through unchanged.
		if (xpHostType == null)
			xpHostType = "";
		NativeConversionBean bean = new NativeConversionBean(xpType, xpHostType, this);
		nativeConverterMap = getNativeConverterMap();
		// The bean is put under itself and then removed. The removed value is cast to String, so
		// the converter map must hold a conversion string under the bean. Pairing the put with the
		// remove keeps the bean from staying in the cached map.
		nativeConverterMap.put(bean, bean);
		String conversion = (String) nativeConverterMap.remove(bean);
		// A null result means no portlet entry produced a conversion, so the base TypeConverter
		// decides.
		if (null == conversion) {
			conversion = super.getNativeConversionType(xpType, xpHostType);
		}
		logger.info("conversion is " + conversion);
		return conversion;
	}

	private Map getXPConverterMap() {
		if (null == xpConverterMap) {
			LinkedHashMap map = new LinkedHashMap();
			int counter = 0;
			// Each of these six xp types is matched by its exact name and converted through the
			// method named in its transformer.
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPAlignment", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.Alignment.getAlignment"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPAggregationMode", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.AggregationMode.getAggregationMode"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPUserInterface", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.UserInterface.getUserInterface"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPPortletMode", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.PortletMode.getPortletMode"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPCredentialSource", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.CredentialSource.getCredentialSource"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPCommunityAccessLevel", counter++), new XPMethodTransformer("com.lansadex.remote.portlet.CommunityAccessLevel.getCommunityAccessLevel"));
			// Both prefix entries come after the exact-name entries in insertion order. The
			// portlet entry passes false as a third argument, while the prc entry uses the
			// two-argument constructor.
			map.put(new XPStartsWithPredicate("com.lansadex.remote.portlet.xp.IXP", counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.portlet.xp.IXP", "com.lansadex.remote.portlet", false));
			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.xp.IXP", counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.xp.IXP", "com.lansadex.remote.prc"));
			
			xpConverterMap = createConverterMap(map, null);
		}
		return xpConverterMap;
	}

	public String getXPToNativeConversion(String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod) {
		//	first try the portlet-specific conversions, then fall back to the base converter
		
		XPToNativeConversionBean bean = new XPToNativeConversionBean(resultName, xpType, xpArgName, xpHostType, xpHostMethod, this);
		xpConverterMap = getXPConverterMap();
		// This uses the same put-then-remove lookup as getNativeConversionType, with a bean that
		// also carries the result name, the argument name and the host method.
		xpConverterMap.put(bean, bean);
		String conversion = (String) xpConverterMap.remove(bean);
		if (null == conversion) {
			conversion = super.getXPToNativeConversion(resultName, xpType, xpArgName, xpHostType, xpHostMethod);
		}
		return conversion;
	}

	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			LinkedHashMap map = new LinkedHashMap();
			int counter = 0;
			// The single entry matches exception types under the portlet XP prefix and gives the
			// exception transformer the message accessor text.
			map.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.portlet.xp.XP", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			xpExceptionConverterMap = createConverterMap(map, null);
			
		}
		return xpExceptionConverterMap;
	}

	public String getXPToNativeExceptionConversion(String xpType, String argName, String xpHostType) {
		XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(xpType, argName, xpHostType, this);
		xpExceptionConverterMap = getXPExceptionConverterMap();
		// A null from the remove means the portlet prefix did not apply, so the superclass handles
		// the exception.
		xpExceptionConverterMap.put(bean, bean);
		String conversion = (String) xpExceptionConverterMap.remove(bean);
		if (null == conversion) {
			conversion = super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
		}
		return conversion;
	}

	private Map getNativeToXPExceptionConverterMap() {
		if (null == nativeToXPConversionMap) {
			LinkedHashMap map = new LinkedHashMap();
			int counter = 0;
			// The array predicate is added first, so it gets counter 0 and sits ahead of the three
			// exact-type entries.
			NativeArrayTransformer arrayTransformer = new NativeArrayTransformer();
			//	anything that corresponds to an xp array is handled by the array transformer
			map.put(new NativeXPArrayPredicate(counter++), arrayTransformer);
			
			// These three xp types use the same transformer setup, each passing
			// ".getUnderlyingObject()" as the text to assign.
			map.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPSettingType", counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			map.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPHostedDisplayMode", counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			map.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPEncryptionType", counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			nativeToXPConversionMap = createConverterMap(map, null);
			
		}
		return nativeToXPConversionMap;
	}

	public String getNativeToXPConversion(String resultName, String xpType, String argName, String xpHostType) {
		NativeToXPConversionBean bean = new NativeToXPConversionBean(resultName, xpType, argName, xpHostType, this);
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
		// The lookup is the same put-then-remove pair as the others, and a missing conversion
		// falls back to super.getNativeToXPConversion.
		nativeToXPConversionMap.put(bean, bean);
		String conversion = (String) nativeToXPConversionMap.remove(bean);
		if (null == conversion) {
			conversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
		}
		return conversion;
	}
}
