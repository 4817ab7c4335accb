package com.lansadex.remote.rat.util;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.Substitution;
import org.apache.oro.text.regex.Util;

/**
 * Holds partial lines and filters text one newline-bounded chunk at a time. A pattern never sees
 * more than one line plus its leading '\n'.
 */
public class RegexFilterStream extends FilterWriter {

	public static final int BUFFER_FILTER_FACTOR = 1;

	Map tokens;

	protected char newLine;

	private List bufBlock;

	private int bufBlockSize;

	protected RegexReplace[] replaces;

	private PatternMatcher matcher;

	/**
	 * volatile so that abortFiltering from another thread is seen by a later write.
	 */
	volatile boolean aborted;

	/**
	 * This class does a substitution filtering for Regex in the supplied list.
	 */
	public RegexFilterStream(Writer sink, RegexReplace[] replaces) {
		super(sink);
		this.replaces = replaces;
		this.aborted = false;
		bufBlock = new ArrayList();
		bufBlockSize = 0;
		newLine = '\n';
		matcher = new Perl5Matcher();
	}


	/**
	 * Override of flush method.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void flush() throws IOException {
		// An empty push filters and writes any held partial line, so a last line with no newline
		// is still emitted. A match cannot span a flush point.
		Push(null, 0, 0);
		out.flush();
	}

	/**
	 * Override of close method.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void close() throws IOException {
		flush();
		out.close();
	}

	public void abortFiltering() {
		this.aborted = true;
	}

	/**
	 * Override of write method. Buffers input.
	 * @param buffer The buffer to be written.
	 * @param offset The offset at which to start reading from the buffer.
	 * @param count The count of characters to write from the buffer.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void write(char[] buffer, int offset, int count) throws IOException {

		// After an abort, held text goes through the filter one last time, and from then on writes
		// pass through unfiltered.
		if (this.aborted) {
			this.flush();
			out.write(buffer, offset, count);
			return;
		}

		// Copied because fragments kept in bufBlock must not share the caller's array, which it
		// may reuse.
		char[] data = new char[count];
		System.arraycopy(buffer, offset, data, 0, count);

		int finger = 0;
		int i;
		for (i = 0; i < data.length; i++) {
			if (data[i] == newLine) {
				Push(data, finger, i - finger);
				// Setting finger to i, not i + 1, makes the newline the first character of the
				// next chunk. For "a\nb\n" the chunks are "a", "\nb", then "\n" is held.
				finger = i;
			}
		}

		// Text after the last newline is held until the next newline, flush or close.
		if (finger < i) {
			char[] toStore = new char[i - finger];
			System.arraycopy(data, finger, toStore, 0, i - finger);
			bufBlock.add(toStore);
		}
	}

	/**
	 * Override of write method. Routes a single character through the buffered filter.
	 * @param c The character to be written.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void write(int c) throws IOException {
		write(new char[] { (char) c }, 0, 1);
	}

	/**
	 * Override of write method. Routes a portion of a string through the buffered filter.
	 * @param str The string to be written.
	 * @param offset The offset at which to start reading from the string.
	 * @param count The count of characters to write from the string.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void write(String str, int offset, int count) throws IOException {
		char[] chars = new char[count];
		str.getChars(offset, offset + count, chars, 0);
		write(chars, 0, count);
	}

	/**
	 * Pushes data into the filter.
	 * @param data The data to be written.
	 * @param offset The offset at which to read data into the buffer.
	 * @param count The count of characters to read.
	 * @throws <code>IOException</code> If an I/O error occurs
	 */
	public void Push(char[] data, int offset, int count) throws IOException {
		int blockSize = count + bufBlockSize;
		StringBuffer buf = new StringBuffer(blockSize * BUFFER_FILTER_FACTOR);

		// Held fragments are joined in the order they arrived, before the new data.
		if (bufBlock.size() > 0) { // If there is data from before...
			for (int i = 0; i < bufBlock.size(); i++) {
				char[] oldBuf = (char[]) bufBlock.get(i);
				buf.append(oldBuf);
			}
			bufBlock.clear();
		}

		if (count > 0 && data != null) {
			buf.append(data, offset, count);
		}

		String outStr = filter(buf.toString());

		char[] outBuf = outStr.toCharArray();

		out.write(outBuf, 0, outBuf.length);
	}

	/**
	 * Replaces the tokens.
	 * @param input The string in which to perform the replacements.
	 */
	protected String filter(String input) {
		// Replacements run in array order, each on the previous output, so a later pattern sees
		// earlier substitutions.
		for (int i = 0; i < replaces.length; ++i) {
			Pattern find = replaces[i].getFind();
			Substitution replace = replaces[i].getReplace();
			input = Util.substitute(this.matcher, find, replace, input, Util.SUBSTITUTE_ALL);
		}

		return input;
	}
	
	
}
