/*
 * Launcher activity: loading the class loads the UnrealEngine3 native library. onCreate stores the
 * application context in ApplicationInformation, then creates
 * UE3JavaAppNotifications.AppNotification and initialises it and UE3JavaRemoteNotifications with
 * that context and this activity.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The launcher activity and the native engine's face on the Java side. */
public class UE3JavaApp extends Activity
{
	/** Folder under /sdcard that holds the game's content. */
	public static String ContentPath = "SwordGoddessZero";

	/**
	 * Runs once when the class loads, before any instance exists, so the library holding the two
	 * native methods below is loaded before either can be called.
	 */
	static
	{
		System.loadLibrary("UnrealEngine3");
	}

	/** Implemented by the engine: tells it how push registration ended. */
	public static native void NativeCallback_RemoteNotificationsRegistrationDone(boolean bSuccess, String RegistrationID);

	/** Implemented by the engine: hands it a push message received while the app runs. */
	public static native void NativeCallback_RemoteNotificationReceived(String Message, String[] Keys, String[] Values);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Context applicationContext = getApplicationContext();
		// Stored before both Init calls, so code they run can already read
		// ApplicationInformation.ApplicationContext.
		ApplicationInformation.ApplicationContext = applicationContext;
		UE3JavaAppNotifications.AppNotification = new UE3JavaAppNotifications();
		UE3JavaAppNotifications.AppNotification.Init(applicationContext, this);
		UE3JavaRemoteNotifications.Init(applicationContext, this);
	}
}
