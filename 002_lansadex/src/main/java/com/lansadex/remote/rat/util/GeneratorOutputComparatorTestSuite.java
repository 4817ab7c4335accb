package com.lansadex.remote.rat.util;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class GeneratorOutputComparatorTestSuite extends TestCase {
	public static Test suite() {
		TestSuite suite = new TestSuite("Generator Output Comparator's Tests");
		
		// Each test class is loaded by name once and cached in a static field. If a class is
		// absent, building the suite fails instead of skipping that class.
		suite.addTestSuite(emptyLinesTestClass != null ? emptyLinesTestClass :
			(emptyLinesTestClass = loadClass(
				"com.lansadex.remote.rat.util.GeneratorOutputComparatorEmptyLinesTest")));
		
		suite.addTestSuite(javadocTestClass != null ? javadocTestClass :
			(javadocTestClass = loadClass(
				"com.lansadex.remote.rat.util.GeneratorOutputComparatorJavadocTest")));
		
		suite.addTestSuite(ndocTestClass != null ? ndocTestClass :
			(ndocTestClass = loadClass(
				"com.lansadex.remote.rat.util.GeneratorOutputComparatorNDocTest")));
		
		suite.addTestSuite(lineCommentsTestClass != null ? lineCommentsTestClass :
			(lineCommentsTestClass = loadClass(
				"com.lansadex.remote.rat.util.GeneratorOutputComparatorLineCommentsTest")));
		
		return suite;
	}
	
	static Class emptyLinesTestClass;
	static Class javadocTestClass;
	static Class ndocTestClass;
	static Class lineCommentsTestClass;
	
	/**
	 * ClassNotFoundException is turned into an Error so that suite() needs no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
