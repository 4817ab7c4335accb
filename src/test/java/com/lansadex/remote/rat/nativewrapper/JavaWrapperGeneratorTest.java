package com.lansadex.remote.rat.nativewrapper;

import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.INPUT;
import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.classes;
import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.read;
import static com.lansadex.remote.rat.nativewrapper.WrapperGenerators.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.util.Arrays;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavaWrapperGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void wrapsTheLoggerInCodeThatCompilesAgainstTheTree() throws Exception
    {
        File out = folder.newFolder("out");
        assertTrue(run("java.JavaWrapperGenerator", "java.LoggingTypeConverter", out, new StringWriter(),
                "002_lansadex/src/main/java/com/lansadex/remote/logging/IXPLogger.java"));

        File dir = new File(out, "javageneratortest/com/lansadex/remote/logging");
        File iface = new File(dir, "ILogger.java");
        File wrapper = new File(dir, "LoggerWrapper.java");
        assertTrue(read(iface).contains("void debug(java.lang.String bstrDefaultMsg);"));
        assertTrue(read(wrapper).contains("wrappedInterface.Debug(_bstrDefaultMsg);"));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        StringWriter errors = new StringWriter();
        boolean compiled = javac.getTask(errors, null, null,
                Arrays.asList("-d", folder.newFolder("classes").getPath(), "-cp", classes()), null,
                javac.getStandardFileManager(null, null, null).getJavaFileObjects(iface, wrapper)).call();
        assertTrue(errors.toString(), compiled);
    }

    @Test
    public void convertsContentEnumTypesThroughTheirNativeObjects() throws Exception
    {
        File out = folder.newFolder("out");
        assertTrue(run("java.JavaWrapperGenerator", "java.ContentTypeConverter", out, new StringWriter(),
                INPUT + "com/lansadex/remote/prc/content/item/IXPItemSorting.java"));

        String wrapper = read(new File(out, "javageneratortest/com/lansadex/remote/prc/content/item/ItemSortingWrapper.java"));
        assertTrue(wrapper, wrapper.contains(
                "com.lansadex.remote.prc.content.item.ItemSortType _result = (com.lansadex.remote.prc.content.item.ItemSortType) _resultRaw.getNativeObject();"));
        assertTrue(wrapper, wrapper.contains(
                "com.lansadex.remote.prc.content.item.XPItemSortType _sortType = (com.lansadex.remote.prc.content.item.XPItemSortType) sortType.getUnderlyingObject();"));
    }

    @Test
    public void skipsXPOnlyInterfacesAndDefaultsToTheBaseTypeConverter() throws Exception
    {
        String project = INPUT + "com/lansadex/remote/prc/collaboration/project/";
        File out = folder.newFolder("out");
        assertTrue(run("java.JavaWrapperGenerator", "java.CollabTypeConverter", out, new StringWriter(),
                project + "IXPAdministration.java", project + "IXPMilestone.java"));
        File dir = new File(out, "javageneratortest/com/lansadex/remote/prc/collaboration/project");
        assertTrue(new File(dir, "MilestoneWrapper.java").isFile());
        assertFalse(new File(dir, "IAdministration.java").exists());
        assertFalse(new File(dir, "AdministrationWrapper.java").exists());

        StringWriter log = new StringWriter();
        File plain = folder.newFolder("plain");
        assertTrue(log.toString(), run("java.JavaWrapperGenerator", null, plain, log, project + "IXPMilestone.java"));
        assertTrue(new File(plain, "javageneratortest/com/lansadex/remote/prc/collaboration/project/XPMilestoneWrapper.java").isFile());
    }
}
