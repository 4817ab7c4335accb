package xpunit.framework;

import junit.framework.TestSuite;

/**
 * Suite of cross-platform test cases: a JUnit 3 test suite.
 */
public class XpTestSuite extends TestSuite {

    public XpTestSuite() {
    }

    public XpTestSuite(String name) {
        super(name);
    }
}
