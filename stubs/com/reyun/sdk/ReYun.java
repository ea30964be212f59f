/*
 * Stand-in for the ReYun analytics SDK, a service that can't be had here. Each call logs its name
 * and values through android.util.Log under the tag "ReYun" and does nothing else.
 */
package com.reyun.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public class ReYun
{
	public enum Gender { O, F, M }

	public enum QuestStatus { f, a, c }

	private static void log(String name, Object... values)
	{
		Log.i("ReYun", name + " " + Arrays.toString(values));
	}

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId)
	{
		log("initWithKeyAndChannelId", context, appKey, channelId);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType, Gender gender, String age,
			String serverId, String roleName)
	{
		log("setRegisterWithAccountID", accountId, accountType, gender, age, serverId, roleName);
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId, String age, Gender gender,
			String roleName)
	{
		log("setLoginWithAccountID", accountId, level, serverId, age, gender, roleName);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType,
			float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount)
	{
		log("setPaymentStart", transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType,
			float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount, int level)
	{
		log("setPayment", transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount, level);
	}

	public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice)
	{
		log("setEconomy", itemName, itemAmount, itemTotalPrice);
	}

	public static void setQuest(String questId, QuestStatus questStatus, String questType)
	{
		log("setQuest", questId, questStatus, questType);
	}

	public static void setEvent(String eventName, Map<String, String> extra)
	{
		log("setEvent", eventName, extra);
	}
}
