/*
 * Generates the C# source of a .NET wrapper class that implements an interface by delegating to a
 * wrapped Java object, which is described by a Javadoc ClassDoc. generateCode writes the
 * namespace, the class header, a field for the wrapped object, the constructor,
 * getUnderlyingObject, the properties, the methods and a ToString override, then closes the two
 * braces it opened. Each indent call must stay paired with an unindent around its brace. The
 * inherited isNotPortletOrPRC flag decides visibility and base class, and whether parent methods
 * are merged and split into properties and overloads. Property and method bodies are written by
 * PropertyImplementationGenerator and MethodImplementationGenerator, which share the converter and
 * instrumentation class name.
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
 * One instance generates one wrapper for the interface in doc. The fields doc, converter,
 * isNotPortletOrPRC and instrumentationClassName are not declared here; they come from the base
 * class constructor.
 */
class ImplementationGenerator extends AbstractImplementationGenerator implements ICodeFragmentGenerator {

    ImplementationGenerator ( ClassDoc doc, ITypeConverter converter, boolean isNotPortletOrPRC, String instrumentationClassName ) {
        super (doc, converter, isNotPortletOrPRC, instrumentationClassName );
    }

    /**
     * The writer is stateful, so the generated text follows the order of these calls exactly.
     * xpHostClass is never read here; it is only passed on to the property and method generators.
     */
    public void generateCode(ICodeWriter writer, String xpHostClass) {
        String wrapperClassName = getWrapperClassName();
        
        // Only RemoteSessionWrapper needs the System namespace, because only its constructor gets
        // the CLSCompliant attribute.
        if(isRemoteSessionWrapper(wrapperClassName)) {
            writer.writeLine("using System;");
            writer.writeLine("");
        }
        
        // PackageConverter maps the Java package to a namespace by exact match. A package that is
        // not in its table is written unchanged as the namespace.
        writer.writeLine("namespace " + PackageConverter.getDotNetImplementationPackage(doc.containingPackage().name()));
        writer.writeLine("{");
        writer.indent();
        
        // Visibility is internal when isNotPortletOrPRC is set, and public with a doc comment for
        // RemoteSessionWrapper. Otherwise no modifier is written, so the top-level class gets the
        // C# default of internal.
        if(isNotPortletOrPRC) {
            writer.write("internal ");
        } else if(isRemoteSessionWrapper(wrapperClassName)) {
            writer.writeLine("/// <summary>");
            writer.writeLine("/// This class is intended for internal use by Portlet API only.");
            writer.writeLine("/// </summary>");
            
            writer.write("public "); 
        }
        
        writer.write("class " + wrapperClassName);
        writer.write(" : ");
        
        // A C# class can have only one base class, so a second super interface has no base wrapper
        // to map to. Generation stops with this exception even when the flag would ignore the
        // parent.
        if ( doc.interfaces().length > 1 ) {
            throw new RuntimeException ( "Can't deal with implementing an interface that extends two others." );
        } else if ( ! isNotPortletOrPRC && doc.interfaces().length > 0 ) { 
            // This wrapper extends the wrapper of the super interface.
            ClassDoc superinterface = doc.interfaces()[0];
            // For portlet and PRC interfaces the wrapper inherits from the parent interface's
            // wrapper, so the parent's members are not generated again here.
            writer.write(getWrapperClassName(superinterface.qualifiedTypeName()));
            writer.write(", ");
        } else if ( isContentPropertyInterface() ) {
            writer.write("Lansadex.Remote.PRC.Content.Property.BasePropertyWrapper, ");
        }
        
        
        // The interface is written last because C# requires the base class to come before
        // interfaces in the base list.
        writer.write(getInterfaceName());
        
        writer.writeNewLine();
        writer.write("{");
        writer.writeNewLine();
        writer.indent();
        
        // The field is typed with the Java qualified name, and every generated member reads it.
        writer.writeLine("private " + doc.qualifiedTypeName() + " wrappedInterface;");
        writer.writeNewLine(); 
        
        // constructor
        if ( isNotPortletOrPRC ) {
            writer.writeLine("public " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");
        } else if(isRemoteSessionWrapper(wrapperClassName)) {
            writer.writeLine("[CLSCompliant(false)]");
            writer.writeLine("public " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");
        } else {
            writer.writeLine("internal " + wrapperClassName + "(" + doc.qualifiedTypeName() + " wrappedInterface)");
        }
        // These conditions mirror the base-list branches above. If one is changed without the
        // other, the constructor either chains to a base class that does not exist or skips a base
        // constructor that needs the wrapped object.
        if ( ! isNotPortletOrPRC && doc.interfaces().length > 0 ) {
            writer.writeLine("\t: base(wrappedInterface)");
        } else if ( isContentPropertyInterface() ) {
            writer.writeLine("\t: base(wrappedInterface)");
        }
        
        writer.writeLine("{");
        writer.indent();
        
        
        
        // Collaboration and content factory wrappers call EnumMapInitializer.mapEnumInstances in
        // their constructor before storing the wrapped object.
        if ( wrapperClassName.endsWith("CollaborationFactoryWrapper") ) {
            writer.writeLine("EnumMapInitializer.mapEnumInstances();");
        }
        if ( wrapperClassName.endsWith("ContentFactoryWrapper") ) {
            writer.writeLine("EnumMapInitializer.mapEnumInstances();");
        }
        
        writer.writeLine("this.wrappedInterface = wrappedInterface;");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();
        
        // Add in the "getUnderlyingObject" method that returns the wrapped object.
        if ( isNotPortletOrPRC ) {
            // Returns the wrapped Java object typed as plain object. It is public only for the
            // non-portlet, non-PRC wrappers.
            writer.writeLine("public object getUnderlyingObject()");
        } else {
            writer.writeLine("internal object getUnderlyingObject()");
        }
        writer.writeLine("{");
        writer.indent();
        writer.writeLine("return wrappedInterface;");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();
        
        // At this point the array holds only the methods Javadoc reports for this interface
        // itself.
        MethodDoc[] methods = doc.methods();
        
        // Copy the methods of the parent interface into the implementation.
        if ( isNotPortletOrPRC ) {
            
            // Only the first parent is merged. Any interface with more than one parent has already
            // been rejected above.
            ClassDoc[] parentDocs = doc.interfaces();
            if ( null != parentDocs && parentDocs.length > 0 ) {
                ClassDoc parentDoc = parentDocs[0];
                MethodDoc[] parentMethods = parentDoc.methods();
                if ( null != parentMethods && parentMethods.length > 0 ) {
                    
                    // Own methods that redeclare a parent method, matched by name and signature,
                    // are removed first, so each appears once, and all parent methods end up at
                    // the end of the list.
                    List list = new ArrayList(Arrays.asList(methods));
                    // Example: own methods a() and b(int), parent methods b(int) and c(). The own
                    // b(int) is removed, then the parent methods are appended, giving a(), b(int)
                    // from the parent, and c().
                    for ( int j = 0; j < parentMethods.length; j++ )
                        for ( Iterator it = list.iterator(); it.hasNext(); ) {
                            MethodDoc own = (MethodDoc) it.next();
                            if ( own.name().equals(parentMethods[j].name())
                                    && own.signature().equals(parentMethods[j].signature()) )
                                it.remove();
                        }
                    
                    list.addAll(Arrays.asList(parentMethods));
                    methods = (MethodDoc[])list.toArray(new MethodDoc[list.size()]);


                }
            } 
        }
        
        // All three maps stay null unless isNotPortletOrPRC is set. In that case no property is
        // written, and the methods array is used as Javadoc gave it.
        TreeMap overloadingMethodMap = null, methodMap = null, propMap = null;
        
        if ( isNotPortletOrPRC ) {
            
            methodMap = new TreeMap();
            overloadingMethodMap = new TreeMap();
            propMap = new TreeMap();
            
        
            for ( int i = 0; i < methods.length; ++i ) {
                MethodDoc methodDoc = methods[i];
                String methodName = methodDoc.name();
                
                // A method carrying the property tag becomes part of a C# property. Every other
                // method goes through the method maps.
                Tag[] tags = methodDoc.tags(InterfaceGenerator.propertyTag);
                if(tags.length > 0) //This is a bean property
                {
                    String fieldName = null;
                    // The field name strips a three-letter get/set prefix or a two-letter is
                    // prefix. For example, getName and setName both map to "Name" and share one
                    // list, and isActive maps to "Active".
                    if(methodName.startsWith("get") || methodName.startsWith("set")
                            ||methodName.startsWith("Get") || methodName.startsWith("Set"))   
                    {
                        fieldName = methodName.substring(3);
                    }
                    else if(methodName.startsWith("is") || methodName.startsWith("Is") )
                    {
                        fieldName = methodName.substring(2);      
                    }
                    else {
                        // A tagged method with any other prefix is only reported on standard
                        // output. It is added to no map, so no code is generated for it.
                        System.out.println( "bad method name for property " + methodName );
                    }
                    if(null != fieldName)
                    {
                        // A new list is created only when an entry is about to be added, so every
                        // list in propMap holds at least one method.
                        List list = (List)propMap.get(fieldName);
                        if(null == list)
                        {
                            list = new LinkedList();
                        }
                        list.add(methodDoc);
                        propMap.put(fieldName, list);
                    }
                    
                }
                else if(methodMap.containsKey(methodName)) //This is an overloaded method
                {
                    // When a name repeats, the method stored earlier moves to overloadingMethodMap
                    // and the current one takes its place. Its key is the name plus, for each
                    // parameter of the current method, the loop index i, the parameter name and
                    // the type name. Example: a second foo(String s) at index 5 stores the first
                    // foo under "foo5sString".
                    StringBuffer params = new StringBuffer(); //grab the parameters so we can join them to the name
                    Parameter[] allParams = methodDoc.parameters();
                    for ( int j = 0; j < allParams.length; j++) 
                    {
                        params.append(i);
                        params.append(allParams[j].name());
                        params.append(allParams[j].typeName());
                    }
                    
                    overloadingMethodMap.put(methodName + params.toString(), methodMap.get(methodName));
                    methodMap.put(methodName, methodDoc);
                }
                else
                {
                    methodMap.put(methodName, methodDoc);
                }
            }
        }
        
        //property implementation
        writePropertyImplementation(propMap, InterfaceGenerator.propertyTag, writer, xpHostClass);
        
        //Rebuild the method array from the regular methods, inserting the overloaded methods if there are any
        if (null != methodMap) {
            // The map values come out in method-name order. Overloaded methods are inserted just
            // before the last entry: for method names a, b, c and one overload x, the order is a,
            // b, x, c. The index is never negative, because an overload only arises when methodMap
            // already holds that name.
            ArrayList list = new ArrayList();
            list.addAll(methodMap.values());
            if ( null != overloadingMethodMap && overloadingMethodMap.size() > 0 )
                list.addAll(methodMap.size() - 1, overloadingMethodMap.values());
            methods = (MethodDoc[])list.toArray(new MethodDoc[list.size()]);
        }
        
        // methods
        for ( int i = 0; i < methods.length; ++i ) {
            // Each method gets its own generator, and the methods are written in array order.
            MethodImplementationGenerator gen = new MethodImplementationGenerator
            ( methods[i], converter, instrumentationClassName);
            gen.generateCode(writer, xpHostClass);
        }
        
        // just pass up to whatever it wraps.
        writer.writeLine("public override string ToString()");
        writer.writeLine("{");
        writer.indent();
        writer.writeLine("return wrappedInterface.ToString();");
        writer.unindent();
        writer.writeLine("}");
        writer.writeNewLine();
        
        
        // These close the class brace and then the namespace brace, undoing the two indents opened
        // above.
        writer.unindent();
        writer.writeLine("}");
        
        writer.unindent();
        writer.writeLine("}");
    }
    
    /**
     * Strips the package and its "IXP" prefix, prepends the .NET namespace and appends "Wrapper".
     * For example, com.lansadex.remote.prc.xp.IXPMiniTask becomes
     * Lansadex.Remote.PRC.MiniTaskWrapper. Names matching no prefix are returned unchanged.
     */
    protected String getWrapperQualifiedClassName(String rawQualifiedName) 
    {
        // Order matters only where one prefix could start another. Each collaboration subpackage
        // needs "IXP" right after its own segment, so the plain collaboration prefix cannot match
        // those names.
        if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.xp.IXP" ) ) {
            return "Lansadex.Remote.PRC." + rawQualifiedName.substring("com.lansadex.remote.prc.xp.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.search.xp.IXP" ) ) {
            return "Lansadex.Remote.PRC.Search." + rawQualifiedName.substring("com.lansadex.remote.prc.search.xp.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.portlet.xp.IXP" ) ) {
            return "Lansadex.Remote.PRC." + rawQualifiedName.substring("com.lansadex.remote.portlet.xp.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.calendar.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Calendar." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.calendar.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.discussion.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Discussion." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.discussion.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.document.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.document." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.document.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.project.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Project." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.project.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.query.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Query." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.query.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.security.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Security." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.security.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.tasklist.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration.Tasklist." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.tasklist.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.collaboration.IXP" ) ) {
            return "Lansadex.Remote.PRC.Collaboration." + rawQualifiedName.substring("com.lansadex.remote.prc.collaboration.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content" ) ) {
            return getContentWrapperQualifiedClassName(rawQualifiedName);
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.logging.IXP" ) ) {
            return "Lansadex.Remote.Logging." + rawQualifiedName.substring("com.lansadex.remote.logging.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.migration.IXP" ) ) {
            return "Lansadex.Remote.PRC.Migration." + rawQualifiedName.substring("com.lansadex.remote.prc.migration.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.migration.IXP" ) ) {
            return "Lansadex.Remote.Migration." + rawQualifiedName.substring("com.lansadex.remote.migration.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.bea.alui.proxy.xp.IXP" ) ) {
            return "Bea.Alui.Proxy." + rawQualifiedName.substring("com.bea.alui.proxy.xp.IXP".length()) + "Wrapper";
        } 
        
        return rawQualifiedName;
    }
    
    /**
     * Uses the same rule: strip the package and "IXP", prepend the namespace and append "Wrapper".
     * The first prefix needs "IXP" right after "content.", so names in subpackages fall through to
     * the later branches. For example, content.folder.IXPFolder becomes the Folder namespace plus
     * FolderWrapper.
     */
    protected String getContentWrapperQualifiedClassName (String rawQualifiedName ) {
        if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.dataentrytemplate.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.DataEntryTemplate." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.dataentrytemplate.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.folder.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.Folder." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.folder.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.item.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.Item." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.item.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.presentationtemplate.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.PresentationTemplate." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.presentationtemplate.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.property.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.Property." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.property.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.security.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.Security." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.security.IXP".length()) + "Wrapper";
        } else if ( rawQualifiedName.startsWith ( "com.lansadex.remote.prc.content.selectionlist.IXP" ) ) {
            return "Lansadex.Remote.PRC.Content.Selectionlist." +  rawQualifiedName.substring("com.lansadex.remote.prc.content.selectionlist.IXP".length()) + "Wrapper";
        }
        return rawQualifiedName;
    }
    
    /**
     * Does nothing for a null map. Properties are written in field-name order. Of a getter and a
     * setter the getter is passed first, whichever is declared first, and entries beyond the second
     * are ignored.
     */
    private void writePropertyImplementation(TreeMap propMap, String propertyTag, ICodeWriter writer, String xpHostClass)
    {
        // The map is null for portlet and PRC wrappers, so nothing is written for them.
        if(null != propMap)
        {
            Iterator iter = propMap.entrySet().iterator();
            while(iter.hasNext())
            {
                Map.Entry entry = (Map.Entry) iter.next();
                String fieldName = (String) entry.getKey();
                List methodList = (List) entry.getValue();
                // A list with a single method passes it in the getter slot, even when it is a
                // setter, with a null setter.
                MethodDoc getterDoc = (MethodDoc) methodList.get(0);
                MethodDoc setterDoc = null;
                if(methodList.size() > 1) //we have both a getter and a setter
                {
                    setterDoc = (MethodDoc) methodList.get(1); 
                    // Only a lowercase "set" prefix triggers the swap. A first entry named Set…
                    // stays in the getter slot.
                    if ( getterDoc.name().startsWith("set") ) {
                        setterDoc = getterDoc;
                        getterDoc = (MethodDoc) methodList.get(1);
                    }
                }
                PropertyImplementationGenerator generator = new PropertyImplementationGenerator(getterDoc, converter, fieldName, setterDoc, instrumentationClassName);
                generator.generateCode(writer, xpHostClass);
            }
        }
    
    }
    
    private boolean isContentPropertyInterface() {
        // The converter is identified by its runtime class name as a string. An interface counts
        // only with that converter, and only when its name ends in "Property" but not
        // "BaseProperty": IXPTextProperty counts, IXPBaseProperty does not.
        return converter.getClass().getName().equals("com.lansadex.remote.rat.nativewrapper.dotnet.ContentTypeConverter")
        && !doc.name().endsWith("BaseProperty")
        && doc.name().endsWith("Property");
    }
    
    private boolean isRemoteSessionWrapper(String wrapperClassName) {
        // Compares against the computed wrapper name exactly, with no namespace.
        return "RemoteSessionWrapper".equals(wrapperClassName);
    }
    
}
