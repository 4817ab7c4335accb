package com.lansadex.remote.rat.nativewrapper;

import java.io.File;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.tools.DocumentationTool;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import stubs.javadoc.LegacyDoclet;

/** Runs a wrapper generator as the README does, through the javadoc stand-in, in this JVM. */
class WrapperGenerators
{
    static final String INPUT = "src/test/resources/testdata/nativewrapper/input/";
    private static final String PACKAGE = "com.lansadex.remote.rat.nativewrapper.";

    /** The generator and converter are named below com.lansadex.remote.rat.nativewrapper; no converter if null. */
    static boolean run(String generator, String converter, File tempdir, Writer log, String... sources) throws Exception
    {
        List<String> options = new ArrayList<>(Arrays.asList("-quiet", "-legacydoclet", PACKAGE + generator,
                "-tempdir", tempdir.getPath(), "-classpath", classes(), "-sourcepath", INPUT));
        if (converter != null)
        {
            options.addAll(Arrays.asList("-typeconverter", PACKAGE + converter));
        }
        DocumentationTool javadoc = ToolProvider.getSystemDocumentationTool();
        StandardJavaFileManager files = javadoc.getStandardFileManager(null, null, null);
        return javadoc.getTask(log, files, null, LegacyDoclet.class, options, files.getJavaFileObjects(sources)).call();
    }

    /** The built classes of the tree. */
    static String classes() throws Exception
    {
        return new File(LegacyDoclet.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    static String read(File file) throws Exception
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
