package com.lansadex.openkernel.pmb;

/**
 * One endpoint on the message bus. It receives only the messages sent to the groups it joined.
 */
public interface IOKPmbApplication
{
    /**
     * @return null if the group could not be joined.
     */
    public Object Join(String groupName);

    public void Leave(String groupName);

    /**
     * Messages of this category sent to the group go to the listener; a later registration for the
     * same group and category replaces it.
     */
    public void RegisterHandler(String groupName, String category, IOKPmbMessageListener listener);

    /**
     * @param machine "*" for every machine, or "*|ttl=n" to limit the multicast time-to-live (0:
     *        this host only).
     */
    public void SendToMachine(String groupName, String machine, String category, byte[] message);
}
