package com.lansadex.openfoundation.util;

/**
 * A thread that runs an IXPRunnable.
 */
public class XPThread
{
    private Thread thread;

    public XPThread(IXPRunnable runnable)
    {
        thread = new Thread(runnable);
    }

    /**
     * Sleeps for the milliseconds given. An interrupt ends the sleep early and stays set on the
     * thread.
     */
    public static void Sleep(int milliseconds)
    {
        try
        {
            Thread.sleep(milliseconds);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public boolean IsAlive()
    {
        return thread.isAlive();
    }

    /**
     * A background thread does not keep the process alive.
     */
    public void SetBackground(boolean background)
    {
        thread.setDaemon(background);
    }

    public void SetName(String name)
    {
        thread.setName(name);
    }

    public void SetPriority(XPThreadPriority priority)
    {
        thread.setPriority(priority.priority);
    }

    public void Start()
    {
        thread.start();
    }
}
