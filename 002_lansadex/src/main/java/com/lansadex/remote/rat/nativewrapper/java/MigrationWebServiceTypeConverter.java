/*
 * Supplies conversion snippets between XP types and native types for the migration web service and
 * the shared XP utility types, and falls back to the inherited TypeConverter rules when none of
 * its own entries produce a result. Each public method wraps its arguments in a bean and lazily
 * builds one of four predicate-to-transformer maps through createConverterMap. It then puts the
 * bean into that map and removes it again, reading the removed value as the converted String. A
 * null value sends the same arguments to the superclass method. The four maps are fields, built on
 * first use and reused by every later call on the same instance.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration.MigrationWebServiceIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.migration.MigrationWebServiceXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.util.XPNamedValueXPTransformer;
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

public class MigrationWebServiceTypeConverter extends TypeConverter
{
    static Logger logger = Logger.getLogger(MigrationWebServiceTypeConverter.class);
	/**
	 * Each map stays null until its getter first runs; after that the same map object is reused,
	 * so the entries below are created only once per converter instance.
	 */
	private Map nativeConverterMap;
	private Map xpConverterMap;
	private Map xpExceptionConverterMap;
	private Map nativeToXPConversionMap;
    
	/**
	 * Builds the rules for XP-to-native type names on the first call. Later calls return the
	 * stored map.
	 */
	private Map getNativeConverterMap()
	{
		if ( null == nativeConverterMap )
		{
			Map localMap = new LinkedHashMap();
			
			// Every predicate gets the next number in insertion order (0, 1, 2), and the
			// LinkedHashMap keeps that same order.
			int predicateNumber = 0;
			
			// The IXP and XP prefixes never overlap, because the character after "migration."
			// differs. For example, com.lansadex.remote.migration.IXPFoo matches only the first
			// entry.
			localMap.put( new StartsWithPredicate( "com.lansadex.remote.migration.IXP", predicateNumber++ ), new MigrationWebServiceIXPTransformer() );
			localMap.put( new StartsWithPredicate( "com.lansadex.remote.migration.XP", predicateNumber++ ), new MigrationWebServiceXPTransformer() );
			localMap.put( new StartsWithPredicate( "com.lansadex.remote.util.xp.XP", predicateNumber++ ), new XPNamedValueXPTransformer() );
			
			// Only the map returned by createConverterMap is stored and used for lookups. The
			// local map is only its input.
			nativeConverterMap = createConverterMap( localMap, null );
	
		}
		
		return nativeConverterMap;
	}
	
    /**
     * Returns the native type name for an XP type. The migration entries are tried first, then the
     * inherited rules if none of them produce a value.
     */
    public String getNativeConversionType( String xpType, String xpHostType )
    {
    	String logHeader = "MigrationWebServiceTypeConverter.getNativeConversionType: ";
        logger.info( logHeader + "xpType is " + xpType );
        logger.info( logHeader + " xpHostType is " + xpHostType );
        
    	// A missing host type becomes the empty string, so both the bean and the superclass call
    	// always receive a non-null host type.
    	if ( xpHostType == null )
    		xpHostType = "";
    		
        NativeConversionBean bean = new NativeConversionBean( xpType, xpHostType, this );
		nativeConverterMap = getNativeConverterMap();

        // The put and remove are used as a lookup. The bean goes in as both key and value, and the
        // value that comes back out of remove is cast to String as the conversion result.
        nativeConverterMap.put( bean, bean );
        
        String nativeConversion = (String) nativeConverterMap.remove( bean );
        logger.info(logHeader + " nativeConversion is " + nativeConversion);                    
        // A null here means no migration entry produced a conversion, so the inherited behaviour
        // decides instead.
        if ( null == nativeConversion )
            nativeConversion = super.getNativeConversionType(xpType, xpHostType); 
        
        logger.info(logHeader + " superConversion is " + nativeConversion);                    
        return nativeConversion;
    }
    
	/**
	 * Lazily builds the XP-to-native argument rules. It covers the migration IXP types and the XP
	 * utility types; other XP types are left to the superclass.
	 */
	private Map getXPConverterMap()
	{
		if ( null == xpConverterMap )
		{
		
			int predicateNumber = 0;
			
			Map localMap = new LinkedHashMap();
	
			// Each wrapper transformer receives the type prefix that its predicate tests, together
			// with a package name.
			localMap.put( new XPStartsWithPredicate( "com.lansadex.remote.migration.IXP", predicateNumber++ ), new XPNullCheckWrapperTransformer( "com.lansadex.remote.migration.IXP", "com.lansadex.remote.migration" ) );
			localMap.put( new XPStartsWithPredicate( "com.lansadex.remote.util.xp.XP", predicateNumber++ ), new XPNullCheckWrapperTransformer( "com.lansadex.remote.util.xp.XP", "com.lansadex.remote.util" ) );

			xpConverterMap = createConverterMap( localMap, null );
		}

		return xpConverterMap;
	}
    
    /**
     * Produces the conversion text for passing an XP argument to native code. It uses the same
     * put-then-remove lookup as getNativeConversionType and falls back to the superclass when the
     * result is null.
     */
    public String getXPToNativeConversion( String resultName, String xpType, String xpArgName, String xpHostType, String xpHostMethod )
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
	 * Exact exception types are listed ahead of the two package-prefix entries. Every entry is
	 * built as an XPNewExceptionTransformer with ".GetMessage()", so a type such as
	 * XPInvalidFormatException, which matches both its exact entry and the migration prefix, gets
	 * the same transformer kind and argument either way.
	 */
	private Map getXPExceptionConverterMap()
	{
		if ( null == xpExceptionConverterMap )
		{

			Map localMap = new LinkedHashMap();

			int predicateNumber = 0;

			localMap.put( new EqualXPTypeXPExceptionPredicate( "com.lansadex.remote.migration.XPInvalidFormatException", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );

			localMap.put( new EqualXPTypeXPExceptionPredicate( "com.lansadex.openfoundation.util.XPIllegalStateException", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );

			localMap.put( new EqualXPTypeXPExceptionPredicate( "com.lansadex.openfoundation.util.XPIllegalArgumentException", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );

			localMap.put( new EqualXPTypeXPExceptionPredicate( "com.lansadex.openfoundation.util.XPClassCastException", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );

			localMap.put( new StartsWithXPExceptionPredicate( "com.lansadex.remote.migration", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );
			localMap.put( new StartsWithXPExceptionPredicate( "com.lansadex.openfoundation.util", predicateNumber++ ), 
						  new XPNewExceptionTransformer( ".GetMessage()" ) );

			xpExceptionConverterMap = createConverterMap(localMap, null);
		}

		return xpExceptionConverterMap;
	}
	
    /**
     * Maps an XP exception type to native conversion text. Unlike the native-type path, a null
     * xpHostType is passed through unchanged. The chosen result is logged whether it came from the
     * map or the superclass.
     */
    public String getXPToNativeExceptionConversion( String xpType, String argName, String xpHostType )
    {
    	XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean( xpType, argName, xpHostType, this );
		
		xpExceptionConverterMap = getXPExceptionConverterMap();
		
		xpExceptionConverterMap.put( bean, bean );
        
		String xpConversion = (String)xpExceptionConverterMap.remove( bean );

        if ( null == xpConversion )
        	xpConversion = super.getXPToNativeExceptionConversion(xpType, argName, xpHostType);
        
        logger.info("Migration exception conversion is " + xpConversion);
        return xpConversion;
    }
	
	/**
	 * Despite its name, this builds the native-to-XP value map that getNativeToXPConversion uses,
	 * not an exception map.
	 */
	private Map getNativeToXPExceptionConverterMap()
	{
		if ( null == nativeToXPConversionMap )
		{
				
			Map localMap = new LinkedHashMap();

			int predicateNumber = 0;
			
			// The array entry is inserted first and takes predicate number 0, ahead of all the
			// type-specific entries.
			localMap.put( new NativeXPArrayPredicate( predicateNumber++ ), new NativeArrayTransformer() );
			
			localMap.put( new NativeStartsWithPredicate( "com.lansadex.remote.migration.IXP", predicateNumber++ ), new NullCheckedAssignmentTransformer());
			// The two strings are fragments of Java source text. Here they surround the value in a
			// new XPInputStream construction.
			localMap.put( new NativeEqualXPTypePredicate( "com.lansadex.openfoundation.io.XPInputStream", predicateNumber++ ), new NativeSimpleAssignmentTransformer( "new com.lansadex.openfoundation.io.XPInputStream(", ")" ) );
			// These fragments produce an XPNamedValue constructor call. The value part is written
			// as settings[i].getValue(), so the generated code depends on a settings array and an
			// index i being present where it is used.
			localMap.put( new NativeStartsWithPredicate( "com.lansadex.remote.util.xp.XPNamedValue", predicateNumber++ ), new NativeSimpleAssignmentTransformer( "new com.lansadex.remote.util.xp.XPNamedValue( ", ".getName(), settings[i].getValue() )" ) );

			nativeToXPConversionMap = createConverterMap( localMap, null );
		}
			
		return nativeToXPConversionMap;
	}
	
    /**
     * Converts a native value back to an XP type. Each argument is logged, then the
     * put-then-remove lookup runs, with the superclass as fallback when the result is null.
     */
    public String getNativeToXPConversion( String resultName, String xpType, String argName, String xpHostType )
    {
    	String logHeader = "MigrationWebServiceTypeConverter.getNativeToXPConversion:";
    	logger.info(logHeader + "resultName = " + resultName);
    	logger.info(logHeader + "xpType = " + xpType);
		logger.info(logHeader + "argName = " + argName );
    	logger.info(logHeader + "xpHostType = " + xpHostType );
    	
		NativeToXPConversionBean bean = new NativeToXPConversionBean( resultName, xpType, argName, xpHostType, this );
		
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
		
		nativeToXPConversionMap.put( bean, bean );
		String nativeConversion = (String) nativeToXPConversionMap.remove( bean );
		logger.info(logHeader + "native conversion = " + nativeConversion);

        if ( null == nativeConversion )
        	nativeConversion = super.getNativeToXPConversion(resultName, xpType, argName, xpHostType);

		logger.info(logHeader + "super conversion = " + nativeConversion);
        return nativeConversion;
    }

}
