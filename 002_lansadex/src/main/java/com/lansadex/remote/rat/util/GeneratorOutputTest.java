/*
 * Builds a JUnit test tree that mirrors a directory of expected generator output against a
 * directory of actual output. addTo walks both trees together. Each directory pair becomes a
 * nested suite named after the expected directory, and each file pair becomes one comparison test
 * in the chosen comparator mode. Setup throws XPFileNotFoundException instead of producing a
 * failing test when an output directory has fewer entries or a paired entry has a different name.
 */
package com.lansadex.remote.rat.util;

import com.lansadex.openfoundation.io.XPFileNotFoundException;

import java.io.File;
import java.util.Arrays;

import junit.framework.Test;

import xpunit.framework.XpTestCase;
import xpunit.framework.XpTestSuite;

/**
 * Perform tests of the translation process against the set of known outputs
 * contained in a given root directory.
 */

public class GeneratorOutputTest {
	
	
	public static Test suite(String suiteName, String expectedPath, String outputPath) {
		// Without a mode, the "EmptyLine" comparator is used.
		return suite(suiteName, expectedPath, outputPath, "EmptyLine");
	}
	
	public static Test suite(String suiteName, String expectedPath, String outputPath, String comparatorType) {
		XpTestSuite adapterSuite = new XpTestSuite(suiteName);
		
		File expectedRootDir = new File(expectedPath);
		File outputRootDir = new File(outputPath);
	
		addTo(adapterSuite, expectedRootDir, outputRootDir, comparatorType);
		
		return adapterSuite;
	}
	
	private static void addTo(XpTestSuite parentSuite, File expectedFile, File outputFile, String comparatorType) {
		// Recursion happens only when both sides are directories. Any other pair, including a
		// directory paired with a file, takes the file branch below.
		if (expectedFile.isDirectory() && outputFile.isDirectory()) {
			File[] expectedFiles = expectedFile.listFiles();
			File[] outputFiles = outputFile.listFiles();
			
			XpTestSuite thisLevelSuite = new XpTestSuite(expectedFile.getName());
			
			// Both listings are sorted, since listFiles gives no set order.
			Arrays.sort(expectedFiles);
			Arrays.sort(outputFiles);
			
			// Extra output files are allowed. Each expected entry is paired with the output entry
			// of the same name, so extra output entries do not shift the pairs.
			if (outputFiles.length < expectedFiles.length) {
				throw new XPFileNotFoundException("Failed to set up test: fewer output files (" + 
						outputFiles.length + ") than expected files (" + 
						expectedFiles.length + ").\n" + 
						"Output file directory is " + outputFile.getAbsolutePath() + "\n" + 
						"Expected file directory is " + expectedFile.getAbsolutePath());
			}
			
			for (int i = 0; i < expectedFiles.length; ++i) {
				// Entries are paired by name first. With expected [a, b] and output [a, c, d], a
				// pairs with a, but b has no match and falls back to index 1, giving c. The file
				// branch then rejects b against c by name.
				addTo(thisLevelSuite, expectedFiles[i], findOutputEntry(outputFiles, expectedFiles[i], i), comparatorType);
			}
				
			parentSuite.addTest(thisLevelSuite);
		}
		else {
			// Only names are compared here. Existence and readability are checked just to explain
			// the failure, so when both files exist the message lists no cause.
			if (!areMatchingSourceFiles(expectedFile, outputFile)) {
				StringBuffer complaint = new StringBuffer(
						"The files in the expected and output directory [" + 
						expectedFile.getAbsolutePath() + "," + outputFile.getAbsolutePath() + "] do not match:  ");
			
				if (!expectedFile.exists()) {
					complaint.append("did not find " + expectedFile.getPath() + "\n");
				}
				else if (!expectedFile.canRead()) {
					complaint.append("could not read " + expectedFile.getPath() + "\n");
				}
				
				if (!outputFile.exists()) {
					complaint.append("did not find " + outputFile.getPath() + "\n");
				}
				else if (!outputFile.canRead()) {
					complaint.append("could not read " + outputFile.getPath() + "\n");
				}
				
				throw new XPFileNotFoundException(complaint.toString());
			}

			
			XpTestCase convTest = ComparisonTest.forJavaSource(
					expectedFile, outputFile, comparatorType);
			
			parentSuite.addTest(convTest);
		}
		
	}
		
	private static File findOutputEntry(File[] outputFiles, File expected, int index) {
		for (int j = 0; j < outputFiles.length; ++j) {
			if (outputFiles[j].getName().equals(expected.getName())) {
				return outputFiles[j];
			}
		}
		// The index is in range because addTo has already required at least as many output entries
		// as expected ones.
		return outputFiles[index];
	}

	private static boolean areMatchingSourceFiles(File expectedFile, File outputFile) {
		String expectedFileName = expectedFile.getName();
		String outputFileName = outputFile.getName();

		return expectedFileName.equals(outputFileName);
	}
}
