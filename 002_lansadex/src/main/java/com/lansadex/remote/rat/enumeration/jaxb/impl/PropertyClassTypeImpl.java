/*
 * Maps a property-class record to and from XML: a name attribute, one doc child element holding
 * text, then zero or more property child elements, each bound to a PropertyTypeImpl stored in the
 * _Property list. Writing goes through the serialize methods, which the runtime XMLSerializer
 * calls in turn for URIs, attributes and body, all reading the same fields. Reading goes through
 * the inner Unmarshaller, a numbered state machine driven by SAX-style enter/leave/text events
 * that fills _Name, _Doc and _Property on the enclosing object as events arrive. Validation builds
 * a grammar-backed declaration that is cached in a static field after first use.
 */
package com.lansadex.remote.rat.enumeration.jaxb.impl;

import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType;
import com.sun.xml.bind.JAXBObject;

public class PropertyClassTypeImpl implements PropertyClassType, com.sun.xml.bind.JAXBObject, com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.UnmarshallableObject, com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.XMLSerializable, com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Holds the property children in document order; both serialization loops index into it
     * directly, so every entry must be a JAXBObject or the casts there throw ClassCastException.
     */
    protected com.sun.xml.bind.util.ListImpl _Property = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    protected java.lang.String _Doc;
    protected java.lang.String _Name;
    public final static java.lang.Class version = (com.lansadex.remote.rat.enumeration.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the field itself rather than a copy, so callers add or remove property entries by
     * changing this list.
     */
    public java.util.List getProperty() {
        return _Property;
    }

    public java.lang.String getDoc() {
        return _Doc;
    }

    public void setDoc(java.lang.String value) {
        _Doc = value;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyClassTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the doc element first, then one property element per list entry; with an empty list
     * only doc is written. A null _Doc is still passed to context.text, and any exception from
     * that call goes to Util.handlePrintConversionException with this object and the serializer.
     */
    public void serializeElementBody(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_2 = 0;
        final int len_1 = this._Property.size();
        context.startElement("", "doc");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Doc);
        } catch (Exception e) {
            com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // For each entry the child is asked three times, for namespace URIs, then attributes, then
        // body, matching the order the serializer needs: namespace declarations close before
        // attributes, and attributes close before content.
        while (idx_2!= len_1) {
            context.startElement("", "property");
            // idx_3 and idx_4 are throwaway copies so that only the final get advances idx_2; with
            // two entries idx_2 goes 0, 1, 2 and the loop stops when it equals len_1.
            int idx_3 = idx_2;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject)((JAXBObject) _Property.get(idx_3 ++))));
            context.endNamespaceDecls();
            int idx_4 = idx_2;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject)((JAXBObject) _Property.get(idx_4 ++))));
            context.endAttributes();
            context.childAsElementBody(((com.sun.xml.bind.JAXBObject)((JAXBObject)(_Property.get(idx_2 ++)))));
            context.endElement();
        }
    }

    /**
     * Emits only the name attribute, and only when _Name is non-null, so an unset name produces no
     * attribute at all rather than an empty one.
     */
    public void serializeAttributes(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        final int len_1 = this._Property.size();
        if (this._Name!= null) {
            context.startAttribute("", "name");
            try {
                context.text(this._Name);
            } catch (Exception e) {
                com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Emits the same doc-then-property sequence as serializeElementBody.
     */
    public void serializeAttributeBody(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_2 = 0;
        final int len_1 = this._Property.size();
        context.startElement("", "doc");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Doc);
        } catch (Exception e) {
            com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        while (idx_2!= len_1) {
            context.startElement("", "property");
            int idx_3 = idx_2;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject)((JAXBObject) _Property.get(idx_3 ++))));
            context.endNamespaceDecls();
            int idx_4 = idx_2;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject)((JAXBObject) _Property.get(idx_4 ++))));
            context.endAttributes();
            context.childAsElementBody(((com.sun.xml.bind.JAXBObject)((JAXBObject)(_Property.get(idx_2 ++)))));
            context.endElement();
        }
    }

    /**
     * Declares no namespace URIs of its own; the element and attribute names written by the other
     * methods all use the empty namespace.
     */
    public void serializeURIs(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_1 = 0;
        final int len_1 = this._Property.size();
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType.class);
    }

    /**
     * The grammar is deserialized once into the static schemaFragment and reused; each call still
     * wraps it in a new REDocumentDeclaration, so callers get a fresh validator over the shared
     * grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType.class);
    }

    static java.lang.Class class$(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Reads events in a fixed order tracked by the inherited state field: 0 looks for the name
     * attribute, 1 and 2 read its text, 3 expects doc, 4 reads doc text, 5 closes doc, 6 expects
     * the first property, 7 is inside a property, 8 waits for its end tag, and 9 allows another
     * property or returns control to the parent handler.
     */
    public class Unmarshaller
        extends com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Runs the normal constructor first and then overrides the starting state, so parsing can
         * resume partway through the sequence instead of at state 0.
         */
        protected Unmarshaller(com.lansadex.remote.rat.enumeration.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Points at the enclosing instance, which is where every parsed value is stored.
         */
        public java.lang.Object owner() {
            return com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyClassTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or changes state and loops again with
         * continue OUT so the same event is retried in the new state; a break falls through to the
         * base class, which handles an event no state accepted.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int idx_1;
            int idx_2;
// compress redundant states
OUT:
            while (true) {
// try to match a child element
                switch (state) {
                    case  6 :
                        // The == tests compare references, so a match requires the event strings
                        // to be the same interned instances as these literals.
                        if (("property" == ___local&&"" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("doc" == ___local&&"" == ___uri)) {
                            // The doc element's attributes are pushed with true and a property
                            // element's with false; the matching popAttributes calls in
                            // leaveElement restore the attribute stack when those elements close.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    // A name attribute still on the stack belongs to the property element, so it
                    // is consumed and the same event is replayed to whatever handler the context
                    // now considers current.
                    case  7 :
                        idx_1 = context.getAttribute("", "name");
                        if (idx_1 >= 0) {
                            context.consumeAttribute(idx_1);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("" == ___local&&"" == ___uri)) {
                            // Creates a PropertyTypeImpl child handler, appends its object to
                            // _Property at once, and arranges for this handler to continue in
                            // state 8 when the child finishes.
                            _Property.add(((com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyTypeImpl) spawnChildFromEnterElement((com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // If the name attribute was delivered with the element rather than as separate
                    // attribute events, it is read here; either way the machine moves on to state
                    // 3 and retries the event as the doc element.
                    case  0 :
                        idx_2 = context.getAttribute("", "name");
                        if (idx_2 >= 0) {
                            int idx = idx_2;
                            java.lang.String value = context.eatAttribute(idx);
                            eatText0(value);
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    case  9 :
                        if (("property" == ___local&&"" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // Any element other than another property ends this object, so the event
                        // is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the name text unchanged; any exception goes to handleParseConversionException
         * instead of propagating.
         */
        private void eatText0(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PropertyClassTypeImpl.this._Name = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags must match the element just opened: property closes state 8 into 9 and doc
         * closes state 5 into 6, popping the attributes pushed on entry.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx_1;
            int idx_2;
// compress redundant states
OUT:
            while (true) {
// try to match a child element
                switch (state) {
                    case  8 :
                        if (("property" == ___local&&"" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("doc" == ___local&&"" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        idx_1 = context.getAttribute("", "name");
                        if (idx_1 >= 0) {
                            context.consumeAttribute(idx_1);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        idx_2 = context.getAttribute("", "name");
                        if (idx_2 >= 0) {
                            int idx = idx_2;
                            java.lang.String value = context.eatAttribute(idx);
                            eatText0(value);
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    // An end tag in state 9 belongs to the parent element, so this object is
                    // complete and control returns to the parent handler.
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events arrive when attributes are reported separately; this path sets state 1
         * for the name attribute, whose text then comes through handleText.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
// compress redundant states
OUT:
            while (true) {
// try to match an attribute
                switch (state) {
                    // A name attribute seen inside a property belongs to the child, so a
                    // PropertyTypeImpl is spawned from the attribute event and appended to
                    // _Property.
                    case  7 :
                        if (("name" == ___local&&"" == ___uri)) {
                            _Property.add(((com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyTypeImpl) spawnChildFromEnterAttribute((com.lansadex.remote.rat.enumeration.jaxb.impl.PropertyTypeImpl.class), 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        if (("name" == ___local&&"" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // With no name attribute in state 0, the name is simply left unset and the
                        // event is retried as state 3.
                        state = 3;
                        continue OUT;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closing the name attribute in state 2 completes the name step and moves to state 3,
         * where the doc element is expected.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx_1;
            int idx_2;
// compress redundant states
OUT:
            while (true) {
// try to match an attribute
                switch (state) {
                    case  7 :
                        idx_1 = context.getAttribute("", "name");
                        if (idx_1 >= 0) {
                            context.consumeAttribute(idx_1);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        idx_2 = context.getAttribute("", "name");
                        if (idx_2 >= 0) {
                            int idx = idx_2;
                            java.lang.String value = context.eatAttribute(idx);
                            eatText0(value);
                            state = 3;
                            continue OUT;
                        }
                        state = 3;
                        continue OUT;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
// end of attribute
                        if (("name" == ___local&&"" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is routed by state: state 1 is the name value and state 4 is the doc body; any
         * RuntimeException raised while routing is passed with the text to
         * handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int idx_1;
            int idx_2;
            try {
// compress redundant states
OUT:
                while (true) {
OUT2:
                    while (true) {
                        switch (state) {
                            case  9 :
                                revertToParentFromText(value);
                                return ;
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  7 :
                                // As in the other event methods, a pending name attribute inside a
                                // property is consumed and the text is forwarded to the current
                                // handler.
                                idx_1 = context.getAttribute("", "name");
                                if (idx_1 >= 0) {
                                    context.consumeAttribute(idx_1);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                break;
                            // Stores the attribute text as the name and moves to state 2, which
                            // waits for the attribute to close.
                            case  1 :
                                eatText0(value);
                                state = 2;
                                return ;
                            case  0 :
                                idx_2 = context.getAttribute("", "name");
                                if (idx_2 >= 0) {
                                    int idx = idx_2;
                                    java.lang.String v = context.eatAttribute(idx);
                                    eatText0(v);
                                    state = 3;
                                    continue OUT;
                                }
                                state = 3;
                                continue OUT;
                        }
                        break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the doc text unchanged, with any exception passed to
         * handleParseConversionException; this runs from state 4, which then moves to state 5 to
         * await the closing doc tag.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                PropertyClassTypeImpl.this._Doc = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
