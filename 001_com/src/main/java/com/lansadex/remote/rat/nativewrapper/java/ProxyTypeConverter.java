/*
 * Extends TypeConverter with proxy and portlet rules that turn type names into conversion code
 * strings. Each of the four public lookups builds its own ordered table of
 * predicate-to-transformer pairs on first use, through the inherited createConverterMap. It then
 * puts a conversion bean holding the call's arguments into that table, removes it again, and reads
 * the removed value as the resulting String. When the table yields null, the lookup falls back to
 * the same method in TypeConverter, so these rules are consulted before the inherited ones.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet.PortletIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.portlet.PortletXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.proxy.ProxyIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.proxy.ProxyXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewProxyExceptionTransformer;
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

/**
 * Extension class that will be able to convert types
 * significant to the proxy API.
 */
public class ProxyTypeConverter extends TypeConverter {

	/**
	 * Cached table for getNativeConversionType, null until the first lookup builds it; the other
	 * three fields follow the same pattern for their own lookups.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
    private Map nativeToXPConversionMap;

	/**
	 * Predicates get indexes 0 to 3 in insertion order, and the LinkedHashMap keeps that order
	 * when handed to createConverterMap with null as its second argument.
	 */
	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {			
			Map temp = new LinkedHashMap();
			
			int iCounter = 0;
            temp.put(new StartsWithPredicate("com.bea.alui.proxy.xp.IXP", iCounter++), new ProxyIXPTransformer());
			temp.put(new StartsWithPredicate("com.bea.alui.proxy.xp.XP", iCounter++), new ProxyXPTransformer());
            temp.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.IXP", iCounter++), new PortletIXPTransformer());
            temp.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.XP", iCounter++), new PortletXPTransformer());

			nativeConverterMap = createConverterMap(temp, null);
		}

		return nativeConverterMap;
	}

	/**
	 * Derives the native type name for an XP type by consulting this table first and the
	 * superclass second.
	 */
	public String getNativeConversionType(String sXPType, String sXPHostType) {
    	logger.debug("xpType is " + sXPType);
		// A null host type becomes the empty string, so both the bean and the fallback call to
		// super receive "" rather than null.
		if (sXPHostType == null) {
			sXPHostType = "";
		}


		NativeConversionBean converter = new NativeConversionBean(sXPType, sXPHostType, this);

		nativeConverterMap = getNativeConverterMap();
		// The bean is both key and value; the String comes from the remove that follows, so the
		// put and remove must stay paired and in this order.
		nativeConverterMap.put(converter, converter);

		String sConversion = (String) nativeConverterMap.remove(converter);
		
		// No local rule produced a conversion, so the inherited conversion applies.
		if (null == sConversion) {
			sConversion = super.getNativeConversionType(sXPType, sXPHostType);
		}

		logger.info("conversion is " + sConversion);
		return sConversion;
	}

	private Map getXPConverterMap() {
		if (null == xpConverterMap) {
			Map temp = new LinkedHashMap();
			
			int iCounter = 0;
			// Two exact-type rules map specific XP wrapper types to static factory method names,
			// and they come before the broader IXP prefix rule at index 2.
			temp.put(new XPEqualXPTypePredicate("com.bea.alui.proxy.xp.XPEnvironmentType", iCounter++), new XPMethodTransformer("com.bea.alui.proxy.EnvironmentType.getEnvironmentType"));
			temp.put(new XPEqualXPTypePredicate("com.bea.alui.proxy.xp.XPAggregationType", iCounter++), new XPMethodTransformer("com.bea.alui.proxy.AggregationType.getAggregationType"));
			// Any other type starting with the IXP prefix gets a null-check wrapper, built from
			// the prefix, the target package and a false flag.
			temp.put(new XPStartsWithPredicate("com.bea.alui.proxy.xp.IXP", iCounter++), new XPNullCheckWrapperTransformer("com.bea.alui.proxy.xp.IXP", "com.bea.alui.proxy", false));

			xpConverterMap = createConverterMap(temp, null);			
		}

		return xpConverterMap;
	}


	/**
	 * Same put, remove and fallback sequence as getNativeConversionType, but with no null
	 * handling: every argument reaches the bean and super unchanged.
	 */
	public String getXPToNativeConversion(String sResultType, String sXPType, String sArgName, String sXPHostType, String sXPHostMethod) {
		XPToNativeConversionBean converter = new XPToNativeConversionBean(sResultType, sXPType, sArgName, sXPHostType, sXPHostMethod, this);

		xpConverterMap = getXPConverterMap();
		xpConverterMap.put(converter, converter);

		String sConversion = (String) xpConverterMap.remove(converter);
		
		if (null == sConversion) {
			sConversion = super.getXPToNativeConversion(sResultType, sXPType, sArgName, sXPHostType, sXPHostMethod);
		}

		return sConversion;
	}



	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			Map temp = new LinkedHashMap();
			
			int iCounter = 0;
            // Portlet XP exceptions use the proxy exception transformer with the GetInnerException
            // suffix, and proxy XP exceptions use the plain one with GetMessage.
            temp.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.portlet.xp.XP", iCounter++), new XPNewProxyExceptionTransformer(".GetInnerException()"));
			temp.put(new StartsWithXPExceptionPredicate("com.bea.alui.proxy.xp.XP", iCounter++), new XPNewExceptionTransformer(".GetMessage()"));

			xpExceptionConverterMap = createConverterMap(temp, null);
		}

		return xpExceptionConverterMap;
	}

	/**
	 * Exception variant of the lookup; a null result falls back to the inherited exception
	 * conversion.
	 */
	public String getXPToNativeExceptionConversion(String sXPType, String sArgName, String sXPHostType) {
		XPToNativeExceptionConversionBean converter = new XPToNativeExceptionConversionBean(sXPType, sArgName, sXPHostType, this);

		xpExceptionConverterMap = getXPExceptionConverterMap();
		xpExceptionConverterMap.put(converter, converter);

		String sConversion = (String) xpExceptionConverterMap.remove(converter);
		
		if (null == sConversion) {
			sConversion = super.getXPToNativeExceptionConversion(sXPType, sArgName, sXPHostType);
		}

		return sConversion;
	}

    private Map getNativeToXPExceptionConverterMap() {
        if (null == nativeToXPConversionMap) {
            Map temp = new LinkedHashMap();
			
			int iCounter = 0;
            // The array predicate takes only an index and comes first, so array types are tried
            // before the two DOM type rules.
            temp.put(new NativeXPArrayPredicate(iCounter++), new NativeArrayTransformer());
            // XPDocument and XPNode both use a simple assignment transformer given the
            // .getUnderlyingObject() suffix.
            temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPDocument", iCounter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
            temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPNode", iCounter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));

            nativeToXPConversionMap = createConverterMap(temp, null);
        }

        return nativeToXPConversionMap;
    }

    public String getNativeToXPConversion(String sResultType, String sXPType, String sArgName, String sXPHostType) {
        NativeToXPConversionBean converter = new NativeToXPConversionBean(sResultType, sXPType, sArgName, sXPHostType, this);
        
        nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
        nativeToXPConversionMap.put(converter, converter);

        String sConversion = (String) nativeToXPConversionMap.remove(converter);

        // As in the other lookups, the local table is tried first and super only when it returns
        // null.
        if (null == sConversion) {
			sConversion = super.getNativeToXPConversion(sResultType, sXPType, sArgName, sXPHostType);
		}

        return sConversion;
    }

	/**
	 * Class-level log4j logger; getNativeConversionType logs the XP type at debug level and the
	 * result at info level.
	 */
	static Logger logger = Logger.getLogger(ProxyTypeConverter.class);

}
