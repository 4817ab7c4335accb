/*
 * Checked exception for calls made outside a user request context.
 */
package com.lansadex.remote.portlet;

public class NotInRequestException extends Exception {
    public NotInRequestException() {
        super();
    }
    public NotInRequestException(String msg) {
        super(msg);
    }
}
