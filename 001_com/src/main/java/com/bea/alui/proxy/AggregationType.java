/*
 * Pairs each XPAggregationType constant with exactly one instance of this class. Each constructor
 * call registers its instance in TYPES. getAggregationType then scans TYPES by reference to turn a
 * raw value back into its wrapper, and returns null when nothing matches.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.XPAggregationType;

/**
*  Remote gateway protocol aggregation types.
*/
public class AggregationType{
    private XPAggregationType aggrType;
    /**
     * Has three slots, one for each constant below. It and classCount must be declared before the
     * constants, so that both are initialised when the constructors run.
     */
    private final static AggregationType[] TYPES = new AggregationType[3];
    private static int classCount = 0;
    private AggregationType(XPAggregationType aggrType){
    this.aggrType = aggrType; 
    TYPES[classCount] = this;
    classCount++;
}

    XPAggregationType getUnderlyingObject(){
    return aggrType; 
}
    /**
     * For example, XPAggregationType.PAGE matches slot 2, because PAGE is the third instance
     * built.
     */
    static AggregationType getAggregationType(XPAggregationType aggrType){ 
    for(int i=0;i < TYPES.length; i++) {
    if(TYPES[i].getUnderlyingObject() == aggrType)
    return TYPES[i];
}
    return null; 
}
    public String toString(){
    return aggrType.toString(); 
}
	public static final com.bea.alui.proxy.AggregationType NONE  = new com.bea.alui.proxy.AggregationType(XPAggregationType.NONE);
	
	public static final com.bea.alui.proxy.AggregationType PAGELET  = new com.bea.alui.proxy.AggregationType(XPAggregationType.PAGELET);
	
	/** End-point environment supports aggregating calls to a page's pagelets. */
	public static final com.bea.alui.proxy.AggregationType PAGE  = new com.bea.alui.proxy.AggregationType(XPAggregationType.PAGE);

}
