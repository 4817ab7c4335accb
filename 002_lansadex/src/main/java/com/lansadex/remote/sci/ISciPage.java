package com.lansadex.remote.sci;

/**
 * A SCI page that SCI elements can be added to.
 */
interface ISciPage
{
    /**
     *  This method adds an element to the page.
     */
    void add(ISciElement control);

    /**
     *  This method saves the page to the given file.
     */
    void saveToFile(String fileName);
}
