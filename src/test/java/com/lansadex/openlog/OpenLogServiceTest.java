package com.lansadex.openlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.lansadex.openkernel.log.IOKLogService;

/**
 * Job 2: the older static API, with console logging on its service.
 */
public class OpenLogServiceTest
{
    @Test
    public void staticApiLogsThroughItsOwnService() throws Exception
    {
        OpenLogService.deprecatedInitialize("J2 App", true);
        IOKLogService service = OpenLogService.GetInternalInstance();
        assertEquals("J2 App", service.GetName());
        assertTrue(service.IsRestrictedToLocalHost());

        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true, "UTF-8"));
        service.EnableConsoleLogging(true, 1);
        try
        {
            OpenLogger logger = OpenLogService.GetLogger("J2 Component", OpenLogServiceTest.class);
            OpenLogComponent component = OpenLogService.GetComponent("J2 Component");
            OpenLogGroup group = OpenLogService.GetGroup("J2 Group");
            assertTrue(group.AddComponent(component));

            group.EnableAllLevels(false);
            assertFalse(component.IsInfoEnabled());
            // The console receiver gets every message, whatever the component's levels.
            logger.Info("{0} plus {1}", 1L, 2L);

            group.EnableWarn(true);
            assertTrue(component.IsWarnEnabled());
            OpenLogService.GetRootGroup().EnableDebug(true);
            assertTrue(component.IsDebugEnabled());
        }
        finally
        {
            service.EnableConsoleLogging(false);
            System.setOut(stdout);
        }
        assertTrue(console.toString("UTF-8"), console.toString("UTF-8").contains("INFO: 1 plus 2\n"));
    }
}
