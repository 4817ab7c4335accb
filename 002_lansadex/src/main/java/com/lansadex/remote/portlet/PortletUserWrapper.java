/*
 * Exposes the current portal user through the public IPortletUser API by forwarding each query to
 * a wrapped IXPPortletUser. Plain values pass straight through. XP enum-like values are mapped to
 * their public counterparts through the lookups on SettingType and CommunityAccessLevel. XP
 * enumerators are wrapped in XPEnumeratorWrapper so callers receive a java.util.Enumeration. Each
 * XP exception a query can raise is rethrown as the matching public exception carrying only the
 * original message.
 */
package com.lansadex.remote.portlet;

import com.lansadex.openfoundation.extension.XPEnumeratorWrapper;
import com.lansadex.openfoundation.util.IXPEnumerator;
import com.lansadex.openfoundation.util.XPArrayList;
import com.lansadex.remote.portlet.xp.IXPPortletUser;
import com.lansadex.remote.portlet.xp.XPCommunityAccessLevel;
import com.lansadex.remote.portlet.xp.XPNotGatewayedException;
import com.lansadex.remote.portlet.xp.XPNotInCommunityException;
import com.lansadex.remote.portlet.xp.XPProtocolNotSupportedException;
import com.lansadex.remote.portlet.xp.XPSettingType;

import java.util.Enumeration;

class PortletUserWrapper implements IPortletUser
{
    /**
     * Keeps the XP user as given; there is no null check, so a null reference fails at the first
     * query.
     */
    PortletUserWrapper(IXPPortletUser wrappedInterface)
    {
    this.wrappedInterface = wrappedInterface;
    }

    /**
     * Package-private accessor that returns the wrapped XP user typed as Object.
     */
    Object getUnderlyingObject()
    {
    return this.wrappedInterface;
    }

    public String toString()
    {
    return wrappedInterface.toString();
    }

        public String getUserName()
        {
            try
            {
                // The getters read one value from the XP user and return it unchanged; the casts
                // convert nothing because the types already match.
                String _resultRaw = wrappedInterface.getUserName();
                String _result = (String) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public int getUserID()
        {
            try
            {
                int _resultRaw = wrappedInterface.getUserID();
                int _result = (int) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public String getUserCharacterSet()
        {
            try
            {
                String _resultRaw = wrappedInterface.getUserCharacterSet();
                String _result = (String) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public boolean hasSettingsRight(SettingType settingType)
        {
            try
            {
                // A null settingType throws NullPointerException here, before the XP user is
                // asked.
                XPSettingType _settingType = settingType.getUnderlyingObject();
                boolean _resultRaw = wrappedInterface.hasSettingsRight(_settingType);
                boolean _result = (boolean) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public Enumeration getSettingsRights()
        {
            try
            {
                // The XP enumerator is drained eagerly into a new list, so the returned
                // Enumeration is a snapshot taken at call time.
                IXPEnumerator _resultRaw = wrappedInterface.getSettingsRights();
                // Convert each XP setting type to its public wrapper
                XPArrayList nativeResults = new XPArrayList();
                while (_resultRaw.MoveNext())
                {
                    XPSettingType xpObj = (XPSettingType) _resultRaw.GetCurrent();
                    // getSettingType matches by reference and returns null for an XP value that
                    // has no public wrapper, so such an entry appears as a null element rather
                    // than being dropped.
                    SettingType nativeObj = SettingType.getSettingType(xpObj);
                    nativeResults.Add(nativeObj);
                }
                IXPEnumerator nativeEnum = nativeResults.GetEnumerator();
                // XPEnumeratorWrapper presents the list's enumerator as a java.util.Enumeration.
                Enumeration _result = new XPEnumeratorWrapper(nativeEnum);

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public boolean hasActivityRight(String activityRight)
        {
            try
            {
                String _activityRight = activityRight;
                boolean _resultRaw = wrappedInterface.hasActivityRight(_activityRight);
                boolean _result = (boolean) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }

        public Enumeration getActivityRights()
        {
            try
            {
                IXPEnumerator _resultRaw = wrappedInterface.getActivityRights();
                // Unlike getSettingsRights, the XP enumerator is wrapped directly without copying
                // or converting, so elements come back exactly as the XP user yields them.
                Enumeration _result = new XPEnumeratorWrapper(_resultRaw);

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPProtocolNotSupportedException ex)
    {
        throw new ProtocolNotSupportedException(ex.GetMessage());
    }
    }

        public CommunityAccessLevel getCurrentCommunityAccessLevel()
        {
            try
            {
                XPCommunityAccessLevel _resultRaw = wrappedInterface.getCurrentCommunityAccessLevel();
                // When the XP call raises XPNotInCommunityException, the catch below rethrows it
                // as NotInCommunityException. Otherwise the XP level is mapped here to its public
                // CommunityAccessLevel.
                CommunityAccessLevel _result = CommunityAccessLevel.getCommunityAccessLevel(_resultRaw);

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    catch (XPProtocolNotSupportedException ex)
    {
        throw new ProtocolNotSupportedException(ex.GetMessage());
    }
    catch (XPNotInCommunityException ex)
    {
        throw new NotInCommunityException(ex.GetMessage());
    }
    }

        public boolean isGuestUser()
        {
            try
            {
                boolean _resultRaw = wrappedInterface.isGuestUser();
                boolean _result = (boolean) _resultRaw;

    return _result;
    }
    catch (XPNotGatewayedException ex)
    {
        throw new NotGatewayedException(ex.GetMessage());
    }
    }


/* Private Members */

    private IXPPortletUser wrappedInterface;
}
