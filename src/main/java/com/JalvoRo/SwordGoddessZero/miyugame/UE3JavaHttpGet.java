/*
 * Fetches a URL's body with an HTTP GET on a background thread and reports either the text or an
 * error message to a listener on the thread that built the object. The caller sets the URL and the
 * listener, then calls start(), which runs httpget() on a new minimum-priority thread. httpget()
 * sends mHandler a SUCCESS message carrying the reply after a full read, or an ERROR message
 * through DidFail from each failure branch. The handler turns that message into onSuccess or
 * onError.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 利用一个线程去链接URL，读取里面的文本数据。线程完毕的时候给handler发送消息.
 */
public class UE3JavaHttpGet implements Serializable {

    /**
     * These values go into msg.what in httpget and DidFail, and handleMessage switches on them.
     */
    private static final int SUCCESS = 0;
    private static final int ERROR = 1;
    private String mUrl = "";
    private String mReplyBuffer = "";
    private OnHttpGetListener mListener = null;
    private Handler mHandler = null;
    /**
     * mHandler is created here, so it is bound to the Looper of the constructing thread and the
     * callbacks run there; on a thread with no Looper the constructor throws.
     */
    public UE3JavaHttpGet(){
        InitHandler();
    }

    private void InitHandler() {
        if (mHandler == null) {
            mHandler = new Handler()
            {
                // Calls mListener without a null check, so setOnHttpGetListener must come before a
                // reply is handled; codes other than SUCCESS and ERROR are ignored.
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case SUCCESS:
                            mListener.onSuccess(msg.obj.toString());
                            break;
                        case ERROR:
                            Logger.LogOut("ERROR = 1 vs 1");
                            mListener.onError(msg.obj.toString());
                            break;
                    }
                }
            };
        }
    }

    private void httpget() {
        URL url = null;
        try {
            url = new URL(mUrl);
        } catch (MalformedURLException e) {
            // Each failure branch sends one ERROR message and then returns, so a failed run never
            // reaches the SUCCESS message.
            DidFail(e.getMessage());

            return;
        }

        HttpURLConnection Conn = null;
        try {
            Conn = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            DidFail(e.getMessage());
            return;
        }
        try {
            Conn.setDoOutput(false);
            Conn.setDoInput(true);
            Conn.setConnectTimeout(15 * 1000);
            Conn.setRequestMethod("GET");
            Conn.setRequestProperty("Content-Type", "text/html; charset=UTF-8");

            // getResponseCode sends the request; any status other than 200 is reported as an error
            // and the body is not read.
            int ResponseCode = Conn.getResponseCode();
            if (ResponseCode != HttpURLConnection.HTTP_OK) {
                DidFail("Http Error Code:" + ResponseCode);
                return;
            }
            InputStream InStream = new BufferedInputStream(Conn.getInputStream());
            int ReadSize = 1024;
            byte[] Buffer = new byte[ReadSize];
            // The whole reply is decoded once at the end, so a character split across two reads
            // stays whole, and each start() gets only its own reply.
            ByteArrayOutputStream Reply = new ByteArrayOutputStream();

            int BytesRead;
            // read until end of stream; a short read does not mean the end
            while ((BytesRead = InStream.read(Buffer, 0, ReadSize)) != -1) {
                if (BytesRead > 0) {
                    Reply.write(Buffer, 0, BytesRead);
                }
            }
            InStream.close();
            mReplyBuffer = Reply.toString();
        } catch (IOException e) {
            DidFail(e.getMessage());
            return;
        } finally {
            // Runs on the error returns as well as after a full read.
            Conn.disconnect();
        }

        // Reached only after a full read.
        Message msg = Message.obtain();
        msg.what = SUCCESS;
        msg.obj = mReplyBuffer;

        mHandler.sendMessage(msg);
    }

    private void DidFail(String errorMsg) {
        Message msg = Message.obtain();
        msg.what = ERROR;
        msg.obj = errorMsg;
        mHandler.sendMessage(msg);
    }

    /**
     * httpget reads mUrl only when its thread runs, so set the URL before start().
     */
    public void setURL(String _URL) {
        mUrl = _URL;
    }

    /**
     * Each call starts a new thread, and runs on the same object share mReplyBuffer.
     */
    public void start() {
        Thread GetLoadThread = new Thread() {
            @Override
            public void run() {
                httpget();   //访问网络链接
            }
        };

        GetLoadThread.setPriority(Thread.MIN_PRIORITY);
        GetLoadThread.start();
    }

    /**
     * Returns this so the call can chain, as in new UE3JavaHttpGet().setOnHttpGetListener(l).
     */
    public UE3JavaHttpGet setOnHttpGetListener(OnHttpGetListener listener) {

        mListener = listener;
        return this;
    }

    public interface OnHttpGetListener{
        void onSuccess(String result);
        void onError(String error);
    }


}
