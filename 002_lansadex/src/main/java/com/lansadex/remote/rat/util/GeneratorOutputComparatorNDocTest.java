/*
 * Checks the comparator in its "NDoc" mode on C#-style source that carries /// documentation
 * lines. Two cases expect the texts to be reported identical: one where both sides are equal, and
 * one where the actual side has no /// lines at all. The third case expects a mismatch when the
 * actual side is one line short. Every case goes through the shared verify helpers, which build a
 * fresh comparator for each call.
 */
package com.lansadex.remote.rat.util;

public class GeneratorOutputComparatorNDocTest extends GeneratorOutputComparatorTestBase {
    //When both expected and actual contain NDocs
    public void testIdenticalNDocs() {
        // The doc lines vary in layout: one starts with a space, one with a tab, and several end
        // in trailing spaces. Equal input containing such lines must still compare as identical.
        String expected = 
        "using System; \r\n" +
        "using com.lansadex.openfoundation.util; \r\n" +
        "\r\n" +
        "namespace com.lansadex.remote.prc.collaboration.project \r\n" +
        "/// <summary>\r\n" +
        " /// <code>IXPProject</code> represents a collaboration project \r\n" +
        "/// object.   \r\n" +
        "/// </summary>\r\n"+
        "public interface IXPProject\r\n" +
        "{ \r\n" +
        "   ///  \r\n" +
        "   /// Store a project.  \r\n" +
        "\t  ///  \r\n" +
        "   public void store() throws XPCollaborationException; //SOAP \r\n" +
        "   } \r\n";
        
        // The same string is used on both sides, so the texts match line for line.
        String actual = expected;
        
        verifyIdentical(expected, actual, "NDoc");
    }
    
    //When "expected" has NDocs but "actual" does not
    public void testActualNoNDocsExpectedWithNDocs() {
        String expected = 
        "using System; \r\n" +
        "using com.lansadex.openfoundation.util; \r\n" +
        "\r\n" +
        "namespace com.lansadex.remote.prc.collaboration.project \r\n" +
        "/// <summary>\r\n" +
        " /// <code>IXPProject</code> represents a collaboration project \r\n" +
        "/// object.   \r\n" +
        "/// </summary>\r\n"+
        "public interface IXPProject\r\n" +
        "{ \r\n" +
        "   ///  \r\n" +
        "   /// Store a project.  \r\n" +
        "\t  ///  \r\n" +
        "   public void store() throws XPCollaborationException; //SOAP \r\n" +
        "   } \r\n";
        
        // Actual keeps every code line of expected in the same order but drops all seven ///
        // lines. The verifyIdentical call below asserts that NDoc mode still treats the two as
        // identical.
        String actual = 
        "using System; \r\n" +
        "using com.lansadex.openfoundation.util; \r\n" +
        "\r\n" +
        "namespace com.lansadex.remote.prc.collaboration.project \r\n" +
        "public interface IXPProject\r\n" +
        "{ \r\n" +
        "   public void store() throws XPCollaborationException; //SOAP \r\n" +
        "   } \r\n";
        
        verifyIdentical(expected, actual, "NDoc");
    }
    
    //Single-line NDocs with mismatched code: the missing last line must be reported.
    public void testIdenticalSingleLineNDocMismatchedCode() {
    	String expected =
    	"using System; \r\n" +
    	"\r\n" +
    	"namespace com.lansadex.remote.prc.collaboration.document;\r\n" +
    	"\r\n" +
    	"/// <summary>\t\r\n" +
    	"/// An enumerated type used to describe the filter type \r\n" +
    	"/// for Documents.  \r\n" +
    	"/// \r\n" +
    	"public class XPDocumentFilterType\r\n" +
    	"{\r\n" +
    	"\t  ///<summary> Return all documents. </summary>\r\n" +
    	"   public static XPDocumentFilterType ALL = new XPDocumentFilterType(\"All\", 0);   \r\n" +
    	"   private XPDocumentFilterType(String name, int code)\r\n" +
    	"   {\r\n" +
    	"   \r\n" +
    	"   }\r\n" +
    	"}\r\n";	
    	
    	String actual =
    	"using System; \r\n" +
    	"\r\n" +
    	"namespace com.lansadex.remote.prc.collaboration.document;\r\n" +
    	"\r\n" +
    	"/// <summary>\t\r\n" +
    	"/// An enumerated type used to describe the filter type \r\n" +
    	"/// for Documents.  \r\n" +
    	"/// \r\n" +
    	"public class XPDocumentFilterType\r\n" +
    	"{\r\n" +
    	"\t  ///<summary> Return all documents. </summary>\r\n" +
    	"   public static XPDocumentFilterType ALL = new XPDocumentFilterType(\"All\", 0);   \r\n" +
    	"   private XPDocumentFilterType(String name, int code)\r\n" +
    	"   {\r\n" +
    	"   \r\n" +
    	"   }\r\n";	
        
    	GeneratorOutputComparator.ComparisonResult expectedMismatch =
    		GeneratorOutputComparator.ComparisonResult.createMismatch(17, "}", 17, null);
    	
        verifyMismatch(expected, actual, expectedMismatch, "NDoc");
    }
}
