package com.bea.alui.proxy.xp;

/**
 * Provides access to the proxy payload. This interface expect subinterfaces to exist that provide access to textual and/or XML data.
 */
public interface IXPPayload {

  /**
   * Returns binary representation of the payload data.
   * @return payload data
   * @throws XPPayloadProcessingException if an error occurred processing the payload data
   */
  public byte[] getText() throws XPPayloadProcessingException;

  /**
   * Returns the XML representation of an XML payload.
   * @return XML payload data
   */
  public IXPXMLPayload getAsXML();
}
