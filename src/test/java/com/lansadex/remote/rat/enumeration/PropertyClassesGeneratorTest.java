package com.lansadex.remote.rat.enumeration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.bind.UnmarshalException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyClassesGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String DEFINITION = "<propertyClasses>\n"
            + " <propertyClass name=\"com.acme.Color\"><doc>Colours.</doc>\n"
            + "  <property name=\"DARK_RED\"><doc>Dark red.</doc><id>0x1</id></property>\n"
            + "  <property name=\"BLUE\"><doc>Blue.</doc><id>2</id></property>\n"
            + " </propertyClass>\n"
            + " <propertyClass name=\"UserProperty\"><doc>Properties of a user.</doc>\n"
            + "  <property name=\"LOGIN_NAME\"><doc>The login name.</doc><id>USER_LOGINNAME</id></property>\n"
            + " </propertyClass>\n"
            + "</propertyClasses>\n";

    /** An enum class and a portal property class: their classes and both map initializers; the enum's Java runs. */
    @Test
    public void writesTheClassesOfAnEnumAndAPortalPropertyClass() throws Exception
    {
        File out = new File(folder.getRoot(), "out");
        PropertyClassesGenerator.main(new String[] {write("definition.xml", DEFINITION).getPath(), out.getPath()});

        assertEquals(new TreeSet<>(Arrays.asList(
                "dotnet/Acme/Colors.cs",
                "dotnet/Lansadex/Remote/PRC/Collaboration/EnumMapInitializer.cs",
                "dotnet/Lansadex/Remote/PRC/UserProperty.cs",
                "java/com/acme/Color.java",
                "java/com/lansadex/remote/prc/UserProperty.java",
                "java/com/lansadex/remote/prc/collaboration/EnumMapInitializer.java",
                "xp/com/acme/XPColor.java",
                "xp/com/lansadex/remote/prc/procedural/xp/XPUserProperty.java")), files(out));
        assertTrue(read(out, "dotnet/Acme/Colors.cs").contains("DarkRed = 0x1,"));
        assertTrue(read(out, "xp/com/lansadex/remote/prc/procedural/xp/XPUserProperty.java").contains(
                "new XPUserProperty(\"LOGIN_NAME\", LansadexIDLPropertyIDs.USER_LOGINNAME);"));

        // the enum's native and XP classes map onto each other once the initializer has loaded them
        File classes = folder.newFolder("classes");
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, javac.run(null, null, null, "-d", classes.getPath(), "-cp", System.getProperty("java.class.path"),
                new File(out, "java/com/acme/Color.java").getPath(), new File(out, "xp/com/acme/XPColor.java").getPath(),
                new File(out, "java/com/lansadex/remote/prc/collaboration/EnumMapInitializer.java").getPath()));
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, getClass().getClassLoader()))
        {
            Class<?> initializer = loader.loadClass("com.lansadex.remote.prc.collaboration.EnumMapInitializer");
            java.lang.reflect.Method map = initializer.getMethod("mapEnumInstances");
            map.setAccessible(true);
            map.invoke(null);
            Class<?> xpColor = loader.loadClass("com.acme.XPColor");
            Object blue = xpColor.getMethod("parse", int.class).invoke(null, 2);
            assertEquals("BLUE", blue.toString());
            // read before anything else touches the native class
            Object nativeBlue = xpColor.getMethod("getNativeObject").invoke(blue);
            assertSame(loader.loadClass("com.acme.Color").getField("BLUE").get(null), nativeBlue);
        }
    }

    @Test
    public void refusesAMalformedDefinitionWithTheJAXBErrorAndWritesNothing() throws Exception
    {
        File out = new File(folder.getRoot(), "out");
        String unescaped = DEFINITION.replace("<doc>Blue.</doc>", "<doc>Blue, a <code>Color</code>.</doc>");
        try
        {
            PropertyClassesGenerator.main(new String[] {write("definition.xml", unescaped).getPath(), out.getPath()});
            fail("a definition with an element in a doc was read");
        }
        catch (UnmarshalException e)
        {
            assertTrue(e.toString(), e.getMessage().contains("code"));
        }
        assertFalse(out.exists());
    }

    /** As a user calls it: with other than two arguments it prints the usage and exits with 1. */
    @Test
    public void exitsWithTheUsageOnWrongArguments() throws Exception
    {
        Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                PropertyClassesGenerator.class.getName(), "definition.xml").directory(folder.getRoot()).start();
        String err = new String(java.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, java.waitFor());
        assertTrue(err, err.startsWith("Usage: java PropertyClassesGenerator <property definition xml file> <property classes output dir>"));
        assertEquals(0, folder.getRoot().list().length);
    }

    private File write(String name, String text) throws Exception
    {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File dir, String path) throws Exception
    {
        return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
    }

    private static TreeSet<String> files(File dir) throws Exception
    {
        try (Stream<Path> paths = Files.walk(dir.toPath()))
        {
            return paths.filter(Files::isRegularFile).map(p -> dir.toPath().relativize(p).toString().replace(File.separatorChar, '/'))
                    .collect(Collectors.toCollection(TreeSet::new));
        }
    }
}
