package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

/**
 * The fault of the migration service for an error that the provider did not declare (fault code
 * Server.UndeclaredBackEndException); the fault string tells what happened.
 */
public class UndeclaredBackEndException extends org.apache.axis.AxisFault
{
    public UndeclaredBackEndException()
    {
    }
}
