package com.lansadex.remote.crawler;

import com.lansadex.remote.ServiceException;
import com.lansadex.remote.util.DataSourceInfo;

/**
 * The main interface for the Container crawling framework.
 * <p>
 * This interface defines the methods that are required to access a container. 
 * Once initialized, an instance of this interface can be used for multiple container operations.
 * 
 * <p>
 * This interface can be implemented by the developers.
 * 
 * @see IContainer
 * @see ChildContainer
 * @see ChildDocument
 * 
 */
public interface IContainerProvider
{
   /**
     * Is used as a first chance for the crawler to initialize itself, but should not obtain data connections and should not perform expensive operations until attachToContainer is called.
     * <p>
	 * 
     * @param dataSourceInfo Information about the data source.
	 * @param crawlerInfo Information about the crawler definition.
	 * @param log Logger stream.
     * @throws ServiceException In case of an exception from the method.
     */
	public void initialize(DataSourceInfo dataSourceInfo,CrawlerInfo crawlerInfo,ICrawlerLog log) throws ServiceException;
    
    /**
     * Should attach to a container within the data source given the container's linking point.
     * <br>
     * The returned container's contents can then be browsed by calling
     * the {@link IContainer#getChildContainers} and {@link IContainer#getChildDocuments} methods of the returned container.
	 * <p>
     * 
     * @param location Linking point of the container.
     * @param childRequestHint Type of children a container is expected to retrive.
     * @param locale The locale in which to attach to the container.
     * 
     * @return IContainer            - The requested container.
     * 
     * @throws ServiceException In case of a problem in attaching to the container like the linking point not known
     */
	public IContainer attachToContainer(String location,ChildRequestHint childRequestHint, String locale) throws ServiceException;
    
    /**
     * Disconnects the crawler instance from presumably the datasource connection and performs underlying cleanup.
     * <p>
     * In general it should be safe to destroy all the resources held by the crawler instance at this stage.
     * 
     * @throws ServiceException In case of an exception from the method.
     */
	public void shutdown() throws ServiceException;

}
