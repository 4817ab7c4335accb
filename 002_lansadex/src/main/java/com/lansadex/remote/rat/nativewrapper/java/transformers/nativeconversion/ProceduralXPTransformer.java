package com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion;

import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;

import org.apache.commons.collections.Transformer;

/**
 * Transformer that stips out the XP from portlet types that start with
 * portlet.*.XP for example:
 * in: portlet.XPPortletContext
 * out: com.lansadex.remote.portlet.PortletContext
 */
public class ProceduralXPTransformer implements Transformer {

    public Object transform(Object input) {
        NativeConversionBean conversionBean = (NativeConversionBean) input;
        StringBuffer transformedType = new StringBuffer("com.lansadex.remote.portlet.");
        // "portlet.XPPortletContext" has "XP" at index 8, so "PortletContext", from index 10,
        // follows the fixed portlet prefix. The input's own package is discarded.
        transformedType.append(conversionBean.getXpType().substring(conversionBean.getXpType().indexOf("XP") + 2));
        return (transformedType.toString());

    }
}
