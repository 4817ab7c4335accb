/*
 * Mutable holder for a search result's hit and skip counts, record list, result code, message and
 * description-encoded flag. Each setter stores its argument as given, so null can replace the
 * empty defaults.
 */
package com.lansadex.remote.search.xp;

/**
 * XPSearchResult is the class implementation of the 
 * IXPSearchResult.
 * 
 */
public class XPSearchResult implements IXPSearchResult {

    private int totalNumberOfHits;

    private int numberSkipped;

    /**
     * Starts as an empty array rather than null, so a result that nobody fills still yields a
     * zero-length list.
     */
    private IXPSearchRecord[] searchResultList = new IXPSearchRecord[0];

    // default result code
    private int resultCode = 0;

    private String resultMessage = "";

    /**
     * Defaults to false, which makes XPRemoteSearch HTML-encode titles and descriptions.
     */
    private boolean encoded;

    public int GetTotalNumberOfHits() {

    	return totalNumberOfHits;

    }

    public void SetTotalNumberOfHits(int totalNumberOfHits) {

    	this.totalNumberOfHits = totalNumberOfHits;

    }

    public int GetNumberSkipped() {

    	return numberSkipped;

    }

    public void SetNumberSkipped(int numberSkipped) {

    	this.numberSkipped = numberSkipped;

    }

    public IXPSearchRecord[] GetSearchResultList() {

    	return searchResultList;

    }

    public void SetSearchResultList(IXPSearchRecord[] searchResultList) {

    	this.searchResultList = searchResultList;

    }

    public int GetResultCode() {

    	return resultCode;

    }

    public void SetResultCode(int resultCode) {

    	this.resultCode = resultCode;

    }

    public String GetResultMessage() {

    	return resultMessage;

    }

    public void SetResultMessage(String resultMessage) {

    	this.resultMessage = resultMessage;

    }

    public boolean IsDescriptionEncoded()
    {
    	return encoded;
    }

    public void SetDescriptionEncoded(boolean encoded)
    {
    	this.encoded = encoded;
    }
}
