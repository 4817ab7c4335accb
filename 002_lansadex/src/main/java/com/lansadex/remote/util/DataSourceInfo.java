package com.lansadex.remote.util;

/**
 * The settings of a data source (the account a provider works with) as name-value pairs; all
 * behavior comes from NamedValueMap.
 */
public class DataSourceInfo extends NamedValueMap
{
    public DataSourceInfo() {super();}

    public DataSourceInfo(NamedValue[] nvArray)
    {
        super(nvArray);
    }
}
