package com.lansadex.remote.rat.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import xpunit.framework.XpTestCase;

/**
 * Compares a generated Java source file against an expected file.
 */
public class ComparisonTest extends XpTestCase {

    public ComparisonTest() {

    }

    public void setUp() throws Exception {
        super.setUp();
        String testName = getName();
        if ( "".equals(testName) )
            testName = getClass().toString();
    }

    /**
     * Each factory call yields one test, named after the expected file, so each test reports which
     * file differed.
     */
    public static XpTestCase forJavaSource(File expectedSource, File outputSource, String comparatorType) {
        return new AssertEquals(expectedSource, outputSource, comparatorType);
    }
    public static XpTestCase forJavaSource(File expectedSource, File outputSource) {
        return new AssertEquals(expectedSource, outputSource);
    }

    public static class AssertEquals extends XpTestCase {
        private String comparatorType;
        private File expectedSourceFile;
        private File outputSourceFile;

        public AssertEquals(File expectedSource, File outputSource, String comparatorType) {
            this.comparatorType = comparatorType;

            expectedSourceFile = expectedSource;
            outputSourceFile = outputSource;
            setName(expectedSource.getName());
        }

        public AssertEquals(File expectedSource, File outputSource) {
            expectedSourceFile = expectedSource;
            outputSourceFile = outputSource;
            setName(expectedSource.getName());
        }

        /**
         * The two-argument constructor leaves comparatorType null, which falls back to the
         * "EmptyLine" comparison.
         */
        protected void runTest() {
            if (comparatorType != null)
                compareSource(comparatorType);
            else
            compareSource();
        }

        void compareSource() {
            // default is EmptyLine
            compareSource("EmptyLine");
        }

        /**
         * Reads both files in full. The test fails with the comparison result in its message
         * unless the comparator reports them identical.
         */
        void compareSource(String comparatorType) {
            String expectedSource = readFromFile(expectedSourceFile);
            String outputSource = readFromFile(outputSourceFile);
            GeneratorOutputComparator comparator = new GeneratorOutputComparator(expectedSource, outputSource, comparatorType);
            boolean identical = comparator.compare();
            GeneratorOutputComparator.ComparisonResult comparisonResult = comparator.getComparisonResult();
            assertTrue("Should be identical. " + comparisonResult, identical);
        }
    }

    /**
     * Every line, including the last, is terminated with "\r\n" whatever the file used, so files
     * that differ only in line endings read the same. An IOException becomes a RuntimeException,
     * which fails the test.
     */
    public static String readFromFile(File file) {
        try {
            StringBuffer sb = new StringBuffer(100);
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line + "\r\n");
            }
            return sb.toString();
        }catch (IOException ioe) {
            throw new RuntimeException("Unexpected IOException : " + ioe);
        }
    }
}
