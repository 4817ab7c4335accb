/*
 * Answers type-conversion questions for generated .NET wrapper code around types in the
 * com.lansadex.remote.logging packages, and leaves anything it does not handle to the
 * TypeConverter superclass. Each public conversion method wraps its arguments in a bean and looks
 * that bean up in one of four predicate-to-transformer maps. Each map is built lazily through
 * createConverterMap and cached for later calls on the same instance. A null lookup result sends
 * the same arguments to the superclass.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.logging.LoggingIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.logging.LoggingXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.log4j.Logger;

public class LoggingTypeConverter extends TypeConverter {

	/**
	 * Shared by all instances; getNativeConversionType logs each requested type and its result at
	 * info level.
	 */
	static Logger logger = Logger.getLogger(LoggingTypeConverter.class);
	
	/**
	 * Each cache starts null and is filled by its private getter on first use; the public methods
	 * also assign the getter's result back, which changes nothing once the map exists.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;
	
	/**
	 * Entries go into a LinkedHashMap, which keeps insertion order, and each predicate receives
	 * its insertion index, 0 to 2 here.
	 */
	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();
			int seq = 0;
			predicateMap.put(new StartsWithPredicate("com.lansadex.remote.logging.IXP", seq++), new LoggingIXPTransformer());
			predicateMap.put(new StartsWithPredicate("com.lansadex.remote.logging.XP", seq++), new LoggingXPTransformer());
			// ConstantTransformer returns its fixed value for any input, so a match on
			// java.lang.Throwable always yields "System.Exception".
			predicateMap.put(new EqualXPTypePredicate("java.lang.Throwable", seq++), new ConstantTransformer("System.Exception"));
			
			nativeConverterMap = createConverterMap(predicateMap, null);
		}
		
		return nativeConverterMap;
	}
	
	/**
	 * Maps four Java names to C# spellings, for example "java.lang.String[]" to "System.String[]";
	 * any other name, such as "int", comes back unchanged. A null xpType throws
	 * NullPointerException at the first equals.
	 */
	public String getNativeDeclarationType(String xpType) {
		if (xpType.equals("boolean"))
			return "bool";
		else if (xpType.equals("java.lang.Object"))
			return "object";
		else if (xpType.equals("java.lang.String"))
			return "string";
		else if (xpType.equals("java.lang.String[]"))
			return "System.String[]";
		else
			return xpType;
	}

	public String getNativeConversionType(String xpType, String hostClassName) {
		logger.info(new StringBuffer("xpType in LoggingTypeConverter is ").append(xpType).toString());
		// The bean and any superclass fallback both receive an empty string instead of null.
		if (hostClassName == null)
			hostClassName="";
		NativeConversionBean conversionBean = new NativeConversionBean(xpType, hostClassName, this);
		nativeConverterMap=getNativeConverterMap();
		// The put and remove pair is the lookup. The value that remove returns is cast to String,
		// so the map must yield a String or null under the bean's key. Removing the bean also
		// leaves no entry from this call in the cached map.
		nativeConverterMap.put(conversionBean, conversionBean);
		String conversion = (String)(nativeConverterMap.remove(conversionBean));
		// Null means no entry here produced a conversion, so the superclass answers, and its
		// result is logged the same way.
		if (null == conversion)
			conversion = super.getNativeConversionType(xpType, hostClassName);
		
		logger.info(new StringBuffer("conversion in LoggingTypeConverter is ").append(conversion).toString());
		return conversion;
	}
	
	/**
	 * Unlike the other three maps, this one is created with an XPDefaultTransformer instead of
	 * null as the second argument. The array predicate sits at index 0, ahead of the IXP prefix
	 * entry.
	 */
	private Map getXPConverterMap()	{
		if (null == xpConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();
			int seq = 0;
			predicateMap.put(new XPArrayPredicate(seq++), new XPArrayTransformer());
			predicateMap.put(
					new XPStartsWithPredicate("com.lansadex.remote.logging.IXP", seq++), 
					new XPNullCheckWrapperTransformer("com.lansadex.remote.logging.IXP", "Lansadex.Remote.Logging"));
			xpConverterMap = createConverterMap(predicateMap, new XPDefaultTransformer()); 
		}

		return xpConverterMap;
	}
	
	/**
	 * Uses the same lookup and fallback as getNativeConversionType, but does not log and does not
	 * replace a null hostClassName.
	 */
	public String getXPToNativeConversion(String nativeVarName, String xpType, String xpVarName, String hostClassName, String methodName) {
		XPToNativeConversionBean conversionBean = new XPToNativeConversionBean(nativeVarName, xpType, xpVarName, hostClassName, methodName, this);
		xpConverterMap=getXPConverterMap();
		xpConverterMap.put(conversionBean, conversionBean);
		String conversion = (String)(xpConverterMap.remove(conversionBean));
		if (null == conversion)
			conversion = super.getXPToNativeConversion(nativeVarName, xpType, xpVarName, hostClassName, methodName);
		
		return conversion;		
	}

	/**
	 * Both package prefixes map to an XPNewExceptionTransformer built with ".GetMessage()", so
	 * exceptions from either package are converted alike.
	 */
	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();		
			int counter = 0;
			predicateMap.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.logging", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			predicateMap.put(new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			
			xpExceptionConverterMap = createConverterMap(predicateMap, null);
		}
		
		return xpExceptionConverterMap;		
	}

	public String getXPToNativeExceptionConversion(String xpExceptionType, String xpExceptionName, String exceptionIndirectorName) {
		XPToNativeExceptionConversionBean conversionBean = new XPToNativeExceptionConversionBean(xpExceptionType, xpExceptionName, exceptionIndirectorName, this);
		xpExceptionConverterMap = getXPExceptionConverterMap();
		xpExceptionConverterMap.put(conversionBean, conversionBean);
		String conversion = (String)(xpExceptionConverterMap.remove(conversionBean));
		if (null == conversion)
			conversion = super.getXPToNativeExceptionConversion(xpExceptionType, xpExceptionName, exceptionIndirectorName);
		
		return conversion;		
	}

	/**
	 * Builds the map read by getNativeToXPConversion, with the array entry first, then the IXP
	 * prefix, then two exact-type matches.
	 */
	private Map getNativeToXPExceptionConverterMap() {
		if (null == nativeToXPConversionMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();		
			int counter = 0;
			
			predicateMap.put(new NativeXPArrayPredicate(counter++), new NativeArrayTransformer());
			predicateMap.put(new NativeStartsWithPredicate("com.lansadex.remote.logging.IXP", counter++), new NullCheckedAssignmentTransformer());
			// Gives the XPInputStream entry the opening of a constructor call and its closing
			// parenthesis; the String[] entry below passes only an empty string.
			predicateMap.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", counter++), 
					new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(", ")"));
			predicateMap.put(new NativeEqualXPTypePredicate("java.lang.String[]", counter++), new NativeSimpleAssignmentTransformer(""));
			
			nativeToXPConversionMap = createConverterMap(predicateMap, null);
		}
		
		return nativeToXPConversionMap;		
	}

	/**
	 * xpType is used exactly as given, and classDocName passes through to both the bean and the
	 * superclass fallback.
	 */
	public String getNativeToXPConversion(String nativeVarName, String xpType, String xpVarName, String classDocName) {
		NativeToXPConversionBean conversionBean = new NativeToXPConversionBean(nativeVarName, xpType, xpVarName, classDocName, this);
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
	    nativeToXPConversionMap.put(conversionBean, conversionBean);
		String conversion = (String)(nativeToXPConversionMap.remove(conversionBean));
		if (null == conversion)
			conversion = super.getNativeToXPConversion(nativeVarName, xpType, xpVarName, classDocName);
		
		return conversion;		
	}
	
	
}
