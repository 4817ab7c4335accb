package com.lansadex.remote.sci;

import org.w3c.dom.Node;

/**
 *  This Interface should be implemented by all SCI page building elements that
 *  add themselves to SciPage
 */
public interface ISciElement
{
    /**
     *  This method gets the Node that should be appended when the Control is added to a page
     */
    public Node getRootNode();

}
