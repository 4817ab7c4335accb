package com.bea.alui.proxy;

/**
 * Reading the payload may throw the unchecked PayloadProcessingException.
 */
public interface IPayload{
    /** Returns the payload as a byte array. */
    public byte[] getText();
    /** Returns an <CODE>IXMLPayload</CODE> interface to the payload. */
    public IXMLPayload getAsXML();
}
