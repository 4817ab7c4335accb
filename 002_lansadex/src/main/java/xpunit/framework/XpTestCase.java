package xpunit.framework;

import junit.framework.TestCase;

/**
 * Base class of the cross-platform test cases: a JUnit 3 test case.
 */
public class XpTestCase extends TestCase {
}
