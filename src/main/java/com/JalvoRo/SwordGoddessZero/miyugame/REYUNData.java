/*
 * Forwards game analytics calls to the ReYun SDK: each static method writes a debug line through
 * Logger and then passes its arguments on. initWithAppId sets the SDK's debug mode from
 * BuildConfig.DEBUG and starts it with the application context kept in ApplicationInformation.
 * Integer codes for gender and quest status are turned into ReYun enum values before the call.
 */
package com.JalvoRo.SwordGoddessZero.miyugame;

import com.reyun.common.ReYunConst;
import com.reyun.sdk.ReYun;

import java.util.HashMap;
import java.util.Map;

class REYUNData {
	
	public static void initWithAppId(String applicationId, String channelId) 
	{
		Logger.LogOut("Java REYUN initWithAppId: " + applicationId + "/" + channelId);
		
		ReYunConst.DebugMode = BuildConfig.DEBUG;
		ReYun.initWithKeyAndChannelId(ApplicationInformation.ApplicationContext, applicationId, channelId);
	}
	
	
	public static void onRegister(String accountId, int gender_in, String age, String ServerID, 
			String accountType, String roleName) 
	{
		Logger.LogOut("Java REYUN onRegister");
		
		// Starts as O, so any code other than 1 or 2, such as 5 or -1, is reported as O.
		ReYun.Gender gender_t = ReYun.Gender.O;
		if (gender_in == 0)		//0 = O
		{
			gender_t = ReYun.Gender.O;
		}
		else if (gender_in == 1)		//1 = F
		{
			gender_t = ReYun.Gender.F;
		}
		else if (gender_in == 2)		//2 = M
		{
			gender_t = ReYun.Gender.M;
		}
		// The SDK call takes accountType second and gender third, an order different from this
		// method's parameters.
		ReYun.setRegisterWithAccountID(accountId, accountType, gender_t, age, ServerID, roleName);
	}
	
	public static void onLogin(String accountId, int gender_in, String age, String ServerID, int Level ,String roleName ) 
	{
		Logger.LogOut("Java REYUN onLogin");
		
		// Same mapping as onRegister: 1 gives F, 2 gives M, every other code stays O.
		ReYun.Gender gender_t = ReYun.Gender.O;
		if (gender_in == 0)		//0 = O
		{
			gender_t = ReYun.Gender.O;
		}
		else if (gender_in == 1)		//1 = F
		{
			gender_t = ReYun.Gender.F;
		}
		else if (gender_in == 2)		//2 = M
		{
			gender_t = ReYun.Gender.M;
		}
		// Level goes in second, ahead of ServerID, age and gender, unlike this method's parameter
		// order.
		ReYun.setLoginWithAccountID(accountId, Level, ServerID, age, gender_t, roleName);
	}
	
	public static void setPaymentStart(
			String transactionId,
			String paymentType,
			String currencyType,
			float currencyAmount,
			float virtualCoinAmount,
			String iapName,
			int iapAmount,
			int Level   ) 
	{
		Logger.LogOut("Java REYUN setPaymentStart");
		
		ReYun.setPaymentStart(transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount);
	}
	
	public static void setPayment(
			String transactionId,
			String paymentType,
			String currencyType,
			float currencyAmount,
			float virtualCoinAmount,
			String iapName,
			int iapAmount,
			int Level   ) 
	{
		Logger.LogOut("Java REYUN setPayment");
		
		ReYun.setPayment(transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount, Level);
	}
	
	public static void setEconomy(String ItemName, int itemAmount, float itemTotalPrice, int Level) 
	{
		Logger.LogOut("Java REYUN setEconomy");
		
		ReYun.setEconomy(ItemName, itemAmount, itemTotalPrice);
	}
	
	public static void setQuest(String questId, int questStatus_in, String questType, int Level) 
	{
		Logger.LogOut("Java REYUN setQuest");

		// Unknown codes fall back to f like code 0, so a status of 3 is sent as f.
		ReYun.QuestStatus questStatus_t = ReYun.QuestStatus.f;
		if (questStatus_in == 0)		//0 = f
		{
			questStatus_t = ReYun.QuestStatus.f;
		}
		else if (questStatus_in == 1)		//1 = a
		{
			questStatus_t = ReYun.QuestStatus.a;
		}
		else if (questStatus_in == 2)		//2 = c
		{
			questStatus_t = ReYun.QuestStatus.c;
		}

		ReYun.setQuest(questId, questStatus_t, questType);
	}
	
	public static void setEvent(String EventName, String Value, String Key) 
	{
		Logger.LogOut("Java REYUN setEvent");
		
		// Each event carries a map with exactly one entry, Key to Value.
		Map<String, String> extra = new HashMap<String, String>();
		extra.put(Key, Value);
		
		ReYun.setEvent(EventName, extra);
	}
}
