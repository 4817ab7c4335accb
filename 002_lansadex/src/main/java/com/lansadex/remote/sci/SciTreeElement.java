/*
 * Builds, once in the constructor, a DOM document that describes a browser control for a tree: a
 * control element holding the form name, two fixed messages, the checked value, a location
 * breadcrumb and a view of selectable entries. The constructor positions the supplied tree
 * iterator and climbs from there to the root to build the breadcrumb. It then returns the iterator
 * to where the climb started and lists that position's children as view entries. The document is
 * held in one field; getRootNode hands out its control element and toString serializes the whole
 * document as XML text.
 */
package com.lansadex.remote.sci;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.Printer;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SciTreeElement implements ISciElement{

    /**
     * Created in the constructor, and every element below is made by this document, since DOM
     * nodes cannot be appended to a document other than the one that created them.
     */
    private Document m_document=null;
    /**
     *
     *no empty caption attribute.
     *no thumbnail view elements.
     */
    public SciTreeElement(ITreeIterator treeIterator
        ,String formName
        ,String formValue
        ,String repostLocation
        ,String repostRoot
        ,String rootDisplayName
        ,boolean chooseRoot
        ,String rootImage
        ,String emptyMessage
        ,String noSelectionCaption
        ,int columns
        )
    {
        //create the control element - the bulk of the definition
        m_document=new CoreDocumentImpl();

        // Create the root element of the document.
        Element controlElement = m_document.createElement("control");
        controlElement.setAttribute("name", formName);
        controlElement.setAttribute("type", "browser");
        m_document.appendChild(controlElement);

        //add the empty message
        Element messageElement = m_document.createElement("emptymessage");
        Node messageNode = m_document.createTextNode(emptyMessage);
        messageElement.appendChild(messageNode);
        controlElement.appendChild(messageElement);

        //add the no selection caption
        Element noSelectionElement = m_document.createElement("no-selection");
        Node noSelectionNode = m_document.createTextNode(noSelectionCaption);
        noSelectionElement.appendChild(noSelectionNode);
        controlElement.appendChild(noSelectionElement);

        //add the FORM VALUE
        Element checkedElement = m_document.createElement("checked-value");
        // checked-value holds formValue, the selected location; when repostLocation is empty,
        // formValue also decides where the iterator starts below.
        Node checkedNode = m_document.createTextNode(formValue);
        checkedElement.appendChild(checkedNode);
        controlElement.appendChild(checkedElement);


        //generate the current location display
        Element locationElement = m_document.createElement("location");
        // The location element is attached now, while still empty, so that it comes before view
        // among the control's children; the climb below fills it.
        controlElement.appendChild(locationElement);

        //move to the "current" location...which further dictates the content of the current location display
        if (repostLocation.equals("")){
            treeIterator.moveTo(formValue);
            if (!treeIterator.isAtRoot()){
                treeIterator.moveToParent();
            }
        }else if (repostLocation.equals(repostRoot)){
            treeIterator.moveToRoot();
        }else{
            treeIterator.moveTo(repostLocation);
        }

        //trace back to root displaying all on the way up...
        String startLoc="";
        boolean isAtRoot=false;
        boolean isFirst=true;
        Element childContainerElement=null;
        Element previousChildElement=null;
        // The outermost breadcrumb container is attached up front; it always ends up holding the
        // root's name and value, followed by the chain of deeper containers.
        Element parentContainerElement=m_document.createElement("container");
        locationElement.appendChild(parentContainerElement);
        // isAtRoot is read before the body runs, so the root is handled in the last pass and the
        // loop then ends.
        while (!isAtRoot){
            isAtRoot=treeIterator.isAtRoot();

            //create next container
            Element nameElement = m_document.createElement("name");
            Element valueElement = m_document.createElement("value");
            Node nameNode;
            Node valueNode;

            //populate the current container with text
            //NOTE: We are NOT using the image name for any of these..this is ONLY used for the viable selectables

            if (isAtRoot){
                //use root display name and root reposting location
                String name=rootDisplayName;
                String currentLoc=repostRoot;
                nameNode = m_document.createTextNode(name);
                valueNode = m_document.createTextNode(currentLoc);
                valueElement.appendChild(valueNode);
                nameElement.appendChild(nameNode);

                // appendChild followed by two insertBefore calls gives the order name, value,
                // nested chain. Example: starting at B, whose parent A sits just below the root,
                // the passes build container B, then container A wrapping B, and this pass fills
                // the outer container with the root name, repostRoot, then container A.
                if (null!=previousChildElement){
                    parentContainerElement.appendChild(previousChildElement);
                    parentContainerElement.insertBefore(valueElement,previousChildElement);
                    parentContainerElement.insertBefore(nameElement,valueElement);
                }else{
                    parentContainerElement.appendChild(nameElement);
                    parentContainerElement.appendChild(valueElement);
                }
            }else{
                String name=treeIterator.getLocationName();
                String currentLoc=treeIterator.getCurrentLocation();
                // Moving up only after reading name and location means the next pass reads the
                // parent.
                treeIterator.moveToParent();
                if (isFirst){
                    startLoc=currentLoc;
                    isFirst=false;
                }
                childContainerElement=m_document.createElement("container");
                nameNode = m_document.createTextNode(name);
                valueNode = m_document.createTextNode(currentLoc);
                valueElement.appendChild(valueNode);
                nameElement.appendChild(nameNode);
                childContainerElement.appendChild(nameElement);
                childContainerElement.appendChild(valueElement);
                // Each new container wraps the previous one, so the starting location ends
                // innermost and the level just below the root outermost.
                if (null!=previousChildElement){
                    childContainerElement.appendChild(previousChildElement);
                }
                previousChildElement=childContainerElement;
            }
        }
        //move back to the location from whence we came
        if (isFirst){
            treeIterator.moveToRoot();
        }else{
            treeIterator.moveTo(startLoc);
        }
        //add the display name, value, and image for the view
        Element viewElement = m_document.createElement("view");
        // String concatenation turns the int into attribute text; for example, 3 becomes "3".
        viewElement.setAttribute("columns", ""+columns);
        controlElement.appendChild(viewElement);
        //when the root may be chosen and we started at the root, show the root itself as a selectable pane
        if (chooseRoot && isFirst ){
            Element containerElement = m_document.createElement("container");

            Element nameElement = m_document.createElement("name");
            Node nameNode = m_document.createTextNode(rootDisplayName);
            nameElement.appendChild(nameNode);
            containerElement.appendChild(nameElement);

            Element imageElement = m_document.createElement("image");
            Node imageNode = m_document.createTextNode(rootImage);
            imageElement.appendChild(imageNode);
            containerElement.appendChild(imageElement);

            Element valueElement = m_document.createElement("value");
            Node valueNode = m_document.createTextNode(repostRoot);
            valueElement.appendChild(valueNode);
            containerElement.appendChild(valueElement);
            viewElement.appendChild(containerElement);
        }

        // Starting from an empty array means that if children() throws, the view keeps only the
        // optional root entry.
        ITreeIteratorNode[] nodes=new ITreeIteratorNode[0];
        try{
            nodes=treeIterator.children();
        }catch (Exception e){}
        for (int i=0; i<nodes.length; i++){
            //create next container
            ITreeIteratorNode currentNode=nodes[i];
            // Each child becomes a container with name, image and value in that order; value
            // carries the child's location.
            Element containerElement = m_document.createElement("container");

            //populate the current container
            Element nameElement = m_document.createElement("name");
            Node nameNode = m_document.createTextNode(currentNode.getDisplayName());
            nameElement.appendChild(nameNode);
            containerElement.appendChild(nameElement);

            Element imageElement = m_document.createElement("image");
            Node imageNode = m_document.createTextNode(currentNode.getImageName());
            imageElement.appendChild(imageNode);
            containerElement.appendChild(imageElement);

            Element valueElement = m_document.createElement("value");
            Node valueNode = m_document.createTextNode(currentNode.getLocation());
            valueElement.appendChild(valueNode);
            containerElement.appendChild(valueElement);

            //and plug it in
            viewElement.appendChild(containerElement);
        }
    }

    /**
     * Returns the control element, the document's only top-level element.
     */
    public Node getRootNode(){
        return m_document.getDocumentElement();
    }

    /**
     * Serializes the whole document into a StringWriter, using an output format derived from the
     * document; if serialization throws IOException, whatever was written so far is returned.
     */
    public String toString(){
        StringWriter stringW = new StringWriter();
        OutputFormat outputF = new OutputFormat(m_document);
        XMLSerializer serial = new XMLSerializer(stringW, outputF);
        try{
            serial.serialize(m_document);
        }catch (IOException ioEx){}
        String myID=new String();
        Printer printer= new Printer(stringW, outputF);
        return stringW.toString();
    }
}
