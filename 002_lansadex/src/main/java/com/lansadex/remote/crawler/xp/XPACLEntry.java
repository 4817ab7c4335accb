package com.lansadex.remote.crawler.xp;

import com.lansadex.openfoundation.util.XPStringBuilder;

/**
 * This class contains the Access Control List elements
 * for a user or group account
 */
public class XPACLEntry {
    /**
     * The public fields and the getter/setter pairs share the same state, and neither path
     * validates it, so null is allowed.
     */
    public String Domain;
    public String Name;

    /**
     * Constructs an empty ACL Entry object
     */
    public XPACLEntry() {
        super();
    }


    /**
     * Constructs a ACL Entry object
     *
     * @param sDomain the domain
     * @param sName   the name
     */
    public XPACLEntry(String sDomain,
                      String sName) {
        this.Domain = sDomain;
        this.Name = sName;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String v) {
        this.Domain = v;
    }

    public String getName() {
        return Name;
    }

    public void setName(String v) {
        this.Name = v;
    }

    public String toString() {
        XPStringBuilder buf = new XPStringBuilder("<ACLEntry Domain=");
        // A null field prints as "[null]". For example, new XPACLEntry(null, "x") prints
        // "<ACLEntry Domain=[null] Name=x>".
        buf.Append(Domain == null ? "[null]" : Domain);
        buf.Append(" Name=");
        buf.Append(Name == null ? "[null]" : Name);
        buf.Append(">");

        return buf.toString();
    }
}
