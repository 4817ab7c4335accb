package com.lansadex.remote.rat.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Util;

/**
 * A utility class with string manipulation tools
 */
public class StringUtil {
    /**
     * Currently always returns null.
     */
    static String getFieldName(String methodName) {
        return null;
    }
    
    /**
     * Regex-based split of a string.
     * 
     * @param source source string to split
     * @param regex regex to split by (do not include the delimiters in the regex)
     * @return an array containing the elements of source split by the delimiters specified in the regex
     */
    public static String[] split(String source, String regex){
        List fragments = new ArrayList();
        // The pattern is compiled again on every call. A malformed regex comes out as
        // IllegalArgumentException.
        Util.split(fragments, new Perl5Matcher(), buildPattern(regex), source);
        
        // Remove trailing ""
        String endStr = (String) fragments.get(fragments.size() - 1);
        while (endStr.length() == 0) {
    	    fragments.remove(fragments.size() - 1);
    	    if (fragments.size() > 0) {
    	        endStr = (String) fragments.get(fragments.size() - 1);
    	    } else {
    		// If every fragment is empty, all are removed and an empty array is returned.
    		break;
    	    }
        }
        
        String[] rv = new String[fragments.size()];
        fragments.toArray(rv);
        return rv;
    }

    /**
     * Regex-based replacement of all matches.
     * 
     * @param source string to do substitution on
     * @param regex regex to replace
     * @param replacement string to replace the regex with
     * @return the string with replacements done
     */
    public static String replaceAll(String source, String regex, String replacement){
        Perl5Substitution sub = new Perl5Substitution(replacement);
        // Every match is replaced, not only the first, because of SUBSTITUTE_ALL.
        String rv = Util.substitute(new Perl5Matcher(), buildPattern(regex), sub, source, Util.SUBSTITUTE_ALL);
        return rv;
    }
    
    private static Pattern buildPattern(String regex){
        try {
            Pattern pattern = new Perl5Compiler().compile(regex);
            return pattern;
        }
        catch (MalformedPatternException mpe) {
            // The checked MalformedPatternException becomes an unchecked exception, so split and
            // replaceAll declare nothing.
            throw new IllegalArgumentException("Malformed Regex: " + mpe.getMessage());
        }
        
    }
    
    /**
     * Combine two string arrays into one. If <code>allowDupes</code> is false,
     * duplicate elements are removed.
     * 
     * @param array1 the first array
     * @param array2 the second array
     * @param allowDupes if true allows duplicates in the return array.
     * @return an array of strings containing the elements in both arrays
     */
    public static String[] joinStringArrays(String[] array1, String[] array2, boolean allowDupes) {
        // A null array is treated as empty, so the result is never null.
        if (array1 == null) {
            array1 = new String[0];
        }
        
        if (array2 == null) {
            array2 = new String[0];
        }

        if (allowDupes) {
            // With duplicates allowed, order is kept: all of array1, then all of array2.
            String[] rv = new String[array1.length + array2.length];
            System.arraycopy(array1, 0, rv, 0, array1.length);
            System.arraycopy(array2, 0, rv, array1.length, array2.length);
            return rv;
        }
        else {
            // The set removes duplicates, but the result order is unspecified and a null element
            // is kept at most once.
            Set values = new HashSet();
            for (int i = 0; i < array1.length; i++) {
                values.add(array1[i]);
            }
            for (int i = 0; i < array2.length; i++) {
                values.add(array2[i]);
            }
            String[] rv = new String[values.size()];
            values.toArray(rv);
            return rv;
        }
    }
}
