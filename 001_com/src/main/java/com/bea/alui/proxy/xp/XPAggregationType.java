package com.bea.alui.proxy.xp;

/**
 * Possible options for aggregation type.
 */
public class XPAggregationType {

  private static final long serialVersionUID = 1;
  
  // Flags indicating what is aware of the pagelet and should be using them.
  public static final String ENV_NONE        = "None";
  public static final String ENV_PAGELET      = "Pagelet";
  public static final String ENV_PAGE      = "Page";
  private static final String SINGLE = "Single";
  private static final String MULTIPLE = "Multiple";
  
  /**
   * Filled in declaration order by the constructor: NONE at 0, PAGELET at 1, PAGE at 2.
   */
  static final XPAggregationType[] TYPES = new XPAggregationType[3];

  // This is the value of the flag.
  String _value;
  private static int classCount = 0;

  private XPAggregationType() {
    //nothing
  }

  /**
   * TYPES and classCount must stay declared above the constants, or this runs against a null
   * array.
   */
  private XPAggregationType(String id) {
    _value = id;
    TYPES[classCount] = this;
    classCount++;
  }

  /**
   * Accepts only "None", "Single" and "Multiple": "Single" yields PAGE, "Multiple" yields PAGELET;
   * null or other text returns null.
   */
  public static XPAggregationType parse(String id) {
    if (id != null) {
      if (id.equals(ENV_NONE))
        return TYPES[0];
      else if (id.equals(SINGLE))
        return TYPES[2];
      else if (id.equals(MULTIPLE))
        return TYPES[1];
    }
    return null;
  }

  private String getValue() {
    return _value;
  }

  public String toString() {
    return _value;
  }

  /**
   * Flag indicating nothing is aware of the pagelet
   */
  public final static XPAggregationType NONE = new XPAggregationType(ENV_NONE);

  /**
   * Flag indicating pagelet aggregation
   */
  public final static XPAggregationType PAGELET = new XPAggregationType(ENV_PAGELET);

  /**
   * Flag indicating page aggregation
   */
  public final static XPAggregationType PAGE = new XPAggregationType(ENV_PAGE);

}
