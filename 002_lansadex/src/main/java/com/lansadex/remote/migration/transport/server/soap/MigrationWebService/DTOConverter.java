/*
 * Converts values between the SOAP-side types of the migration web service and the XP types used
 * by the core: name/value pairs, binary content carried as an activation DataHandler, and single
 * objects, where a Calendar becomes an XPDateTime and an XPDateTime is unwrapped. Every method
 * returns null for null input. Each array method maps element by element through its single-value
 * counterpart, so the output has the same length as the input. The class holds no state and cannot
 * be instantiated.
 */
package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

import com.lansadex.openfoundation.io.XPInputStream;
import com.lansadex.openfoundation.util.XPDateTime;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.remote.migration.transport.server.XPNamedValue;
import com.lansadex.remote.rat.XPBinaryContainer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;

import org.apache.axis.attachments.ManagedMemoryDataSource;

public final class DTOConverter
{
    private DTOConverter() { }
    
	public static NamedValue xpNamedValueToNamedValue(XPNamedValue input)
	{
		if (null == input)
			return null;
		
		NamedValue output = new NamedValue();
		output.setName(input.getName());
		output.setValue(input.getValue());
		return output;
	}

	public static XPNamedValue namedValueToXPNamedValue(NamedValue input)
	{
		if (null == input)
			return null;
		
		XPNamedValue output = new XPNamedValue();
		output.setName(input.getName());
		output.setValue(input.getValue());
		return output;
	}

	public static NamedValue[] xpNamedValueArrayToNamedValueArray(XPNamedValue[] input)
	{
		if (null == input)
			return null;
		
		// Null elements stay null because the element converter returns null for them, so [a,
		// null] becomes [A, null].
		NamedValue[] output = new NamedValue[input.length];
		for (int i = 0; i < input.length; ++i)
		{
			XPNamedValue xpNamedValue = input[i];
			NamedValue   namedValue   = xpNamedValueToNamedValue(xpNamedValue);
			output[i] = namedValue;
		}
		return output;
	}
	
	public static XPNamedValue[] namedValueArrayToXPNamedValueArray(NamedValue[] input)
	{
		if (null == input)
			return null;
		
		XPNamedValue[] output = new XPNamedValue[input.length];
		for (int i = 0; i < input.length; ++i)
		{
			NamedValue     namedValue   = input[i];
			XPNamedValue   xpNamedValue = namedValueToXPNamedValue(namedValue);
			output[i] = xpNamedValue;
		}
		return output;
	}

	public static DataHandler xpBinaryContainerToBinaryContainer(XPBinaryContainer input)
	{
		if (null == input)
			return null;

		DataHandler output = null;
		String contentType = input.getContentType();
		
		DataSource dataSource = null;
		// A file-backed container is given to a FileDataSource over the underlying java.io.File,
		// so its content is read from disk when the DataHandler is read, not copied here.
		if (input.isFile())
			dataSource = new FileDataSource(((java.io.File)input.retrieveFile().GetUnderlyingObject()));
		else
		{
			InputStream inStream = (InputStream)input.retrieveInputStream().GetUnderlyingObject();
			try
			{
				// keep up to 1 MB in memory, read the whole stream
				dataSource = 
					new ManagedMemoryDataSource(inStream, 1048576, contentType, true);
			}
			catch (IOException ioe)
			{
                // This method declares no throws clause, so the thrown XPException must be
                // unchecked; callers see it in place of the IOException.
                throw XPException.GetInstance(ioe);
            }
		}
		output = new DataHandler(dataSource);
		return output;
	}
	
	public static XPBinaryContainer binaryContainerToXPBinaryContainer(DataHandler input)
	{
		if (null == input)
			return null;

		XPBinaryContainer output = null;
		// The container is built with a null name, since only the content type and stream are
		// taken from the DataHandler.
		String name = null;
		String contentType = input.getContentType();
		XPInputStream inStream = null;
		try
		{
			// The DataHandler's stream is wrapped, not read, so the data is consumed only by
			// whoever reads the returned container.
			inStream = new XPInputStream(input.getInputStream());
		}
		catch (IOException ioe)
		{
            throw XPException.GetInstance(ioe);
        }
		output = new XPBinaryContainer(name, contentType, inStream);
		return output;
	}

	public static Object nativeObjectToXPObject(Object input)
	{
		if (null == input)
          return null;

		//support for calendar
		if (Calendar.class.isAssignableFrom(input.getClass()))
			return new XPDateTime(((Calendar)input).getTime());

		// Other types pass through as the same reference, unchanged.
		return input;
	}

	public static Object xpObjectToNativeObject(Object input)
	{
		if (null == input)
          return null;

		if (input instanceof XPDateTime)
			return ((XPDateTime)input).GetUnderlyingObject();
		
		// Anything but an XPDateTime is returned as is, so non-date values survive a round trip
		// through both methods untouched.
		return input;
	}
	
	public static Object[] nativeObjectArrayToXPObjectArray(Object[] input)
	{
		if (null == input)
			return null;
		
		Object[] output = new Object[input.length];
		for (int i = 0; i < input.length; ++i)
		{
			Object inputItem = input[i];
			output[i] = nativeObjectToXPObject(inputItem);
		}
		return output;
	}
	
	public static Object[] xpObjectArrayToNativeObjectArray(Object[] input)
	{
		if (null == input)
			return null;
		
		Object[] output = new Object[input.length];
		for (int i = 0; i < input.length; ++i)
		{
			Object inputItem = input[i];
			output[i] = xpObjectToNativeObject(inputItem);
		}
		return output;
	}
}
