/*
 * Maps XP-prefixed Java type names to .NET type names and to source-text fragments that convert
 * values and exceptions between the two sides. Four lookup tables, one per direction or purpose,
 * are each built lazily on first use from an ordered list of predicate and transformer pairs plus
 * one extra transformer, then cached in a field. Each public conversion method wraps its arguments
 * and this converter in a bean, puts the bean into the matching table as both key and value, and
 * returns the String that the table's remove yields for it. getNativeDeclarationType stands apart
 * and renames three Java types directly without any table.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractTypeConverter;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.DefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.XPDateTimeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.XPRemoteExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPEnumeratorTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPObjectTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPUnderlyingObjectTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPXPDateTimeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPDefaultExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPInnerExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPXPRemoteExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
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

public class TypeConverter extends AbstractTypeConverter {



	 /**
	  * Logs the type that each getNativeDeclarationType call receives, at info level.
	  */
	 static Logger logger = Logger.getLogger(TypeConverter.class);
	/**
	 * Table for XP-to-native type names and exception names; null until getNativeConverterMap
	 * first builds it, then reused by every later getNativeConversionType call.
	 */
	private Map nativeConverterMap;
	/**
	 * Table for XP-to-native value conversion text, filled lazily by getXPConverterMap.
	 */
	private Map xpConverterMap;
	/**
	 * Table for XP-to-native exception conversion text, filled lazily by
	 * getXPExceptionConverterMap.
	 */
	private Map xpExceptionConverterMap;
	/**
	 * Table for native-to-XP conversion text, filled lazily by getNativeToXPConverterMap.
	 */
	private Map nativeToXPConversionMap;

	private Map getNativeConverterMap() {
		// Built only once: later calls skip this block and return the cached table.
		if (null == nativeConverterMap) {
			LinkedHashMap map = new LinkedHashMap();
			// Each predicate takes the next counter value, so entries are numbered 0, 1, 2 and so
			// on in the order they are put, and the LinkedHashMap hands them to createConverterMap
			// in that same order.
			int counter = 0;
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPURL", counter++), new ConstantTransformer("System.Uri"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.extension.XPInteger", counter++), new ConstantTransformer("System.Object"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone", counter++), new ConstantTransformer("System.TimeZone"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.IXPEnumerator", counter++), new ConstantTransformer("System.Collections.IEnumerator"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.IXPDictionaryEnumerator", counter++), new ConstantTransformer("System.Collections.IDictionaryEnumerator"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPHashtable", counter++), new ConstantTransformer("System.Collections.IDictionary"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPUnsupportedEncodingException", counter++), new ConstantTransformer("System.NotSupportedException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPIllegalStateException", counter++), new ConstantTransformer("System.InvalidOperationException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPIllegalArgumentException", counter++), new ConstantTransformer("System.ArgumentException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPClassNotFoundException", counter++), new ConstantTransformer("System.TypeLoadException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPClassCastException", counter++), new ConstantTransformer("System.InvalidCastException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPIndexOutOfBoundsException", counter++), new ConstantTransformer("System.ArgumentOutOfRangeException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPMalformedURLException", counter++), new ConstantTransformer("System.Web.HttpException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPNullPointerException", counter++), new ConstantTransformer("System.NullReferenceException"));
			map.put(new EqualXPTypePredicate("com.lansadex.remote.util.xp.XPCryptoException", counter++), new ConstantTransformer("Lansadex.Remote.Util.CryptoException"));
			map.put(new EqualXPTypePredicate("com.lansadex.remote.xp.XPServiceException", counter++), new ConstantTransformer("Lansadex.Remote.ServiceException"));
			// XPRemoteException is registered twice at consecutive counter values: first with a
			// constant SOAP exception name, then with its own transformer, so the two keys differ
			// in their index.
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.extension.XPRemoteException", counter++), new ConstantTransformer("System.Web.Services.Protocols.SoapException"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.extension.XPRemoteException", counter++), new XPRemoteExceptionTransformer());
			// XPDateTime gets a dedicated transformer instead of a fixed .NET name.
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime", counter++), new XPDateTimeTransformer());
			map.put(new EqualXPTypePredicate("com.lansadex.remote.util.xp.IXPCrypto", counter++), new ConstantTransformer("System.Security.Cryptography.ICryptoTransform"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPDocument", counter++), new ConstantTransformer("System.Xml.XmlDocument"));
			map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPNode", counter++), new ConstantTransformer("System.Xml.XmlNode"));
			// DefaultTransformer is passed alongside the table; it is the only transformer here
			// not tied to a predicate.
			nativeConverterMap = createConverterMap(map, new DefaultTransformer());
		}
		return nativeConverterMap;
	}

	/**
	 * Returns the native type name for xpType as a String. The cast on the remove result means the
	 * map from createConverterMap must answer this key with a String, not with the bean stored
	 * under it.
	 */
	public String getNativeConversionType(String xpType, String hostType) {
		// A null host type becomes the empty string before the bean is built, so the bean never
		// receives null for it.
		if (hostType == null) {
			hostType = "";
		}
		NativeConversionBean tempObj = new NativeConversionBean(xpType, hostType, this);
		// Assigning the getter's result back to the field changes nothing after the first call,
		// since the getter already stores the table there.
		nativeConverterMap = getNativeConverterMap();
		// The bean is stored as both key and value and then read straight back. The String comes
		// from that remove, not from anything this method computes.
		nativeConverterMap.put(tempObj, tempObj);
		String tempString = (String) nativeConverterMap.remove(tempObj);
		return tempString;
	}

	/**
	 * Maps a Java type name to the name used in a .NET declaration by exact, case-sensitive
	 * comparison; for example "boolean" gives "bool", while "java.lang.Integer" matches nothing
	 * and is returned as is.
	 */
	public String getNativeDeclarationType(String xpType) {
		logger.info("xp type in getNativeDeclarationType is "+xpType);
		// A null xpType throws NullPointerException at this first equals, after the log line has
		// already been written.
		if(xpType.equals("boolean")){
			return "bool"; 
		}
		if(xpType.equals("java.lang.Object")){
			return "System.Object"; 
		}
		if(xpType.equals("java.lang.String")){
			return "System.String"; 
		}
		
		// Anything other than the three names above passes through unchanged.
		return xpType;
	}

	private Map getXPConverterMap() {
		if (null == xpConverterMap) {
			LinkedHashMap map = new LinkedHashMap();
			int counter = 0;
			// The array predicate sits first at counter 0, ahead of every named type.
			map.put(new XPArrayPredicate(counter++), new XPArrayTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone", counter++), new XPUnderlyingObjectTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.XPURL", counter++), new XPUnderlyingObjectTransformer());
			// Only IXPDictionaryEnumerator gets a method transformer, built from a
			// constructor-call prefix; IXPEnumerator, at the end, has its own enumerator
			// transformer instead.
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.IXPDictionaryEnumerator", counter++), new XPMethodTransformer("new com.lansadex.openfoundation.extension.XPEnumeratorWrapper"));
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime", counter++), new XPXPDateTimeTransformer());
			// XPInteger and java.lang.Object both use XPObjectTransformer, and XPHashtable and
			// XPArrayList both use XPNativeTransformer.
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.extension.XPInteger", counter++), new XPObjectTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.XPHashtable", counter++), new XPNativeTransformer());
			map.put(new XPEqualXPTypePredicate("java.lang.Object", counter++), new XPObjectTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.XPArrayList", counter++), new XPNativeTransformer());
			// XPTimeZone, XPURL, XPDocument and XPNode all share XPUnderlyingObjectTransformer.
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPDocument", counter++), new XPUnderlyingObjectTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.xml.dom.XPNode", counter++), new XPUnderlyingObjectTransformer());
			map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.IXPEnumerator", counter++), new XPEnumeratorTransformer());
			// XPDefaultTransformer is passed alongside the table as the one transformer not tied
			// to a predicate.
			xpConverterMap = createConverterMap(map, new XPDefaultTransformer());
		}
		return xpConverterMap;
	}

	/**
	 * Same put-then-remove pattern as getNativeConversionType, keyed by an XPToNativeConversionBean.
	 * The result is whatever String the converter map returns for it.
	 */
	public String getXPToNativeConversion(String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod) {
		// The bean carries all five arguments plus this converter, so whichever transformer
		// handles it can call back into the converter.
		XPToNativeConversionBean tempObj = new XPToNativeConversionBean(resultName, xpType, xpArgName, xpHostType, xpHostMethod, this);
		xpConverterMap = getXPConverterMap();
		// As in the other lookups, the put must precede the remove: the String comes from the
		// remove on the same bean.
		xpConverterMap.put(tempObj, tempObj);

		String tempString = (String) xpConverterMap.remove(tempObj);
		return tempString;
	}

	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
			LinkedHashMap map = new LinkedHashMap();

			SwitchTransformer switchTransformer = null;
			int counter = 0;
			// Only XPUnsupportedEncodingException uses the inner-exception transformer;
			// XPCryptoException builds its new exception from ".GetInnerException()", and every
			// other XPNewExceptionTransformer entry here uses ".GetMessage()".
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPUnsupportedEncodingException", counter++), new XPInnerExceptionTransformer());
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPIllegalStateException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPIllegalArgumentException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPClassCastException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPIndexOutOfBoundsException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPNullPointerException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPClassNotFoundException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.util.XPMalformedURLException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.util.xp.XPCryptoException", counter++), new XPNewExceptionTransformer(".GetInnerException()"));
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.xp.XPServiceException", counter++), new XPNewExceptionTransformer(".GetMessage()"));
			// XPRemoteException appears once in this table, last, with its own exception
			// transformer.
			map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.openfoundation.extension.XPRemoteException", counter++), new XPXPRemoteExceptionTransformer());
			// XPDefaultExceptionTransformer is passed alongside the table as the one transformer
			// not tied to a predicate.
			xpExceptionConverterMap = createConverterMap(map, new XPDefaultExceptionTransformer());
		}
		return xpExceptionConverterMap;
	}

	public String getXPToNativeExceptionConversion(String xpType, String argName, String xpHostType) {
		// The bean holds the exception type, the argument name, the host type and this converter.
		XPToNativeExceptionConversionBean tempObj = new XPToNativeExceptionConversionBean(xpType, argName, xpHostType, this);
		xpExceptionConverterMap = getXPExceptionConverterMap();
		// Same put-then-remove lookup as the other conversion methods, against the exception
		// table.
		xpExceptionConverterMap.put(tempObj, tempObj);

		String tempString = (String) xpExceptionConverterMap.remove(tempObj);
		return tempString;
	}

	private Map getNativeToXPConverterMap() {
		if (null == nativeToXPConversionMap) {
			LinkedHashMap map = new LinkedHashMap();
			SwitchTransformer switchTransformer = null;
			int counter = 0;
			// Array types are tested first at counter 0, before the two named types.
			map.put(new NativeXPArrayPredicate(counter++), new NativeArrayTransformer());
			// IXPCrypto and XPDateTime each hand NativeSimpleAssignmentTransformer a prefix and a
			// suffix string; for XPDateTime the prefix also contains a System.DateTime cast.
			map.put(new NativeEqualXPTypePredicate("com.lansadex.remote.util.xp.IXPCrypto", counter++), new NativeSimpleAssignmentTransformer("new CryptoTransformCrypto(", ")"));
			map.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime", counter++), new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.util.XPDateTime((System.DateTime)", ")"));
			// The no-argument NativeSimpleAssignmentTransformer is passed alongside the table,
			// with no prefix or suffix given.
			nativeToXPConversionMap = createConverterMap(map, new NativeSimpleAssignmentTransformer());
		}
		return nativeToXPConversionMap;
	}

	public String getNativeToXPConversion(String resultName, String xpType, String argName, String xpHostType) {
		
		// Two Java names are rewritten to .NET names before the lookup, so the predicates see, for
		// example, "System.String[]" rather than "java.lang.String[]"; a null xpType throws
		// NullPointerException here.
		if (xpType.equals("java.lang.String[]")) {
			xpType = "System.String[]";
		}
		else if (xpType.equals("java.lang.Throwable")) {
			// java.lang.Throwable becomes System.Exception; every other type reaches the bean
			// unchanged.
			xpType = "System.Exception";
		}
		// The bean is built from the possibly rewritten type, not from the caller's original
		// string.
		NativeToXPConversionBean tempObj = new NativeToXPConversionBean(resultName, xpType, argName, xpHostType, this);

		nativeToXPConversionMap = getNativeToXPConverterMap();
		// The put must come before the remove, because the String returned is what the table's
		// remove gives back for this same bean.
		nativeToXPConversionMap.put(tempObj, tempObj);

		String tempString = (String) nativeToXPConversionMap.remove(tempObj);
		return tempString;
	}


}
