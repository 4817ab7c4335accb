package samples.webcenter.services.wiki;

/**
 * Where search looks for the text: in page names or in the pages' plain text.
 * An Axis enumeration of {urn:WikiService}SearchType, in the form of PageEditMode.
 */
public class SearchType implements java.io.Serializable {
    private String _value_;
    private static java.util.HashMap _table_ = new java.util.HashMap();
    protected SearchType(String value) {
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final String _name = "name";
    public static final String _text = "text";
    public static final SearchType name = new SearchType(_name);
    public static final SearchType text = new SearchType(_text);
    public String getValue() { return _value_;}
    public static SearchType fromValue(String value)
          throws IllegalArgumentException {
        SearchType enumeration = (SearchType)
            _table_.get(value);
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static SearchType fromString(String value)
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
        new org.apache.axis.description.TypeDesc(SearchType.class);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:WikiService", "SearchType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
