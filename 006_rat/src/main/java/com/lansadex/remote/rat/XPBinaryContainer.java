/*
 * Holds a binary payload read from either an input stream or a file, with an optional name and
 * content type. The source-taking constructors reject a null source, and retrieveInputStream reads
 * from either kind.
 */
package com.lansadex.remote.rat;

import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPFileInputStream;
import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.openfoundation.util.XPNullPointerException;

public class XPBinaryContainer {
	
	String name;
	String contentType;
	XPInputStream inStream;
	XPFile file;
	
	/**
	 * Always throws, so no container exists without a source.
	 */
	public XPBinaryContainer(){
		throw new XPException("Cannot create an empty container.");
	}
	
	public XPBinaryContainer(XPInputStream inStream){
		// Stream-only containers get the wildcard content type, while the file-only constructor
		// leaves it null.
		this(null, "*/*", inStream);
	}
	
	public XPBinaryContainer(String name, String contentType, XPInputStream inStream){
		if (inStream==null)
			throw new XPNullPointerException("inStream cannot be null.");
		
		this.name = name;
		this.contentType = contentType;
		this.inStream = inStream;
	}
	
	public XPBinaryContainer(XPFile fl){
		this(null, null, fl);
	}
	
	public XPBinaryContainer(String name, String contentType, XPFile fl){
		if (fl==null)
			throw new XPNullPointerException("file cannot be null.");
		
		this.name = name;
		this.contentType = contentType;
		this.file = fl;
	}

	public String getName() {
		return name;
	}

	public String getContentType() {
		return contentType;
	}
	
	public boolean isFile(){
		return (file!=null); 
	}
	
	public XPFile retrieveFile(){
		return file;
	}
	
	/**
	 * For a file-backed container each call opens a new stream on the file's full path.
	 */
	public XPInputStream retrieveInputStream(){
		if (inStream==null){
			if (file==null)
				throw new XPIllegalStateException("This container can only be used to read data.");
			return new XPFileInputStream(file.GetFullPath());
		}
		else return inStream;
	}
	
}
