/*
 * A ServiceException subtype for validation failures that passes its message and status code
 * straight to the parent constructor.
 */
package com.lansadex.remote.sci;

import com.lansadex.remote.ServiceException;

public class ValidationException extends ServiceException{
    public ValidationException(String message, int statusCode) {
        super(message, statusCode);
    }
    public ValidationException(int statusCode){
      super(statusCode);
    }
}
