package com.lansadex.remote.rat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPNullPointerException;

public class XPBinaryContainerTest
{
    private static String readAll(XPInputStream in)
    {
        StringBuffer text = new StringBuffer();
        byte[] buffer = new byte[4];
        int count;
        while ((count = in.Read(buffer)) != -1)
            text.append(new String(buffer, 0, count));
        return text.toString();
    }

    @Test
    public void holdsAFileAndOpensAFreshStreamOnIt() throws Exception
    {
        File file = File.createTempFile("container", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "file content".getBytes());
        XPBinaryContainer container = new XPBinaryContainer("report", "text/plain", new XPFile(file.getPath()));
        assertTrue(container.isFile());
        assertEquals(file.getAbsolutePath(), container.retrieveFile().GetFullPath());
        assertEquals("file content", readAll(container.retrieveInputStream()));
        assertEquals("file content", readAll(container.retrieveInputStream()));
    }

    @Test
    public void holdsAStream()
    {
        XPInputStream stream = new XPInputStream(new ByteArrayInputStream("streamed".getBytes()));
        XPBinaryContainer container = new XPBinaryContainer(stream);
        assertFalse(container.isFile());
        assertEquals("*/*", container.getContentType());
        assertSame(stream, container.retrieveInputStream());
        assertEquals("streamed", readAll(container.retrieveInputStream()));
    }

    @Test
    public void needsASource()
    {
        try
        {
            new XPBinaryContainer((XPFile) null);
            fail();
        }
        catch (XPNullPointerException expected)
        {
        }
        try
        {
            new XPBinaryContainer();
            fail();
        }
        catch (XPException expected)
        {
        }
    }
}
