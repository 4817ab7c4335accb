package com.lansadex.remote.crawler.xp;

import com.lansadex.remote.util.xp.XPNamedValue;
import com.lansadex.remote.xp.XPServiceException;

/**
 * Object-oriented plug-in interface for a Container Provider.
 * <p>
 * Container Providers represent a hierarchy of containers and the documents contained within them.
 * Attaching to a container returns an IXPContainer that represents the attached container.
 */
public interface IXPOOContainerProvider {
    /** The account information is passed to the Content Provider to allow
     * it to authenticate itself to the repository.
     *
     * @param DataSourceInfo - This contains the account information, i.e., login name, password.
     * @param ProviderSettings - The provider settings.
     * @param SessionContext - the logger for this session.
     */
    public void Initialize(XPNamedValue[] DataSourceInfo, XPNamedValue[] ProviderSettings, XPCWSLogger SessionContext)
        throws XPServiceException;

    /**
     * This locates the given container in the repository and attaches to it.
     *
     * @param strContainerLocation -  What is passed in the URL to the container: a unique & unambiguous ID.
     * @param nFlag                - flags for the attach
     * @param strSignature         - This is the signature of the container that was previously returned.
     * @return A reference to the rendered container.
     * @throws XPServiceException if any problem was encountered
     */
    public IXPContainer AttachToContainer(String strContainerLocation, int nFlag, String strSignature)
        throws XPServiceException;

    /**
     * This shuts down cleanly the connection to the backend repository.
     *
     * @throws XPServiceException if any problem was encountered
     */
    public void Shutdown()
        throws XPServiceException;
}
