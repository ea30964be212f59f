/*
 * Checks that starting UE3JavaApp stores its application context in ApplicationInformation and
 * creates UE3JavaAppNotifications.AppNotification.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaAppTest
{
	@Test
	public void startSetsContextAndNotifications()
	{
		// Clearing both first means the asserts see values set by this start, not values left by
		// an earlier test.
		ApplicationInformation.ApplicationContext = null;
		UE3JavaAppNotifications.AppNotification = null;
		UE3JavaApp app = Robolectric.buildActivity(UE3JavaApp.class).setup().get();
		assertSame(app.getApplicationContext(), ApplicationInformation.ApplicationContext);
		assertNotNull(UE3JavaAppNotifications.AppNotification);
	}
}
