package com.lansadex.remote.rat.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.oro.text.perl.Perl5Util;

/**
 * Compares two generated source texts line by line. Blank lines and all whitespace inside lines
 * are ignored, and one kind of comment can be skipped on both sides, chosen by comparatorType.
 * Call compare() first, then read the outcome from getComparisonResult().
 */
public class GeneratorOutputComparator
{
  public static final String COMPARATOR_TYPE_EMPTY_LINES = "EmptyLine";
  public static final String COMPARATOR_TYPE_NDOC        = "NDoc";
  public static final String COMPARATOR_TYPE_JAVADOC     = "JavaDoc";
  public static final String COMPARATOR_TYPE_LINE_COMMENTS = "AllComments";


  /**
   * Stays null until compare() runs. Every return path of compare() sets it before returning.
   */
  private ComparisonResult comparisonResult;
  private String[] expectedLines;
  private String[] actualLines;

  private String comparatorType;

  /**
   * Zero-based cursors into the line arrays. They only move forward and stop at the array length,
   * where the getters return null to mean end of input. They are never reset, so a second
   * compare() call resumes where the first one stopped.
   */
  private int currentExpectedLineNumber;
  private int currentActualLineNumber;

  public GeneratorOutputComparator(String expected, String actual)
  {
    // With this default type only blank lines and whitespace are ignored; comments are compared
    // like code.
    this(expected, actual, COMPARATOR_TYPE_EMPTY_LINES);
  }

  public GeneratorOutputComparator(String expected, String actual, String comparatorType)
  {
    // comparatorType is not checked here. A null type fails at the first comparatorType.equals
    // call in compare(), unless both inputs are blank.
    if ((expected == null) || (actual == null))
    {
      throw new NullPointerException("Inputs cannot be null.");
    }

    this.expectedLines = toLineArray(expected);
    this.actualLines = toLineArray(actual);

    this.comparatorType = comparatorType;
  }

  /**
   * Get the next non-empty line in the actual input.
   *
   * If the end of the actual input is reached it returns null.
   * First, advances through any blank lines (if any).
   * Returns the first non-empty line found after the
   * current position.
   */
  private String getActualNonEmptyLine()
  {
    String currentActualLine = getCurrentActualLine();
    while ((currentActualLine != null) && isEmptyLine(currentActualLine))
    {
      advanceActual(); // skip this blank line
      currentActualLine = getCurrentActualLine();
    }
    return currentActualLine;
  }

  /**
   * Get the next non-empty line in the expected input.
   *
   * If the end of the expected input is reached it returns null.
   * First, advances through any blank lines (if any).
   * Returns the first non-empty line found after the
   * current position.
   */
  private String getExpectedNonEmptyLine()
  {
    String currentExpectedLine = getCurrentExpectedLine();
    while ((currentExpectedLine != null) && (isEmptyLine(currentExpectedLine)))
    {
      advanceExpected(); // skip empty line
      currentExpectedLine = getCurrentExpectedLine();
    }
    return currentExpectedLine;
  }


  /**
   * Side effect: records an identical result, so compare() has nothing more to set when this
   * returns true.
   */
  private boolean bothInputsNull(String currentActualLine, String currentExpectedLine)
  {
    if ((currentActualLine == null) && (currentExpectedLine == null))
    {
      comparisonResult = ComparisonResult.createIdentical();
      return true;
    }
    return false;
  }

  /**
   * Decides whether one input ending before the other is a mismatch. With EMPTY_LINES it always
   * is. With JAVADOC, NDOC or line comments it is tolerated while the other side's line opens a
   * comment of that kind, because the skip step that follows consumes it. For any unknown type,
   * no clause holds and this returns false.
   */
  private boolean oneInputReachesNull(String currentActualLine, String currentExpectedLine)
  {
    boolean misMatched = false;

    if ((currentActualLine == null) && (currentExpectedLine != null))
    {
      // only accept a null actual line when matching JavaDoc comments as long as expected is a JavaDoc comment
      if ((comparatorType.equals(COMPARATOR_TYPE_JAVADOC) && (!currentExpectedLine.trim().startsWith("/**")))
          // only accept a null actual line when matching NDoc lines as long as expected is an NDoc line
          || ((comparatorType.equals(COMPARATOR_TYPE_NDOC) && (!currentExpectedLine.trim().startsWith("///"))))
          || (comparatorType.equals(COMPARATOR_TYPE_LINE_COMMENTS) && (!currentExpectedLine.trim().startsWith("//")))
          || comparatorType.equals(COMPARATOR_TYPE_EMPTY_LINES)
          )
      {
        misMatched = true;
      }
      else
      {
        misMatched = false;
      }
    }
    else if ((currentActualLine != null) && (currentExpectedLine == null))
    {
      if ((comparatorType.equals(COMPARATOR_TYPE_JAVADOC) && (!currentActualLine.trim().startsWith("/**")))
          // only accept a null expected line when matching NDoc lines as long as actual is an NDoc line
          || ((comparatorType.equals(COMPARATOR_TYPE_NDOC)) && (!currentActualLine.trim().startsWith("///")))
          || (comparatorType.equals(COMPARATOR_TYPE_LINE_COMMENTS) && (!currentActualLine.trim().startsWith("//")))
          || comparatorType.equals(COMPARATOR_TYPE_EMPTY_LINES)
          )
      {
        misMatched = true;
      }
      else
      {
        misMatched = false;
      }
    }
    if (misMatched)
    {
      // Cursors are zero-based, so +1 gives the 1-based number. An exhausted side reports its line
      // count + 1 with a null line, e.g. 5 for a 4-line input.
      comparisonResult = ComparisonResult.createMismatch(currentExpectedLineNumber + 1, currentExpectedLine,
                                                         currentActualLineNumber + 1, currentActualLine);
    }
    return misMatched;
  }


  /**
   * Skips a run of consecutive "///" lines on each side independently. Indentation is ignored
   * through trim.
   */
  private void skipNDoc()
  {
    String currentActualLine = getCurrentActualLine();
    String currentExpectedLine = getCurrentExpectedLine();

    while ((currentActualLine != null) && (currentActualLine.trim().startsWith("///")))
    {
      advanceActual(); // skip this NDoc line
      currentActualLine = getCurrentActualLine();
    }

    // do the same for the expected if it starts with a NDoc
    while ((currentExpectedLine != null) && (currentExpectedLine.trim().startsWith("///")))
    {
      advanceExpected(); // skip this NDoc line
      currentExpectedLine = getCurrentExpectedLine();
    }
  }

  /**
   * Skips consecutive lines whose trimmed text starts with "//", which includes "///" lines. A
   * comment trailing code on the same line stays part of that line.
   */
  private void skipLineComments()
  {
    String currentActualLine = getCurrentActualLine();
    String currentExpectedLine = getCurrentExpectedLine();

    while ((currentActualLine != null) && (currentActualLine.trim().startsWith("//")))
    {
      advanceActual(); // skip this line comment
      currentActualLine = getCurrentActualLine();
    }

    // do the same for the expected if it starts with a line comment
    while ((currentExpectedLine != null) && (currentExpectedLine.trim().startsWith("//")))
    {
      advanceExpected(); // skip this line comment
      currentExpectedLine = getCurrentExpectedLine();
    }
  }

  private void skipJavaDoc()
  {
    String currentActualLine = getCurrentActualLine();
    String currentExpectedLine = getCurrentExpectedLine();

    if ((currentActualLine != null) && currentActualLine.trim().startsWith("/**"))
    {
      while ((currentActualLine = getCurrentActualLine()) != null)
      {
        if (currentActualLine.trim().endsWith("*/"))
        {
          break;
        }
        advanceActual(); // move past the current JavaDoc line
      }

      advanceActual(); // move past the final end of JavaDoc
    }

    if ((currentExpectedLine != null) && currentExpectedLine.trim().startsWith("/**"))
    {
      while ((currentExpectedLine = getCurrentExpectedLine()) != null)
      {
        if (currentExpectedLine.trim().endsWith("*/"))
        {
          break;
        }
        advanceExpected(); // move past the current JavaDoc line
      }

      advanceExpected(); // move past final end of JavaDoc
    }
  }


  /**
   * Returns true only when both inputs run out with every remaining line pair equal, ignoring
   * whitespace. Otherwise it stops with false at the first difference.
   */
  public boolean compare()
  {
    while (true)
    {
      // Blank lines are consumed before every check, so only non-blank lines are ever compared or
      // reported.
      String currentActualLine = getActualNonEmptyLine();
      String currentExpectedLine = getExpectedNonEmptyLine();

      // if we reached the end of both inputs simultaneously then the two inputs match
      if (bothInputsNull(currentActualLine, currentExpectedLine))
      {
        return true;
      }

      // If only ONE input reaches its end and the comparator type does not accept
      // that, the two inputs mismatch. We can stop the comparison here.
      if (oneInputReachesNull(getActualNonEmptyLine(), getExpectedNonEmptyLine()))
      {
        return false;
      }

      // skip the comments selected by the comparator type
      if (comparatorType.equals(COMPARATOR_TYPE_JAVADOC))
      {
        skipJavaDoc();
      }
      else if (comparatorType.equals(COMPARATOR_TYPE_NDOC))
      {
        skipNDoc();
      }
      else if (comparatorType.equals(COMPARATOR_TYPE_LINE_COMMENTS))
      {
        skipLineComments();
      }

      // Skipping can expose blank lines or the end of input, so both lines are fetched again and
      // both end checks repeated.
      currentActualLine = getActualNonEmptyLine();
      currentExpectedLine = getExpectedNonEmptyLine();
      // the same 2 checks again
      if (bothInputsNull(currentActualLine, currentExpectedLine))
      {
        return true;
      }

      // If only ONE input reaches its end and the comparator type does not accept
      // that, the two inputs mismatch. We can stop the comparison here.
      if (oneInputReachesNull(currentActualLine, currentExpectedLine))
      {
        return false;
      }

      comparisonResult = compareCurrentLines();
      if (!comparisonResult.isIdentical())
      {
        return false;
      }


      // at this moment both inputs point to non-null lines
      // and those two lines match
      advanceActual();
      advanceExpected();
    }
  }


  /**
   * trim() strips every character up to and including space, tabs among them, so a " \t " line
   * counts as blank. Line terminators were already removed by toLineArray.
   */
  private boolean isEmptyLine(String line)
  {
    boolean rv = line.trim().equals("");
    return rv;
  }

  private ComparisonResult compareCurrentLines()
  {
    // Deletes every whitespace character, so "return  x;" equals "return x;" and also "a b" equals
    // "ab". What remains must match exactly, case included.
    String noWhitespaceCurrentActualLine = (new Perl5Util()).substitute("s/\\s*//g", getCurrentActualLine());
    String noWhitespaceCurrentExpectedLine = (new Perl5Util()).substitute("s/\\s*//g", getCurrentExpectedLine());

    if (noWhitespaceCurrentActualLine.equals(noWhitespaceCurrentExpectedLine))
    {
      return ComparisonResult.createIdentical();
    }

    return ComparisonResult.createMismatch(currentExpectedLineNumber + 1,
                                           getCurrentExpectedLine(),
                                           currentActualLineNumber + 1,
                                           getCurrentActualLine());

  }

  /**
   * Never moves past the array length, so advancing at the end is a no-op. skipJavaDoc relies on
   * this for its final advance.
   */
  private void advanceActual()
  {
    if (currentActualLineNumber < actualLines.length)
    {
      currentActualLineNumber++;
    }
  }

  private String getCurrentActualLine()
  {
    if (currentActualLineNumber < actualLines.length)
    {
      return actualLines[currentActualLineNumber];
    }
    return null;
  }

  private void advanceExpected()
  {
    if (currentExpectedLineNumber < expectedLines.length)
    {
      currentExpectedLineNumber++;
    }
  }

  private String getCurrentExpectedLine()
  {
    if (currentExpectedLineNumber < expectedLines.length)
    {
      return expectedLines[currentExpectedLineNumber];
    }
    return null;
  }

  public ComparisonResult getComparisonResult()
  {
    return comparisonResult;
  }


  /**
   * readLine splits on "\n", "\r" or "\r\n" and strips them. So "a\r\nb\r\n" yields two lines with
   * no trailing empty one, and reported lines carry no terminator.
   */
  private String[] toLineArray(String input)
  {
    BufferedReader reader = new BufferedReader(new StringReader(input));
    List         list   = new LinkedList();
    String       currentLine;
    try
    {
      while ((currentLine = reader.readLine()) != null)
      {
        list.add(currentLine);
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e.toString());
    }
    String[] rv = (String[]) list.toArray(new String[0]);
    return rv;
  }







  /**
   * Outcome of a comparison, set only through the factories. Mismatch fields hold 1-based line
   * numbers, and a null line means that input had ended. An identical result keeps them at 0 and
   * null.
   */
  public static class ComparisonResult
  {
    private boolean identical;
    private int     mismatchLineNumberInActual;
    private int     mismatchLineNumberInExpected;
    private String  mismatchLineInActual;
    private String  mismatchLineInExpected;

    private ComparisonResult()
    {
    }

    public static ComparisonResult createIdentical()
    {
      ComparisonResult rv = new ComparisonResult();
      rv.identical = true;
      return rv;
    }

    public static ComparisonResult createMismatch(int mismatchLineNumberInExpected,
                                                  String mismatchLineInExpected,
                                                  int mismatchLineNumberInActual,
                                                  String mismatchLineInActual)
    {
      ComparisonResult rv = new ComparisonResult();
      rv.identical = false;
      rv.mismatchLineNumberInExpected = mismatchLineNumberInExpected;
      rv.mismatchLineInExpected = mismatchLineInExpected;
      rv.mismatchLineNumberInActual = mismatchLineNumberInActual;
      rv.mismatchLineInActual = mismatchLineInActual;
      return rv;
    }

    public boolean isIdentical()
    {
      return identical;
    }

    public int getMismatchLineNumberInActual()
    {
      return mismatchLineNumberInActual;
    }

    public int getMismatchLineNumberInExpected()
    {
      return mismatchLineNumberInExpected;
    }

    public String toString()
    {
      String rv = "[";
      if (identical)
      {
        rv += "Identical";
      }
      else
      {
        rv += "Mismatch. Expected: (line no: " + mismatchLineNumberInExpected + ", " + "\"" + mismatchLineInExpected + "\"), " +
              "Actual: (line no: " + mismatchLineNumberInActual + ", " + "\"" + mismatchLineInActual + "\")";
      }
      rv += "]";
      return rv;
    }

    /**
     * All five fields must agree, so a result built with createMismatch equals the computed one
     * only if both numbers and both texts match, nulls included.
     */
    public boolean equals(Object o)
    {
      if (this == o)
      {
        return true;
      }
      if (!(o instanceof ComparisonResult))
      {
        return false;
      }

      final ComparisonResult comparisonResult = (ComparisonResult) o;

      if (identical != comparisonResult.identical)
      {
        return false;
      }
      if (mismatchLineNumberInActual != comparisonResult.mismatchLineNumberInActual)
      {
        return false;
      }
      if (mismatchLineNumberInExpected != comparisonResult.mismatchLineNumberInExpected)
      {
        return false;
      }
      if (mismatchLineInActual != null ? !mismatchLineInActual.equals(comparisonResult.mismatchLineInActual) : comparisonResult.mismatchLineInActual != null)
      {
        return false;
      }
      if (mismatchLineInExpected != null ? !mismatchLineInExpected.equals(comparisonResult.mismatchLineInExpected) : comparisonResult.mismatchLineInExpected != null)
      {
        return false;
      }

      return true;
    }

    /**
     * Uses the same five fields as equals, which keeps the two consistent.
     */
    public int hashCode()
    {
      int result;
      result = (identical ? 1 : 0);
      result = 29 * result + mismatchLineNumberInActual;
      result = 29 * result + mismatchLineNumberInExpected;
      result = 29 * result + (mismatchLineInActual != null ? mismatchLineInActual.hashCode() : 0);
      result = 29 * result + (mismatchLineInExpected != null ? mismatchLineInExpected.hashCode() : 0);
      return result;
    }
  }
}
