/*
 * Picks generated-code conversions for collaboration types in four directions: an XP type to a
 * native type name, an XP value to a native expression, an XP exception to native exception code,
 * and a native value back to an XP value. Each direction has its own table of ordered predicates
 * and transformers, built on first use, wrapped by the inherited createConverterMap and cached in
 * a field. Each public method wraps its arguments in a conversion bean, puts that bean into the
 * table as key and value, removes it again, and takes the returned object as the conversion
 * string. When that yields null, the same-named TypeConverter method answers, so types matched by
 * none of the entries fall through to the general converter.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabCalendarIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabCalendarXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabDiscussionIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabDiscussionXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabDocumentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabDocumentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabProjectIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabProjectXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabQueryIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabQueryXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabSecurityIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabSecurityXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabTasklistIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabTasklistXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.collaboration.CollabXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPConcreteClassMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPXPMultipleObjectExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.EqualXPTypeXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.log4j.Logger;

public class CollabTypeConverter extends TypeConverter{

	/**
	 * Shared by all instances; it logs the looked-up XP type at debug level and each chosen
	 * conversion at info level.
	 */
	static Logger logger = Logger.getLogger(CollabTypeConverter.class);
	/**
	 * Cached type-name table, null until getNativeConverterMap first runs; after that the same map
	 * serves every call.
	 */
	private Map nativeConverterMap;
	/**
	 * Cached table for XP-to-native value expressions, built on first use by getXPConverterMap.
	 */
	private Map xpConverterMap;
	/**
	 * Cached table for exception conversions, built on first use by getXPExceptionConverterMap.
	 */
	private Map xpExceptionConverterMap;
	/**
	 * Cached native-to-XP table, built on first use by getNativeToXPExceptionConverterMap and read
	 * by getNativeToXPConversion.
	 */
	private Map nativeToXPConversionMap;
	
	
	/**
	 * Builds the type-name table on the first call and returns the cached wrapped map afterwards.
	 * Entries go into a LinkedHashMap, so iteration keeps insertion order, and each predicate gets
	 * a rising index from counter. The calendar IXP prefix gets 0, calendar XP gets 1, and XPFile,
	 * added last, gets 18.
	 */
	private Map getNativeConverterMap() {
    	if (null == nativeConverterMap) {
    			Map map = new LinkedHashMap();
    			int counter = 0;
	        	// Package-specific IXP and XP prefixes are paired, IXP first, and each prefix has
	        	// a transformer dedicated to that package.
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",counter++), new CollabCalendarIXPTransformer());       	    			
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.XP",counter++), new CollabCalendarXPTransformer());        	
	        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",counter++), new CollabDiscussionIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.XP",counter++), new CollabDiscussionXPTransformer());
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",counter++), new CollabDocumentIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.document.XP",counter++), new CollabDocumentXPTransformer());
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",counter++), new CollabProjectIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.project.XP",counter++), new CollabProjectXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",counter++), new CollabQueryIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.query.XP",counter++), new CollabQueryXPTransformer());
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",counter++), new CollabTasklistIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.XP",counter++), new CollabTasklistXPTransformer());
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",counter++), new CollabSecurityIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.security.XP",counter++), new CollabSecurityXPTransformer());
	        	//common collaboration predicates must come after collaboration calendar etc. predicates to avoid incorrect transformations
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",counter++), new CollabIXPTransformer());        	
	        	map.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.XP",counter++), new CollabXPTransformer());
	        	// These three entries match one exact XP type and return a fixed native class
	        	// name, because ConstantTransformer ignores its input; for example, XPTimeZone
	        	// always converts to java.util.TimeZone.
	        	map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",counter++), new ConstantTransformer("java.util.TimeZone"));
	        	map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",counter++), new ConstantTransformer("java.io.InputStream"));
	        	map.put(new EqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",counter++), new ConstantTransformer("java.io.File"));        	      	
	        	
	        	// The raw table goes to the inherited createConverterMap and only its result is
	        	// kept; every table in this class passes null as the second argument.
	        	nativeConverterMap = createConverterMap(map, null);
    	}
    	return nativeConverterMap;
    }
	

	/**
	 * Returns the native type name to use for an XP type. An xpType of
	 * com.lansadex.openfoundation.io.XPFile matches the exact-type entry and yields java.io.File.
	 * A type that no entry matches gives null from the table and is passed on to the superclass.
	 */
	public String getNativeConversionType(String xpType, String methodAndArgName) {
		logger.debug("xpType is " + xpType);
		// A null method-and-argument name becomes an empty string, so the bean is never built with
		// null; the superclass call also receives the replaced value.
		if (methodAndArgName == null) methodAndArgName = "";
		NativeConversionBean bean = new NativeConversionBean(xpType, methodAndArgName, this);
		// Reassigning the field changes nothing after the first call, since the getter then
		// returns the same cached map.
		nativeConverterMap = getNativeConverterMap();
    	// The lookup is a put of the bean, as both key and value, followed by its remove. Whatever
    	// remove returns is taken as the conversion string, and removing the bean keeps it from
    	// staying in the cached table between calls.
    	nativeConverterMap.put (bean,bean);
		String conversion =  (String) nativeConverterMap.remove(bean);
		// Null means the collaboration table produced nothing, so the general TypeConverter rules
		// decide.
		if (null == conversion){
			conversion = super.getNativeConversionType(xpType, methodAndArgName);
		}
		logger.info ("conversion is " + conversion);
		return conversion;
	}
	
	/**
	 * Builds the table for turning an XP value into a native expression. Counters run 0 to 7 for
	 * the eight IXP prefixes, 8 to 14 for the enum patterns, and 15 to 17 for time zone, input
	 * stream and file. QueryOrder gets 18.
	 */
	private Map getXPConverterMap() {
    	if (null == xpConverterMap) {
    			int counter = 0;
    			Map map = new LinkedHashMap();
    			// Each IXP prefix is paired with its own package, passed as the null-check
    			// wrapper's second argument; the general collaboration prefix is inserted first in
    			// this table.
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.IXP","com.lansadex.remote.prc.collaboration"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.calendar.IXP","com.lansadex.remote.prc.collaboration.calendar"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.discussion.IXP","com.lansadex.remote.prc.collaboration.discussion"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.document.IXP","com.lansadex.remote.prc.collaboration.document"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.project.IXP","com.lansadex.remote.prc.collaboration.project"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.query.IXP","com.lansadex.remote.prc.collaboration.query"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.security.IXP","com.lansadex.remote.prc.collaboration.security"));
    			map.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",counter++), new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.tasklist.IXP","com.lansadex.remote.prc.collaboration.tasklist"));
    			//enum
    			XPRegExpPredicate pred1 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Type",counter++);
    			XPRegExpPredicate pred2 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Attribute", counter++);
    			XPRegExpPredicate pred3 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Level", counter++);
                XPRegExpPredicate pred4 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Permission", counter++);
    			XPRegExpPredicate pred5 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Status", counter++);
    			XPRegExpPredicate pred6 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Area",counter++);
                XPRegExpPredicate pred7 = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Risk", counter++);

    			// All seven enum transformers share this call text, so changing it here changes
    			// every enum conversion in this direction.
    			String transformerPostPrefix = ".getNativeObject()";
    			
    			map.put(pred1, new XPNativeEnumTransformer(transformerPostPrefix));
    			map.put(pred2, new XPNativeEnumTransformer(transformerPostPrefix));
    			map.put(pred3, new XPNativeEnumTransformer(transformerPostPrefix));
                map.put(pred4, new XPNativeEnumTransformer(transformerPostPrefix));
    			map.put(pred5, new XPNativeEnumTransformer(transformerPostPrefix));
    			map.put(pred6, new XPNativeEnumTransformer(transformerPostPrefix));
                map.put(pred7, new XPNativeEnumTransformer(transformerPostPrefix));
    			       

    			//iostreams
          		//timezone
        		map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",counter++), new XPNativeTransformer());       	      		
        		map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",counter++), new XPNativeTransformer());
        		map.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",counter++), new XPNativeTransformer());        		
    			// QueryOrder types inside the collaboration packages get a transformer built with
    			// the method text .createNativeQueryOrder rather than an accessor. This entry is
    			// inserted after the enum patterns.
    			map.put(new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*QueryOrder",counter++),new XPConcreteClassMethodTransformer(".createNativeQueryOrder"));
    			    			
    			xpConverterMap = createConverterMap(map, null);
    	}
    	return xpConverterMap;
    }

	
	/**
	 * Returns the native expression for an XP value. All five arguments go into the bean for the
	 * predicates and transformers, and the same five go unchanged to the superclass when the table
	 * returns null.
	 */
	public String getXPToNativeConversion(String resultName, String xpType, String xpArgCastName, String specificHostType, String methodName) {
			XPToNativeConversionBean bean = new XPToNativeConversionBean(resultName, xpType, xpArgCastName,specificHostType, methodName, this);
			xpConverterMap = getXPConverterMap();
			// Same put-then-remove lookup as in getNativeConversionType, against the
			// value-expression table.
			xpConverterMap.put(bean,bean);
			String conversion = (String) xpConverterMap.remove(bean);
			if (null == conversion){
				conversion = super.getXPToNativeConversion(resultName, xpType, xpArgCastName,specificHostType, methodName);
			}
			return conversion;
		}


	/**
	 * Builds the exception table with three entries in order: the exact XPMultipleObjectException
	 * type first, then two package prefixes.
	 */
	private Map getXPExceptionConverterMap() {
		if (null == xpExceptionConverterMap) {
				Map map = new LinkedHashMap();
				int counter = 0;
				// The exact type is inserted ahead of the collaboration prefix entry, which its
				// name also satisfies, so that it keeps a transformer of its own.
				map.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.prc.collaboration.XPMultipleObjectException", counter++), new XPXPMultipleObjectExceptionTransformer());
				// Other exceptions from the collaboration packages and from
				// com.lansadex.openfoundation.util are given the same transformer setup with the
				// .GetMessage() call text.
				map.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.prc.collaboration", counter++), new XPNewExceptionTransformer(".GetMessage()"));
    			map.put(new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util", counter++), new XPNewExceptionTransformer(".GetMessage()"));
    			xpExceptionConverterMap = createConverterMap(map, null);
		}
		return xpExceptionConverterMap;
	}
			
	/**
	 * Returns the conversion code for one exception type and argument name. Unmatched types fall
	 * back to the superclass, and the outcome, null included, is logged at info level.
	 */
	public String getXPToNativeExceptionConversion(String exceptionType, String argName, String specificHostType) {
		XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(exceptionType, argName, specificHostType, this);
		xpExceptionConverterMap = getXPExceptionConverterMap();
		xpExceptionConverterMap.put(bean,bean);
		String conversion = (String) xpExceptionConverterMap.remove(bean);
		if (null == conversion){
			conversion = super.getXPToNativeExceptionConversion(exceptionType, argName, specificHostType);
		}
		
		logger.info ("Collab exception conversion is " + conversion);
		return conversion;		
	}


	/**
	 * Builds the table for turning a native value back into an XP value. The array predicate takes
	 * only an index, 0, and is the first entry, so array types come before any named type.
	 */
	private Map getNativeToXPExceptionConverterMap() {
		if (null == nativeToXPConversionMap) {
				Map map = new LinkedHashMap();
				int counter = 0;
    			//arrays
    			map.put(new NativeXPArrayPredicate(counter++), new NativeArrayTransformer());
				// The eight IXP prefixes, with indices 1 to 8, all use a null-checked assignment
				// with no extra arguments.
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",counter++), new NullCheckedAssignmentTransformer());
				map.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",counter++), new NullCheckedAssignmentTransformer());
				//enum
				NativeRegExpPredicate pred1 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Area",counter++);
    			NativeRegExpPredicate pred2 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Attribute",counter++);
    			NativeRegExpPredicate pred3 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Type",counter++);
    			NativeRegExpPredicate pred4 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Level",counter++);
                NativeRegExpPredicate pred5 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Permission",counter++);
    			NativeRegExpPredicate pred6 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Status",counter++);
    			NativeRegExpPredicate pred7 = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Risk",counter++);
    			
    									
    			// Every enum entry in this direction is built with this call text, whereas the
    			// XP-to-native table used .getNativeObject().
    			String transformerPostPrefix = ".getUnderlyingObject()";
    			
    			map.put(pred1, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred7, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred6, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred3, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred2, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred5, new NativeCastingAssignmentTransformer(transformerPostPrefix));
    			map.put(pred4, new NativeCastingAssignmentTransformer(transformerPostPrefix));

        		//timezone
        		map.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",counter++), new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.internationalization.XPTimeZone(",")"));       	      		
        		map.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",counter++), new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(",")"));
        		map.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",counter++), new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPFile(",".getAbsolutePath())"));
        		
    			
    			
    			// QueryOrder types use a casting assignment with their own call text and take
    			// index 19, the last one in this table.
    			map.put(new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*QueryOrder",counter++),new NativeCastingAssignmentTransformer(".GetUnderlyingObject()"));
    			
    			nativeToXPConversionMap = createConverterMap(map, null);
    	}
    	return nativeToXPConversionMap;
    }

	
	/**
	 * Returns the code that turns a native value into the XP type. The table comes from
	 * getNativeToXPExceptionConverterMap, and unmatched types go to the superclass with the same
	 * four arguments.
	 */
	public String getNativeToXPConversion(String resultName, String xpType, String argName, String specificHostType) {
		NativeToXPConversionBean bean = new NativeToXPConversionBean(resultName, xpType, argName,specificHostType, this);
		nativeToXPConversionMap = getNativeToXPExceptionConverterMap();
		nativeToXPConversionMap.put(bean,bean);
		String conversion = (String) nativeToXPConversionMap.remove(bean);
		if (null == conversion){
			conversion = super.getNativeToXPConversion(resultName, xpType,argName, specificHostType );
		}
		return conversion;
	}

}
