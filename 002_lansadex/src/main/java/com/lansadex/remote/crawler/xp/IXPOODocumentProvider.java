package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Object-oriented plug-in interface for a Document Provider.
 * <p>
 * Document Providers represent a repository of documents.
 * Attaching to a document returns an IXPDocument that represents the attached document.
 */
public interface IXPOODocumentProvider {
    /** The account information is passed to the Content Provider to allow
     * it to authenticate itself to the repository.
     *
     * @param DataSourceInfo - This contains the account information, i.e., login name, password.
     * @param SessionContext - the logger for this session.
     */
    public void Initialize(XPNamedValue[] DataSourceInfo, XPCWSLogger SessionContext)
        throws XPServiceException;

    /**
     * This locates the given document in the repository and attaches to it.
     *
     * @param strDocumentLocation -  What is passed in the URL to the document: a unique & unambiguous ID.
     * @param strLocale           - Locale preferences of the current user (in Java locale string format).
     * @param strSignature        - This is the signature of the document that was previously returned
     *                            in a call to the GetDocumentSignature method.  It is passed in so that the
     *                            plug-in can perform a quick check to see if the document has changed.
     * @return A reference to the rendered document.
     * @throws XPServiceException if any problem was encountered
     */
    public IXPDocument AttachToDocument(String strDocumentLocation, String strLocale, String strSignature)
        throws XPServiceException;

    /**
     * This shuts down cleanly the connection to the backend repository.
     *
     * @throws XPServiceException if any problem was encountered
     */
    public void Shutdown()
        throws XPServiceException;
}
