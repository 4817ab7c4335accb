package com.lansadex.remote.logging;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.lansadex.remote.util.xp.OpenLogHelper;

/**
 * Job 1: an EDK user initializes logging, gets a logger by component name and logs at each level;
 * with console logging on, the formatted lines appear on stdout.
 */
public class LogFactoryTest
{
    @Test
    public void loggerWritesEachLevelWithItsArgumentsToTheConsole() throws Exception
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setProperty("openlog.debuggingMode", "2");
        try
        {
            // The EDK's log service is built anew and reads the console setting.
            OpenLogHelper.ClearLoggingConfigurationForUnitTests();
            System.setOut(new PrintStream(console, true, "UTF-8"));

            LogFactory.initialize("J1 App", false);
            ILogger logger = LogFactory.getLogger("EDK Portlet API", LogFactoryTest.class);
            logger.debug("debug {0}", "one");
            logger.info("portlet call {0} took {1} ms", "render", 3L);
            logger.warn("warn {0} {1}", true, "two");
            logger.error(new IllegalStateException("boom"), "error {0}", "three");
            logger.fatal("fatal {0}", 4.5);
            assertTrue(LogFactory.isInitialized());
        }
        finally
        {
            System.setOut(stdout);
            System.clearProperty("openlog.debuggingMode");
            OpenLogHelper.ClearLoggingConfigurationForUnitTests();
        }

        String lines = console.toString("UTF-8");
        assertTrue(lines, lines.contains("INFO EDK (LogFactory): EDK version "));
        assertTrue(lines, lines.contains("DEBUG EDK Portlet API (LogFactoryTest): debug one\n"));
        assertTrue(lines, lines.contains("INFO EDK Portlet API (LogFactoryTest): portlet call render took 3 ms\n"));
        assertTrue(lines, lines.contains("WARN EDK Portlet API (LogFactoryTest): warn true two\n"));
        assertTrue(lines, lines.contains("ERROR EDK Portlet API (LogFactoryTest): error three\njava.lang.IllegalStateException: boom"));
        assertTrue(lines, lines.contains("FATAL EDK Portlet API (LogFactoryTest): fatal 4.5\n"));
    }
}
