package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.GeneratorOutputTest;

import junit.framework.Test;
import junit.framework.TestCase;

/**
 * JavaNativeInterfacesTest runs a set of test to verify the operation of our collab and common java interfaces
 */
public class JavaNativeInterfacesTest extends TestCase
{
    public static Test suite()
    {
        // Arguments are the suite name, the expected and output directories under testdata, and
        // "JavaDoc", where the dotnet suite passes "NDoc".
        return GeneratorOutputTest.suite(
            "Java Native Wrapper Generators test",
            "testdata/nativewrapper/expected/collaboration/java",
            "testdata/nativewrapper/output/collaboration/java",
            "JavaDoc");
    }
}
