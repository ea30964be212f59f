/*
 * Test helper that polls a condition, alternating short sleeps with runs of Robolectric's main
 * looper, and fails the test when the condition is still false after ten seconds.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a worker thread's result has arrived, for at most ten seconds. */
public class Looping
{
	public static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
		{
			// The sleep gives the worker time; idle then runs whatever was posted to the main
			// looper, so callbacks posted there can make done true.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no result within ten seconds", done.getAsBoolean());
	}
}
