package com.lansadex.remote.sci.xp;

import com.lansadex.openfoundation.xml.dom.XPBuilder;
import com.lansadex.openfoundation.xml.dom.XPDocument;
import com.lansadex.openfoundation.xml.dom.XPElement;
import com.lansadex.remote.sci.AdminEditor;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Wraps an <b>IXPOOAdminEditor</b> and exposes it through the
 * <b>IXPSOAPAdminEditor</b> interface.
 */
public class XPAdminEditor implements IXPSOAPAdminEditor
{
    /**
     * Wrapped editor, set once by either constructor.
     */
    IXPOOAdminEditor impl;
    /**
     * Filled by GetPages and replaced on every call. GetPageContent and Validate fill it on first
     * use.
     */
    IXPOOAdminPage[] pageImpls;

    /**
     * Creates a new <b>XPAdminEditor</b> object wrapping an <b>IXPOOAdminEditor</b>
     * @param adminImpl a IXPOOAdminEditor to wrap.
     */
    public XPAdminEditor(IXPOOAdminEditor adminImpl)
    {
        impl = adminImpl;
    }

    /**
     * Creates a new <b>XPAdminEditor</b> object wrapping an object.
     * @param adminImpl an object wrap.
	 * @exception XPServiceException
     */
    public XPAdminEditor(Object adminImpl) throws XPServiceException
    {
        // Adapts an arbitrary object to IXPOOAdminEditor through AdminEditor.
        impl = new AdminEditor(adminImpl);
    }

    /**
     * Return information about all of the pages in an administrative editor.
     * @return Information about all the pages in an administrative editor
     * @exception XPServiceException
     */
    public XPXuiPage[] GetPages() throws XPServiceException
    {
        // Pages are fetched again on each call, so the cached pageImpls always matches the last
        // XPXuiPage array returned.
        pageImpls = impl.GetPages();
        int len = pageImpls.length;
        XPXuiPage[] xuiPages = new XPXuiPage[len];
        for (int i = 0; i < len; i++)
        {
            IXPOOAdminPage xpPage = pageImpls[i];
            // The XPXuiPage constructor takes help before image, unlike the getter order on the
            // page.
            xuiPages[i] = new XPXuiPage(xpPage.GetTitle(),
                                        xpPage.GetInstructions(),
                                        xpPage.GetHelpURI(),
                                        xpPage.GetImageURI());
        }
        return xuiPages;
    }

    /**
     * Receives global-level information for an administrative editor.
     * @param locale locale for the administrative interface.
     * @param displayName, the display name for the object.
     * @param xpi, initialization information for the object.
     * @exception XPServiceException
     */
    public void Initialize(String locale, String displayName, XPNamedValue[] xpi) throws XPServiceException
    {
        impl.InitEditor(locale, displayName, xpi);
    }

    /**
     * Receives final input for all the pages of an administrative editor, and performs requested
     * editor or object commands.
	 * @param namedValues the values of the pages currently open at the client
	 * @return an array of changes to make to the current opened pages
     * @exception XPServiceException
     */
    public XPNamedValue[] Finalize(XPNamedValue[] namedValues) throws XPServiceException
    {
		XPNamedValue[] diffValues = impl.Finalize(namedValues);
		return diffValues;
    }

    /**
     * Returns the contents of an administrative editor page.
     * @param pageNumber number that contains the page.
     * @param state information about the pages of the administrative editor.
     * @param errorState the error state, if an error has occured on the page.
     * @return A DOM Element that contains XHTML to be displayed by the client.
     * @exception XPServiceException
     */
    public XPElement GetPageContent(int pageNumber, XPNamedValue[] state, int errorState) throws XPServiceException
    {
        // Lets content be requested before GetPages has ever been called.
        if (null == pageImpls)
        {
            GetPages();
        }
        //since 0 is an invalid page number, we assume all pages are numbered index at 1.
        if (pageNumber != 0)
        {
            // Shifts to a 0-based index: page 3 reads pageImpls[2]. Both 0 and 1 reach
            // pageImpls[0], and a number above the page count throws
            // ArrayIndexOutOfBoundsException.
            pageNumber = pageNumber-1;
        }

        //message is wrapped (maybe) so we load it here.
        String results = pageImpls[pageNumber].GetContent(errorState, state);
        XPDocument doc = XPBuilder.LoadDocumentFromString(results);
        return doc.GetDocumentElement();
    }

    /**
     * Validates that received values for an administrative editor page.
     * @param pageNumber number that contains the page to validate.
     * @param state informatkon about the pages in the administrative editor.
     * @return errorState the error state caused by validation, 0 if no error occurred.
     * @exception XPServiceException
     */
    public int Validate(int pageNumber, XPNamedValue[] state) throws XPServiceException
    {
        // GetPages runs outside the try, so its XPServiceException propagates instead of becoming
        // a status code.
        if (null == pageImpls)
        {
            GetPages();
        }
        try
        {
            //since 0 is an invalid page number, we assume all pages are numbered index at 1.
            if (pageNumber != 0)
            {
                pageNumber = pageNumber-1;
            }

            // Validation passes unless ValidatePage throws. Exceptions other than
            // XPServiceException propagate to the caller.
            pageImpls[pageNumber].ValidatePage(state);
        }
        catch (XPServiceException se)
        {
            int statusCode;
            if ((statusCode = se.GetStatusCode()) == 0)
            {
                // A status of 0 would read as success, so a failure carrying status 0 is reported
                // as 1.
                statusCode = 1;
            }
            return statusCode;
        }
        return 0;
    }
}
