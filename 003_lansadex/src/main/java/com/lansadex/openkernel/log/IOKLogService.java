package com.lansadex.openkernel.log;

import com.lansadex.openkernel.log.metadata.IOKLogMetadata;
import com.lansadex.openkernel.log.metadata.IOKLogMetadataCallback;

/**
 * The log service of one application: its components, groups and loggers.
 */
public interface IOKLogService
{
    public void Reconfigure(String newName, boolean restrictToLocalHost);

    public IOKLogComponent GetComponent(String name) throws OKLogInvalidNameException;

    public IOKLogGroup GetGroup(String name) throws OKLogInvalidNameException;

    public IOKLogGroup GetRootGroup();

    public IOKLogger GetLogger(IOKLogComponent component, Class location);

    public IOKLogger GetLogger(IOKLogComponent component, String location);

    public String GetName();

    public boolean IsRestrictedToLocalHost();

    public void EnableConsoleLogging(boolean enable);

    public void EnableConsoleLogging(boolean enable, int debuggingMode);

    public void AddMetadataCallback(IOKLogMetadataCallback callback);

    public void RemoveMetadataCallback(IOKLogMetadataCallback callback);

    public IOKLogMetadata GetMetadataInstance(int initialCapacity);
}
