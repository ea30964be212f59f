/*
 * Picks a push-messaging backend by device maker, registers the device with it, and hands incoming
 * messages either to the native game layer or to the system tray. RegisterForPushNotifications
 * chooses ADMHelper on Amazon devices (when the ADM class loads) or GCMHelper elsewhere, stores it
 * in the shared static helper, then calls init and preRegistration on it. Each helper's register
 * passes the token to UE3JavaApp's native callback, and Register and GetPushNotificationsToken
 * forward to whichever helper is current. Init must run first, because the helpers read the static
 * activity context it sets.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.amazon.device.messaging.ADM;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UE3JavaRemoteNotifications
{
	//main functionality
	private static Context mApplicationContext; 
	/**
	 * Used by both helpers for GCM calls, preference access and ADM construction; it stays null
	 * until Init runs.
	 */
	private static Context mActivityContext;
	private static AsyncTask<Void,Void,Void> mRegisterTask;
	private static String DeviceToken;
	public static UE3JavaRemoteNotifications Instance = new UE3JavaRemoteNotifications();	
	private static String ServerURL = "";
	/**
	 * Set only on the non-Amazon path, and read by GCMHelper when it calls GCM register.
	 */
	private static String SenderID = "";

	protected class GCMHelper implements RemoteMessagingInterface{
		public static final String PROPERTY_REG_ID = "GCM_registration_id";
		private static final String PROPERTY_APP_VERSION = "appVersion";
		private static final String PROPERTY_ON_SERVER_EXPIRATION_TIME ="GCM_onServerExpirationTimeMs";
		/**
		 * Seven days: 1000 * 3600 * 24 * 7 = 604,800,000 ms, computed in int arithmetic and still
		 * below the int maximum of about 2.1 billion.
		 */
		public static final long REGISTRATION_EXPIRY_TIME_MS = 1000 * 3600 * 24 * 7;
		
		public void init(){
			
		}	
		
		/**
		 * Starts a new GCM registration only when getRegistrationId gives its empty result, and
		 * runs it on a background thread so the blocking network call stays off the caller's
		 * thread.
		 */
		public void preRegistration(){
			if(this.getRegistrationId(mActivityContext)==""){

				new AsyncTask<Void, Void, String>() {
					@Override
					protected String doInBackground(Void... nothing) {
						String msg = "";
						try {
				            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(mActivityContext);
				            // Blocking call; the returned id is saved and reported through
				            // register, while any failure is only logged, so no failure callback
				            // reaches native code.
				            String regid = gcm.register(SenderID);
				            register(mActivityContext,regid);
				        } catch (Exception e) {
				        	Logger.ReportException("Error :", e);
				        }
						return msg;
					}
					@Override
					protected void onPostExecute(String msg) {
						Logger.LogOut(msg);
					};
				}.execute(null, null, null);
			}
		}
		
		/**
		 * Saves the id with the current app version and an expiry seven days ahead, then reports
		 * success to native code; it always returns true. commit writes synchronously, so the
		 * values are stored before the callback fires.
		 */
		public boolean register(Context context,String registrationID) {
			final SharedPreferences prefs = getGCMPreferences(context);
			int appVersion = getAppVersion(context);
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(PROPERTY_REG_ID, registrationID);
			editor.putInt(PROPERTY_APP_VERSION, appVersion);
			
			long expirationTime = System.currentTimeMillis() + REGISTRATION_EXPIRY_TIME_MS;
			editor.putLong(PROPERTY_ON_SERVER_EXPIRATION_TIME,expirationTime);
			
			editor.commit();
			Logger.LogOut("Saved in prefs");
			UE3JavaApp.NativeCallback_RemoteNotificationsRegistrationDone(true,registrationID);
			return true;
		}

		/**
		 * Returns the cached id, or empty when none is stored, the app version differs from the
		 * one saved with it, or the seven-day expiry has passed; an empty result makes
		 * preRegistration register again.
		 */
		private String getRegistrationId(Context context) {

			final SharedPreferences prefs = getGCMPreferences(context);
	    	String registrationId = prefs.getString(PROPERTY_REG_ID, "");
	    	if (registrationId.length() == 0) {
	    		Logger.LogOut("Registration not found.");
	    		return "";
	    	}
	    	// Integer.MIN_VALUE as the default will not match a normal versionCode, so an id saved
	    	// without a version counts as a version change.
	    	int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
	        int currentVersion = getAppVersion(context);
	        if (registeredVersion != currentVersion || isRegistrationExpired()) {
	        	Logger.LogOut("App version changed or registration expired.");
	            return "";
	        }
	        return registrationId;
		}

		private SharedPreferences getGCMPreferences(Context context) {
		    // Keyed by the UE3JavaApp class name, so every helper call reads and writes one
		    // private preferences file.
		    return context.getSharedPreferences(UE3JavaApp.class.getSimpleName(),Context.MODE_PRIVATE);
		}
		
		private int getAppVersion(Context context) {
		    try {
		        PackageInfo packageInfo = context.getPackageManager()
		                .getPackageInfo(context.getPackageName(), 0);
		        return packageInfo.versionCode;
		    } catch (Exception e) {
		        Logger.ReportException("Could not get package name: ", e);
		    }
		    // Fallback version when the package lookup throws.
		    return 0;
		}
		
		private boolean isRegistrationExpired() {
			final SharedPreferences prefs = getGCMPreferences(mActivityContext);
	    	// A missing expiry reads as -1, which is always earlier than now, so an id without an
	    	// expiry counts as expired.
	    	long expirationTime = prefs.getLong(PROPERTY_ON_SERVER_EXPIRATION_TIME,-1);
	        return System.currentTimeMillis() > expirationTime;
		}

		@Override
		public String getPushNotificationsToken() {
			return getRegistrationId(mActivityContext);
		}
	}
	protected class ADMHelper  implements RemoteMessagingInterface {
		
		/**
		 * Stays null if construction in init throws; preRegistration then does nothing.
		 */
		private ADM mAdm = null;
		
		public ADMHelper()
		{
			
		}
		
		public void init()
		{
			if(mAdm == null){
				Logger.LogOut("ADMHelper::init()");
				try {
					mAdm = new ADM(mActivityContext);
				} catch (Exception ex) {
					Logger.ReportException("ADMHelper::init() - ", ex);
				}
			}
			Logger.LogOut("ADMHelper::init() done");
		}
		
		/**
		 * With no ADM id yet, starts ADM's asynchronous registration, whose result is not handled
		 * in this method; with an existing id, reports it straight away through register.
		 */
		public void preRegistration(){
			
			if(mAdm != null)
			{
				if(mAdm.getRegistrationId() == null){
					Logger.LogOut("ADMHelper::preRegistration()");
					mAdm.startRegister();
					Logger.LogOut("ADMHelper::preRegistration() done");	
				}else{
					register(mActivityContext,mAdm.getRegistrationId());
				}
			}
		}
		
		/**
		 * Stores nothing itself; it only forwards the id to native code, and if that call throws
		 * it sends a failure callback with an empty token and returns false.
		 */
		public boolean register(Context context,String registrationID)
		{
			Logger.LogOut("ADMHelper::register()");
			boolean actionResult = true;
			try {
				UE3JavaApp.NativeCallback_RemoteNotificationsRegistrationDone(true,registrationID);
				Logger.LogOut("ADMHelper::register() done");
			} catch (Exception e) {
				Logger.ReportException("ADMHelper::register - ", e);
				UE3JavaApp.NativeCallback_RemoteNotificationsRegistrationDone(false,"");
				Logger.LogOut("ADMHelper::register() failed");
				actionResult = false;
			}

			return actionResult;
		}
		
		@Override
		public String getPushNotificationsToken() {
			// Reads the id from ADM on every call rather than caching it.
			return mAdm.getRegistrationId();
		}
	}
	protected interface RemoteMessagingInterface{
		
		public void init();
		public void preRegistration();
		public boolean register(Context context,String registrationID);
		public String getPushNotificationsToken();
	}
	
	/**
	 * Replaced on each RegisterForPushNotifications call; null until the first one creates a
	 * helper.
	 */
	private static RemoteMessagingInterface mRegistrationHelper = null; 
	
	/**
	 * Must run before RegisterForPushNotifications, since both helpers read mActivityContext.
	 */
	public static void Init(Context InContext, Context InActivityContext)
	{
		UE3JavaRemoteNotifications.mApplicationContext = InContext;
		UE3JavaRemoteNotifications.mActivityContext = InActivityContext;	
	}
	
	public void RegisterForPushNotifications(String Sender,String URL)
	{
		ServerURL = URL;
		
		// The maker name is lowercased before comparing, so any casing of Amazon selects ADM.
		if(Build.MANUFACTURER.toLowerCase().equals("amazon")){
			Logger.LogOut("PushNotificationHelper::AmazonADM");
			boolean ADMAvailable = false;
			try {
				// Probes for the ADM library at run time; if it is absent, no helper is created on
				// this path.
				Class.forName("com.amazon.device.messaging.ADM");
				ADMAvailable = true;
			} catch (ClassNotFoundException e) { }
			
			if(ADMAvailable){
				try{
					mRegistrationHelper = new ADMHelper();
				}catch(Exception ex){
					Logger.LogOut("Error: Could not initialize ADM service");
					Logger.ReportException("Exception: ", ex);
				}
			}
		}else{
			SenderID = Sender;
			Logger.LogOut("PushNotificationHelper::GoogleGCM");
			try{
				mRegistrationHelper = new GCMHelper();
			}catch(Exception ex){
				Logger.LogOut("Error: Could not initialize GCM service");
				Logger.ReportException("Exception: ", ex);
			}
		}
		
		// Exceptions from either step are logged with a generic message and not rethrown, so the
		// caller gets no error signal.
		try{
			mRegistrationHelper.init();
			mRegistrationHelper.preRegistration();
		}catch(Exception ex){
			Logger.LogOut("Error occurred while initializing push notifications");
		}

	}
	
	/**
	 * True only on non-Amazon devices where the GCM class loads; IsADMAvailable tests the opposite
	 * maker condition, so at most one of the two is true.
	 */
	public static boolean IsGCMAvailable()
	{
		boolean GCMAvailable = false;
		if(!Build.MANUFACTURER.toLowerCase().equals("amazon")){
			try {
				Class.forName("com.google.android.gms.gcm.GoogleCloudMessaging");
				GCMAvailable = true;
			} catch (ClassNotFoundException e) { }
		}
		
		return GCMAvailable;
	}
	
	public static boolean IsADMAvailable()
	{
		boolean ADMAvailable = false;
		if(Build.MANUFACTURER.toLowerCase().equals("amazon")){
			try {
				Class.forName("com.amazon.device.messaging.ADM");
				ADMAvailable = true;
			} catch (ClassNotFoundException e) { }
		}
		
		return ADMAvailable;
	}
	
	/**
	 * Entry point for a token that arrives from outside the helpers; it goes to whichever helper
	 * is current.
	 */
	public static boolean Register(Context context,String registrationID)
	{
		return mRegistrationHelper.register(context, registrationID);
	}
	
	/**
	 * Sends a blocking HTTP GET and ignores the response; errors are only reported, and Android
	 * refuses network calls like this on the main thread.
	 */
	private static void SendRegistrationMessage(String UrlWithParams)
	{
		try{
			Logger.LogOut("Sending PN registration message: "+UrlWithParams);
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(UrlWithParams);
			client.execute(request);
		}catch(Exception ex){
			Logger.ReportException("Exception occurred registering for push notifications: ", ex);
		}
	}
	
	public static void OnMessageReceived(Context context,Bundle Message,boolean appRunning)
    {
		// In the foreground the message goes straight to native code; otherwise it becomes a tray
		// notification that relaunches the app.
		if(appRunning){
			// Empty rather than null when the payload has no Message key.
			String MessageText = "";
			if(Message.getString("Message") != null){
				MessageText = Message.getString("Message");
			}
			
			// Keys and Values are parallel arrays: Values[i] holds the string for Keys[i], or null
			// where that value is not a String.
			String[] Keys = new String[Message.keySet().toArray().length]; 
			Message.keySet().toArray(Keys);
			String[] Values = new String[Keys.length]; 
			
			for(int i=0; i< Keys.length; i++){
				Values[i] = Message.getString(Keys[i]);
			}
			
			
			UE3JavaApp.NativeCallback_RemoteNotificationReceived(MessageText, Keys, Values);
		}else{
			try{
		        
				// A copy of the received bundle, so the extra attached to the launch intent holds
				// its own mappings.
				Bundle notificationInfo = new Bundle(Message);
				NotificationManager mNotificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
				NotificationCompat.Builder mBuilder =
				        new NotificationCompat.Builder(context)
				        .setSmallIcon(R.drawable.icon)
				        .setContentTitle(notificationInfo.getString("Title"))
				        .setContentText(notificationInfo.getString("Message"));
				
				
				Intent actionIntent = new Intent(context,UE3JavaApp.class);
	        
				actionIntent.putExtra("PushNotificationLaunch", notificationInfo);
	        
			   
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				// Adds the activity's declared parent stack, so Back from the opened app follows
				// that stack.
				stackBuilder.addParentStack(UE3JavaApp.class);
				stackBuilder.addNextIntent(actionIntent);
				// Casting the millisecond clock to int keeps its low 32 bits, so the value can be
				// negative; it is also the notification id, so each message gets its own tray
				// entry.
				int id = (int) System.currentTimeMillis();

				// The id is also the request code, so each notification keeps its own
				// PendingIntent and opens the app with its own message.
				PendingIntent resultPendingIntent =
				        stackBuilder.getPendingIntent(
				            id,PendingIntent.FLAG_UPDATE_CURRENT);

				mBuilder.setContentIntent(resultPendingIntent);
				// The notification is removed once it is tapped.
				mBuilder.setAutoCancel(true);
				mNotificationManager.notify(id, mBuilder.build());

			}catch(Exception ex){
				Logger.ReportException("Error processing RemoteMessage. ", ex);

			}
		}
		
    }
	
	public static String GetPushNotificationsToken()
	{
		// Empty when no backend has been chosen yet.
		if(mRegistrationHelper != null){
			return mRegistrationHelper.getPushNotificationsToken();
		}
		return "";
	}
}
