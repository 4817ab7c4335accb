package com.lansadex.remote.portlet.xp;

/** Access levels a user can have on a community.  Access levels are a bitfield, where higher values include 
lesser values.
*/

public class XPCommunityAccessLevel {
    private static XPCommunityAccessLevel[] accessLevels=new XPCommunityAccessLevel[5];
    private static int classCount=0;
    private int code;
    
    private XPCommunityAccessLevel(int value) { code=value; accessLevels[classCount]=this; classCount++; }
       
    // Returns XPCommunityAccessLevel based on a specified value (returns null if the value is not an access level in the enum class.)
    static XPCommunityAccessLevel parse(int value) 
    {
        for(int counter=0;counter<accessLevels.length;counter++)
            if(accessLevels[counter].getCode()==value)
                return accessLevels[counter];
        return null;
    }
    
    int getCode() {return code;}
                
    /** No Community Access.
    */
    public static XPCommunityAccessLevel None = new XPCommunityAccessLevel(0x0);
    
    /** Read Access.
    */
    public static XPCommunityAccessLevel Read = new XPCommunityAccessLevel(0x1);
    
    /** Select Access: includes Read access.
    */
    public static XPCommunityAccessLevel Select = new XPCommunityAccessLevel(0x3);
    
    /** Edit Access: includes Select and Read access.
    */
    public static XPCommunityAccessLevel Edit = new XPCommunityAccessLevel(0x7);

    /** Admin Access: includes Edit, Select and Read access.
    */
    public static XPCommunityAccessLevel Admin = new XPCommunityAccessLevel(0xF);
}
