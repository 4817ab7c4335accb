package com.lansadex.remote.rat.enumeration;

import junit.framework.TestSuite;

/**
 * This is the top level test suite for enumeration generation testing.
 */
public class EnumerationGeneratorTestSuite extends TestSuite
{
    /**
     * Creates a JUnit test suite that combines the property classes
     * generation test and the enum classes generation test.
     */
    public static TestSuite suite()
    {
        // Each child's suite() runs its generator while this suite is being built, properties
        // first, then enums.
        TestSuite suite = new TestSuite("Enumeration Generator Tests");
        
        suite.addTest(GeneratePropertiesTest.suite());
        suite.addTest(GenerateEnumsTest.suite());
        return suite;        
    }

}
