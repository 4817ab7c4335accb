/*
 * Writes the throws clause of a generated native method from the exceptions its xp method
 * declares. Each declared exception is mapped through the type converter to one or more native
 * exception names. Each name is resolved to a ClassDoc, and only checked ones are kept, with
 * RemoteException and MalformedURLException accepted by name. The kept names are then written
 * after " throws ".
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

class ThrowsClauseGenerator implements ICodeFragmentGenerator {
	static Logger logger = Logger.getLogger(ThrowsClauseGenerator.class);
	
    MethodDoc doc;
    ITypeConverter converter;

    public ThrowsClauseGenerator(MethodDoc doc, ITypeConverter converter) {
        this.doc = doc;
        this.converter = converter;
    }

	public void generateCode(ICodeWriter writer, String xpHostClass ) {
		// A method with no declared exceptions writes nothing, not even the throws keyword.
		ClassDoc[] thrownXPExceptions = doc.thrownExceptions();
		if (thrownXPExceptions.length == 0)
			return;

		LinkedList checkedConvertedExceptions = new LinkedList();

		for (int i = 0; i < thrownXPExceptions.length; i++) {
			ClassDoc currentException = thrownXPExceptions[i];
			String qualifiedCurrentExceptionName = currentException.qualifiedTypeName();
			// The containing class's qualified name is passed as the host type. The answer may
			// list several native names separated by spaces or commas, so
			// "java.rmi.RemoteException, a.B" yields two tokens.
			String qualifiedConvertedExceptionNames = converter.getNativeConversionType(qualifiedCurrentExceptionName, doc.containingClass().qualifiedTypeName());
			StringTokenizer tokenizer = new StringTokenizer(qualifiedConvertedExceptionNames, " ,");
			while (tokenizer.hasMoreTokens()) {
				String qualifiedConvertedExceptionName = tokenizer.nextToken().trim();

				ClassDoc convertedException = currentException.findClass(qualifiedConvertedExceptionName);
				//	The lookup may fail to find a ClassDoc; java.rmi.RemoteException and
				//	java.net.MalformedURLException are then still accepted and treated as checked exceptions.
				if (null == convertedException && !qualifiedConvertedExceptionName.equals("java.rmi.RemoteException") && !qualifiedConvertedExceptionName.equals("java.net.MalformedURLException")) {
					throw new RuntimeException("Couldn't obtain ClassDoc for " + qualifiedConvertedExceptionName + " using " + qualifiedCurrentExceptionName);
				}

				// Converted exceptions that are unchecked are dropped. RemoteException and
				// MalformedURLException are added by name even when findClass returned null for
				// them.
				if (convertedException != null && isCheckedException(convertedException)) {
					checkedConvertedExceptions.add(convertedException.qualifiedTypeName());
				} else {
					//	add this to the list if it's java.rmi.RemoteException or a java.net.MalformedURLException
					if (qualifiedConvertedExceptionName.equals("java.rmi.RemoteException")) {
						checkedConvertedExceptions.add(qualifiedConvertedExceptionName);
					} else if (qualifiedConvertedExceptionName.equals("java.net.MalformedURLException")) {
						checkedConvertedExceptions.add(qualifiedConvertedExceptionName);
					}
				}
			}
		}
		
		// If every converted exception was unchecked, no throws clause is written. Otherwise the
		// names follow " throws " in the order found, joined by ", ".
		if (checkedConvertedExceptions.size() != 0) {
			writer.write(" throws ");
			int i = 0;
			for (Iterator it = checkedConvertedExceptions.iterator(); it.hasNext(); i++) {
				if (i != 0) {
					writer.write(", ");
				}
				String qualifiedConvertedException = (String) it.next();
				writer.write(qualifiedConvertedException);
			}
		}
	}

	private boolean isCheckedException(ClassDoc thrownException) {
		ClassDoc runtimeException = thrownException.findClass("java.lang.RuntimeException");
        // An exception counts as checked when it is not a subclass of RuntimeException, as
        // resolved through the exception's own ClassDoc.
        boolean isChecked = !thrownException.subclassOf(runtimeException);

        return isChecked;
	}
}
