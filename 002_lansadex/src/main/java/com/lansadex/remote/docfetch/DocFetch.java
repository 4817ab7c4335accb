/*
 * Serves documents over HTTP GET through a pluggable IDocFetchProvider that is loaded by class
 * name when the servlet starts. Each request copies the portlet admin, user and user-info settings
 * into DataSourceInfo, UserPrefs and UserInfo, and URL-decodes the path, signature, locale,
 * content type and file name parameters. Under a lock on the servlet, it then initializes the
 * provider, attaches to the document, streams the local file that the provider names, and shuts
 * the provider down. When both the echo parameter and the Echo init parameter are true, the
 * request instead returns a plain-text dump of the headers and settings.
 */
package com.lansadex.remote.docfetch;

import com.lansadex.openfoundation.web.XPHttpUtility;
import com.lansadex.remote.ServiceException;
import com.lansadex.remote.crawler.DocumentFormat;
import com.lansadex.remote.crawler.DocumentMetaData;
import com.lansadex.remote.portlet.IPortletContext;
import com.lansadex.remote.portlet.IPortletRequest;
import com.lansadex.remote.portlet.PortletContextFactory;
import com.lansadex.remote.portlet.SettingType;
import com.lansadex.remote.util.DataSourceInfo;
import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.UserInfo;
import com.lansadex.remote.util.UserPrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is the DocFetch servlet you will use in conjunction with the Lansadex Remote Crawler.
 * You must create an implementation of IDocFetchProvider (and the IDocFetch interface) 
 * within your custom class and then set that implementation as an init parameter for the servlet.
 * 
 * A user of the Document Explorer will retrieve their document by requesting you implementation of
 * {@link IDocFetch#getDocument()} which must return a String representation of the full path to that document.
 * 
 * @exclude
 */
public class DocFetch extends HttpServlet
{
	private String implName;
	/**
	 * Chunk size for reading the file and writing it out: 40960 bytes is 40 × 1024.
	 */
	private int BUFFER_SIZE = 40960;

	/**
	 * Stays null when loading or casting the provider class fails, and doGet then throws a
	 * ServletException.
	 */
	IDocFetchProvider impl = null;

	/**
	 * Instantiates the IDocFetchProvider named by the "DocFetchProvider" init parameter.
	 */
	public void init()
	{
		Object objImpl = null;
		
		ServletConfig config = getServletConfig();
		// Must hold a fully qualified class name with a public no-argument constructor, because
		// the class is created through Class.forName and newInstance.
		implName = (String)(config.getInitParameter( "DocFetchProvider" ));
		try
		{
			// Each failure is only printed, so the servlet still starts and objImpl remains null.
			objImpl = Class.forName(implName).newInstance();
		}
		catch (ClassNotFoundException e1)
		{
		    System.out.println(e1.getMessage());
		}
		catch (IllegalAccessException e2)
		{
		    System.out.println(e2.getMessage());
		}
		catch (InstantiationException e3)
		{
		    System.out.println(e3.getMessage());
		}
		try
		{
			// Casting null succeeds and leaves impl null; a loaded class that does not implement
			// IDocFetchProvider raises ClassCastException, which is printed here.
			impl = (IDocFetchProvider) objImpl;
		}
		catch ( java.lang.ClassCastException e )
		{
			System.out.println( e.getMessage() );
		}
	}
	
	/**
	 * This method is called by the Receiving Portal's DocFetch manager -- the DocFetchedDocument which
	 * initiated this DocFetch -- to stream the document to the browser so that it may be displayed.
	 */
	public void doGet( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException
	{
		IDocFetch docfetch = null;
		DataSourceInfo dsInfo = null;
		UserInfo userInfo = null; 
		UserPrefs userPrefs = null; 
		String sDocPath = null;
		String sSignature = null;
		String sLocale = null;
		String sFilePath = null;
		String fileName = null;
		String contentType = null;
		FileInputStream fileStream = null;
		
	    IPortletContext pdk = PortletContextFactory.createPortletContext(req, res);
	    IPortletRequest pdkreq = pdk.getRequest();
        
	    // The setting collections are copied into HashMaps, and each value is later turned into a
	    // String with toString.
	    HashMap adminPrefsMap = new HashMap( pdkreq.getSettingCollection(SettingType.Admin) );
	    HashMap userPrefsMap = new HashMap( pdkreq.getSettingCollection(SettingType.User) );
	    HashMap userInfoMap = new HashMap( pdkreq.getSettingCollection(SettingType.UserInfo) );
	    
	    Iterator iter = adminPrefsMap.keySet().iterator();
	    // The admin settings become the DataSourceInfo that is passed to impl.initialize on every
	    // request.
	    dsInfo = new DataSourceInfo();		
	    while (iter.hasNext())
	    {
	    	Object aKey = iter.next();
	    	dsInfo.put( aKey.toString(), adminPrefsMap.get(aKey).toString() );
	    }
	    
	    iter = userPrefsMap.keySet().iterator();
	    userPrefs = new UserPrefs();		
	    while (iter.hasNext())
	    {
	    	Object aKey = iter.next();
	    	userPrefs.put( aKey.toString(), userPrefsMap.get(aKey).toString() );
	    }
	    
	    iter = userInfoMap.keySet().iterator();
	    userInfo = new UserInfo();		
	    while (iter.hasNext())
	    {
	    	Object aKey = iter.next();
	    	userInfo.put(aKey.toString(), userInfoMap.get(aKey).toString() );
	    }
	    
	    // Every parameter is URL-decoded as UTF-8; path is the click-through URL that is handed to
	    // attachToDocument.
	    sDocPath = XPHttpUtility.UrlDecode ( req.getParameter( "path" ), "UTF-8" );
	    sSignature = XPHttpUtility.UrlDecode ( req.getParameter( "signature" ), "UTF-8" );
	    sLocale = XPHttpUtility.UrlDecode ( req.getParameter( "locale" ), "UTF-8" );
	    contentType = XPHttpUtility.UrlDecode ( req.getParameter( "contentType" ), "UTF-8" );
	    String sEcho = XPHttpUtility.UrlDecode ( req.getParameter( "echo" ), "UTF-8" );
	    fileName = XPHttpUtility.UrlDecode ( req.getParameter( "IEFile" ), "UTF-8" );
	    
	    // The dump shows the data source's settings, so it needs the servlet's init-param Echo.
	    if ( sEcho.equalsIgnoreCase( "true" ) && "true".equalsIgnoreCase( getInitParameter( "Echo" ) ) ) {
	      res.setContentType( "text/plain" );
	      Enumeration hdr = req.getHeaderNames();
	      
	      PrintWriter writer = res.getWriter();
	      writer.println("Header values:");
	      writer.println();
	      writer.println("Sam was here, after the headers");
	      
	      {
	        Enumeration e = req.getHeaderNames();
	        while( e.hasMoreElements() ) 
	        {
	        String hName = (String) e.nextElement();
	        writer.println( hName + ":" ); 
	        
	        Enumeration e2 = req.getHeaders( hName );
	        while( e2.hasMoreElements() )
	        {
	          writer.println( "  ->  " + e2.nextElement() );
	        }
	        writer.println();
	        }
	      }
	      
	      writer.println("DocPath = " + sDocPath );
	      writer.println("Locale = " + sLocale );
	      writer.println("Signature = " + sSignature );
	
	      writer.println("Size of admin prefs hashmap = " + adminPrefsMap.size() );
	      writer.println("Size of user prefs hashmap = " + userPrefsMap.size() );
	      writer.println("Size of user info hashmap = " + userInfoMap.size() );
	      
		  // Each group of settings prints as indented "name = value" lines.
		  NamedValue [] aNV = dsInfo.toArray();
		  writer.println();
		  writer.println("DS Info:");
		  for (int i = 0; i < aNV.length; ++i)
		    writer.println("  " + aNV[i].getName() + " = " + aNV[i].getValue() );
		
		  writer.println();
		  aNV = userPrefs.toArray();
		  writer.println("User Prefs:");
		  for (int i = 0; i < aNV.length; ++i)
		    writer.println("  " + aNV[i].getName() + " = " + aNV[i].getValue() );
		
		  writer.println();
		  aNV = userInfo.toArray();
		  writer.println("User Info:");
		  for (int i = 0; i < aNV.length; ++i)
		    writer.println("  " + aNV[i].getName() + " = " + aNV[i].getValue() );
		  writer.println();
		  writer.println( "end" );
	      
	      // Flushing commits the dump, and the return skips the provider entirely, so echo
	      // requests never touch any document.
	      res.flushBuffer();
	      return;
	    }

	    // The lock covers the whole initialize, attach, stream and shutdown sequence, so
	    // concurrent requests to the single shared provider run one at a time.
	    synchronized ( this ) {
	    try{
	    	if ( null == impl )
	    		throw new ServletException( "No IDocFetchProvider implementation found" );
	    	
	    	// The provider is initialized again on each request with that request's admin
	    	// settings, before any attach.
	    	impl.initialize( dsInfo );
	    	docfetch = impl.attachToDocument( sDocPath, sLocale, sSignature, DocumentFormat.DISPLAY , userPrefs, userInfo );
		    // The path must name a local file; if it does not exist, FileInputStream throws
		    // FileNotFoundException, an IOException that propagates out of doGet.
		    sFilePath = docfetch.getDocument();
	      
		    File file = new File( sFilePath );
  		    fileStream = new FileInputStream( file );
		    
		    if ( null == fileStream )
		        throw new IOException( "File access denied: " + sFilePath );

		    byte []buf = new byte[ BUFFER_SIZE ]; // 40K buffer
		    // The first chunk is read before any header is set, so an empty file fails before the
		    // response starts; a 100000-byte file gives 40960 bytes here, then 40960 and 18080 in
		    // the loop below.
		    int bytesRead = fileStream.read( buf );
		    
		    if ( bytesRead <= 0 )
		        throw new IOException( "No data read from file: " + sFilePath );
		    
		    // Metadata is fetched only when the content type or the file name is missing, and then
		    // both are taken from it, even if one was supplied.
		    if ( null == contentType || contentType.equals("") || null == fileName || fileName.equals("") )
		    {
		    	DocumentMetaData metaData = docfetch.getMetaData( null );
		    	contentType = metaData.getContentType();
		    	fileName = metaData.getFileName();
		    }
	   
			res.setContentType( contentType ); 
		    // An inline disposition asks the browser to show the file in place rather than save
		    // it.
		    res.setHeader( "Content-Disposition", "inline; filename=" + fileName );
		    res.setHeader( "PTGW-Streaming", "Yes" );
		   
		    ServletOutputStream out = res.getOutputStream();
		    out.write( buf, 0, bytesRead );
		    
		    // Now perform the pipe operation to flush the input stream out to the caller:
		    while ((bytesRead = fileStream.read(buf)) != -1) {
		        out.write(buf, 0, bytesRead);
		    }
	    } catch ( ServiceException e )
	    {
	    	// Provider ServiceExceptions are wrapped in a ServletException, while IOExceptions
	    	// pass through unchanged.
	    	throw new ServletException( "ServiceException caught:" ,e);
	    } finally
	    {
	    	// This runs on success and failure alike; a ServiceException from shutdown replaces
	    	// any exception already in flight.
	    	if ( null != fileStream )
	    		fileStream.close();
	    	try{
	    	if ( null != impl )
	    		impl.shutdown();
	    	} catch(ServiceException e)
	    	{
		    	throw new ServletException( "ServiceException caught on shutdown" ,e);	    		
	    	}
	    }
	    }
	}

}
