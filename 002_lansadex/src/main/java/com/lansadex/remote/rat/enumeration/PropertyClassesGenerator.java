/*
 * Reads the property-definition XML named by the first argument and unmarshals it through JAXB.
 * For each property class it then emits a native Java, an XP Java and a .NET source file under the
 * java, xp and dotnet subfolders of the output directory named by the second argument. Each
 * emitter gets a fresh code writer, and the emitter's getSourcePath is appended to the matching
 * folder to form the file path. One EnumMapInitializerEmitter is fed every class and, after
 * finish, writes one Java and one .NET mapping file only if it collected any mappings. Both paths
 * live in static fields, so processCmdLineParams must run before any folder helper.
 */
package com.lansadex.remote.rat.enumeration;

import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassType;
import com.lansadex.remote.rat.enumeration.jaxb.PropertyClassesType;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.dotnet.DotNetCodeWriter;
import com.lansadex.remote.rat.nativewrapper.java.JavaCodeWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * This class generates all Java, C# and XP property classes based on a property
 * definition XML file.
 */
public class PropertyClassesGenerator {

    /**
     * Root output folder taken from the second argument; the three per-language folders are
     * derived from it.
     */
    private static String outputDirName;
    private static String propDefFilename;

    /**
     * Any read, unmarshal or write failure ends the run, and files already written stay on disk.
     */
    public static void main(String[] args) throws IOException, JAXBException {

    	// Process command line parameters
    	processCmdLineParams(args);
    	
    	// Unmarshal XML file
        JAXBContext jc = JAXBContext.newInstance("com.lansadex.remote.rat.enumeration.jaxb");
        Unmarshaller u = jc.createUnmarshaller();
        FileInputStream propDefInput = new FileInputStream(propDefFilename);
        PropertyClassesType propClasses;
        // The input stream is closed in finally even if unmarshalling fails; the cast requires the
        // root element to map to PropertyClassesType.
        try {
            propClasses = (PropertyClassesType) u.unmarshal(propDefInput);
        } finally {
            propDefInput.close();
        }

        // Runs only after parsing succeeds, so an unreadable input file leaves no folders behind.
        createOutputDirs();

        EnumMapInitializerEmitter mapperEmitter = new EnumMapInitializerEmitter();

        // For each PropertyClass in the XML file generate Java, C# and XP property classes
        List propClassesList = propClasses.getPropertyClass();
        for (int i = 0; i < propClassesList.size(); ++i) {
            PropertyClassType propClass = (PropertyClassType) propClassesList.get(i);
            System.out.println(" " + propClass.getName());

            // Generate native Java Property Classes
            ICodeWriter javaWriter = new JavaCodeWriter();
            NativeJavaPropertyClassEmitter javaEmitter = new NativeJavaPropertyClassEmitter(propClass);
            javaEmitter.generateCode(javaWriter, null);
            // Write the generated Java code to disk
            writePropertyFile(getJavaOutputDirName()+File.separator+javaEmitter.getSourcePath(), javaWriter.toString());

            // Generate XP Java Property Classes
            ICodeWriter xpWriter = new JavaCodeWriter();
            XPJavaPropertyClassEmitter xpEmitter = new XPJavaPropertyClassEmitter(propClass);
            xpEmitter.generateCode(xpWriter, null);
            // Write the generated XP code to disk
            writePropertyFile(getXPOutputDirName()+File.separator+xpEmitter.getSourcePath(), xpWriter.toString());

             // Generate native DotNet Property Classes
            ICodeWriter dotNetWriter = new DotNetCodeWriter();
            NativeDotNetPropertyClassEmitter dotNetEmitter = new NativeDotNetPropertyClassEmitter(propClass);
            dotNetEmitter.generateCode(dotNetWriter, null);
            // Write the generated DotNet code to disk
            writePropertyFile(getDotNetOutputDirName()+File.separator+dotNetEmitter.getSourcePath(),
                              dotNetWriter.toString());

            // Mappings accumulate across all classes, and nothing is written for them until the
            // loop ends.
            mapperEmitter.generateMappingsFor(propClass);
        }

        // finish is called before hasMappings and the code getters are used.
        mapperEmitter.finish();
        if(mapperEmitter.hasMappings()) {
            writePropertyFile(getJavaOutputDirName() + File.separator + mapperEmitter.getJavaSourcePath(),
                              mapperEmitter.getJavaCode());

            writePropertyFile(getDotNetOutputDirName() + File.separator + mapperEmitter.getDotNetSourcePath(),
                              mapperEmitter.getDotNetCode());
        }
    }

    private static void writeEnumMappers() {
        JavaCodeWriter jWriter = new JavaCodeWriter();
        DotNetCodeWriter dWriter = new DotNetCodeWriter();
    }

    /**
     * Process command line parameters.
     * @param args An array of command line parameters
     */
    private static void processCmdLineParams(String[] args) {
        // Any argument count other than two prints the usage and exits with status 1, so both
        // fields are set whenever this method returns.
        if(args.length != 2) {
            System.err.println("Usage: java PropertyClassesGenerator <property definition xml file> <property classes output dir>");
            System.exit(1);
        }

        propDefFilename = args[0];
        outputDirName = args[1];
        System.out.println("Generating property classes in " + outputDirName + " based on " + propDefFilename + ".");
    }

    /**
     * Create output directories for the three different types of property classes.
     */
    private static void createOutputDirs() {
        // The root comes first because mkdir creates only one level, and the three child folders
        // can only be made once it exists; folders that already exist are skipped.
        String[] outputDirNames = {outputDirName,
                                   getXPOutputDirName(),
                                   getJavaOutputDirName(),
                                   getDotNetOutputDirName() };
        for(int i = 0; i < outputDirNames.length; i++) {
            File outputDir = new File(outputDirNames[i]);

            if(!outputDir.exists()) {
                System.out.println(outputDirNames[i]);
                outputDir.mkdir();
            }
        }
    }

    /**
     * For example, output dir "out" gives "out/dotnet"; java.io.File also accepts the forward
     * slash on Windows.
     */
    private static String getDotNetOutputDirName() {
        return outputDirName + "/dotnet";
    }

    private static String getXPOutputDirName() {
       return outputDirName + "/xp";
    }

    private static String getJavaOutputDirName() {
        return outputDirName + "/java";
    }

    /**
     * Write out a generated property to appropriate directory.
     */
    private static void writePropertyFile(String fileName, String code) throws IOException {
        File sourceFile = new File(fileName);
        // getParent gives the folder part of the full path, which includes any subfolders from
        // getSourcePath, and mkdirs creates every missing level before the file is opened.
        File sourceDir = new File(sourceFile.getParent());
        sourceDir.mkdirs();
        FileOutputStream output = new FileOutputStream(sourceFile);
        // getBytes encodes the generated code with the platform default charset.
        output.write(code.getBytes());
        output.close();
    }

}
