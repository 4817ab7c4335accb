package com.lansadex.portlet.util;

import java.security.Principal;

/**
 * The portal user as a principal: only the user's name.
 */
public final class PrincipalImpl implements Principal {
    private final String m_name;

    public PrincipalImpl(final String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
}
