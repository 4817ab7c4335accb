package com.lansadex.remote.rat.nativewrapper.dotnet;

/**
 * Converts java packages to dotnet namespaces.
 */
public class PackageConverter {

	/**
	 * Order matters for getDotNetInterfaceType, which takes the first prefix match. Each
	 * collaboration and content subpackage is listed before its parent package so the longer
	 * namespace wins.
	 */
	final static  String[][] packages = {
		{
		"com.lansadex.remote.prc.xp",
		"Lansadex.Remote.PRC" },
		{
		"com.lansadex.remote.prc.search.xp",
		"Lansadex.Remote.PRC.Search" },
		{
		"com.lansadex.remote.portlet.xp",
		"Lansadex.Remote.Portlet" },
		{
		"com.lansadex.remote.prc.collaboration.calendar",
		"Lansadex.Remote.PRC.Collaboration.Calendar" },
		{
		"com.lansadex.remote.prc.collaboration.discussion",
		"Lansadex.Remote.PRC.Collaboration.Discussion" },
		{
		"com.lansadex.remote.prc.collaboration.document",
		"Lansadex.Remote.PRC.Collaboration.Document" },
		{
		"com.lansadex.remote.prc.collaboration.project",
		"Lansadex.Remote.PRC.Collaboration.Project" },
		{
		"com.lansadex.remote.prc.collaboration.query",
		"Lansadex.Remote.PRC.Collaboration.Query" },
		{
		"com.lansadex.remote.prc.collaboration.security",
		"Lansadex.Remote.PRC.Collaboration.Security" },
		{
		"com.lansadex.remote.prc.collaboration.tasklist",
		"Lansadex.Remote.PRC.Collaboration.Tasklist" },
		{
		"com.lansadex.remote.prc.collaboration",
		"Lansadex.Remote.PRC.Collaboration" },
		{
		"com.lansadex.remote.prc.content.dataentrytemplate",
		"Lansadex.Remote.PRC.Content.DataEntryTemplate" },
		{
		"com.lansadex.remote.prc.content.folder",
		"Lansadex.Remote.PRC.Content.Folder" },
		{
		"com.lansadex.remote.prc.content.item",
		"Lansadex.Remote.PRC.Content.Item" },
		{
		"com.lansadex.remote.prc.content.presentationtemplate",
		"Lansadex.Remote.PRC.Content.PresentationTemplate" },
		{
		"com.lansadex.remote.prc.content.property",
		"Lansadex.Remote.PRC.Content.Property" },
		{
		"com.lansadex.remote.prc.content.selectionlist",
		"Lansadex.Remote.PRC.Content.SelectionList" },
		{
		"com.lansadex.remote.prc.content",
		"Lansadex.Remote.PRC.Content" },
		{
		"com.lansadex.remote.logging",
		"Lansadex.Remote.Logging" },
                {
                "com.lansadex.remote.prc.migration",
                "Lansadex.Remote.PRC.Migration" },
                {
                "com.lansadex.remote.migration",
                "Lansadex.Remote.Migration" }
                };


	/**
	 * Returns the dotnet namespace for an exactly matching java package,
	 * or the package unchanged if there is none.
	 */
	static String getDotNetInterfacePackage(String xpPackage) {
		// This is an exact comparison, so entry order has no effect here and a subpackage never
		// matches its parent.
		for (int i = 0; i < packages.length; i++) {
			if (xpPackage.equals(packages[i][0])) {
				return packages[i][1];
			}
		}

		return xpPackage;
	}


    /**
     * Replaces the java package prefix with its dotnet namespace and the
     * following four characters (".IXP") with ".I".
     */
    public static String getDotNetInterfaceType(String xpClass) {
        for (int i = 0; i < packages.length; i++) {
            // This is a plain string prefix test with no dot boundary. Any name beginning with the
            // package text matches.
            if (xpClass.startsWith(packages[i][0])) {
                StringBuffer rv = new StringBuffer(xpClass);
                // Example: "com.lansadex.remote.prc.xp.IXPFoo" has its 26-character prefix swapped
                // for "Lansadex.Remote.PRC", giving "Lansadex.Remote.PRC.IXPFoo".
                rv.replace(0, packages[i][0].length(), packages[i][1]);
                // The four characters after the namespace are assumed to be ".IXP", so the example
                // becomes "Lansadex.Remote.PRC.IFoo". Whatever four characters sit there are
                // replaced regardless.
                rv.replace(packages[i][1].length(), packages[i][1].length() + 4, ".I");

                return rv.toString();
            }
        }
        return xpClass;
    }


	static String getDotNetImplementationPackage(String xpPackage) {
		// The implementation namespace is always the same as the interface namespace.
		String rv = getDotNetInterfacePackage(xpPackage);

        return rv;
	}

}
