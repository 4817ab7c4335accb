/*
 * Exercises GeneratorOutputComparator under the EmptyLine type. Under that type, blank or
 * whitespace-only lines are skipped, and the remaining lines are compared after every whitespace
 * character is removed. Each test builds an expected and an actual string with CRLF line ends,
 * which the comparator splits into lines without terminators. It then hands both strings and the
 * comparator type to a base-class helper. The two identical cases differ only in blank lines and
 * spacing. The three mismatch cases describe the first differing pair as a ComparisonResult
 * holding 1-based line numbers and the line texts.
 */
package com.lansadex.remote.rat.util;

public class GeneratorOutputComparatorEmptyLinesTest extends GeneratorOutputComparatorTestBase
{
  public void testDifferenceInLineBreaksOnly()
  {
    // Expected has one blank line after its third line and two after its seventh. Actual starts
    // and ends with a blank line and puts its blanks elsewhere. The non-blank lines still pair up
    // one for one, so both sides run out together and the result is identical.
    String expected =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n" +
      "\r\n" +
      "//agl invoke the Server XP Core method\r\n" +
      "XPFooCore _core = new XPFooCore();\r\n" +
      "com.lansadex.remote.foo.transport.XPBar _result = _core.doSomething(_converted_testCase, _converted_xpFoo);\r\n" +
      "\r\n" +
      "\r\n" +
      "//agl convert return value\r\n" +
      "com.lansadex.remote.foo.transport.Bar _converted_result = JavaToFromXPProceduralConverter.xpBarToBar(_result);\r\n" +
      "return _converted_result;\r\n";

    String actual =
      "\r\n" +
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n" +
      "\r\n" +
      "\r\n" +
      "//agl invoke the Server XP Core method\r\n" +
      "XPFooCore _core = new XPFooCore();\r\n" +
      "com.lansadex.remote.foo.transport.XPBar _result = _core.doSomething(_converted_testCase, _converted_xpFoo);\r\n" +
      "\r\n" +
      "//agl convert return value\r\n" +
      "com.lansadex.remote.foo.transport.Bar _converted_result = JavaToFromXPProceduralConverter.xpBarToBar(_result);\r\n" +
      "return _converted_result;\r\n" +
      "\r\n";

    verifyIdentical(expected, actual, GeneratorOutputComparator.COMPARATOR_TYPE_EMPTY_LINES);
  }

  public void testDifferenceInWhitespaceInsideLines()
  {
    String expected =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n" +
      "\r\n" +
      "//agl invoke the Server XP Core method\r\n" +
      "XPFooCore _core = new XPFooCore();\r\n" +
      "com.lansadex.remote.foo.transport.XPBar _result = _core.doSomething(_converted_testCase, _converted_xpFoo);\r\n" +
      "\r\n" +
      "\t//agl convert return value\r\n" +
      "com.lansadex.remote.foo.transport.Bar _converted_result = JavaToFromXPProceduralConverter.xpBarToBar(_result);\r\n" +
      "return  _converted_result;\r\n";

    // The differences here are a leading tab, a doubled space and a line holding only spaces and a
    // tab. The spaces-and-tab line trims to empty and is skipped. Stripping all whitespace turns
    // both "\t//agl convert  parameters" and "//agl convert parameters" into the same string.
    String actual =
      "\t//agl convert  parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n" +
      " \t \r\n" +
      "//agl invoke the Server XP Core method\r\n" +
      "XPFooCore _core = new XPFooCore();\r\n" +
      "com.lansadex.remote.foo.transport.XPBar _result = _core.doSomething(_converted_testCase, _converted_xpFoo);\r\n" +
      "\r\n" +
      "//agl convert return value\r\n" +
      "com.lansadex.remote.foo.transport.Bar _converted_result = JavaToFromXPProceduralConverter.xpBarToBar(_result);\r\n" +
      "return _converted_result;\r\n";

    verifyIdentical(expected, actual, GeneratorOutputComparator.COMPARATOR_TYPE_EMPTY_LINES);
  }

  public void testMismatchInsideALine()
  {
    String expected =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n";

    String actual =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.Foo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n";

    GeneratorOutputComparator.ComparisonResult expectedMismatch = GeneratorOutputComparator.ComparisonResult.createMismatch(
        3,
        "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);",
        3,
        "com.lansadex.remote.foo.transport.Foo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);");
    verifyMismatch(expected, actual, expectedMismatch, GeneratorOutputComparator.COMPARATOR_TYPE_EMPTY_LINES);
  }

  public void testMismatchActualShorterThanExpected()
  {
    String expected =
      "//agl convert parameters\r\n" +
      "\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);\r\n";

    String actual =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "\r\n" +
      "\r\n";

    // Expected stands on its fourth line (index 3). Actual skips its two trailing blank lines,
    // moves past its last index 3 to 4, and returns null. The EmptyLine type never tolerates one
    // side ending first, so the actual line number is 5, one past the actual input's four lines,
    // and the actual text is null.
    GeneratorOutputComparator.ComparisonResult expectedMismatch = GeneratorOutputComparator.ComparisonResult.createMismatch(
        4,
        "com.lansadex.remote.foo.transport.XPFoo _converted_xpFoo = JavaToFromXPProceduralConverter.fooToXPFoo(xpFoo);",
        5,
        null);
    verifyMismatch(expected, actual, expectedMismatch, GeneratorOutputComparator.COMPARATOR_TYPE_EMPTY_LINES);
  }

  public void testMismatchExpectedShorterThanActual()
  {
    String expected =
      "//agl convert parameters\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "\r\n" +
      "\r\n";

    String actual =
      "//agl convert parameters\r\n" +
      "\r\n" +
      "java.lang.String _converted_testCase = testCase;\r\n" +
      "something unexpected here\r\n";

    GeneratorOutputComparator.ComparisonResult expectedMismatch = GeneratorOutputComparator.ComparisonResult.createMismatch(
        5,
        null,
        4,
        "something unexpected here");
    verifyMismatch(expected, actual, expectedMismatch, GeneratorOutputComparator.COMPARATOR_TYPE_EMPTY_LINES);
  }
}
