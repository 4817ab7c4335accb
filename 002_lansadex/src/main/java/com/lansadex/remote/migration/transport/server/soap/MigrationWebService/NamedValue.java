package com.lansadex.remote.migration.transport.server.soap.MigrationWebService;

/**
 * The name/value pair of the migration service's SOAP messages,
 * {http://www.lansadex.com/xmlschemas/api/MigrationWebServiceAPI.wsdl}NamedValue: the auth
 * services' bean under the name the migration skeleton and stub use.
 */
public class NamedValue extends com.lansadex.remote.auth.soap.NamedValue
{
    public NamedValue()
    {
    }

    public NamedValue(String name, String value)
    {
        super(name, value);
    }
}
