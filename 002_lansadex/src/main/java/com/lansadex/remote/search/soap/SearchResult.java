package com.lansadex.remote.search.soap;

/**
 * The answer of BasicSearch, {http://www.lansadex.com/xmlschemas/search/}SearchResult: a bean that Axis
 * serializes. A result code other than 0 reports a search error with its message.
 */
public class SearchResult implements java.io.Serializable
{
    private int numberSkipped;
    private int totalNumberOfHits;
    private int resultCode;
    private String resultMessage;
    private SearchRecord[] searchResultList;

    public int getNumberSkipped()
    {
        return numberSkipped;
    }

    public void setNumberSkipped(int numberSkipped)
    {
        this.numberSkipped = numberSkipped;
    }

    public int getTotalNumberOfHits()
    {
        return totalNumberOfHits;
    }

    public void setTotalNumberOfHits(int totalNumberOfHits)
    {
        this.totalNumberOfHits = totalNumberOfHits;
    }

    public int getResultCode()
    {
        return resultCode;
    }

    public void setResultCode(int resultCode)
    {
        this.resultCode = resultCode;
    }

    public String getResultMessage()
    {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage)
    {
        this.resultMessage = resultMessage;
    }

    public SearchRecord[] getSearchResultList()
    {
        return searchResultList;
    }

    public void setSearchResultList(SearchRecord[] searchResultList)
    {
        this.searchResultList = searchResultList;
    }
}
