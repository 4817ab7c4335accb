package com.lansadex.remote.crawler.xp;

/**
 pre-defined document "types" used by the Lansadex Indexing Engine. These values must coorespond 
 exactly with the strings defined in the AtlasIndex component for the document types, or your results
 will not appear in the search facets.
 Test results using the virtual library "document type" facet</br></br>
 
 <b>FILE</b><br/>
 Primary use is for documents that are stored in the local file system of the
 Lansadex Gateway. The indexer will automatically interpret values of this type with 
 regards to the <i>filename</i> value the Document Receiver.  The indexer will interpret the <i>clickthroughURI</i>
 to match that of the IDocument and use the DocFetch Module to retrieve for use in the Document Explorer and, in the future,
 the viewer.
 <br/><br/>
 <b>MIME</b><br/>
 This is a naming that matches the device configurations provided with the Lansadex Gateway 
 for devices that utilize the DC2 component for indexing. The indexer will automatically interpret values
 of this type as HTTP <i>MIME</i> types and will apply them as values of the <i>MIMEType</i> field prior to the denormalization process.
 <br/><br/>
 <b>EXCHANGE</b><br/>
 This is a type that matches the "Microsoft Exchange" value for the <i>docType</i> field of the index. The Lansadex
 Enterprise crawler indexes Microsoft Exchange using this document type.
 <br/><br/>
 <b>NOTES</b><br/>
 This is a type that matches the "Lotus Notes" value for the <i>docType</i> field of the index. The Lansadex
 Enterprise crawler doesn't crawl Lotus Notes at this time; however, you can use this document
 type to identify documents in the virtual library.
 <br/><br/>
 <b>DOCUMENTUM</b><br/>
 This is a type that matches the "Documentum" value for the <i>docType</i> field of the index. The Lansadex
 Enterprise crawler doesn't crawl Documentum at this time; however, you can use this document
 type to identify documents in the virtual library.
 <br/><br/>
 <b>OTHER</b><br/>
 This is a type that matches the "Other" value for the <i>docType</i> field of the index. If you define
 a result with this document type, you <u>must</u> provide your own IDocument implementation
 to enable the user to retrieve the document.
 <br/><br/>
 
 @see com.lansadex.remote.crawler.IDocument
 @exclude

*/
public class XPTypeNamespace 
{

    private String code;
    private static final int totalEnums = 6;
    private static int enumCount = 0;
    private static XPTypeNamespace[] enums = new XPTypeNamespace[ totalEnums ];
    private XPTypeNamespace( String code ) 
    {
        this.code = code;
		enums[ enumCount ] = this;
		enumCount++;
    }
    /**
     * retrieves the enumeration value that matches the string or returns null if none match
     *
     * @param val 
     * @return the enum requested or null if not found
     * @exclude
     */
    public static XPTypeNamespace parse(String val)
    {
        XPTypeNamespace returnValue = null;
        for (int i = 0; i < enums.length; i++)
        {
			if ( enums[ i ].code.equals( val ) ) 
			{
				returnValue = enums[ i ];
                break;
			}
        }
        return returnValue;
    }
    public String getCode()
    {
        return code;
    }
    public static XPTypeNamespace FILE = new XPTypeNamespace("http://www.lansadex.com/dtm/file");
    public static XPTypeNamespace MIME = new XPTypeNamespace("http://www.lansadex.com/dtm/mime");
    public static XPTypeNamespace EXCHANGE = new XPTypeNamespace("http://www.lansadex.com/dtm/exch");
    public static XPTypeNamespace NOTES = new XPTypeNamespace("http://www.lansadex.com/dtm/note");
    public static XPTypeNamespace DOCUMENTUM = new XPTypeNamespace("http://www.lansadex.com/dtm/dctm");
    public static XPTypeNamespace OTHER = new XPTypeNamespace("http://www.lansadex.com/dtm/uri");
};
