/*
 * Holds one log record as text fields and converts it to and from UTF-8 bytes. The public
 * constructor fills the fields from the sending component, the current clock and the calling
 * thread. Serialize then writes a one-character format marker followed by tab-separated fields,
 * choosing format '2' with a leading URL-encoded metadata field only when the metadata holds at
 * least one property. Extract reads the marker and hands the rest to the matching parser, which
 * fills a fresh instance through the private constructor. Received metadata is kept as raw text
 * until GetMetadata first parses it.
 */
package com.lansadex.openlog.impl.messages;

import com.lansadex.openfoundation.util.XPEncoding;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPStringBuilder;
import com.lansadex.openfoundation.util.XPStringUtility;
import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.metadata.IOKLogMetadata;
import com.lansadex.openlog.impl.OLComponent;
import com.lansadex.openlog.impl.OpenLogException;
import com.lansadex.openlog.impl.metadata.OLMetadata;
import com.lansadex.openlog.impl.util.OLCalendar;
import com.lansadex.openlog.impl.util.StringUtils;
import com.lansadex.openlog.impl.util.XPUtils;
import com.lansadex.openlog.receiver.OpenLogMessage;

public class OpenLogMessageImpl implements OpenLogMessage
{
    //Used only when deserializing a received message
    private OpenLogMessageImpl()
    {
    }
    
    /**
     * A null location or message is stored as the literal text "null", so every field holds a
     * string and serialize1/serialize2 can call m_strMessage.length() to size their buffers
     * without a null check.
     */
    public OpenLogMessageImpl(IOKLogLevel level, OLComponent component, String strLocation, String strMessage) throws OpenLogException
    {
        // server name
        m_strServer = component.getOwningApplication().GetApplicationName();

        // date/time
        OLCalendar now = XPUtils.getNow();
        m_strDate = StringUtils.buildDateString(now);
        m_strTime = StringUtils.buildTimeString(now);

        // thread
        m_strThreadName = XPUtils.GetThreadName();

        // trace level
        m_strTraceLevel = level.GetName();

        // component
        m_strComponentFullName = component.GetName();

        // location
        if (null != strLocation)
            m_strLocation = strLocation;
        else
            m_strLocation = "null";

        // message
        if (null != strMessage)
            m_strMessage = strMessage;
        else
            m_strMessage = "null";
    }

    public void addMetadata(OLMetadata metadata)
    {
        // The first metadata object added is kept as the instance's own; each later one is passed
        // to its Merge, so the first caller's object is modified by later additions.
        if (null == m_metadata)
            m_metadata = metadata;
        else
            m_metadata.Merge(metadata);
    }

    public byte[] Serialize()
    {
        // Both a missing metadata object and one with zero properties take format '1', so an empty
        // metadata object adds no field to the output.
        int numMetadataProperties = null == m_metadata ? 0 : m_metadata.GetNumProperties();
        if (numMetadataProperties > 0)
        {
            return serialize2();
        }
        else
            //no metadata
            return serialize1();
    }

    private byte[] serialize1()
    {
        // Format '1' is the marker followed by the eight standard fields, for example
        // "1srv\tdate\ttime\tmain\tloc\tcomp\tINFO\thello" with \t standing for the tab separator.
        final char serializationVersionIndicator = '1';
        
        //build the message string
        XPStringBuilder messageBuffer = new XPStringBuilder(m_strMessage.length()+256);
        messageBuffer.Append(serializationVersionIndicator);
        appendStandardMessageParts(messageBuffer);
        String message = messageBuffer.ToString();
        byte[] utf8Bytes = XPEncoding.GetBytes(message, "UTF-8");
        return utf8Bytes;
    }

    //With metadata
    private byte[] serialize2()
    {
        final char serializationVersionIndicator = '2';
        String metaDataString = m_metadata.toURLEncodedString();
        int metaDataStringLength = null == metaDataString ? 0 : metaDataString.length();
        // The sum is only an initial capacity; the extra 256 characters leave room for the shorter
        // fixed fields and separators.
        int bufferSize = m_strMessage.length()+metaDataStringLength+256;
        XPStringBuilder messageBuffer = new XPStringBuilder(bufferSize);
        messageBuffer.Append(serializationVersionIndicator);
        // The metadata text goes first and is closed by a tab, so deserialize2 finds it at index 0
        // and reads the standard fields shifted up by one.
        messageBuffer.Append(metaDataString);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        appendStandardMessageParts(messageBuffer);
        String message = messageBuffer.ToString();
        byte[] utf8Bytes = XPEncoding.GetBytes(message, "UTF-8");
        return utf8Bytes;
    }
    
    /**
     * The field order here must match the array indices read back in deserialize1 and
     * deserialize2; reordering it on one side only swaps fields on receipt.
     */
    private void appendStandardMessageParts(XPStringBuilder messageBuffer)
    {
        messageBuffer.Append(m_strServer);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strDate);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strTime);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strThreadName);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strLocation);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strComponentFullName);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strTraceLevel);
        messageBuffer.Append(MESSAGE_FIELD_SEPERATOR_CHAR);
        messageBuffer.Append(m_strMessage);
    }

    public static OpenLogMessageImpl Extract(byte[] messageBytes)
    {
        // Null or empty input yields null rather than an exception, so callers must check the
        // result.
        if (messageBytes == null || messageBytes.length <= 0)
            return null;
        
        String fullMessageString = XPEncoding.GetString(messageBytes, "UTF-8");
        // The first character selects the format and is dropped before parsing, so the parsers see
        // only the field text.
        char serializationVersionIndicator = XPStringUtility.CharAt(fullMessageString, 0);
        String messageString = XPStringUtility.Substring(fullMessageString,1);

        if (serializationVersionIndicator == '1')
        {
            return deserialize1(messageString);
        }
        else if (serializationVersionIndicator == '2')
        {
            return deserialize2(messageString);
        }
        else
        {
            // An unrecognised marker is reported by printing a stack trace, not by throwing, and
            // the caller receives null.
            XPException e = new XPException("Received unknown message serialization version: "+ serializationVersionIndicator);
            e.PrintStackTrace();
            return null;
        }
    }
  
    private static OpenLogMessageImpl deserialize1(String messageString)
    {
        OpenLogMessageImpl message = new OpenLogMessageImpl();
        int numMessageParts = 8;
        String[] messageParts = StringUtils.split(messageString, MESSAGE_FIELD_SEPERATOR_STRING, numMessageParts);
        // Input that splits into fewer than eight parts is rejected with null instead of leaving
        // fields unset.
        if (null == messageParts || messageParts.length < numMessageParts)
            return null;
        message.m_strServer = messageParts[0];
        message.m_strDate = messageParts[1];
        message.m_strTime = messageParts[2];
        message.m_strThreadName = messageParts[3];
        message.m_strLocation = messageParts[4];
        message.m_strComponentFullName = messageParts[5];
        message.m_strTraceLevel = messageParts[6];
        message.m_strMessage = messageParts[7];
        
        return message;                
    }

    private static OpenLogMessageImpl deserialize2(String messageString)
    {
        OpenLogMessageImpl message = new OpenLogMessageImpl();
        // Format '2' carries nine parts: the metadata text followed by the same eight fields as
        // format '1'.
        int numMessageParts = 9;
        String[] messageParts = StringUtils.split(messageString, MESSAGE_FIELD_SEPERATOR_STRING, numMessageParts);
        if (null == messageParts || messageParts.length < numMessageParts)
            return null;
        // The metadata is stored as unparsed text; GetMetadata turns it into an OLMetadata on
        // first use.
        message.m_metadataStringValue = messageParts[0];
        message.m_strServer = messageParts[1];
        message.m_strDate = messageParts[2];
        message.m_strTime = messageParts[3];
        message.m_strThreadName = messageParts[4];
        message.m_strLocation = messageParts[5];
        message.m_strComponentFullName = messageParts[6];
        message.m_strTraceLevel = messageParts[7];
        message.m_strMessage = messageParts[8];
        
        return message;                
    }

    //--------------------------
    //  Interface Accessors
    //--------------------------
    
    public String GetComponent()
    {
        return m_strComponentFullName;
    }
    
    public String GetDate()
    {
        return m_strDate;
    }

    public String GetLevel()
    {
        return m_strTraceLevel;
    }

    public String GetLocation()
    {
        return m_strLocation;
    }
    
    public String GetMessage()
    {
        return m_strMessage;
    }
    
    public String GetServer()
    {
        return m_strServer;
    }
    
    public String GetThreadName()
    {
        return m_strThreadName;
    }
    
    public String GetTime()
    {
        return m_strTime;
    }
    
    public IOKLogMetadata GetMetadata()
    {
        //We do lazy instantiation of the metadata from its received string value
        if (null == m_metadata && null != m_metadataStringValue)
        {
            // The parsed object is cached in m_metadata, so later calls return the same instance.
            // On a sender-side instance the raw text is null, so this returns whatever addMetadata
            // stored, or null.
            m_metadata = new OLMetadata(m_metadataStringValue);
        }
        return m_metadata;
    }
    
    private String m_strServer;
    private String m_strDate;
    private String m_strTime;
    private String m_strThreadName;
    private String m_strLocation;
    private String m_strComponentFullName;
    private String m_strTraceLevel;
    private String m_strMessage;
    private OLMetadata m_metadata;
    /**
     * Set only by deserialize2; it stays null for messages built locally and for format '1'
     * messages.
     */
    private String m_metadataStringValue;
    
    /**
     * The character and string forms must hold the same separator, because writing appends the
     * character while reading splits on the string.
     */
    private static final char MESSAGE_FIELD_SEPERATOR_CHAR  = '\t';
    private static final String MESSAGE_FIELD_SEPERATOR_STRING  = "\t";
}
