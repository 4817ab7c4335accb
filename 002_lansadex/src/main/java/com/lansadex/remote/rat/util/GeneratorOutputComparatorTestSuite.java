/*
 * Gathers the four comparator test classes into one named JUnit suite, which a JUnit runner picks
 * up through the static suite() method.
 */
package com.lansadex.remote.rat.util;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class GeneratorOutputComparatorTestSuite extends TestCase {
	public static Test suite() {
		TestSuite suite = new TestSuite("Generator Output Comparator's Tests");
		
		suite.addTestSuite(GeneratorOutputComparatorEmptyLinesTest.class);
		
		suite.addTestSuite(GeneratorOutputComparatorJavadocTest.class);
		
		suite.addTestSuite(GeneratorOutputComparatorNDocTest.class);
		
		suite.addTestSuite(GeneratorOutputComparatorLineCommentsTest.class);
		
		return suite;
	}
	
	
}
