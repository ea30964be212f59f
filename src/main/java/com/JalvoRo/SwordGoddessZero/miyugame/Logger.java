/*
 * Sends debug log lines under the tag UE3, gated by two static flags; SuppressLogs clears both and
 * nothing here sets them back, so later calls stay silent.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

class Logger {
	 private static final String TextTag = "UE3";
    private static boolean bAllowLogging = true;
    private static boolean bAllowExceptionLogging = true;
    public static void SuppressLogs()
    {
    	bAllowExceptionLogging = false;
    	bAllowLogging = false;
    }
    
	 public static void LogOut(String InLog)
	 {
		 if(bAllowLogging)
		 {
			 Log.d(TextTag, InLog);
		 }
	 }
	 
	 public static void ReportException(String InException, Exception InActualError) 
	 {
		 if(bAllowExceptionLogging)
		 {  
			 Log.d(TextTag, "EXCEPTION: " + InException  + " : " + InActualError.getMessage());
		     StringWriter sw = new StringWriter();
		     
		     // Writes the whole stack trace into the string buffer, which is then logged as one
		     // entry.
		     InActualError.printStackTrace(new PrintWriter(sw));
		     Log.d(TextTag, "StackTrace:");
		     Log.d(TextTag, sw.toString());
		 }        
	 }
}
