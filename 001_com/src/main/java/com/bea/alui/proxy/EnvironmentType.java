/*
 * Pairs each XPEnvironmentType constant with exactly one instance of this class, so callers see
 * wrapper objects instead of raw values. The private constructor stores each new instance in TYPES
 * at index classCount and then increments classCount. getEnvironmentType relies on that table to
 * map a raw value back to its wrapper by reference equality.
 */
package com.bea.alui.proxy;

import com.bea.alui.proxy.xp.XPEnvironmentType;

/**
*  Remote gateway protocol environment types.
*/
public class EnvironmentType{
    private XPEnvironmentType envType;
    private final static long serialVersionUID = 1;
    /**
     * Has four slots for the four constants at the end of the class. A fifth instance would throw
     * ArrayIndexOutOfBoundsException. This field and classCount come before the constants in the
     * source, so both are set up before any constructor stores into them.
     */
    private static final com.bea.alui.proxy.EnvironmentType[] TYPES = new com.bea.alui.proxy.EnvironmentType[4];
    private static int classCount = 0;
    private EnvironmentType(XPEnvironmentType envType){
    this.envType = envType; TYPES[classCount] = this;
    classCount++;
}
            XPEnvironmentType getUnderlyingObject(){ 
                return envType; }
            static com.bea.alui.proxy.EnvironmentType getEnvironmentType(XPEnvironmentType envType){
            // The constants register in declaration order: NONE at 0, PROXY at 1, LANSADEX at 2,
            // PORTLET at 3. So passing XPEnvironmentType.LANSADEX returns the instance at index 2,
            // and an unmatched value returns null.
            for(int i=0;i < TYPES.length; i++) if(TYPES[i].getUnderlyingObject() == envType) return TYPES[i];
            return null; }
            /**
             * Shows the underlying type's text, so printing a wrapper shows the same text as the
             * raw value.
             */
            public String toString(){ return envType.toString(); }
            /** No content constraints on request or response. */
            public static final EnvironmentType NONE  = new EnvironmentType(XPEnvironmentType.NONE);
            /** Environment proxies the corresponding end-point environment. */
            public static final EnvironmentType PROXY  = new EnvironmentType(XPEnvironmentType.PROXY);
            /** End-point environment is a gateway. */
            public static final EnvironmentType LANSADEX  = new EnvironmentType(XPEnvironmentType.LANSADEX);
            /** End-point environment is a portlet. */
            public static final EnvironmentType PORTLET  = new EnvironmentType(XPEnvironmentType.PORTLET);
        }
