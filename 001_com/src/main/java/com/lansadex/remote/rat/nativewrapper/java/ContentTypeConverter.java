/*
 * Turns XP type names from the content packages into generated Java wrapper code: native type
 * names, XP-to-native and native-to-XP conversion statements, and exception rethrow statements.
 * Each public method wraps its arguments in a bean that also carries this converter, stores it in
 * a lazily built map whose value transformer picks a conversion by testing predicates against the
 * bean, and reads the transformed value back by removing the same key. A null result hands the
 * call to the TypeConverter base class with the same arguments. Each table is built on its first
 * lookup and kept for the life of the converter.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentDataEntryTemplateIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentDataEntryTemplateXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentFolderIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentFolderXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentItemIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentItemXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentPresentationTemplateIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentPresentationTemplateXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentPropertyIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentPropertyXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentSecurityIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentSecurityXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentSelectionListIXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentSelectionListXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativeconversion.content.ContentXPTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeCastingAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NativeSimpleAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.nativetoxpconversion.NullCheckedAssignmentTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPBaseTypeArrayToDerivedTypeArrayTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPBaseTypeToDerivedTypeTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNativeEnumTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNativeTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpconversion.XPNullCheckWrapperTransformer;
import com.lansadex.remote.rat.nativewrapper.java.transformers.xpexceptionconversion.XPNewExceptionTransformer;
import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.EqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativeconversion.StartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion.NativeXPArrayPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPBaseTypeToDerivedTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPEqualXPTypePredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPRegExpPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpconversion.XPStartsWithPredicate;
import com.lansadex.remote.rat.nativewrapper.predicates.xpexceptionconversion.StartsWithXPExceptionPredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeConversionBean;
import com.lansadex.remote.rat.nativewrapper.util.XPToNativeExceptionConversionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.ConstantTransformer;
import org.apache.commons.collections.functors.SwitchTransformer;
import org.apache.commons.collections.map.TransformedMap;
import org.apache.log4j.Logger;

/**
 * Type converter for the content (com.lansadex.remote.prc.content) XP types
 * of the Java native wrapper. Types not handled here are passed on to
 * {@link TypeConverter}.
 */
public class ContentTypeConverter extends TypeConverter {
	/**
	 * Shared by all instances; getNativeConversionType logs the requested type at debug level and
	 * its result at info level, and getXPToNativeExceptionConversion logs its result at info
	 * level.
	 */
	static Logger logger = Logger.getLogger(ContentTypeConverter.class);

	/**
	 * Built once by getNativeConverterMap and reused; it holds no entries between calls, because
	 * each lookup removes the entry it has just added.
	 */
	private Map nativeConverterMap;

	public ContentTypeConverter() {
	}
	
	
	private Map getNativeConverterMap() {
		if (null == this.nativeConverterMap) {
			// A LinkedHashMap keeps the pairs in the order written below, and each predicate gets
			// the running index i, from 0 for the dataentrytemplate IXP entry to 16 for the
			// XPInputStream entry.
			LinkedHashMap tempMap = new LinkedHashMap();
			int i=0;

			// Interfaces (IXP) and classes (XP) of a subpackage get different transformers;
			// neither prefix text is a prefix of the other, for example "dataentrytemplate.IXP"
			// and "dataentrytemplate.XP", so each needs its own entry.
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.IXP", i++),		new ContentDataEntryTemplateIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.dataentrytemplate.XP", i++),		new ContentDataEntryTemplateXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.IXP", i++),					new ContentFolderIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.folder.XP", i++),					new ContentFolderXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.item.IXP", i++),					new ContentItemIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.item.XP", i++),					new ContentItemXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.IXP", i++),	new ContentPresentationTemplateIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.presentationtemplate.XP", i++),	new ContentPresentationTemplateXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.property.IXP", i++),				new ContentPropertyIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.property.XP", i++),				new ContentPropertyXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.security.IXP", i++),				new ContentSecurityIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.security.XP", i++),				new ContentSecurityXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.IXP", i++),			new ContentSelectionListIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.selectionlist.XP", i++),			new ContentSelectionListXPTransformer());
			// The top-level prefixes end right after "content", so their text does not cover
			// subpackage types such as "content.folder.IXPFolder"; they still come after the
			// subpackage entries in insertion order.
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.IXP", i++),						new ContentIXPTransformer());
			tempMap.put(new StartsWithPredicate(
					"com.lansadex.remote.prc.content.XP", i++),							new ContentXPTransformer());
			// An exact-type entry rather than a prefix; the ConstantTransformer returns
			// "java.io.InputStream" whatever bean it is given.
			tempMap.put(new EqualXPTypePredicate(
					"com.lansadex.openfoundation.io.XPInputStream", i++),				new ConstantTransformer ("java.io.InputStream"));

			// createConverterMap is inherited; it receives the ordered pairs and no default
			// transformer.
			this.nativeConverterMap = createConverterMap(tempMap, null);

		}

		return this.nativeConverterMap;

	}

	/**
	 * Converts an XP type to the name of the corresponding native type.
	 */
	public String getNativeConversionType(String xpType, String hostType) {


		logger.debug(new StringBuffer().append("xpType is ").append(xpType).toString());

		// A null host type becomes the empty string, so the bean is built without a null host type
		// and the same empty string goes to the base class on fallback.
		if (hostType == null) {
			hostType = "";
		} 

		
		// The bean carries this converter, so a transformer can call back into it, as
		// XPNewProxyExceptionTransformer does through its bean's getConverter().
		NativeConversionBean nativeParams = new NativeConversionBean(xpType, hostType, this);


		// the map transforms the stored value, so the lookup yields the conversion
		this.nativeConverterMap = getNativeConverterMap();
		// The map transforms values on put, so storing the bean under itself makes the remove below
		// return the transformer's output. A result that is not a String would fail the cast.
		this.nativeConverterMap.put(nativeParams, nativeParams);

		// remove both returns the stored conversion and takes the entry out again, so the map does
		// not grow from call to call.
		String conversion = (String) this.nativeConverterMap.remove(nativeParams);

		// For remaining types, fall back to the base TypeConverter
		if (null == conversion) {
			conversion = super.getNativeConversionType(xpType, hostType);
		}

		logger.info(new StringBuffer().append("conversion is ").append(conversion).toString());

		return conversion;

	}

	
	/**
	 * Builds a map whose stored values are transformed by a SwitchTransformer
	 * that tries the predicates in list order.
	 * @param predicateTransformerPairList list of {@link PredicateTransformerPair} objects
	 * @param defaultTransformer transformer used when no predicate matches
	 * @return the transforming map
	 */
	public static Map createConverterMapWithoutBugs(List predicateTransformerPairList, Transformer defaultTransformer) {
      // Copies the pairs into two parallel arrays of the list's size, so predicates[k] and
      // transformers[k] always come from the same pair k; an empty list gives two empty arrays.
      Predicate	[] predicates = new Predicate[predicateTransformerPairList.size()];
      Transformer [] transformers = new Transformer[predicateTransformerPairList.size()];
	  int index = 0;
	  
	  Iterator iter = predicateTransformerPairList.iterator();
	  while (iter.hasNext()) {
		  
       PredicateTransformerPair predTransformerPair = (PredicateTransformerPair) iter.next();
       predicates[index] = predTransformerPair.getPredicate();
       transformers[index] = predTransformerPair.getTransformer();
       index++;
     }
	    

	 // SwitchTransformer tests the predicates in array order and applies the transformer of the
	 // first one that matches, so list order decides between overlapping predicates; with no match
	 // it falls to the default transformer.
	 SwitchTransformer switchTransformer = new SwitchTransformer(predicates, transformers, defaultTransformer);
     // The key transformer is null, so keys are stored as given and only values pass through the
     // switch; the backing HashMap is created here and reachable only through the returned map.
     return TransformedMap.decorate(new HashMap(), null, switchTransformer);

	}

	/**
	 * Assigned by getXPConverterMap after the map is fully built; being volatile, a thread that
	 * reads the assigned field also sees the completed map.
	 */
	private volatile Map xpConverterMap;

	/**
	 * The eleven concrete property interfaces; the same array goes to both base-property
	 * transformers, the array case and the single-value case.
	 */
	private static final String[] PROPERTY_TYPES = {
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
			"com.lansadex.remote.prc.content.property.IXPSelectionListProperty" };

	/**
	 * Builds the XP-to-native table on first use as a list of pairs and passes it to
	 * createConverterMapWithoutBugs, so the pairs are tested in exactly this list order.
	 */
	private Map getXPConverterMap() {
		if (null == this.xpConverterMap) {
			int i=0;
			List pairList = new ArrayList();
			
			// The pattern needs a subpackage between "content." and ".XP". A type like
			// "com.lansadex.remote.prc.content.folder.XPSortType" qualifies;
			// "com.lansadex.remote.prc.content.XPSortType" does not.
			XPRegExpPredicate typeRegex = new XPRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.content\\..*\\.XP.*Type", i++);
			// Matching types are handled by XPNativeEnumTransformer with the text
			// ".getNativeObject()". The pattern needs a dot directly before "XP", so interface
			// names such as "content.folder.IXPSortType" do not match it.
			pairList.add(new PredicateTransformerPair(typeRegex, new XPNativeEnumTransformer(".getNativeObject()")));
			// The two base-property pairs sit ahead of the "content.property.IXP" prefix pair,
			// whose text is also a prefix of "content.property.IXPBaseProperty"; since the first
			// matching predicate wins, moving them below it would let the generic entry take those
			// values if its predicate accepts them. The array form is given true and
			// "getAllProperties", the single form false and "getProperty".
			pairList.add(new PredicateTransformerPair(
										new XPBaseTypeToDerivedTypePredicate("com.lansadex.remote.prc.content.property.IXPBaseProperty[]", true, "getAllProperties", i++), 
										new XPBaseTypeArrayToDerivedTypeArrayTransformer(PROPERTY_TYPES)));
			pairList.add(new PredicateTransformerPair(
										new XPBaseTypeToDerivedTypePredicate("com.lansadex.remote.prc.content.property.IXPBaseProperty", false, "getProperty", i++), 
										new XPBaseTypeToDerivedTypeTransformer(PROPERTY_TYPES)));
			// Each XP interface prefix is paired with a wrapper transformer that receives both the
			// prefix and the package it belongs to; the top-level content package comes first
			// here, unlike in the native-type table.
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.IXP", i++),		new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.IXP", "com.lansadex.remote.prc.content")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.dataentrytemplate.IXP", i++),		new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.dataentrytemplate.IXP", "com.lansadex.remote.prc.content.dataentrytemplate")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.folder.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.folder.IXP", "com.lansadex.remote.prc.content.folder")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.item.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.item.IXP", "com.lansadex.remote.prc.content.item")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.presentationtemplate.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.presentationtemplate.IXP", "com.lansadex.remote.prc.content.presentationtemplate")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.property.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.property.IXP", "com.lansadex.remote.prc.content.property")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.security.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.security.IXP", "com.lansadex.remote.prc.content.security")));
			pairList.add(new PredicateTransformerPair(new XPStartsWithPredicate("com.lansadex.remote.prc.content.selectionlist.IXP", i++),	new XPNullCheckWrapperTransformer("com.lansadex.remote.prc.content.selectionlist.IXP", "com.lansadex.remote.prc.content.selectionlist")));
			// An exact-type entry for the stream type, tested last, after every prefix pair.
			pairList.add(new PredicateTransformerPair(new XPEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", i++),		new XPNativeTransformer()));
             
			this.xpConverterMap = createConverterMapWithoutBugs(pairList, null);
		}

		return this.xpConverterMap;
	}

	/**
	 * Returns the code converting an XP value to its native form.
     * @param resultVariableName - Result variable
     * @param xpType - XP type of the value
     * @param xpArgName - Name of the XP argument
     * @param hostType - Host type
     * @param hostMethod - Host method
     */
	public String getXPToNativeConversion(String resultVariableName, String xpType, String xpArgName,
        String hostType, String hostMethod) {

		// The bean holds every argument plus this converter, and the transformers read the values
		// they need from it.
		XPToNativeConversionBean xpParams = new XPToNativeConversionBean(
				resultVariableName, xpType, xpArgName, hostType, hostMethod,
				this);

		String conversion = null;

		this.xpConverterMap = getXPConverterMap();
		// The same put-then-remove pattern: the stored value is the generated code, read back on the
		// next line.
		synchronized (this) {
			// Holding the lock on this across put and remove keeps another call on this converter
			// from changing the shared map between the two steps, so each call reads back the
			// value it stored itself.
			this.xpConverterMap.put(xpParams, xpParams);
			conversion = (String) this.xpConverterMap.remove(xpParams);
		}

		// Null means no pair produced code for this type, and the base class handles it with the
		// unchanged arguments.
		if (null == conversion) {
			conversion = super.getXPToNativeConversion(resultVariableName,
					xpType, xpArgName, hostType, hostMethod);
		}

		return conversion;

	}

	/**
	 * The exception rethrow table, built once by getXPExceptionConverterMap; like the other tables
	 * it is left empty after each lookup's remove.
	 */
	private Map xpExceptionConverterMap;
	
	private Map getXPExceptionConverterMap() {
		if (null == this.xpExceptionConverterMap) {
			LinkedHashMap tempMap = new LinkedHashMap();
			int i=0;

			// Exceptions from the content packages and from com.lansadex.openfoundation.util get
			// the same transformer with ".GetMessage()" as its argument; the two entries differ
			// only in prefix and index.
			tempMap.put(new StartsWithXPExceptionPredicate(
					"com.lansadex.remote.prc.content", i++), new XPNewExceptionTransformer(".GetMessage()"));
			tempMap.put(new StartsWithXPExceptionPredicate(
					"com.lansadex.openfoundation.util", i++), new XPNewExceptionTransformer(".GetMessage()"));


			this.xpExceptionConverterMap = createConverterMap(tempMap, null);
		}
		return this.xpExceptionConverterMap;		
	}
	
	/**
	 * Builds the code that rethrows the XP exception held in argName; only the two package
	 * prefixes in the table are handled here, and a null result sends every other type to the base
	 * class.
	 */
	public String getXPToNativeExceptionConversion(String xpType, String argName, String hostType) {

		XPToNativeExceptionConversionBean bean = 
					new XPToNativeExceptionConversionBean(xpType, argName, hostType, this);

		
		this.xpExceptionConverterMap = getXPExceptionConverterMap();
		

		// Put-then-remove again: the transformed value stored under the bean is the generated throw
		// code.
		this.xpExceptionConverterMap.put(bean, bean);

		// The removed value is the transformer's output for the bean, which is the generated throw
		// statement or null.
		String conversion = (String) this.xpExceptionConverterMap.remove(bean);
		
		if (null == conversion) {
			conversion = super.getXPToNativeExceptionConversion(xpType, argName, hostType);
		}

		logger.info(new StringBuffer().append("Content exception conversion is ")
				.append(conversion).toString());
		
		return conversion;
	}
	
	
	/**
	 * Built once by getNativeToXPExceptionConverterMap and used only by getNativeToXPConversion.
	 */
	private Map nativeToXPConversionMap;

	private Map getNativeToXPExceptionConverterMap() {
		if (null == this.nativeToXPConversionMap) {
			LinkedHashMap tempMap = new LinkedHashMap();
			int i=0;
			// The same enum-like type pattern as the XP-to-native table, placed first in insertion
			// order; matching types get a casting assignment built with ".getUnderlyingObject()".
			NativeRegExpPredicate typeRegex = new NativeRegExpPredicate("com\\.lansadex\\.remote\\.prc\\.content\\..*\\.XP.*Type", i++);
			tempMap.put(typeRegex, new NativeCastingAssignmentTransformer(".getUnderlyingObject()"));
			// The array predicate takes no type text, only an index, and sits before the
			// per-package IXP prefixes in insertion order.
			tempMap.put(new NativeXPArrayPredicate(i++),																		new NativeArrayTransformer());
			// Every content IXP prefix, top-level package included, gets its own
			// NullCheckedAssignmentTransformer; the eight entries differ only in prefix and index.
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.IXP", i++),  							new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.folder.IXP", i++),  						new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.dataentrytemplate.IXP", i++),			new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.item.IXP", i++),  						new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.presentationtemplate.IXP", i++), 		new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.property.IXP", i++),  					new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.security.IXP", i++),  					new NullCheckedAssignmentTransformer());
			tempMap.put(new NativeStartsWithPredicate("com.lansadex.remote.prc.content.selectionlist.IXP", i++),				new NullCheckedAssignmentTransformer());
			// The stream type gets a simple assignment given two texts: the opening "new
			// com.lansadex.openfoundation.io.XPInputStream(" and the closing parenthesis.
			tempMap.put(new NativeEqualXPTypePredicate("com.lansadex.openfoundation.io.XPInputStream", i++),	new NativeSimpleAssignmentTransformer("new com.lansadex.openfoundation.io.XPInputStream(", ")"	));			

			this.nativeToXPConversionMap = createConverterMap(tempMap,null);
		}
		
		return this.nativeToXPConversionMap;
	}
	
	/**
	 * Builds native-to-XP conversion code from the result variable, XP type, argument name and
	 * host type, using the same put-then-remove lookup without a lock and falling back to the base
	 * class on a null result.
	 */
	public String getNativeToXPConversion(String resultVariableName,
            String xpType, String argName, String hostType) {

		NativeToXPConversionBean bean = new NativeToXPConversionBean(
				resultVariableName, xpType, argName, hostType, this);

		this.nativeToXPConversionMap = getNativeToXPExceptionConverterMap();

		// The value stored under the bean is the transformer's output for it; the remove on the
		// next step returns that output and takes the entry out of the map again.
		this.nativeToXPConversionMap.put(bean, bean);

		String conversion = (String) this.nativeToXPConversionMap.remove(bean);

		
		if (null == conversion) {
			conversion = super.getNativeToXPConversion(resultVariableName,
					xpType, argName, hostType);
		}
		
		return conversion;		
	}
 
	
	/**Shared pairing of Predicate and Transformer*/
    public static class PredicateTransformerPair {
        /**
         * Typed as SortablePredicate, the kind of predicate every pair in this class is given,
         * each built with its own running index.
         */
        private SortablePredicate predicate = null;
        private Transformer transformer = null;
        
        /**
         * Both values are stored as given, with no null check; createConverterMapWithoutBugs
         * copies them unchanged into its parallel arrays.
         */
        public PredicateTransformerPair(SortablePredicate predicate, Transformer transformer){
            this.predicate = predicate;
            this.transformer = transformer;
        }
        public SortablePredicate getPredicate() {
            return this.predicate;
        }
        public Transformer getTransformer(){
            return this.transformer;
        }
        
    }
}
