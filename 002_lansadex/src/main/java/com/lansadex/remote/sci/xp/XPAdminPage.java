package com.lansadex.remote.sci.xp;

import com.lansadex.remote.sci.AdminPage;
import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Delegates every call unchanged to a wrapped IXPOOAdminPage.
 */
public class XPAdminPage implements IXPOOAdminPage
{
    // wrapped implementation, set in the constructor
    IXPOOAdminPage impl;

    /**
     * Constructs a new <b>XPAdminPage</b> <i>Wrapping</i> the <b>IXPOOAdminPage</b> that is passed.
     * @param pageImpl a IXPOOAdminPage to wrap.
     */
    public XPAdminPage(IXPOOAdminPage pageImpl)
    {
        impl = pageImpl;
    }

    /**
     * Constructs a new <b>XPAdminPage</b> <i>Wrapping</i> the object that is passed.
     * This constructor will use the object discover wizardry to find a IXPOOAdminPage
     * for your object.
     * @param pageImpl a object to wrap.
	 * @exception XPServiceException
     */
    public XPAdminPage(Object pageImpl) throws XPServiceException
    {
        // Adapts an arbitrary object to IXPOOAdminPage through AdminPage.
        impl = new AdminPage(pageImpl);
    }

    /**
     * Validates information entered for this page by the user.
     * @param pageValues an array containing the values that the user has enetered for the page.
     * @exception XPServiceException
     */
    public void ValidatePage( XPNamedValue[] pageValues) throws XPServiceException
    {
        impl.ValidatePage(pageValues);
    }

    /**
     * Returns XHTML content for the administrative page.
     * @param errorState the error state, if an error has happened.
     * @param state the current state of the page.
     * @return A string containing the <Body>Page Content</Body> to be displayed.
     * @exception XPServiceException
     */
    public String GetContent( int errorState, XPNamedValue[] state) throws XPServiceException
    {
		// Arguments keep their order: errorState goes to the wrapped page's first parameter.
		return impl.GetContent(errorState, state);
    }

    /**
     * Gets the instruction text that describes what the administrator should
     * type or choose on an administrative page.
     * @return A string containing the instructions for this page.
     * @exception XPServiceException
     */
    public String GetInstructions() throws XPServiceException
    {
        return impl.GetInstructions();
    }

    /**
     * Gets the title of the administrative page.
     * @return A string containing the title of an administrative page.
     * @exception XPServiceException
     */
    public String GetTitle() throws XPServiceException
    {
        return impl.GetTitle();
    }

    /**
     * Returns the URI of a help that is linked to an administrative page.
     * @return a string that contains a well-formed URI to a help page.
     * @exception XPServiceException
     */
    public String GetHelpURI() throws XPServiceException
    {
        return impl.GetHelpURI();
    }

    /**
     * Returns an image that is relevant to the current page.
     * @return a URI to an image that is relevant to this page.
     * @exception XPServiceException
     */
    public String GetImageURI() throws XPServiceException
    {
        return impl.GetImageURI();
    }
}
