package samples.webcenter.services.wiki;

/**
 * The kind of a page: a wiki page, or an entry of a blog.
 * An Axis enumeration of {urn:WikiService}PageType, in the form of PageEditMode.
 */
public class PageType implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    protected PageType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _wiki = "wiki";
    public static final String _blog = "blog";
    public static final PageType wiki = new PageType(_wiki);
    public static final PageType blog = new PageType(_blog);
    public String getValue() { return _value_;}
    public static PageType fromValue(String value)
          throws IllegalArgumentException {
        PageType enumeration = (PageType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static PageType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    public boolean equals(Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public String toString() { return _value_;}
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
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(PageType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:WikiService", "PageType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
