/*
 * Stand-in for the host of the code generators' doclets: the javadoc tool of JDK 12 or older, which
 * ran doclets written against com.sun.javadoc (removed in JDK 13). This is a doclet for this JDK's
 * javadoc (jdk.javadoc.doclet): it presents the sources javadoc was given through the com.sun.javadoc
 * interfaces in stubs/ (see ElementDocs), asks the old-style doclet's static optionLength(String)
 * about each legacy option given, and calls its static start(RootDoc).
 *
 *   javadoc -doclet stubs.javadoc.LegacyDoclet -docletpath CLASSPATH -legacydoclet DOCLETCLASS
 *           [-typeconverter C] [-tempdir D] [-level L] [-instrumentationClassName C]
 *           [-classpath ...] [-sourcepath ...] SOURCES
 */
package stubs.javadoc;

import com.sun.javadoc.RootDoc;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.tools.Diagnostic;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

public class LegacyDoclet implements Doclet {

    /** The options of the old doclets, each with one value; options() hands them on in order. */
    private static final String[] LEGACY_OPTIONS = {"-typeconverter", "-tempdir", "-level", "-instrumentationClassName"};

    private Reporter reporter;
    private String legacyDocletName;
    private final List<String[]> legacyOptions = new ArrayList<>();

    public void init(Locale locale, Reporter reporter) {
        this.reporter = reporter;
    }

    public String getName() {
        return "LegacyDoclet";
    }

    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latest();
    }

    public Set<? extends Option> getSupportedOptions() {
        Set<Option> options = new HashSet<>();
        options.add(new ValueOption("-legacydoclet", "the com.sun.javadoc doclet class to run"));
        for (String name : LEGACY_OPTIONS) {
            options.add(new ValueOption(name, "handed to the legacy doclet"));
        }
        return options;
    }

    public boolean run(DocletEnvironment environment) {
        if (legacyDocletName == null) {
            reporter.print(Diagnostic.Kind.ERROR, "-legacydoclet <class> must name the doclet to run");
            return false;
        }
        ClassLoader loader = getClass().getClassLoader();
        Class<?> doclet;
        try {
            doclet = Class.forName(legacyDocletName, true, loader);
        } catch (ClassNotFoundException e) {
            reporter.print(Diagnostic.Kind.ERROR, "cannot find doclet class " + legacyDocletName);
            return false;
        }
        for (String[] option : legacyOptions) {
            if (optionLength(doclet, option[0]) != option.length) {
                reporter.print(Diagnostic.Kind.ERROR, "invalid flag: " + option[0]);
                return false;
            }
        }
        RootDoc root = new ElementDocs(environment).rootDoc(legacyOptions.toArray(new String[0][]));
        // the old host ran the doclet with its own class loader as the context loader
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            return Boolean.TRUE.equals(doclet.getMethod("start", RootDoc.class).invoke(null, root));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            reporter.print(Diagnostic.Kind.ERROR, "In doclet class " + legacyDocletName
                    + ", method start has thrown an exception " + e.getCause());
            return false;
        } catch (ReflectiveOperationException e) {
            reporter.print(Diagnostic.Kind.ERROR, legacyDocletName + " has no public static start(RootDoc): " + e);
            return false;
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    /** The doclet's count of tokens for the option, the option itself included; 0 if it has none. */
    private static int optionLength(Class<?> doclet, String option) {
        try {
            return ((Integer) doclet.getMethod("optionLength", String.class).invoke(null, option)).intValue();
        } catch (NoSuchMethodException e) {
            return 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private class ValueOption implements Option {
        private final String name;
        private final String description;

        ValueOption(String name, String description) {
            this.name = name;
            this.description = description;
        }

        public int getArgumentCount() {
            return 1;
        }

        public String getDescription() {
            return description;
        }

        public Option.Kind getKind() {
            return Option.Kind.STANDARD;
        }

        public List<String> getNames() {
            return Collections.singletonList(name);
        }

        public String getParameters() {
            return "<value>";
        }

        public boolean process(String option, List<String> arguments) {
            if (name.equals("-legacydoclet")) {
                legacyDocletName = arguments.get(0);
            } else {
                legacyOptions.add(new String[] {name, arguments.get(0)});
            }
            return true;
        }
    }
}
