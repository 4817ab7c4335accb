package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.GeneratorOutputTest;

import junit.framework.Test;
import junit.framework.TestCase;

/**
 * DotnetNativeInterfacesTest runs a set of test to verify the operation of our collab and common dotnet interfaces
 */
public class DotnetNativeInterfacesTest extends TestCase
{
    public static Test suite()
    {
        // Arguments are the suite name, the expected and output directories under testdata, and
        // "NDoc", where the Java suite passes "JavaDoc".
        return GeneratorOutputTest.suite(
            "Dotnet Native Wrapper Generators test",
            "testdata/nativewrapper/expected/collaboration/dotnet",
            "testdata/nativewrapper/output/collaboration/dotnet",
            "NDoc");
    }
}
