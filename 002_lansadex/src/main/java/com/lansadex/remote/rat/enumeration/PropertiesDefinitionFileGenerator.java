/*
 * Acts as a Javadoc doclet entry point: it walks every class the doclet supplies, keeps only those
 * whose simple name ends in "Property", and turns each into a JAXB property-class element whose
 * properties are that class's fields with their doc comment text. The JAXB tree is built through
 * the generated ObjectFactory by appending to the lists returned by the getters, then marshalled
 * as indented XML to a fixed file path. Class and field names are echoed to standard output as
 * they are processed.
 */
package com.lansadex.remote.rat.enumeration;

import com.lansadex.remote.rat.enumeration.jaxb.ObjectFactory;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyClasses;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyType;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.RootDoc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * This class is used to generate the XML file that defines the Properties.
 * It uses the Javadoc Doclet APIs to access the javadoc information from the
 * Property-Type classes.
 */
public class PropertiesDefinitionFileGenerator {
 	
	/**
	 * Returns true once the XML is written; an IOException or JAXBException goes to the doclet
	 * caller instead.
	 */
	public static boolean start(RootDoc root) throws IOException, JAXBException {
        ClassDoc[] classes = root.classes();
 
        // Create Jaxb objects to marshall to XML
        ObjectFactory objFactory = new ObjectFactory();
        PropertyClasses propClasses = objFactory.createPropertyClasses();
        List propClassesList = propClasses.getPropertyClass();

        for (int i = 0; i < classes.length; ++i) {
            ClassDoc clazz = classes[i];
            String className = clazz.typeName();

            // Classes without the suffix are skipped entirely, so none of their fields reach the
            // XML.
            if (!className.endsWith("Property"))
            	continue;
            
            // remove the trailing "Property" from the class name
            className = className.substring(0, className.lastIndexOf("Property"));
            // Prints the shortened name, for example "UserProperty" becomes "User", because the
            // suffix check above guarantees that the last "Property" is the suffix.
            System.out.println(className);
           
            String classDoc = clazz.commentText();
            PropertyClassType propClass = objFactory.createPropertyClassType();
            propClass.setName(className);
            propClass.setDoc(classDoc);
            List propList = propClass.getProperty();
 
            // Each field the doclet returns becomes one property, named after the field and
            // documented by its comment text; its type is not examined.
            FieldDoc[] fields = clazz.fields();
            for (int j = 0; j < fields.length; ++j) {
                FieldDoc field = fields[j];
                String propName = field.name();

                String propDoc = field.commentText();

                PropertyType prop = objFactory.createPropertyType(); 
                prop.setName(propName);
                System.out.println(" " + propName);
                prop.setDoc(propDoc);
                prop.setId("FIX-ME");
                propList.add(prop);
            }

            propClassesList.add(propClass);
        }

        // Marshall the Jaxb objects to an XML file
        JAXBContext jc = JAXBContext.newInstance("com.lansadex.remote.rat.enumeration.jaxb");
        Marshaller m = jc.createMarshaller();
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        FileOutputStream fileOut = new FileOutputStream("c:/temp/PropertiesDeninition.xml");
        // The stream is closed in finally, so it is released even when marshalling throws.
        try {
            m.marshal(propClasses, fileOut);
        } finally {
            fileOut.close();
        }
        
        return true;
    }
}
