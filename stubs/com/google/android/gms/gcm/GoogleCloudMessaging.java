/*
 * Stand-in for Google Cloud Messaging, a push service that can't be had here. Only the members
 * that the project calls: register gives a fresh registration id for the sender.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging
{
	private GoogleCloudMessaging()
	{
	}

	public static GoogleCloudMessaging getInstance(Context context)
	{
		return new GoogleCloudMessaging();
	}

	public String register(String senderId) throws IOException
	{
		// Returns at once and never throws; GCM's register blocks on a server call and can throw
		// IOException.
		return senderId + ":" + UUID.randomUUID();
	}
}
