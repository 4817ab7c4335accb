/*
 * Shared helpers for the comparator tests. Each one builds a comparator over the two strings in
 * the given mode, runs compare() once and asserts on the outcome.
 */
package com.lansadex.remote.rat.util;

import junit.framework.TestCase;

public class GeneratorOutputComparatorTestBase extends TestCase {
	protected static void verifyMismatch(
    		String expected, String actual,
    		GeneratorOutputComparator.ComparisonResult expectedMismatch, String comparatorType) {
    	GeneratorOutputComparator comparator = new GeneratorOutputComparator(
    			expected, actual, comparatorType);

    	//test
    	comparator.compare();

    	//verify
    	GeneratorOutputComparator.ComparisonResult comparisonResult = comparator.getComparisonResult();
    	// assertEquals compares through ComparisonResult's equals method, so the test passes only
    	// when that method accepts the expectation built by the caller.
    	assertEquals("Incorrect mismatch. ", expectedMismatch, comparisonResult);
    }
    
    protected static void verifyIdentical(String expected, String actual, String comparatorType) {
    	GeneratorOutputComparator comparator = new GeneratorOutputComparator(expected, actual, comparatorType);

    	//test
    	boolean identical = comparator.compare();

    	//verify
    	GeneratorOutputComparator.ComparisonResult comparisonResult = comparator.getComparisonResult();
    	// Only the boolean from compare() decides the outcome; the result object is read just to
    	// show in the failure message.
    	assertTrue("Should be identical. " + comparisonResult, identical);
    }
}
