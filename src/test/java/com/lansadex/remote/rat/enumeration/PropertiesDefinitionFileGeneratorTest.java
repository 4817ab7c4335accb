package com.lansadex.remote.rat.enumeration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassesType;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyType;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesDefinitionFileGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The doclet as the README runs it: javadoc with the stand-in, in a folder that has c:/temp. */
    @Test
    public void writesADraftDefinitionOfThePropertyClassesThatTheClassesGeneratorReads() throws Exception
    {
        File dir = folder.getRoot();
        File property = source("UserProperty.java", "package com.acme;\n"
                + "/** Properties of a user. {@ndoc For .NET.} */\n"
                + "public class UserProperty {\n"
                + "    /** The login name. */\n"
                + "    public static final int LOGIN_NAME = 1;\n"
                + "    protected static final int SEEN = 2;\n"
                + "    private int hidden;\n"
                + "}\n");
        File other = source("Helper.java", "package com.acme;\n/** Not a property class. */\npublic class Helper { public int x; }\n");
        new File(dir, "c:/temp").mkdirs();
        String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process javadoc = new ProcessBuilder(System.getProperty("java.home") + "/bin/javadoc", "-quiet",
                "-doclet", "stubs.javadoc.LegacyDoclet", "-docletpath", classpath,
                "-legacydoclet", PropertiesDefinitionFileGenerator.class.getName(), "-classpath", classpath,
                property.getPath(), other.getPath()).directory(dir).redirectErrorStream(true).start();
        String log = new String(javadoc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(log, 0, javadoc.waitFor());

        File definition = new File(dir, "c:/temp/PropertiesDeninition.xml");
        PropertyClassesType classes = (PropertyClassesType) JAXBContext.newInstance("com.lansadex.remote.rat.enumeration.jaxb")
                .createUnmarshaller().unmarshal(new FileInputStream(definition));
        List propertyClasses = classes.getPropertyClass();
        assertEquals(1, propertyClasses.size());
        PropertyClassType user = (PropertyClassType) propertyClasses.get(0);
        assertEquals("User", user.getName());
        assertEquals("Properties of a user. {@ndoc For .NET.}", user.getDoc());
        List properties = user.getProperty();
        assertEquals(2, properties.size());
        PropertyType login = (PropertyType) properties.get(0);
        assertEquals("LOGIN_NAME", login.getName());
        assertEquals("The login name.", login.getDoc());
        assertEquals("FIX-ME", login.getId());
        assertEquals("SEEN", ((PropertyType) properties.get(1)).getName());
    }

    private File source(String name, String text) throws Exception
    {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
