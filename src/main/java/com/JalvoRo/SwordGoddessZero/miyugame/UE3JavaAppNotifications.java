package com.JalvoRo.SwordGoddessZero.miyugame;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/** Helper class for local app notifications */
public class UE3JavaAppNotifications
{
    /** Singleton instance */
    public static UE3JavaAppNotifications AppNotification;

    /** Application context */
    private static Context mApplicationContext;

    /** Main Activity */
    private static Context mActivityContext;

    /** Classname for the broadcast receiver that will handle scheduled/received notifications. */
    public static String BroadcastReceiverName  = NotificationsReceiver.class.getName();

    /**
     * ScheduleNotification stamps this action on every alarm, and onReceive ignores any broadcast
     * without it. If the value changes, alarms already scheduled under the old value will be
     * dropped when they fire.
     */
    public static String MessageSchedulerAction = "com.JalvoRo.SwordGoddessZero.miyugame";

    /** Preference that keeps the request codes of the scheduled alarms, so they outlive the process. */
    private static final String PROPERTY_SCHEDULED_IDS = "ScheduledNotificationIDs";

    /**
     * Although this is an instance method, it writes static fields. CancelAllNotifications reads
     * mApplicationContext, so Init must run first.
     */
    public void Init(Context InContext, Context InActivityContext)
    {
        UE3JavaAppNotifications.mApplicationContext = InContext;
        UE3JavaAppNotifications.mActivityContext = InActivityContext;
    }

    /**
     * Schedules local notification
     * @param Icon Notification icon
     * @param Title Notification title. Included in notification bar and notification list
     * @param Message Body of notification
     * @param KeysAndParams Array of key/param pairs containing data to be stored by notification and passed back to app
     * @param SecondsOffset Number of seconds in the future that notification should be sent
     */
    public static void ScheduleNotification(Context context, int Icon, String Title, String Message, String[] KeysAndParams, int SecondsOffset)
    {
         // The trigger time is now plus SecondsOffset. For example, 3600 fires an hour later. An
         // offset of zero or less gives a time that is now or in the past, and AlarmManager
         // delivers such alarms right away.
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(System.currentTimeMillis());
         calendar.add(Calendar.SECOND, SecondsOffset);

         AlarmManager aMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
         // The current millisecond, truncated to int and possibly negative, serves as the request
         // code. Each call therefore gets its own PendingIntent. Two calls in the same millisecond
         // share one, and the later alarm replaces the earlier one.
         int NotificationID = (int)System.currentTimeMillis();

         // Any failure in here, including a failed class lookup, is logged and not rethrown. In
         // that case the notification is simply not scheduled.
         try
         {
             /** Create Intent for Broadcast Receiver */
             Class<?> classType = Class.forName(BroadcastReceiverName);
             Intent intent = new Intent(context, classType);
             intent.setAction(MessageSchedulerAction);

             /** Prepare data to be stored and passed in intent */
             Bundle extras = new Bundle();
             // These bundle keys must match the ones onReceive reads back from "NotificationInfo".
             extras.putString("Title", Title);
             extras.putString("Message", Message);
             extras.putStringArray("KeysAndParams", KeysAndParams);

             intent.putExtra("NotificationInfo", extras);

             /** Schedule intent */
             PendingIntent mAlarmIntent = PendingIntent.getBroadcast(context, NotificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
             aMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mAlarmIntent);

             /** Remember the request code for CancelAllNotifications */
             SharedPreferences prefs = context.getSharedPreferences(UE3JavaApp.class.getSimpleName(), Context.MODE_PRIVATE);
             Set<String> ids = new HashSet<String>(prefs.getStringSet(PROPERTY_SCHEDULED_IDS, new HashSet<String>()));
             ids.add(Integer.toString(NotificationID));
             prefs.edit().putStringSet(PROPERTY_SCHEDULED_IDS, ids).commit();
         }
         catch (Exception e)
         {
             Logger.ReportException("Error occurred while scheduling notification. ", e);
         }
    }

    /**
     * Cancels every alarm that ScheduleNotification set, by the request codes it kept. Requires
     * Init to have run. Otherwise mApplicationContext is null.
     */
    public void CancelAllNotifications()
    {
        SharedPreferences prefs = mApplicationContext.getSharedPreferences(UE3JavaApp.class.getSimpleName(), Context.MODE_PRIVATE);
        AlarmManager aMgr = (AlarmManager)mApplicationContext.getSystemService(Context.ALARM_SERVICE);
        /** Build the intent identifying the alarms to cancel, as ScheduleNotification did */
        Intent intent = new Intent(MessageSchedulerAction).setClassName(mApplicationContext, BroadcastReceiverName);
        for (String id : prefs.getStringSet(PROPERTY_SCHEDULED_IDS, new HashSet<String>()))
        {
            /** Find matching PendingIntent */
            PendingIntent mAlarmIntent = PendingIntent.getBroadcast(mApplicationContext, Integer.parseInt(id), intent, 0);

            /** Cancel PendingIntent */
            aMgr.cancel(mAlarmIntent);
        }
        prefs.edit().remove(PROPERTY_SCHEDULED_IDS).commit();
    }

    /**
     * Method that receives and processes local notifications scheduled by the app.
     */
    public static void onReceive(Context context, Intent paramIntent)
    {
         String action = paramIntent.getAction();
         // Only broadcasts carrying MessageSchedulerAction produce a notification. All others are
         // ignored.
         if(action.equals(MessageSchedulerAction))
         {
            Bundle notificationInfo = paramIntent.getBundleExtra("NotificationInfo");
             NotificationManager notificationManager =
             (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

             NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(notificationInfo.getString("Title"))
                .setContentText(notificationInfo.getString("Message"));
                Intent resultIntent = new Intent(context, UE3JavaApp.class);
                // The whole stored bundle, including KeysAndParams, is handed to the activity
                // under "NotificationLaunch".
                resultIntent.putExtra("NotificationLaunch", notificationInfo);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

             // Adds the back stack for the Intent (but not the Intent itself)
             stackBuilder.addParentStack(UE3JavaApp.class);

             // Adds the Intent that starts the Activity to the top of the stack
             stackBuilder.addNextIntent(resultIntent);
            // The ID comes from the current millisecond, so separate notifications do not replace
            // each other in the notification list.
            int mNotificationId = (int)System.currentTimeMillis();
             // The notification ID is also the request code, so each notification keeps its own
             // PendingIntent and opens the app with its own bundle.
             PendingIntent resultPendingIntent =
             stackBuilder.getPendingIntent(mNotificationId,PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);

            mBuilder.setAutoCancel(true);
            notificationManager.notify(mNotificationId, mBuilder.build());
        }
     }

     /** Receiver for the scheduled notification broadcasts. */
     public static class NotificationsReceiver extends BroadcastReceiver
     {
         /**
          * BroadcastReceiverName is built from this class, so the alarms set by
          * ScheduleNotification are delivered here.
          */
         @Override
         public void onReceive(Context context, Intent paramIntent)
         {
             UE3JavaAppNotifications.onReceive(context, paramIntent);
         }
     }
}
