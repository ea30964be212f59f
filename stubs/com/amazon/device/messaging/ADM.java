/*
 * Stand-in for Amazon Device Messaging, a push service that can't be had here. Only the members
 * that the project calls. startRegister registers the device: the id is kept in the device's
 * preferences, so this and every later ADM object give it.
 */
package com.amazon.device.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ADM
{
	private static final String REGISTRATION_ID = "registration_id";

	private final SharedPreferences mDevice;

	public ADM(Context context)
	{
		mDevice = context.getSharedPreferences(ADM.class.getName(), Context.MODE_PRIVATE);
	}

	/** Null until the device has registered. */
	public String getRegistrationId()
	{
		return mDevice.getString(REGISTRATION_ID, null);
	}

	public void startRegister()
	{
		// Stores the id at once; Amazon's ADM registers asynchronously and hands the id to the
		// app's message handler in onRegistered.
		mDevice.edit().putString(REGISTRATION_ID, "amzn1.adm-registration." + UUID.randomUUID()).commit();
	}
}
