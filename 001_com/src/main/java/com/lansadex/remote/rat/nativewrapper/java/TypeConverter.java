/*
 * Produces Java source text for moving values between XP types and native Java types, using four
 * rule tables. Each table is a LinkedHashMap from a predicate to a transformer. It is built on
 * first use, passed with a fallback transformer to the inherited createConverterMap, and kept in a
 * field for later calls. Each public conversion method wraps its arguments, plus this converter,
 * in a bean. It then gets its String result by putting that bean into the table and removing it
 * again. Within each table, rules get the indices 0, 1, 2 and so on in the order they are
 * inserted.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractTypeConverter;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.DefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.XPRemoteExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPEnumeratorTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPObjectTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPUnderlyingObjectTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPDefaultExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPInnerExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPXPRemoteExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EndsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EndsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.log4j.Logger;

public class TypeConverter extends AbstractTypeConverter
{
    static Logger logger = Logger.getLogger(TypeConverter.class);

    /**
     * Rules from an XP type name to a native Java type name; null until getNativeConverterMap
     * first builds it, and reused after that.
     */
    private Map nativeConverterMap;

    /**
     * Rules producing text that converts an XP value to its native form; null until
     * getXPConverterMap first builds it.
     */
    private Map xpConverterMap;

    /**
     * Rules producing text that converts an XP exception to a native exception; null until
     * getXPExceptionConverterMap first builds it.
     */
    private Map xpExceptionConverterMap;

    /**
     * Rules producing text that wraps a native value as an XP value; null until
     * getNativeToXPConverterMap first builds it.
     */
    private Map nativeToXPConversionMap;

    /**
     * Builds the XP-to-native type table once, with DefaultTransformer for types no rule matches,
     * and returns the cached map on later calls.
     */
    private Map getNativeConverterMap()
    {
        if (null == nativeConverterMap)
        {
            // LinkedHashMap keeps the rules in insertion order, so iteration order matches the con
            // indices given to the predicates.
            Map map = new LinkedHashMap();
            // Each predicate gets the current value and con then advances, so the first rule has
            // index 0 and the second has 1. Inserting a rule in the middle shifts the index of
            // every rule after it.
            int con = 0; //counter
            // Exact-match rules: a ConstantTransformer returns the same native type name whatever
            // bean it is given, so XPURL always yields java.net.URL.
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPURL", con++),
                    new ConstantTransformer("java.net.URL"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.extension.XPInteger", con++),
                    new ConstantTransformer("Integer"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.internationalization.XPTimeZone",
                    con++), new ConstantTransformer(
                    "java.util.TimeZone"));
            // Both enumerator interfaces map to java.util.Enumeration, so this table is not
            // one-to-one and a native name alone can't tell which XP type it came from.
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.IXPEnumerator", con++),
                    new ConstantTransformer("java.util.Enumeration"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.IXPDictionaryEnumerator",
                    con++), new ConstantTransformer("java.util.Enumeration"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPHashtable", con++),
                    new ConstantTransformer("java.util.Map"));
            map
                    .put(
                            new EqualXPTypePredicate(
                                    "com.lansadex.openfoundation.util.XPUnsupportedEncodingException",
                                    con++),
                            new ConstantTransformer(
                                    "java.io.UnsupportedEncodingException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPIllegalStateException",
                    con++), new ConstantTransformer(
                    "java.lang.IllegalStateException"));
            map
                    .put(
                            new EqualXPTypePredicate(
                                    "com.lansadex.openfoundation.util.XPIllegalArgumentException",
                                    con++),
                            new ConstantTransformer(
                                    "java.lang.IllegalArgumentException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPClassNotFoundException",
                    con++), new ConstantTransformer(
                    "java.lang.RuntimeException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPClassCastException",
                    con++), new ConstantTransformer(
                    "java.lang.ClassCastException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPIndexOutOfBoundsException",
                    con++), new ConstantTransformer(
                    "java.lang.IndexOutOfBoundsException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPMalformedURLException",
                    con++), new ConstantTransformer(
                    "java.net.MalformedURLException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPNullPointerException",
                    con++), new ConstantTransformer(
                    "java.lang.NullPointerException"));
            map
                    .put(
                            new EqualXPTypePredicate(
                                    "com.lansadex.remote.util.xp.XPCryptoException",
                                    con++),
                            new ConstantTransformer(
                                    "com.lansadex.remote.util.CryptoException"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.remote.xp.XPServiceException", con++),
                    new ConstantTransformer(
                            "com.lansadex.remote.ServiceException"));

            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPDateTime", con++),
                    new ConstantTransformer("java.util.Date"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.xml.dom.XPDocument", con++),
                    new ConstantTransformer("org.w3c.dom.Document"));
            map.put(new EqualXPTypePredicate(
                    "com.lansadex.openfoundation.xml.dom.XPNode", con++),
                    new ConstantTransformer("org.w3c.dom.Node"));
            // A suffix match rather than an exact one: any type name ending in .XPRemoteException
            // goes to XPRemoteExceptionTransformer, which receives the bean instead of returning a
            // fixed string.
            map.put(new EndsWithPredicate(".XPRemoteException", con++),
                    new XPRemoteExceptionTransformer());
            // A prefix match: every type whose name starts with the IXPCrypto name, including
            // longer names sharing that prefix, maps to javax.crypto.Cipher.
            map.put(new StartsWithPredicate(
                    "com.lansadex.remote.util.xp.IXPCrypto", con++),
                    new ConstantTransformer("javax.crypto.Cipher"));
            // DefaultTransformer handles any XP type that matches none of the rules above.
            nativeConverterMap = createConverterMap(map,
                    new DefaultTransformer());
        }
        return nativeConverterMap;
    }

    /**
     * Returns the native type name for an XP type, given the host type it is used in.
     */
    public String getNativeConversionType(String xpType, String xpHostType)
    {
        // A null host type becomes an empty string before the bean is built, so the bean never
        // holds null for it. The other conversion methods pass their host type through unchanged.
        if (xpHostType == null)
            xpHostType = "";
        Object key = new NativeConversionBean(xpType, xpHostType, this);
        // Assigning the getter's result back changes nothing, since the getter has already stored
        // the same map in the field.
        nativeConverterMap = getNativeConverterMap();
        // The lookup puts the bean in as both key and value and reads it back. The String comes
        // from the map built by createConverterMap: a plain Map would return the
        // NativeConversionBean here, and since String is final the cast would throw
        // ClassCastException. Keep the put before the remove.
        nativeConverterMap.put(key, key);
        return (String) nativeConverterMap.remove(key);
    }

    /**
     * Builds the table for turning an XP value into native form, with XPDefaultTransformer as the
     * fallback. The array rule is inserted first, with index 0, ahead of every type-name rule.
     */
    private Map getXPConverterMap()
    {
        if (null == xpConverterMap)
        {
            Map map = new LinkedHashMap();
            int con = 0; //counter
            map.put(new XPArrayPredicate(con++), new XPArrayTransformer());
            // TimeZone, URL, Document and Node all use XPUnderlyingObjectTransformer, while
            // DateTime, Integer, Hashtable and ArrayList use XPNativeTransformer.
            map
                    .put(
                            new XPEqualXPTypePredicate(
                                    "com.lansadex.openfoundation.internationalization.XPTimeZone",
                                    con++),
                            new XPUnderlyingObjectTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPURL", con++),
                    new XPUnderlyingObjectTransformer());
            // The dictionary enumerator gets an XPMethodTransformer built from constructor-call
            // text. The plain IXPEnumerator, added last, uses XPEnumeratorTransformer instead.
            map
                    .put(
                            new XPEqualXPTypePredicate(
                                    "com.lansadex.openfoundation.util.IXPDictionaryEnumerator",
                                    con++),
                            new XPMethodTransformer(
                                    "new com.lansadex.openfoundation.extension.XPEnumeratorWrapper"));
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPDateTime", con++),
                    new XPNativeTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.extension.XPInteger", con++),
                    new XPNativeTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPHashtable", con++),
                    new XPNativeTransformer());
            // java.lang.Object has its own rule with XPObjectTransformer rather than falling
            // through to XPDefaultTransformer.
            map.put(new XPEqualXPTypePredicate("java.lang.Object", con++),
                    new XPObjectTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.xml.dom.XPDocument", con++),
                    new XPUnderlyingObjectTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.xml.dom.XPNode", con++),
                    new XPUnderlyingObjectTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.XPArrayList", con++),
                    new XPNativeTransformer());
            map.put(new XPEqualXPTypePredicate(
                    "com.lansadex.openfoundation.util.IXPEnumerator", con++),
                    new XPEnumeratorTransformer());
            xpConverterMap = createConverterMap(map,
                    new XPDefaultTransformer());
        }
        return xpConverterMap;
    }

    /**
     * Returns the generated conversion text for one XP argument. The result name, argument name,
     * host type and host method all go into the bean that the matching transformer receives.
     */
    public String getXPToNativeConversion(String resultName, String xpType,
            String xpArgName, String xpHostType, String xpHostMethod)
    {
        Object key = new XPToNativeConversionBean(resultName, xpType,
                xpArgName, xpHostType, xpHostMethod, this);
        xpConverterMap = getXPConverterMap();
        // Same put-then-remove lookup as the native type conversion. The cast to String holds only
        // for the map made by createConverterMap, not for a plain Map holding the bean.
        xpConverterMap.put(key, key);
        return (String) xpConverterMap.remove(key);
    }

    /**
     * Builds the XP-to-native exception table once, with XPDefaultExceptionTransformer for
     * exception types no rule matches.
     */
    private Map getXPExceptionConverterMap()
    {
        if (null == xpExceptionConverterMap)
        {
            Map map = new LinkedHashMap();
            int con = 0; //counter
            // The unsupported-encoding and malformed-URL exceptions use
            // XPInnerExceptionTransformer. Most other exact matches use XPNewExceptionTransformer
            // given the accessor text .GetMessage().
            map
                    .put(
                            new EqualXPTypeXPExceptionPredicate(
                                    "com.lansadex.openfoundation.util.XPUnsupportedEncodingException",
                                    con++), new XPInnerExceptionTransformer());
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.openfoundation.util.XPIllegalStateException",
                    con++), new XPNewExceptionTransformer(".GetMessage()"));
            map
                    .put(
                            new EqualXPTypeXPExceptionPredicate(
                                    "com.lansadex.openfoundation.util.XPIllegalArgumentException",
                                    con++),
                            new XPNewExceptionTransformer(".GetMessage()"));
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.openfoundation.util.XPClassCastException",
                    con++), new XPNewExceptionTransformer(".GetMessage()"));
            map
                    .put(
                            new EqualXPTypeXPExceptionPredicate(
                                    "com.lansadex.openfoundation.util.XPIndexOutOfBoundsException",
                                    con++),
                            new XPNewExceptionTransformer(".GetMessage()"));
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.openfoundation.util.XPClassNotFoundException",
                    con++), new XPNewExceptionTransformer(".GetMessage()"));
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.openfoundation.util.XPNullPointerException",
                    con++), new XPNewExceptionTransformer(".GetMessage()"));
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.openfoundation.util.XPMalformedURLException",
                    con++), new XPInnerExceptionTransformer());
            // The crypto exception is the only exact match given .GetInnerException() instead of
            // .GetMessage().
            map.put(new EqualXPTypeXPExceptionPredicate(
                    "com.lansadex.remote.util.xp.XPCryptoException", con++),
                    new XPNewExceptionTransformer(".GetInnerException()"));
            map
                    .put(
                            new EqualXPTypeXPExceptionPredicate(
                                    "com.lansadex.remote.xp.XPServiceException",
                                    con++),
                            new XPNewExceptionTransformer(".GetMessage()"));
            // As in the native type table, remote exceptions are matched by name suffix and are
            // inserted last, with the highest index.
            map.put(new EndsWithXPExceptionPredicate(".XPRemoteException",
                    con++), new XPXPRemoteExceptionTransformer());
            xpExceptionConverterMap = createConverterMap(map,
                    new XPDefaultExceptionTransformer());
        }
        return xpExceptionConverterMap;
    }

    /**
     * Returns conversion text for an exception of the given XP type held in the variable argName.
     * The host type goes into the bean as given.
     */
    public String getXPToNativeExceptionConversion(String xpType,
            String argName, String xpHostType)
    {
        Object key = new XPToNativeExceptionConversionBean(xpType,
                argName, xpHostType, this);
        xpExceptionConverterMap = getXPExceptionConverterMap();
        // Same put-then-remove lookup. The String result depends on the map from createConverterMap,
        // not on the bean stored as the value.
        xpExceptionConverterMap.put(key, key);
        return (String) xpExceptionConverterMap.remove(key);
    }

    /**
     * Builds the native-to-XP table. The array rule comes first, then two exact-type rules that
     * each wrap the value in a constructor call.
     */
    private Map getNativeToXPConverterMap()
    {
        if (null == nativeToXPConversionMap)
        {
            Map map = new LinkedHashMap();
            int con = 0; //counter
            map.put(
                    new NativeXPArrayPredicate(con++),
                    new NativeArrayTransformer());
            // The two strings are the opening and the closing of a constructor call, new
            // CipherCrypto( and ), handed to NativeSimpleAssignmentTransformer.
            map
                    .put(
                            new NativeEqualXPTypePredicate(
                                    "com.lansadex.remote.util.xp.IXPCrypto",
                                    con++),
                            new NativeSimpleAssignmentTransformer(
                                    "new CipherCrypto(", ")"));
            map
                    .put(
                            new NativeEqualXPTypePredicate(
                                    "com.lansadex.openfoundation.util.XPDateTime",
                                    con++),
                            new NativeSimpleAssignmentTransformer(
                                    "new com.lansadex.openfoundation.util.XPDateTime(",
                                    ")"));
            // The fallback is the same transformer class built without strings, used for any type
            // that no rule here matches.
            nativeToXPConversionMap = createConverterMap(map,
                    new NativeSimpleAssignmentTransformer());
        }
        return nativeToXPConversionMap;
    }

    /**
     * Returns text converting the native value named argName into the given XP type, stored under
     * resultName. The host type goes into the bean unchanged.
     */
    public String getNativeToXPConversion(String resultName, String xpType,
            String argName, String xpHostType)
    {
        Object key = new NativeToXPConversionBean(resultName, xpType,
                argName, xpHostType, this);
        nativeToXPConversionMap = getNativeToXPConverterMap();
        // Same put-then-remove lookup. The String result depends on the map from createConverterMap,
        // not on the bean stored as the value.
        nativeToXPConversionMap.put(key, key);
        return (String) nativeToXPConversionMap.remove(key);
    }

    /**
     * The declaration type is the XP type name returned unchanged. Unlike the other public
     * methods, it does no table lookup and builds no map.
     */
    public String getNativeDeclarationType(String xpType)
    {
        return xpType;
    }
}
