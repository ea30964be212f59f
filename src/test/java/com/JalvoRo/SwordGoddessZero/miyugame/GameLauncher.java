/*
 * Runs UE3JavaApp through create, start and resume under Robolectric and prints the context that
 * onCreate stored; with no assertion, it fails only when startup throws.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game under Robolectric: mvn -q test -Dtest=GameLauncher */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(UE3JavaApp.class).setup();
		System.out.println("UE3JavaApp came up; ApplicationContext = " + ApplicationInformation.ApplicationContext);
	}
}
