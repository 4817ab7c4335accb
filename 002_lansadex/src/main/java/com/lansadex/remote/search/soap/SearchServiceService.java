/*
 * JAX-RPC service interface that exposes the search endpoint address and obtains SearchService
 * ports, with or without an explicit port address.
 */
package com.lansadex.remote.search.soap;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SearchServiceService extends Service {

	public String getsearchAddress();

	public SearchService getsearch() throws ServiceException;

	public SearchService getsearch(URL portAddress) throws ServiceException;
}
