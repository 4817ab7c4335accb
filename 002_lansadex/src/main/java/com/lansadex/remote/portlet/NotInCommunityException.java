/*
 * Unchecked exception that getCommunityID raises when the request is outside a community.
 */
package com.lansadex.remote.portlet;

public class NotInCommunityException extends RuntimeException {
    public NotInCommunityException() {
        super();
    }
    public NotInCommunityException(String msg) {
        super(msg);
    }
}
