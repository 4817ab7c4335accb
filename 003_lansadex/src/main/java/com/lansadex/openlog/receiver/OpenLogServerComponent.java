package com.lansadex.openlog.receiver;

import com.lansadex.openlog.OpenLogComponent;

/**
 * A component of a sending application. On a receiver, enabling a level asks the sender for the
 * messages of that level.
 */
public interface OpenLogServerComponent extends OpenLogComponent
{
    public OpenLogServer GetServer();
}
