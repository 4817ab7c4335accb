/*
 * Adds XML DOM access to PayloadWrapper for an IXPXMLPayload. getDocument unwraps the XPNode into
 * an org.w3c.dom.Node. A processing failure becomes PayloadProcessingException carrying only the
 * message.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPXMLPayload;
import com.bea.alui.proxy.xp.XPPayloadProcessingException;
import com.lansadex.openfoundation.xml.dom.XPNode;

import org.w3c.dom.Node;

class XMLPayloadWrapper extends PayloadWrapper implements com.bea.alui.proxy.IXMLPayload{
    private IXPXMLPayload wrappedInterface;
    XMLPayloadWrapper(IXPXMLPayload wrappedInterface){
    // The same object is passed to PayloadWrapper, so the inherited getText and getAsXML work on
    // this XML payload. This field keeps the XML-specific type for getDocument.
    super(wrappedInterface);
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the payload as an XML DOM document. */
        public Node getDocument(){
        try{
        XPNode rawResult = wrappedInterface.getDocument();
        // GetUnderlyingObject yields the DOM Node held inside the XPNode.
        Node result = rawResult.GetUnderlyingObject();
        return result; }
        catch(XPPayloadProcessingException e){ throw new com.bea.alui.proxy.PayloadProcessingException(e.GetMessage()); }
    }
    }
