/*
 * Writes three XML files under MiyuGame in a fresh content folder: screen rates per resolution,
 * effect settings by name, and a GPU table that names a rate level and an effect for each GPU. The
 * tests then check what UE3JavaAdaptive picks for a GPU name and a resolution.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UE3JavaAdaptiveTest
{
	@Rule
	public ContentFolder content = new ContentFolder();

	@Before
	public void writeConfig() throws IOException
	{
		content.write("MiyuGame/AdaptiveDPI.xml", "<root><dpi name=\"1280x720\">"
				+ "<rate>1280x720</rate><rate>960x540</rate><rate>640x360</rate></dpi></root>");
		content.write("MiyuGame/AdaptiveEffect.xml", "<root>"
				+ "<Effect name=\"High\"><MobileEnableMSAA>true</MobileEnableMSAA><MobileFXAAQuality>2</MobileFXAAQuality>"
				+ "<MobileMaxShadowRange>1500.5</MobileMaxShadowRange></Effect>"
				+ "<Effect name=\"Low\"><MobileFXAAQuality>0</MobileFXAAQuality></Effect></root>");
		content.write("MiyuGame/AdaptiveConfig.xml", "<root>"
				+ "<GPU name=\"Adreno 330\"><dpi>b</dpi><effect>High</effect></GPU>"
				+ "<GPU name=\"Mali 400\"><dpi>a</dpi><effect>Low</effect></GPU>"
				+ "<GPU name=\"Mali T760\"><dpi>f</dpi><effect>Low</effect></GPU></root>");
	}

	/**
	 * A fresh object for each lookup, configured as "Miyu", whose files the setup puts under
	 * MiyuGame.
	 */
	private UE3JavaAdaptive configured()
	{
		UE3JavaAdaptive adaptive = new UE3JavaAdaptive();
		adaptive.SetCurrentConfig("Miyu");
		return adaptive;
	}

	@Test
	public void findAppropriateTakesTheMatchingGpuEntry()
	{
		UE3JavaAdaptive adaptive = configured();
		// "Adreno (TM) 330" is expected to match the entry "Adreno 330". Its level b is the second
		// rate of 1280x720, so 960x540, and its effect High gives MSAA, FXAA quality 2 and shadow
		// range 1500.5 exactly.
		assertTrue(adaptive.FindAppropriate("Adreno (TM) 330", "1280x720"));
		assertEquals(960, adaptive.AdaptionDPIW());
		assertEquals(540, adaptive.AdaptionDPIH());
		assertTrue(adaptive.AdaptionEnableMSAA());
		assertEquals(2, adaptive.AdaptionFXAAQuality());
		assertEquals(1500.5f, adaptive.getMobileMaxShadowRange(), 0f);

		// No GPU entry matches this name, so false is expected.
		assertFalse(configured().FindAppropriate("PowerVR SGX 544", "1280x720"));
	}

	@Test
	public void levelLettersCountRatesFromA()
	{
		UE3JavaAdaptive adaptive = configured();
		// Level a is the first rate, so the resolution stays 1280x720.
		assertTrue(adaptive.FindAppropriate("Mali 400", "1280x720"));
		assertEquals(1280, adaptive.AdaptionDPIW());
		assertEquals(720, adaptive.AdaptionDPIH());

		// Level f is past the three rates given.
		assertFalse(configured().FindAppropriate("Mali (TM) T760", "1280x720"));
	}
}
