/*
 * Produces .NET type names and conversion code text for fully qualified XP type names, mainly
 * those under com.lansadex.remote.prc.collaboration plus a few openfoundation types and
 * exceptions. Four maps cover native type names, XP-to-native value conversion, XP-to-native
 * exception conversion and native-to-XP value conversion. Each map is built once, on its first
 * lookup: a LinkedHashMap pairing numbered predicates on type names with transformers is passed to
 * the inherited createConverterMap. Each map-backed public method wraps its arguments and this
 * converter in a bean key, puts the key into the map, removes it again and reads the removed value
 * as the generated string. A null result sends the same arguments to the TypeConverter superclass,
 * so these tables are tried before its rules and do not replace them.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabCalendarIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabCalendarXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabDiscussionIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabDiscussionXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabDocumentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabDocumentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabPluralEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabProjectIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabProjectXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabQueryIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabQueryXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabSecurityIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabSecurityXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabTasklistIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabTasklistXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.collaboration.CollabXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPConcreteClassMethodTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPXPMultipleObjectExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.RegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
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

/**
 * Callers pick a lookup by direction. getNativeDeclarationType and getNativeConversionType return
 * type names, and the other three return conversion code for a value or exception. Only
 * getNativeDeclarationType answers without a map.
 */
public class CollabTypeConverter extends TypeConverter {
    static Logger logger = Logger.getLogger(CollabTypeConverter.class);
	/**
	 * Holds the result of getNativeConverterMap. It is null until the first
	 * getNativeConversionType call builds it, then kept for this object's life.
	 */
	private Map nativeConverterMap;
	/**
	 * Holds the result of getXPConverterMap. It is null until the first getXPToNativeConversion
	 * call builds it.
	 */
	private Map xpConverterMap;
	/**
	 * Holds the result of getXPExceptionConverterMap. It is null until the first
	 * getXPToNativeExceptionConversion call builds it.
	 */
	private Map xpExceptionConverterMap;
    /**
     * Built by getNativeToXPExceptionConverterMap and read only by getNativeToXPConversion. It is
     * null until that first call.
     */
    private Map nativeToXPConversionMap;
		
	/**
	 * Builds the XP-name-to-.NET-type table in three groups: enum-like names matched by pattern,
	 * then prefix rules per collaboration subpackage, then exact openfoundation types mapped to
	 * fixed System names. Predicate ids rise from 0 in insertion order: 0 to 6 for the patterns, 7
	 * to 22 for the sixteen prefixes and 23 to 26 for the exact types.
	 */
	private Map getNativeConverterMap() {
		if (null == this.nativeConverterMap) {
			Map temp = new LinkedHashMap();// Maps predicates to their transformers, in insertion order
			
			// Gives every predicate in this map a distinct id. Each use post-increments, so
			// inserting an entry in the middle shifts the ids of all later ones.
			int mapIdCorrectlyIncrementingInteger = 0;
			
			// The literal dot before XP means another package segment must follow collaboration,
			// and names whose last part starts with IXP are never matched. A type directly in
			// com.lansadex.remote.prc.collaboration cannot match either, because the dot after
			// collaboration cannot also be the dot before XP. Such types fall to the
			// collaboration.XP prefix near the end of this map.
			RegExpPredicate containsBaseTypeRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Type",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBaseAttributeRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Attribute",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBaseLevelRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Level",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBasePermissionRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Permission",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBaseStatusRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Status",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBaseAreaRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Area",mapIdCorrectlyIncrementingInteger++);
			RegExpPredicate containsBaseRiskRegExpPredicate = new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Risk",mapIdCorrectlyIncrementingInteger++);
			
			// All seven patterns share one transformer type. A name such as
			// com.lansadex.remote.prc.collaboration.calendar.XPFooType matches the Type pattern
			// here and also the calendar.XP prefix below. Which transformer handles it therefore
			// depends on how createConverterMap chooses among matching predicates, and moving
			// entries may change the outcome.
			temp.put(containsBaseTypeRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBaseAttributeRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBaseLevelRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBasePermissionRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBaseStatusRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBaseAreaRegExpPredicate,new CollabPluralEnumTransformer());
			temp.put(containsBaseRiskRegExpPredicate,new CollabPluralEnumTransformer());

                        // Each subpackage has an IXP and an XP prefix that never match the same
                        // name. For example, calendar.IXPFoo starts with calendar.IXP, and its
                        // character after the dot is I, so it fails calendar.XP.
                        temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",mapIdCorrectlyIncrementingInteger++),new CollabCalendarIXPTransformer());
                        temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.XP",mapIdCorrectlyIncrementingInteger++),new CollabCalendarXPTransformer());
                        
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",mapIdCorrectlyIncrementingInteger++),new CollabDiscussionIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.XP",mapIdCorrectlyIncrementingInteger++),new CollabDiscussionXPTransformer());
			
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",mapIdCorrectlyIncrementingInteger++),new CollabDocumentIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.document.XP",mapIdCorrectlyIncrementingInteger++),new CollabDocumentXPTransformer());
			
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",mapIdCorrectlyIncrementingInteger++),new CollabProjectIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.project.XP",mapIdCorrectlyIncrementingInteger++),new CollabProjectXPTransformer());
			
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",mapIdCorrectlyIncrementingInteger++),new CollabQueryIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.query.XP",mapIdCorrectlyIncrementingInteger++),new CollabQueryXPTransformer());
			
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",mapIdCorrectlyIncrementingInteger++),new CollabTasklistIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.XP",mapIdCorrectlyIncrementingInteger++),new CollabTasklistXPTransformer());
			
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",mapIdCorrectlyIncrementingInteger++),new CollabSecurityIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.security.XP",mapIdCorrectlyIncrementingInteger++),new CollabSecurityXPTransformer());
			
			// These package-level prefixes do not overlap the subpackage ones above, since
			// collaboration.calendar.XPFoo has calendar, not XP, after collaboration. They catch
			// types placed directly in the collaboration package.
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",mapIdCorrectlyIncrementingInteger++),new CollabIXPTransformer());
			temp.put(new StartsWithPredicate("com.lansadex.remote.prc.collaboration.XP",mapIdCorrectlyIncrementingInteger++),new CollabXPTransformer());

			// ConstantTransformer ignores its input and returns the same string every time. These
			// four exact names therefore map to fixed System types whatever host type is given.
			temp.put(new EqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime",mapIdCorrectlyIncrementingInteger++),new ConstantTransformer("System.DateTime"));
                        temp.put(new EqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",mapIdCorrectlyIncrementingInteger++),new ConstantTransformer("System.TimeZone"));
                        temp.put(new EqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",mapIdCorrectlyIncrementingInteger++),new ConstantTransformer("System.IO.Stream"));
                        temp.put(new EqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",mapIdCorrectlyIncrementingInteger++),new ConstantTransformer("System.IO.FileInfo"));
			
			// Null is passed as the second argument, as in the exception and native-to-XP maps.
			// Only the XP map passes a default transformer.
			this.nativeConverterMap = createConverterMap(temp,null);
		}
		return this.nativeConverterMap;
	}
	
	/**
	 * Does no work beyond the superclass, because every map is built lazily by its own lookup.
	 */
	public CollabTypeConverter() {
		super();
	}
	
	/**
	 * Maps the three Java names that have C# keyword forms to those keywords, without consulting
	 * any map. The argument must be non-null, since equals is called on it.
	 */
	public String getNativeDeclarationType(String xpDeclarationType) {
		if(xpDeclarationType.equals("boolean")) {
			return "bool";
		} else if (xpDeclarationType.equals("java.lang.Object")) {
			return "object";
		} else if(xpDeclarationType.equals("java.lang.String")) {
			return "string";
		} else {
			// Any other name, such as int or a collaboration type, passes through unchanged. For
			// non-null input this method therefore never returns null.
			return xpDeclarationType;
		}
	}
		
	/**
	 * Returns the .NET type name for an XP argument type, trying this class's table first. For
	 * XPDateTime the constant entry gives System.DateTime. For java.lang.String no pattern, prefix
	 * or exact entry matches, so the table yields null and the superclass answers.
	 */
	public String getNativeConversionType(String xpArgumentType,String xpHostType) {
		// The host type is optional. Null becomes an empty string so the key always holds a
		// non-null host type.
		if(xpHostType == null) {
			xpHostType = "";
		}
		NativeConversionBean key = new NativeConversionBean( xpArgumentType, xpHostType,this);
		// Builds the table on the first call; later calls reuse the cached map.
		this.nativeConverterMap = this.getNativeConverterMap();
		this.nativeConverterMap.put(key,key);//replace the key with a new one.
		// On an ordinary map this remove would return the bean itself and the String cast would fail.
		// The cast therefore requires the map from createConverterMap to return a String or null
		// for a bean key, so both the put above and this cast depend on that map's behaviour. Null
		// means no entry here gave a conversion, and the superclass rules are tried next.
		String result = (String)this.nativeConverterMap.remove(key);
		if(null == result) {
			result = super.getNativeConversionType(xpArgumentType, xpHostType); //do the xp versions		
		}
	    return result;						
	}
	
	/**
	 * Builds the table for turning an XP value into native code. Arrays come first, then IXP
	 * interfaces by prefix, then enum-like patterns, then exact openfoundation types with the
	 * QueryOrder pattern among them. Ids run 0 for arrays and 1 to 8 for the IXP prefixes, then 9
	 * to 15 for the patterns. After that come 16 XPTimeZone, 17 XPDateTime, 18 QueryOrder, 19
	 * XPInputStream and 20 XPFile.
	 */
	private Map getXPConverterMap() {
		if(null == this.xpConverterMap) {
			Map temp = new LinkedHashMap();// Maps predicates to their transformers, in insertion order
			// The counter restarts at 0 for this map, as it does in every map here, so ids are
			// unique only within one map.
			int mapIdCorrectlyIncrementingInteger =0;
			
			// The array predicate takes no name and is inserted first, with id 0.
			temp.put(new XPArrayPredicate(mapIdCorrectlyIncrementingInteger++),new XPArrayTransformer());
			
			
			// Each transformer gets the same Java prefix as its predicate, paired with a .NET
			// namespace; for example, collaboration.calendar.IXP goes with
			// Lansadex.Remote.PRC.Collaboration.Calendar. Keep the two prefix strings identical
			// when editing.
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.IXP", "Lansadex.Remote.PRC.Collaboration"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.calendar.IXP","Lansadex.Remote.PRC.Collaboration.Calendar"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.discussion.IXP","Lansadex.Remote.PRC.Collaboration.Discussion"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.document.IXP","Lansadex.Remote.PRC.Collaboration.Document"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.project.IXP","Lansadex.Remote.PRC.Collaboration.Project"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.query.IXP","Lansadex.Remote.PRC.Collaboration.Query"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.security.IXP","Lansadex.Remote.PRC.Collaboration.Security"));
			temp.put(new XPStartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",mapIdCorrectlyIncrementingInteger++),new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.collaboration.tasklist.IXP","Lansadex.Remote.PRC.Collaboration.Tasklist"));
          
		    // These are the same seven patterns as in the native type map, so a name treated as an
		    // enum there is treated as one here too. They are all created before any is inserted
		    // and take ids 9 to 15 in creation order.
		    XPRegExpPredicate containsBaseTypeRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Type",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBaseAttributeRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Attribute",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBaseLevelRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Level",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBasePermissionRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Permission",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBaseStatusRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Status",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBaseAreaRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Area",mapIdCorrectlyIncrementingInteger++);
		    XPRegExpPredicate containsBaseRiskRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Risk",mapIdCorrectlyIncrementingInteger++);
	            
		    // Each pattern gets its own XPNativeEnumTransformer built with the same
		    // .getNativeObject() text, so a change to that text has to be repeated on all seven
		    // lines.
		    temp.put(containsBaseTypeRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBaseAttributeRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBaseLevelRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBasePermissionRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBaseStatusRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBaseAreaRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));
		    temp.put(containsBaseRiskRegExpPredicate, new XPNativeEnumTransformer(".getNativeObject()"));

		    // These exact matches cover the openfoundation types that the native type map sends to
		    // System types. All four, including the two after the QueryOrder entry, use
		    // XPNativeTransformer with no arguments.
		    temp.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",mapIdCorrectlyIncrementingInteger++),new XPNativeTransformer());
		    temp.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime",mapIdCorrectlyIncrementingInteger++),new XPNativeTransformer());
		    // A name such as collaboration.query.XPFooQueryOrder matches this pattern but none of
		    // the seven enum patterns. Unlike them, it is paired with a concrete-class method
		    // transformer.
		    XPRegExpPredicate queryOrderRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*QueryOrder",mapIdCorrectlyIncrementingInteger++);

		    // The transformer is given the method text .CreateNativeQueryOrder. The native-to-XP
		    // table pairs the same pattern with .GetUnderlyingObject() for the opposite direction.
		    temp.put(queryOrderRegExpPredicate, new XPConcreteClassMethodTransformer(".CreateNativeQueryOrder"));
                    temp.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",mapIdCorrectlyIncrementingInteger++),new XPNativeTransformer());
                    temp.put(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",mapIdCorrectlyIncrementingInteger++),new XPNativeTransformer());
		    
			// This is the only one of the four maps built with a default transformer,
			// XPDefaultTransformer, instead of null.
			this.xpConverterMap = createConverterMap(temp,new XPDefaultTransformer());
		}
		return this.xpConverterMap;
	}

	
	/**
	 * Returns the conversion code that this class's XP table gives for the target, type and
	 * source. When the table yields null, the superclass's code is returned instead.
	 */
	public String getXPToNativeConversion(String target,String type,String source,String xpHostTypeCanBeNull, String xpHostMethodCanBeNull) {
		// Host type and method go into the key as given, null included. Unlike
		// getNativeConversionType, nothing here replaces null with an empty string.
		XPToNativeConversionBean key = new XPToNativeConversionBean( target,type,source,xpHostTypeCanBeNull,xpHostMethodCanBeNull,this);
		this.xpConverterMap = this.getXPConverterMap();
		this.xpConverterMap.put(key,key);//replace the key with a new one.
		// Same put-then-remove lookup as getNativeConversionType; a null result falls through to the
		// superclass.
		String result = (String)this.xpConverterMap.remove(key);
		if(null == result) {
			result = super.getXPToNativeConversion(target,type,source,xpHostTypeCanBeNull,xpHostMethodCanBeNull);		
		}
	    return result;				
	}

	/**
	 * Builds the exception table: one exact match for XPMultipleObjectException with id 0, then
	 * prefixes for the collaboration and openfoundation.util packages with ids 1 and 2.
	 */
	private Map getXPExceptionConverterMap() {
		if(null == this.xpExceptionConverterMap) {
			Map temp = new LinkedHashMap();// Maps predicates to their transformers, in insertion order
			
			// Numbering starts from 0 again here, independent of the other maps.
			int mapIdCorrectlyIncrementingInteger =0;
			
			// XPMultipleObjectException also starts with the collaboration prefix on the next
			// entry, so both predicates accept it. It is inserted first and has the lower id, but
			// which entry applies depends on how createConverterMap chooses among matches.
			temp.put(new EqualXPTypeXPExceptionPredicate("com.lansadex.remote.prc.collaboration.XPMultipleObjectException",mapIdCorrectlyIncrementingInteger++),new XPXPMultipleObjectExceptionTransformer());
			// This prefix has no trailing dot, so it covers every type in collaboration and in all
			// its subpackages, such as a collaboration.calendar exception.
			temp.put(new StartsWithXPExceptionPredicate("com.lansadex.remote.prc.collaboration",mapIdCorrectlyIncrementingInteger++),new XPNewExceptionTransformer(".GetMessage()"));
			// Exceptions from openfoundation.util get the same transformer type and the same
			// .GetMessage() text as collaboration ones.
			temp.put(new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util",mapIdCorrectlyIncrementingInteger++),new XPNewExceptionTransformer(".GetMessage()"));
			
			this.xpExceptionConverterMap = createConverterMap(temp,null);
			
			this.xpExceptionConverterMap= createConverterMap(temp,null);
		}
		return this.xpExceptionConverterMap;
	}
	
	
	/**
	 * Returns code that turns an XP exception into a native one. The text comes from this class's
	 * table when an entry gives a result, otherwise from the superclass.
	 */
	public String getXPToNativeExceptionConversion(String type,String argument,String xpHostTypeCanBeNull) {
		// The host type reaches the key unchanged, null included.
		XPToNativeExceptionConversionBean key = new XPToNativeExceptionConversionBean( type,argument,xpHostTypeCanBeNull,this);//create a new key
		this.xpExceptionConverterMap = this.getXPExceptionConverterMap();
		this.xpExceptionConverterMap.put(key,key);//replace the key with a new one.
		// Same put-then-remove lookup as getNativeConversionType; a null result falls through to the
		// superclass.
		String result = (String)this.xpExceptionConverterMap.remove(key);
		if(null == result) {
			result = super.getXPToNativeExceptionConversion(type,argument,xpHostTypeCanBeNull);		
		}
	    return result;				
	}
	

    /**
     * Builds the native-to-XP value table read by getNativeToXPConversion. Ids run 0 for arrays, 1
     * to 8 for the IXP prefixes, 9 to 15 for the enum patterns, 16 to 19 for the openfoundation
     * types and 20 for QueryOrder.
     */
    private Map getNativeToXPExceptionConverterMap() {
        if (null == this.nativeToXPConversionMap) {
            Map temp = new LinkedHashMap();// Maps predicates to their transformers, in insertion order
            int mapIdCorrectlyIncrementingInteger =0;
            
            // Native arrays are tested first, with the only predicate in this map that takes no
            // name.
            temp.put(new NativeXPArrayPredicate(mapIdCorrectlyIncrementingInteger++),new NativeArrayTransformer());
    		
            
			// All eight IXP prefixes share NullCheckedAssignmentTransformer, and as in the other
			// tables, the package-level collaboration.IXP prefix matches none of the subpackage
			// names. XP classes in these packages have no prefix entry here. Unless a pattern or
			// exact entry below matches them, they get null and go to the superclass.
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.calendar.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.discussion.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.tasklist.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.document.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.security.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.query.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());
			temp.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.collaboration.project.IXP",mapIdCorrectlyIncrementingInteger++),new NullCheckedAssignmentTransformer());

		
			// Created in one order and inserted in another. By id they are Area 9, Attribute 10,
			// Type 11, Level 12, Permission 13, Status 14 and Risk 15, but they are inserted as
			// Area, Risk, Status, Type, Attribute, Permission, Level. Anything that depends on
			// order sees different sequences depending on whether it follows ids or insertion.
			NativeRegExpPredicate containsBaseAreaRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Area",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBaseAttributeRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Attribute",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBaseTypeRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Type",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBaseLevelRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Level",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBasePermissionRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Permission",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBaseStatusRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Status",mapIdCorrectlyIncrementingInteger++);
			NativeRegExpPredicate containsBaseRiskRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*Risk",mapIdCorrectlyIncrementingInteger++);
			
			// Each enum pattern maps to a fresh NativeEnumTransformer with no arguments, matching
			// the seven patterns in the other two value tables.
			temp.put(containsBaseAreaRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBaseRiskRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBaseStatusRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBaseTypeRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBaseAttributeRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBasePermissionRegExpPredicate,new NativeEnumTransformer());
			temp.put(containsBaseLevelRegExpPredicate,new NativeEnumTransformer());
			
			
			
			
			// The two strings read as the text placed before and after the native expression, so a
			// native DateTime becomes the argument of the XPDateTime constructor.
			temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.util.XPDateTime",mapIdCorrectlyIncrementingInteger++),new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.util.XPDateTime(",")"));
            // XPTimeZone is rebuilt through the static GetTimeZone call from the native zone's
            // StandardName, not from the native object itself.
            temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.internationalization.XPTimeZone",mapIdCorrectlyIncrementingInteger++),new NativeSimpleAssignmentTransformer("com.lansadex.openfoundation.internationalization.XPTimeZone.GetTimeZone(",".StandardName)"));
            temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream",mapIdCorrectlyIncrementingInteger++),new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(",")"));
            // XPFile is built from the native object's FullName, which fits System.IO.FileInfo,
            // the type the native type map gives XPFile.
            temp.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPFile",mapIdCorrectlyIncrementingInteger++),new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPFile(",".FullName)"));
            
			
			
			// This QueryOrder pattern has the same shape as the XP map's, and it is created and
			// inserted last, with id 20.
			NativeRegExpPredicate containsBaseQueryOrderRegExpPredicate = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.collaboration\\..*\\.XP.*QueryOrder",mapIdCorrectlyIncrementingInteger++);
            // A casting assignment with .GetUnderlyingObject(), the reverse of the
            // .CreateNativeQueryOrder text used for XP-to-native.
            temp.put(containsBaseQueryOrderRegExpPredicate,new NativeCastingAssignmentTransformer(".GetUnderlyingObject()"));
            
            // The default is null, so a name that no entry matches gives null and
            // getNativeToXPConversion then asks the superclass.
            this.nativeToXPConversionMap=createConverterMap(temp,null);
        }
        return this.nativeToXPConversionMap;
    }
	
	
    /**
     * Returns code converting a native value back to XP for the given target, type and source.
     * This table is tried first and the superclass is used when it gives null.
     */
    public String getNativeToXPConversion(String target,String type,String source,String xpHostTypeCanBeNull) {
        // A null host type reaches the key unchanged, unlike in getNativeConversionType.
        NativeToXPConversionBean key = new NativeToXPConversionBean( target,type,source,xpHostTypeCanBeNull,this);
        this.nativeToXPConversionMap = this.getNativeToXPExceptionConverterMap();
        this.nativeToXPConversionMap.put(key,key);//replace the key with a new one.
        // Same put-then-remove lookup as getNativeConversionType; a null result falls through to the
        // superclass.
        String result = (String)this.nativeToXPConversionMap.remove(key);
        if(null == result) {
            result = super.getNativeToXPConversion(target,type,source,xpHostTypeCanBeNull);
        }
        return result;				
    }


}
