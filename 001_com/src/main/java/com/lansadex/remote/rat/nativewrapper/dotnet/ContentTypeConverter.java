/*
 * Supplies the content-package rules for generating .NET wrapper code: for an XP type name it
 * picks the C# type to declare and the native type to convert to, the expression that turns an XP
 * argument into a native one, the expression that turns a native value back into an XP one, and
 * the exception conversion. Each direction has an ordered table of predicate and transformer
 * pairs, built on first use, kept in a field and handed to createConverterMap from TypeConverter.
 * Every public conversion method packs its arguments and this converter into a bean, puts the bean
 * into the matching table and removes it again to read back a String. When that String is null,
 * the method defers to the same method on TypeConverter.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentDataEntryTemplateIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentDataEntryTemplateXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentFolderIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentFolderXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentItemIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentItemXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentPluralEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentPresentationTemplateIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentPresentationTemplateXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentPropertyIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentPropertyXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentSecurityIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentSecurityXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentSelectionListIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentSelectionListXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativeconversion.content.ContentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPBaseTypeArrayToDerivedTypeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPBaseTypeToDerivedTypeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPDefaultTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.dotnet.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.RegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPBaseTypeToDerivedTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPRegExpPredicate;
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
 * Adds content-specific table entries on top of TypeConverter, and falls back to it whenever no
 * entry produces a result.
 */
public class ContentTypeConverter extends TypeConverter
{
	static Logger logger = Logger.getLogger(ContentTypeConverter.class);
	
	/**
	 * Built once by getNativeConverterMap, then reused by getNativeConversionType on every later
	 * call.
	 */
	private Map nativeConverterMap;
	
	/**
	 * Eleven concrete property interface names. Both property transformers in the XP table get
	 * this list so that they can move from the base property type to a derived one.
	 */
	private static final String PROPERTY_TYPES[] = new String[] {
		"com.lansadex.remote.prc.content.property.IXPTextLineProperty", 
		"com.lansadex.remote.prc.content.property.IXPBooleanProperty",
		"com.lansadex.remote.prc.content.property.IXPIntegerProperty",
		"com.lansadex.remote.prc.content.property.IXPDoubleProperty",
		"com.lansadex.remote.prc.content.property.IXPDateProperty",
		"com.lansadex.remote.prc.content.property.IXPFileProperty",
		"com.lansadex.remote.prc.content.property.IXPImageProperty",
		"com.lansadex.remote.prc.content.property.IXPItemReferenceProperty",
		"com.lansadex.remote.prc.content.property.IXPItemCollectionProperty",
		"com.lansadex.remote.prc.content.property.IXPTextBlockProperty",
		"com.lansadex.remote.prc.content.property.IXPSelectionListProperty"
	};
	
	
	/**
	 * Table for XP-to-native argument conversion. It is the only table created with a non-null
	 * default transformer.
	 */
	private Map xpConverterMap;
	
	/**
	 * Table for exception conversion. It holds two package-prefix entries.
	 */
	private Map xpExceptionConverterMap;
	
	/**
	 * Table for native-to-XP conversion. It is filled by getNativeToXPExceptionConverterMap
	 * despite that method's name.
	 */
	private Map nativeToXPConversionMap;
	
	/**
	 * The IXP and XP prefixes of one subpackage never overlap, since the letter after the dot
	 * differs, and content.IXP cannot match a subpackage name, because a subpackage name has its
	 * own segment before IXP. Among the prefix entries, order therefore only matters relative to
	 * the enum pattern.
	 */
	private Map getNativeConverterMap() {
		if (null == nativeConverterMap) {
			//linked hash so that order is maintained
			LinkedHashMap linkedMap = new LinkedHashMap();
			
			//first one has index of zero as it is the first in the linked hash
			int index = 0;
			// The enum pattern needs a subpackage followed by a segment starting with ".XP". A
			// name such as com.lansadex.remote.prc.content.folder.XP<Name>Type matches it, and so
			// does the folder.XP prefix below. That is why this entry is inserted first and takes
			// index 0. Names starting with IXP never match it, because ".XP" must follow the dot
			// directly.
			RegExpPredicate enumRegExpPredicate = 
				new RegExpPredicate("com\\.lansadex\\.remote\\.prc\\.content\\..*\\.XP.*Type", index++);
			linkedMap.put(
				enumRegExpPredicate,
				new ContentPluralEnumTransformer());
			
			// Each subpackage gets one entry for its IXP interfaces and one for its XP classes,
			// each with its own transformer.
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.IXP",
					index++),
				new ContentDataEntryTemplateIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.XP",
					index++),
				new ContentDataEntryTemplateXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.IXP",
					index++),
				new ContentFolderIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.XP", 
					index++),
				new ContentFolderXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.item.IXP", 
					index++),
				new ContentItemIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.item.XP", 
					index++),
				new ContentItemXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.IXP", 
					index++),
				new ContentPresentationTemplateIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.XP", 
					index++),
				new ContentPresentationTemplateXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.property.IXP", 
					index++),
				new ContentPropertyIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.property.XP", 
					index++),
				new ContentPropertyXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.security.IXP", 
					index++),
				new ContentSecurityIXPTransformer());

			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.security.XP",
					index++),
				new ContentSecurityXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.IXP",
					index++),
				new ContentSelectionListIXPTransformer());

			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.XP",
					index++),
				new ContentSelectionListXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.IXP", 
					index++),
				new ContentIXPTransformer());
			
			linkedMap.put(
				new StartsWithPredicate(
					"com.lansadex.remote.prc.content.XP", 
					index++),
					new ContentXPTransformer());
			
			// For the XPDateTime type the result is the fixed string System.DateTime, because the
			// commons-collections ConstantTransformer returns its constant whatever input it gets.
			linkedMap.put(
				new EqualXPTypePredicate(
					"com.lansadex.openfoundation.util.XPDateTime",
					index++),
				new ConstantTransformer("System.DateTime"));
			
			linkedMap.put(
					new EqualXPTypePredicate(
						"com.lansadex.openfoundation.io.XPInputStream",
						index++),
					new ConstantTransformer("System.IO.Stream"));
				
			// Passing null as the default leaves unmatched types without a table result, so
			// getNativeConversionType falls back to the base class.
			nativeConverterMap = createConverterMap(linkedMap, null);
		}
		
		return nativeConverterMap;
	}
	
	/**
	 * Maps four XP names to C# declaration names (boolean to bool, Object to object, String to
	 * string, String[] to System.String[]). Every other name comes back unchanged, so an input
	 * such as java.lang.Integer is returned as it was given. A null argument throws
	 * NullPointerException at the first equals call.
	 */
	public String getNativeDeclarationType(String xpArgType) {
		if (xpArgType.equals("boolean")) {
			return "bool";
		}
		else if (xpArgType.equals("java.lang.Object")) {
			return "object";
		}
		else if (xpArgType.equals("java.lang.String")) {
			return "string";
		}
		else if (xpArgType.equals("java.lang.String[]")) {
			return "System.String[]";
		}
		
		return xpArgType;
	}

	/**
	 * Returns the native type name for an inbound XP type, using the content table first and the
	 * base converter second.
	 */
	public String getNativeConversionType(
		String xpInBoundType,
		String xpHostType) {
		
		String nativeType = null;
		// A null host type becomes the empty string, so the bean and the base-class fallback never
		// receive null for it.
		if (xpHostType == null) {
			xpHostType = "";
		}

		NativeConversionBean bean = new NativeConversionBean(xpInBoundType, xpHostType, this);

		//look up the conversion for the bean; null falls back to the base converter
		nativeConverterMap = this.getNativeConverterMap();
		// The result is read back with remove on the same bean and cast to String. A non-String value
		// here fails with ClassCastException.
		nativeConverterMap.put(bean, bean);
		nativeType = (String)nativeConverterMap.remove(bean);

		// If the table gives null, no content entry applied, and the inherited mapping decides the
		// result.
		if(null == nativeType) {
			nativeType = super.getNativeConversionType(xpInBoundType, xpHostType);
		}
		
		return nativeType;
	}
	
	/**
	 * Built once and cached in xpConverterMap. Unlike the other tables, it is given
	 * XPDefaultTransformer as its default, so types that match no predicate are still handed to a
	 * transformer.
	 */
	private Map getXPConverterMap() {
		if (null == this.xpConverterMap) {
			LinkedHashMap linkedMap = new LinkedHashMap();
	
			int index = 0;
		
			// The same enum pattern as in the native table, placed first at index 0. Enum
			// arguments are converted by appending .getNativeObject() through
			// XPNativeEnumTransformer.
			XPRegExpPredicate enumRegExpPredicate = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.content\\..*\\.XP.*Type", index++);
		
			linkedMap.put(
				enumRegExpPredicate,
				new XPNativeEnumTransformer(".getNativeObject()"));
			
			// Base property arrays qualify here with the flag set to true and the method name
			// getAllProperties. The single-value entry below uses false and getProperty. Both
			// receive PROPERTY_TYPES.
			linkedMap.put(
				new XPBaseTypeToDerivedTypePredicate(
					"com.lansadex.remote.prc.content.property.IXPBaseProperty[]", 
					true, 
					"getAllProperties",
					index++),
				new XPBaseTypeArrayToDerivedTypeArrayTransformer(PROPERTY_TYPES));
			
			linkedMap.put(
				new XPBaseTypeToDerivedTypePredicate(
					"com.lansadex.remote.prc.content.property.IXPBaseProperty", 
					false,
					"getProperty",
					index++),
				new XPBaseTypeToDerivedTypeTransformer(PROPERTY_TYPES));
			
			// The generic array entry comes at index 3, after the two property entries, so a base
			// property array meets the array-specific property rule before this one.
			linkedMap.put(
				new XPArrayPredicate(
					index++),
				new XPArrayTransformer());
			
			// Each IXP prefix is paired with the .NET namespace of the same package, for example
			// com.lansadex.remote.prc.content.folder.IXP with Lansadex.Remote.PRC.Content.Folder.
			// Only IXP prefixes are listed in this map.
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.IXP", 
					"Lansadex.Remote.PRC.Content"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.dataentrytemplate.IXP", 
					"Lansadex.Remote.PRC.Content.DataEntryTemplate"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.folder.IXP",
					"Lansadex.Remote.PRC.Content.Folder"));
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.item.IXP",
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.item.IXP", 
					"Lansadex.Remote.PRC.Content.Item"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.presentationtemplate.IXP", 
					"Lansadex.Remote.PRC.Content.PresentationTemplate"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.property.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.property.IXP", 
					"Lansadex.Remote.PRC.Content.Property"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.IXP", 
					index++),
				new XPNullCheckWrapperTransformer(
					"com.lansadex.remote.prc.content.selectionlist.IXP", 
					"Lansadex.Remote.PRC.Content.SelectionList"));
			
			linkedMap.put(
				new XPStartsWithPredicate(
					"com.lansadex.remote.prc.content.security.IXP", 
					index++),
					new XPNullCheckWrapperTransformer(
						"com.lansadex.remote.prc.content.security.IXP", 
						"Lansadex.Remote.PRC.Content.Security"));
			
			// XPDateTime and XPInputStream are both handled by XPNativeTransformer, matching the
			// System.DateTime and System.IO.Stream types chosen for them in the native table.
			linkedMap.put(
				new XPEqualXPTypePredicate(
					"com.lansadex.openfoundation.util.XPDateTime", 
					index++),
				new XPNativeTransformer());
			
			linkedMap.put(
					new XPEqualXPTypePredicate(
						"com.lansadex.openfoundation.io.XPInputStream", 
						index++),
					new XPNativeTransformer());
			
			// Creates the table from the ordered entries plus the XPDefaultTransformer fallback,
			// and caches it so later calls skip this construction.
			this.xpConverterMap = createConverterMap(linkedMap, new XPDefaultTransformer());
		}
		
		return this.xpConverterMap;
	}
	
	/**
	 * Builds the expression that converts an XP argument to its native form. It goes through the
	 * same put-then-remove lookup as getNativeConversionType.
	 */
	public String getXPToNativeConversion(
		String nativeType,
		String xpArgumentType,
		String argumentName,
		String xpHostType,
		String xpHostClass) {
		
		String xpType = null;

		// The bean carries every argument together with this converter, so predicates and
		// transformers can read the call's context and call back into this converter.
		XPToNativeConversionBean bean = new XPToNativeConversionBean(
			nativeType,
			xpArgumentType,
			argumentName,
			xpHostType,
			xpHostClass,
			this);

		//look up the conversion for the bean; null falls back to the base converter
		xpConverterMap = this.getXPConverterMap();
		xpConverterMap.put(bean, bean);
		// The cast assumes the table returns a String. Any other value would throw
		// ClassCastException here.
		xpType = (String)xpConverterMap.remove(bean);

		// A null result sends the same five arguments unchanged to the inherited implementation.
		if(null == xpType) {
			xpType = super.getXPToNativeConversion(nativeType, xpArgumentType, argumentName, xpHostType, xpHostClass);
		}
		
		return xpType;
		
	}
	
	/**
	 * Two entries, both built with XPNewExceptionTransformer and the .GetMessage() suffix. Null as
	 * the default means unmatched exceptions get no result from the table.
	 */
	private Map getXPExceptionConverterMap() {
		if (null == this.xpExceptionConverterMap) {
			LinkedHashMap linkedMap = new LinkedHashMap();
			int index = 0;
			
			// The prefix ends at the package name with no trailing dot, so by its prefix text it
			// also covers every content subpackage and any package name that merely starts the
			// same way.
			linkedMap.put(
				new StartsWithXPExceptionPredicate("com.lansadex.remote.prc.content", index++),
				new XPNewExceptionTransformer(".GetMessage()"));
			
			linkedMap.put(
				new StartsWithXPExceptionPredicate("com.lansadex.openfoundation.util", index++),
				new XPNewExceptionTransformer(".GetMessage()"));
			
			this.xpExceptionConverterMap = createConverterMap(linkedMap, null);
		}
	
		return xpExceptionConverterMap;
	}
	
	/**
	 * Gives the native conversion for an exception type on an XP host. Exceptions outside the two
	 * listed package prefixes fall through to TypeConverter.
	 */
	public String getXPToNativeExceptionConversion(String xpHostType, String xparg, String xpHostClass ) {
		
		String nativeType = null;
		XPToNativeExceptionConversionBean bean = new XPToNativeExceptionConversionBean(xpHostType, xparg, xpHostClass, this);

		//look up the conversion for the bean; null falls back to the base converter
		xpExceptionConverterMap = this.getXPExceptionConverterMap();
		xpExceptionConverterMap.put(bean, bean);
		// As in the other lookups, putting the bean and then removing it is how the table's String
		// result is read back.
		nativeType = (String)xpExceptionConverterMap.remove(bean);

		if(null == nativeType) {
			nativeType = super.getXPToNativeExceptionConversion(xpHostType, xparg, xpHostClass);
		}
		
		return nativeType;
	}
	
	
	/**
	 * Builds the native-to-XP table used by getNativeToXPConversion. Like the XP table, it has one
	 * prefix entry per IXP package and no entries for XP class prefixes.
	 */
	private Map getNativeToXPExceptionConverterMap() {
		if (null == this.nativeToXPConversionMap) {
			LinkedHashMap linkedMap = new LinkedHashMap();
	
			int index = 0;
			
			//handles all enums 
			NativeRegExpPredicate enumRegExpPredicate = 
				new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.content\\..*\\.XP.*Type", index++);

			linkedMap.put(
					enumRegExpPredicate, 
					new NativeEnumTransformer());
			
			// Array types are checked at index 1, after enums and before any IXP prefix, so an
			// array of IXP types reaches this entry first.
			linkedMap.put(
					new NativeXPArrayPredicate(
						index++),
					new NativeArrayTransformer());

			// Every IXP package maps to a new NullCheckedAssignmentTransformer. That transformer
			// only receives the bean, so all IXP packages share the same conversion logic.
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.IXP",
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.IXP",
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.IXP",
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.item.IXP",
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.IXP", 
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.property.IXP",
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.IXP", 
					index++),
				new NullCheckedAssignmentTransformer());
			
			linkedMap.put(
				new NativeStartsWithPredicate(
					"com.lansadex.remote.prc.content.security.IXP", 
					index++),
				new NullCheckedAssignmentTransformer());
			
			// The two strings are the opening and closing parts of an XPDateTime constructor call.
			// The XPInputStream entry below follows the same pattern.
			linkedMap.put(
				new NativeEqualXPTypePredicate(
					"com.lansadex.openfoundation.util.XPDateTime", 
					index++),
				new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.util.XPDateTime(", ")"));
			
			linkedMap.put(
					new NativeEqualXPTypePredicate(
						"com.lansadex.openfoundation.io.XPInputStream", 
						index++),
					new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(", ")"));
			
			// The String array entry receives only an empty string, not a constructor prefix and
			// suffix like the two entries above.
			linkedMap.put(
					new NativeEqualXPTypePredicate(
						"java.lang.String[]", 
						index++),
					new NativeSimpleAssignmentTransformer(""));
			
			// Null as the default means a type with no matching entry gives null, and
			// getNativeToXPConversion then uses the base class.
			this.nativeToXPConversionMap = createConverterMap(linkedMap, null);
		}
	
		return nativeToXPConversionMap;
	}
	
	
	
	/**
	 * Builds the expression that converts a native value named by toConvert into the XP type. A
	 * null nativeArugmentType throws NullPointerException at the equals check.
	 */
	public String getNativeToXPConversion(
			String xpType,
			String nativeArugmentType,
			String toConvert,
			String xpHostClass) {
		
			String csType = null;
			
			// Rewrites the Java String array name to its .NET form before the bean is built,
			// mirroring getNativeDeclarationType. Both the table and the base-class fallback
			// therefore see System.String[].
			if (nativeArugmentType.equals("java.lang.String[]")) {
				nativeArugmentType = "System.String[]";
			}

			// The bean holds the possibly rewritten argument type, so predicates never see the
			// java.lang.String[] name in that field.
			NativeToXPConversionBean bean = new NativeToXPConversionBean(xpType, nativeArugmentType, toConvert, xpHostClass, this);

			//look up the conversion for the bean; null falls back to the base converter
			nativeToXPConversionMap = this.getNativeToXPExceptionConverterMap();
			// The bean is put and then read back with remove. A null result falls through to the base
			// class.
			nativeToXPConversionMap.put(bean, bean);
			csType = (String)nativeToXPConversionMap.remove(bean);

			if(null == csType) {
				csType = super.getNativeToXPConversion(xpType, nativeArugmentType, toConvert, xpHostClass);
			}
			
			return csType;
		}

}
