package com.lansadex.remote.crawler;

import com.lansadex.remote.crawler.xp.XPCWSLogger;

/**
 * Supports logging messages to the Crawler Web service.
 * <p>
 * 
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
public class CWSLogger implements ICrawlerLog
{
    /** Member variable of type {@link XPCWSLogger}. */
    private XPCWSLogger xplogger = null;
    
    /** Constructs a CWSLogger instance. */
    protected CWSLogger()
    {
        // Every constructor leaves xplogger set, so Log, Clear and GetAllMessages delegate without
        // a null check.
        xplogger = new XPCWSLogger();
    }
        
    /** Constructs a CWSLogger instance
     * 
     * @param messages Messages to be logged by the logger.
     */
    protected CWSLogger(String[] messages)
    {
        xplogger = new XPCWSLogger(messages);
    }
    
    /** Constructs a CWSLogger instance. */
    protected CWSLogger( XPCWSLogger xplogger)
    {
        // This wraps the caller's logger instead of creating one, so messages logged here land in
        // the instance the caller holds. NativeContainerProvider relies on this to pass its
        // XPCWSLogger to the crawler.
        this.xplogger = xplogger;
    }
    
    /**
     * Appends the message to the CWSLogger logs.
     * 
     *@param message Message to be appended to the log.
     */
    public void Log(String message)
    {
        xplogger.Log(message);
    }
    
    /* Does not need to be exposed externally */
    /** Clears the messages in the log. */
    protected void Clear()
    {
    	xplogger.Clear();
    }
    
    /* Does not need to be exposed externally */
    /** Returns all the log messages as String[]  */
    protected String[] GetAllMessages()
    {
    	return xplogger.GetAllMessages();
    }
}
