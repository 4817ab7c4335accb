package com.lansadex.remote.rat.enumeration;

import com.lansadex.remote.rat.util.GeneratorOutputTest;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.xml.bind.JAXBException;

import junit.framework.Test;
import junit.framework.TestCase;

import xpunit.framework.XpTestSuite;

/**
 * Tests generation of the new PRC enumeration types.
 */
public class GenerateEnumsTest extends TestCase
{    
    /**
     * Runs the main scenario
     * (so the rest of the test cases can then run)
     * @throws JAXBException 
     * @throws IOException 
     */
    public static void commonSetup() throws IOException, JAXBException 
    {
         // Writes the generated enum sources into the output directory, which suite() then
         // compares with the expected directory.
         PropertyClassesGenerator.main(new String[] {
                 "testdata/enumeration/enums/input/EnumsDefinition.xml",
                 "testdata/enumeration/enums/output"});
    }
    
    /**
     * Creates a JUnit test suite that generates the enum classes from
     * the enum classes definition XML file and compares the results
     * with the expected output files.
     */
	public static Test suite() 
	{
        String suiteName = "Enumeration generator test for new PRC enumeration types";

	    // Generation runs while the suite is built, not inside a test. A failure is returned as
	    // one failing test, so the runner reports it instead of aborting.
	    try {                    
		    commonSetup();
		} catch (IOException e) {
			return new GeneratePropertiesTestSetupFailure(suiteName, 
					"Test setup failed: " + ExceptionToString(e));
		} catch (JAXBException e) {
			return new GeneratePropertiesTestSetupFailure(suiteName, 
					"Test setup failed: " + ExceptionToString(e));
		}

		// Checks the generated files in output against the files in expected.
		XpTestSuite enumerationSuite = new XpTestSuite();
        enumerationSuite.addTest(
            GeneratorOutputTest.suite(suiteName, 
                    "testdata/enumeration/enums/expected", 
                    "testdata/enumeration/enums/output"));		
        return enumerationSuite;
    }

    /**
     * Returns the class name, message and stack trace as one string, or null if writing it fails.
     */
    public static String ExceptionToString(Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            pw.print(t.getClass().getName()); pw.print(": ");pw.println(t.getMessage());
            t.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
