package com.lansadex.openlog.impl.util;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPConvert;
import com.lansadex.openfoundation.util.XPFormat;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringTokenizer;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openkernel.log.OKLogInvalidNameException;

public class StringUtils {
  /**
   * emulates the String.split() method
   * 
   * Returns the split of a string based on a delimiting String.  The passed in limit is used similarly as in String.split:
   * A limit of 0 indicates that any trailing empty tokens are omitted
   * A limit that is > 1 indicates that the returned array has a maximum size of [limit]
   * A limit that is 1 indicates that the delimiter does not cause any tokens to be split, and the returned array always contains exactly one String (the input String)
   * A limit that is < 0 indicates no limit on returned array size, empty strings at the end of the array should not be omitted.
   * 
   * Multiple adjacent delimiters are considered to delimit empty tokens, which are returned as such.
   * Other Notes:
   *   Only the first character of the delimiter is used.
   *   If no delimiter is passed in, the returned array contains exactly one String (the input String).
   */
  public static String[] split(String input, String delim, int limit) {
    // limit 0 and limit > 0 exclude each other, so a size-limited split never drops trailing empty
    // tokens.
    boolean omitTrailingEmptyTokens = (0 == limit);
    boolean limitArraySize = (limit > 0);
    
    // null input gives an empty array for every limit.
    if(null == input) {
      return new String[0];
    }
    // Empty input gives [] for limit 0 and [""] for any other limit.
    if(0 == input.length()) {
      if(omitTrailingEmptyTokens) {
        return new String[0];
      }
      return new String[] {input};
    }
    if( (null == delim) || (0 == delim.length()) || (1 == limit) ) {
      return new String[] {input};
    }

    // Only the first character delimits. For example, delim "::" splits "a:b" into ["a", "b"].
    String delimCh = delim.substring(0,1);
    // Delimiters come back as tokens so that adjacent delimiters can be detected and turned into
    // empty tokens.
    boolean returnDelims = true;
    XPStringTokenizer tokenizer = new XPStringTokenizer(input, delimCh, returnDelims);

    // tokens are collected in a list first and copied into a sized array at the end
    XPArrayList tokenList = new XPArrayList(50);

    int lastNonEmptyPos = -1;  // when omitting empty tokens, this indicates the index of the last non-empty token element
    int currentPos = -1;     // this indicates the index in tokenList of the current token
    // Starting at true makes a leading delimiter produce a leading empty token: ",a" gives ["",
    // "a"].
    boolean previousTokenWasDelim = true;
    boolean parsingLimitReached = false;
    
    XPStringBuilder lastPartStringBuilder = null;
    boolean lastPartExists = false;
    if(limitArraySize) {
      lastPartStringBuilder = new XPStringBuilder(input.length());
    }
    
    while(tokenizer.HasMoreTokens()) {
      String nextToken = tokenizer.GetNextToken();
      boolean thisTokenIsDelim = delimCh.equals(nextToken);
      if(parsingLimitReached) {
        // The first delimiter after the limit separates the last stored token from the remainder
        // and is dropped, unless that delimiter already produced an empty token. With limit 2,
        // "a,b,c" gives ["a", "b,c"] and ",,x" gives ["", ",x"].
        if(lastPartExists || !thisTokenIsDelim || previousTokenWasDelim) {
          lastPartStringBuilder.Append(nextToken);
        }
        lastPartExists = true;
        // This skips the update of previousTokenWasDelim, so the test above keeps seeing the state
        // from the moment the limit was hit.
        continue;
      }
      else { // we haven't reached the parsing limit yet, continue adding to the token array
        if(!thisTokenIsDelim) {
          tokenList.Add(nextToken);
          currentPos = currentPos + 1;
          lastNonEmptyPos = currentPos;
        }
        else { // the current token is a delimiter
          // A delimiter adds an empty token only after another delimiter or at the start. A
          // delimiter that follows a word just ends that word.
          if(previousTokenWasDelim) {
            tokenList.Add("");
            currentPos = currentPos + 1;
          }
        }
      }
      previousTokenWasDelim = thisTokenIsDelim;
      if(limitArraySize) {
        // If we specify a limit, then if we hit the last index available, collect the rest of the tokens into a single (possibly empty) string
        if(currentPos >= (limit - 2)) {
          parsingLimitReached = true;
        }
      }
    } // end while

    // If the last token we add is a delimiter, that means that this is supposed to end with an empty string.
    // However, the tokenizer doesn't return this last "empty string" token at the end of the loop. So we add it here.
    if(previousTokenWasDelim && !omitTrailingEmptyTokens && !lastPartExists) {
      tokenList.Add("");
      currentPos = currentPos + 1;
    }

    // With limit 0 the array ends at the last non-empty token. "a,b,," gives ["a", "b"], and input
    // made only of delimiters gives an empty array.
    int lastTokenPos = omitTrailingEmptyTokens ? lastNonEmptyPos : currentPos;
    int numNecessaryArrayElements = lastTokenPos + 1;
    if(lastPartExists) {
      numNecessaryArrayElements++;
    }
    String[] returnTokens = new String[numNecessaryArrayElements];

    if(omitTrailingEmptyTokens) {
      if(previousTokenWasDelim) {
        // copy only the tokens up to the last non-empty one, leaving out the trailing empty tokens
        for(int i = 0; i <= lastTokenPos; i++) {
          returnTokens[i] = (String)tokenList.GetElement(i);
        }
        return returnTokens;
      }
    }
    
    // When a remainder exists, returnTokens has one slot more than tokenList; that last slot is
    // set below.
    tokenList.ToArray(returnTokens);
    
    // Add the last part of the string if we hit the parsing limit
    if(lastPartExists) {
      returnTokens[numNecessaryArrayElements - 1] = lastPartStringBuilder.ToString();
    }
    return returnTokens;
  }
  
  /**
   * Splits at the first, or the last, occurrence of the whole delimiter. The result always has
   * three elements: left, delimiter, right. If the delimiter is not found, the result is
   * [wholeString, "", ""]. For example, "a.b.c" split on "." using the last occurrence gives
   * ["a.b", ".", "c"].
   */
  public static String[] splitOnOneDelimiter(String wholeString, String delimiter, boolean useLastOccurrence) {
    int startIndexOfDelimit;    
    if(useLastOccurrence) {
      startIndexOfDelimit = XPStringUtility.LastIndexOf(wholeString, delimiter);
    }
    else {
      startIndexOfDelimit = XPStringUtility.IndexOf(wholeString, delimiter);
    }
    
    
    String leftPart, delimitPart, rightPart;
    
    if(-1 == startIndexOfDelimit) { // didn't find it
      leftPart = wholeString;
      delimitPart = "";
      rightPart = "";
    }
    else {
      leftPart = XPStringUtility.Substring(wholeString, 0, startIndexOfDelimit);
      delimitPart = delimiter;
      rightPart = XPStringUtility.Substring(wholeString, startIndexOfDelimit + delimiter.length());
    }
    String[] retVal = new String[] {leftPart, delimitPart, rightPart};
    return (retVal);
  }

	/**
	 * A valid name has at most 128 characters, each printable ASCII from space (32) to '~' (126).
	 * An empty name passes only when allowBlank is true. Length is checked before characters, so
	 * an overlong name reports its length first.
	 */
	public static void validateOpenLogName(String name, boolean allowBlank) throws OKLogInvalidNameException {
		if (null == name) {
			throw new OKLogInvalidNameException("The name is null.");
		}
		int length = name.length();
		if(length > 128) {
			throw new OKLogInvalidNameException(name + " has length " + length + ". The maximum allowed length is 128 characters.");
		}
		if(0 == length && !allowBlank) {
			throw new OKLogInvalidNameException("The name may not be blank.");
		}
		for(int i = 0; i < length; i++) {
			char ch = name.charAt(i);
			if ( ch < 32 || ch > 126 ) {
				throw new OKLogInvalidNameException(name + " contains an invalid character: '" + ch + "'. Valid characters are: 32<=c<=126.");
			}
		}
	}
	
	  
  /**
   * Returns null for null. Otherwise it returns a new string with every orig replaced by repl.
   */
  public static String replaceChar(String s, char orig, char repl) {
    if(null == s) {
      return s;
    }
    char[] chars = XPStringUtility.GetChars(s);
    int numChars = chars.length;
    
    for(int i = 0; i < numChars; i++) {
      if(orig == chars[i]) {
        chars[i] = repl;
      }
    }
    XPStringBuilder sb = new XPStringBuilder(numChars);
    sb.Append(chars);
    return (sb.ToString());
  }
  
  /**
   * Every char below 32 is rewritten, not only whitespace. Space and everything above it pass
   * through unchanged.
   */
  public static String encodeWhiteSpaceAsVisible(String s) {
    if(null == s) {
      return null;
    }
    int length = s.length();
    if(length <= 0) {
      return "";
    }
    final char NEWLINE = '\n';
    final char RETURN = '\r';
    final char TAB = '\t';
    char[] charArray = XPStringUtility.GetChars(s);
    XPStringBuilder buffer = new XPStringBuilder(3 * length);
    
    for(int i = 0; i < length; i++) {
      char c = charArray[i];
      boolean isWhiteSpace = (c < 32);
      if(isWhiteSpace) {
        String urlEncoded;
        if(c == RETURN) {
          // These escapes are a literal backslash and letter inside brackets, so a tab becomes the
          // four characters [\t].
          urlEncoded = "\\r";
        }
        else if(c == NEWLINE) {
          urlEncoded = "\\n";
        }
        else if(c == TAB) {
          urlEncoded = "\\t";
        }
        else {
          // Any other control character becomes "[%x", then its hex code from XPConvert, then "]".
          urlEncoded = "%x" + XPConvert.ToHexString(c);
        }
        buffer.Append("[" + urlEncoded + "]");
      }
      else {
        buffer.Append(c);
      }
    }
    return(buffer.ToString());
  }

  
  
	/**
	 * Each argument is converted to a String before formatting, so the pattern receives text,
	 * never numbers. Placeholders {0}..{n-1} select arguments by position. Every overload below
	 * follows the same rule for its argument types.
	 */
	public static String FormatMessage(String strMessageFormat, Object one)
		{
		String strOne = XPConvert.ToString(one);

		Object[] objs = new Object[1];
		objs[0] = strOne;

		return XPFormat.Format(strMessageFormat, objs);
		}

	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @return   The formatted string.
	 */
	
	public static String FormatMessage(String strMessageFormat, Object one, Object two)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
		objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}

	public static String FormatMessage(String strMessageFormat, Object one, Object two, Object three)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);
		String strThree = XPConvert.ToString(three);

		Object[] objs = new Object[3];
		objs[0] = strOne;
		objs[1] = strTwo;
		objs[2] = strThree;

		return XPFormat.Format(strMessageFormat, objs);
		}
  
	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @param three
	 * @param four
	 * @return   The formatted string.
	 */
	
  public static String FormatMessage(String strMessageFormat, Object one, Object two, Object three, Object four)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);
		String strThree = XPConvert.ToString(three);
		String strFour = XPConvert.ToString(four);

		Object[] objs = new Object[4];
		objs[0] = strOne;
		objs[1] = strTwo;
		objs[2] = strThree;
		objs[3] = strFour;

		return XPFormat.Format(strMessageFormat, objs);
		}

  public static String FormatMessage(String strMessageFormat, Object one, Object two, Object three, Object four, Object five)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);
		String strThree = XPConvert.ToString(three);
		String strFour = XPConvert.ToString(four);
		String strFive = XPConvert.ToString(five);

		Object[] objs = new Object[5];
		objs[0] = strOne;
		objs[1] = strTwo;
		objs[2] = strThree;
		objs[3] = strFour;
		objs[4] = strFive;
		return XPFormat.Format(strMessageFormat, objs);
		}
  
/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @return   The formatted string.
	 */
	
	public static String FormatMessage(String strMessageFormat, long one)
		{
		String strOne = XPConvert.ToString(one);

		Object[] objs = new Object[1];
		objs[0] = strOne;

		return XPFormat.Format(strMessageFormat, objs);
		}
	
	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @return   The formatted string.
	 */
	public static String FormatMessage(String strMessageFormat, long one, Object two)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
		objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}
	
	public static String FormatMessage(String strMessageFormat, Object one, long two)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
		objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}

	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @return   The formatted string.
	 */
	
	public static String FormatMessage(String strMessageFormat, long one, long two)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
		objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}
  
  /**
  	 * Formats the supplied string based on the supplied parameters.
  	 * @param strMessageFormat
  	 * @param one
  	 * @param two
  	 * @param three
  	 * @return   The formatted string.
  	 */
  public static String FormatMessage(String strMessageFormat, long one, long two, long three)
	{
	String strOne = XPConvert.ToString(one);
	String strTwo = XPConvert.ToString(two);
	String strThree = XPConvert.ToString(three);

	Object[] objs = new Object[3];
	objs[0] = strOne;
	objs[1] = strTwo;
	objs[2] = strThree;

	return XPFormat.Format(strMessageFormat, objs);
	}
  
	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @param three
	 * @param four
	 * @return   The formatted string.
	 */
	
public static String FormatMessage(String strMessageFormat, long one, long two, long three, long four)
	{
	String strOne = XPConvert.ToString(one);
	String strTwo = XPConvert.ToString(two);
	String strThree = XPConvert.ToString(three);
	String strFour = XPConvert.ToString(four);

	Object[] objs = new Object[4];
	objs[0] = strOne;
	objs[1] = strTwo;
	objs[2] = strThree;
	objs[3] = strFour;

	return XPFormat.Format(strMessageFormat, objs);
	}

public static String FormatMessage(String strMessageFormat, long one, long two, long three, long four, long five)
	{
	String strOne = XPConvert.ToString(one);
	String strTwo = XPConvert.ToString(two);
	String strThree = XPConvert.ToString(three);
	String strFour = XPConvert.ToString(four);
	String strFive = XPConvert.ToString(five);

	Object[] objs = new Object[5];
	objs[0] = strOne;
	objs[1] = strTwo;
	objs[2] = strThree;
	objs[3] = strFour;
	objs[4] = strFive;

	return XPFormat.Format(strMessageFormat, objs);
	}

  /**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @param three
	 * @return   The formatted string.
	 */
	
	public static String FormatMessage(String strMessageFormat, Object one, long two, long three)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);
    String strThree = XPConvert.ToString(three);

		Object[] objs = new Object[3];
		objs[0] = strOne;
		objs[1] = strTwo;
		objs[2] = strThree;

		return XPFormat.Format(strMessageFormat, objs);
		}

	/**
	 * Formats the supplied string based on the supplied parameters.
	 * @param strMessageFormat
	 * @param one
	 * @param two
	 * @return   The formatted string.
	 */
	
	public static String FormatMessage(String strMessageFormat, long one, double two)
		{
		String strOne = XPConvert.ToString(one);
		String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
		objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}
	
	public static String FormatMessage(String strMessageFormat, boolean one)
		{
		String strOne = XPConvert.ToString(one);

		Object[] objs = new Object[1];
		objs[0] = strOne;

		return XPFormat.Format(strMessageFormat, objs);
		}
	
	public static String FormatMessage(String strMessageFormat, boolean one, Object two)
		{
		String strOne = XPConvert.ToString(one);
    String strTwo = XPConvert.ToString(two);

		Object[] objs = new Object[2];
		objs[0] = strOne;
    objs[1] = strTwo;

		return XPFormat.Format(strMessageFormat, objs);
		}
	
	
	public static String FormatMessage(String strMessageFormat, double one)
	{
		String strOne = XPConvert.ToString(one);
		
		Object[] objs = new Object[1];
		objs[0] = strOne;
		
		return XPFormat.Format(strMessageFormat, objs);
	}

	public static String FormatMessage(String strMessageFormat, double one, Object two)
	{
		String strOne = XPConvert.ToString(one);
    String strTwo = XPConvert.ToString(two);
		
		Object[] objs = new Object[2];
		objs[0] = strOne;
    objs[1] = strTwo;
		
		return XPFormat.Format(strMessageFormat, objs);
	}

	
	public static String FormatMessageWithException(Throwable e, String strMessage)
	{
		String stackTrace = XPUtils.getStackTrace(e);
		// The message is on the first line, and the stack trace of e follows after a newline.
		String strToTrace = FormatMessage("{0}\n{1}", strMessage, stackTrace);
		return strToTrace;
	}
  
  /**
   * getMonth is shifted by one, so it is zero-based. No field is padded: month index 0 and day 5
   * give "1-5-" followed by the year.
   */
  public static String buildDateString(OLCalendar cal) {
    XPStringBuilder strbDate = new XPStringBuilder(15);
    
    strbDate.Append(cal.getMonth() + 1);
    strbDate.Append('-');
    strbDate.Append(cal.getDay());
    strbDate.Append('-');
    strbDate.Append(cal.getYear());
    
    return strbDate.toString();
  }

  /**
   * The hour is unpadded. Minutes and seconds get two digits and milliseconds three: 9 h, 5 min, 7
   * s, 42 ms gives "9:05:07.042".
   */
  public static String buildTimeString(OLCalendar cal) {
    XPStringBuilder strbTime = new XPStringBuilder(15);
    
    strbTime.Append(cal.getHour());
    strbTime.Append(':');
    int minute = cal.getMinute();
    if(minute <= 9) {
      strbTime.Append('0');
    }
    strbTime.Append(minute);
    strbTime.Append(':');
    int second = cal.getSecond();
    if(second <= 9) {
      strbTime.Append('0');
    }
    strbTime.Append(second);
    strbTime.Append('.');
    int milliseconds = cal.getMillis();
    if(milliseconds <= 9) {
      strbTime.Append("00");
    }
    else if(milliseconds <= 99) {
      strbTime.Append('0');
    }
    strbTime.Append(milliseconds);
    
    return strbTime.toString();
  }
  
  /**
   * Each of exactly four dot-separated parts must parse as an integer of 0 or more. That is the
   * only check made on a part's value.
   */
  public static boolean isDottedQuad(String s) {
    if (null == s) {
      return false;
    }
    if (s.length() < 7) {
      return false;
    }
    // Limit -1 keeps trailing empty parts, so "1.2.3.4." yields five parts and is rejected. With
    // limit 0 it would yield four parts and pass.
    String[] parts = split(s, ".", -1);
    int numParts = (null == parts) ? 0 : parts.length;
    if (4 != numParts) {
      return false;
    }
    for (int i = 0; i < 4; ++i) {
      String nextPart = parts[i];
      int nextPartLength = (null == nextPart) ? 0 : nextPart.length();
      if (nextPartLength < 1) {
        return false;
      }
      int x = -1;
      try {
        x = XPConvert.ToInteger(nextPart);
      } catch (Throwable t) {
        // Any parse failure falls through to the x < 0 rejection below.
        x = -1;
      }
      if (x < 0) {
        return false;
      }
    }
    return true;
  }
  
}
