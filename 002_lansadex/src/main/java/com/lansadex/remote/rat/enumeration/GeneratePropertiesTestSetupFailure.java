package com.lansadex.remote.rat.enumeration;

import junit.framework.TestCase;

/**
 * A test that always fails with the message of a failed test setup.
 */
public class GeneratePropertiesTestSetupFailure extends TestCase {

	private String message;
	
	public GeneratePropertiesTestSetupFailure(String testName, String message) {
		super();
		// Uses the suite name so the report shows which generation step failed.
		setName(testName);
		this.message = message;
	}
	
    /**
     * Fails unconditionally with the setup message.
     */
    protected void runTest() {
    	fail(this.message);
    }

}
