package com.lansadex.remote.crawler;

/**
 * Supports logging messages to the Crawler Web service.
 * <p>
 * This class allows logging messages to the Crawler Web service. Instances of this class are passed
 * as arguments to the {@link IContainerProvider#initialize(DataSourceInfo, CrawlerInfo, ICrawlerLog) initialize}
 * and {@link IDocumentProvider#initialize(DataSourceInfo,ICrawlerLog) initialize}
 * methods of the {@link IContainerProvider} and {@link IDocumentProvider} respectively.
 * 
 * <p>
 * <em>Implementation of this class is should be provided by the Crawler Web service
 * and not by the developers.</em>
 * 
 * @see IContainerProvider#initialize(DataSourceInfo, CrawlerInfo, ICrawlerLog)
 * @see IDocumentProvider#initialize(DataSourceInfo,ICrawlerLog)
 * 
 */
public interface ICrawlerLog
{
    /**
     * Appends the message to the ICrawlerLog logs.
     * 
     *@param message Message to be logged.
     */
	public void Log(String message);
}
