/*
 * Declares the calls generators use to emit code text, lines, blocks, doc blocks and newlines,
 * plus indent and unindent.
 */
package com.lansadex.remote.rat.nativewrapper;

/**
 *  Interface for a generic code writer
 */
public interface ICodeWriter
{
	public void write(String codeText);
	
	public void writeLine(String codeText);
	
	public void writeBlock(String codeText);
	
	public void writeDocBlock(String docText);
	
	public void writeNewLine();
	
    public String toString();

	public void indent();
	
	public void unindent();
}
