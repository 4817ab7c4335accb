/*
 * Part of the stand-in for the old javadoc host (see LegacyDoclet): the com.sun.javadoc view of
 * the elements, types and doc comments that this JDK's javadoc parsed. Only what the code
 * generators call. As the generators expect: commentText() is the comment body as written (inline
 * tags kept as source text), tags(name) takes the name with or without '@', methods() lists the
 * declared methods in source order, superclass() is null for interfaces, findClass() looks through
 * the imports, Parameter.typeName() is the qualified name plus dimension, SeeTag.label() is "" when
 * there is none, and the same element always gives the same object.
 */
package stubs.javadoc;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MemberDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.Tag;
import com.sun.javadoc.ThrowsTag;
import com.sun.javadoc.Type;
import com.sun.source.doctree.DocCommentTree;
import com.sun.source.doctree.DocTree;
import com.sun.source.doctree.InlineTagTree;
import com.sun.source.doctree.LinkTree;
import com.sun.source.doctree.ParamTree;
import com.sun.source.doctree.ReferenceTree;
import com.sun.source.doctree.ReturnTree;
import com.sun.source.doctree.SeeTree;
import com.sun.source.doctree.ThrowsTree;
import com.sun.source.doctree.UnknownBlockTagTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.util.DocTreePath;
import com.sun.source.util.DocTrees;
import com.sun.source.util.TreePath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

import jdk.javadoc.doclet.DocletEnvironment;

class ElementDocs {

    private final DocletEnvironment environment;
    private final Elements elements;
    private final Types types;
    private final DocTrees trees;
    private final Map<Element, Doc> docs = new HashMap<>();

    ElementDocs(DocletEnvironment environment) {
        this.environment = environment;
        this.elements = environment.getElementUtils();
        this.types = environment.getTypeUtils();
        this.trees = environment.getDocTrees();
    }

    RootDoc rootDoc(final String[][] options) {
        final List<ClassDoc> classes = new ArrayList<>();
        for (TypeElement type : ElementFilter.typesIn(environment.getIncludedElements())) {
            classes.add(classDoc(type));
        }
        return new RootDoc() {
            public ClassDoc[] classes() {
                return classes.toArray(new ClassDoc[0]);
            }

            public String[][] options() {
                return options;
            }
        };
    }

    // ---- one object per element

    private ClassDoc classDoc(TypeElement element) {
        Doc doc = docs.get(element);
        if (doc == null) {
            doc = new ClassDocImpl(element);
            docs.put(element, doc);
        }
        return (ClassDoc) doc;
    }

    private ClassDoc classDoc(TypeMirror type) {
        return classDoc((TypeElement) ((DeclaredType) type).asElement());
    }

    private MemberDoc memberDoc(Element element) {
        if (element == null || !(element.getKind() == ElementKind.METHOD || element.getKind().isField())) {
            return null;
        }
        Doc doc = docs.get(element);
        if (doc == null) {
            doc = element.getKind() == ElementKind.METHOD ? new MethodDocImpl((ExecutableElement) element)
                    : new FieldDocImpl((VariableElement) element);
            docs.put(element, doc);
        }
        return (MemberDoc) doc;
    }

    private PackageDoc packageDoc(PackageElement element) {
        Doc doc = docs.get(element);
        if (doc == null) {
            doc = new PackageDocImpl(element);
            docs.put(element, doc);
        }
        return (PackageDoc) doc;
    }

    private Type type(TypeMirror type) {
        String dimension = "";
        while (type.getKind() == TypeKind.ARRAY) {
            dimension += "[]";
            type = ((ArrayType) type).getComponentType();
        }
        if (type.getKind() == TypeKind.TYPEVAR) {
            type = types.erasure(type);
        }
        String name = type instanceof DeclaredType
                ? ((TypeElement) ((DeclaredType) type).asElement()).getQualifiedName().toString() : type.toString();
        return new TypeImpl(name, dimension);
    }

    /** Public and protected members, as javadoc documents by default. */
    private static boolean documented(Element element) {
        Set<Modifier> modifiers = element.getModifiers();
        return modifiers.contains(Modifier.PUBLIC) || modifiers.contains(Modifier.PROTECTED);
    }

    // ---- comments and tags

    /** The doc trees as javadoc prints them. */
    private static String source(List<? extends DocTree> trees) {
        StringBuilder text = new StringBuilder();
        for (DocTree tree : trees) {
            text.append(tree);
        }
        return text.toString();
    }

    /** Runs of text become "Text" tags, {@link} and {@linkplain} SeeTags, other inline tags Tags. */
    private Tag[] inlineTags(DocTreePath parent, List<? extends DocTree> trees) {
        List<Tag> tags = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (DocTree tree : trees) {
            if (!(tree instanceof InlineTagTree)) {
                text.append(tree);
                continue;
            }
            if (text.length() > 0) {
                tags.add(new TagImpl("Text", text.toString(), null, null));
                text.setLength(0);
            }
            String name = "@" + ((InlineTagTree) tree).getTagName();
            DocTreePath path = new DocTreePath(parent, tree);
            String source = tree.toString();
            if (tree instanceof LinkTree) {
                LinkTree link = (LinkTree) tree;
                tags.add(new SeeTagImpl(name, source, path, link.getReference(), source(link.getLabel())));
            } else {
                tags.add(new TagImpl(name, source.substring(name.length() + 1, source.length() - 1).trim(), null, null));
            }
        }
        if (text.length() > 0) {
            tags.add(new TagImpl("Text", text.toString(), null, null));
        }
        return tags.toArray(new Tag[0]);
    }

    /**
     * A block tag from its text as written ("@name text"); tree is javadoc's parse of it, if any,
     * which gives the inline tags and the reference of a @see.
     */
    private Tag blockTag(String written, DocTreePath comment, DocTree tree) {
        int end = 1;
        while (end < written.length() && !Character.isWhitespace(written.charAt(end))) {
            end++;
        }
        String name = written.substring(0, end);
        String text = written.substring(end).trim();
        DocTreePath path = tree == null ? null : new DocTreePath(comment, tree);
        List<? extends DocTree> description = null;
        if (tree instanceof ParamTree) {
            description = ((ParamTree) tree).getDescription();
        } else if (tree instanceof ThrowsTree) {
            description = ((ThrowsTree) tree).getDescription();
        } else if (tree instanceof ReturnTree) {
            description = ((ReturnTree) tree).getDescription();
        } else if (tree instanceof UnknownBlockTagTree) {
            description = ((UnknownBlockTagTree) tree).getContent();
        }
        if (name.equals("@param")) {
            return new ParamTagImpl(name, text, path, description);
        } else if (name.equals("@throws") || name.equals("@exception")) {
            return new ThrowsTagImpl(name, text, path, description);
        } else if (name.equals("@see")) {
            List<? extends DocTree> reference = tree instanceof SeeTree ? ((SeeTree) tree).getReference()
                    : Collections.<DocTree>emptyList();
            if (!reference.isEmpty() && reference.get(0) instanceof ReferenceTree) {
                return new SeeTagImpl(name, text, path, (ReferenceTree) reference.get(0),
                        source(reference.subList(1, reference.size())));
            }
            return new SeeTagImpl(name, text, path, null, "");
        }
        return new TagImpl(name, text, path, description);
    }

    private class TagImpl implements Tag {
        private final String name;
        private final String text;
        final DocTreePath path;
        private final List<? extends DocTree> description;

        TagImpl(String name, String text, DocTreePath path, List<? extends DocTree> description) {
            this.name = name;
            this.text = text;
            this.path = path;
            this.description = description;
        }

        public String name() {
            return name;
        }

        public String text() {
            return text;
        }

        public Tag[] inlineTags() {
            if (description == null) {
                return new Tag[] {new TagImpl("Text", text, null, null)};
            }
            return ElementDocs.this.inlineTags(path, description);
        }
    }

    /** The first word of the text, and the rest. */
    private static String[] firstWord(String text) {
        String[] parts = text.split("\\s+", 2);
        return new String[] {parts[0], parts.length > 1 ? parts[1] : ""};
    }

    private class ParamTagImpl extends TagImpl implements ParamTag {
        ParamTagImpl(String name, String text, DocTreePath path, List<? extends DocTree> description) {
            super(name, text, path, description);
        }

        public String parameterName() {
            return firstWord(text())[0];
        }

        public String parameterComment() {
            return firstWord(text())[1];
        }
    }

    private class ThrowsTagImpl extends TagImpl implements ThrowsTag {
        ThrowsTagImpl(String name, String text, DocTreePath path, List<? extends DocTree> description) {
            super(name, text, path, description);
        }

        public String exceptionName() {
            return firstWord(text())[0];
        }

        public String exceptionComment() {
            return firstWord(text())[1];
        }
    }

    private class SeeTagImpl extends TagImpl implements SeeTag {
        private final ReferenceTree reference;
        private final String label;

        SeeTagImpl(String name, String text, DocTreePath path, ReferenceTree reference, String label) {
            super(name, text, path, Collections.<DocTree>emptyList());
            this.reference = reference;
            this.label = label.trim();
        }

        private Element referenced() {
            return reference == null ? null : trees.getElement(new DocTreePath(path, reference));
        }

        public String label() {
            return label;
        }

        /** The qualified name of the class referred to, or of the member's class; as written if not found. */
        public String referencedClassName() {
            Element element = referenced();
            if (element instanceof TypeElement) {
                return ((TypeElement) element).getQualifiedName().toString();
            }
            if (memberDoc(element) != null) {
                return ((TypeElement) element.getEnclosingElement()).getQualifiedName().toString();
            }
            if (reference == null || element != null) {
                return null;
            }
            String written = reference.getSignature();
            int hash = written.indexOf('#');
            written = hash < 0 ? written : written.substring(0, hash);
            return written.length() == 0 ? null : written;
        }

        public MemberDoc referencedMember() {
            return memberDoc(referenced());
        }

        public String referencedMemberName() {
            if (reference == null) {
                return null;
            }
            int hash = reference.getSignature().indexOf('#');
            return hash < 0 ? null : reference.getSignature().substring(hash + 1);
        }
    }

    // ---- docs of elements

    /** A line that starts a block tag, as javadoc splits a comment. */
    private static final Pattern BLOCK_TAG = Pattern.compile("^[ \\t]*@", Pattern.MULTILINE);

    private abstract class ElementDoc implements Doc {
        final Element element;
        private final DocTreePath comment;
        private String body = "";
        private final List<Tag> blockTags = new ArrayList<>();

        /** The comment as written, less its leading asterisks, split into the body and block tags. */
        ElementDoc(Element element) {
            this.element = element;
            TreePath path = trees.getPath(element);
            DocCommentTree tree = path == null ? null : trees.getDocCommentTree(element);
            comment = tree == null ? null : new DocTreePath(path, tree);
            String written = elements.getDocComment(element);
            if (written == null) {
                return;
            }
            List<String> pieces = new ArrayList<>();
            Matcher tag = BLOCK_TAG.matcher(written);
            int start = 0;
            while (tag.find()) {
                pieces.add(written.substring(start, tag.start()).trim());
                start = tag.start();
            }
            pieces.add(written.substring(start).trim());
            body = pieces.get(0);
            List<? extends DocTree> parsed = tree == null ? Collections.<DocTree>emptyList() : tree.getBlockTags();
            for (int i = 1; i < pieces.size(); i++) {
                blockTags.add(blockTag(pieces.get(i), comment, parsed.size() == pieces.size() - 1 ? parsed.get(i - 1) : null));
            }
        }

        public String name() {
            return element.getSimpleName().toString();
        }

        public String commentText() {
            return body;
        }

        public Tag[] inlineTags() {
            if (comment == null) {
                return new Tag[] {new TagImpl("Text", body, null, null)};
            }
            return ElementDocs.this.inlineTags(comment, comment.getDocComment().getFullBody());
        }

        public Tag[] tags(String tagname) {
            String name = tagname.startsWith("@") ? tagname : "@" + tagname;
            List<Tag> tags = new ArrayList<>();
            for (Tag tag : blockTags) {
                if (tag.name().equals(name)) {
                    tags.add(tag);
                }
            }
            return tags.toArray(new Tag[0]);
        }

        public SeeTag[] seeTags() {
            return blockTags(SeeTag.class).toArray(new SeeTag[0]);
        }

        <T> List<T> blockTags(Class<T> kind) {
            List<T> tags = new ArrayList<>();
            for (Tag tag : blockTags) {
                if (kind.isInstance(tag)) {
                    tags.add(kind.cast(tag));
                }
            }
            return tags;
        }
    }

    private class ClassDocImpl extends ElementDoc implements ClassDoc {
        ClassDocImpl(TypeElement element) {
            super(element);
        }

        private TypeElement type() {
            return (TypeElement) element;
        }

        public String name() {
            return typeName();
        }

        public String qualifiedName() {
            return type().getQualifiedName().toString();
        }

        public String qualifiedTypeName() {
            return qualifiedName();
        }

        public String typeName() {
            String packageName = elements.getPackageOf(element).getQualifiedName().toString();
            return packageName.length() == 0 ? qualifiedName() : qualifiedName().substring(packageName.length() + 1);
        }

        public String dimension() {
            return "";
        }

        public boolean isInterface() {
            return element.getKind() == ElementKind.INTERFACE;
        }

        public PackageDoc containingPackage() {
            return packageDoc(elements.getPackageOf(element));
        }

        public ClassDoc superclass() {
            TypeMirror superclass = type().getSuperclass();
            return superclass instanceof DeclaredType ? classDoc(superclass) : null;
        }

        public ClassDoc[] interfaces() {
            List<ClassDoc> interfaces = new ArrayList<>();
            for (TypeMirror type : type().getInterfaces()) {
                interfaces.add(classDoc(type));
            }
            return interfaces.toArray(new ClassDoc[0]);
        }

        public MethodDoc[] methods() {
            List<MethodDoc> methods = new ArrayList<>();
            for (ExecutableElement method : ElementFilter.methodsIn(element.getEnclosedElements())) {
                if (documented(method)) {
                    methods.add((MethodDoc) memberDoc(method));
                }
            }
            return methods.toArray(new MethodDoc[0]);
        }

        public FieldDoc[] fields() {
            List<FieldDoc> fields = new ArrayList<>();
            for (VariableElement field : ElementFilter.fieldsIn(element.getEnclosedElements())) {
                if (documented(field)) {
                    fields.add((FieldDoc) memberDoc(field));
                }
            }
            return fields.toArray(new FieldDoc[0]);
        }

        /** By qualified name, then nested here, in this package, through the imports, in java.lang. */
        public ClassDoc findClass(String className) {
            TypeElement found = elements.getTypeElement(className);
            for (Element outer = element; found == null && outer instanceof TypeElement; outer = outer.getEnclosingElement()) {
                found = elements.getTypeElement(((TypeElement) outer).getQualifiedName() + "." + className);
            }
            String packageName = elements.getPackageOf(element).getQualifiedName().toString();
            if (found == null && packageName.length() > 0) {
                found = elements.getTypeElement(packageName + "." + className);
            }
            TreePath path = trees.getPath(element);
            if (path != null) {
                for (ImportTree imported : path.getCompilationUnit().getImports()) {
                    String name = imported.getQualifiedIdentifier().toString();
                    if (found != null) {
                        break;
                    } else if (imported.isStatic()) {
                        continue;
                    } else if (name.endsWith("." + className)) {
                        found = elements.getTypeElement(name);
                    } else if (name.endsWith(".*")) {
                        found = elements.getTypeElement(name.substring(0, name.length() - 1) + className);
                    }
                }
            }
            if (found == null) {
                found = elements.getTypeElement("java.lang." + className);
            }
            return found == null ? null : classDoc(found);
        }

        public boolean subclassOf(ClassDoc cd) {
            for (ClassDoc type = this; type != null; type = type.superclass()) {
                if (type == cd) {
                    return true;
                }
            }
            return false;
        }
    }

    private class MethodDocImpl extends ElementDoc implements MethodDoc {
        MethodDocImpl(ExecutableElement element) {
            super(element);
        }

        private ExecutableElement method() {
            return (ExecutableElement) element;
        }

        public ClassDoc containingClass() {
            return classDoc((TypeElement) element.getEnclosingElement());
        }

        public Type returnType() {
            return type(method().getReturnType());
        }

        public Parameter[] parameters() {
            List<Parameter> parameters = new ArrayList<>();
            for (VariableElement parameter : method().getParameters()) {
                parameters.add(new ParameterImpl(parameter.getSimpleName().toString(), type(parameter.asType())));
            }
            return parameters.toArray(new Parameter[0]);
        }

        public ClassDoc[] thrownExceptions() {
            List<ClassDoc> exceptions = new ArrayList<>();
            for (TypeMirror type : method().getThrownTypes()) {
                exceptions.add(classDoc(type));
            }
            return exceptions.toArray(new ClassDoc[0]);
        }

        public ParamTag[] paramTags() {
            return blockTags(ParamTag.class).toArray(new ParamTag[0]);
        }

        public ThrowsTag[] throwsTags() {
            return blockTags(ThrowsTag.class).toArray(new ThrowsTag[0]);
        }

        /** The qualified parameter types, for example "(java.lang.String, int[])". */
        public String signature() {
            StringBuilder signature = new StringBuilder("(");
            Parameter[] parameters = parameters();
            for (int i = 0; i < parameters.length; i++) {
                signature.append(i == 0 ? "" : ", ").append(parameters[i].typeName());
            }
            return signature.append(")").toString();
        }
    }

    private class FieldDocImpl extends ElementDoc implements FieldDoc {
        FieldDocImpl(VariableElement element) {
            super(element);
        }
    }

    private class PackageDocImpl extends ElementDoc implements PackageDoc {
        PackageDocImpl(PackageElement element) {
            super(element);
        }

        public String name() {
            return ((PackageElement) element).getQualifiedName().toString();
        }
    }

    private static class TypeImpl implements Type {
        private final String qualifiedTypeName;
        private final String dimension;

        TypeImpl(String qualifiedTypeName, String dimension) {
            this.qualifiedTypeName = qualifiedTypeName;
            this.dimension = dimension;
        }

        public String qualifiedTypeName() {
            return qualifiedTypeName;
        }

        public String dimension() {
            return dimension;
        }
    }

    private static class ParameterImpl implements Parameter {
        private final String name;
        private final Type type;

        ParameterImpl(String name, Type type) {
            this.name = name;
            this.type = type;
        }

        public Type type() {
            return type;
        }

        public String name() {
            return name;
        }

        public String typeName() {
            return type.qualifiedTypeName() + type.dimension();
        }
    }
}
