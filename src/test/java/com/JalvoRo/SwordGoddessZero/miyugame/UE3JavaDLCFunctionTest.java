/*
 * Checks UE3JavaDLCFunction against files in a fresh content folder. For "Miyu",
 * checkCookieAndroid needs UE3CommandLine.txt plus eight packages and two shader info files under
 * MiyuGame/CookedAndroid. The version readers take their values from ini files in MiyuGame.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaDLCFunctionTest
{
	@Rule
	public ContentFolder content = new ContentFolder();

	@Test
	public void cookedContentNeedsEveryFile() throws IOException
	{
		assertFalse(UE3JavaDLCFunction.checkCookieAndroid("Miyu"));
		content.write("UE3CommandLine.txt", "");
		for (String name : new String[] {"Engine.xxx", "GameFramework.xxx", "GuidCache.xxx", "Core.xxx",
				"IpDrv.xxx", "GFxUI.xxx", "MiyuGame.xxx", "Startup.xxx"})
		{
			content.write("MiyuGame/CookedAndroid/" + name, "");
		}
		content.write("MiyuGame/CookedAndroid/PreprocessedShadersInfo.bin", "");
		content.write("MiyuGame/CookedAndroid/EngineShadersInfo.bin", "");
		assertTrue(UE3JavaDLCFunction.checkCookieAndroid("Miyu"));

		content.file("MiyuGame/CookedAndroid/GFxUI.xxx").delete();
		// One missing package is enough to give false.
		assertFalse(UE3JavaDLCFunction.checkCookieAndroid("Miyu"));
	}

	@Test
	public void versionsComeFromTheIniFiles() throws IOException
	{
		// Only the [UE3Game] section holds the code version, so its 7 is ignored and "version =
		// 12" is read as 12 after trimming.
		content.write("MiyuGame/CodeVersion.ini", "[UE3Adaptive]\nversion=7\n[UE3Game]\nversion = 12\n");
		content.write("MiyuGame/AdaptiveVersion.ini", "[UE3Adaptive]\nversion=3\n");
		assertEquals(12, UE3JavaDLCFunction.ReadCodeVersion("Miyu"));
		assertEquals(3, UE3JavaDLCFunction.ReadAdaptiveVersion("Miyu"));

		// With no ini files for "Other", the code version falls back to 1000 and the adaptive
		// version to 0.
		assertEquals(1000, UE3JavaDLCFunction.ReadCodeVersion("Other"));
		assertEquals(0, UE3JavaDLCFunction.ReadAdaptiveVersion("Other"));

		assertEquals(3.14, UE3JavaDLCFunction.toBitTow(3.14159), 0);
		// Cuts to two decimals toward zero: -1.239 gives -1.23, not -1.24.
		assertEquals(-1.23, UE3JavaDLCFunction.toBitTow(-1.239), 0);
	}
}
