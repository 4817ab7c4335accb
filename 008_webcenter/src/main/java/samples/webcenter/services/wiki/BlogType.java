package samples.webcenter.services.wiki;

/**
 * Which blogs getListofBlogs lists: users' personal blogs, or the blog entries of other domains.
 * An Axis enumeration of {urn:WikiService}BlogType, in the form of PageEditMode.
 */
public class BlogType implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    protected BlogType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _personal = "personal";
    public static final String _domain = "domain";
    public static final BlogType personal = new BlogType(_personal);
    public static final BlogType domain = new BlogType(_domain);
    public String getValue() { return _value_;}
    public static BlogType fromValue(String value)
          throws IllegalArgumentException {
        BlogType enumeration = (BlogType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static BlogType fromString(String value)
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
        new org.apache.axis.description.TypeDesc(BlogType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:WikiService", "BlogType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
