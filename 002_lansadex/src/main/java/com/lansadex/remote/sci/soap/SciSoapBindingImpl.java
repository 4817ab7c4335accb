/*
 * Server-side SOAP implementation of SCIService that passes its calls, all but Shutdown, to an
 * XPAdminEditor wrapped around a user-supplied editor object. The constructor finds the editor
 * class name under the key SciImpl, first through ConfigurationHelper and, when that yields no
 * object, through the current Axis service's options, then wraps the instance; failing to
 * instantiate or wrap it ends construction with a RemoteException. Operations convert incoming
 * NamedValue arrays to XPNamedValue arrays, call the matching adminImpl method and convert results
 * back to SOAP types. XPServiceException is rethrown as RemoteException carrying the inner
 * exception's message when there is one, otherwise its own.
 */
package com.lansadex.remote.sci.soap;

import com.lansadex.openfoundation.extension.ConfigurationHelper;
import com.lansadex.openfoundation.util.XPClassNotFoundException;
import com.lansadex.openfoundation.util.XPDynamicDiscovery;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.openkernel.log.IOKLogger;
import com.lansadex.remote.sci.IAdminEditor;
import com.lansadex.remote.sci.xp.XPAdminEditor;
import com.lansadex.remote.sci.xp.XPXuiPage;
import com.lansadex.remote.util.xp.OpenLogHelper;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SciSoapBindingImpl implements SCIService
{

  /**
   * Set by the constructor, which throws rather than finish without it, and used by every
   * operation except Shutdown.
   */
  XPAdminEditor adminImpl;
  
  /**
   * Logger that we use for logging messages.
   */
  private IOKLogger _logger;

  /**
   * Lazily Gets the logger that we use for logging messages.
   */
  private IOKLogger GetLogger()
  {
    // Built on the first call; every later call reuses the same logger instance.
    if (_logger == null)
      _logger = OpenLogHelper.GetLogger("EDK SCI Web Services", "SciSoapBindingImpl");
    return _logger;
  }

    /**
     * Resolution order: a non-blank name from ConfigurationHelper is tried first. The Axis service
     * option is read only when that step produced no object, whether because the name was null or
     * blank, because GetObject threw XPClassNotFoundException, or because it returned null.
     */
    public SciSoapBindingImpl() throws RemoteException
        {
          if (adminImpl == null) {

          final String classNameKey = "SciImpl";
          Object oUserImpl = null;
          // Only chooses which configuration source the failure log below names.
          boolean useWsdd = false;

          /* STEP 1: Load the key for the user implemenation class name from web.xml */
            final String methodName = "SciSoapBindingImpl";
          ConfigurationHelper config = new ConfigurationHelper();
          String fqClassName = config.GetStringValue(classNameKey);
          if (OpenLogHelper.IsVerboseLogging())
            GetLogger().Debug("Class name key of {0} from web.xml = {1}", classNameKey, fqClassName);

          // A name of only whitespace counts as missing: "  " trims to "" and goes straight to the
          // service option.
          if (null != fqClassName && ! fqClassName.trim().equals("")) {
            /* STEP 2: Instantiate the class from resulting name */
            try {
              oUserImpl = XPDynamicDiscovery.GetObject(fqClassName,null);
            }
            catch (XPClassNotFoundException e) {
              // Only a warning, since the service option is still tried next and can supply the
              // class.
              GetLogger().Warn("Unable to instantiate IAdminEditor implementation of {0} from key of {1} in web.xml; error class is {2} and error message is {3}",
                                new Object[] { fqClassName, classNameKey, e.getClass().getName(), e.GetMessage() });
            }
          }

          if (null == oUserImpl) {
            /* STEP 1: Load the key for the user implemenation class name from server-config.wsdd */
            useWsdd = true;
            // Depends on the Axis message context of the request in progress; the option is looked
            // up on the service handling that request.
            MessageContext msgContext = MessageContext.getCurrentContext();
            fqClassName = (String) msgContext.getService().getOption(classNameKey);

            if (OpenLogHelper.IsVerboseLogging())
              GetLogger().Debug("Class name key of {0} from server-config.wsdd = {1}", classNameKey, fqClassName);

            /* STEP 2: Instantiate the class from the servlet option */
            try {
              // The class needs a public no-argument constructor and must implement IAdminEditor.
              // A null name, a failed load, a failed constructor or a failed cast all land in the
              // catch below and become a RemoteException.
              oUserImpl = (IAdminEditor) Class.forName(fqClassName).newInstance();
            }
            catch (Exception e) {
              GetLogger().Fatal("Unable to instantiate IAdminEditor implementation of {0} from key of {1} in server-config.wsdd; error class  is {2} and error message is {3}",
                                new Object[] { fqClassName, classNameKey, e.getClass().getName(), e.getMessage() });
              throw new RemoteException(e.getMessage());
            }
          }

          try {
            // When XPAdminEditor throws XPServiceException for the object, the log names whichever
            // source supplied the class, and construction fails with that exception's message.
            adminImpl = new XPAdminEditor(oUserImpl);
          } catch (XPServiceException e) {
            if (useWsdd) 
              GetLogger().Fatal("Unable to cast IAdminEditor implementation of {0} from key of {1} in server-config.wsdd to interface IAuthEditor; error class is {2} and error message is {3}",
                                new Object[] { fqClassName, classNameKey, e.getClass().getName(), e.GetMessage() });
            else
              GetLogger().Fatal("Unable to cast IAdminEditor implementation of {0} from key of {1} in web.xml to interface IAuthEditor; error class is {2} and error message is {3}",
                                new Object[] { fqClassName, classNameKey, e.getClass().getName(), e.GetMessage() });
            throw new RemoteException(e.GetMessage());
          }
          }
        }
    
    /**
     * Get the XUI content for particular SCI page
     */
    public org.w3c.dom.Element GetPageContent(int pageNumber, 
                                              NamedValue[] namedValues, 
                                              int errorCode)
        throws RemoteException
    {
         
		// namedValues and each of its elements must be non-null, since convertNamedValues reads
		// every entry's name and value.
		XPNamedValue[] xpNamedValues = this.convertNamedValues(namedValues);
        XPElement xpElement = null;
        
          // {0} receives the page number in each of the three error logs below.
          String contentErrorString = "Error fetching XML page content for editor page {0}.";
        try {
            xpElement = this.adminImpl.GetPageContent(pageNumber, xpNamedValues, errorCode);
        } catch (XPServiceException xpse) {
          // The wrapped cause, when present, supplies the RemoteException message, so the SOAP
          // client sees the underlying error text instead of the wrapper's.
          Throwable e = xpse.GetInnerException();
          if (null != e) {
              GetLogger().Error(e, contentErrorString, new Integer(pageNumber));
            throw new RemoteException(e.getMessage());
          } else {
              GetLogger().Error(xpse, contentErrorString, new Integer(pageNumber));
              throw new RemoteException(xpse.GetMessage());
          }
        } catch (Exception exOther) {
            // Any other exception from the editor call is logged and reported the same way, so it
            // reaches the client as a RemoteException.
            GetLogger().Error(exOther, contentErrorString, new Integer(pageNumber));
            throw new RemoteException(exOther.getMessage());
        }
        // Only a DOM Element can be returned. A null node, or another Node kind such as a Text
        // node, is logged and turned into a RemoteException naming the node's class.
        Node node = xpElement.GetUnderlyingObject();
        Element element = null;
        if ( node instanceof Element ) {
            element = (Element) node;
            return element;
        } else {            
            String errorPrefix = "No XML page content returned from AdminEditor for page " + pageNumber; 
            String errorString;
            if ( null == node )
              errorString = errorPrefix + ".  (XML page node was null).";
            else
              errorString = errorPrefix + ".  XML page node was not an element but of type " + node.getClass().getName();
            GetLogger().Error(errorString);
            throw new RemoteException(errorString);
        } 
    }

    /**
     * Get all the pages that this SCI contains.
     */
    public SCIPage[] GetPages()
        throws RemoteException
    {
        XPXuiPage[] xpPages = this.adminImpl.GetPages();
        // Pages are copied one-to-one in order: three XPXuiPage entries give a three-element
        // SCIPage array with matching indexes.
        int len = xpPages.length;
        SCIPage[] pages = new SCIPage[len];
        for ( int i=0; i<len; i++ ) {
            XPXuiPage xpPage = xpPages[i];
            // A getter failure on any page ends the whole call, and the pages built so far are
            // dropped.
            try {
              pages[i] = new SCIPage(xpPage.GetTitle(), xpPage.GetInstructions(), xpPage.GetHelpURI(), xpPage.GetImageURI());
            } catch (XPServiceException xpse) {
              Throwable e = xpse.GetInnerException();
              if (null != e)
                throw new RemoteException(e.getMessage());
              else
                throw new RemoteException(xpse.GetMessage());
            }
        }
        return pages;
    }


    /**
     *Finalize the SCI and return any data back to the administrator.
     */

    public NamedValue[] Finalize(NamedValue[] namedValues)
        throws RemoteException
    {
        // Converted before the try, so a null array fails outside the XPServiceException handling
        // below.
        XPNamedValue[] xpNamedValues = this.convertNamedValues(namedValues);
        XPNamedValue[] returnXpVals = null;
        try {
            returnXpVals = this.adminImpl.Finalize(xpNamedValues);
        } catch (XPServiceException xpse) {
          Throwable e = xpse.GetInnerException();
          if (null != e)
            throw new RemoteException(e.getMessage());
          else
            throw new RemoteException(xpse.GetMessage());
        }
        // Each returned pair is copied by name and value into a new NamedValue bean, keeping order
        // and length; two results give a two-element array.
        int returnLen = returnXpVals.length;
        NamedValue[] returnVals = new NamedValue[returnLen];
        for ( int i=0; i<returnLen; i++ ) {
            returnVals[i] = new NamedValue();
            returnVals[i].setName(returnXpVals[i].getName());
            returnVals[i].setValue(returnXpVals[i].getValue());
        }
        return returnVals; 
    }
    
    /**
     * Initialize the SCI
     */
    public void Initialize(String locale, String namespace, 
                           NamedValue[] namedValues) 
        throws RemoteException
    {
        // Builds the XPNamedValue array inline, the same conversion convertNamedValues performs;
        // parentInfo must be non-null, as must each element.
        int len = namedValues.length;
        XPNamedValue[] xpNamedValues = new XPNamedValue[len];
        for ( int i=0; i<len; i++ ) {
            xpNamedValues[i] = new XPNamedValue(namedValues[i].getName(), namedValues[i].getValue());
        }
        try {
            // locale and namespace are passed on unchanged; only the named values are converted.
            this.adminImpl.Initialize(locale, namespace, xpNamedValues);
        } catch (XPServiceException xpse) {
          Throwable e = xpse.GetInnerException();
          if (null != e)
            throw new RemoteException(e.getMessage());
          else
            throw new RemoteException(xpse.GetMessage());
        }
    }
    
    /**
     *Shutdown this instance of the sci.
     */

    public void Shutdown()
        throws RemoteException
    {
        // this is a no-op
    }
    
    /**
     * Validate the SCI page currently showing
     */

    public int Validate(int pageNumber, NamedValue[] namedValues)
        throws RemoteException
    {
        XPNamedValue[] xpNamedValues = this.convertNamedValues(namedValues);
        try {
            // The editor's int result goes back to the client as is.
            return this.adminImpl.Validate(pageNumber, xpNamedValues);
        } catch (XPServiceException xpse) {
          Throwable e = xpse.GetInnerException();
          if (null != e)
            throw new RemoteException(e.getMessage());
          else
            throw new RemoteException(xpse.GetMessage());
        }
    }
    
    /**
     * Maps each NamedValue to an XPNamedValue with the same name and value, index for index. An
     * empty array gives an empty array, while a null array or element throws NullPointerException.
     */
    private XPNamedValue[] convertNamedValues(NamedValue[] namedValues)
    {
        int len = namedValues.length;
        XPNamedValue[] xpNamedValues = new XPNamedValue[len];
        for ( int i=0; i<len; i++ ) {
            xpNamedValues[i] = new XPNamedValue(namedValues[i].getName(), namedValues[i].getValue());
        }
        return xpNamedValues;
    }
}
