package com.lansadex.openfoundation.util;

/**
 * Fills the placeholders {0}, {1}, ... of a pattern with arguments.
 */
public class XPFormat
{
    /**
     * Each {n} becomes the text of argument n, inserted as it is: text inserted is not scanned
     * for placeholders again. A placeholder with no argument, and any other brace, stays as it is.
     */
    public static String Format(String pattern, Object[] args)
    {
        if (pattern == null)
            return null;
        StringBuffer result = new StringBuffer(pattern.length() + 32);
        int length = pattern.length();
        int i = 0;
        while (i < length)
        {
            char c = pattern.charAt(i);
            if (c == '{')
            {
                int end = i + 1;
                while (end < length && Character.isDigit(pattern.charAt(end)))
                    end++;
                if (end > i + 1 && end < length && pattern.charAt(end) == '}' && end - i < 10)
                {
                    int index = Integer.parseInt(pattern.substring(i + 1, end));
                    if (args != null && index < args.length)
                    {
                        result.append(String.valueOf(args[index]));
                        i = end + 1;
                        continue;
                    }
                }
            }
            result.append(c);
            i++;
        }
        return result.toString();
    }
}
