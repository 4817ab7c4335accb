/*
 * Keeps one process-wide diagnostic logger whose output is filtered by a numeric verbosity level.
 * At class load, the level is read from the environment. If the level is above silent and an
 * output file name is configured, a file writer is opened. Each public log call compares the
 * current level with the caller's minimum and then goes through writeline. That method writes to
 * the file writer when one is set and otherwise to the console. setOutputStreamWriter and
 * setVerbosityLevel can replace either of these at any time.
 */
package com.lansadex.openlog.impl.util;

import com.lansadex.openfoundation.io.XPDirectory;
import com.lansadex.openfoundation.io.XPFile;
import com.lansadex.openfoundation.io.XPFileOutputStream;
import com.lansadex.openfoundation.io.XPOutputStreamWriter;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPSystem;
import com.lansadex.openlog.impl.messages.OpenLogMessageImpl;

public class LogLogger {

  public final static int VERBOSITY_LEVEL_SILENT = 1;

  public final static int VERBOSITY_LEVEL_NORMAL = 2;

  public final static int VERBOSITY_LEVEL_INFO = 3;

  public final static int VERBOSITY_LEVEL_DEBUG = 4;

  public final static int VERBOSITY_LEVEL_FULL = 5;

	/**
	 * This initial value is overwritten by the resetVerbosityLevel call in the static block, which
	 * runs after the field initializers in textual order.
	 */
	private static int m_verbosityLevel = VERBOSITY_LEVEL_DEBUG;
  
  /**
   * While this is null, every line goes to the console with an "OpenLog: " prefix.
   */
  private static XPOutputStreamWriter m_writer = null;

  static {


    resetVerbosityLevel();
    String internalOutfileName = EnvironmentUtil.getInternalOutfileName();
    // The file is opened only when the level is above silent and a name is configured; otherwise
    // output stays on the console.
    if((m_verbosityLevel > VERBOSITY_LEVEL_SILENT) && (null != internalOutfileName)) {

      try {
        final boolean appendIfExists = true;
        Object out = null;

        XPFile file = new XPFile(internalOutfileName);
        // if file exists, rename and create
        if(file.Exists()) {
          // An existing file is not overwritten: the current milliseconds are appended to make a
          // new name.
          internalOutfileName = internalOutfileName + XPSystem.GetCurrentTimeMilliSec(); 
          file = new XPFile(internalOutfileName);
        }

        // This is true only if the timestamped name also exists already, in which case that file
        // is opened for appending.
        if(file.Exists()) { // if file exists, open with append = true
          XPFileOutputStream fos = new XPFileOutputStream(internalOutfileName, appendIfExists);
          out = new XPOutputStreamWriter(fos);
        }
        else {  // if the file doesn't exist, create it
          // The parent directory is created first so that CreateText has somewhere to write.
          XPDirectory parentDirectory = file.GetParent();
          if(!parentDirectory.Exists()) {
            parentDirectory.Create();
          }
          
          out = file.CreateText();
        }
        
        if(null != out) {
          m_writer = (XPOutputStreamWriter)out;
        }
        else {
          // m_writer is still null here, so this message and any later ones go to the console.
          writeline("Unable to open file: " + internalOutfileName);

        }
        
      }

      catch(Exception e) {
        // Open failures are reported and swallowed, so class loading still succeeds and logging
        // falls back to the console.
        writeline("Exception while opening file: " + internalOutfileName);
        XPException xpe = new XPException(e);
        xpe.PrintStackTrace();
      }


    }

    if(m_verbosityLevel > VERBOSITY_LEVEL_SILENT) {
      writeline("verbosity level = " + m_verbosityLevel);
    }

  }
  
  public static void setOutputStreamWriter(XPOutputStreamWriter writer) { 
    m_writer = writer;
  }

	public static void setVerbosityLevel(int level) {
		m_verbosityLevel = level;
	}

  public static void resetVerbosityLevel() {
    m_verbosityLevel = EnvironmentUtil.getVerbosityLevel();
    // A value of 0 from the environment means no setting was found. For example, an unset
    // environment gives level 2 (NORMAL), which enables neither info nor debug.
    if(0 == m_verbosityLevel) {  // if we couldn't get it from the environment
      m_verbosityLevel = VERBOSITY_LEVEL_NORMAL;
    }
  }
	
	public static boolean isDebugEnabled() {
	  return (m_verbosityLevel >= VERBOSITY_LEVEL_DEBUG);
	}
	
	public static boolean isFullyEnabled() {
	  return (m_verbosityLevel >= VERBOSITY_LEVEL_FULL);
	}
	
	public static boolean isInfoEnabled() {
	  return (m_verbosityLevel >= VERBOSITY_LEVEL_INFO);
	}
	
  public static boolean isSilent() {
    // Anything at or below 1 counts as silent, including 0 or negative values set through
    // setVerbosityLevel.
    return (m_verbosityLevel <= VERBOSITY_LEVEL_SILENT);
  }
	
  public static void printStackTrace(int minVerbosity, Throwable e) {
    if(m_verbosityLevel >= minVerbosity) {
      // The throwable is wrapped so that its stack trace can be obtained as text and written
      // through writeline.
      XPException xpe = new XPException(e);
      writeStackTrace(xpe);
    }
  }
  
  public static void logMessage(int minVerbosity, String message, Throwable e) {
    if(m_verbosityLevel >= minVerbosity) {
      writeline(message);
      // The stack trace uses the same threshold as the message, so both are printed or neither is.
      printStackTrace(minVerbosity, e);
    }
  }

	public static void logMessage(int minVerbosity, String message1) {
		if(m_verbosityLevel >= minVerbosity)
			writeline(message1);
	}

  public static void logMessage(int minVerbosity, String message1, String message2) {
    if(m_verbosityLevel >= minVerbosity)
      writeline(message1 + message2);
  }

  public static void logMessage(int minVerbosity, String message1, String message2, String message3) {
    if(m_verbosityLevel >= minVerbosity)
      writeline(message1 + message2 + message3);
  }
  
  public static void logMessage(int minVerbosity, String message1, String message2, String message3, String message4) {
    if(m_verbosityLevel >= minVerbosity)
      writeline(message1 + message2 + message3 + message4);
  }
	
  public static void logMessage(int minVerbosity, OpenLogMessageImpl msg) {
    if(m_verbosityLevel >= minVerbosity)
      writeline("Log Message: " + msg.GetMessage());
  }
	  
  private static void writeline(String line) {
    if(null != m_writer) {
      m_writer.WriteLine(line);
      // Flushing after every line makes each entry reach the file as soon as it is logged.
      m_writer.Flush();
    }
    else {
      XPSystem.Out.WriteLine("OpenLog: " + line);
    }
  }
  
  private static void writeStackTrace(XPException e) {
    String stackTrace = e.GetStackTrace();
    writeline(stackTrace);
  }

}
