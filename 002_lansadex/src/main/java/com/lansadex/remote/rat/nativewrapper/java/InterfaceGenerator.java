/*
 * Turns a javadoc ClassDoc for a source interface into Java interface source text. It writes a
 * package line, a class doc comment, an interface header that extends the converted
 * super-interfaces, and one prototype per method with its own doc comment. Comment text passes
 * through Transformer.transform, and transformLinkTags then rewrites each {@link ...} block by
 * matching it to the inline SeeTags of the same Doc or Tag and re-rendering it with writeSeeTags.
 * writeSeeTags maps class and parameter types through the ITypeConverter. All output is written in
 * order to the caller's ICodeWriter, and the isNotPortletOrPRC flag picks name forms, method order
 * and exception naming.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractInterfaceGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.lansadex.remote.rat.nativewrapper.Transformer;
import com.lansadex.remote.rat.nativewrapper.TransformerException;
import com.lansadex.remote.rat.nativewrapper.util.MethodDocComparator;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.MemberDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.Tag;
import com.sun.javadoc.ThrowsTag;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class InterfaceGenerator extends AbstractInterfaceGenerator
    implements
    ICodeFragmentGenerator
    {
      static Logger logger = Logger.getLogger(InterfaceGenerator.class);
      static String CLASS_NAME = InterfaceGenerator.class.getName();

    /**
     * The doc, converter and isNotPortletOrPRC fields read in this class are not declared here;
     * they come from AbstractInterfaceGenerator.
     */
    InterfaceGenerator(
        ClassDoc doc,
        ITypeConverter converter,
        boolean isNotPortletOrPRC) 
        {
        super(doc, converter, isNotPortletOrPRC);
    }
   
   /**
    * Accepts either a Doc or a Tag because method, parameter, return and throws comments all carry
    * inline tags; any other object yields no tags, so input comes back unchanged.
    */
   private String transformLinkTags(Object doc, String input,  String xpHostClass) {
       String output = "";
       Tag[] includeTags =new Tag[0];
       if(doc instanceof Doc) {
           Doc tagDoc = (Doc)doc;
           includeTags = tagDoc.inlineTags();
       } else if(doc instanceof Tag) {
           Tag tag =(Tag)doc;
           includeTags = tag.inlineTags();
       }
       
       if (includeTags.length == 0) {
           logger.info(CLASS_NAME + ".transformLinkTags: no inline tags found.");
           return input;
       }
       //there may be several link tags in the comments
       List linkList = new LinkedList();
       for (int i = 0; i < includeTags.length; i++) {
           if (includeTags[i] instanceof SeeTag) {
               SeeTag seeTag = (SeeTag) includeTags[i];
               // Only inline SeeTags that resolve to a class or a member are kept as candidates,
               // so unresolved links fall through and stay verbatim.
               if (null != seeTag.referencedClassName() || null != seeTag.referencedMember())
                   linkList.add(seeTag);
           }
       }
       //if the linklist is empty return
       if (linkList.isEmpty()) {
           return input;
       }
       int currentPosition = 0;
       // Copies text between links unchanged and rewrites each "{@link" block up to the first '}'
       // after it; the loop only ends by returning once no further "{@link" is found.
       while (true) {
           int blockStart = input.indexOf("{@link", currentPosition);
           if (blockStart == -1) {
               output += (input.substring(currentPosition));
               return output;
           }
           //include the text before {@link in the output
           output += (input.substring(currentPosition, blockStart));
           //find the matched }
           int blockEnd = input.indexOf('}', blockStart);
           // TransformerException is thrown here without a throws clause, so it is unchecked and
           // aborts the whole generation.
           if (blockEnd == -1)
               throw new TransformerException("Missing closing '}'.");
           //the string enclosed by {@link...}
           
           String link = input.substring(blockStart, blockEnd + 1);
           //see if the link contains any of seeTag's referenced class name or method name
           boolean found = false;
           Iterator iter = linkList.iterator();
           while (iter.hasNext()) {
               SeeTag seeTag = (SeeTag) iter.next();
               String referencedClassName = seeTag.referencedClassName();
               if (null != referencedClassName) {
                   // Reduces "a.b.Foo" to "Foo" so a link written with the simple class name still
                   // matches.
                   int lastDot = referencedClassName.lastIndexOf('.');
                   if (lastDot > -1) {
                       referencedClassName = referencedClassName.substring(lastDot + 1);
                   }
               
                   // A class-only tag matches when its simple name occurs anywhere in the link
                   // text as a plain substring; tags that reference a member skip this and are
                   // tested by member name below. Example: with "{@link Foo}" and a tag for
                   // a.b.Foo, the block becomes "{@link " plus the converted name plus " }", with
                   // the label added if it is non-null.
                   if (null == seeTag.referencedMemberName() && link.indexOf(referencedClassName) > -1){
                       found = true;
                       
                       link = writeSeeTags(seeTag, xpHostClass, false);
                       break;
                   }
                   
               }
               // The first candidate whose member name appears in the link wins, because of the
               // break; candidates are tried in inline-tag order.
               if (null != seeTag.referencedMemberName() && link.indexOf(seeTag.referencedMemberName()) > -1) {
                   found = true;
                   link = writeSeeTags(seeTag, xpHostClass, false);
                   logger.info(CLASS_NAME + ".transformLinkTags: member link = " + link);
                   //exit from the current loop
                   break;
               }
               //if this seeTag doesn't match try another one
           }
           //if none of the seeTags in linkLists matches, then no tag found
           if (!found) {
               logger.info(CLASS_NAME + ".transformLinkTags:Unable to find tag for link " + link);
           }
           
           // An unmatched link is appended exactly as it appeared in the input.
           output += link;
           //set current position 
           currentPosition = blockEnd + 1;
           
       } //end of while
   }
    /*
     * @see ICodeFragmentGenerator.generateCode(ICodeWriter, String)
     */
    public void generateCode(ICodeWriter writer, String xpHostClass) {
            // Writes the whole interface in one pass: header and class comment, then each method's
            // comment and prototype, with the body indented between the braces.
            logger.info("///////////////////////////////////Interface Generator: xpHostClass is " + xpHostClass);
        // The target package is derived from the source package by PackageConverter, not copied.
        writer.writeLine(
            "package "
                + PackageConverter.getJavaInterfacePackage(doc.containingPackage().name())
                + ";");
        writer.writeNewLine();
        writer.writeLine("/**");
        String docComment = Transformer.transform(doc.commentText(), 2);
        String docLinkComment = transformLinkTags(doc, docComment, xpHostClass);
        writer.writeDocBlock(docLinkComment);
        // Each class-level @see becomes its own "* " line; a tag named @link makes writeSeeTags
        // return "", leaving a bare "* " line.
        SeeTag[] seeTags = doc.seeTags();
        for (int i = 0; i < seeTags.length; i++) {
            SeeTag seeTag = (SeeTag) seeTags[i];
            writer.writeLine("* " + writeSeeTags(seeTag, xpHostClass, true));
        }
        writer.writeLine(" */");
        writer.write("public interface " + getInterfaceName());
        if (doc.interfaces().length > 0) {
            writer.write(" extends ");
            ClassDoc[] interfaces = doc.interfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (i != 0) {
                    writer.write(", ");
                }
                // When the flag is set, super-interfaces are written as converted qualified names;
                // otherwise as simple interface names.
                if (isNotPortletOrPRC)
                    writer.write(getInterfaceQualifiedName(interfaces[i].qualifiedTypeName()));
                else 
                    writer.write(getInterfaceName(interfaces[i].qualifiedTypeName()));
            }
        }
        writer.write(" {");
        writer.writeNewLine();
        writer.indent();
        // Fields are rejected only after the header has been written to the writer, so the writer
        // holds partial output when this throws.
        if (doc.fields().length > 0) {
            throw new RuntimeException("Fields are not allowed on generator source interfaces");
        }
        MethodDoc[] methods = doc.methods();
        // Methods are sorted with MethodDocComparator only when the flag is set; otherwise
        // javadoc's order is kept.
        if (isNotPortletOrPRC)
            Arrays.sort(methods, new MethodDocComparator());
        for (int i = 0; i < methods.length; i++) {
            writer.writeNewLine();
            writer.writeLine("/**");
            //write java doc comments 
            String methodComment = Transformer.transform(methods[i].commentText(), 2);
            
            writer.writeDocBlock(transformLinkTags(methods[i], methodComment,xpHostClass));
            //write java doc comments for parameters
            ParamTag[] paramTags = methods[i].paramTags();
            for (int j = 0; j < paramTags.length; j++) {
                // The tag is written without a newline, so writeDocBlock puts the first line of
                // the parameter comment on the same line.
                writer.write(" * @param " + paramTags[j].parameterName() + " ");
                String paramComment = Transformer.transform(paramTags[j].parameterComment(), 2);
                writer.writeDocBlock(transformLinkTags(paramTags[j], paramComment,xpHostClass));
            }
            // Only the first @return tag is used, and it is skipped for void methods even when
            // present.
            if (!methods[i].returnType().qualifiedTypeName().equals("void")
                && methods[i].tags("@return").length > 0) {
                writer.write(" * @return ");
                String returnComment = Transformer.transform(methods[i].tags("@return")[0].text(), 2);
                writer.writeDocBlock(transformLinkTags(methods[i].tags("@return")[0], returnComment, xpHostClass));
            }
            ThrowsTag[] throwsTags = methods[i].throwsTags();
            for (int j = 0; j < throwsTags.length; j++) {
                String exceptionName = throwsTags[j].exceptionName();
                
                if (isNotPortletOrPRC) {
                    // With the flag set, the exception name is resolved to a class from the source
                    // interface's context and then converted; otherwise the name from the tag is
                    // used after Transformer.transform.
                    ClassDoc exceptionDoc = doc.findClass(exceptionName);
                    String fqcn = exceptionDoc.qualifiedTypeName();
                    String conversionName = converter.getNativeConversionType(fqcn, doc.qualifiedTypeName());
                    writer.write(" * @throws " + conversionName + " ");
                    String throwsComment = Transformer.transform(throwsTags[j].exceptionComment(), 2);
                    writer.writeDocBlock(transformLinkTags(throwsTags[j], throwsComment, xpHostClass));
                } else {
                    writer.write(" * @throws " + Transformer.transform(throwsTags[j].exceptionName(), 2) + " ");
                    String throwsComment = Transformer.transform(throwsTags[j].exceptionComment(), 2);
                    writer.writeDocBlock(transformLinkTags(throwsTags[j], throwsComment, xpHostClass));
                }
            }
            MethodPrototypeGenerator methodGen = new MethodPrototypeGenerator(methods[i], converter);
            SeeTag[] methodSeeTags = methods[i].seeTags();
            for (int j = 0; j < methodSeeTags.length; j++) {
                SeeTag seeTag = (SeeTag) methodSeeTags[j];
                writer.writeLine("* " + writeSeeTags(seeTag, xpHostClass, true));
            }
            writer.writeLine(" */");
            //find out the return type, if it is of type IMigrationManager,
            //then comment the method prototype by writing //
            String nativeConverstionType =
                converter.getNativeConversionType(
                    methods[i].returnType().qualifiedTypeName(),
                    methods[i].containingClass().qualifiedTypeName())
                    + methods[i].returnType().dimension();
            if (nativeConverstionType
                .equals("com.lansadex.remote.prc.migration.IMigrationManager")) {
                // The "//" lands on the same line as the prototype and its ";", so only that line
                // is commented out.
                writer.write("//");
            }
            methodGen.generateCode(writer, xpHostClass);
            writer.write(";");
            writer.writeNewLine();
        }
        writer.unindent();
        writer.writeLine("}");
    }
    
    private String writeSeeTags(SeeTag seeTag, String xpHostClass, boolean isSee) {
       //'@see' output omits '@link' tags, '{@link' output omits '@see' tags
       if (isSee && seeTag.name().equals("@link")) {
           return "";
       }
       if (!isSee && seeTag.name().equals("@see")) {
            return "";
       }
       String label = seeTag.label();
       String className = seeTag.referencedClassName();
       // The class name is converted relative to the source interface, while parameter types below
       // are converted relative to xpHostClass.
       String conversionType = converter.getNativeConversionType(className, doc.qualifiedTypeName());
       
       MemberDoc memberDoc = seeTag.referencedMember();
       StringBuffer seeBuffer = new StringBuffer();
       
       if (isSee)
           seeBuffer.append("@see ");
       else 
           seeBuffer.append("{@link ");
       // If the converter returns null, no class part is written and the '#' is omitted too.
       if (null != conversionType ) 
            seeBuffer.append(conversionType);
       //a member reference is separated from the class name by '#'
       if (null != conversionType && null != memberDoc)
           seeBuffer.append('#');
       if (null != memberDoc && memberDoc instanceof MethodDoc) {
           MethodDoc methodDoc = (MethodDoc)memberDoc; 
           Parameter[] params = methodDoc.parameters();
           String nativeMethodName = methodDoc.name();
           //lowercase the initial letter of the method name
           String methodName = (nativeMethodName.length() == 0) ? "" 
                            :(Character.toLowerCase(nativeMethodName.charAt(0)) + nativeMethodName.substring(1));
           seeBuffer.append(methodName);
           seeBuffer.append("(");
           for (int k = 0; k < params.length; k++) {
               Parameter param = (Parameter)params[k];
               // dimension() appends "[]" per array level, so array parameters keep their brackets
               // after conversion.
               String paramName = converter.getNativeConversionType(param.type().qualifiedTypeName(), xpHostClass) + param.type().dimension();
               seeBuffer.append(paramName);
               if (k != params.length - 1){
                   seeBuffer.append(", ");
               }
           }
           seeBuffer.append(")");
       }
       if (null != label) {
           seeBuffer.append(" " + label);
       }
       if (!isSee)
           seeBuffer.append(" }");
       return seeBuffer.toString();
   }
}
