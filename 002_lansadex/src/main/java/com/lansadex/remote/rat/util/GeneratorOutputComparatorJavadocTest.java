package com.lansadex.remote.rat.util;

public class GeneratorOutputComparatorJavadocTest extends GeneratorOutputComparatorTestBase
{
  /**
   * Both JavaDoc blocks are skipped on both sides, so their contents are never compared. The
   * "//SOAP" tail is not a JavaDoc and stays part of its compared line.
   */
  public void testIdenticalJavadocs()
  {
    String expected =
      "package com.lansadex.remote.prc.collaboration.project; \r\n" +
      "import com.lansadex.openfoundation.util.*; \r\n" +
      "/**\r\n" +
      "  * <code>IXPProject</code> represents a collaboration project \r\n" +
      " * object.   \r\n" +
      " */\r\n" +
      "public interface IXPProject\r\n" +
      "{ \r\n" +
      " /**  \r\n" +
      "  * Store a project.  \r\n" +
      "\t */  \r\n" +
      "public void store() throws XPCollaborationException; //SOAP \r\n" +
      "} \r\n";

    String actual =
      "package com.lansadex.remote.prc.collaboration.project; \r\n" +
      "import com.lansadex.openfoundation.util.*; \r\n" +
      "/**\r\n" +
      "  * <code>IXPProject</code> represents a collaboration project \r\n" +
      " * object.   \r\n" +
      " */\r\n" +
      "public interface IXPProject\r\n" +
      "{ \r\n" +
      " /**  \r\n" +
      "  * Store a project.  \r\n" +
      "\t */  \r\n" +
      "public void store() throws XPCollaborationException; //SOAP \r\n" +
      "} \r\n";

    verifyIdentical(expected, actual, GeneratorOutputComparator.COMPARATOR_TYPE_JAVADOC);
  }

  public void testActualNoJavadocsExpectedWithJavadoc()
  {
    String expected =
      "package com.lansadex.remote.prc.collaboration.project; \r\n" +
      "import com.lansadex.openfoundation.util.*; \r\n" +
      "/**\r\n" +
      "  * <code>IXPProject</code> represents a collaboration project \r\n" +
      " * object.   \r\n" +
      " */\r\n" +
      "public interface IXPProject\r\n" +
      "{ \r\n" +
      " /**  \r\n" +
      "  * Store a project.  \r\n" +
      "\t */  \r\n" +
      "public void store() throws XPCollaborationException; //SOAP \r\n" +
      "} \r\n";

    String actual =
      "package com.lansadex.remote.prc.collaboration.project; \r\n" +
      "import com.lansadex.openfoundation.util.*; \r\n" +
      "public interface IXPProject\r\n" +
      "{ \r\n" +
      "public void store() throws XPCollaborationException; //SOAP \r\n" +
      "} \r\n";

    verifyIdentical(expected, actual, GeneratorOutputComparator.COMPARATOR_TYPE_JAVADOC);
  }

  public void testIdenticalSingleLineJavadocMismatchedCode()
  {
    String expected =
      "package com.lansadex.remote.prc.collaboration.document;\r\n" +
      "\r\n" +
      "/**\t\r\n" +
      " * An enumerated type used to describe the filter type \r\n" +
      " * for Documents.  \r\n" +
      " */ \r\n" +
      "public class XPDocumentFilterType\r\n" +
      "{\r\n" +
      "/** Return all documents. */\r\n" +
      "   public static XPDocumentFilterType ALL = new XPDocumentFilterType(\"All\", 0);   \r\n" +
      "   private XPDocumentFilterType(String name, int code)\r\n" +
      "   {\r\n" +
      "   \r\n" +
      "   }\r\n" +
      "}\r\n";

    String actual =
      "package com.lansadex.remote.prc.collaboration.document;\r\n" +
      "\r\n" +
      "/**\t\r\n" +
      " * An enumerated type used to describe the filter type \r\n" +
      " * for Documents.  \r\n" +
      " */ \r\n" +
      "public class XPDocumentFilterType\r\n" +
      "{\r\n" +
      "/** Return all documents. */\r\n" +
      "   public static XPDocumentFilterType ALL = new XPDocumentFilterType(\"All\", 0);   \r\n" +
      "   private XPDocumentFilterType(String name, int code)\r\n" +
      "   {\r\n" +
      "   \r\n" +
      "   }\r\n";

    GeneratorOutputComparator.ComparisonResult expectedMismatch = GeneratorOutputComparator.ComparisonResult.createMismatch(
        15,
        "}",
        15,
        null);
    verifyMismatch(expected, actual, expectedMismatch, GeneratorOutputComparator.COMPARATOR_TYPE_JAVADOC);
  }
}
