package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.io.XPIOException;
import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.XPArray;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPParseException;
import com.lansadex.openfoundation.web.IXPRequest;
import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPNode;
import com.lansadex.remote.portlet.xp.XPPortletContext;

/**
 * Proxy's implementation of IXPXMLPayload.
 */
public class XPXMLPayload implements IXPXMLPayload{

    IXPRequest request;
    IXPLogger logger;
    byte [] payload;
    private boolean loggingIsEnabled = true;
    private XPPortletContext parentContext;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static final int MAX_PAYLOAD_SIZE = 1024 * 1024 * 5;   //payload max size is 5MB
    private static final int CHUNK_SIZE = 4096;     //chunk size is set to 4KB


    /**
     * Constructor
     * @param parentContext XPPortletContext object
     * @param request IXPRequest object
     */
    public XPXMLPayload(XPPortletContext parentContext, IXPRequest request){
        this.parentContext = parentContext;
        this.request = request;

        logger  = new XPLogger(XPXMLPayload.class,parentContext);
        payload = null;
    }

    /**
     * Read the payload from input stream
     * @throws XPIOException if reading the request input stream fails
     * @throws XPPayloadProcessingException if the payload is larger than the maximum size
     */
    private void readPayload() throws XPIOException, XPPayloadProcessingException {
        int contentLength = this.request.GetContentLength();

        XPInputStream inputSt = this.request.GetInputStream();
        // The limit is checked against the declared content length before any byte is read.
        if(contentLength > MAX_PAYLOAD_SIZE){
            XPPayloadProcessingException pEx = new XPPayloadProcessingException("Payload Size greater than 5MB");
            logger.logException(pEx, "readPayload");
            throw pEx;
        }
        // A zero or negative length leaves payload null, so each later call reads again.
        if(contentLength > 0){
            XPArrayList arr = parsePayload(inputSt, contentLength);
            if(arr.GetSize() > 0){
                // Sized from the declared length. The chunk sizes from parsePayload add up to
                // at most this value.
                payload = new byte[contentLength];
                createPayload(arr);
            }
            else{
                logger.logDebug("Unable to parse payload in readPayload");
            }
        }
        else{
            logger.logDebug("payload content length is 0");
        }
    }

    /**
     * Reads the bytes from the input stream and parses them into an ArrayList as byte array
     * @param inputSt represents the IXPRequest input stream
     * @param contentLength size of the content
     * @return arr XPArrayList
     */
    private XPArrayList parsePayload(XPInputStream inputSt, int contentLength){
      int bytesRead = 0;
      int len = 0;
      XPArrayList arr = new XPArrayList();
      while (len < contentLength){
        // A chunk asks for at most CHUNK_SIZE bytes and no more than are left. For 10000 bytes
        // read in full this gives two chunks of 4096 and one of 1808.
        byte [] chunk = new byte[Math.min(CHUNK_SIZE, contentLength - len)];
        bytesRead = inputSt.Read(chunk);
        if(bytesRead <= 0){
            break;
        }
        if(bytesRead < chunk.length){
            byte [] part = new byte[bytesRead];
            XPArray.Copy(chunk,0,part,0,bytesRead);
            chunk = part;
        }
        // The loop ends on bytes actually read, not on the number of chunks allocated.
        len += bytesRead;
        arr.Add(chunk);
      }
      return arr;
    }

    /**
     * Copies data from ArrayList to byte array
     * @param arr array for data from request
     */
    private void createPayload(XPArrayList arr){
      int len = 0;
      for(int i = 0; i < arr.GetSize(); i++){
        byte [] currentElement = (byte []) arr.GetElement(i);
        XPArray.Copy(currentElement,0,this.payload,len,currentElement.length);
        len += currentElement.length;
      }
    }

   /**
    * Returns the payload as byte array
     * @return      byte [] represents the payload
     * @throws XPPayloadProcessingException if exception when processing the payload
    */
    public byte[] getText() throws XPPayloadProcessingException {
        try{
            // The payload is read once and then shared by getText and getDocument.
            if(payload == null){
                readPayload();
            }
        }
        catch(XPIOException ioe){
                XPPayloadProcessingException pEx = new XPPayloadProcessingException(ioe);
                logger.logException(pEx, "getText");
                throw pEx;
        } catch(XPPayloadProcessingException ex){
                logger.logException(ex, "getText");
                throw ex;
        }
        return payload;
    }

   /**
    * Returns "this"
     * @return      IXPXMLPayload
    */
    public IXPXMLPayload getAsXML() {
        return this;
    }

   /**
    * Returns an XPNode object representing the document containing this XML payload.
     * @return      XPNode   represents the document containing this XMl payload
    * @throws XPPayloadProcessingException
     *         if the payload could not be read or parsed into an XML document
    */
    public XPNode getDocument() throws XPPayloadProcessingException {
        XPNode doc = null;

        try{
        // Reuses a payload already read by getText, so the stream is not read twice.
        if(payload == null){
            readPayload();
        }
        doc = XPBuilder.LoadDocumentFromByteArray(this.payload);
        return doc;
        } catch(XPParseException e){
            XPPayloadProcessingException pEx = new XPPayloadProcessingException(e);
            logger.logException(pEx, "getDocument");
            throw pEx;
        } catch(XPIOException ioe){
            XPPayloadProcessingException pEx = new XPPayloadProcessingException(ioe);
            logger.logException(pEx, "getDocument");
            throw pEx;
        } catch(XPPayloadProcessingException ex){
            logger.logException(ex, "getDocument");
            throw ex;
        } catch(XPException ioe){
            XPPayloadProcessingException pEx = new XPPayloadProcessingException(ioe);
            logger.logException(pEx, "getDocument");
            throw pEx;
        }
    }





}
