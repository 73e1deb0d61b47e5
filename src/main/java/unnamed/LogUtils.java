/*
 * One class serving several roles picked by kind: a numeric transfer curve, a mapper that returns
 * a held value's class name, a message channel handler, and static helpers that throw. In
 * onMessage each kind handles one host call; most reply directly with a wrapped error when
 * exceptionOrNull finds one in the result, or else a one-element list holding the result or null,
 * while the network kinds hand the reply to a ResultCallback2 and start a coroutine. The
 * notification kinds schedule or cancel alarms through AlarmManager with a broadcast PendingIntent
 * whose request code is the id's hash code.
 */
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

public final class LogUtils implements DoubleTransform, Transformer, Consumer, BasicMessageChannel.MessageHandler<Object> {

    public final int kind;

    public LogUtils(int kind) {
        this.kind = kind;
    }

    public LogUtils(int kind, Object obj) {
        this.kind = kind;
    }

    public static void throwUnreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    /**
     * Calling toString means a null value throws NullPointerException instead of the wrapped
     * exception.
     */
    public static void throwFormatted(Object value, String prefix) {
        throw new WrappedException(prefix + value.toString());
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Appends the number and then the code cast to a char; "bad " with 3 and 'x' gives "bad 3x".
     */
    public static void throwIllegalArgumentWithChar(String message, int i, int ch) {
        throw new IllegalArgumentException(message + i + (char) ch);
    }

    public static void throwIllegalArgumentWithLong(String message, long value) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void cancel() {
    }

    @Override
    public double transform(double d) {
        // Kinds 10 to 14 each pick a curve; every other kind, not only 15, falls to the alternate
        // decode.
        switch (kind) {
            case 10:
                // Inverts kind 11: the power 0.41666… is 1/2.4 and undoes the power 2.4,
                // subtracting and dividing undo the multiply-add, and the linear branch divides by
                // the same factor. copySign applies the curve to the magnitude and restores the
                // sign, so -x gives the negated result for x.
                return Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? (Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : Math.abs(d) / 0.07739938080495357d, d);
            case 11:
                // The threshold 0.04045 times the linear factor 0.0773993808 is about 0.0031308,
                // kind 10's threshold, so both directions switch branches at matching points.
                return Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow(0.9478672985781991d * Math.abs(d) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
            case 12:
                return GammaTables.encode(GammaTables.curveParams, d);
            case 13:
                return GammaTables.decode(GammaTables.curveParams, d);
            case 14:
                return GammaTables.encodeAlt(GammaTables.altCurveParams, d);
            default:
                return GammaTables.decodeAlt(GammaTables.altCurveParams, d);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Returns the simple class name of the value inside a ValueHolder, such as "String" for a
        // held string.
        return ((ValueHolder) obj).getValue().getClass().getSimpleName();
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        Unit unit = Unit.INSTANCE;
        // Kind selects the host call; any kind without its own case falls to the default, which
        // cancels all notifications.
        switch (kind) {
            case 17: {
                ResultCallback2 callback = new ResultCallback2(reply, 0);
                // The started flag is set before the coroutine launches, and the success reply is
                // sent right away without waiting for the block.
                PauseController.started = true;
                Coroutines.launch(PauseController.scope, null, new CoroutineBlock(2, null, 1), 3);
                callback.invoke(new ResultUtils(unit));
                return;
            }
            case 18: {
                // The message is a list whose first element is the notification id.
                String id = (String) ((List) message).get(0);
                VpnNotifications notifications = (VpnNotifications) HostApiState.notifications.getValue();
                VpnNotifications.requireInstance();
                Context context = AppContext.appContext();
                Intent intent = new Intent(context, NotificationAlarmReceiver.class);
                intent.putExtra("id", id);
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                PendingIntent broadcast = PendingIntent.getBroadcast(context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) VpnNotifications.alarmManager.getValue();
                // Both the alarm and the PendingIntent are cancelled, so the broadcast cannot fire
                // later.
                alarmManager.cancel(broadcast);
                broadcast.cancel();
                Number notificationId;
                // Known ids map to fixed notification numbers so a notification already shown is
                // removed too; an unknown id only cancels the alarm.
                if (id.equals("accountExpired")) {
                    notificationId = 4;
                } else if (id.equals("accountExpiredFamily")) {
                    notificationId = 5;
                } else if (id.equals("plusLeaseExpired")) {
                    notificationId = 22;
                } else if (id.equals("pauseTimeout")) {
                    notificationId = 23;
                } else if (id.equals("onboardingDnsAdvice")) {
                    notificationId = 6;
                } else if (id.equals("onboardingDnsAdviceFamily")) {
                    notificationId = 7;
                } else if (id.equals("supportNewMessage")) {
                    notificationId = 8;
                } else if (id.equals("quickSettings")) {
                    notificationId = 9;
                } else if (id.equals("weeklyReport")) {
                    notificationId = 25;
                } else if (id.equals("activityLoggingReminder")) {
                    notificationId = 26;
                } else if (id.equals("accountRescue")) {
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
                Boolean flag = (Boolean) ((List) message).get(0);
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    reply.reply(Logger2.wrapError(error));
                    return;
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                    return;
                }
            }
            case 20: {
                // The reply is sent later through callback kind 4 once the block running on the IO
                // dispatcher finishes.
                String url = (String) ((List) message).get(0);
                ResultCallback2 callback = new ResultCallback2(reply, 4);
                ContextScope scope = HostApiState.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                Coroutines.launch(scope, Dispatchers.getIO(), new StringTaskBlock(url, callback, null, 15), 2);
                return;
            }
            case 21: {
                String url = (String) ((List) message).get(0);
                ResultCallback2 callback = new ResultCallback2(reply, 1);
                // No dispatcher is passed here, unlike kinds 20, 22 and 23, which run on IO.
                Coroutines.launch(HostApiState.scope, null, new StringCallbackBlock(url, callback, null, 7), 3);
                return;
            }
            case 22: {
                List args = (List) message;
                String url = (String) args.get(0);
                String payload = (String) args.get(1);
                Object method = args.get(2);
                ResultCallback2 callback = new ResultCallback2(reply, 2);
                ContextScope scope = HostApiState.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Elements 1 and 2 reach the block swapped, in the order args[0], args[2],
                // args[1].
                Coroutines.launch(scope, Dispatchers.getIO(), new ThreeStringBlock(url, (String) method, payload, callback, null, 2), 2);
                return;
            }
            case 23: {
                List args = (List) message;
                String url = (String) args.get(0);
                String payload = (String) args.get(1);
                Object method = args.get(2);
                Map headers = (Map) args.get(3);
                ResultCallback2 callback = new ResultCallback2(reply, 3);
                ContextScope scope = HostApiState.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The headers map comes first, then url, method from element 2 and payload from
                // element 1.
                Coroutines.launch(scope, Dispatchers.getIO(), new MapStringBlock(headers, url, (String) method, payload, callback, null, 1), 2);
                return;
            }
            case 24: {
                // The platform API level is sent as text.
                String osVersion = String.valueOf(Build.VERSION.SDK_INT);
                Lazy deviceInfoLazy = HostApiState.deviceInfo;
                DeviceInfo deviceInfo = (DeviceInfo) deviceInfoLazy.getValue();
                // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
                String cpuAbi = Build.SUPPORTED_ABIS[0];
                String manufacturer = Build.MANUFACTURER;
                String device = Build.DEVICE;
                // Reading the lazy initializes DeviceInfo if it has not been created yet.
                deviceInfoLazy.getValue();
                FullSettings fullSettings = new FullSettings("26.11.1219", "android", osVersion, "six", "release", cpuAbi, manufacturer, device, DeviceInfo.getDeviceModelName());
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
                // The reset action runs synchronously before the reply is sent.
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
                Iterable settings = (List) ((List) message).get(0);
                LinkedHashMap settingsByKey = HostApiState.settingsByKey;
                // Clearing first makes the map match exactly the list just received; a key
                // repeated later overwrites the earlier value but keeps its first insertion
                // position.
                settingsByKey.clear();
                for (BasicSettings setting : (Iterable<BasicSettings>) settings) {
                    settingsByKey.put(setting.key, setting.value);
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
                List args = (List) message;
                // Elements are the id, the date text and an optional payload that may be null.
                String id = (String) args.get(0);
                String dateText = (String) args.get(1);
                String payload = (String) args.get(2);
                VpnNotifications notifications = (VpnNotifications) HostApiState.notifications.getValue();
                // Each known date format is tried in turn; the last one must succeed
                DateFormat primaryFormat = DateFormats.primary;
                Object parsed;
                try {
                    parsed = primaryFormat.parse(dateText);
                } catch (Throwable e) {
                    parsed = new ResultFailure(e);
                }
                // A thrown parse exception becomes a ResultFailure, counts as no date, and the
                // next format is tried.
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
                        // Only reached when the fallback parse did not fail, so the cast holds a
                        // real Date.
                        date = (Date) lastParsed;
                    }
                }
                DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                // A break out of this block skips scheduling but still reaches the success reply,
                // so an invalid payload is only logged, never reported to the caller as an error.
                schedule:
                {
                    if (id.equals("weeklyReport")) {
                        // A weekly report needs a payload that parses and has a non-empty title
                        // and body.
                        WeeklyReport report = ListUtils.parseWeeklyReport(payload);
                        if (report == null) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                        String title = report.title;
                        if (title == null || title.length() == 0) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                        String body = report.body;
                        if (body == null || body.length() == 0) {
                            Log.e("NotificationService", "Skipping weekly report scheduling due to invalid payload");
                            break schedule;
                        }
                    }
                    // An account rescue payload must be JSON with non-empty title and body; a
                    // missing key gives null through optString, and a JSON error is logged and
                    // treated like a missing payload.
                    if (id.equals("accountRescue")) {
                        RescueContent rescueContent;
                        if (payload != null) {
                            try {
                                JSONObject json = new JSONObject(payload);
                                String parsedTitle = json.optString("title", null);
                                String parsedBody = json.optString("body", null);
                                rescueContent = new RescueContent(parsedTitle, parsedBody);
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
                        String title = rescueContent.title;
                        if (title == null || title.length() == 0) {
                            Log.e("NotificationService", "Skipping account rescue scheduling due to invalid payload");
                            break schedule;
                        }
                        String body = rescueContent.body;
                        if (body == null || body.length() == 0) {
                            Log.e("NotificationService", "Skipping account rescue scheduling due to invalid payload");
                            break schedule;
                        }
                    }
                    VpnNotifications.requireInstance();
                    Context context = AppContext.appContext();
                    Intent intent = new Intent(context, NotificationAlarmReceiver.class);
                    intent.putExtra("id", id);
                    // The body extra is added only when a payload exists.
                    if (payload != null) {
                        intent.putExtra("body", payload);
                    }
                    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    ((AlarmManager) VpnNotifications.alarmManager.getValue()).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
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
            default: {
                VpnNotifications notifications = (VpnNotifications) HostApiState.notifications.getValue();
                // Cancels every notification the app posted, not only those with the known ids.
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
