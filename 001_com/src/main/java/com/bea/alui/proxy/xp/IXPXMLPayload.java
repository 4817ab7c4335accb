package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.xml.dom.XPNode;

/**
 * Subtype returned by getAsXML, giving the payload as a DOM node.
 */
public interface IXPXMLPayload extends IXPPayload {

  /**
   * Returns XML representation of the payload data.
   * @return XML representation of the paylod data
   * @throws XPPayloadProcessingException if error occurred processing the payload data
   */
  public XPNode getDocument() throws XPPayloadProcessingException;
}
