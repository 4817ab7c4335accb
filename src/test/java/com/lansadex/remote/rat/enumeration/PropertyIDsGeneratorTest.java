package com.lansadex.remote.rat.enumeration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyIDsGeneratorTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesAConstantForEachHexPropertyIDOfThePropIDsEnum() throws Exception
    {
        File idl = write("Lansadex.idl", "interface IPTObject;\n"
                + "const int PT_PROPID_BEFORE = 0x7;\n"
                + "typedef [public,v1_enum] enum PT_PROPIDS\n"
                + "{\n"
                + "    PT_PROPID_NAME = 0x1001, // the name\n"
                + "    PT_PROPID_COUNT = 12,\n"
                + "  PT_PROPID_USER_LOGINNAME=0x2a01\n"
                + "} PT_PROPIDS;\n"
                + "    PT_PROPID_AFTER = 0x9,\n");
        File out = new File(folder.getRoot(), "LansadexIDLPropertyIDs.java");
        PropertyIDsGenerator.main(new String[] {idl.getPath(), out.getPath()});

        String java = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        String body = java.substring(java.indexOf("package"));
        assertEquals("package com.lansadex.remote.prc.procedural.xp;\r\n\r\n"
                + "public class LansadexIDLPropertyIDs {\r\n"
                + "\tprivate LansadexIDLPropertyIDs() {\r\n\t}\r\n\r\n"
                + "\tpublic static final int NAME = 0x1001;\r\n"
                + "\tpublic static final int USER_LOGINNAME = 0x2a01;\r\n"
                + "}\r\n", body);
    }

    @Test
    public void failsOnAnIDLWithoutThePropIDsEnum() throws Exception
    {
        File idl = write("Other.idl", "interface IPTObject;\n    PT_PROPID_NAME = 0x1001,\n");
        try
        {
            PropertyIDsGenerator.main(new String[] {idl.getPath(), new File(folder.getRoot(), "out.java").getPath()});
            fail("an IDL without PT_PROPIDS was read");
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("didn't find the beginning of the props block"));
        }
    }

    private File write(String name, String text) throws Exception
    {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
