package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;

import service.NotificationAlarmReceiver;

/**
 * One class serves several interfaces, and `kind` picks which behaviour each method runs. Any kind
 * that a switch does not list falls to that switch's default branch.
 */
public final class LogUtils implements DoubleTransform, Transformer, Consumer, BasicMessageChannel.MessageHandler<Object> {

    public final int kind;

    public LogUtils(int i) {
        this.kind = i;
    }

    /**
     * The extra argument is ignored; only kind is kept.
     */
    public LogUtils(int i, Object obj) {
        this.kind = i;
    }

    /**
     * These helpers always throw and never return normally.
     */
    public static void throwUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwFormatted(Object obj, String str) {
        throw new WrappedException(str + obj.toString());
    }

    public static void fail(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalArgumentWithChar(String str, int i, int ch) {
        throw new IllegalArgumentException(str + i + (char) ch);
    }

    public static void throwIllegalArgumentWithLong(String str, long j) {
        throw new IllegalArgumentException(str + j);
    }

    @Override
    public void cancel() {
    }

    @Override
    public double transform(double d) {
        // Kinds 10 and 11 are inverse piecewise curves. Kind 11 is linear below 0.04045 and a 2.4
        // power above it. Kind 10 undoes that and switches at 0.0031308, which is 0.04045 times
        // the linear factor. For example, 11 maps 0.5 to about 0.214 and 10 maps 0.214 back to
        // about 0.5. copySign mirrors negative inputs.
        double doubleValue;
        switch (kind) {
            case 10:
                doubleValue = Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? (Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : Math.abs(d) / 0.07739938080495357d, d);
                return doubleValue;
            case 11:
                doubleValue = Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow(0.9478672985781991d * Math.abs(d) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
                return doubleValue;
            case 12:
                return GammaTables.encode(GammaTables.curveParams, d);
            case 13:
                return GammaTables.decode(GammaTables.curveParams, d);
            case 14:
                return GammaTables.encodeAlt(GammaTables.altCurveParams, d);
            // Kind 15 and every unlisted kind use decodeAlt.
            default:
                return GammaTables.decodeAlt(GammaTables.altCurveParams, d);
        }
    }

    @Override
    public Object apply(Object obj) {
        // If the held value is null, getClass throws.
        return ((ValueHolder) obj).getValue().getClass().getSimpleName();
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply<Object> reply) {
        int caseKind = kind;
        Unit unit = Unit.INSTANCE;
        switch (caseKind) {
            case 17: {
                ResultCallback2 callback = new ResultCallback2(reply, 0);
                // started is set before launching. The callback reports success immediately
                // instead of waiting for the launched block to finish.
                PauseController.started = true;
                Coroutines.launch(PauseController.scope, null, new CoroutineBlock(2, null, 1), 3);
                ResultUtils resultUtils = new ResultUtils(unit);
                callback.invoke(resultUtils);
                return;
            }
            case 18: {
                Object obj3 = ((List) obj).get(0);
                String str2 = (String) obj3;
                VpnNotifications notifications = (VpnNotifications) HostApiState.notifications.getValue();
                VpnNotifications.requireInstance();
                Context context = AppContext.appContext();
                Intent intent = new Intent(context, NotificationAlarmReceiver.class);
                intent.putExtra("id", str2);
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                PendingIntent broadcast = PendingIntent.getBroadcast(context, str2.hashCode(), intent, 201326592);
                AlarmManager alarmManager = (AlarmManager) VpnNotifications.alarmManager.getValue();
                // The request code is id.hashCode(), and extras play no part in PendingIntent
                // matching. So this finds the alarm kind 27 scheduled for the same id, even though
                // that one carries a body.
                alarmManager.cancel(broadcast);
                broadcast.cancel();
                Number notificationId;
                // An unlisted id only cancels the alarm; no shown notification is dismissed.
                if (str2.equals("accountExpired")) {
                    notificationId = 4;
                } else if (str2.equals("accountExpiredFamily")) {
                    notificationId = 5;
                } else if (str2.equals("plusLeaseExpired")) {
                    notificationId = 22;
                } else if (str2.equals("pauseTimeout")) {
                    notificationId = 23;
                } else if (str2.equals("onboardingDnsAdvice")) {
                    notificationId = 6;
                } else if (str2.equals("onboardingDnsAdviceFamily")) {
                    notificationId = 7;
                } else if (str2.equals("supportNewMessage")) {
                    notificationId = 8;
                } else if (str2.equals("quickSettings")) {
                    notificationId = 9;
                } else if (str2.equals("weeklyReport")) {
                    notificationId = 25;
                } else if (str2.equals("activityLoggingReminder")) {
                    notificationId = 26;
                } else if (str2.equals("accountRescue")) {
                    notificationId = 27;
                } else {
                    notificationId = null;
                }
                if (notificationId != null) {
                    VpnNotifications.notificationManager().cancel(notificationId.intValue());
                }
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            case 19: {
                Object obj4 = ((List) obj).get(0);
                Boolean bool = (Boolean) obj4;
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            // Kinds 20 to 23 run their block on WorkerDispatcher and return at once. The callback
            // sends the reply later.
            case 20: {
                Object obj5 = ((List) obj).get(0);
                String str3 = (String) obj5;
                ResultCallback2 callback = new ResultCallback2(reply, 4);
                ContextScope contextScope = HostApiState.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                Coroutines.launch(contextScope, Dispatchers.getIO(), new StringTaskBlock(str3, callback, null, 15), 2);
                return;
            }
            case 21: {
                Object obj6 = ((List) obj).get(0);
                String str4 = (String) obj6;
                ResultCallback2 callback = new ResultCallback2(reply, 1);
                Coroutines.launch(HostApiState.scope, null, new StringCallbackBlock(str4, callback, null, 7), 3);
                return;
            }
            case 22: {
                List list = (List) obj;
                Object obj7 = list.get(0);
                String str5 = (String) obj7;
                String obj8 = (String) list.get(1);
                Object obj9 = list.get(2);
                ResultCallback2 callback = new ResultCallback2(reply, 2);
                ContextScope contextScope2 = HostApiState.scope;
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                // Elements 1 and 2 reach the block swapped, in the order list[0], list[2],
                // list[1].
                Coroutines.launch(contextScope2, Dispatchers.getIO(), new ThreeStringBlock(str5, (String) obj9, obj8, callback, null, 2), 2);
                return;
            }
            case 23: {
                List list2 = (List) obj;
                Object obj10 = list2.get(0);
                String str6 = (String) obj10;
                String obj11 = (String) list2.get(1);
                Object obj12 = list2.get(2);
                Object obj13 = list2.get(3);
                Map map = (Map) obj13;
                ResultCallback2 callback = new ResultCallback2(reply, 3);
                ContextScope contextScope3 = HostApiState.scope;
                CoroutineDispatcher dispatcher3 = Dispatchers.getDefault();
                // Same swap here: the map (element 3) goes first, then elements 0, 2 and 1.
                Coroutines.launch(contextScope3, Dispatchers.getIO(), new MapStringBlock(map, str6, (String) obj12, obj11, callback, null, 1), 2);
                return;
            }
            case 24: {
                String valueOf = String.valueOf(Build.VERSION.SDK_INT);
                Lazy lazy2 = HostApiState.deviceInfo;
                DeviceInfo deviceInfo = (DeviceInfo) lazy2.getValue();
                // SUPPORTED_ABIS[0] is the device's most preferred ABI.
                String str7 = Build.SUPPORTED_ABIS[0];
                String str8 = Build.MANUFACTURER;
                String str9 = Build.DEVICE;
                lazy2.getValue();
                // The first fields are literals; only the Build values vary by device.
                FullSettings fullSettings = new FullSettings("26.11.1219", "android", valueOf, "six", "release", str7, str8, str9, DeviceInfo.getDeviceModelName());
                Throwable error = ResultUtils.exceptionOrNull(fullSettings);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(fullSettings));
                    return;
                }
            }
            case 25: {
                HostApiState.resetAction.invoke();
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            case 26: {
                Object obj14 = ((List) obj).get(0);
                Iterable iterable = (List) obj14;
                LinkedHashMap linkedHashMap = HostApiState.settingsByKey;
                // Clearing first makes this a full replacement. An empty list leaves the map
                // empty, and with duplicate keys the last value wins.
                linkedHashMap.clear();
                for (BasicSettings basicSettings : (Iterable<BasicSettings>) iterable) {
                    linkedHashMap.put(basicSettings.key, basicSettings.value);
                }
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            case 27: {
                List list3 = (List) obj;
                Object obj15 = list3.get(0);
                String id = (String) obj15;
                Object obj16 = list3.get(1);
                String dateText = (String) obj16;
                String str11 = (String) list3.get(2);
                VpnNotifications vpnNotifications3 = (VpnNotifications) HostApiState.notifications.getValue();
                // Each known date format is tried in turn; the last one must succeed
                DateFormat primaryFormat = DateFormats.primary;
                Object parsed;
                try {
                    parsed = primaryFormat.parse(dateText);
                } catch (Throwable e) {
                    parsed = new ResultFailure(e);
                }
                Date date = (Date) (parsed instanceof ResultFailure ? null : parsed);
                if (date == null) {
                    DateFormat secondaryFormat = DateFormats.secondary;
                    Object secondParsed;
                    try {
                        secondParsed = secondaryFormat.parse(dateText);
                    } catch (Throwable e) {
                        secondParsed = new ResultFailure(e);
                    }
                    date = (Date) (secondParsed instanceof ResultFailure ? null : secondParsed);
                    if (date == null) {
                        DateFormat fallbackFormat = DateFormats.fallback;
                        Object lastParsed;
                        try {
                            lastParsed = fallbackFormat.parse(dateText);
                        } catch (Throwable e) {
                            lastParsed = new ResultFailure(e);
                        }
                        // Only the fallback's failure is reported: a string that no format accepts
                        // gets that exception as the error reply.
                        Throwable parseError = ResultUtils.exceptionOrNull(lastParsed);
                        if (parseError != null) {
                            reply.reply(Logger2.wrapError(parseError));
                            return;
                        }
                        date = (Date) lastParsed;
                    }
                }
                DeviceInfo deviceInfo2 = DeviceInfo.INSTANCE;
                // Any break out of schedule skips the alarm but still replies with success below.
                schedule:
                {
                    if (id.equals("weeklyReport")) {
                        // A weekly report is scheduled only when its payload parses and has a
                        // non-empty title and body.
                        WeeklyReport r = ListUtils.parseWeeklyReport(str11);
                        if (r == null) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                        String str12 = r.title;
                        if (str12 == null || str12.length() == 0) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                        String str13 = r.body;
                        if (str13 == null || str13.length() == 0) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                    }
                    if (id.equals("accountRescue")) {
                        RescueContent rescueContent;
                        if (str11 != null) {
                            try {
                                JSONObject jSONObject = new JSONObject(str11);
                                // optString with a null fallback leaves a missing field null,
                                // which the checks below reject. Malformed JSON is caught and also
                                // skips scheduling.
                                String optString = jSONObject.optString("title", null);
                                String optString2 = jSONObject.optString("body", null);
                                rescueContent = new RescueContent(optString, optString2);
                            } catch (Exception e) {
                                Log.e("NotificationService", "Failed to parse account rescue payload: " + e.getMessage());
                                rescueContent = null;
                            }
                        } else {
                            rescueContent = null;
                        }
                        if (rescueContent == null) {
                            Log.e("NotificationService", "Skipping account rescue scheduling due to invalid payload");
                            break schedule;
                        }
                        String str12 = rescueContent.title;
                        if (str12 == null || str12.length() == 0) {
                            Log.e("NotificationService", "Skipping account rescue scheduling due to invalid payload");
                            break schedule;
                        }
                        String str13 = rescueContent.body;
                        if (str13 == null || str13.length() == 0) {
                            Log.e("NotificationService", "Skipping account rescue scheduling due to invalid payload");
                            break schedule;
                        }
                    }
                    VpnNotifications.requireInstance();
                    Context context2 = AppContext.appContext();
                    Intent intent2 = new Intent(context2, NotificationAlarmReceiver.class);
                    intent2.putExtra("id", id);
                    // Without a payload the intent carries only the id.
                    if (str11 != null) {
                        intent2.putExtra("body", str11);
                    }
                    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                    PendingIntent broadcast2 = PendingIntent.getBroadcast(context2, id.hashCode(), intent2, 201326592);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    ((AlarmManager) VpnNotifications.alarmManager.getValue()).set(0, calendar.getTimeInMillis(), broadcast2);
                    Log.d("NotificationService", "Scheduled " + id + " at " + calendar.getTime());
                }
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            // Kind 28 and every unlisted kind dismiss all notifications through this manager.
            default: {
                VpnNotifications vpnNotifications4 = (VpnNotifications) HostApiState.notifications.getValue();
                VpnNotifications.notificationManager().cancelAll();
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
        }
    }
}
