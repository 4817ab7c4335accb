package com.lansadex.remote.sci.xp;

/**
 * Holds the title, instructions, help URI and image URI of an administrative editor page.
 */
public class XPXuiPage
{
    private String m_title;
    private String m_instructions;
    private String m_helpURI;
    private String m_imageURI;

    /**
     * Leaves every field null.
     */
    public XPXuiPage(){}
    /**
     * Fields are set only here and have no setters.
     */
    public XPXuiPage(String title, String instructions, String helpURI, String imageURI)
	{
		m_title = title;
		m_instructions = instructions;
		m_helpURI = helpURI;
		m_imageURI = imageURI;
	}

	public String GetTitle(){ return m_title; }
	public String GetInstructions(){ return m_instructions; }
	public String GetHelpURI(){ return m_helpURI; }
	public String GetImageURI(){ return m_imageURI; }
}
