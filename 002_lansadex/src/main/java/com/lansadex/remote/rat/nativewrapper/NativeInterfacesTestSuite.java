package com.lansadex.remote.rat.nativewrapper;

import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * NativeInterfacesTestSuite runs the java and dotnet native interfaces generator tests
 */
public class NativeInterfacesTestSuite extends TestCase
{
    public static TestSuite suite()
    {
        final TestSuite suite = new TestSuite("Native Interfaces Generator Tests");
        // The Java tests run before the dotnet tests, and each child suite keeps its own name.
        suite.addTest(JavaNativeInterfacesTest.suite());
        suite.addTest(DotnetNativeInterfacesTest.suite());
        return suite;
    }
}
