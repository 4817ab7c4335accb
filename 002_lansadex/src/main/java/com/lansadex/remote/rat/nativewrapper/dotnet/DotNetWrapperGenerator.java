/*
 * Javadoc doclet entry point that writes two C# source files for each class needing generation: an
 * interface file and a "Wrapper.cs" implementation file. start reads the custom options (level,
 * type converter, temp dir, instrumentation class), which optionLength declares as taking one
 * value each so the javadoc tool accepts them. One ITypeConverter and one output directory are set
 * up before the class loop and shared by every class. Each class is then run through
 * InterfaceGenerator and ImplementationGenerator into fresh DotNetCodeWriter buffers, whose text
 * is written to disk and dumped at debug level.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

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

/**
 * DotNet wrapper code generator.
 */
public class DotNetWrapperGenerator extends AbstractWrapperGenerator {

    /**
     * Shared logger whose level start sets from the -level option, so messages before that point
     * follow the log4j configuration alone.
     */
    static Logger logger = Logger.getLogger(DotNetWrapperGenerator.class);

    /**
     * Returns true once every file is written; an IOException from directory or file creation ends
     * the run, and files already written stay on disk.
     */
    public static boolean start(RootDoc root) throws IOException {
        // configure log4j to read it's properties file.
        String configPath = "log4j.properties";

        // A relative path, so the properties file is looked up in the process working directory.
        PropertyConfigurator.configure(configPath);

        // read log level
        String[][] rootDocOptions = root.options();
        // Matching is exact and case-sensitive, so an absent option or a value such as "DEBUG"
        // falls through to INFO.
        String level = readLevelOptions(rootDocOptions);
        if (null != level && level.equals("debug"))
            logger.setLevel(Level.DEBUG);
        else if (null != level && level.equals("warn"))
            logger.setLevel(Level.WARN);
        else if (null != level && level.equals("off"))
            logger.setLevel(Level.OFF);
        else if (null != level && level.equals("error"))
            logger.setLevel(Level.ERROR);
        else
            logger.setLevel(Level.INFO);

        // dump all of our options out at debug level.
        for (int i = 0; i < root.options().length; i++) {
            // Each option row holds the option name followed by its values, and every entry is
            // logged.
            String[] opt = root.options()[i];
            for (int j = 0; j < opt.length; j++) {
                logger.debug("option is " + opt[j]);
            }
        }

        // read in the option
        String typeConverterClassName = readTypeConverterOptions(rootDocOptions);
        logger.info("type converter class name is " + typeConverterClassName);

        // Read out the type converter
        ITypeConverter converter = new TypeConverter();
        // If the named class cannot be loaded, instantiated or cast, the error is logged and the
        // default TypeConverter built just above stays in use.
        if (null != typeConverterClassName){
            try {
                converter = (ITypeConverter) Class.forName(typeConverterClassName).newInstance();
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }
        }

        // inspect the type converter class and decide if this isn't a PRC or Portlet interface.
        boolean isNotPortletOrPRC = isNotPortletOrPRC(converter);

        // Resolved once for all classes; getDirectory creates it if it does not exist.
        File dir = getDirectory(rootDocOptions);

        ClassDoc[] classes = root.classes();
        for (int i = 0; i < classes.length; i++) {
            // if this needs to be wrapped and such.
            if (needsGeneration(classes[i])) {
                logger.info(classes[i].qualifiedName());
                String xpHostClass = classes[i].qualifiedName();
                // The file path comes from the converter's native type name, mapped by
                // typeNameToPathName; false here and true for the implementation select the two
                // path forms.
                File interfaceFile = new File(dir.getAbsolutePath() + File.separator +
                        typeNameToPathName(converter.getNativeConversionType(classes[i].qualifiedTypeName(), null), false) +
                        ".cs");
                // Parent directories are created first so createNewFile does not fail; if the file
                // already exists createNewFile just returns false, and the stream below overwrites
                // it.
                interfaceFile.getParentFile().mkdirs();
                interfaceFile.createNewFile();

                ICodeWriter interfaceWriter = new DotNetCodeWriter();

                InterfaceGenerator interfaceGen = new InterfaceGenerator(classes[i], converter, isNotPortletOrPRC);
                interfaceGen.generateCode(interfaceWriter, xpHostClass);
                FileOutputStream interfaceStream = new FileOutputStream(interfaceFile);
                // getBytes uses the platform default charset.
                interfaceStream.write(interfaceWriter.toString().getBytes());
                interfaceStream.close();

                // dump out code.
                logger.debug(interfaceWriter.toString());

                File implementationFile = new File(dir.getAbsolutePath() + File.separator +
                        typeNameToPathName(converter.getNativeConversionType(classes[i].qualifiedTypeName(), null), true) +
                        "Wrapper.cs");
                implementationFile.getParentFile().mkdirs();
                implementationFile.createNewFile();

                ICodeWriter implementationWriter = new DotNetCodeWriter();
                String instrumentationClassName;
                ImplementationGenerator implGen;
                // Read again for each class; null when the option is absent or set to
                // INSTRUMENTATION_DISABLED, and null is passed as the instrumentation class name.
                if((instrumentationClassName = readInstrumentationClassNameOptions(rootDocOptions)) != null)
                {
                	implGen = new ImplementationGenerator(classes[i], converter, isNotPortletOrPRC, instrumentationClassName);
                }
                else
                {
                	implGen = new ImplementationGenerator(classes[i],  converter, isNotPortletOrPRC, null);
                }
                
                implGen.generateCode(implementationWriter, xpHostClass);
                FileOutputStream implementationStream = new FileOutputStream(implementationFile);
                implementationStream.write(implementationWriter.toString().getBytes());
                implementationStream.close();

                // dump out code.
                logger.debug(implementationWriter.toString());
            }
        }

        return true;
    }

    /**
     * Returns the value of the last -typeconverter option, or null if there is none. opt[1] exists
     * because optionLength declares two entries for this option.
     */
    private static String readTypeConverterOptions(String[][] options) {
        String typeConverterClassName = null;
        for (int i = 0; i < options.length; i++) {
            String[] opt = options[i];
            if (opt[0].equals("-typeconverter"))
                typeConverterClassName = opt[1];
        }
        return typeConverterClassName;
    }

    private static String readLevelOptions(String[][] options) {
        String level = null;
        for (int i = 0; i < options.length; i++) {
            String[] opt = options[i];
            if (opt[0].equals("-level"))
                level = opt[1];
        }
        return level;
    }

    /**
     * The javadoc tool calls this to learn how many entries each option occupies: 2 means the
     * option name plus one value, and 0 marks an option this doclet does not know.
     */
    public static int optionLength(String option) {
        if (option.equals("-typeconverter"))
            return 2;
        if (option.equals("-level"))
            return 2;
        if (option.equals("-tempdir"))
			return 2;
        if (option.equals("-instrumentationClassName"))
        	return 2;
        return 0;
    }

    /**
     * Path inspection method.  We just want to tell users where the files are going rather than blindly putting them there.
     */
    public static File getDirectory(String[][] options) throws IOException {
		// With -tempdir /tmp the result is /tmp/dotnetgeneratortest; without the option, tempdir
		// is null and the path begins with "null/".
		String tempdir = readTempDirOptions(options);
    	String tempPath = tempdir + "/dotnetgeneratortest";
		logger.info("temp file is " + tempPath);
		File result = new File(tempPath);
        
		if (!result.exists()) {
		    result.mkdirs();
		}
		
		return result;
    }

	/**
	 * INSTRUMENTATION_DISABLED is treated the same as leaving the option out. A later disabled
	 * value does not clear a class name set by an earlier option.
	 */
	private static String readInstrumentationClassNameOptions(String[][] options) {
		String instrumentationClassName = null;
		for (int i = 0; i < options.length; i++) {
			String[] opt = options[i];
			if (opt[0].equals("-instrumentationClassName")) {
				if(!opt[1].equals("INSTRUMENTATION_DISABLED"))
					instrumentationClassName = opt[1];
			}
		}
		return instrumentationClassName;
	}

	/**
	 * Returns the last -tempdir value, or null when none is given.
	 */
	private static String readTempDirOptions(String[][] options) {
		String tempdir = null;
		for (int i = 0; i < options.length; i++) {
			String[] opt = options[i];
			if (opt[0].equals("-tempdir"))
				tempdir = opt[1];
		}
		return tempdir;
	}
}
