package com.lansadex.openlog.receiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test receiver: keeps the messages of one application.
 */
public class MessageCollector implements OpenLogReceiverInterface
{
    private final String server;
    public final List<OpenLogMessage> messages = new CopyOnWriteArrayList<OpenLogMessage>();

    public MessageCollector(String server)
    {
        this.server = server;
    }

    public void OnMessageReceived(OpenLogMessage message)
    {
        if (server.equals(message.GetServer()))
            messages.add(message);
    }

    /** Levels and texts of the messages, as "LEVEL text" lines. */
    public String levelsAndTexts()
    {
        StringBuilder lines = new StringBuilder();
        for (OpenLogMessage message : messages)
            lines.append(message.GetLevel()).append(' ').append(message.GetMessage()).append('\n');
        return lines.toString();
    }

    /** Waits until the condition holds, at most timeoutMillis; returns whether it holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException
    {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                return false;
            Thread.sleep(50);
        }
        return true;
    }
}
