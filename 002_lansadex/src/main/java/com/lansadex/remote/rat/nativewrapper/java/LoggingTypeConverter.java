/*
 * Supplies logging-specific rules for the wrapper generator. These rules map XP type names to
 * native Java type names and produce the code strings that carry arguments, return values and
 * exceptions between XP and native forms. Each public method wraps its inputs in a bean and looks
 * it up in a lazily built, ordered map of predicate/transformer pairs. The maps are built through
 * the inherited createConverterMap. Whenever the map yields null, the same call is passed to the
 * superclass TypeConverter, so only the types named in these maps get logging-specific handling.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.logging.LoggingIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.logging.LoggingXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class LoggingTypeConverter extends TypeConverter {
	
	static Logger logger = Logger.getLogger(LoggingTypeConverter.class);
	
	/**
	 * Each map stays null until its getter first runs, is then built once and reused by every
	 * later call on this converter instance.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;
	
	private Map getNativeConverterMap(){
		//construct 
		if (null == nativeConverterMap){
			// counter++ hands each predicate its insertion index, 0 for the IXP rule and 1 for the
			// XP rule, matching the LinkedHashMap order.
			int counter = 0;
			
			// A LinkedHashMap keeps the rules in insertion order, so the IXP prefix rule sits
			// ahead of the broader XP prefix rule.
			LinkedHashMap jiMap = new LinkedHashMap();
			//IXP types
			jiMap.put(new StartsWithPredicate("com.lansadex.remote.logging.IXP",counter++),new LoggingIXPTransformer());
			
			//XP Types
			jiMap.put(new StartsWithPredicate("com.lansadex.remote.logging.XP",counter++),new LoggingXPTransformer());
			
			// The second argument to createConverterMap is always null in this class.
			nativeConverterMap = createConverterMap(jiMap,null);
			
		}
		
		return nativeConverterMap;
	}

	
	//Logging-specific conversions; anything unmatched falls back to the superclass
	public String getNativeConversionType(String xpType,String xpHostType) {
		logger.debug("xpType is "+xpType);
		
		// A null host type becomes an empty string before the bean is built, so the bean and the
		// superclass fallback never get null for it.
		if (xpHostType == null)
			xpHostType = "";
		
		NativeConversionBean bean = new NativeConversionBean(xpType,xpHostType,this);
		
		nativeConverterMap = getNativeConverterMap();
		// The bean is put as both key and value and removed at once, so the map gains no lasting
		// entry and holds only the rules between calls.
		nativeConverterMap.put(bean,bean);
		
		// remove's result is cast to String, so the map from createConverterMap must hand back a
		// String or null for the bean, or this cast throws ClassCastException.
		String conversion = (String)nativeConverterMap.remove(bean);
		
		// A null means no logging rule applied, and the superclass gets the normalized host type
		// rather than the caller's original null.
		if (null == conversion){
			conversion = super.getNativeConversionType(xpType,xpHostType);
		}
		
		logger.info("logging conversion for "+xpType+" is "+conversion);
				
		return conversion;
	}
	
	//XP Conversions from native context
		
	private Map getXPConverterMap(){
		//construct 
		if (null == xpConverterMap){
			
			
			int counter = 0;
			
			LinkedHashMap xpMap = new LinkedHashMap();
	
						
			// The single rule hands IXP logging interfaces to XPNullCheckWrapperTransformer, which
			// is given both the IXP prefix and the package name.
			xpMap.put(new XPStartsWithPredicate("com.lansadex.remote.logging.IXP",counter++),
					  new XPNullCheckWrapperTransformer("com.lansadex.remote.logging.IXP","com.lansadex.remote.logging"));
												
			xpConverterMap = createConverterMap(xpMap,null);
			
		}
		
		return xpConverterMap;
	}
	
	
	/**
	 * Converts an XP argument to its native form for a call made from the wrapper. It uses the
	 * same put-then-remove lookup as getNativeConversionType.
	 */
	public String getXPToNativeConversion(String resultName, String xpType,
			String xpArgName, String xpHostType, String xpHostMethod) {
		// All five arguments go into the bean, and the same five are passed unchanged to the
		// superclass if no rule matches.
		XPToNativeConversionBean bean = new XPToNativeConversionBean(resultName,xpType,xpArgName,xpHostType,xpHostMethod,this);
		
		xpConverterMap = getXPConverterMap();
		xpConverterMap.put(bean,bean);
		
		// Same put-then-remove step as the native type lookup, so the map itself is left holding
		// only its rules.
		String conversion = (String)xpConverterMap.remove(bean);
		
		if (null == conversion){
			conversion = super.getXPToNativeConversion(resultName, xpType, xpArgName, xpHostType, xpHostMethod);
		}
		
		return conversion;
	}
	
	
		
	//Exception conversions
	private Map getXPExceptionConverterMap(){
		if (null == xpExceptionConverterMap){
			
			// This map holds six rules, indexed 0 to 5 by counter: four exact exception types
			// followed by two package prefixes.
			LinkedHashMap xpMap = new LinkedHashMap();
			
			int counter = 0;
			
			// Exact exception types are added before the package prefixes that also cover them.
			// For example, XPIllegalStateException also falls under
			// com.lansadex.openfoundation.util. Every entry builds the exception with
			// ".GetMessage()".
			xpMap.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.logging.XPInvalidFormatException",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
			
			xpMap.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPIllegalStateException",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
			
			xpMap.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPIllegalArgumentException",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
			
			xpMap.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPClassCastException",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
												
			xpMap.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.logging",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
			
			xpMap.put(new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util",counter++),
					  new XPNewExceptionTransformer(".GetMessage()"));
			
			// Built once, then reused by every exception conversion on this instance.
			xpExceptionConverterMap = createConverterMap(xpMap,null);
		}
		
		return xpExceptionConverterMap;
	}
		
	
	public String getXPToNativeExceptionConversion(String xpType, String argName, String xpHostType) {
		XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(xpType,argName,xpHostType,this);
		
		xpExceptionConverterMap = getXPExceptionConverterMap();
		xpExceptionConverterMap.put(bean,bean);
		
		// A String back means one of the six rules matched; null sends the call to the superclass.
		String conversion = (String)xpExceptionConverterMap.remove(bean);
		
		if (null == conversion){
			conversion = super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
		}
		
		// The log line records the final conversion, which may come from the superclass fallback.
		logger.info("Logging exception conversion for arg "+argName+" type "+xpType+" is "+conversion);
		
		return conversion;				
	}
	
	//Conversion for XP Return values
	
private Map getNativeToXPExceptionConverterMap(){
		
		if (null == nativeToXPConversionMap){
			// Built on first use by getNativeToXPConversion, then kept in the field.
			LinkedHashMap xpMap = new LinkedHashMap();
														
			int i = 0;
			// Arrays come first, then IXP logging interfaces through a null-checked assignment. An
			// XPInputStream value v becomes "new com.lansadex.openfoundation.io.XPInputStream(v)".
			xpMap.put(new NativeXPArrayPredicate(i++),new NativeArrayTransformer());
			// IXP logging return values use NullCheckedAssignmentTransformer and take index 1,
			// after the array rule at index 0.
			xpMap.put(new NativeStartsWithPredicate("com.lansadex.remote.logging.IXP",i++),new NullCheckedAssignmentTransformer());
			// The exact XPInputStream rule is checked last, at index 2.
			xpMap.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",i++),
					new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(",")"));
						
			nativeToXPConversionMap = createConverterMap(xpMap,null);
		}
		
		return nativeToXPConversionMap;
	}
	
	public String getNativeToXPConversion(String resultName, String xpType, String argName, String xpHostType) {
		// The bean carries the result variable name, XP type, argument name and host type for the
		// transformers.
		NativeToXPConversionBean bean = new NativeToXPConversionBean(resultName,xpType,argName,xpHostType,this);
		
		// Despite its name, this getter builds and returns the return-value map held in
		// nativeToXPConversionMap.
		nativeToXPConversionMap = this.getNativeToXPExceptionConverterMap();
		nativeToXPConversionMap.put(bean,bean);
		
		// Putting and then removing the bean leaves the map as it was; only the returned String is
		// kept.
		String conversion = (String)nativeToXPConversionMap.remove(bean);
		
		// The superclass gets the same four arguments when no logging rule matches.
		if (null == conversion){
			conversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
		}
		
		return conversion;

	}
	
	
}
