package com.lansadex.remote.search.xp;

/**
 * IXPSearchRecord is an element in the IXPSearhResult object 
 * returned from a call to IXPOOSearch.BasicSearch.
 * 
 */
public interface IXPSearchRecord
{
	/**
	 * GetTitle returns the title of an individual search record.
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document.
	 * <P>Required</P>
	 * @return result title.
	 */
	String GetTitle();

	/**
	 * SetTitle sets the title of an individual search record
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document.
	 * <P>Required</P>
	 * @param  title title of the document record.
	 */
	void SetTitle(String title);
	
	/**
	 * GetDescription returns a short description of an individual search record.
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document.
	 * <P>Optional</P>
	 * @return description of the search record.
	 */
	String GetDescription();
	
	/**
	 * SetDescription sets a short description of an individual search record.
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document.
	 * <P>Optional</P>
	 * @param description the description of the document record.
	 */
	void SetDescription(String description);
	
	/**
	 * GetOpenDocumentURL returns the URI to open this search record. 
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document. 
	 * <P>Required</P>
	 * @return the URI where the docuemnt record is located.
	 */
	String GetOpenDocumentURL();

	/**
	 * SetOpenDocumentURL sets the URI to open this search record.
	 * The search record may be an HTML document, a PDF or Microsoft
	 * Office document. 
	 * <P>Required</P>
	 * @param  openDocumentURL the URI where the docuemnt record is located.
	 */
	void SetOpenDocumentURL(String openDocumentURL);
	
	/**
	 * GetImageURL returns the URI to the image(icon) representing this object. 
	 * The article may be an HTML document, a PDF or Microsoft
	 * Office document. 
	 * 
	 * <P>The image or icon should be 16x16 pixels. 
	 * This image is directly linked to from the Execute Action page.
	 * For optimal performance, the link should be a fully qualified URL. If the link
	 * is relative, the Execute Action page will attempt to resolve the link.</P>
	 * <P>Optional</P>
	 * @return the URI for the icon.
	 */
	String GetImageURL();

	/**
	 * SetImageURL sets the URI to the image(icon) representing this object. 
	 * The article may be an HTML document, a PDF or Microsoft
	 * Office document. 
	 * 
	 * <P>The image or icon should be 16x16 pixels. 
	 * This image is directly linked to from the Execute Action page.
	 * For optimal performance, the link should be a fully qualified URL. If the link
	 * is relative, the Execute Action page will attempt to resolve the link.</P>
	 * <P>Optional</P>
	 * @param  imageURL the result icon.
	 */
	void SetImageURL(String imageURL);
	
}
