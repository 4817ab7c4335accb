/*
 * Emits the C# wrapper class for one Java interface: a namespace, a class implementing the
 * generated interface, a field holding the wrapped object, a constructor, getUnderlyingObject, one
 * member per method or property, and a ToString that delegates to the wrapped object. generateCode
 * writes to the ICodeWriter strictly in output order and pairs each indent with an unindent. For
 * core (non-Portlet/PRC) interfaces it flattens in the first superinterface's methods, groups
 * property-tagged get/set/is methods into properties, and orders plain methods and overloads by
 * name. Portlet/PRC wrappers instead extend the superinterface's wrapper and emit their own
 * methods in declaration order. The name-mapping methods turn Java interface names into .NET
 * wrapper names.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractImplementationGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Generates the Dot Net Implementation Wrappers.
 */
class ImplementationGenerator extends AbstractImplementationGenerator implements ICodeFragmentGenerator {

    /**
     * instrumentationClassName may be null, which DotNetWrapperGenerator passes when
     * instrumentation is off.
     */
    ImplementationGenerator(ClassDoc doc, ITypeConverter converter, boolean isNotPortletOrPRC, String instrumentationClassName) {
        super(doc,converter, isNotPortletOrPRC,instrumentationClassName);
    }

    /**
     * xpHostClass is handed unchanged to every property and method generator.
     */
    public void generateCode(ICodeWriter writer, String xpHostClass) {
        String wrapperClassName = getWrapperClassName();

        // The System import is needed only here, because this wrapper alone gets the CLSCompliant
        // attribute below.
        if (isRemoteSessionWrapper(wrapperClassName)) {
            writer.writeLine("using System;");
            writer.writeLine("");
        }
        writer.writeLine("namespace " + PackageConverter.getDotNetImplementationPackage(doc.containingPackage().name()));

        // Open the namespace
        writer.writeLine("{");
        writer.indent();

        // Class declaration
        if (isNotPortletOrPRC) {
            // When neither branch applies no modifier is written, and a top-level C# class then
            // defaults to internal.
            writer.write("internal ");
        } else if (isRemoteSessionWrapper(wrapperClassName)) {
            writer.writeLine("/// <summary>");
            writer.writeLine("/// This class is intended for internal use by Portlet API only.");
            writer.writeLine("/// </summary>");
            writer.write("public ");
        }
        writer.write("class " + wrapperClassName);

        // Base types; only a single super interface is supported.
        writer.write(" : ");
        // The exception propagates out of the doclet's start, so the partly filled writer is never
        // written to disk.
        if (doc.interfaces().length > 1)
            throw new RuntimeException("Can't deal with implementing an interface that extends two others.");

        // Extend the wrapper of the super interface.
        if (!isNotPortletOrPRC && doc.interfaces().length > 0) {
            // The base wrapper receives the wrapped object through the base(wrappedInterface) call
            // emitted in the constructor below.
            ClassDoc superinterface = doc.interfaces()[0];
            writer.write(getWrapperClassName(superinterface.qualifiedTypeName()));
            writer.write(", ");
        }

        // Content property wrappers extend the base property wrapper.
        else if (isContentPropertyInterface())
            writer.write("Lansadex.Remote.PRC.Content.Property.BasePropertyWrapper, ");

        // Now write out the interface that we are implementing.
        writer.write(getInterfaceName());

        // The opening brace goes on its own line after the base-type list.
        writer.writeNewLine();
        writer.write("{");
        writer.writeNewLine();
        writer.indent();
        // Store the wrapped object
        writer.writeLine("private " + doc.qualifiedTypeName() + " wrappedInterface;");
        writer.writeNewLine();

        // Constructor
        if (isNotPortletOrPRC) {
            // constructor for a core non-Portlet interface.
            writer.writeLine("public " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");

        } else if (isRemoteSessionWrapper(wrapperClassName)) {
            // The attribute is emitted only for the public RemoteSessionWrapper constructor.
            writer.writeLine("[CLSCompliant(false)]");
            writer.writeLine("public " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");

        } else {
            writer.writeLine("internal " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");
        }

        // These conditions mirror the base-type choice above; if they drift apart the emitted
        // constructor chains to a base class that was not declared, or skips one that was.
        if (!isNotPortletOrPRC && doc.interfaces().length > 0)
            writer.writeLine("\t: base(wrappedInterface)");
        else if (isContentPropertyInterface())
            writer.writeLine("\t: base(wrappedInterface)");
        writer.writeLine("{");
        writer.indent();
        // For factory wrappers the enum map initializer call is emitted before the field
        // assignment.
        if (wrapperClassName.endsWith("CollaborationFactoryWrapper"))
            writer.writeLine("EnumMapInitializer.mapEnumInstances();");
        writer.writeLine("this.wrappedInterface = wrappedInterface;");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();

        // getUnderlyingObject method.
        if (isNotPortletOrPRC)
            writer.writeLine("public object getUnderlyingObject()");
        else
            writer.writeLine("internal object getUnderlyingObject()");
        writer.writeLine("{");
        writer.indent();
        writer.writeLine("return wrappedInterface;");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();

        // Write out all the methods
        MethodDoc[] methods = doc.methods();
        // Get all methods in the super interface of the current interface and dedup collidable methods.
        if (isNotPortletOrPRC) {
            // Core wrappers do not extend a base wrapper, so methods of the first superinterface
            // only (one level) are flattened into this class. Duplicates are matched by name and
            // signature.
            ClassDoc[] parentDocs = doc.interfaces();
            // Only the first superinterface is read, and its own superinterfaces are not included.
            if (null != parentDocs && parentDocs.length > 0) {
                ClassDoc parentDoc = parentDocs[0];

                // Gather the related methods from the super interfaces
                MethodDoc[] parentMethods = parentDoc.methods();

                if (null != parentMethods && parentMethods.length > 0) {
                    // merge current interface methods and super interface methods and dedup it
                    List list = new ArrayList(Arrays.asList(methods));
                    for (int j = 0; j < parentMethods.length; j++) {
                        // remove the duplicated ones form current interface
                        for (Iterator it = list.iterator(); it.hasNext();) {
                            MethodDoc own = (MethodDoc) it.next();
                            // A parent method removes each own method with the same name and
                            // signature, so the parent's MethodDoc is the one kept. Example: own
                            // [a(), b(int)] and parent [b(int), c()] give [a(), b(int) from
                            // parent, c()].
                            if (own.name().equals(parentMethods[j].name())
                                    && own.signature().equals(parentMethods[j].signature()))
                                it.remove();
                        }
                    }

                    // add all super interface methods
                    list.addAll(Arrays.asList(parentMethods));
                    methods = (MethodDoc[]) list.toArray(new MethodDoc[list.size()]);
                }
            }
        }

        // Sort the methods into properties, plain methods and overloads.
        TreeMap methodMap = null;
        // TreeMaps keep keys in alphabetical order, so properties and methods come out in a
        // stable, name-sorted order.
        TreeMap overloadingMethodMap = null;
        TreeMap propMap = null;
        if (isNotPortletOrPRC) {
            methodMap = new TreeMap();

            overloadingMethodMap = new TreeMap();

            propMap = new TreeMap();

            for (int i = 0; i < methods.length; i++) {
                MethodDoc methodDoc = methods[i];
                String methodName = methodDoc.name();
                // The same tag that InterfaceGenerator uses, so both files agree on which methods
                // become properties.
                Tag[] tags = methodDoc.tags(InterfaceGenerator.propertyTag);
                if (tags.length > 0) {
                    // add a property. Assumes a get, set or is prefix on the method name.
                    String fieldName = null;
                    // getTitle and setTitle both map to "Title", and isActive maps to "Active";
                    // the rest of the name keeps its case.
                    if (methodName.startsWith("get") || methodName.startsWith("set")
                            || methodName.startsWith("Get") || methodName.startsWith("Set"))
                        fieldName = methodName.substring(3);
                    else if (methodName.startsWith("is") || methodName.startsWith("Is"))
                        fieldName = methodName.substring(2);
                    else {
                        // A tagged method without a get, set or is prefix is reported on standard
                        // output and is emitted neither as a property nor as a method.
                        System.out.println("bad method name for property " + methodName);
                    }

                    if (null != fieldName) {
                        // The list keeps declaration order, which writePropertyImplementation
                        // relies on when it picks the getter and setter.
                        List list = (List) propMap.get(fieldName);
                        if (null == list)
                            list = new LinkedList();

                        list.add(methodDoc);
                        propMap.put(fieldName, list);
                    }
                } else {
                    // check if combining the overloading methods.
                    if (methodMap.containsKey(methodName)) {
                        StringBuffer params = new StringBuffer();
                        Parameter[] allParams = methodDoc.parameters();
                        for (int j = 0; j < allParams.length; j++) {
                            // The current method's index is part of the key, so methods of the
                            // same name at different positions get different keys.
                            params.append(i);
                            params.append(allParams[j].name());
                            params.append(allParams[j].typeName());
                        }
                        overloadingMethodMap.put(methodName + params.toString(), methodMap.get(methodName));
                    }

                    methodMap.put(methodName, methodDoc);
                }
            }
        }

        // propMap is null for Portlet/PRC wrappers, so no properties are written for them.
        writePropertyImplementation(propMap, InterfaceGenerator.propertyTag, writer, xpHostClass);

        // then output normal methods.
        if (null != methodMap) {
            ArrayList list = new ArrayList();
            list.addAll(methodMap.values());
            // insert the overloading methods before the last method in the list
            if (null != overloadingMethodMap && overloadingMethodMap.size() > 0) {
                // Overloads are inserted before the last entry of the sorted methods. Example:
                // values [a, b, c] with overloads [x] become [a, b, x, c]. methodMap cannot be
                // empty here, because each overload entry implies a same-named entry in methodMap.
                list.addAll(methodMap.size() - 1, overloadingMethodMap.values());
            }
            methods = (MethodDoc[]) list.toArray(new MethodDoc[list.size()]);
        }

        // For Portlet/PRC wrappers this is still doc.methods() in declaration order.
        for (int i = 0; i < methods.length; i++) {
            MethodImplementationGenerator gen = new MethodImplementationGenerator(methods[i], converter, instrumentationClassName);
            gen.generateCode(writer, xpHostClass);
        }

        //override toString
        writer.writeLine("public override string ToString()");
        writer.writeLine("{");
        writer.indent();
        writer.writeLine("return wrappedInterface.ToString();");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();

        // fix the wrapper class indent
        writer.unindent();
        // Close the class.
        writer.writeLine("}");

        // fix the namespace indent
        writer.unindent();
        // close the namespace.
        writer.writeLine("}");
    }

    /**
     * Strips the Java package and the IXP prefix, then appends Wrapper. For example,
     * com.lansadex.remote.prc.xp.IXPRemoteSession becomes
     * Lansadex.Remote.PRC.RemoteSessionWrapper. Names that match no prefix are returned unchanged.
     */
    protected String getWrapperQualifiedClassName(String rawQualifiedName) {
        // This is a little complicated, treat collaboration a little specially.
        if (rawQualifiedName.startsWith("com.lansadex.remote.prc.xp.IXP"))
            return "Lansadex.Remote.PRC." + rawQualifiedName.substring("com.lansadex.remote.prc.xp.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.search.xp.IXP"))
            return "Lansadex.Remote.PRC.Search." + rawQualifiedName.substring("com.lansadex.remote.prc.search.xp.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.portlet.xp.IXP"))
            return "Lansadex.Remote.PRC." + rawQualifiedName.substring("com.lansadex.remote.portlet.xp.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.calendar.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Calendar." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.calendar.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.discussion.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Discussion." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.discussion.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.document.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.document." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.document.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.project.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Project." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.project.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.query.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Query." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.query.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.security.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Security." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.security.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.tasklist.IXP"))
            return "Lansadex.Remote.PRC.Collaboration.Tasklist." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.tasklist.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.collaboration.IXP"))
            return "Lansadex.Remote.PRC.Collaboration." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content"))
            return getContentWrapperQualifiedClassName(rawQualifiedName);
        else if (rawQualifiedName.startsWith("com.lansadex.remote.logging.IXP"))
            return "Lansadex.Remote.Logging." + rawQualifiedName.substring("com.lansadex.remote.logging.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.migration.IXP"))
            return "Lansadex.Remote.PRC.Migration." + rawQualifiedName.substring("com.lansadex.remote.prc.migration.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.migration.IXP"))
            return "Lansadex.Remote.Migration." + rawQualifiedName.substring("com.lansadex.remote.migration.IXP".length()) + "Wrapper";
        else
            return rawQualifiedName;
    }

    /**
     * Called for any name under com.lansadex.remote.prc.content. For example,
     * com.lansadex.remote.prc.content.folder.IXPFolder becomes
     * Lansadex.Remote.PRC.Content.Folder.FolderWrapper; content names that match no listed prefix
     * are returned unchanged.
     */
    protected String getContentWrapperQualifiedClassName(String rawQualifiedName) {
        if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.IXP"))
            return "Lansadex.Remote.PRC.Content." + rawQualifiedName.substring("com.lansadex.remote.prc.content.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.dataentrytemplate.IXP"))
            return "Lansadex.Remote.PRC.Content.DataEntryTemplate." + rawQualifiedName.substring("com.lansadex.remote.prc.content.dataentrytemplate.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.folder.IXP"))
            return "Lansadex.Remote.PRC.Content.Folder." + rawQualifiedName.substring("com.lansadex.remote.prc.content.folder.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.item.IXP"))
            return "Lansadex.Remote.PRC.Content.Item." + rawQualifiedName.substring("com.lansadex.remote.prc.content.item.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.presentationtemplate.IXP"))
            return "Lansadex.Remote.PRC.Content.PresentationTemplate." + rawQualifiedName.substring("com.lansadex.remote.prc.content.presentationtemplate.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.property.IXP"))
            return "Lansadex.Remote.PRC.Content.Property." + rawQualifiedName.substring("com.lansadex.remote.prc.content.property.IXP".length()) + "Wrapper";
        else if (rawQualifiedName.startsWith("com.lansadex.remote.prc.content.selectionlist.IXP"))
            return "Lansadex.Remote.PRC.Content.Selectionlist." + rawQualifiedName.substring("com.lansadex.remote.prc.content.selectionlist.IXP".length()) + "Wrapper";
        else
            return rawQualifiedName;
    }

    /**
     * Writes out the property implementations.
     */
    private void writePropertyImplementation(TreeMap propMap, String propertyTag, ICodeWriter writer, String xpHostClass) {
        // null for Portlet/PRC wrappers, and then nothing is written.
        if (null != propMap) {
            Iterator iter = propMap.entrySet().iterator();
            while (iter.hasNext()) {
                // write out the getter and setter implementation
                Map.Entry entry = (Map.Entry) iter.next();
                String fieldName = (String) entry.getKey();
                List methodList = (List) entry.getValue();

                // Of a getter and a setter the getter is passed first, whichever is declared
                // first. A property with only a set method passes that as the getter.
                MethodDoc getterDoc = (MethodDoc) methodList.get(0);

                // Only the first two methods of a property are used; any further ones are ignored.
                MethodDoc setterDoc = null;

                if (methodList.size() > 1)
                    setterDoc = (MethodDoc) methodList.get(1);
                // Example: setTitle declared before getTitle gives the list [setTitle, getTitle],
                // and the swap makes getTitle the getter and setTitle the setter.
                if (null != setterDoc && getterDoc.name().startsWith("set")) {
                    setterDoc = getterDoc;
                    getterDoc = (MethodDoc) methodList.get(1);
                }

                PropertyImplementationGenerator generator = new PropertyImplementationGenerator(getterDoc, this.converter, fieldName, setterDoc, instrumentationClassName);
                generator.generateCode(writer,xpHostClass);
            }
        }
    }

    /**
     * True only when the converter's class is exactly ContentTypeConverter (a subclass does not
     * count) and the interface name ends in Property but not BaseProperty. For example,
     * IXPTextProperty qualifies and IXPBaseProperty does not.
     */
    private boolean isContentPropertyInterface() {
        return converter.getClass().getName().equals("com.lansadex.remote.rat.nativewrapper.dotnet.ContentTypeConverter")
                && !doc.name().endsWith("BaseProperty")
                && doc.name().endsWith("Property");
    }

    /**
     * Exact match on the short wrapper class name; it controls the System import, the public
     * modifier, the doc summary and the CLSCompliant attribute.
     */
    private boolean isRemoteSessionWrapper(String wrapperClassName) {
        return "RemoteSessionWrapper".equals(wrapperClassName);
    }
}
