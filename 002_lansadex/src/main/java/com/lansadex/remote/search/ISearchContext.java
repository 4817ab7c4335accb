package com.lansadex.remote.search;

/**
 * <p>
 * Interface for encapsulating portal-related information that can be
 * useful for search. 
 * </p>
 * 
 */
public interface ISearchContext {

    /**
     * The portal UUID (universal unique identifier).  This value uniquely
     * identifies the installed portal on which the search request was initiated.
     * 
     * @return A <code>String</code> that uniquely identifies the portal.
     */
    String getPortalUUID();
    
    /**
     * The Uniform Resource Indicator (URI) used for remote SOAP-based (Simple 
     * Object Access Protocol) calls back to the Community portal.  Using this 
     * value, you can communicate with the service that initiated the search.
     * 
     * @return The SOAP URI as a <code>String</code>.
     */
    String getSoapURI();
}
