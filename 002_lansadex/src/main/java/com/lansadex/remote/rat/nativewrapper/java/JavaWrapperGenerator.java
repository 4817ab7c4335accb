/*
 * Javadoc doclet entry point that turns each class needing generation into two Java sources. It
 * configures log4j and reads the -level, -typeconverter, -tempdir and -instrumentationClassName
 * options. For each qualifying class it writes the interface with InterfaceGenerator and a
 * "...Wrapper.java" implementation with ImplementationGenerator. Both files go under
 * tempdir/javageneratortest, at paths derived from the converted type name. optionLength tells
 * javadoc that each of these options takes one value.
 */
package com.lansadex.remote.rat.nativewrapper.java;

import com.lansadex.remote.rat.nativewrapper.AbstractWrapperGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.RootDoc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class JavaWrapperGenerator extends AbstractWrapperGenerator 
{
  static Logger logger = Logger.getLogger(JavaWrapperGenerator.class);

  public static boolean start(RootDoc root) throws IOException
  {
    String configPath = "log4j.properties";
    // The relative path is resolved against the working directory of the javadoc run.
    PropertyConfigurator.configure(configPath);
    String[][] rootDocOptions = root.options();
    String level = readLevelOptions(rootDocOptions);
    
    // A missing or unrecognised level falls back to INFO.
    if (null != level && level.equals("debug"))
        logger.setLevel(Level.DEBUG);
    else if (null != level && level.equals("warn"))
        logger.setLevel(Level.WARN);
    else if (null != level && level.equals("off"))
        logger.setLevel(Level.OFF);
    else if (null != level && level.equals("error"))
       logger.setLevel(Level.ERROR);
    else 
       //by default level is info
      logger.setLevel(Level.INFO);
    String typeConverterClassName = readTypeConverterOptions(rootDocOptions);
    ITypeConverter converter = new TypeConverter();
    // A custom converter needs a public no-argument constructor; any failure is logged and the
    // default TypeConverter is kept.
    if (null != typeConverterClassName) {
        try {
            converter = (ITypeConverter)Class.forName(typeConverterClassName).newInstance();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
    }
   
    
    File dir = getDirectory(rootDocOptions);
    // create the interfaces
    ClassDoc[] classes = root.classes();
    for (int i = 0; i < classes.length; i++)
    {
	if (needsGeneration(classes[i]))
	{
	      String xpHostClass = classes[i].qualifiedName();
	      // Depends only on the converter, so it yields the same value for every class.
	      boolean isNotPortletOrPRC = isNotPortletOrPRC(converter);
	    
	    // The null context argument converts the type name on its own; the boolean picks the
	    // interface path form here and the wrapper form below.
	    File interfaceFile = new File(dir.getAbsolutePath() + File.separator + typeNameToPathName(converter.getNativeConversionType(classes[i].qualifiedTypeName(), null), false) + ".java");
	    interfaceFile.getParentFile().mkdirs();
	    interfaceFile.createNewFile();
	    ICodeWriter interfaceWriter = new JavaCodeWriter();
	    InterfaceGenerator interfaceGen = new InterfaceGenerator(classes[i], converter, isNotPortletOrPRC);
	    interfaceGen.generateCode(interfaceWriter, xpHostClass);
	    // The stream is opened only after generation, so an exception during generation leaves the
	    // empty file created above.
	    FileOutputStream interfaceStream = new FileOutputStream(interfaceFile);
	    try {
	        // getBytes() encodes the text with the platform default charset.
	        interfaceStream.write(interfaceWriter.toString().getBytes());
	    } finally {
	        interfaceStream.close();
	    }
        logger.debug("inteface writer is " + interfaceWriter.toString());

	    // create the wrapper implementation
	    File implementationFile = new File(dir.getAbsolutePath() + File.separator + typeNameToPathName(converter.getNativeConversionType(classes[i].qualifiedTypeName(), null), true) + "Wrapper.java");
	    implementationFile.getParentFile().mkdirs();
	    implementationFile.createNewFile();
	    ICodeWriter implementationWriter = new JavaCodeWriter();
	    // The instrumentation option is re-read for each class, so all classes get the same value.
	    String instrumentationClassName = readInstrumentationClassNameOptions(rootDocOptions);
	    ImplementationGenerator implGen;
	    if (instrumentationClassName != null) {
		    implGen = new ImplementationGenerator(classes[i], converter, isNotPortletOrPRC, instrumentationClassName);
		} else {
		    implGen = new ImplementationGenerator(classes[i], converter, isNotPortletOrPRC, null);
		}
	    implGen.generateCode(implementationWriter, xpHostClass);
	    FileOutputStream implementationStream = new FileOutputStream(implementationFile);
	    try {
	        implementationStream.write(implementationWriter.toString().getBytes());
	    } finally {
	        implementationStream.close();
	    }
	    logger.debug("implementation writer is " + implementationWriter.toString());
	}

    }
    return true;
}
  
  private static String readTypeConverterOptions(String[][] options) {
      String typeConverterClassName = null;
      // If an option is repeated, the last occurrence wins; the same holds for the other option
      // readers.
      for (int i = 0; i < options.length; i++) {
         String[] opt = options[i];
         if (opt[0].equals("-typeconverter")) {
             typeConverterClassName = opt[1];
         }
      }
	  return typeConverterClassName;      
  }

   private static String readLevelOptions(String[][] options)
  {
      String level = null;
      for (int i = 0; i < options.length; i++) {
         String[] opt = options[i];
         if (opt[0].equals("-level")) {
             level = opt[1];
         }
      }
      return level;
   	
  }
  
  private static String readInstrumentationClassNameOptions(String[][] options) {
      String instrumentationClassName = null;
      for (int i = 0; i < options.length; i++) {
         String[] opt = options[i];
         if (opt[0].equals("-instrumentationClassName")) {
            
             // The value INSTRUMENTATION_DISABLED is treated the same as leaving the option out.
             if (! opt[1].equals("INSTRUMENTATION_DISABLED"))
                    instrumentationClassName = opt[1];
         }
      }
      return instrumentationClassName;
  }
  
  private static String readTempDirOptions(String[][] options) {
         String tempdir = null;
         for (int i = 0; i < options.length; i++) {
            String[] opt = options[i];
            if (opt[0].equals("-tempdir")) {
                tempdir = opt[1];
            }
         }
         return tempdir;
  }
  /**
   * Returning 2 tells javadoc that the option takes one argument; 0 marks the option as unknown to
   * this doclet.
   */
  public static int optionLength(String option)
  {
    if (option.equals("-typeconverter"))
    {
      return 2;
    }
    if (option.equals("-level"))
    {
       return 2;
    }
    
    if (option.equals("-tempdir")) 
    {
        return 2;
    }
    if (option.equals("-instrumentationClassName")) {
        return 2;
    }
    return 0;
  }
  
  public static File getDirectory(String[][] options) throws IOException
  {
  	  String tempdir = readTempDirOptions(options);
      // Without -tempdir, string concatenation gives the relative path "null/javageneratortest".
      String tempPath = tempdir + "/javageneratortest";
      logger.info("temp file is " + tempPath);
      
      File result = new File(tempPath);
      if (!result.exists()) {
          result.mkdirs();
      }
      
      return result;
      
  } 

}
