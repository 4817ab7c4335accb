package com.lansadex.openkernel.log.metadata;

/**
 * Asked for metadata to attach to each message an application sends. Implementations build it
 * with IOKLogService.GetMetadataInstance.
 */
public interface IOKLogMetadataCallback
{
    /**
     * @return the properties for the message, or null for none.
     */
    public IOKLogMetadata GetMetadata();
}
