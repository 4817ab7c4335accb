package com.bea.alui.proxy;

/**
*  An environment is an end-point or another hop in the gateway protocol chain. This
*  environment might be a client, a portal server, a proxy to a mobile phone, or a
*  portlet. Requests and responses are processed at each stop point according to the
*  environment's capabilities. This interface provides information about these
*  capabilities.
*/
public interface IEnvironment{
    /** Returns the environment type. */
    public EnvironmentType getType();
    /**
     * Returned exactly as the wrapped environment reports it.
     */
    public String getProtocolVersion();
    /**
     * Can be null when no constant matches the raw type.
     */
    public AggregationType getAggregationType();
}
