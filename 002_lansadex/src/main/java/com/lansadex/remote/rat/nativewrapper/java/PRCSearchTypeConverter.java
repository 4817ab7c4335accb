/*
 * Supplies conversion snippets between XP types and native types for the PRC search API, layered
 * over PRCTypeConverter. Each public method wraps its arguments in a bean, lazily builds one of
 * four predicate-to-transformer maps, and puts the bean in and removes it to obtain a String
 * result. A null result defers to the parent class. The maps are fields built on first use and
 * shared by all later calls. Declaration types are returned unchanged.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.search.SearchIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.search.SearchXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPSearchWarningTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPSearchExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.log4j.Logger;

public class PRCSearchTypeConverter extends PRCTypeConverter
{
	static Logger logger = Logger.getLogger(PRCSearchTypeConverter.class);
    
	/**
	 * The four lookup maps start as null and are each filled once by their getter, then reused.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;
	
	/**
	 * XPSearchException lives under search.procedural.xp, so neither search.xp prefix below could
	 * match it. That is why it needs its own exact entry.
	 */
	private Map getNativeConverterMap()
	{
		if ( null == nativeConverterMap )
		{
			Map localMap = new LinkedHashMap();
			
			int predicateNumber = 0;
			
			// ConstantTransformer returns its fixed value whatever the input is, so this exact
			// type always converts to the SearchException class name.
			localMap.put( new EqualXPTypePredicate( "com.lansadex.remote.prc.search.procedural.xp.XPSearchException", predicateNumber++ ), new ConstantTransformer( "com.lansadex.remote.prc.search.SearchException" ) );
			localMap.put( new StartsWithPredicate( "com.lansadex.remote.prc.search.xp.IXP", predicateNumber++ ), new SearchIXPTransformer() );
			localMap.put( new StartsWithPredicate( "com.lansadex.remote.prc.search.xp.XP", predicateNumber++ ), new SearchXPTransformer() );
			
			nativeConverterMap = createConverterMap( localMap, null );
	
		}
		
		return nativeConverterMap;
	}
	
    /**
     * A null host type is replaced with the empty string before the bean is built and before any
     * superclass call. The removed map value is then taken as the native type, or the parent
     * decides when it is null.
     */
    public String getNativeConversionType( String xpType, String xpHostType )
    {
    	if ( xpHostType == null )
    		xpHostType = "";
    		
        NativeConversionBean bean = new NativeConversionBean( xpType, xpHostType, this );
		nativeConverterMap = getNativeConverterMap();

        nativeConverterMap.put( bean, bean );
        
        String nativeConversion = (String) nativeConverterMap.remove( bean );
                            
        if ( null == nativeConversion )
            nativeConversion = super.getNativeConversionType(xpType, xpHostType); 
        
        return nativeConversion;
    }

	/**
	 * Arrays are handled first. Next comes the exact XPSearchWarning type, which the IXP prefix
	 * would not match anyway because its name continues "xp.XP". Last come the IXP types.
	 */
	private Map getXPConverterMap()
	{
		if ( null == xpConverterMap )
		{
			Map localMap = new LinkedHashMap();
			
			int predicateNumber = 0;
			
			localMap.put( new XPArrayPredicate( predicateNumber++ ), new XPArrayTransformer() );
			localMap.put( new XPEqualXPTypePredicate( "com.lansadex.remote.prc.search.xp.XPSearchWarning", predicateNumber++ ), new XPSearchWarningTransformer() );
			localMap.put( new XPStartsWithPredicate( "com.lansadex.remote.prc.search.xp.IXP", predicateNumber++ ), new XPNullCheckWrapperTransformer( "com.lansadex.remote.prc.search.xp.IXP", "com.lansadex.remote.prc.search" ) );

			xpConverterMap = createConverterMap( localMap, null );
		}

		return xpConverterMap;
	}
    
    /**
     * Returns the argument conversion text from the search rules, or from PRCTypeConverter when
     * the lookup yields null.
     */
    public String getXPToNativeConversion( String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod)
    {
		XPToNativeConversionBean bean = new XPToNativeConversionBean( resultName, xpType, xpArgName, xpHostType, xpHostMethod, this );
		
		xpConverterMap = getXPConverterMap(); 
		
		xpConverterMap.put( bean, bean );
        
        String xpConversion = (String) xpConverterMap.remove( bean );

        if ( null == xpConversion )
            xpConversion = super.getXPToNativeConversion(resultName, xpType, xpArgName, xpHostType, xpHostMethod); 
		
        return xpConversion;
    }
    
	/**
	 * Only XPSearchException has a dedicated exception transformer here. Any other exception type
	 * yields null from the lookup and goes to the parent.
	 */
	private Map getXPExceptionConverterMap()
	{
		if ( null == xpExceptionConverterMap )
		{

			Map localMap = new LinkedHashMap();

			int predicateNumber = 0;

			localMap.put( new EqualXPTypeXPExceptionPredicate( "com.lansadex.remote.prc.search.procedural.xp.XPSearchException", predicateNumber++ ), new XPSearchExceptionTransformer() );

			xpExceptionConverterMap = createConverterMap(localMap, null);
		}

		return xpExceptionConverterMap;
	}
	
    /**
     * Uses the same put-then-remove lookup as the other conversions, with the parent class as the
     * fallback for a null result.
     */
    public String getXPToNativeExceptionConversion( String xpType, String argName, String xpHostType )
    {
    	XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean( xpType, argName, xpHostType, this );
		
		xpExceptionConverterMap = getXPExceptionConverterMap();
		
		xpExceptionConverterMap.put( bean, bean );
        
        String xpConversion = (String) xpExceptionConverterMap.remove( bean );

        if ( null == xpConversion )
            xpConversion = super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
            
        return xpConversion;
    }
	
	/**
	 * Array values are matched first. Both exact field types share the ".getUnderlyingObject()"
	 * fragment, so values of either type convert through the same accessor call.
	 */
	private Map getNativeToXPConverterMap()
	{
		if ( null == nativeToXPConversionMap )
		{
				
			Map localMap = new LinkedHashMap();

			int predicateNumber = 0;
			
			localMap.put( new NativeXPArrayPredicate( predicateNumber++ ), new NativeArrayTransformer() );
			
			localMap.put( new NativeStartsWithPredicate( "com.lansadex.remote.prc.search.xp.IXP", predicateNumber++ ), new NullCheckedAssignmentTransformer() );
			localMap.put( new NativeEqualXPTypePredicate( "com.lansadex.remote.prc.search.xp.XPField", predicateNumber++ ), new NativeSimpleAssignmentTransformer( ".getUnderlyingObject()" ) );
			localMap.put( new NativeEqualXPTypePredicate( "com.lansadex.remote.prc.search.xp.XPPortalField", predicateNumber++ ), new NativeSimpleAssignmentTransformer( ".getUnderlyingObject()" ) );

			nativeToXPConversionMap = createConverterMap( localMap, null );
		}
			
		return nativeToXPConversionMap;
	}
	
    /**
     * Converts a native value to its XP form. It uses the put-then-remove lookup and defers to
     * PRCTypeConverter when no entry gives a result.
     */
    public String getNativeToXPConversion( String resultName, String xpType, String argName, String xpHostType )
    {
		NativeToXPConversionBean bean = new NativeToXPConversionBean( resultName, xpType, argName, xpHostType, this );
		
		nativeToXPConversionMap = getNativeToXPConverterMap(); 
		
		nativeToXPConversionMap.put( bean, bean );
		String nativeConversion = (String) nativeToXPConversionMap.remove( bean );

        if ( null == nativeConversion )
            nativeConversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);
            
        return nativeConversion;
    }
    
    /**
     * The declared type is the XP type name itself. For example,
     * com.lansadex.remote.prc.search.xp.XPField is returned as is.
     */
    public String getNativeDeclarationType( String xpType )
    {
    	return xpType;
    }

}
