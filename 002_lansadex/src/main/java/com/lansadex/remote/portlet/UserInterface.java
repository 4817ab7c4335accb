/*
 * Pairs each XPUserInterface value with one public constant and records every constant, in
 * declaration order, in a static array. getUserInterface scans that array to map an XP value back
 * to its wrapper.
 */
package com.lansadex.remote.portlet;

import com.lansadex.remote.portlet.xp.XPUserInterface;

public class UserInterface
{
    /**
     * Must hold exactly as many slots as there are constants below, currently five; the
     * constructor fills the slots in order using classCount.
     */
    private static UserInterface userInterfaces[] = new UserInterface[5];    // Used to match the object to its wrapper
    private static int classCount = 0;

 /* Package Members */

    XPUserInterface getUnderlyingObject()
    {
        return level;
    }

    static UserInterface getUserInterface(XPUserInterface mode)
    {
        for (int i = 0; i < userInterfaces.length; i++)
        {
            // Uses reference equality, so a value that is not one of the five XP constants returns
            // null.
            if (userInterfaces[i].getUnderlyingObject() == mode)
                return userInterfaces[i];
        }
        return null;
    }


 /* Public Members */

    public static UserInterface HDML = new UserInterface(XPUserInterface.HDML);
    public static UserInterface PDA = new UserInterface(XPUserInterface.PDA);
    public static UserInterface Standard = new UserInterface(XPUserInterface.Standard);
    public static UserInterface WML = new UserInterface(XPUserInterface.WML);
    public static UserInterface Accessible = new UserInterface(XPUserInterface.Accessible);


 /* Private Members */

    private UserInterface(XPUserInterface level)
    {
        this.level = level;
        userInterfaces[classCount] = this;
        classCount++;
    }

    private XPUserInterface level;
}
