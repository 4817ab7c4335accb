/*
 * Stand-in for the JDK 8 doclet API (com.sun.javadoc, gone since JDK 13): only the members that the
 * code generators call. stubs.javadoc.LegacyDoclet presents the sources javadoc reads through it.
 */
package com.sun.javadoc;

public interface PackageDoc extends Doc {
}
