package com.lansadex.remote.rat.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private static final int MAX_BUF = 32768;

    /**
     * Deletes children before their directory, because File.delete removes only empty directories.
     * A path that does not exist is ignored.
     */
    public static void deleteRecursive( String path ) {
        File currFile = new File(path);

        if( !currFile.exists() )
            return;

        if( currFile.isFile() ) {
            currFile.delete();
        }
        else {
            File[] files = currFile.listFiles();
            for( int i=0; i<files.length; i++ ) {
                deleteRecursive(files[i].getAbsolutePath());
            }
            currFile.delete();
        }
    }

    /**
     * Lines come back without terminators. An empty file gives an empty array.
     */
    public static String[] readLinesFromFile (File file) throws IOException {
        List lineList  = new ArrayList();
        BufferedReader br = new BufferedReader(new FileReader(file));
        String line = null;
        while ((line = br.readLine()) != null) {
            lineList.add(line);
        }
        String[] lines = new String[lineList.size()];
        for (int i=0; i<lineList.size(); i++) {
            lines[i] = (String) lineList.get(i);
        }
        return lines;
    }

    /**
     * FileWriter replaces any existing contents and writes in the platform default charset.
     */
    public static void writeToFile (File file, String outputString) throws IOException {
        BufferedWriter bw = new BufferedWriter(new FileWriter(file));
        bw.write(outputString);
        bw.flush();
        bw.close();
    }

    /**
     * Copy a file from one location to another.
     * @param source
     * @param destination
     * @throws IOException
     */
    public static void CopyFile(File source, File destination) throws IOException {
        CopyFile( source, destination, null );
    }

    /**
     * Copy a file from one location to another, applying regex replacements on the files.
     * @param source
     * @param destination
     * @param replacements The replacements to make in the file. May be null.
     * @throws IOException
     */
    public static void CopyFile(File source, File destination, RegexReplace[] replacements) throws IOException {
        // When replacements are given, the output goes through RegexFilterStream. With null it is
        // written unchanged.
        Writer output = null;
        Reader input = null;
        try {
            input = new BufferedReader(new FileReader(source));
            if( replacements==null )
                output = new BufferedWriter(new FileWriter(destination));
            else
                output = new BufferedWriter(new RegexFilterStream(new FileWriter(destination), replacements));

            // The buffer is the file length capped at MAX_BUF. For example, a 1000-byte file gets
            // 1000 chars and a 100000-byte file gets 32768.
            final int bufSize = CalculateBufferSize(source);
            char[] buffer = new char[bufSize];
            // An empty source gives a zero-length buffer. read then returns 0, the loop never
            // runs, and the destination is left empty. End of stream returns -1.
            int read = input.read(buffer);
            while (read > 0) {
                output.write(buffer, 0, read);
                read = input.read(buffer);
            }
        }
        finally {
            // Output is closed first, so buffered characters are flushed before the method
            // returns.
            if (output != null)
                output.close();
            if (input != null)
                input.close();
        }
    }

    /**
     * The length is in bytes, but it is used as a char count. The cap also keeps the long from
     * overflowing the int cast.
     */
    private static int CalculateBufferSize(File toStream) {
        final long len = toStream.length();
        return len > MAX_BUF ? MAX_BUF : (int)len;
    }

}
