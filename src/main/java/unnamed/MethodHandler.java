/*
 * The int kind, fixed at construction, picks which message-channel branch onMessage runs, while
 * onMethodCall answers two named method-channel calls about launch state. The onMessage branches
 * read arguments from the incoming List, update shared static state (Converter flows, DeviceInfo,
 * ModalManager and SheetController fields) or start coroutines, then reply. Modal handling depends
 * on call order: a show request records ModalManager.currentKind, and a close request clears it so
 * the same kind can be shown again. The static helpers build a message by concatenation and throw,
 * so none of them returns normally.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.blokada.sex.R;

public final class MethodHandler implements DoubleTransform, PluginHost, androidx.core.util.Consumer<Object>,
        BasicMessageChannel.MessageHandler<Object>, MethodChannel.MethodCallHandler {

    /**
     * Chosen once per instance. In onMessage, every value outside 0 to 4 and 23 to 25 falls to the
     * branch that finishes the activity.
     */
    public final int kind;

    public MethodHandler(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupported() {
        throw new IllegalArgumentException();
    }

    /**
     * Appends the number after the prefix, e.g. (42, "Bad size: ") gives "Bad size: 42".
     */
    public static void throwStateWithNumber(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // String concatenation turns null arguments into the text "null", so building the message
        // cannot fail on null.
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * The message order differs from the parameter order: prefix, then first, then second. For
     * example (3, "Index ", " too big") gives "Index 3 too big".
     */
    public static void throwStateWithPair(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwArgumentWithFour(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithValue(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Appends to the caller's builder before throwing, so that builder is left holding the full
     * message.
     */
    public static void throwStateFromBuilder(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Uses the same prefix, first, second order as throwStateWithPair, but raises
     * ParcelReadException.
     */
    public static void throwParcelError(Object first, String prefix, Object second) {
        throw new ParcelReadException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Same message order as throwStateWithPair, raised as IllegalArgumentException.
     */
    public static void throwArgumentWithPair(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public double transform(double x) {
        // Identity: returns its input unchanged, e.g. 2.5 stays 2.5.
        return x;
    }

    /**
     * Only casts the event to SignalEvent and dereferences its payload. A wrong type throws
     * ClassCastException and a null payload throws NullPointerException; nothing else happens.
     */
    @Override
    public void accept(Object event) {
        ((SignalEvent) event).payload.getClass();
    }

    @Override
    public PluginComponent[] createComponents() {
        // Builds a fresh one-element array on each call.
        return new PluginComponent[]{new DefaultComponent()};
    }

    // Handles one channel message selected by kind and always answers through the callback.
    @Override
    public void onMessage(Object params, BasicMessageChannel.Reply<Object> callback) {
        switch (this.kind) {
            case 0: {
                // getClass serves as a null check before the List cast; later branches use the
                // same pattern on their first argument.
                params.getClass();
                InfoRecord infoRecord = (InfoRecord) ((List) params).get(0);
                // A null first element clears the location sink; otherwise the InfoRecord's five
                // fields are copied into a new LocationInfo.
                Converter.locationSink.setValue(infoRecord == null ? null : new LocationInfo(infoRecord.id, infoRecord.name, infoRecord.label, infoRecord.detail, infoRecord.extra));
                // Every branch decides its reply the same way: a non-null throwable from
                // exceptionOrNull is sent wrapped by Logger2.wrapError, otherwise a one-element
                // list holding null is sent.
                Throwable error = ResultUtils.exceptionOrNull(Unit.INSTANCE);
                if (error != null) {
                    callback.reply(Logger2.wrapError(error));
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                }
                return;
            }
            case 1: {
                params.getClass();
                Object first = ((List) params).get(0);
                first.getClass();
                ExtendedSettings settings = (ExtendedSettings) first;
                try {
                    MutableStateFlow settingsState = Converter.settingsState;
                    Pair current;
                    // The state holds a (settings, Boolean) pair. Only the settings half is
                    // replaced; the Boolean is carried over and defaults to false when the state
                    // has no pair yet.
                    Pair pair = new Pair(settings,
                            (current = (Pair) settingsState.getValue()) != null ? ((Boolean) current.getSecond()).booleanValue() : false);
                    settingsState.getClass();
                    settingsState.setValue(pair);
                    DeviceInfo info = DeviceInfo.INSTANCE;
                    // The device name is the record's second field.
                    String name = settings.second;
                    // The state flow is written before the device name, so if setValue throws, the
                    // name is left unchanged.
                    synchronized (info) {
                        DeviceInfo.name = name;
                    }
                    Throwable error = ResultUtils.exceptionOrNull(Unit.INSTANCE);
                    if (error != null) {
                        callback.reply(Logger2.wrapError(error));
                    } else {
                        callback.reply(ArrayUtils.singletonList(null));
                    }
                } catch (Exception ex) {
                    // A thrown exception is wrapped in ResultFailure so the same exceptionOrNull
                    // check routes it to the error reply instead of letting it escape to the
                    // channel.
                    Throwable error = ResultUtils.exceptionOrNull(new ResultFailure(ex));
                    if (error != null) {
                        callback.reply(Logger2.wrapError(error));
                    } else {
                        callback.reply(ArrayUtils.singletonList(null));
                    }
                }
                return;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                params.getClass();
                Object first = ((List) params).get(0);
                first.getClass();
                Boolean flag = (Boolean) first;
                try {
                    MutableStateFlow settingsState = Converter.settingsState;
                    Pair current = (Pair) settingsState.getValue();
                    // Mirror of branch 1: only the Boolean half is replaced, and the settings half
                    // is kept, or is null when no pair exists yet.
                    Pair pair = new Pair(current != null ? (ExtendedSettings) current.getFirst() : null, flag);
                    settingsState.getClass();
                    settingsState.setValue(pair);
                    Throwable error = ResultUtils.exceptionOrNull(unit);
                    if (error != null) {
                        callback.reply(Logger2.wrapError(error));
                    } else {
                        callback.reply(ArrayUtils.singletonList(null));
                    }
                } catch (Exception ex) {
                    Throwable error = ResultUtils.exceptionOrNull(new ResultFailure(ex));
                    if (error != null) {
                        callback.reply(Logger2.wrapError(error));
                    } else {
                        callback.reply(ArrayUtils.singletonList(null));
                    }
                }
                return;
            }
            case 3: {
                params.getClass();
                Object first = ((List) params).get(0);
                first.getClass();
                Boolean flag = (Boolean) first;
                // No try block here: an exception from setValue propagates and the callback
                // gets no reply.
                MutableStateFlow flagState = Converter.flagState;
                flagState.getClass();
                flagState.setValue(flag);
                Throwable error = ResultUtils.exceptionOrNull(Unit.INSTANCE);
                if (error != null) {
                    callback.reply(Logger2.wrapError(error));
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                }
                return;
            }
            case 4: {
                // Replies asynchronously: the coroutine hands its result to ResultCallback2 kind
                // 15, which sends a wrapped error or the value cast to a List. This branch returns
                // before any reply is sent.
                ResultCallback2 resultCallback = new ResultCallback2(callback, 15);
                Coroutines.launch(Converter.scope(), null, new CoroutineBlock(resultCallback, null, 14), 3);
                return;
            }
            case 23: {
                Unit unit = Unit.INSTANCE;
                params.getClass();
                List args = (List) params;
                ModalKind.Companion companion = ModalKind.Companion;
                Object code = args.get(0);
                code.getClass();
                int codeValue = (Integer) code;
                companion.getClass();
                ModalKind value = null;
                ModalKind[] values = ModalKind.values();
                // Linear search for the first ModalKind whose code equals the argument. With no
                // match, value stays null and the getClass call below throws NullPointerException
                // before any reply.
                for (int i = 0; i < values.length; i++) {
                    ModalKind candidate = values[i];
                    if (candidate.code == codeValue) {
                        value = candidate;
                        break;
                    }
                }
                value.getClass();
                ModalKind kind = value;
                CoroutineScope scope = ModalManager.scope;
                // A request for the kind already recorded only replies success, so repeated
                // requests do not launch another modal.
                if (ModalManager.currentKind == kind) {
                    Throwable error = ResultUtils.exceptionOrNull(unit);
                    if (error != null) {
                        callback.reply(Logger2.wrapError(error));
                    } else {
                        callback.reply(ArrayUtils.singletonList(null));
                    }
                } else {
                    int ordinal = kind.ordinal();
                    Integer messageId;
                    // Body text is picked by ordinal. Ordinals 5 and 10 both use error_unknown,
                    // and 11 to 20 each have their own string, e.g. 16 gives
                    // error_vpn_too_many_leases. Any other ordinal gives null, which routes to the
                    // sheet path below.
                    if (ordinal != 5) {
                        switch (ordinal) {
                            case 10:
                                messageId = R.string.error_unknown;
                                break;
                            case 11:
                                messageId = R.string.error_payment_inactive_after_restore;
                                break;
                            case 12:
                                messageId = R.string.generic_account_active;
                                break;
                            case 13:
                                messageId = R.string.error_account_inactive_after_restore;
                                break;
                            case 14:
                                messageId = R.string.error_account_inactive_generic;
                                break;
                            case 15:
                                messageId = R.string.error_account_invalid;
                                break;
                            case 16:
                                messageId = R.string.error_vpn_too_many_leases;
                                break;
                            case 17:
                                messageId = R.string.error_vpn;
                                break;
                            case 18:
                                messageId = R.string.error_payment_not_available;
                                break;
                            case 19:
                                messageId = R.string.error_payment_failed;
                                break;
                            case 20:
                                messageId = R.string.error_payment_failed_alternative;
                                break;
                            default:
                                messageId = null;
                                break;
                        }
                    } else {
                        messageId = R.string.error_unknown;
                    }
                    int[] ordinalMap = ModalKindMappings.ordinalMap;
                    Integer headerId;
                    // ordinalMap is indexed by the kind's ordinal. Only a mapped value of 9 gets a
                    // header, and that same value is the only case with no show-log action.
                    switch (ordinalMap[kind.ordinal()]) {
                        case 9:
                            headerId = R.string.payment_header_activated;
                            break;
                        default:
                            headerId = null;
                            break;
                    }
                    Pair showLogAction;
                    switch (ordinalMap[kind.ordinal()]) {
                        case 9:
                            showLogAction = null;
                            break;
                        default: {
                            ModalManager.appContext.getValue().getClass();
                            String label = AppContext.appContext().getString(R.string.universal_action_show_log);
                            showLogAction = new Pair(label, new ActionLambda(28));
                            break;
                        }
                    }
                    if (messageId != null) {
                        // The modal is shown later by the coroutine. currentKind is recorded right
                        // after launching, so a repeat request arriving before the modal appears
                        // is already treated as a duplicate.
                        Coroutines.launch(scope, null, new ModalBlock(messageId, headerId, showLogAction, kind, null, 12), 3);
                        ModalManager.currentKind = kind;
                        Throwable error = ResultUtils.exceptionOrNull(unit);
                        if (error != null) {
                            callback.reply(Logger2.wrapError(error));
                        } else {
                            callback.reply(ArrayUtils.singletonList(null));
                        }
                    } else {
                        // Kinds without a message open a dedicated sheet instead.
                        int sheetOrdinal = kind.ordinal();
                        // Ordinal 0 opens Help, 3 opens Location and 9 opens AccountChange; any
                        // other ordinal reaching here passes a null sheet to SheetBlock.
                        SheetType sheet = sheetOrdinal != 0
                                ? sheetOrdinal != 3 ? sheetOrdinal != 9 ? null : SheetType.AccountChange : SheetType.Location : SheetType.Help;
                        Coroutines.launch(scope, null, new SheetBlock(sheet, kind, null, 11), 3);
                        ModalManager.currentKind = kind;
                        Throwable error = ResultUtils.exceptionOrNull(unit);
                        if (error != null) {
                            callback.reply(Logger2.wrapError(error));
                        } else {
                            callback.reply(ArrayUtils.singletonList(null));
                        }
                    }
                }
                return;
            }
            case 24: {
                Unit unit = Unit.INSTANCE;
                // Clearing currentKind lets the next show request for the same kind pass the
                // duplicate check in branch 23.
                ModalManager.currentKind = null;
                SheetController controller = ModalManager.sheetController.getValue();
                SheetType pending = SheetController.pendingSheet;
                // A pending sheet is passed to onDismiss and cleared before the reset, so it is
                // dismissed once; both paths end in ModalManager.reset().
                if (pending != null) {
                    controller.getClass();
                    SheetController.onDismiss.invoke(pending);
                    SheetController.pendingSheet = null;
                    SheetController instance = SheetController.INSTANCE;
                    SheetController.modalManager.getValue().getClass();
                    ModalManager.reset();
                } else {
                    controller.getClass();
                    SheetController.modalManager.getValue().getClass();
                    ModalManager.reset();
                }
                ModalCloseHandler.handle(ModalManager.closeHandler.getValue());
                Throwable error = ResultUtils.exceptionOrNull(unit);
                if (error != null) {
                    callback.reply(Logger2.wrapError(error));
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                }
                return;
            }
            case 25: {
                params.getClass();
                Object first = ((List) params).get(0);
                first.getClass();
                String url = (String) first;
                ModalManager.appContext.getValue().getClass();
                Context context = AppContext.currentContext();
                LazyValue launcher = ModalManager.urlLauncher;
                ((IntentLauncher) launcher.getValue()).getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uri.parse does not validate the string, so any text yields a Uri; the getClass
                // call below only guards against null.
                Uri uri = Uri.parse(url);
                uri.getClass();
                intent.setData(uri);
                IntentLauncher.launch(launcher.getValue(), context, intent);
                Throwable error = ResultUtils.exceptionOrNull(Unit.INSTANCE);
                if (error != null) {
                    callback.reply(Logger2.wrapError(error));
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                }
                return;
            }
            default: {
                ModalManager.appContext.getValue().getClass();
                // Every kind not listed above, including 5 to 22, closes the current activity and
                // then replies.
                AppContext.activity().finish();
                Throwable error = ResultUtils.exceptionOrNull(Unit.INSTANCE);
                if (error != null) {
                    callback.reply(Logger2.wrapError(error));
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                }
                return;
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        LaunchState launchState = LaunchState.INSTANCE;
        call.getClass();
        switch (call.method) {
            case "consumeLaunchContext" -> {
                // The map is copied before the reset so the caller gets the context as it was.
                // Each call consumes it, e.g. a second call returns only
                // reason=foregroundInteractive.
                HashMap map = new HashMap<>(LaunchState.launchContext);
                result.success(map);
                LaunchState.launchContext = MapsKt.mapOf(new Pair("reason", "foregroundInteractive"));
            }
            case "firstFrameRendered" -> {
                launchState.onFirstFrameRendered();
                result.success(null);
            }
            // Any other method name is answered with notImplemented rather than an error.
            default -> result.notImplemented();
        }
    }

    /**
     * The extra argument is ignored; this behaves like the one-argument constructor.
     */
    public MethodHandler(int kind, Object unused) {
        this.kind = kind;
    }
}
