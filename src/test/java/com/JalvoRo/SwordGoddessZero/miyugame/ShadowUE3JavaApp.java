/*
 * Robolectric shadow that replaces UE3JavaApp's two native callbacks with static methods, which
 * append their arguments to public lists so tests can see what would have reached the engine. The
 * lists outlive a test, so tests call reset first.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native engine's side of UE3JavaApp's callbacks: it records each call.
 */
@Implements(UE3JavaApp.class)
public class ShadowUE3JavaApp extends ShadowActivity
{
	/** One entry per NativeCallback_RemoteNotificationsRegistrationDone: success, then the id. */
	public static final List<Object[]> RegistrationsDone = new ArrayList<>();

	/** One entry per NativeCallback_RemoteNotificationReceived: message, keys, values. */
	public static final List<Object[]> MessagesReceived = new ArrayList<>();

	@Implementation
	protected static void NativeCallback_RemoteNotificationsRegistrationDone(boolean bSuccess, String RegistrationID)
	{
		RegistrationsDone.add(new Object[] {bSuccess, RegistrationID});
	}

	@Implementation
	protected static void NativeCallback_RemoteNotificationReceived(String Message, String[] Keys, String[] Values)
	{
		// The key and value arrays are kept as passed, not copied.
		MessagesReceived.add(new Object[] {Message, Keys, Values});
	}

	/** Robolectric does not reset a shadow listed in robolectric.properties: tests call this. */
	public static void reset()
	{
		RegistrationsDone.clear();
		MessagesReceived.clear();
	}
}
