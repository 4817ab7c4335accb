package com.lansadex.remote.search.xp;

/**
 * XPSearchRecord is the class implementation of IXPSearchRecord: one hit of a search result.
 */
public class XPSearchRecord implements IXPSearchRecord
{
	private String m_Title;
	private String m_Description;
	private String m_OpenDocumentURL;
	private String m_ImageURL;

	public String GetTitle()
	{
		return m_Title;
	}

	public void SetTitle(String title)
	{
		m_Title = title;
	}

	public String GetDescription()
	{
		return m_Description;
	}

	public void SetDescription(String description)
	{
		m_Description = description;
	}

	public String GetOpenDocumentURL()
	{
		return m_OpenDocumentURL;
	}

	public void SetOpenDocumentURL(String openDocumentURL)
	{
		m_OpenDocumentURL = openDocumentURL;
	}

	public String GetImageURL()
	{
		return m_ImageURL;
	}

	public void SetImageURL(String imageURL)
	{
		m_ImageURL = imageURL;
	}
}
