/*
 * Finds a product's install entry in the pthome.xml file under the directory named by the PT_HOME
 * environment variable, and returns the text of that entry's path or configpath child. Both public
 * getters call one private lookup. That lookup loads and scans the file again on every call. It
 * matches products by their name attribute and installs by their version attribute. Null comes
 * back when nothing matches.
 */
package com.lansadex.xpshared.config;

import com.lansadex.openfoundation.util.XPEnvironment;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.openfoundation.xml.dom.XPNodeList;

public class  ConfigPathResolver
{
  static public String GetProductPath(String productName, String productVersion)
  {
    _InitLogger();
    XPElement productVersionElement = _GetProductVersionElement(productName, productVersion);
    if (productVersionElement != null)
    {
      // Reads only the first child node of the first path element under the chosen install.
      String productPath = productVersionElement.GetElementsByTagName("path").Item(0).GetChildNodes().Item(0).GetNodeValue();
      return productPath;
    }

    return null;
  }

  /**
   * A null version makes the lookup take the first install listed under the first product with
   * this name.
   */
  static public String GetProductPath(String productName)
  {
    // Use null to indicate no product version is specified
    return GetProductPath(productName, null);
  }

  static public String GetProductConfigPath(String productName, String productVersion)
  {
    _InitLogger();
    XPElement productVersionElement = _GetProductVersionElement(productName, productVersion);
    if (productVersionElement != null)
    {
      String productConfigPath = productVersionElement.GetElementsByTagName("configpath").Item(0).GetChildNodes().Item(0).GetNodeValue();
      return productConfigPath;
    }

    return null;
  }

  private static XPElement _GetProductVersionElement(String productName, String productVersion)
  {
    //find the environment
    String PTHomePath = XPEnvironment.GetEnvironmentVariable("PT_HOME");

    // For example, PT_HOME set to /opt/pt gives /opt/pt/pthome.xml.
    String configFilePath = new StringBuffer().append(PTHomePath).append("/").append("pthome.xml").toString();

    XPDocument configDocument = null;

    configDocument = XPBuilder.LoadDocument(configFilePath);

    XPElement docElement = configDocument.GetDocumentElement();

    //find the product:
    XPNodeList products = docElement.GetElementsByTagName("product");

    // Products are checked in document order. A product whose name matches but has no install with
    // the requested version does not end the search, so later products with the same name are
    // still tried.
    for (int i=0 ; i < products.GetLength(); i++)
    {
      XPElement curProductElement = (XPElement) products.Item(i);
      String curProductName = ((XPNode)curProductElement.GetAttributeNode("name")).GetNodeValue();
      if (curProductName.equals(productName)) {
        XPNodeList versions = curProductElement.GetElementsByTagName("install");
        if (productVersion != null) {
		  // Versions are compared as exact strings, so "1.0" does not match "1.00".
		  for (int j=0 ; j < versions.GetLength(); j++) {
            XPElement curVersionElement = (XPElement) versions.Item(j);
            String curVersion = curVersionElement.GetAttribute("version");
            if (curVersion.equals(productVersion))
              return curVersionElement;
          }
        } else {
          // Product version is not specified, then we just use the first path found
          XPElement firstVersionElement = (XPElement) versions.Item(0);
          return firstVersionElement;
        }
      }
    }

    return null;
  }

  static private void _InitLogger()
  {
  }

  /**
   * These are the names of the environment variable, file, elements and attributes that the lookup
   * reads.
   */
  public static final String PTHOME_ENV_VAR = "PT_HOME";
  public static final String PTHOME_CONFIG_FILE = "pthome.xml";
  public static final String PRODUCT_TAG_NAME = "product";
  public static final String PRODUCT_NAME_TAG_NAME = "name";
  public static final String INSTALL_TAG_NAME = "install";
  public static final String VERSION_ATTRIBUTE_NAME = "version";
  public static final String PATH_TAG_NAME = "path";
  public static final String CONFIGPATH_TAG_NAME = "configpath";

}
