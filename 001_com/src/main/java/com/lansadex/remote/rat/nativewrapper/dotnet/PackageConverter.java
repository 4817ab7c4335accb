/*
 * Maps Java packages and interface names to .NET namespaces and interface type names, using one
 * ordered table of Java-package and .NET-namespace pairs. Package lookup needs an exact match,
 * while type lookup matches by prefix, so the order of the table decides which row wins. A name
 * that matches no row is returned unchanged.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

public class PackageConverter {
    
    /**
     * Each row is a Java package followed by its .NET namespace. Subpackages come before their
     * parent packages, such as collaboration.calendar before collaboration, because
     * getDotNetInterfaceType takes the first prefix match. A parent placed earlier would claim
     * subpackage types and cut the wrong four characters.
     */
    static final String[][] packages = new String[][]{
        new String[]{ "com.lansadex.remote.prc.xp",   
                "Lansadex.Remote.PRC"},
        new String[]{ "com.lansadex.remote.prc.search.xp",  
                "Lansadex.Remote.PRC.Search"},
        new String[]{ "com.lansadex.remote.portlet.xp",   
                "Lansadex.Remote.Portlet"},
        new String[]{ "com.lansadex.remote.prc.collaboration.calendar",   
                "Lansadex.Remote.PRC.Collaboration.Calendar"},
        new String[]{ "com.lansadex.remote.prc.collaboration.discussion",   
                "Lansadex.Remote.PRC.Collaboration.Discussion"},
        new String[]{ "com.lansadex.remote.prc.collaboration.document",   
                "Lansadex.Remote.PRC.Collaboration.Document"},
        new String[]{ "com.lansadex.remote.prc.collaboration.project",   
                "Lansadex.Remote.PRC.Collaboration.Project"},
        new String[]{ "com.lansadex.remote.prc.collaboration.query",   
                "Lansadex.Remote.PRC.Collaboration.Query"},
        new String[]{ "com.lansadex.remote.prc.collaboration.security",   
                "Lansadex.Remote.PRC.Collaboration.Security"},
        new String[]{ "com.lansadex.remote.prc.collaboration.tasklist",   
                "Lansadex.Remote.PRC.Collaboration.Tasklist"},
        new String[]{ "com.lansadex.remote.prc.collaboration",   
                "Lansadex.Remote.PRC.Collaboration"},
        new String[]{ "com.lansadex.remote.prc.content.dataentrytemplate",   
                "Lansadex.Remote.PRC.Content.DataEntryTemplate"},
        new String[]{ "com.lansadex.remote.prc.content.folder",  
                "Lansadex.Remote.PRC.Content.Folder"},
        new String[]{ "com.lansadex.remote.prc.content.item", 
                "Lansadex.Remote.PRC.Content.Item"},
        new String[]{ "com.lansadex.remote.prc.content.presentationtemplate",
                "Lansadex.Remote.PRC.Content.PresentationTemplate"},
        new String[]{ "com.lansadex.remote.prc.content.property", 
                "Lansadex.Remote.PRC.Content.Property"},
        new String[]{ "com.lansadex.remote.prc.content.security",
                "Lansadex.Remote.PRC.Content.Security"},
        new String[]{ "com.lansadex.remote.prc.content.selectionlist",
                "Lansadex.Remote.PRC.Content.SelectionList"},
        new String[]{ "com.lansadex.remote.prc.content",
                "Lansadex.Remote.PRC.Content"},
        new String[]{ "com.lansadex.remote.logging",
                "Lansadex.Remote.Logging"},
        new String[]  { "com.lansadex.remote.prc.migration",
                "Lansadex.Remote.PRC.Migration"},
        new String[]  { "com.lansadex.remote.migration",
                "Lansadex.Remote.Migration"},
        new String[]  { "com.bea.alui.proxy.xp",
                "Bea.Alui.Proxy" }    
        };
    
    /**
     * Uses exact equality, so row order does not matter here. A subpackage missing from the table
     * keeps its Java name.
     */
    static String getDotNetInterfacePackage ( String xpPackage ) {
        for( int i = 0; i < packages.length; i++ ) {
            if ( xpPackage.equals ( packages[i][0] ) ) {
                return packages[i][1];
            }
        }
        
        return xpPackage;
    }
    
    public static String getDotNetInterfaceType(String xpClass )
    {
        for( int i = 0; i < packages.length; i++ ) { 
            // Replace the package prefix with the .NET namespace, then
            // replace the four characters ".IXP" after it with ".I",
            // e.g. com.lansadex.remote.prc.xp.IXPMiniTask becomes
            // Lansadex.Remote.PRC.IMiniTask.
            if ( xpClass.startsWith ( packages[i][0] ) ) {
                // The second replace does not check the four characters after the namespace. The
                // caller must pass a name of the form package.IXPName in a listed package.
                StringBuffer rv = new StringBuffer ( xpClass );
                rv.replace ( 0, packages[i][0].length(), packages[i][1]);
                rv.replace (packages[i][1].length(), packages[i][1].length() + 4, ".I" );
                
                return rv.toString();
            }
        }

        return xpClass;

    }
    
    /**
     * Implementation classes use the same namespace as the interfaces.
     */
    static String getDotNetImplementationPackage ( String xpPackage ) {
        String rv = getDotNetInterfacePackage(xpPackage);
        return  rv;
    }
    
}
