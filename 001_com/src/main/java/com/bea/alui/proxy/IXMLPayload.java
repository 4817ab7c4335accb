package com.bea.alui.proxy;

import org.w3c.dom.Node;

/**
 * Adds a DOM view, and getDocument reports read failures as PayloadProcessingException.
 */
public interface IXMLPayload extends IPayload{
    /** Returns the payload as an XML DOM document. */
    public Node  getDocument();
}
