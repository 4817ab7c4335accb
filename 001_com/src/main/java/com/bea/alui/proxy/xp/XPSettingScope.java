/*
 * Keeps one scope chain as an ordered list of setting types; AddScope maps each name, ignoring
 * case, onto one of six XPSettingType values and appends it, or returns false for any other name.
 */
package com.bea.alui.proxy.xp;

import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.remote.portlet.xp.XPSettingType;

/**
 * This class contains information about portal scopes
 */
public class XPSettingScope {


	String scopeName;
	/**
	 * Holds XPSettingType values in the order they were added; getScopeOrderList returns this same
	 * list.
	 */
	XPArrayList scopeOrderList;

	public XPSettingScope(String scopeName){
		this.scopeName = scopeName;
		this.scopeOrderList = new XPArrayList();
	}

	public String getScopeName(){
	    return scopeName;
	}

    /**
     * Nothing is appended when validation fails, so a false result leaves the list unchanged, and
     * XPSettingList treats false as a failed load.
     */
    public boolean AddScope(String scopeName) {
    	boolean loadSuccess = true;
        try {
            XPSettingType tp = validateScope(scopeName);
            scopeOrderList.Add(tp);
        } catch (XPException e) {
        	loadSuccess = false;
    }
        return loadSuccess;
    }

    /**
     * Compares the name against each type's toString text, ignoring case; a name that matches none
     * throws, and AddScope turns that into false.
     */
    private XPSettingType  validateScope(String scopeName) throws XPException {
        XPSettingType scopeType = null;
        if(scopeName.equalsIgnoreCase(XPSettingType.Session.toString()))
            scopeType = XPSettingType.Session;
        else if(scopeName.equalsIgnoreCase(XPSettingType.UserInfo.toString()))
            scopeType = XPSettingType.UserInfo;
        else if(scopeName.equalsIgnoreCase(XPSettingType.Community.toString()))
            scopeType = XPSettingType.Community;
        else if(scopeName.equalsIgnoreCase(XPSettingType.Admin.toString()))
            scopeType = XPSettingType.Admin;
        else if(scopeName.equalsIgnoreCase(XPSettingType.CommunityPortlet.toString()))
            scopeType = XPSettingType.CommunityPortlet;
        else if(scopeName.equalsIgnoreCase(XPSettingType.QueryString.toString()))
            scopeType = XPSettingType.QueryString;
        else
            throw new XPException("Scope type Not Supported");
        return scopeType;
    }


	/**
	 * @return the setting types of this scope, in lookup order
	 */
	public com.lansadex.openfoundation.util.XPArrayList getScopeOrderList() {
		return scopeOrderList;
	}

}
