/*
 * Reads a test-case XML file and prints, for each test name it finds, an XML fragment pairing that
 * name with a fixed portal page URL. The names come from test_name elements under test_case
 * children of the root. Output goes to standard out, and any error is printed and ends the run.
 */
package com.lansadex.portlet.tests;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WriteResults {
    
    
     public static void main(String[] args){
        
        try {
        
            String xmlFile = "D:\\portlettck\\bin\\portletTCKTestCases.xml";
            
            InputStream in = new FileInputStream(xmlFile);
            
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // Together with the feature above, external entities are not expanded into the parsed
            // document.
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            
            DocumentBuilder db = dbf.newDocumentBuilder();
            
            Document doc = db.parse(in);
            
            Element root = doc.getDocumentElement();
            
            String xPathQuery = "test_case/test_name";
            
            // The path is relative to root, so it matches only test_case elements that are direct
            // children of the root.
            NodeList tests = XPathAPI.selectNodeList(root,xPathQuery);
            
            int len = tests.getLength();
            
            for(int i=0; i<len; i++){
                
                Element tc = (Element) tests.item(i);
                
                // The text is taken from the first child, so <test_name>abc</test_name> gives
                // "abc". An empty element has no child, and the resulting NullPointerException
                // ends the loop through the outer catch.
                String caseName = tc.getFirstChild().getNodeValue();
                
                // The URL's ampersands are already written as &amp; so the fragment stays
                // well-formed XML, but caseName is inserted as it stands.
                String urlName = "<test_case_url><test_name>"+caseName+"</test_name><test_url>http://localhost:9999/portal/server.pt?space=MyPage&amp;cached=true&amp;parentname=MyPage&amp;parentid=3&amp;userid=239&amp;control=SetPage&amp;PageID=220</test_url></test_case_url>";
                
                System.out.println(urlName);
            } //end for

       
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    
    }

}
