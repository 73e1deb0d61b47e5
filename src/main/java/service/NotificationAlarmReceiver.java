/*
 * Turns an alarm broadcast into a posted notification. The intent's id picks both a fixed
 * notification number and how the builder is made: a ready-made builder from LambdaDispatcher,
 * ActionHandler2 or QuickSettingsToggleLambda, or a payloadNotice filled from the JSON in body.
 * The weekly report and account rescue ids are skipped, with an error logged, when their payload
 * lacks a title or a text. Every builder that gets this far gets the BLOCKA channel when channels
 * are enabled, then goes to VpnNotifications' manager under its number.
 */
package service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.blokada.sex.R;
import org.json.JSONObject;

import unnamed.ActionHandler2;
import unnamed.AndroidUtils;
import unnamed.LambdaDispatcher;
import unnamed.ListUtils;
import unnamed.NotificationBuilder;
import unnamed.QuickSettingsToggleLambda;
import unnamed.VpnNotifications;
import unnamed.WeeklyReport;

import ui.MainActivity;

/**
 * Posts the notification that LogUtils kind 27 scheduled for the intent's "id", with its optional
 * "body" payload, under the id's number (the same numbers LogUtils kind 18 cancels).
 */
public final class NotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null id matches no branch and ends in the final else, which logs "No notification for
        // null".
        String id = intent.getStringExtra("id");
        String body = intent.getStringExtra("body");
        NotificationBuilder builder;
        int number;
        if ("accountExpired".equals(id)) {
            number = 4;
            builder = (NotificationBuilder) new LambdaDispatcher(21).invoke(context);
        } else if ("accountExpiredFamily".equals(id)) {
            number = 5;
            builder = (NotificationBuilder) new LambdaDispatcher(20).invoke(context);
        } else if ("onboardingDnsAdvice".equals(id)) {
            number = 6;
            builder = (NotificationBuilder) new LambdaDispatcher(22).invoke(context);
        } else if ("supportNewMessage".equals(id)) {
            number = 8;
            // Only the weekly report and account rescue ids check body here; this id and
            // activityLoggingReminder pass it on unchecked, null included.
            builder = (NotificationBuilder) new ActionHandler2(body, 3).invoke(context);
        } else if ("quickSettings".equals(id)) {
            number = 9;
            builder = QuickSettingsToggleLambda.pausedNotice(context);
        } else if ("weeklyReport".equals(id)) {
            // The payload checks are those of scheduling.
            WeeklyReport report = ListUtils.parseWeeklyReport(body);
            if (report == null || isEmpty(report.title) || isEmpty(report.body)) {
                Log.e("NotificationService", "Skipping weekly report due to invalid payload");
                return;
            }
            number = 25;
            builder = payloadNotice(context, report.title, report.body);
        } else if ("activityLoggingReminder".equals(id)) {
            number = 26;
            builder = (NotificationBuilder) new ActionHandler2(body, 0).invoke(context);
        } else if ("accountRescue".equals(id)) {
            String title = null;
            String text = null;
            // A null or malformed body throws inside the try, and the catch only logs, so title
            // and text stay null and the check below skips the notice.
            try {
                JSONObject json = new JSONObject(body);
                // optString with a null fallback gives null for a missing key, so {"title":"x"}
                // with no "body" is skipped below.
                title = json.optString("title", null);
                text = json.optString("body", null);
            } catch (Exception e) {
                Log.e("NotificationService", "Failed to parse account rescue payload: " + e.getMessage());
            }
            // An empty string is refused like a missing one, so a title of "" also skips the
            // notice.
            if (isEmpty(title) || isEmpty(text)) {
                Log.e("NotificationService", "Skipping account rescue due to invalid payload");
                return;
            }
            number = 27;
            builder = payloadNotice(context, title, text);
        } else {
            // The code has no notification for this id.
            Log.w("NotificationService", "No notification for " + id);
            return;
        }
        // Applied after every branch, so all ids follow the same channel rule.
        if (VpnNotifications.channelsEnabled) {
            builder.channelId = "BLOCKA";
        }
        VpnNotifications.notificationManager().notify(number, builder.build());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // A notice with the payload's title and body, otherwise as the other notices.
    private static NotificationBuilder payloadNotice(Context context, String title, String text) {
        NotificationBuilder builder = new NotificationBuilder(context, null);
        builder.setTitle(title);
        builder.setText(text);
        builder.notification.icon = R.drawable.ic_notification;
        builder.priority = NotificationCompat.PRIORITY_MAX;
        builder.notification.vibrate = new long[0];
        // A tap opens MainActivity; pendingIntentFor uses request code 0 with FLAG_UPDATE_CURRENT,
        // so both payload notices share one PendingIntent.
        builder.contentIntent = AndroidUtils.pendingIntentFor(context, new Intent(context, MainActivity.class));
        return builder;
    }
}
