/*
 * Builds an XML DOM description of a tree-browser form control from an ITreeIterator and form
 * settings, then hands it out as a DOM node or as serialized text. The constructor places the
 * iterator, walks it up to the root to record the path under <location>, returns it to where it
 * started, and lists that spot's children under <view>. The iterator's position is shared state
 * between these steps: each move decides what the next step reads, so their order matters.
 */
package com.lansadex.remote.sci;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An SCI tree element.
 *
 */
public class SciTreeElement implements ISciElement {

  /**
   * Holds the whole generated control; filled once by the constructor and only read afterwards by
   * getRootNode and toString.
   */
  private Document m_document;

  public SciTreeElement(ITreeIterator treeIterator, String formName, 
      String formValue, String repostLocation, String repostRoot, 
      String rootDisplayName, boolean chooseRoot, String rootImage, 
      String emptyMessage, String noSelectionMessage, int columns) {

    DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
    DocumentBuilder documentBuilder;
    try {
      documentBuilder = builderFactory.newDocumentBuilder ();
    } catch (ParserConfigurationException e) {
      // Construction stops here with no document built and the iterator left unmoved.
      return;
    }

    // The <control> element becomes the document element; its children are added in the order
    // emptymessage, no-selection, checked-value, location, view.
    m_document = documentBuilder.newDocument ();
    Element controlElement = m_document.createElement ("control");
    controlElement.setAttribute ("name", formName);
    controlElement.setAttribute ("type", "browser");
    m_document.appendChild (controlElement);

    Element messageElement = m_document.createElement ("emptymessage");
    Node messageNode = m_document.createTextNode (emptyMessage);
    messageElement.appendChild (messageNode);
    controlElement.appendChild (messageElement);

    Element noSelectionElement = m_document.createElement ("no-selection");
    Node noSelectionNode = m_document.createTextNode (noSelectionMessage);
    noSelectionElement.appendChild (noSelectionNode);
    controlElement.appendChild (noSelectionElement);

    Element checkedElement = m_document.createElement ("checked-value");
    Node checkedNode = m_document.createTextNode (formValue);
    checkedElement.appendChild (checkedNode);
    controlElement.appendChild (checkedElement);

    Element locationElement = m_document.createElement ("location");
    controlElement.appendChild (locationElement);

    //set the current  tree viewer location
    if (repostLocation.equals ("")) {
      //if there is no post location, we move to the value of the control field
      treeIterator.moveTo (formValue);
      // Moving to the parent of the selected value makes the selected item show up among the
      // listed children rather than as the current folder; at the root there is no parent to move
      // to.
      if (!treeIterator.isAtRoot ()) {
        treeIterator.moveToParent ();
      }
    } else if (repostLocation.equals (repostRoot)) {
      treeIterator.moveToRoot ();
    } else {
      treeIterator.moveTo (repostLocation);
    }

    //get the information about the current location
    String startLoc = "";
    // isFirst stays true only when the iterator already starts at the root, because only non-root
    // passes clear it.
    boolean isAtRoot = false;
    boolean isFirst = true;
    Element childContainerElement = null;
    Element previousChildElement = null;
    // This outer container is always the root entry; the containers for the ancestors nest inside
    // it, down to the start location.
    Element parentContainerElement = m_document.createElement ("container");
    locationElement.appendChild (parentContainerElement);
    // isAtRoot is read before any move, so the loop always ends with one pass at the root.
    // Example: start at C, parent B, parent root. Pass 1 builds container(C) and moves to B, pass
    // 2 builds container(B) holding container(C) and moves to root, pass 3 fills the root
    // container with rootDisplayName, repostRoot, then container(B).
    while (!isAtRoot) {
      //fill out the <location> element
      isAtRoot = treeIterator.isAtRoot ();
      Element nameElement = m_document.createElement ("name");
      Element valueElement = m_document.createElement ("value");
      Node nameNode = null;
      Node valueNode = null;
      if(isAtRoot) {
        String name = rootDisplayName;
        String currentLoc = repostRoot;
        nameNode = m_document.createTextNode (name);
        valueNode = m_document.createTextNode (currentLoc);
        valueElement.appendChild(valueNode);
        nameElement.appendChild(nameNode);
        if (null != previousChildElement) {
          parentContainerElement.appendChild (previousChildElement);
          // The nested path is appended first, then value and name are inserted ahead of it,
          // giving the order name, value, nested container.
          parentContainerElement.insertBefore (valueElement, previousChildElement);
          parentContainerElement.insertBefore (nameElement, valueElement);
        } else {
          parentContainerElement.appendChild (nameElement);
          parentContainerElement.appendChild (valueElement);
        }
      } else {
        String name = treeIterator.getLocationName ();
        String currentLoc = treeIterator.getCurrentLocation ();
        // Moving up here, after reading name and location, is what lets the next pass read the
        // parent.
        treeIterator.moveToParent ();

        if (isFirst) {
          startLoc = currentLoc;
          isFirst = false;
        }

        childContainerElement = m_document.createElement ("container");
        nameNode = m_document.createTextNode (name);
        valueNode = m_document.createTextNode (currentLoc);
        valueElement.appendChild (valueNode);
        nameElement.appendChild (nameNode);
        childContainerElement.appendChild (nameElement);
        childContainerElement.appendChild (valueElement);
        if (null != previousChildElement) {
          // Each new container wraps the one built in the previous pass, so nesting grows outward
          // from the start location.
          childContainerElement.appendChild (previousChildElement);
        }
        previousChildElement = childContainerElement;
      }
    }
    // The walk left the iterator at the root; restoring it makes the children listed below those
    // of the start location.
    if (isFirst) {
      treeIterator.moveToRoot ();
    } else {
      treeIterator.moveTo (startLoc);
    }

    //create the <view> element
    Element viewElement = m_document.createElement ("view");
    viewElement.setAttribute ("columns", "" + columns);
    controlElement.appendChild (viewElement);

    //create a <container> child for the special root element, if necessary
    if (chooseRoot && isFirst) {
      // The root entry is offered only when the root may be chosen and the view is showing the
      // root's own children; it is listed before them.
      Element containerElement = m_document.createElement ("container");
      Element nameElement = m_document.createElement ("name");
      Node nameNode = m_document.createTextNode (rootDisplayName);
      nameElement.appendChild (nameNode);
      containerElement.appendChild (nameElement);

      Element imageElement = m_document.createElement ("image");
      Node imageNode = m_document.createTextNode (rootImage);
      imageElement.appendChild (imageNode);
      containerElement.appendChild (imageElement);

      Element valueElement = m_document.createElement ("value");
      Node valueNode = m_document.createTextNode (repostRoot);
      valueElement.appendChild (valueNode);
      containerElement.appendChild (valueElement);

      viewElement.appendChild (containerElement);
    }

    //create children <container> elements for the current location
    ITreeIteratorNode[] nodes = new ITreeIteratorNode[0];
    // Any failure while reading children leaves the empty array, so the view gets no child
    // entries.
    try {
      nodes = treeIterator.children ();
    } catch (Exception e) {
    }

    for(int i=0; i<nodes.length; i++) {
      ITreeIteratorNode currentNode = nodes[i];

      // Each child becomes a container with name, image and value, in the same order as the root
      // entry above.
      Element containerElement = m_document.createElement ("container");
      Element nameElement = m_document.createElement ("name");
      Node nameNode = m_document.createTextNode (currentNode.getDisplayName ());
      nameElement.appendChild (nameNode);
      containerElement.appendChild (nameElement);

      Element imageElement = m_document.createElement ("image");
      Node imageNode = m_document.createTextNode (currentNode.getImageName ());
      imageElement.appendChild (imageNode);
      containerElement.appendChild (imageElement);

      Element valueElement = m_document.createElement ("value");
      Node valueNode = m_document.createTextNode (currentNode.getLocation ());
      valueElement.appendChild (valueNode);
      containerElement.appendChild (valueElement);

      viewElement.appendChild (containerElement);
    }
  }

  /**
   * {@inheritDoc}.
   */
  public Node getRootNode() {
    // Returns the <control> element built by the constructor.
    return m_document.getDocumentElement ();
  }

  public String toString() {
    StringWriter writer = new StringWriter();
    // A transformer made without a stylesheet copies the DOM to text unchanged; null is returned
    // if that serialization fails.
    try {
      TransformerFactory tFactory = TransformerFactory.newInstance();
      Transformer transformer = tFactory.newTransformer();
      Source source = new DOMSource(m_document);
      StreamResult result = new StreamResult(writer);
      transformer.transform(source, result);
      return writer.toString();
    } catch (TransformerException e) {
      return null;
    }
  }
}
