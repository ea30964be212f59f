/*
 * Starts UE3JavaApp so that ApplicationInformation.ApplicationContext is set. It then makes each
 * REYUNData call and reads back what ReYun logged under the tag "ReYun", which shows the SDK
 * method reached and its values.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class REYUNDataTest
{
	@Test
	public void callsReachTheAnalyticsSdkWithMappedValues()
	{
		Robolectric.buildActivity(UE3JavaApp.class).setup();

		REYUNData.initWithAppId("app", "channel");
		REYUNData.onRegister("acc", 1, "20", "s1", "guest", "Miyu");
		REYUNData.onLogin("acc", 7, "20", "s1", 3, "Miyu");
		REYUNData.setPaymentStart("t1", "card", "CNY", 6f, 60f, "gems", 1, 3);
		REYUNData.setPayment("t1", "card", "CNY", 6f, 60f, "gems", 1, 3);
		REYUNData.setEconomy("sword", 2, 100f, 3);
		REYUNData.setQuest("q1", 2, "main", 3);
		REYUNData.setEvent("boss", "value", "key");

		List<String> calls = ShadowLog.getLogsForTag("ReYun").stream().map(log -> log.msg).collect(Collectors.toList());
		// The expected lines encode the mapping. Gender 1 becomes F and 7 becomes O, and quest
		// status 2 becomes c. setPaymentStart and setEconomy drop their last argument. setEvent's
		// second and third arguments become the value and the key of the map.
		assertEquals(List.of(
				"initWithKeyAndChannelId [" + ApplicationInformation.ApplicationContext + ", app, channel]",
				"setRegisterWithAccountID [acc, guest, F, 20, s1, Miyu]",
				"setLoginWithAccountID [acc, 3, s1, 20, O, Miyu]",
				"setPaymentStart [t1, card, CNY, 6.0, 60.0, gems, 1]",
				"setPayment [t1, card, CNY, 6.0, 60.0, gems, 1, 3]",
				"setEconomy [sword, 2, 100.0]",
				"setQuest [q1, c, main]",
				"setEvent [boss, {key=value}]"), calls);
	}
}
