/*
 * Generates the Java source of a wrapper class for one interface described by a javadoc ClassDoc,
 * writing it through an ICodeWriter. generateCode writes the parts in a fixed order: the package,
 * the class header with an optional extends clause, a field holding the wrapped object, a
 * constructor, getUnderlyingObject and toString, and then one method body per interface method
 * through MethodImplementationGenerator. The inherited isNotPortletOrPRC flag decides the
 * visibility of the generated members, which superclass the wrapper extends, and whether the
 * superinterface's methods are copied in. The two name-mapping methods turn XP interface names
 * into wrapper class names by prefix rules. Each writer.indent call is paired with an unindent, so
 * the writer ends at the indent level it started with.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractImplementationGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.util.MethodDocComparator;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

class ImplementationGenerator extends AbstractImplementationGenerator implements ICodeFragmentGenerator
{
	static Logger logger = Logger.getLogger(ImplementationGenerator.class);

	ImplementationGenerator(ClassDoc doc, ITypeConverter converter, boolean isNotPortletOrPRC, String instrumentationClassName)
	{
		super(doc, converter, isNotPortletOrPRC, instrumentationClassName);
	}


	/**
	 * The xpHostClass value is only logged here and passed on to each method generator. The output
	 * must be written in this order because the writer is append-only.
	 */
	public void generateCode(ICodeWriter writer, String xpHostClass)
	{
		logger.info("/////////////////////////Implementation Generator: xpHostClass is " + xpHostClass);


		// The package comes from the documented interface's own package, so
		// "com.lansadex.remote.prc.xp" yields "com.lansadex.remote.prc" and an unmapped package is
		// kept as it is.
		writer.writeLine("package " + PackageConverter.getJavaImplementationPackage(doc.containingPackage().name()) + ";");

		String wrapperClassName = getWrapperClassName();
		// Without this prefix the class is package-private; portlet and PRC wrappers are public
		// only when their name is one of the two exceptions.
		if (isNotPortletOrPRC || isRemoteSessionWrapperOrSearchFactoryWrapper(wrapperClassName))
		{
			writer.write("public ");
		}


		writer.write("class "+wrapperClassName);
		// The extends clause below can name only one superinterface wrapper. The class name has
		// already been written when this throws, so the writer is left holding a partial class.
		if(doc.interfaces().length > 1)
		{
			throw new RuntimeException("Can't deal with implementing an interface that extends two others.");
		}
		// For portlet and PRC the wrapper extends the wrapper of its single superinterface and so
		// inherits those methods. Otherwise only content property interfaces get a superclass.
		if (!isNotPortletOrPRC && doc.interfaces().length > 0)
		{
			ClassDoc superinterface = doc.interfaces()[0];
			writer.write(" extends ");
			writer.write(getWrapperClassName(superinterface.qualifiedTypeName()));
		}
		else if (isContentPropertyInterface())
		{
			writer.write(" extends com.lansadex.remote.prc.content.property.BasePropertyWrapper");
		}
		writer.write(" implements ");
		writer.write(getInterfaceName());
		writer.writeNewLine();

		writer.write("{");
		writer.writeNewLine();
		writer.indent();

		// The field keeps the wrapped object under its original qualified interface type, so
		// generated method bodies can call it directly.
		writer.writeLine("private "+doc.qualifiedTypeName()+" wrappedInterface;");
		writer.writeNewLine();

		if (isNotPortletOrPRC || isRemoteSessionWrapperOrSearchFactoryWrapper(wrapperClassName))
		{
			writer.write("public");
		}
		writer.writeLine(wrapperClassName + "("+doc.qualifiedTypeName()+" wrappedInterface)");
		writer.writeLine("{");
		writer.indent();
		// The super call has to follow the same branch the extends clause took above; if the two
		// conditions drift apart, the generated class and its constructor disagree.
		if (!isNotPortletOrPRC && doc.interfaces().length > 0)
		{
			writer.writeLine("super(wrappedInterface);");
		}
		else if (isContentPropertyInterface())
		{
			writer.writeLine("super(wrappedInterface);");
		}
		
		// The collaboration and content factory wrappers initialize the enums of their packages.
		if (wrapperClassName.endsWith("CollaborationFactoryWrapper")) {
			writer.writeLine("EnumMapInitializer.mapEnumInstances();");
		}
		if (wrapperClassName.endsWith("ContentFactoryWrapper")) {
			writer.writeLine("EnumMapInitializer.mapEnumInstances();");
		}
		
		// The assignment comes after the optional super call, because a super call must be the
		// first statement in a Java constructor.
		writer.writeLine("this.wrappedInterface = wrappedInterface;");
		writer.unindent();
		writer.writeLine("}");		
		writer.writeNewLine();

		// The getUnderlyingObject method is public only when isNotPortletOrPRC is true and
		// package-private otherwise, even for the two public wrapper classes.
		if (isNotPortletOrPRC)
		{
			writer.write("public");
		}		
		writer.writeLine("Object getUnderlyingObject()");
		writer.writeLine("{");
		writer.indent();
		writer.writeLine("return wrappedInterface;");
		writer.unindent();
		writer.writeLine("}");
		writer.writeNewLine();
		writer.write("public ");
		writer.writeLine("String toString()");
		writer.writeLine("{");
		writer.indent();
		writer.writeLine("return wrappedInterface.toString();");
		writer.unindent();
		writer.writeLine("}");
		writer.writeNewLine();

		// The doc.methods() call supplies the methods the interface itself declares.
		MethodDoc methods[] = doc.methods();
		// In this case the wrapper never extends a superinterface wrapper, so the first
		// superinterface's methods are appended to be generated here. Only the direct parent is
		// merged, not its own ancestors, and appending removes no duplicates.
		if(isNotPortletOrPRC)
		{
			// Retrieve the inherited method definitions
			ClassDoc parentDocs[] = doc.interfaces();
			if(parentDocs != null && parentDocs.length > 0)
			{
				ClassDoc parentDoc = parentDocs[0];
				MethodDoc parentMethods[] = parentDoc.methods();
				if(parentMethods != null && parentMethods.length > 0)
				{
					List list = new ArrayList(Arrays.asList(methods));
					list.addAll(Arrays.asList(parentMethods));
					methods = (com.sun.javadoc.MethodDoc[]) list.toArray(new MethodDoc[list.size()]);
				}
			}
			// The comparator sets the order of the generated methods only in this branch; portlet
			// and PRC wrappers keep the order of doc.methods().
			Arrays.sort(methods, new MethodDocComparator());
		}
		for(int i = 0; i < methods.length; i++)
		{
			// A new generator is made for each method, and all of them write into the same writer
			// at the class body's indent level.
			MethodImplementationGenerator gen = new MethodImplementationGenerator(methods[i], converter, instrumentationClassName);
			gen.generateCode(writer, xpHostClass);
		}
		// This closes the class body opened by the "{" written earlier, matching its indent.
		writer.unindent();
		writer.writeLine("}");
	}


	/**
	 * Maps an XP interface name to its wrapper class by dropping the "xp" package segment where
	 * present and the "IXP" prefix, then appending "Wrapper", e.g.
	 * "com.lansadex.remote.prc.xp.IXPRemoteSession" becomes
	 * "com.lansadex.remote.prc.RemoteSessionWrapper". The migration branches test only the package
	 * yet cut the length of "...migration.IXP", so names there are expected to start with IXP. A
	 * name matching no prefix is returned unchanged.
	 */
	protected String getWrapperQualifiedClassName(String rawQualifiedName)
	{
		// The prefixes are tested top to bottom and the first match wins. The
		// "com.lansadex.remote.prc.collaboration.IXP" test does not catch subpackages, because
		// those names have another segment before "IXP".
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.xp.IXP"))
			return "com.lansadex.remote.prc." +
				rawQualifiedName.substring("com.lansadex.remote.prc.xp.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.search.xp.IXP"))
			return "com.lansadex.remote.prc.search." +
				rawQualifiedName.substring("com.lansadex.remote.prc.search.xp.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.portlet.xp.IXP"))
			return "com.lansadex.remote.portlet." +
				rawQualifiedName.substring("com.lansadex.remote.portlet.xp.IXP".length()) +
				"Wrapper";
		else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.IXP"))
			return "com.lansadex.remote.prc.collaboration." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.calendar.IXP"))
			return "com.lansadex.remote.prc.collaboration.calendar." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.calendar.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.discussion.IXP"))
			return "com.lansadex.remote.prc.collaboration.discussion." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.discussion.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.document.IXP"))
			return "com.lansadex.remote.prc.collaboration.document." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.document.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.project.IXP"))
			return "com.lansadex.remote.prc.collaboration.project." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.project.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.query.IXP"))
			return "com.lansadex.remote.prc.collaboration.query." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.query.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.security.IXP"))
			return "com.lansadex.remote.prc.collaboration.security." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.security.IXP".length()) +
				"Wrapper";
		else 
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.tasklist.IXP"))
			return "com.lansadex.remote.prc.collaboration.tasklist." +
				rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.tasklist.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content"))
			return getContentWrapperQualifiedClassName(rawQualifiedName);
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.migration"))
			return "com.lansadex.remote.prc.migration." +
				rawQualifiedName.substring("com.lansadex.remote.prc.migration.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.migration"))
			return "com.lansadex.remote.migration." +
				rawQualifiedName.substring("com.lansadex.remote.migration.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.logging.IXP"))
			return "com.lansadex.remote.logging." +
				rawQualifiedName.substring("com.lansadex.remote.logging.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.bea.alui.proxy.xp.IXP"))
			return "com.bea.alui.proxy." +
				rawQualifiedName.substring("com.bea.alui.proxy.xp.IXP".length()) +
				"Wrapper";
		else
			return rawQualifiedName;
	}


	/**
	 * This applies the same rule to the content package and its seven subpackages, so
	 * "com.lansadex.remote.prc.content.folder.IXPFolder" becomes
	 * "com.lansadex.remote.prc.content.folder.FolderWrapper". A content name matching none of the
	 * prefixes is returned unchanged.
	 */
	protected String getContentWrapperQualifiedClassName(String rawQualifiedName)
	{
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.IXP"))
			return "com.lansadex.remote.prc.content." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.dataentrytemplate.IXP"))
			return "com.lansadex.remote.prc.content.dataentrytemplate." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.dataentrytemplate.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.folder.IXP"))
			return "com.lansadex.remote.prc.content.folder." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.folder.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.item.IXP"))
			return "com.lansadex.remote.prc.content.item." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.item.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.presentationtemplate.IXP"))
			return "com.lansadex.remote.prc.content.presentationtemplate." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.presentationtemplate.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.property.IXP"))
			return "com.lansadex.remote.prc.content.property." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.property.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.security.IXP"))
			return "com.lansadex.remote.prc.content.security." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.security.IXP".length()) +
				"Wrapper";
		else
		if(rawQualifiedName.startsWith("com.lansadex.remote.prc.content.selectionlist.IXP"))
			return "com.lansadex.remote.prc.content.selectionlist." +
				rawQualifiedName.substring("com.lansadex.remote.prc.content.selectionlist.IXP".length()) +
				"Wrapper";
		else
			return rawQualifiedName;
	}
	
	
	/**
	 * The converter check compares the runtime class name exactly, so a subclass of
	 * ContentTypeConverter does not count. With that converter, "IXPStringProperty" qualifies and
	 * "IXPBaseProperty" does not.
	 */
	private boolean isContentPropertyInterface()
	{		
		return converter.getClass().getName().equals("com.lansadex.remote.rat.nativewrapper.java.ContentTypeConverter") &&
				!doc.name().endsWith("BaseProperty") && doc.name().endsWith("Property");
	}
	
	private boolean isRemoteSessionWrapperOrSearchFactoryWrapper(String wrapperClassName)
	{
		// These two wrappers are generated as public classes even for portlet/PRC packages.
		return "SearchFactoryWrapper".equals(wrapperClassName) || "RemoteSessionWrapper".equals(wrapperClassName);
	}
	
}
