/*
 * Drives UE3JavaRemoteNotifications under Robolectric with the push services from the stubs
 * folder. It covers registration through Google or, on an Amazon device, through ADM, and push
 * messages received while the game runs and while it doesn't. Engine calls are read from
 * ShadowUE3JavaApp's lists.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaRemoteNotificationsTest
{
	private UE3JavaApp app;

	@Before
	public void start()
	{
		// The shadow's lists are static and would otherwise carry calls over from earlier tests.
		ShadowUE3JavaApp.reset();
		// AsyncTask work runs at once on the calling thread, so only work posted to the main
		// thread waits for the looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		app = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
	}

	private void register()
	{
		// Uses sender id "1234" and a registration URL. Idling the main looper lets results posted
		// there arrive before the asserts.
		UE3JavaRemoteNotifications.Instance.RegisterForPushNotifications("1234", "http://localhost/register");
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void googleRegistrationStoresTheIdAndTellsTheEngine()
	{
		assertTrue(UE3JavaRemoteNotifications.IsGCMAvailable());
		register();

		String id = app.getSharedPreferences("UE3JavaApp", Context.MODE_PRIVATE).getString("GCM_registration_id", null);
		// The GoogleCloudMessaging class here returns the sender id, a colon and a random UUID, so
		// the stored id starts with the sender.
		assertTrue(id.startsWith("1234"));
		// Success and the same id reach the engine, and GetPushNotificationsToken returns that id.
		assertArrayEquals(new Object[] {true, id}, ShadowUE3JavaApp.RegistrationsDone.get(0));
		assertEquals(id, UE3JavaRemoteNotifications.GetPushNotificationsToken());

		// A stored, unexpired id is not registered again.
		register();
		assertEquals(1, ShadowUE3JavaApp.RegistrationsDone.size());
	}

	@Test
	public void amazonRegistrationHandsTheIdOverOnTheNextCall()
	{
		// Setting the manufacturer alone switches which service is reported available.
		ShadowBuild.setManufacturer("Amazon");
		assertTrue(UE3JavaRemoteNotifications.IsADMAvailable());
		assertFalse(UE3JavaRemoteNotifications.IsGCMAvailable());

		register();
		// The first call starts ADM registration but reports nothing to the engine, though the id
		// can already be read.
		assertTrue(ShadowUE3JavaApp.RegistrationsDone.isEmpty());
		String id = UE3JavaRemoteNotifications.GetPushNotificationsToken();
		assertNotNull(id);

		register();
		// The second call finds the stored id and reports it to the engine as success.
		assertArrayEquals(new Object[] {true, id}, ShadowUE3JavaApp.RegistrationsDone.get(0));
	}

	private Bundle message()
	{
		Bundle message = new Bundle();
		message.putString("Title", "Event");
		message.putString("Message", "Double drops");
		return message;
	}

	@Test
	public void messageWhileRunningGoesToTheEngine()
	{
		UE3JavaRemoteNotifications.OnMessageReceived(app, message(), true);

		// The message text comes first, then every bundle key with its value at the same index.
		// Key order is not assumed, so each pair is checked.
		Object[] received = ShadowUE3JavaApp.MessagesReceived.get(0);
		assertEquals("Double drops", received[0]);
		String[] keys = (String[]) received[1];
		String[] values = (String[]) received[2];
		assertEquals(2, keys.length);
		for (int i = 0; i < keys.length; i++)
		{
			assertEquals(message().getString(keys[i]), values[i]);
		}
	}

	@Test
	public void messageWhileNotRunningPostsANotification()
	{
		UE3JavaRemoteNotifications.OnMessageReceived(app, message(), false);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Event", notification.extras.getString(Notification.EXTRA_TITLE));
		Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
		Intent launch = opened[opened.length - 1];
		assertEquals(UE3JavaApp.class.getName(), launch.getComponent().getClassName());
		// A tap reopens UE3JavaApp with the whole message in the extra "PushNotificationLaunch",
		// and nothing goes to the engine.
		assertEquals("Double drops", launch.getBundleExtra("PushNotificationLaunch").getString("Message"));
		assertTrue(ShadowUE3JavaApp.MessagesReceived.isEmpty());
	}
}
