package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.IXPEnvironment;
import com.bea.alui.proxy.xp.XPAggregationType;
import com.bea.alui.proxy.xp.XPEnvironmentType;

/**
*  An environment is an end-point or another hop in the gateway protocol chain. This
*  environment might be a client, a portal server, a proxy to a mobile phone, or a
*  portlet. Requests and responses are processed at each stop point according to the
*  environment's capabilities. This interface provides information about these
*  capabilities.
*/
class EnvironmentWrapper implements com.bea.alui.proxy.IEnvironment{
    /**
     * The constructor does not check this for null, and every method dereferences it, so a null
     * shows up as a NullPointerException on first use.
     */
    private IXPEnvironment wrappedInterface;
    EnvironmentWrapper(IXPEnvironment wrappedInterface){
    super();
    this.wrappedInterface = wrappedInterface;
}
        Object getUnderlyingObject(){
        return wrappedInterface; }
        public String toString(){
        return wrappedInterface.toString(); }
        /** Returns the environment type. */
        public com.bea.alui.proxy.EnvironmentType getType(){
        // Maps to the public constant by reference and returns null if the raw type has no
        // matching constant.
        XPEnvironmentType rawResult = wrappedInterface.getType();
        com.bea.alui.proxy.EnvironmentType result = com.bea.alui.proxy.EnvironmentType.getEnvironmentType(rawResult);
        return result; }
        /** Returns the protocol version. */
        public String getProtocolVersion(){
        String rawResult = wrappedInterface.getProtocolVersion();
        String result = rawResult;
        return result; }
        /** Returns the aggregation type. */
        public com.bea.alui.proxy.AggregationType getAggregationType(){
        // Uses the same lookup as getType, so an unmatched raw aggregation type yields null rather
        // than an exception.
        XPAggregationType rawResult = wrappedInterface.getAggregationType();
        com.bea.alui.proxy.AggregationType result = com.bea.alui.proxy.AggregationType.getAggregationType(rawResult);
        return result; }
    }
