package example.logging;

import com.lansadex.openkernel.log.IOKLogLevel;
import com.lansadex.openkernel.log.OKLogLevels;
import com.lansadex.openlog.receiver.OpenLogClientService;
import com.lansadex.openlog.receiver.OpenLogMessage;
import com.lansadex.openlog.receiver.OpenLogReceiverInterface;
import com.lansadex.openlog.receiver.OpenLogServer;
import com.lansadex.openlog.receiver.OpenLogServerComponent;

/**
 * Example log receiver: prints the messages that senders on this host log.
 *
 * <pre>
 * LogReceiver APPLICATION [LEVEL ...]   the application's messages at these levels (default: all)
 * LogReceiver -discover [LEVEL ...]     the same for every application that answers discovery
 * LogReceiver -settings FILE            the filters of a settings file, reloaded when it changes
 * </pre>
 */
public class LogReceiver implements OpenLogReceiverInterface
{
    public void OnMessageReceived(OpenLogMessage message)
    {
        System.out.println(message.GetDate() + " " + message.GetTime() + " " + message.GetServer()
            + " [" + message.GetThreadName() + "] " + message.GetLevel() + " " + message.GetComponent()
            + " (" + message.GetLocation() + "): " + message.GetMessage());
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length == 0)
        {
            System.err.println("usage: LogReceiver APPLICATION|-discover [LEVEL ...] | -settings FILE");
            System.exit(2);
        }
        OpenLogClientService.SetReceiverInterface(new LogReceiver());
        if (args[0].equals("-settings"))
        {
            OpenLogClientService.LoadSettings(args[1], true);
            Thread.sleep(Long.MAX_VALUE);
        }

        String[] levels = new String[Math.max(args.length - 1, 0)];
        System.arraycopy(args, 1, levels, 0, levels.length);
        if (levels.length == 0)
        {
            IOKLogLevel[] standardLevels = OKLogLevels.GetLevels();
            levels = new String[standardLevels.length];
            for (int i = 0; i < levels.length; i++)
                levels[i] = standardLevels[i].GetName();
        }

        // Components become known as the senders announce them, so enable the levels on each
        // pass; the receiver renews the enabled levels with the senders by itself.
        while (true)
        {
            String[] applications = { args[0] };
            if (args[0].equals("-discover"))
            {
                OpenLogClientService.BroadcastDiscoveryMessage();
                Thread.sleep(500);
                applications = OpenLogClientService.GetDiscoveredNames(60000);
            }
            for (int i = 0; i < applications.length; i++)
            {
                OpenLogServer server = OpenLogClientService.AddServer(applications[i]);
                OpenLogServerComponent[] components = server.GetComponents();
                for (int j = 0; j < components.length; j++)
                {
                    for (int k = 0; k < levels.length; k++)
                        components[j].Enable(levels[k], true);
                }
            }
            Thread.sleep(2000);
        }
    }
}
