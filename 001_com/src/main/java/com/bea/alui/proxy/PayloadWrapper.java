/*
 * Adapts an IXPPayload to the public IPayload interface. The byte text is passed through, while
 * XPPayloadProcessingException is turned into this package's PayloadProcessingException. The XML
 * view is returned as a fresh XMLPayloadWrapper around the underlying XML payload.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPPayload;
import com.bea.alui.proxy.xp.IXPXMLPayload;
import com.bea.alui.proxy.xp.XPPayloadProcessingException;

class PayloadWrapper implements com.bea.alui.proxy.IPayload{
    private IXPPayload wrappedInterface;
    PayloadWrapper(IXPPayload wrappedInterface){
    super();
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the payload as a byte array. */
        public byte[] getText(){
        // Only the message of the underlying exception is passed to the new exception, so its
        // stack trace is not attached as the cause.
        try{
        byte[] rawResult = wrappedInterface.getText();
        byte[] result = rawResult;
        return result; }
        catch(XPPayloadProcessingException e){ throw new com.bea.alui.proxy.PayloadProcessingException(e.GetMessage()); }
    }
        /** Returns an <CODE>IXMLPayload</CODE> interface to the payload. */
        public com.bea.alui.proxy.IXMLPayload getAsXML(){
        // A new XMLPayloadWrapper is created on every call, and no exception translation takes
        // place here.
        IXPXMLPayload rawResult = wrappedInterface.getAsXML();
        com.bea.alui.proxy.IXMLPayload result = new com.bea.alui.proxy.XMLPayloadWrapper(rawResult);
        return result; }
    }
