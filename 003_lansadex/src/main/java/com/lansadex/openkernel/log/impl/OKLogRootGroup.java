/*
 * Group wrapper that always resolves to the application's root group, refetching it whenever the
 * service's application changes.
 */
package com.lansadex.openkernel.log.impl;

import com.lansadex.openlog.impl.SenderApplication;

public class OKLogRootGroup extends OKLogGroup
{
    OKLogRootGroup(OKLogService service)
    {
        super(service, null);

    }

    protected void initialize(SenderApplication application, String groupName)
    {
        m_applicationCached = application;
        m_groupCached = m_applicationCached.getRootGroup();
    }
}
