package com.lansadex.remote.search.xp;

/**
 * IXPSearchResult contains a list of records matching a given query.
 * 
 */
public interface IXPSearchResult{
	/**
	 * GetTotalNumberOfHits returns the total number of qualifying
	 * search records from the query. This number may be larger than
	 * the number of search records actually contained 
	 * in the IXPSearchResult coming back from the IXPOOSearch query.
	 * 
	 * @return the total number of qualifying search records.
	 */
	int GetTotalNumberOfHits();
	
	/**
	 * SetTotalNumberOfHits sets the total number of qualifying
	 * search records from the query. This number may be larger than
	 * the number of search records actually contained 
	 * in the IXPSearchResult coming from the IXPOOSearch query.
	 * 
	 * @param  totalNumberOfHits The total number of hits.
	 */
	void SetTotalNumberOfHits(int totalNumberOfHits);
	
	/**
	 * GetNumberSkipped identifies the number of qualifying
	 * search records that were skipped. This number is the identical 
	 * to the number to skip value in the search query when a fully
	 * compliant search provider implements the BasicSearch 
	 * method.
	 * @return the number of relevant search records skipped.
	 */
	int GetNumberSkipped();

	/**
	 * SetNumberSkipped identifies the number of qualifying
	 * search records that were skipped. This number is the identical 
	 * to the number to skip in the search query.
	 * @param  numberSkipped The number of items skipped.
	 */
	void SetNumberSkipped(int numberSkipped);

	/**
	 * GetSearchResultList returns a pointer to an array of search record 
	 * result items. NULL or empty search results are typically returned when the 
	 * search string does not return any results.
         *
	 * <P>Required</P>
	 * @return Pointer to an array of search record results. 
	 * @see com.lansadex.remote.search.xp.IXPSearchRecord
	 */
	IXPSearchRecord[] GetSearchResultList();

	/**
	 * SetSearchResultList sets the search result items to be returned to Lansadex
	 * in the search record array. 
	 * @param   searchResultList the array of result items.
	 * @see com.lansadex.remote.search.xp.IXPSearchRecord
	 */
	void SetSearchResultList(IXPSearchRecord[] searchResultList);
	
	/**
	 * GetResultCode returns the result code of the search. This value
	 * should be in the range [0-100] or some other range as specified by
	 * the remote search vendor.
	 * <P>Optional</P>
	 * @return an int representing the result code.
	 */
	int GetResultCode();
	
	/**
	 * SetResultCode sets the result code of the search. This value
	 * should be in the range [0-100] or some other range as specified by
	 * the remote search vendor.
	 * <P>Optional.</P>
	 * @param  resultCode an int representing the result code.
	 */
	void SetResultCode(int resultCode);
	/**
	 * GetResultMessage returns the result message for the search.
	 * <P>Optional</P>
	 * @return the result message.
	 */
	String GetResultMessage();

	/**
	 * SetResultMessage sets a custom message describing the result of the search
	 * to be displayed on Lansadex's Search page.
	 * <P>Optional</P>
	 * @param  resultMessage the result message
	 */
	void SetResultMessage(String resultMessage);
	
	/**
	 * IsDescriptionEncoded returns true if the description string has been HTML encoded 
	 * by the search implementation and false otherwise.
	 * @return If this search result has an HTML encoded description
	 */
	boolean IsDescriptionEncoded();

	/**
	 * SetDescriptionEncoded sets "true" if the string given by GetDescription() has been
	 * HTML-encoded by your search implementation.
	 *
	 * @param  encoded If this result has been HTML encoded.
	 */
	void SetDescriptionEncoded(boolean encoded);
}
