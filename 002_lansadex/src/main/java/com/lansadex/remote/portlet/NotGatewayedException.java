/*
 * Unchecked exception raised when a call needs the portlet to be gatewayed.
 */
package com.lansadex.remote.portlet;

public class NotGatewayedException extends RuntimeException {
    public NotGatewayedException() {
        super();
    }
    public NotGatewayedException(String msg) {
        super(msg);
    }
}
