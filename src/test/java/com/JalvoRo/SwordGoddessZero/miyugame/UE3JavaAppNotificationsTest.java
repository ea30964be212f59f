/*
 * Starts UE3JavaApp under Robolectric and checks local notifications end to end.
 * ScheduleNotification sets an alarm, and firing it makes the receiver post a notification whose
 * tap reopens UE3JavaApp with the passed values. A broadcast with another action posts nothing,
 * and CancelAllNotifications clears every alarm.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaAppNotificationsTest
{
	private UE3JavaApp app;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void start()
	{
		app = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
		// Robolectric shadows of the two system services expose the scheduled alarms and the
		// posted notifications.
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void scheduledNotificationOpensTheApp()
	{
		long before = System.currentTimeMillis();
		UE3JavaAppNotifications.ScheduleNotification(app, R.drawable.icon, "Stamina", "Full again", new String[] {"k", "v"}, 3600);
		long after = System.currentTimeMillis();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The delay is in seconds: 3600 expects a trigger 3600000 ms ahead, between the clock
		// readings taken before and after the call.
		assertTrue(alarm.triggerAtTime >= before + 3600000 && alarm.triggerAtTime <= after + 3600000);
		alarms.fireAlarm(alarm);
		// The fired broadcast is delivered through the main looper, so the looper is idled before
		// the notification is looked up.
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals("Stamina", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Full again", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
		// The last saved intent is the one a tap would start.
		Intent launch = opened[opened.length - 1];
		assertEquals(UE3JavaApp.class.getName(), launch.getComponent().getClassName());
		// The key-value array travels in the bundle extra "NotificationLaunch" under
		// "KeysAndParams"; index 1 holds "v".
		assertEquals("v", launch.getBundleExtra("NotificationLaunch").getStringArray("KeysAndParams")[1]);
	}

	@Test
	public void broadcastWithAnotherActionPostsNothing()
	{
		new UE3JavaAppNotifications.NotificationsReceiver().onReceive(app, new Intent("another.action"));
		assertEquals(0, notifications.size());
	}

	@Test
	public void cancelAllCancelsEveryScheduledAlarm() throws InterruptedException
	{
		UE3JavaAppNotifications.ScheduleNotification(app, R.drawable.icon, "One", "1", new String[0], 60);
		// Keeps the two calls in different milliseconds. Two alarms are then expected, not one
		// replacing the other.
		Thread.sleep(5);
		UE3JavaAppNotifications.ScheduleNotification(app, R.drawable.icon, "Two", "2", new String[0], 120);
		assertEquals(2, alarms.getScheduledAlarms().size());

		// Called on the instance that onCreate stored in AppNotification.
		UE3JavaAppNotifications.AppNotification.CancelAllNotifications();
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
