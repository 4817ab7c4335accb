/*
 * Runs a regular-expression test on the XP type of a NativeToXPConversionBean, built on Apache
 * ORO's Perl5 compiler and matcher. Array types return false before any compiling. A malformed
 * pattern is logged to standard error and counts as no match. Only the source string is kept, so
 * the pattern is recompiled on every evaluate call.
 */
package com.lansadex.remote.rat.nativewrapper.predicates.nativetoxpconversion;

import com.lansadex.remote.rat.nativewrapper.predicates.SortablePredicate;
import com.lansadex.remote.rat.nativewrapper.util.NativeToXPConversionBean;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;

public class NativeRegExpPredicate extends SortablePredicate {
    private String matchString;

    public NativeRegExpPredicate(String matchString, int counter) {
        super(counter);
        this.matchString = matchString;
    }

    public boolean evaluate(Object o) {
        PatternCompiler compiler = new Perl5Compiler();
        Pattern pattern = null;
        Perl5Matcher matcher = new Perl5Matcher();
        boolean match = false;

        NativeToXPConversionBean bean = (NativeToXPConversionBean) o;

        //if we have an array type we keep going through the
        //rest of the type list.
        if (bean.getConverter().isArray(bean.getXpType())) {
            return match;
        }

        try {
            pattern = compiler.compile(matchString);
        } catch (MalformedPatternException e) {
            System.err.println("Bad pattern -- " + matchString + "\n"
                    + e.getMessage());
        }
        // contains finds the pattern anywhere in the type, so an unanchored pattern such as abc
        // also accepts xabcx.
        if (pattern != null && matcher.contains(bean.getXpType(), pattern)) {
            match = true;
        }
        return match;
    }
}
