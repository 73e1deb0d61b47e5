/*
 * Gathers several unrelated callbacks in one class, and an int kind fixed at construction picks
 * the branch each interface method takes. apply turns cue data from a Bundle into a CueData (kind
 * 9), from a CueData into a Bundle (kind 10), or otherwise reads a duration. onMessage handles
 * Flutter message-channel requests: it reads, writes and removes SharedPreferences entries itself,
 * and launches other work on LogFileManager.logScope. createExtractorConstructor loads media
 * extractor constructors by reflection, and fetch builds a RegistryPublisher over a lazily created
 * shared ComponentRegistry. Kinds 9 and 10 share keys and span type codes, so they must change
 * together.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import com.selnodex.internal.crossplatform.CrossplatformHelper;
import com.selnodex.internal.crossplatform.FileLocationTransformer;
import com.selnodex.utils.FileLocation;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TaskDispatcher implements Task, FileLocationTransformer, Transformer, BasicMessageChannel.MessageHandler<Object>, ResultCallback3, Fetcher {
    /**
     * Picks the branch in createExtractorConstructor, apply, onMessage and the String invoke. Any
     * value a switch does not list takes its default branch, so an unexpected kind gets the
     * default behaviour instead of an error.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    public static void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static int getInsetLeft(android.graphics.Insets ins) {
        return ins.left;
    }

    /**
     * Only casts: an argument of another type throws ClassCastException, and null passes through.
     */
    public static android.view.contentcapture.ContentCaptureSession asContentCaptureSession(Object session) {
        return (android.view.contentcapture.ContentCaptureSession) session;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static int getInsetBottom(android.graphics.Insets ins) {
        return ins.bottom;
    }

    /**
     * Builds the message by plain concatenation: prefix "size ", value 3 and extra " too big" give
     * "size 3 too big". Null parts print as "null".
     */
    public static void throwIllegalStateWithValue(Object value, String prefix, Object extra) {
        throw new IllegalStateException(prefix + value + extra);
    }

    public static int getInsetTop(android.graphics.Insets ins) {
        return ins.top;
    }

    /**
     * The message is prefix followed by value, so "bad: " and 7 give "bad: 7". A null prefix makes
     * the StringBuilder constructor throw NullPointerException before the IllegalStateException is
     * built.
     */
    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static int getInsetRight(android.graphics.Insets ins) {
        return ins.right;
    }

    /**
     * Kind 15 returns the FLAC extractor's constructor that takes an int, but only when
     * FlacLibrary.isAvailable() yields Boolean.TRUE; otherwise it returns null. Every other kind
     * returns MidiExtractor's no-argument constructor. A missing class throws
     * ClassNotFoundException to the caller, and a class that is not a MediaExtractor throws
     * ClassCastException from asSubclass.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int k = this.kind;
        switch (k) {
            case 15:
                // The null arguments look up a parameterless method and call it statically.
                // Boolean.TRUE.equals also treats a null result as not available.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(null);
        }
    }

    @Override
    public Object apply(Object arg) {
        switch (this.kind) {
            case 9:
                // Rebuilds a CueData from a Bundle laid out as kind 10 writes it. Each optional
                // field falls back to a sentinel when its key is absent, so a Bundle holding only
                // text still decodes.
                Bundle bundle = (Bundle) arg;
                CharSequence charSequence = bundle.getCharSequence(CueData.KEY_TEXT);
                if (charSequence != null) {
                    // Spans are restored only when both text and a span list exist; otherwise the
                    // text is kept as given and not copied into a SpannableString.
                    ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(CueData.KEY_SPANS);
                    if (parcelableArrayList != null) {
                        SpannableString spannableStringValueOf = SpannableString.valueOf(charSequence);
                        charSequence = spannableStringValueOf;
                        for (Bundle bundle2 : parcelableArrayList) {
                            int i = bundle2.getInt(SpanKeys.KEY_START);
                            int i2 = bundle2.getInt(SpanKeys.KEY_END);
                            int i3 = bundle2.getInt(SpanKeys.KEY_FLAGS);
                            // The type defaults to -1 when absent, which matches no branch below,
                            // so that span is skipped. Codes 1, 2 and 3 match those kind 10
                            // writes.
                            int i4 = bundle2.getInt(SpanKeys.KEY_TYPE, -1);
                            Bundle bundle3 = bundle2.getBundle(SpanKeys.KEY_PARAMS);
                            if (i4 != 1) {
                                if (i4 != 2) {
                                    if (i4 == 3) {
                                        spannableStringValueOf.setSpan(new SpanMarker(), i, i2, i3);
                                    }
                                } else {
                                    // getClass throws NullPointerException if a style span has no
                                    // params Bundle, which aborts the whole decode.
                                    bundle3.getClass();
                                    spannableStringValueOf.setSpan(new SpanStyle(bundle3.getInt(SpanStyle.KEY_MARK_SHAPE), bundle3.getInt(SpanStyle.KEY_MARK_FILL), bundle3.getInt(SpanStyle.KEY_POSITION)), i, i2, i3);
                                }
                            } else {
                                // Annotation spans need a params Bundle and a non-null text in it;
                                // if either is missing, NullPointerException aborts the decode.
                                bundle3.getClass();
                                spannableStringValueOf.setSpan(new SpanAnnotation((String) Objects.requireNonNull(bundle3.getString(SpanAnnotation.KEY_TEXT)), bundle3.getInt(SpanAnnotation.KEY_POSITION)), i, i2, i3);
                            }
                        }
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueData.KEY_TEXT_ALIGNMENT);
                Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT);
                // A parcelled Bitmap is used first. Otherwise the byte array is decoded, and
                // bitmap stays null when neither key is present or BitmapFactory cannot decode the
                // bytes.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CueData.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(CueData.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else {
                        bitmap = null;
                    }
                }
                // -3.4028235E38f is the negative of Float.MAX_VALUE and marks an unset float here,
                // as Integer.MIN_VALUE does for ints. fFloat holds the text size and fFloat2 the
                // line.
                float fFloat = -3.4028235E38f;
                float fFloat2 = -3.4028235E38f;
                int i5 = Integer.MIN_VALUE;
                // The line and its type are read only as a pair: a Bundle with KEY_LINE but no
                // KEY_LINE_TYPE leaves the line at -3.4028235E38f and its type at
                // Integer.MIN_VALUE.
                if (bundle.containsKey(CueData.KEY_LINE) && bundle.containsKey(CueData.KEY_LINE_TYPE)) {
                    fFloat2 = bundle.getFloat(CueData.KEY_LINE);
                    i5 = bundle.getInt(CueData.KEY_LINE_TYPE);
                }
                int i6 = bundle.containsKey(CueData.KEY_LINE_ANCHOR) ? bundle.getInt(CueData.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float fFloat3 = bundle.containsKey(CueData.KEY_POSITION) ? bundle.getFloat(CueData.KEY_POSITION) : -3.4028235E38f;
                int i7 = bundle.containsKey(CueData.KEY_POSITION_ANCHOR) ? bundle.getInt(CueData.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                int i8 = Integer.MIN_VALUE;
                // The text size and its type follow the same pair rule as the line.
                if (bundle.containsKey(CueData.KEY_TEXT_SIZE) && bundle.containsKey(CueData.KEY_TEXT_SIZE_TYPE)) {
                    fFloat = bundle.getFloat(CueData.KEY_TEXT_SIZE);
                    i8 = bundle.getInt(CueData.KEY_TEXT_SIZE_TYPE);
                }
                float fFloat4 = bundle.containsKey(CueData.KEY_SIZE) ? bundle.getFloat(CueData.KEY_SIZE) : -3.4028235E38f;
                float fFloat5 = bundle.containsKey(CueData.KEY_BITMAP_HEIGHT) ? bundle.getFloat(CueData.KEY_BITMAP_HEIGHT) : -3.4028235E38f;
                // z records whether a window color key exists; when it does not, the color stays
                // -16777216.
                int i9 = -16777216;
                boolean z = false;
                if (bundle.containsKey(CueData.KEY_WINDOW_COLOR)) {
                    z = true;
                    i9 = bundle.getInt(CueData.KEY_WINDOW_COLOR);
                }
                // The window color only counts as set when both the color and the flag are present
                boolean windowColorSet = bundle.getBoolean(CueData.KEY_WINDOW_COLOR_SET, false) ? z : false;
                // The vertical type defaults to Integer.MIN_VALUE, but shear defaults to 0.0f.
                // Example: KEY_WINDOW_COLOR_SET true with no KEY_WINDOW_COLOR gives windowColorSet
                // false and color -16777216.
                return new CueData(charSequence, alignment, alignment3, bitmap, fFloat2, i5, i6, fFloat3, i7, i8, fFloat, fFloat4, fFloat5, windowColorSet, i9, bundle.containsKey(CueData.KEY_VERTICAL_TYPE) ? bundle.getInt(CueData.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE, bundle.containsKey(CueData.KEY_SHEAR_DEGREES) ? bundle.getFloat(CueData.KEY_SHEAR_DEGREES) : 0.0f);
            case 10:
                // Writes a CueData into the Bundle layout that kind 9 reads back.
                CueData cueData = (CueData) arg;
                Bitmap bitmap2 = cueData.bitmap;
                Bundle bundle4 = new Bundle();
                CharSequence charSequence2 = cueData.text;
                if (charSequence2 != null) {
                    bundle4.putCharSequence(CueData.KEY_TEXT, charSequence2);
                    if (charSequence2 instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence2;
                        String str = SpanKeys.KEY_START;
                        ArrayList arrayList = new ArrayList();
                        // Spans are collected by class in a fixed order: annotations, then styles,
                        // then markers. Each is tagged with the code 1, 2 or 3 that kind 9
                        // switches on, and markers pass null params, matching kind 9, which reads
                        // none for type 3.
                        for (SpanAnnotation spanAnnotation : spanned.getSpans(0, spanned.length(), SpanAnnotation.class)) {
                            spanAnnotation.getClass();
                            Bundle bundle5 = new Bundle();
                            bundle5.putString(SpanAnnotation.KEY_TEXT, spanAnnotation.text);
                            bundle5.putInt(SpanAnnotation.KEY_POSITION, spanAnnotation.position);
                            arrayList.add(SpanKeys.bundleSpan(spanned, spanAnnotation, 1, bundle5));
                        }
                        for (SpanStyle spanStyle : spanned.getSpans(0, spanned.length(), SpanStyle.class)) {
                            spanStyle.getClass();
                            Bundle bundle6 = new Bundle();
                            bundle6.putInt(SpanStyle.KEY_MARK_SHAPE, spanStyle.markShape);
                            bundle6.putInt(SpanStyle.KEY_MARK_FILL, spanStyle.markFill);
                            bundle6.putInt(SpanStyle.KEY_POSITION, spanStyle.position);
                            arrayList.add(SpanKeys.bundleSpan(spanned, spanStyle, 2, bundle6));
                        }
                        for (SpanMarker spanMarker : spanned.getSpans(0, spanned.length(), SpanMarker.class)) {
                            arrayList.add(SpanKeys.bundleSpan(spanned, spanMarker, 3, null));
                        }
                        // An empty span list is left out, so kind 9 keeps the text without
                        // wrapping it in a SpannableString.
                        if (!arrayList.isEmpty()) {
                            bundle4.putParcelableArrayList(CueData.KEY_SPANS, arrayList);
                        }
                    }
                }
                bundle4.putSerializable(CueData.KEY_TEXT_ALIGNMENT, cueData.textAlignment);
                bundle4.putSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT, cueData.multiRowAlignment);
                // Every scalar field is written even when it holds a sentinel, so kind 9 finds
                // each key and reads the sentinel back unchanged. Paired keys such as line and
                // line type therefore always arrive together.
                bundle4.putFloat(CueData.KEY_LINE, cueData.line);
                bundle4.putInt(CueData.KEY_LINE_TYPE, cueData.lineType);
                bundle4.putInt(CueData.KEY_LINE_ANCHOR, cueData.lineAnchor);
                bundle4.putFloat(CueData.KEY_POSITION, cueData.position);
                bundle4.putInt(CueData.KEY_POSITION_ANCHOR, cueData.positionAnchor);
                bundle4.putInt(CueData.KEY_TEXT_SIZE_TYPE, cueData.textSizeType);
                bundle4.putFloat(CueData.KEY_TEXT_SIZE, cueData.textSize);
                bundle4.putFloat(CueData.KEY_SIZE, cueData.size);
                bundle4.putFloat(CueData.KEY_BITMAP_HEIGHT, cueData.bitmapHeight);
                bundle4.putBoolean(CueData.KEY_WINDOW_COLOR_SET, cueData.windowColorSet);
                bundle4.putInt(CueData.KEY_WINDOW_COLOR, cueData.windowColor);
                bundle4.putInt(CueData.KEY_VERTICAL_TYPE, cueData.verticalType);
                bundle4.putFloat(CueData.KEY_SHEAR_DEGREES, cueData.shearDegrees);
                if (bitmap2 != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The bitmap is stored as PNG bytes rather than parcelled, so kind 9 restores
                    // it through its byte-array branch. The success flag from compress is passed
                    // to Checks.check.
                    Checks.check(bitmap2.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle4.putByteArray(CueData.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle4;
            default:
                // Only the exact value -9223372036854775807 (Long.MIN_VALUE + 1) maps to 0; any
                // other value, negative ones included, is returned as is.
                long j = ((TimedValue) arg).durationUs;
                // An unset duration counts as zero
                if (j == -9223372036854775807L) {
                    return (Long) 0L;
                }
                return (Long) j;
        }
    }

    /**
     * Arguments arrive as a positional List. Kinds 1 to 3 act on preferences and reply before
     * returning, while kinds 4, 5 and the default launch work on logScope and reply later through
     * a ResultCallback2.
     */
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> callback) {
        int i = this.kind;
        // Kinds 1 and 3 pass Unit to ResultUtils.exceptionOrNull when they build their reply.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                // Kind 1 expects [key, value, flag, store]. A null message or element throws
                // NullPointerException at its getClass call, and a short list throws
                // IndexOutOfBoundsException, before anything is written.
                message.getClass();
                List putArgs = (List) message;
                Object keyArg = putArgs.get(0);
                keyArg.getClass();
                String key = (String) keyArg;
                Object valueArg = putArgs.get(1);
                valueArg.getClass();
                String value = (String) valueArg;
                Object flagArg = putArgs.get(2);
                flagArg.getClass();
                Boolean putFlag = (Boolean) flagArg;
                Object storeArg = putArgs.get(3);
                storeArg.getClass();
                // True selects the backup preferences and false the local ones; the
                // same choice applies in kinds 2 and 3.
                if (((Boolean) storeArg).booleanValue()) {
                    SharedPreferences prefs = (SharedPreferences) LogFileManager.backupPrefsLazy.getValue();
                    prefs.getClass();
                    LogFileManager.putStringSync(prefs, key, value);
                } else {
                    SharedPreferences prefs = (SharedPreferences) LogFileManager.localPrefsLazy.getValue();
                    prefs.getClass();
                    LogFileManager.putStringSync(prefs, key, value);
                }
                // No try surrounds putStringSync, so an exception from it leaves onMessage with no
                // reply. The reply is a wrapped error only if exceptionOrNull returns one;
                // otherwise it is a one-element list holding null.
                Throwable putError = ResultUtils.exceptionOrNull(unit);
                if (putError != null) {
                    callback.reply(Logger2.wrapError(putError));
                    return;
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                    return;
                }
            case 2:
                message.getClass();
                // Kind 2 expects [key, flag, store] and reads the String with a null default, so
                // an absent key and a stored null look the same.
                List readArgs = (List) message;
                Object readKeyArg = readArgs.get(0);
                readKeyArg.getClass();
                String readKey = (String) readKeyArg;
                Object readFlagArg = readArgs.get(1);
                readFlagArg.getClass();
                Boolean readFlag = (Boolean) readFlagArg;
                Object readStoreArg = readArgs.get(2);
                readStoreArg.getClass();
                String storedValue = null;
                if (((Boolean) readStoreArg).booleanValue()) {
                    storedValue = ((SharedPreferences) LogFileManager.backupPrefsLazy.getValue()).getString(readKey, null);
                } else {
                    storedValue = ((SharedPreferences) LogFileManager.localPrefsLazy.getValue()).getString(readKey, null);
                }
                // Restore the account from the legacy store unless the stored one is present and active
                accountRecovery:
                if (readKey.equals("account:jsonAccount")) {
                    // Any Throwable here, such as a parse failure, is swallowed. storedValue is
                    // reassigned only at the last step, so after a failure the reply uses the
                    // value first read.
                    try {
                        if (storedValue != null) {
                            JsonSerializers codec = (JsonSerializers) LogFileManager.serializersLazy.getValue();
                            KClass accountClass = Reflection.getOrCreateKotlinClass(AccountRecord.class);
                            codec.getClass();
                            // A stored record marked active is kept, and the legacy store is not
                            // consulted.
                            if (((AccountRecord) JsonSerializers.deserialize(accountClass, storedValue)).active) {
                                break accountRecovery;
                            }
                        }
                        LegacyAccountStore legacyStore = (LegacyAccountStore) LogFileManager.legacyStoreLazy.getValue();
                        KClass accountClass = Reflection.getOrCreateKotlinClass(AccountRecord.class);
                        legacyStore.getClass();
                        AccountRecord legacyAccount = (AccountRecord) LegacyAccountStore.read(accountClass);
                        // Only an active legacy record is taken over; an inactive one leaves
                        // storedValue as read, possibly null.
                        if (legacyAccount.active) {
                            Log.println(Log.VERBOSE, LogFileManager.legacyLabel.tag, "Recovered legacy account");
                            ((JsonSerializers) LogFileManager.serializersLazy.getValue()).getClass();
                            String serialized = JsonSerializers.serialize(legacyAccount);
                            LegacyAccountStore legacyStoreForWrite = (LegacyAccountStore) LogFileManager.legacyStoreLazy.getValue();
                            String legacyId = legacyAccount.id;
                            legacyId.getClass();
                            // Writes back a record with the legacy id and false before replying.
                            // The recovered JSON is only sent in the reply; this method does not
                            // save it to preferences.
                            AccountRecord migrated = new AccountRecord(legacyId, false);
                            legacyStoreForWrite.getClass();
                            LegacyAccountStore.write(migrated);
                            storedValue = serialized;
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // The reply is a wrapped error if exceptionOrNull yields one for the string;
                // otherwise it is a one-element list holding the string.
                if (storedValue != null) {
                    Throwable readError = ResultUtils.exceptionOrNull(storedValue);
                    if (readError != null) {
                        callback.reply(Logger2.wrapError(readError));
                        return;
                    } else {
                        callback.reply(ArrayUtils.singletonList(storedValue));
                        return;
                    }
                }
                // A null value produces a reply built from a ResultFailure whose message is "No
                // value for key " plus the key; for key theme that gives "No value for key theme".
                Throwable missingError = ResultUtils.exceptionOrNull(new ResultFailure(new Exception("No value for key ".concat(readKey))));
                if (missingError != null) {
                    callback.reply(Logger2.wrapError(missingError));
                    return;
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                    return;
                }
            case 3:
                // Kind 3 expects [key, flag, store] and removes the key with commit, which writes
                // synchronously before the reply is sent.
                message.getClass();
                List removeArgs = (List) message;
                Object removeKeyArg = removeArgs.get(0);
                removeKeyArg.getClass();
                String removeKey = (String) removeKeyArg;
                Object removeFlagArg = removeArgs.get(1);
                removeFlagArg.getClass();
                Boolean removeFlag = (Boolean) removeFlagArg;
                Object removeStoreArg = removeArgs.get(2);
                removeStoreArg.getClass();
                if (((Boolean) removeStoreArg).booleanValue()) {
                    SharedPreferences prefs = (SharedPreferences) LogFileManager.backupPrefsLazy.getValue();
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.remove(removeKey);
                    editor.commit();
                } else {
                    SharedPreferences prefs = (SharedPreferences) LogFileManager.localPrefsLazy.getValue();
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.remove(removeKey);
                    editor.commit();
                }
                Throwable removeError = ResultUtils.exceptionOrNull(unit);
                if (removeError != null) {
                    callback.reply(Logger2.wrapError(removeError));
                    return;
                } else {
                    callback.reply(ArrayUtils.singletonList(null));
                    return;
                }
            case 4:
                // Kind 4 reads text from element 0 and returns at once without replying. callback
                // is wrapped in a ResultCallback2 and handed to a KeyedReplyTask launched on
                // logScope with LogFileManager.sink.
                message.getClass();
                Object logTextArg = ((List) message).get(0);
                logTextArg.getClass();
                String logText = (String) logTextArg;
                ResultCallback2 replyCallback = new ResultCallback2(callback, 5);
                Coroutines.launch(LogFileManager.logScope, LogFileManager.sink, new KeyedReplyTask(logText, replyCallback, null, 4), 2);
                return;
            case 5:
                // Kind 5 reads no arguments and never null-checks message. Its launch passes null
                // instead of sink and 3 instead of 2.
                ResultCallback2 replyCallback2 = new ResultCallback2(callback, 7);
                Coroutines.launch(LogFileManager.logScope, null, new SuspendTask(replyCallback2, null, 1), 3);
                return;
            default:
                message.getClass();
                Object tailBytesArg = ((List) message).get(0);
                // The number in element 0 may arrive as an Integer or a Long, and an Integer is
                // widened, so 4096 becomes 4096L. Any other type fails the Long cast with
                // ClassCastException, and a null element throws NullPointerException.
                long tailBytes = tailBytesArg instanceof Integer ? ((Number) tailBytesArg).intValue() : ((Long) tailBytesArg).longValue();
                ResultCallback2 replyCallback3 = new ResultCallback2(callback, 6);
                Coroutines.launch(LogFileManager.logScope, LogFileManager.sink, new TimedReplyTask(tailBytes, replyCallback3, null), 2);
                return;
        }
    }

    @Override
    public void onResult(Object value, ResultHolder holder) {
        EventPayload payload = (EventPayload) value;
    }

    @Override
    public Object fetch(ComponentScope scope) {
        // Collects every RegistryEntry registered in the scope and pairs the set with the shared
        // ComponentRegistry, creating that registry on first use.
        Set entries = scope.getAll(ComponentKey.of(RegistryEntry.class));
        ComponentRegistry registry = ComponentRegistry.instance;
        if (registry == null) {
            // Checking again inside the lock on the class means threads that both pass the first
            // null check still create only one ComponentRegistry here; once it is set, later calls
            // skip the lock.
            synchronized (ComponentRegistry.class) {
                try {
                    registry = ComponentRegistry.instance;
                    if (registry == null) {
                        registry = new ComponentRegistry(0);
                        ComponentRegistry.instance = registry;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return new RegistryPublisher(entries, registry);
    }

    @Override
    public FileLocation invoke(String path) {
        switch (this.kind) {
            case 7:
                return ((CrossplatformHelper.Companion) null).a(path);
            default:
                return ((CrossplatformHelper.Companion) null).b(path);
        }
    }

    public TaskDispatcher(LogFileManager manager, int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object arg) {
        EventPayload payload = (EventPayload) arg;
    }
}
