package com.lansadex.remote.crawler.xp;

/**
 * Specifies which children of a container are requested.
 */
public class XPChildRequestHint {
    private int code;

    /**
     * Must equal the number of constants declared below. A sixth constant would overflow enums
     * during class initialization and fail with ArrayIndexOutOfBoundsException.
     */
    private static final int totalEnums = 5;
    /**
     * Must stay declared above the constants. Static initializers run in textual order, so an
     * explicit "= 0" placed after them would reset the count, and the array would still be null
     * when the constructors run.
     */
    private static int enumCount = 0;
    private static XPChildRequestHint[] enums = new XPChildRequestHint[totalEnums];

    /**
     * Random access to the children.
     */
    public static XPChildRequestHint RANDOM_ACCESS = new XPChildRequestHint(0);

    /**
     * Request for all of the child documents.
     */
    public static XPChildRequestHint ALL_DOCUMENTS = new XPChildRequestHint(1);

    /**
     * Request for all of the child containers.
     */
    public static XPChildRequestHint ALL_CONTAINERS = new XPChildRequestHint(2);

    /**
     * Request for all the children (documents/containers).
     */
    public static XPChildRequestHint ALL_CHILDREN = new XPChildRequestHint(3);

    /**
     * Reserved value.
     */
    public static XPChildRequestHint RESERVED = new XPChildRequestHint(4);

    private XPChildRequestHint(int code) {
        this.code = code;
        // Each code equals its index in enums, so lookups by index and by code agree as long as
        // constants are added in code order.
        enums[enumCount] = this;
        enumCount++;
    }

    // Returns the hint with the given code, or null if none matches.
    public static XPChildRequestHint parse(int val) {
        XPChildRequestHint returnValue = null;
        for (int i = 0; i < enums.length; i++) {
            if (enums[i].code == val) {
                returnValue = enums[i];
                break;
            }
        }
        return returnValue;
    }

    public int getCode() {
        return code;
    }
}
