/*
 * Supplies native type names and conversion snippets for types in the
 * com.lansadex.remote.portlet.xp and com.lansadex.remote.prc.xp packages, layering its own rules
 * over those inherited from TypeConverter. Each of the four public lookups builds an ordered
 * predicate-to-transformer map on first use and caches it in a field. It then resolves a request
 * by putting a bean that describes the request into that map and reading the String that remove
 * returns. When that result is null, the same arguments go to the superclass method, so a type
 * that no rule here matches keeps the inherited behaviour. The four caches are independent and
 * none is rebuilt once set.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.PRCIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.PRCXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet.PortletIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.portlet.PortletXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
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

public class PortletTypeConverter extends TypeConverter
{
    public PortletTypeConverter()
    {
    }

    /**
     * Builds the native-type rule map on the first call and returns the cached map after that. The
     * four prefix predicates get counter values 0 to 3 in the same order the LinkedHashMap keeps
     * them. The IXP and XP prefixes within one package cannot both match one name, because a name
     * beginning with ...xp.IXP does not begin with ...xp.XP.
     */
    private Map getNativeConverterMap()
    {
        if (null == nativeConverterMap)
        {
            Map xformers = new LinkedHashMap();

            int counter = 0;

            xformers.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.IXP",counter++), new PortletIXPTransformer());
            xformers.put(new StartsWithPredicate("com.lansadex.remote.portlet.xp.XP",counter++), new PortletXPTransformer());
            xformers.put(new StartsWithPredicate("com.lansadex.remote.prc.xp.IXP",counter++), new PRCIXPTransformer());
            xformers.put(new StartsWithPredicate("com.lansadex.remote.prc.xp.XP",counter++), new PRCXPTransformer());

            nativeConverterMap = createConverterMap(xformers, null);
        }

        return nativeConverterMap;
    }

    /**
     * Returns the native type name for xpType, trying the portlet and PRC prefix rules first and
     * the inherited mapping otherwise. A null xpHostType is replaced by the empty string before
     * the bean is built, so neither the bean nor the fallback call receives null.
     */
    public String getNativeConversionType(String xpType, String xpHostType)
    {
        logger.debug("xpType is " + xpType);

        if (null == xpHostType)
        {
            xpHostType = "";
        }
        NativeConversionBean bean = new NativeConversionBean(xpType, xpHostType, this);
        // Reassigning the field changes nothing after the first call, because the builder then
        // returns the same cached map.
        nativeConverterMap = getNativeConverterMap();
        // The bean is put and then removed under the same key, and the value that remove hands
        // back is read as the conversion string.
        nativeConverterMap.put(bean, bean);
        String conversion = (String) nativeConverterMap.remove(bean);

        // A null result means no rule here produced a conversion, so the inherited one is used.
        if (null == conversion)
        {
            conversion = super.getNativeConversionType(xpType, xpHostType);
        }

        logger.info("conversion is " + conversion);

        return conversion;
    }

    /**
     * Builds the XP-to-native rule map once. It holds six exact-type rules, each naming a
     * Lansadex.Remote.Portlet method to call, and then two prefix rules that wrap IXP types of the
     * portlet and PRC packages. Counter values 0 to 7 follow insertion order.
     */
    private Map getXPConverterMap()
    {
        if (null == xpConverterMap)
        {
            Map xformers = new LinkedHashMap();

            int counter = 0;

            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPAggregationMode", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.AggregationMode.getAggregationMode"));
            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPAlignment", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.Alignment.getAlignment"));
            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPUserInterface", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.UserInterface.getUserInterface"));
            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPPortletMode", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.PortletMode.getPortletMode"));
            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPCredentialSource", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.CredentialSource.getCredentialSource"));
            xformers.put(new XPEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPCommunityAccessLevel", counter++), new XPMethodTransformer("Lansadex.Remote.Portlet.CommunityAccessLevel.getCommunityAccessLevel"));

            // The portlet wrapper rule passes an extra false argument that the PRC rule omits.
            xformers.put(new XPStartsWithPredicate("com.lansadex.remote.portlet.xp.IXP", counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.portlet.xp.IXP", "Lansadex.Remote.Portlet", false));
            xformers.put(new XPStartsWithPredicate("com.lansadex.remote.prc.xp.IXP", counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.xp.IXP", "Lansadex.Remote.PRC"));

            xpConverterMap = createConverterMap(xformers, null);
        }

        return xpConverterMap;
    }

    /**
     * Produces the code that turns the XP value named xpArgName into resultName. The host type and
     * host method describe where the value came from. Any type without a matching rule here falls
     * back to TypeConverter.
     */
    public String getXPToNativeConversion(String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod)
    {
        XPToNativeConversionBean bean = new XPToNativeConversionBean(resultName, xpType, xpArgName, xpHostType, xpHostMethod, this);
        xpConverterMap = getXPConverterMap();
        xpConverterMap.put(bean, bean);
        String conversion = (String) xpConverterMap.remove(bean);

        if (null == conversion)
        {
            conversion = super.getXPToNativeConversion(resultName, xpType, xpArgName, xpHostType, xpHostMethod);
        }

        return conversion;
    }

    /**
     * Holds a single rule: exception types whose names start with the portlet XP prefix go to
     * XPNewExceptionTransformer with the ".GetMessage()" suffix.
     */
    private Map getXPExceptionConverterMap()
    {
        if (null == xpExceptionConverterMap)
        {
            Map xformers = new LinkedHashMap();

            int counter = 0;

            xformers.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.portlet.xp.XP", counter++), new XPNewExceptionTransformer(".GetMessage()"));

            xpExceptionConverterMap = createConverterMap(xformers, null);
        }

        return xpExceptionConverterMap;
    }

    /**
     * Returns the catch-block code for exception type xpType bound to argName. Any type not
     * starting with the portlet XP prefix goes to the superclass.
     */
    public String getXPToNativeExceptionConversion(String xpType, String argName, String xpHostType)
    {
        XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(xpType, argName, xpHostType, this);
        xpExceptionConverterMap = getXPExceptionConverterMap();
        xpExceptionConverterMap.put(bean, bean);
        String conversion = (String) xpExceptionConverterMap.remove(bean);

        if (null == conversion)
        {
            conversion = super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
        }

        return conversion;
    }

    /**
     * Builds and caches nativeToXPConversionMap, the map that getNativeToXPConversion reads. The
     * array predicate is inserted first, with number 0, ahead of three exact-type rules that each
     * append ".getUnderlyingObject()".
     */
    private Map getNativeToXPExceptionConverterMap()
    {
        if (null == nativeToXPConversionMap)
        {
            Map xformers = new LinkedHashMap();

            int counter = 0;

            xformers.put(new NativeXPArrayPredicate(counter++), new NativeArrayTransformer());
            xformers.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPSettingType", counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
            xformers.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPHostedDisplayMode" , counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));
            xformers.put(new NativeEqualXPTypePredicate("com.lansadex.remote.portlet.xp.XPEncryptionType", counter++), new NativeSimpleAssignmentTransformer(".getUnderlyingObject()"));

            nativeToXPConversionMap = createConverterMap(xformers, null);
        }

        return nativeToXPConversionMap;
    }

    /**
     * Returns the code that turns the native argument argName into resultName of type xpType.
     * Types without a matching rule here go to TypeConverter.
     */
    public String getNativeToXPConversion(String resultName, String xpType,  String argName, String xpHostType)
    {
        NativeToXPConversionBean bean = new NativeToXPConversionBean(resultName, xpType, argName, xpHostType, this);
        nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
        nativeToXPConversionMap.put(bean, bean);
        String conversion = (String) nativeToXPConversionMap.remove(bean);

        if (null == conversion)
        {
            conversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
        }

        return conversion;
    }

    /**
     * The rule maps, one per lookup, are each null until their builder first runs and are then
     * reused by every later call.
     */
    private Map nativeConverterMap;

    private Map xpConverterMap;

    private Map xpExceptionConverterMap;

    private Map nativeToXPConversionMap;

    static Logger logger = Logger.getLogger(PortletTypeConverter.class);


}
