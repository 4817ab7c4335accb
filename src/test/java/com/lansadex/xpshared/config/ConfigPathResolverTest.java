package com.lansadex.xpshared.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Runs with PT_HOME set to the test folder pthome (see the pom's surefire settings).
 */
public class ConfigPathResolverTest
{
    @Test
    public void findsPathsOfAProductInstall()
    {
        assertEquals("/opt/lansadex/portal/6.1", ConfigPathResolver.GetProductPath("portal", "6.1"));
        assertEquals("/opt/lansadex/settings/portal/6.1", ConfigPathResolver.GetProductConfigPath("portal", "6.1"));
        // no version: the first install listed
        assertEquals("/opt/lansadex/portal/10.3", ConfigPathResolver.GetProductPath("portal"));
        assertEquals("/opt/lansadex/settings/search", ConfigPathResolver.GetProductConfigPath("search", null));
    }

    @Test
    public void unknownProductOrVersionGivesNull()
    {
        assertNull(ConfigPathResolver.GetProductPath("crawler"));
        assertNull(ConfigPathResolver.GetProductConfigPath("portal", "5.0"));
    }
}
