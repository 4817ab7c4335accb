package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

/**
 * The fault of the migration service for an error in carrying a call (fault code
 * Server.TransportException); the fault string tells what happened.
 */
public class TransportException extends org.apache.axis.AxisFault
{
    public TransportException()
    {
    }
}
