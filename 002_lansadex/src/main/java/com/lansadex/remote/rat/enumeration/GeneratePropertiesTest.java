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
 * Tests generation of the legacy property classes.
 */
public class GeneratePropertiesTest extends TestCase
{
    
    /**
     * Runs the main scenario
     * (so the rest of the test cases can then run)
     * @throws JAXBException 
     * @throws IOException 
     */
    public static void commonSetup() throws IOException, JAXBException 
    {
         // Writes the legacy property class sources into the output directory that suite()
         // verifies against the expected directory.
         PropertyClassesGenerator.main(new String[] {
                 "testdata/enumeration/properties/input/PropertiesDefinition.xml",
                 "testdata/enumeration/properties/output"});
    }


    /**
     * Creates a JUnit test suite that generates the property classes from
     * the property classes definition XML file and compares the results
     * with the expected output files.
     */
	public static Test suite() 
	{
        String suiteName = "Enumeration generator test for legacy properties";
        
	    // Setup happens at suite construction. An IOException or JAXBException becomes a single
	    // failing test that carries the stack trace, not an error from suite().
	    try {                    
		    commonSetup();
		} catch (IOException e) {
			return new GeneratePropertiesTestSetupFailure(suiteName, 
					"Test setup failed: " + ExceptionToString(e));
		} catch (JAXBException e) {
			return new GeneratePropertiesTestSetupFailure(suiteName, 
					"Test setup failed: " + ExceptionToString(e));
		}

		XpTestSuite verificationSuite = new XpTestSuite();

        // Compares the generated files in output with those in expected.
        verificationSuite.addTest(
            GeneratorOutputTest.suite(suiteName, 
                    "testdata/enumeration/properties/expected", 
                    "testdata/enumeration/properties/output"));
        
        return verificationSuite;
    }


    /**
     * Same format as GenerateEnumsTest: class name, message, then the stack trace; null only if
     * formatting throws.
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
