/*
 * Maps XP package and type names to the Java package and interface names used for the generated
 * code, using a fixed table of package pairs. getJavaInterfacePackage needs an exact package
 * match, while getJavaInterfaceType matches by prefix and also rewrites the "IXP" type prefix to
 * "I". The implementation package is always the same as the interface package.
 */
package com.lansadex.remote.rat.nativewrapper.java;

public class PackageConverter
{
	/**
	 * Each row is {xp package, java package}. Subpackages are listed before their parent, such as
	 * collaboration.calendar before collaboration, so the prefix search in getJavaInterfaceType
	 * finds the most specific row first. Rows that map a package to itself still matter there
	 * because of the IXP-to-I rewrite.
	 */
	final static String packages[][] = new String[][]
	{
		{"com.lansadex.remote.prc.xp", "com.lansadex.remote.prc"},
		{"com.lansadex.remote.prc.search.xp", "com.lansadex.remote.prc.search"},
		{"com.lansadex.remote.portlet.xp", "com.lansadex.remote.portlet"},
		
		{"com.lansadex.remote.prc.collaboration.calendar", "com.lansadex.remote.prc.collaboration.calendar"},
		{"com.lansadex.remote.prc.collaboration.discussion", "com.lansadex.remote.prc.collaboration.discussion"},
		{"com.lansadex.remote.prc.collaboration.document", "com.lansadex.remote.prc.collaboration.document"},
		{"com.lansadex.remote.prc.collaboration.project", "com.lansadex.remote.prc.collaboration.project"},
		{"com.lansadex.remote.prc.collaboration.query", "com.lansadex.remote.prc.collaboration.query"},
		{"com.lansadex.remote.prc.collaboration.security", "com.lansadex.remote.prc.collaboration.security"},
		{"com.lansadex.remote.prc.collaboration.tasklist", "com.lansadex.remote.prc.collaboration.tasklist"},
		{"com.lansadex.remote.prc.collaboration", "com.lansadex.remote.prc.collaboration"},
		
		{"com.lansadex.remote.prc.content.dataentrytemplate", "com.lansadex.remote.prc.content.dataentrytemplate"},
		{"com.lansadex.remote.prc.content.folder", "com.lansadex.remote.prc.content.folder"},
		{"com.lansadex.remote.prc.content.item", "com.lansadex.remote.prc.content.item"},
		{"com.lansadex.remote.prc.content.presentationtemplate", "com.lansadex.remote.prc.content.presentationtemplate"},
		{"com.lansadex.remote.prc.content.property", "com.lansadex.remote.prc.content.property"},
		{"com.lansadex.remote.prc.content.security", "com.lansadex.remote.prc.content.security"},
		{"com.lansadex.remote.prc.content.selectionlist", "com.lansadex.remote.prc.content.selectionlist"},
		{"com.lansadex.remote.prc.content", "com.lansadex.remote.prc.content"},
		
		{"com.lansadex.remote.prc.migration", "com.lansadex.remote.prc.migration"},
		{"com.lansadex.remote.migration", "com.lansadex.remote.migration"},
		{"com.lansadex.remote.logging", "com.lansadex.remote.logging"},

		{"com.bea.alui.proxy.xp", "com.bea.alui.proxy"}
	};

	/**
	 * Only an exact match counts, so row order does not matter here; an unknown package is
	 * returned unchanged.
	 */
	static String getJavaInterfacePackage(String xpPackage)
	{
		for(int i = 0; i < packages.length; i++)
			if(xpPackage.equals(packages[i][0]))
				return packages[i][1];
		return xpPackage;
	}
	
	/**
	 * The first row whose xp package is a prefix of the name wins. The check has no dot boundary,
	 * so a longer package that shares the text also matches. An identity row turns
	 * "com.lansadex.remote.prc.collaboration.IXPFoo" into
	 * "com.lansadex.remote.prc.collaboration.IFoo".
	 */
	public static String getJavaInterfaceType(String xpClass)
	{
		for(int i = 0; i < packages.length; i++)
		{
			if(xpClass.startsWith(packages[i][0]))
			{
				StringBuffer rv = new StringBuffer(xpClass);
				rv.replace(0, packages[i][0].length(), packages[i][1]);
				// Replaces the four characters after the new package, taken to be ".IXP", with
				// ".I": "com.lansadex.remote.prc.xp.IXPRemoteSession" becomes
				// "com.lansadex.remote.prc.IXPRemoteSession", then
				// "com.lansadex.remote.prc.IRemoteSession".
				rv.replace(packages[i][1].length(), packages[i][1].length()+4, ".I");
				return rv.toString();
			}
		}
		// A name matching no row is returned unchanged, with its IXP prefix kept.
		return xpClass;
	}
	
	/**
	 * This simply delegates, so generated wrapper classes share their interface's package.
	 */
	static String getJavaImplementationPackage(String xpPackage)
	{
		String rv = getJavaInterfacePackage(xpPackage);
		return rv;
	}

}
