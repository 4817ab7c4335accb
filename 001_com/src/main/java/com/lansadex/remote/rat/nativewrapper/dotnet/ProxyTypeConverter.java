package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet.PortletIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet.PortletXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.proxy.ProxyIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.proxy.ProxyXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewProxyExceptionTransformer;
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
 * The ProxyTypeConverter handles all conversions between types for Proxy: native, XPNative and XPBEANS. All conversions
 * that are needed outside of the Default conversions happen here.
 *
 *
 */
public class ProxyTypeConverter extends TypeConverter
{
	static Logger logger = Logger.getLogger( ProxyTypeConverter.class);
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;

	/**
	 * allows the conversion of native to XPNative types under the following circumstances return the mapped XPNative for
	 * all Public implementation classes corresponding to an XP interface.
	 */
	private Map getNativeConverterMap()
	{
		// The map is built once, on the first call, and reused by every later lookup through this
		// field.
		if (null == nativeConverterMap)
		{
			LinkedHashMap nativeClassToConverterMap = new LinkedHashMap();
			// Each predicate gets its own index from this counter, in the same order it is put
			// into the LinkedHashMap. Reordering or inserting entries changes the indices of every
			// entry after it.
			int counter = 0;
			// Both the IXP and the XP prefix are listed for each package, each with its own
			// transformer.
			nativeClassToConverterMap.put(new StartsWithPredicate( "com.bea.alui.proxy.xp.IXP", counter++ ) , new ProxyIXPTransformer());
			nativeClassToConverterMap.put(new StartsWithPredicate( "com.bea.alui.proxy.xp.XP", counter++ ) , new ProxyXPTransformer());
			nativeClassToConverterMap.put(new StartsWithPredicate( "com.lansadex.remote.portlet.xp.IXP", counter++ ) , new PortletIXPTransformer());
			nativeClassToConverterMap.put(new StartsWithPredicate( "com.lansadex.remote.portlet.xp.XP", counter++ ) , new PortletXPTransformer());
			nativeConverterMap = createConverterMap( nativeClassToConverterMap, null );
		}
		return nativeConverterMap;
	}

	/**
	 * Get the name of a type to which this native type should be converted to (in XPNative format), given the XP interface
	 * method that references it. If no mapping here applies, the default conversion is used.
	 *
	 * @return the conversion type
	 */
	public String getNativeConversionType(String deviceType, String hostType)
	{
		logger.debug("xpType is " + deviceType);
		// A null host type is replaced by an empty string, so the bean and the default conversion
		// never receive null for it.
		if (hostType == null)
		{
			hostType = "";
		}
		NativeConversionBean lookupObject = new NativeConversionBean(deviceType, hostType, this);
		nativeConverterMap = getNativeConverterMap();
		// The bean is stored as both key and value, yet the result of remove is cast to String. So
		// the map built by createConverterMap must hand back a String, or null when no predicate
		// applies, for this lookup. A plain map would return the bean and the cast would fail.
		// Keep this put and remove together.
		nativeConverterMap.put( lookupObject, lookupObject);
		String returnValue = (String) nativeConverterMap.remove( lookupObject);
		// Null means none of the proxy or portlet prefixes matched, so the inherited default
		// conversion decides.
		if (null == returnValue)
		{
			returnValue = super.getNativeConversionType(deviceType, hostType);
		}
		logger.info("conversion is " + returnValue);
		return returnValue;

	}

	/**
	 * allows the conversion of XPNative to XP types under the following circumstances return the mapped XP for either
	 * aggregation or environment types, and null-check wrapping for proxy IXP types.
	 */
	private Map getXPConverterMap()
	{
		if (null == xpConverterMap)
		{
			LinkedHashMap xpClassToConverterMap = new LinkedHashMap();
            int counter = 0;
			// The two enum-like types are matched by exact type name and turned into a call to the
			// named static lookup method.
			xpClassToConverterMap.put(new XPEqualXPTypePredicate( "com.bea.alui.proxy.xp.XPEnvironmentType", counter++ ),
                    new XPMethodTransformer("Bea.Alui.Proxy.EnvironmentType.getEnvironmentType"));
			xpClassToConverterMap.put(new XPEqualXPTypePredicate( "com.bea.alui.proxy.xp.XPAggregationType", counter++ ),
                    new XPMethodTransformer("Bea.Alui.Proxy.AggregationType.getAggregationType"));
			// Any other proxy IXP type matched by prefix gets wrapped in a null check rather than
			// converted by a method call.
			xpClassToConverterMap.put(new XPStartsWithPredicate( "com.bea.alui.proxy.xp.IXP", counter++ )
                    , new XPNullCheckWrapperTransformer("com.bea.alui.proxy.xp.IXP", "Bea.Alui.Proxy", false));
			xpConverterMap = createConverterMap( xpClassToConverterMap, null );
		}
		return xpConverterMap;
	}

	/**
	 * This method tells us if we need to convert this xp object to a native one. If no mapping here applies, the default
	 * conversion is used.
	 *
	 * @return String containing the conversion that should be done
	 */
	public String getXPToNativeConversion(String nativeResult, String xpClass, String xpObject, String arrayObject,
            String arrayMethodCall)
	{
		XPToNativeConversionBean lookupObject = new XPToNativeConversionBean(nativeResult, xpClass, xpObject, arrayObject,
                arrayMethodCall, this);
		xpConverterMap = getXPConverterMap();
		// As in the native lookup, the map must map the bean to a String result or null. The bean
		// itself is never the answer.
		xpConverterMap.put( lookupObject, lookupObject);
		String returnValue = (String) xpConverterMap.remove( lookupObject);
		if (null == returnValue)
		{
			returnValue = super.getXPToNativeConversion(nativeResult, xpClass, xpObject, arrayObject, arrayMethodCall);
		}
		return returnValue;

	}

	/**
	 * allows the conversion of XPNative exceptions to native exceptions when the exception belongs to one of the
	 * following packages -- com.lansadex.remote.portlet.xp, com.bea.alui.proxy.xp. We perform a call to the GetMessage
	 * method for the BEA xp classes and a call to the GetInnerException for the Lansadex classes.
	 */
	private Map getXPExceptionConverterMap()
	{
		if (null == xpExceptionConverterMap)
		{
			LinkedHashMap xpExceptionClassToConverterMap = new LinkedHashMap();
			int counter = 0;
			// Portlet XP exceptions are unwrapped through GetInnerException, and proxy XP
			// exceptions are rebuilt from GetMessage.
			xpExceptionClassToConverterMap.put(new StartsWithXPExceptionPredicate( "com.lansadex.remote.portlet.xp.XP", counter++ ), new XPNewProxyExceptionTransformer(
                    ".GetInnerException()"));
			xpExceptionClassToConverterMap.put(new StartsWithXPExceptionPredicate( "com.bea.alui.proxy.xp.XP", counter++ ), new XPNewExceptionTransformer(
                    ".GetMessage()"));

			xpExceptionConverterMap = createConverterMap( xpExceptionClassToConverterMap, null );
		}
		return xpExceptionConverterMap;
	}

	/**
	 * This method tells us how to convert a catch (XPException) to a catch (native exception) statement.
	 *
	 * @return String containing the conversion that should be done
	 */
	public String getXPToNativeExceptionConversion(String fromType, String argName, String arrayComponentType)
	{
		XPToNativeExceptionConversionBean lookupObject = new XPToNativeExceptionConversionBean(fromType, argName,
                arrayComponentType, this);
		xpExceptionConverterMap = getXPExceptionConverterMap();
		// The put and remove pair must stay together here too. A null result falls through to the
		// inherited exception conversion.
		xpExceptionConverterMap.put( lookupObject, lookupObject);
		String returnValue = (String) xpExceptionConverterMap.remove( lookupObject);
		if (null == returnValue)
		{
			returnValue = super.getXPToNativeExceptionConversion(fromType, argName, arrayComponentType);
		}
		return returnValue;

	}

	/**
	 * The methods covered by this function are any relating to XPArrays, and to the xp lansadex framework.
	 */
	private Map getNativeToXPExceptionConverterMap()
	{
		if (null == nativeToXPConversionMap)
		{
			LinkedHashMap nativeToXPClassToConverterMap = new LinkedHashMap();
            int counter = 0;
            // This predicate takes only an index and no type name, and it sits first with index 0.
            nativeToXPClassToConverterMap.put(new NativeXPArrayPredicate(counter++) , new NativeArrayTransformer());
			// XPDocument and XPNode both pass their value on through getUnderlyingObject, each
			// under an exact type match.
			nativeToXPClassToConverterMap.put(new NativeEqualXPTypePredicate( "com.lansadex.openfoundation.xml.dom.XPDocument", counter++ ) , new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			nativeToXPClassToConverterMap.put(new NativeEqualXPTypePredicate( "com.lansadex.openfoundation.xml.dom.XPNode", counter++ ) , new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
			nativeToXPConversionMap = createConverterMap( nativeToXPClassToConverterMap, null );
		}
		return nativeToXPConversionMap;
	}

	/**
	 * Get the conversion of a native value into its XP form before calling some xp method. If no mapping here applies,
	 * the default conversion is used.
	 *
	 * @return the conversion that should be done
	 */
	public String getNativeToXPConversion(String resultString, String nativeType, String nativeReference,
            String argNumber)
	{
		NativeToXPConversionBean lookupObject = new NativeToXPConversionBean(resultString, nativeType, nativeReference,
                argNumber, this);
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
		// The map from the getter must return a String or null for the bean. With no match the
		// default conversion is used.
		nativeToXPConversionMap.put( lookupObject, lookupObject);
		String returnObject = (String) nativeToXPConversionMap.remove( lookupObject);
		if (null == returnObject)
		{
			returnObject = super.getNativeToXPConversion(resultString, nativeType, nativeReference, argNumber);
		}
		return returnObject;
	}
}
