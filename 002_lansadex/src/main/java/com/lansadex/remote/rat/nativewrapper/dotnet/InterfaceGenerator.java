/*
 * Generates a C# interface source file from the Javadoc model of one Java class, writing XML
 * documentation comments, properties and method prototypes through an ICodeWriter. generateCode
 * drives everything: it writes the namespace and interface header, then sorts the class's methods
 * into properties and plain methods when isNotPortletOrPRC is set. writePropertyPrototype emits
 * the properties first, then each method gets its summary, remarks, param, returns, exception and
 * seealso elements before MethodPrototypeGenerator writes its signature. Inline {@link} text is
 * turned into see elements by transformLinkTags and writeSeeTag, which map Java names to native
 * names through the shared converter and the doc held by the superclass.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.AbstractInterfaceGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.Transformer;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.MemberDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.Tag;
import com.sun.javadoc.ThrowsTag;
import com.sun.javadoc.Type;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class InterfaceGenerator extends AbstractInterfaceGenerator implements ICodeFragmentGenerator
{    
    /**
     * Shared log4j logger; the transformLinkTags messages go here at info level, prefixed with
     * CLASS_NAME.
     */
    static Logger logger = Logger.getLogger(InterfaceGenerator.class);
    static String CLASS_NAME = InterfaceGenerator.class.getName();
    
    /**
     * Javadoc tag names read from methods: a method carrying propertyTag becomes a C# property,
     * and propertyValueTag supplies that property's optional value text.
     */
    protected static String propertyTag = "rat.property";
    protected static String propertyValueTag = "rat.property.value";
    
    /**
     * Package-private; doc, converter and isNotPortletOrPRC are stored by the superclass and read
     * by every method below.
     */
    InterfaceGenerator(ClassDoc doc, ITypeConverter converter,
            boolean isNotPortletOrPRC)
    {
        super(doc, converter, isNotPortletOrPRC);
    }

    /**
     * Output order is namespace, class summary, interface header, properties, then methods. Each
     * indent() is matched by an unindent() at the end so that the writer's indentation returns to
     * its starting level.
     */
    public void generateCode(ICodeWriter writer, String xpHostClass)
    {
        // namespace
        writer.writeLine("namespace "
            + PackageConverter.getDotNetInterfacePackage(doc.containingPackage()
            .name()));
        writer.writeLine("{");
        writer.indent();

        // class javadoc
        writer.writeLine("/// <summary>");
        String docComment = Transformer.transform(doc.commentText(), 4);
        // Link tags are resolved after Transformer.transform, but the SeeTags they match against
        // come from the class doc itself.
        writer.writeDocBlock(transformLinkTags(doc, docComment, xpHostClass));
        writer.writeLine("/// </summary>");

        // interface name
        writer.write("public interface " + getInterfaceName());

        // interfaces
        if (doc.interfaces().length > 0)
        {
            writer.write(" : ");

            ClassDoc[] interfaces = doc.interfaces();
            for (int i = 0; i < interfaces.length; i++)
            {
                if (i != 0)
                    writer.write(", ");
                // Base interfaces are written fully qualified when isNotPortletOrPRC is set and by
                // interface name only otherwise.
                if (this.isNotPortletOrPRC)
                {
                    writer.write(getInterfaceQualifiedName(interfaces[i].qualifiedTypeName()));
                }
                else
                {
                    writer.write(getInterfaceName(interfaces[i].qualifiedTypeName()));
                }
            }
        }

        writer.write(" {");
        writer.writeNewLine();
        writer.indent();

        MethodDoc[] methods = doc.methods();
        // These maps stay null unless isNotPortletOrPRC is set; the null values later tell
        // writePropertyPrototype and the method-ordering step to skip their work.
        TreeMap methodMap = null;
        TreeMap overloadingMethodMap = null;
        TreeMap propMap = null; //keyed on field name e.g. MainReturnCode
        
        // build collection of properties based on methods
        if (this.isNotPortletOrPRC)
        {                      
            methodMap = new TreeMap();
            overloadingMethodMap = new TreeMap();
            propMap = new TreeMap();
            
            for (int i = 0; i < methods.length; i++)
            {
                MethodDoc methodDoc = methods[i];
                String methodName = methodDoc.name();
                
                // A method tagged with propertyTag is routed to propMap and never written as a
                // method; untagged methods go to methodMap.
                Tag[] tags = methodDoc.tags(propertyTag);
                if (tags.length > 0)
                {
                    String fieldName = null;
                    // strip the get/set/is prefix to get the field name
                    if (methodName.startsWith("get") || methodName.startsWith("set"))
                    {
                        fieldName = methodName.substring(3);                        
                    }
                    else if (methodName.startsWith("is"))
                    {
                        fieldName = methodName.substring(2);
                    }
                    else 
                    {
                        // Any other tagged name is only reported on standard output, so that
                        // method appears neither as a property nor as a method.
                        System.out.println("bad method name for property " + methodName);                        
                    }
                    
                    if (null != fieldName)
                    {
                        // A getter and a setter for the same field share one list, in the order
                        // doc.methods() returns them; the list size later decides whether a setter
                        // is declared.
                        List list = (List)propMap.get(fieldName);
                        if (null == list)
                        {
                            list = new LinkedList();
                        }
                        list.add(methodDoc);
                        propMap.put(fieldName, list);
                    }


                }
                else
                {
                    // methodMap holds one method per name. When a name repeats, the method already
                    // stored under it is moved into overloadingMethodMap and the new one takes its
                    // place, so for three overloads the last one stays in methodMap and the first
                    // two become overloads.
                    if (methodMap.containsKey(methodName))
                    {
                        StringBuffer params = new StringBuffer();
                        Parameter[] allParams = methodDoc.parameters();
                        for (int j=0; j < allParams.length; j++)
                        {
                            // The key appends the position of the current method and each
                            // parameter's name and type to the method name, so overloads sharing a
                            // name get distinct keys in overloadingMethodMap.
                            params.append(i);
                            params.append(allParams[j].name());
                            params.append(allParams[j].typeName());
                        }                
                        
                        String key = methodName + params.toString();                
                        overloadingMethodMap.put(key, methodMap.get(methodName));
                    }
                    methodMap.put(methodName, methodDoc);
                }
            }
        }
        
        // propMap is null when isNotPortletOrPRC is false, and in that case no properties are
        // written.
        writePropertyPrototype(propMap, propertyTag, writer);
        
        List list = null;
        if (null != methodMap)
        {          
            list = new ArrayList();
            list.addAll(methodMap.values());
            // insert the overloaded methods before the last method
            if (null != overloadingMethodMap && overloadingMethodMap.size() > 0)
            {
                // Both maps are TreeMaps, so methods come out in name order. Overloads go in at
                // index size minus one: with methods alpha, beta, gamma and one overload of beta,
                // the order becomes alpha, beta, the overload, gamma.
                list.addAll((methodMap.size() -1), overloadingMethodMap.values());
            }

            // Without the flag, methods keeps doc.methods() order and includes every method,
            // tagged or not.
            methods = (MethodDoc[])list.toArray(new MethodDoc[list.size()]);
        }
        
        // write methods
        for (int i = 0; i < methods.length; i++)
        {
            writer.writeNewLine();

            String entireComment = methods[i].commentText();
            // The first sentence becomes the summary and the rest becomes the remarks; if no
            // sentence is found, neither element is written.
            String firstSentence = extractFirstSentence(entireComment);
            if (firstSentence != null)
            {
                writer.writeLine("/// <summary>");
                String methodComment = Transformer.transform(firstSentence, 4);
                writer.writeDocBlock(transformLinkTags(methods[i], methodComment, xpHostClass));
                writer.writeLine("/// </summary>");
            }
            String remarks = extractRemarks(entireComment, firstSentence);
            if (remarks != null)
            {
                writer.writeLine("/// <remarks>");
                String remarksComment = Transformer.transform(remarks, 4);
                writer.writeDocBlock(transformLinkTags(methods[i], remarksComment, xpHostClass));
                writer.writeLine("/// </remarks>");
            }

            // javadoc param tags
            ParamTag[] paramTags = methods[i].paramTags();
            for (int j = 0; j < paramTags.length; j++)
            {
                writer.writeLine("/// <param name=\""
                    + paramTags[j].parameterName() + "\">");
                
                String paramComment = Transformer.transform(paramTags[j].parameterComment(), 4);
                writer.writeDocBlock(transformLinkTags(paramTags[j], paramComment, xpHostClass));
                writer.writeLine("/// </param>");
            }

            // javadoc return tags to <returns> tag
            if (!(methods[i].returnType()).qualifiedTypeName().equals("void")
                    && methods[i].tags("@return").length > 0)
            {
                writer.writeLine("/// <returns>");
                String returnComment = Transformer.transform(methods[i].tags("@return")[0].text(), 4);
                writer.writeDocBlock(transformLinkTags(methods[i].tags("@return")[0], returnComment, xpHostClass));
                writer.writeLine("/// </returns>");
            }

            // write exceptions
            ThrowsTag[] throwsTags = methods[i].throwsTags();
            for (int j = 0; j < throwsTags.length; j++)
            {
                String exceptionName = throwsTags[j].exceptionName();
                // Exceptions from java. packages are left out of the documentation.
                if (!exceptionName.startsWith("java."))
                {
                    if (this.isNotPortletOrPRC)
                    {
                        // findClass resolves the tag's exception name to a qualified name, falling
                        // back to the raw name when no class is found, before the converter maps
                        // it to its native type.
                        ClassDoc exceptionDoc = doc.findClass(exceptionName);
                        String fqcn = (null != exceptionDoc) ? exceptionDoc.qualifiedTypeName() : exceptionName;
                        String conversionName = converter.getNativeConversionType(fqcn, doc.qualifiedTypeName());
                        writer.writeLine("/// <exception cref=\"" + conversionName + "\">");
                        String throwsComment = Transformer.transform(throwsTags[j].exceptionComment(), 4);
                        writer.writeDocBlock(transformLinkTags(throwsTags[j], throwsComment, xpHostClass));
                        writer.writeLine("/// </exception>");
                    }
                    else
                    {
                        writer.writeLine("/// <exception cref=\"" + Transformer.transform(exceptionName, 4) + "\">");
                        String throwsComment = Transformer.transform(throwsTags[j].exceptionComment(), 4);
                        writer.writeDocBlock(transformLinkTags(throwsTags[j], throwsComment, xpHostClass));
                        writer.writeLine("/// </exception>");
                    }
                }
            }

            // The generator is created here, but its prototype is written only after the seealso
            // lines so that the documentation stays above the signature.
            MethodPrototypeGenerator methodGen =
                new MethodPrototypeGenerator(methods[i], converter);

            // write seealso tags
            SeeTag[] seeTags = methods[i].seeTags();
            if (seeTags.length > 0)
            {
                for (int j=0;j<seeTags.length;j++)
                {
                    SeeTag seeTag = seeTags[j];
                    // Passing true makes writeSeeTag build a seealso element rather than an inline
                    // see element.
                    String seeTagText = writeSeeTag(seeTag, xpHostClass, true);
                    writer.writeLine("///" + seeTagText);
                }
            }
            
            // The converted return type, including array brackets from dimension(), is used only
            // for the comparison below.
            String nativeConverstionType = converter.getNativeConversionType(methods[i].returnType().qualifiedTypeName(), methods[i].containingClass().qualifiedTypeName()) + methods[i].returnType().dimension();
            if (nativeConverstionType.equals("Lansadex.Remote.PRC.Migration.IMigrationManager"))
            {
                // For this one return type the writer emits a line comment marker first, so the
                // prototype and its semicolon end up commented out in the generated C#.
                writer.write("//");
            }
            
            methodGen.generateCode(writer, xpHostClass);
            writer.write(";");
            writer.writeNewLine();
        }

        writer.unindent();
        writer.writeLine("}"); // end interface
        writer.unindent();
        writer.writeLine("}"); // end namespace(s)
    }
    
    private String transformLinkTags(Object docElement, String input, String xpHostClass)
    {
        String output = "";
        Tag[] includeTags = new Tag[0];

        // Both Doc and Tag expose inlineTags(); any other object leaves the array empty, so input
        // is returned as it stands.
        if (docElement instanceof Doc) {
          Doc tagDoc = (Doc)docElement;
          // get all inline tags
          includeTags = tagDoc.inlineTags();
        }
        else if (docElement instanceof Tag) {
        	Tag tag = (Tag)docElement;
            includeTags = tag.inlineTags();
        }
        if (includeTags.length == 0) {

          logger.info(CLASS_NAME + ".transformLinkTags: no inline tags found.");
          return input;
        }
        // extract only link tags that are for java classes.
        List linkList = new LinkedList();
        String link;
        for (int i = 0; i < includeTags.length; i++)
        {
          if (includeTags[i] instanceof SeeTag) {
            SeeTag seeTag = (SeeTag)includeTags[i];
            if (null != seeTag.referencedClassName() || null != seeTag.referencedMember()) {
              linkList.add(seeTag);
            }
         }
        }
        if (linkList.isEmpty()) {
          logger.info(CLASS_NAME + ".transformLinkTags: no Link tags found.");
          return input;
        }

        int blockStart;
        int blockEnd;
        int currentPosition = 0;
        boolean found;
        while (true)
        {
          blockStart = input.indexOf("{@link", currentPosition);
          if (blockStart == -1) {
            output += input.substring(currentPosition);
            return output;
          }
          output += input.substring(currentPosition, blockStart);

          // The link runs only to the first closing brace, so link text that itself contains a
          // brace ends early.
          blockEnd = input.indexOf('}', blockStart);
          if (blockEnd == -1) {
            throw new TransformerException("Missing closing '}'.");
          }
          link = input.substring(blockStart, blockEnd + 1);
          
          SeeTag seeTag;
          String referencedClassName;
          found = false;
          for (Iterator iter = linkList.iterator(); iter.hasNext();) {
            seeTag = (SeeTag)iter.next();
            referencedClassName = seeTag.referencedClassName();
            // The first tag that matches wins. A class-only tag matches when the link contains the
            // class's simple name, so a.b.Foo matches on Foo, while a tag naming a member matches
            // when the link contains the member name.
            if (null != referencedClassName) {
             // Only get the classname without package info if there is one. i.e. could be just classname, package.classname or just package info.
              int lastDot = referencedClassName.lastIndexOf('.');
              if (lastDot > -1)
              {
                referencedClassName = referencedClassName.substring(lastDot + 1);
              }
              
              if ((null == seeTag.referencedMemberName() ) && link.indexOf(referencedClassName) > -1) {
                found = true;
                link = writeSeeTag(seeTag,xpHostClass, false);
                break;
              }
            }
           
            if (null != seeTag.referencedMemberName() ) {
              if (link.indexOf(seeTag.referencedMemberName()) > -1) {
                found = true;
                link = writeSeeTag(seeTag,xpHostClass,false);  
                logger.info(CLASS_NAME + ".transformLinkTags: member link = " + link);
                 break;
              } 
            }
          }
          // An unmatched link is only logged, and its original {@link ...} text is copied to the
          // output as it stands.
          if (!found)
          {
             logger.info(CLASS_NAME + ".transformLinkTags:Unable to find tag for link " + link);
          }
          output += link;
          currentPosition = blockEnd + 1;
        }
    }

    // Builds a <see> or <seealso> element for the given tag.
     private String writeSeeTag( SeeTag seeTag, String xpHostClass, boolean isSee) {
      String label = seeTag.label();
      String className = seeTag.referencedClassName();
      // The class name is converted in the context of the documented class, while parameter types
      // below use xpHostClass as their context.
      String conversionName = converter.getNativeConversionType(className, this.doc.qualifiedTypeName());
      MemberDoc memberDoc = seeTag.referencedMember();
      StringBuffer seeBuffer = new StringBuffer();
      if (isSee) {
          seeBuffer.append("<seealso ");
      } else 
      {
          seeBuffer.append("<see ");
      }
      // When neither a converted class name nor a member exists, the element gets no cref
      // attribute at all and holds only the label.
      if (null != conversionName || null != memberDoc) {
        seeBuffer.append("cref=\"");
      }
      if (null != conversionName) {
        seeBuffer.append(conversionName);
      }
      if (null != conversionName && null != memberDoc) {
        seeBuffer.append('.');
      }
      // Only method members add a name and parameter list; a field member adds nothing after the
      // dot.
      if (null != memberDoc && memberDoc instanceof MethodDoc) {
        MethodDoc methodDoc = (MethodDoc)memberDoc;
        Parameter[] params = methodDoc.parameters();
        String nativeMethodName = methodDoc.name();
        // An empty method name is kept empty, because charAt(0) would throw on it.
        String methodName = (nativeMethodName.length() == 0 ? "" : Character.toUpperCase(nativeMethodName.charAt(0)) + nativeMethodName.substring(1));
        seeBuffer.append(methodName);
        seeBuffer.append("(");
        for (int k = 0; k < params.length; k++) {
          Parameter param = params[k];
          String paramName = converter.getNativeConversionType(param.type().qualifiedTypeName(), xpHostClass) + param.type().dimension();
          seeBuffer.append(paramName);
          if (k != params.length - 1) {
            seeBuffer.append(", ");
          }
        }
        seeBuffer.append(")");
      }
      
      if (null != conversionName || null != memberDoc) {
        seeBuffer.append("\"");
      }
      seeBuffer.append(">");
      if (null != label) {
        seeBuffer.append(label);
      }
      if (isSee) {
        seeBuffer.append("</seealso>");
      } else  
      {
        seeBuffer.append("</see>");
      }
      String seeTagText = seeBuffer.toString();
      return seeTagText;
   }
    
    /**
     * Writes one C# property per field name, in TreeMap order; a null propMap writes nothing. The
     * parameter propertyTag hides the static field of the same name, although callers pass that
     * field.
     */
    private void writePropertyPrototype(TreeMap propMap, String propertyTag, ICodeWriter writer)
    {
        if ((null != propMap))
        {
            Iterator iter = propMap.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry)iter.next();
                String fieldName = (String)entry.getKey();
                List methodList = (List)entry.getValue();
                
                // 1. write summary
                
                MethodDoc methodDoc = (MethodDoc)methodList.get(0);
                // Documentation comes from the first method that is not a setter, so a getter's
                // text wins over a setter's; if every method is a setter, the first one is used.
                for (int k = 0; k < methodList.size(); k++)
                {
                    if (!((MethodDoc)methodList.get(k)).name().startsWith("set"))
                    {
                        methodDoc = (MethodDoc)methodList.get(k);
                        break;
                    }
                }
                
                Tag[] tags = methodDoc.tags(propertyTag);
                // Each method in the list was grouped only because it carries propertyTag, so
                // tags[0] exists.
                Tag tag = tags[0];
                
                String tagSummaryText = tag.text();
                
                writer.writeNewLine();
                writer.writeLine("/// <summary>");
                writer.writeDocBlock(Transformer.transform(tagSummaryText, 4));
                writer.writeLine("/// </summary>");
                
                // 2. write value
                
                tags = methodDoc.tags(propertyValueTag);
                if (null != tags & tags.length > 0)
                {
                    tag = tags[0];
                    String tagValueText = tag.text();
                    writer.writeLine("/// <value>");              
                    writer.writeDocBlock(Transformer.transform(tagValueText, 4));
                    writer.writeLine("/// </value>");
                }
                
                // 3. write exceptions              

                ThrowsTag[] throwsTags = methodDoc.throwsTags();
                for (int j = 0; j < throwsTags.length; j++)
                {
                    String exceptionName = throwsTags[j].exceptionName();
                    if (!exceptionName.startsWith("java."))
                    {
                        if (this.isNotPortletOrPRC)
                        {
                            ClassDoc exceptionDoc = doc.findClass(exceptionName);
                            String fqcn = (null != exceptionDoc) ? exceptionDoc.qualifiedTypeName() : exceptionName;
                            String conversionName = converter.getNativeConversionType(fqcn, doc.qualifiedTypeName());
                            writer.writeLine("/// <exception cref=\"" + conversionName + "\">");
                            writer.writeDocBlock(Transformer.transform(throwsTags[j].exceptionComment(), 4));
                            writer.writeLine("/// </exception>");
                        }
                        else
                        {
                            writer.writeLine("/// <exception cref=\"" + Transformer.transform(exceptionName, 4) + "\">");
                            writer.writeDocBlock(Transformer.transform(throwsTags[j].exceptionComment(), 4));
                            writer.writeLine("/// </exception>");
                        }
                    }
                }
                
                // 4. write prototype
                
                Type propType = (methodDoc.name().startsWith("set") && methodDoc.parameters().length > 0)
                    ? methodDoc.parameters()[0].type() : methodDoc.returnType();
                writer.write(converter.getNativeConversionType(propType.qualifiedTypeName(), methodDoc.containingClass().qualifiedTypeName())
                             + propType.dimension());
                writer.write(" ");
                writer.write(fieldName);
                writer.writeNewLine();
                writer.writeLine("{");
                writer.indent();
                // get is always declared, and set only when more than one method shares the field
                // name, such as a getter and a setter pair.
                writer.writeLine("get;");
                if (methodList.size() > 1)
                {
                    writer.writeLine("set;");
                }
                writer.unindent();
                writer.writeLine("}");
                writer.writeNewLine();
                
            }
            
        }
    }
    
    /**
     * Extract the first sentence from the given text using
     * {@link java.text.BreakIterator#getSentenceInstance()}.
     * 
     * @return first sentence, or <code>null</code> if not found.
     */
    private static String extractFirstSentence(final String entireComment)
    {
        // A new sentence iterator for the default locale is created on each call. The first
        // boundary after the start ends the first sentence, and that text is trimmed.
        BreakIterator breakIterator = BreakIterator.getSentenceInstance();

        breakIterator.setText(entireComment);
        // find first sentence
        int sentenceEnd = breakIterator.next();
        // is there one?
        if (sentenceEnd != BreakIterator.DONE)
        {
            String firstSentence = entireComment.substring(0, sentenceEnd)
                .trim();
            return firstSentence;
        }
        else
        {
            return null;
        }
    }


    /**
     * Extract the remarks within a javadoc comment section.
     */
    private static String extractRemarks(String entireComment,
            String firstSentence)
    {
        // if there's no sentence, there's no remarks
        if (firstSentence == null)
        {
            return null;
        }

        String remarks = null;
        if (entireComment.indexOf(firstSentence) != -1)
        {
            // check if there's anything left
            String theRest = entireComment.substring(
                firstSentence.length()).trim();
            if (theRest.length() != 0)
            {
                remarks = theRest;
            }
        }
        else
        {
            // When the sentence cannot be located, a warning goes to standard error and the whole
            // comment becomes the remarks.
            System.err.println("WARNING: Remarks section of method "
                + "javadoc couldn't be reliably separated from the "
                + "summary. ENTIRE: \"" + entireComment + "\", "
                + "FIRST: \"" + firstSentence + "\"");
            remarks = entireComment;
        }
        return remarks;
    }
}
