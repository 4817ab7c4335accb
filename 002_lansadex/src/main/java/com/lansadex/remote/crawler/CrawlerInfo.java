/*
 * Name-value map of crawler-definition settings, built empty or from an array, passed to
 * IContainerProvider.initialize.
 */
package com.lansadex.remote.crawler;

import com.lansadex.remote.util.NamedValue;
import com.lansadex.remote.util.NamedValueMap;

public class CrawlerInfo extends NamedValueMap
{
    
    public CrawlerInfo() {super();}
    
    public CrawlerInfo(NamedValue[] nvArray)
    {
        super(nvArray);
    }
}
