package com.JalvoRo.SwordGoddessZero.miyugame;

import android.content.Context;

/** Application-wide values that the Java side hands to the SDKs. */
public class ApplicationInformation
{
	/** The application context. UE3JavaApp sets it in onCreate. */
	public static Context ApplicationContext;
}
