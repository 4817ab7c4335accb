package com.lansadex.openkernel.pmb;

/**
 * The message bus: group-addressed, one-to-many, fire-and-forget messages.
 */
public interface IOKPmbService
{
    /**
     * @param namespace names the groups of the application apart from those of other namespaces.
     */
    public IOKPmbApplication createApplication(String namespace);
}
