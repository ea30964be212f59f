/*
 * Extracts a zip archive on a shared single background thread and reports progress to a listener
 * through a Handler. upZipFile queues unziping on the static one-thread pool and returns at once;
 * unziping posts START with the entry count, PUBLISH after each entry, then SUCCESS or ERROR, and
 * the Handler turns each message into the matching listener call. Entries are written under the
 * target folder through getRealFileName, after isEntryNameWithinFolder rejects any name containing
 * a .. segment. Because the pool is static, extractions from all instances run one at a time, in
 * order.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class UE3JavaZip {
    private OnUnZIPListener mListener; 
	/**
	 * Message codes. START and SUCCESS carry an Integer count, PUBLISH carries the total and the
	 * current count joined by a space, and ERROR carries the exception message.
	 */
	private static final int START=1,PUBLISH=2,ERROR=3,SUCCESS=4;
    /**
     * Shared by every instance and never recreated, so once closeZipThread shuts it down, no
     * further extraction can be queued.
     */
    private static ExecutorService mThreadPool = Executors.newFixedThreadPool(1);
    /**
     * Bound to the Looper of the thread that built this object, so listener calls run on that
     * thread.
     */
    private Handler handler = null;
    
    public  interface OnUnZIPListener {
        void onStart(int filecount);

        void OnPublish(int filecount,int filecurrent);

        void OnSuccess(int filesuccess);

        void OnError(String errorinfo);
    }

    public UE3JavaZip setOnUnZipListener(OnUnZIPListener p_oOnUnZIPListener) {
        this.mListener = p_oOnUnZIPListener;
        return this;
    }

	/**
     * 解压缩zip包
     * @param zipFilePath zip文件的全路径
     * @param folderPath 解压后存放的路径
     */
    public int upZipFile(String zipFilePath, String folderPath) {
    	// Runs later on the pool thread; 0 is returned before any work starts, and the outcome
    	// arrives only through the listener.
    	mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
            	unziping(zipFilePath,folderPath,handler);     
            }
        });
    	return 0;
    }

    public UE3JavaZip(){
    	InitHandler();
    }
    
    /**
     * Handler() binds to the calling thread's Looper, so this object must be constructed on a
     * thread that has one, usually the main thread.
     */
    private void InitHandler(){
    	if(handler == null){
    		handler = new Handler() {   
	    	    /** 
	    	     * Subclasses must implement this to receive messages. 
	    	     */ 
	    	    @Override
	    		public void handleMessage(Message msg) {   
	    	        switch (msg.what) {   
	    	        case START:
	    	            // mListener is called without a null check, so setOnUnZipListener must be
	    	            // called before the first message is handled.
	    	            mListener.onStart(Integer.parseInt((msg.obj).toString())); 
	    	            break; 
	    	        case PUBLISH:
	    	            // The PUBLISH text is the total, then the current count: with 10 entries
	    	            // and the third done it is "10 3", parsed back into OnPublish(10, 3).
	    	            String[] pubstr = msg.obj.toString().split(" ");	    	            
	    	            mListener.OnPublish(Integer.parseInt(pubstr[0]),Integer.parseInt(pubstr[1]));
	    	            break;
	    	        case ERROR:
	    	            mListener.OnError(msg.obj.toString());
	    	            break;
	    	        case SUCCESS:
	    	            mListener.OnSuccess(Integer.parseInt((msg.obj).toString()));
	    	            break;
	    	        default: 
	    	            break;   
	    	        }   
	    		} 	    	    
    		};
    	}
    }
    
    private void unziping(String zipFilePath, String folderPath,Handler handler) {  
        ZipFile zfile = null;
        try {          
            // An empty folderPath skips creating the target directory.
            if (!folderPath.isEmpty() && !new File(folderPath).exists()) {  
                new File(folderPath).mkdirs();  
            }  
            
            //open the zip file
            File localZip = new File(zipFilePath);
            zfile = new ZipFile(localZip);  
            // size counts directory entries too, so progress advances for folders as well as for
            // files.
            int filecount = zfile.size();  
            int filecurrent = 0;  
            Message msg =Message.obtain();
        	msg.what = START;
        	msg.obj = new Integer(filecount);
            handler.sendMessage(msg);  
            Enumeration<? extends ZipEntry> zList = zfile.entries();  
            ZipEntry ze = null;  
            byte[] buf = new byte[1024];  
            while (zList.hasMoreElements()) {  
                ze = zList.nextElement();  
                // Closes the archive before throwing; the ZipException is reported through the
                // ERROR branch below.
                if (!isEntryNameWithinFolder(ze.getName())) {
                    zfile.close();
                    throw new ZipException("Invalid zip entry name: " + ze.getName());
                }
                if (ze.isDirectory()) { 
                    // Built by plain string concatenation, so folderPath needs a trailing
                    // separator for directory entries to land inside it; mkdir creates only the
                    // last level.
                    String dirstr = folderPath + ze.getName();  
                    new File(dirstr).mkdir();  
                    filecurrent ++;
                    msg = Message.obtain();
                	msg.what = PUBLISH;
                	msg.obj = new StringBuilder().append(filecount).append(" ").append(filecurrent).toString();
                    handler.sendMessage(msg);   
                    continue;  
                }  
                // Both streams are closed even when an entry fails to read or write.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(  getRealFileName(folderPath, ze.getName())));  
                     InputStream is = new BufferedInputStream(zfile.getInputStream(ze))) {  
                    int readLen = 0;  
                    // Copies in 1024-byte chunks through the one shared buffer until read returns
                    // -1.
                    while ((readLen = is.read(buf, 0, 1024)) != -1) {   
                        os.write(buf, 0, readLen);  
                    }  
                }  
                filecurrent ++;
                msg =Message.obtain();
            	msg.what = PUBLISH;
            	msg.obj = new StringBuilder().append(filecount).append(" ").append(filecurrent).toString();
                handler.sendMessage(msg);  
            }  
            zfile.close();  
            
            //Auto delete zip file
            if((zipFilePath.indexOf("GameSource") != -1 || zipFilePath.indexOf("DLC_") != -1 || zipFilePath.indexOf("JalvoRo") != -1) 
            		&&
               zipFilePath.indexOf(".zip") != -1){
            	Logger.LogOut("zipFilePath.indexOf : OK");
                localZip.delete();
            }else{
            	Logger.LogOut("zipFilePath.indexOf : FAILED");
            }
            
            // SUCCESS is sent after the delete check, whether or not the file was deleted.
            msg =Message.obtain();
        	msg.what = SUCCESS;
        	msg.obj = new Integer(filecount);
            handler.sendMessage(msg);  
        } catch (ZipException e) {  
        	Message msg =Message.obtain();
        	msg.what = ERROR;
        	msg.obj = e.getMessage();
            handler.sendMessage(msg);  
        } catch (IOException e) {  
        	Message msg =Message.obtain();
        	msg.what = ERROR;
        	msg.obj = e.getMessage();
            handler.sendMessage(msg);
        } finally {
            // Closing again after a normal end does nothing; after an error it frees the archive.
            if (zfile != null) try { zfile.close(); } catch (IOException e) {}
        }  
    }     
    
    private static boolean isEntryNameWithinFolder(String entryName) {
        // Splits on both slash kinds, so a/../b and a\..\b are refused while a name like a..b
        // passes.
        for (String part : entryName.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Creates every parent folder of the entry under baseDir, then returns the file for the last
     * name part; for example, baseDir /data and entry a/b/c.txt create /data/a/b and return
     * /data/a/b/c.txt.
     */
    public static File getRealFileName(String baseDir, String absFileName) {  
        String[] dirs = absFileName.split("/");  
        File ret = new File(baseDir);  
        String substr = null;  
        if (dirs.length > 1) {  
            for (int i = 0; i < dirs.length - 1; i++) {   
				substr = dirs[i];  
                ret = new File(ret, substr);  
            }  
            if (!ret.exists())   
                ret.mkdirs();  
        }  
            substr = dirs[dirs.length - 1];  
            try{  
                  // Reads the name's characters back as ISO-8859-1 bytes and decodes those bytes
                  // as UTF-8; if the charset is unsupported, the name is kept unchanged.
                  substr = new String(substr.getBytes("8859_1"), "UTF-8");  
            } catch (UnsupportedEncodingException e) {  
            	
            }  
        ret = new File(ret, substr);  
        return ret;  
    }  
    
    /**
     * shutdownNow attempts to stop the running extraction and drops any queued ones; the static
     * pool is never replaced afterwards.
     */
    public static void closeZipThread(){
    	if(mThreadPool != null){
    		mThreadPool.shutdownNow();
    	}
    }
}
