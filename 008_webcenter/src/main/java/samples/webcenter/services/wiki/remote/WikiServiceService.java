/*
 * Declares a JAX-RPC service that hands out WikiService stubs, at its default address or at a
 * given URL.
 */
package samples.webcenter.services.wiki.remote;

public interface WikiServiceService extends javax.xml.rpc.Service {
    public java.lang.String getWikiRemoteServiceAddress();
    public WikiService getWikiRemoteService() throws javax.xml.rpc.ServiceException;
    public WikiService getWikiRemoteService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
