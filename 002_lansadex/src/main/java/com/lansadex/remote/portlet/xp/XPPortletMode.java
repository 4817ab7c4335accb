package com.lansadex.remote.portlet.xp;

/**
 * Represents the portlet rendering mode for XPPortlets.  
 * 
 */
public class XPPortletMode 
{
  int mode;
  static XPPortletMode[] portletModes = new XPPortletMode[6];
  static int classCount=0;

  private XPPortletMode()
  {
  
  }
  
  //Private constructor for static initialization to support XPPortletMode#parse call
  private XPPortletMode(int mode)
  {
    this.mode = mode;
    portletModes[classCount] = this;
    classCount++;
  }
  
  int getMode()
  {
    return mode;
  }
  //Returns the XPPortletMode object referenced by its int representation
  static XPPortletMode parse(int mode)
  {
    for(int i=0; i<portletModes.length; i++)
    {
      if(portletModes[i].getMode() == mode)
      {
        return portletModes[i];
      }
    }
    return null;
  }
  
  //Non-Javadoc: Returns a String representation of the object
  public String toString()
  {
    return "" + mode;
  }
  
  /**
   * The portlet rendering mode.
   */
  public static XPPortletMode Portlet = new XPPortletMode(1);
  
  /**
   * The preview rendering mode.
   */
  public static XPPortletMode Preview = new XPPortletMode(2);
  
  /**
   * The summary rendering mode.
   */
  public static XPPortletMode Summary = new XPPortletMode(4);
  
  /**
   * The syndicated portlet rendering mode.
   */
  public static XPPortletMode SyndicatedPortlet = new XPPortletMode(0);
  
  /**
   * The syndicated preview rendering mode.
   */
  public static XPPortletMode SyndicatedPreview = new XPPortletMode(3);
  
  /**
   * The syndicated summary rendering mode.
   */
  public static XPPortletMode SyndicatedSummary = new XPPortletMode(5);
  
}
