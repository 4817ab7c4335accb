package com.lansadex.remote.rat.util;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Substitution;
import org.apache.oro.text.regex.Substitution;

/**
 * Compiles the pattern once, when the object is made, so a bad regex fails at setup and not in the
 * middle of filtering.
 */
public class RegexReplace {
	Pattern find;
	Substitution replace;
	

	/**
	 * Creates a new RegexReplace object. 
	 * 
	 * @param find A string representation of the regular expression which 
	 * is used to find instances in the input String. 
	 * @param replace A string representation of what to replace it with,
	 * used as a Perl5 substitution.
	 * @throws MalformedPatternException if find is not a valid regex
	 */
	public RegexReplace(String find, String replace)
		throws MalformedPatternException 
	{
		Perl5Compiler compiler = new Perl5Compiler();
		this.find = compiler.compile(find);
		// The replacement uses Perl5 substitution syntax, so group references such as $1 are
		// expanded and not copied literally.
		this.replace = new Perl5Substitution(replace);
	}

	/**
	 * @return the find pattern. 
	 */
	public Pattern getFind() {
		return this.find;
	}
	
	/**
	 * @return the replacement substitution.
	 */
	public Substitution getReplace() {
		return this.replace;
	}

}
