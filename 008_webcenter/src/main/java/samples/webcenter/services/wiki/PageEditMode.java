/*
 * Represents a wiki page's edit permission as a closed set of four shared instances, each wrapping
 * one fixed description string. Each instance puts itself into a static string-to-instance table
 * as it is built, and fromValue looks strings up there, so only those four objects are ever handed
 * out. Equality by identity relies on that uniqueness, and the static serializer, deserializer and
 * type-descriptor methods let Axis map the type to an XML enumeration.
 */
package samples.webcenter.services.wiki;

public class PageEditMode implements java.io.Serializable {
    private String _value_;
    /**
     * Must stay declared above value1 to value4: static fields initialize in textual order and the
     * constructor writes into this map, so moving it below them would leave it null while they are
     * built.
     */
    private static java.util.HashMap _table_ = new java.util.HashMap();

    // Constructor
    protected PageEditMode(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _value1 = "editable by everyone";
    public static final String _value2 = "restricted to logged in users";
    public static final String _value3 = "restricted to members of the domain";
    public static final String _value4 = "only admins are allowed to edit";
    public static final PageEditMode value1 = new PageEditMode(_value1);
    public static final PageEditMode value2 = new PageEditMode(_value2);
    public static final PageEditMode value3 = new PageEditMode(_value3);
    public static final PageEditMode value4 = new PageEditMode(_value4);
    public String getValue() { return _value_;}
    public static PageEditMode fromValue(String value)
          throws IllegalArgumentException {
        PageEditMode enumeration = (PageEditMode)
            _table_.get(value);
        // Text that matches no registered value, including null, yields IllegalArgumentException
        // rather than a null result.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static PageEditMode fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
    /**
     * Replaces a deserialized copy with the registered instance that has the same text, which
     * keeps the identity test in equals correct after Java serialization.
     */
    public Object readResolve() throws java.io.ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
        }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
        }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PageEditMode.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:WikiService", "PageEditMode"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
