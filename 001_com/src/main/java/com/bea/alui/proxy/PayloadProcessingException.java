package com.bea.alui.proxy;

/**
*  An error occurred while reading or processing the payload.
*/
public class PayloadProcessingException extends RuntimeException{
    private final static long serialVersionUID = 1;
    /**
     * Unchecked; wrappers build it from the underlying message only, without chaining the original
     * exception.
     */
    public PayloadProcessingException(){ super(); }
    public PayloadProcessingException(String message){ super(message); }
    public PayloadProcessingException(Throwable t){ super(t); }
    public PayloadProcessingException(String message,Throwable t){ super(message,t); }
}
