package com.bea.alui.proxy;

/**
*  The environment is not a gateway.
*/
public class NotGatewayedException extends RuntimeException{
    /**
     * Unchecked, so wrappers can throw it from interface methods without declaring it.
     */
    public NotGatewayedException(){ super(); }
    public NotGatewayedException(String message){ super(message); }
    public NotGatewayedException(Throwable t){
    super(t); }
}
