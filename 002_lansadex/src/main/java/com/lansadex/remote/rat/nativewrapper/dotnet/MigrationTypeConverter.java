/*
 * Answers type-conversion questions for generated .NET wrapper code around types in the
 * com.lansadex.remote.prc.migration packages. It also handles
 * com.lansadex.openfoundation.io.XPInputStream specially in three of its four maps. Each public
 * method wraps its arguments in a bean and looks that bean up in a lazily built, cached
 * predicate-to-transformer map. A null result passes the arguments to the TypeConverter
 * superclass. getNativeToXPConversion first rewrites "java.lang.String[]" to "System.String[]", so
 * both its lookup and its fallback see the rewritten name.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.PRCMigrationIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.migration.PRCMigrationXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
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

/**
 * <p>Provides a type conversion API for .NET.
 *
 */
public class MigrationTypeConverter extends TypeConverter {



	/**
	 * Shared by all instances; getNativeConversionType logs each requested type and its result
	 * through it at info level.
	 */
	static Logger logger = Logger.getLogger(MigrationTypeConverter.class);
	
	/**
	 * Each map starts null and is built once by its private getter. Later calls on the same
	 * instance reuse it, and reassigning the field from the getter leaves it unchanged.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;
	
	/**
	 * Entries keep their insertion order in the LinkedHashMap, and each predicate receives its
	 * index, 0 to 2.
	 */
	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();
			int seq = 0;
			predicateMap.put(new StartsWithPredicate("com.lansadex.remote.prc.migration.IXP", seq++), new PRCMigrationIXPTransformer());
			predicateMap.put(new StartsWithPredicate("com.lansadex.remote.prc.migration.XP", seq++), new PRCMigrationXPTransformer());
			
			// ConstantTransformer yields its fixed value whatever the input, so an exact
			// XPInputStream type always converts to "System.IO.Stream".
			predicateMap.put(new EqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", seq++), new ConstantTransformer("System.IO.Stream"));
			
			nativeConverterMap = createConverterMap(predicateMap, null);
		}
		
		return nativeConverterMap;
	}
	
	/**
	 * boolean, java.lang.Object, java.lang.String and java.lang.String[] become "bool", "object",
	 * "string" and "System.String[]". Any other name, such as "int", passes through unchanged, and
	 * a null xpType throws NullPointerException.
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
		logger.info(new StringBuffer("xpType in MigrationTypeConverter is ").append(xpType).toString());
		// Both the bean and any superclass fallback get an empty string instead of null.
		if (hostClassName == null)
			hostClassName="";
		NativeConversionBean conversionBean = new NativeConversionBean(xpType, hostClassName, this);
		nativeConverterMap=getNativeConverterMap();
		// The value that remove returns is cast to String, so the map must yield a String or null
		// under the bean's key. Removing the bean also means this call leaves no entry of its own
		// in the cached map.
		nativeConverterMap.put(conversionBean, conversionBean);
		String conversion = (String)(nativeConverterMap.remove(conversionBean));
		// Null means no migration entry produced a conversion; the superclass answer is logged
		// like a local one.
		if (null == conversion)
			conversion = super.getNativeConversionType(xpType, hostClassName);
		
		logger.info(new StringBuffer("conversion in MigrationTypeConverter is ").append(conversion).toString());
		return conversion;
	}
	
	/**
	 * Holds three entries in order: arrays at 0, the IXP prefix at 1 and the exact XPInputStream
	 * type at 2. Unlike the other maps, it is created with an XPDefaultTransformer instead of
	 * null.
	 */
	private Map getXPConverterMap()	{
		if (null == xpConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();
			int seq = 0;
			predicateMap.put(new XPArrayPredicate(seq++), new XPArrayTransformer());
			predicateMap.put(
					new XPStartsWithPredicate("com.lansadex.remote.prc.migration.IXP", seq++), 
					new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.migration.IXP", "Lansadex.Remote.PRC.Migration"));
			predicateMap.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", seq++), new XPNativeTransformer());
			xpConverterMap = createConverterMap(predicateMap, new XPDefaultTransformer()); 
		}

		return xpConverterMap;
	}
	
	/**
	 * Uses the same put-then-remove lookup and null fallback as getNativeConversionType, but does
	 * not log and does not replace a null hostClassName.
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

	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();		
			int counter = 0;
			// Both prefixes map to an XPNewExceptionTransformer built with ".GetMessage()", so
			// exceptions from the migration and openfoundation.util packages convert alike.
			predicateMap.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.prc.migration", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			predicateMap.put(new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			
			xpExceptionConverterMap = createConverterMap(predicateMap, null);
		}
		
		return xpExceptionConverterMap;		
	}

	/**
	 * A null result hands all three names unchanged to the superclass.
	 */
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
	 * Builds the map read by getNativeToXPConversion: the array entry first, then the IXP prefix,
	 * then exact matches for XPInputStream and java.lang.String[].
	 */
	private Map getNativeToXPExceptionConverterMap() {
		if (null == nativeToXPConversionMap) {
			LinkedHashMap predicateMap = new LinkedHashMap();		
			int counter = 0;
			
			predicateMap.put(new NativeXPArrayPredicate(counter++), new NativeArrayTransformer());
			predicateMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.migration.IXP", counter++), new NullCheckedAssignmentTransformer());
			// Gives the XPInputStream entry the opening of a constructor call and its closing
			// parenthesis, while the String[] entry passes only an empty string.
			predicateMap.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", counter++), 
				             new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(", ")"));
			predicateMap.put(new NativeEqualXPTypePredicate("java.lang.String[]", counter++), new NativeSimpleAssignmentTransformer(""));
			
			nativeToXPConversionMap = createConverterMap(predicateMap, null);
		}
		
		return nativeToXPConversionMap;		
	}

	public String getNativeToXPConversion(String nativeVarName, String xpType, String xpVarName, String hotClassName) 
	{
		// For example, "java.lang.String[]" becomes "System.String[]" before the bean is built,
		// while "java.lang.String" is left as is. The reassigned xpType is also what the
		// superclass fallback receives.
		if (xpType.equals("java.lang.String[]"))
		{
		  xpType="System.String[]";
		}
		// hotClassName goes unchanged to both the bean and the fallback, and no null check is
		// applied to it.
		NativeToXPConversionBean conversionBean = new NativeToXPConversionBean(nativeVarName, xpType, xpVarName, hotClassName, this);
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
	    nativeToXPConversionMap.put(conversionBean, conversionBean);
		String conversion = (String)(nativeToXPConversionMap.remove(conversionBean));
		// Reached when the four-entry map yields null for the bean, including for types outside
		// the migration packages.
		if (null == conversion)		  
			conversion = super.getNativeToXPConversion(nativeVarName, xpType, xpVarName,hotClassName);
		
		return conversion;		
	}
	
	
}
