/*
 * Adapts many single-method callback interfaces to one object that holds a case number and a
 * target. Only invoke(Object) and reply branch on the case number; every other interface method
 * ignores it and relies only on the type of target passed to the constructor. The paths cover
 * player statistics and listener notifications, coroutine continuations resumed from channel
 * replies, forwarding a key-event handled flag, a token retry that deletes cached installation
 * data, building track lists, scaling timestamps, and an HTTP upload that gzips a JSON payload and
 * reads the reply. onMessage writes static LogFileManager fields while holding the manager's lock.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Consumer;

import channel.command.FlutterError;

import com.selnodex.errors.SelnodexError;
import com.selnodex.flutter.SelnodexFlutterPlugin;
import com.selnodex.internal.crossplatform.ActivityProvider;
import com.selnodex.internal.crossplatform.ResultCallback;
import com.selnodex.utils.ErrorCallback;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel.MessageHandler;
import io.flutter.plugin.common.BasicMessageChannel.Reply;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces. `caseId` picks the branch in `invoke` and
 * `reply`, and `target` is cast to whatever that branch expects, so a mismatched pair throws
 * ClassCastException.
 */
public final class MultiHandler implements ActivityProvider, ResultCallback, Reply, Task, MessageHandler, TrackInfoFactory, TimestampMapper, Consumer, ScoreProvider, ListenerEvent, ErrorCallback {

    /**
     * Read only by invoke(Object) and reply: invoke uses 1, 8 to 10 and 13 to 17, and reply uses 4
     * to 6.
     */
    public final int caseId;
    /**
     * Each method casts this to its own expected type, so one instance is usable only through the
     * interfaces that match the target it was built with.
     */
    public final Object target;

    @Override
    public void invoke(Object arg) {
        int caseId = this.caseId;
        Object target = this.target;
        // Any number other than 1, 8 to 10 and 13 to 17 lands in default, which treats target as a
        // List of cues.
        switch (caseId) {
            case 8:
                Player player = (Player) arg;
                // Adds the counts to the player's running totals instead of replacing them, so
                // delivering the same counters twice counts them twice.
                player.droppedFrames += ((FrameCounters) target).droppedBufferCount;
                player.playedFrames += ((FrameCounters) target).renderedBufferCount;
                return;
            case 9:
                // The double cast requires arg to be both a PlayerEvents and a Player at runtime.
                Player player2 = (Player) (PlayerEvents) arg;
                player2.pendingError = ((PlaybackError) target);
                return;
            case 10:
                Player player3 = (Player) (PlayerEvents) arg;
                player3.ioErrorType = ((LoadData) target).dataType;
                return;
            case 13:
                PlayerListener listener = (PlayerListener) arg;
                listener.onMediaMetadataChanged(((MediaInfo) target));
                return;
            case 14:
                ((PlayerListener) arg).onTrackSelectionParametersChanged(((SelectionParameters) target));
                return;
            case 15:
                ((PlayerListener) arg).onCues(((Cues) target));
                return;
            case 16:
                ((PlayerListener) arg).onMediaMetadataChanged(((PlayerHolder) target).player.mediaMetadata);
                return;
            case 17:
                ((PlayerListener) arg).onMetadata(((TrackMetadata) target));
                return;
            default:
                ((PlayerListener) arg).onCues(((List) target));
                return;
            case 1:
                SelnodexFlutterPlugin.b((MethodChannel.Result) target, (String) arg);
                return;
        }
    }

    @Override
    public Activity invoke() {
        // Ignores `caseId` and always reads `target` as an ActivityPluginBinding.
        return SelnodexFlutterPlugin.d((ActivityPluginBinding) this.target);
    }

    @Override
    public int match(Object arg) {
        int score = 0;
        PanelState format = (PanelState) this.target;
        Entry entry = (Entry) arg;
        // An entry matches on the format's MIME type or its alternative MIME type; the score is 1
        // only when the entry also reports isSupported(format, false), and 0 otherwise.
        if (entry.mimeType.equals(format.mimeType) || entry.mimeType.equals(CodecMimeTypes.alternativeMimeType(format))) {
            if (entry.isSupported(format, false)) {
                score = 1;
            }
            return score;
        }
        return 0;
    }

    @Override
    public long scaleTimestamp(long timeUs) {
        SampleClock clock = (SampleClock) this.target;
        // Converts microseconds to a sample index and clamps it to [0, sampleCount - 1]; for
        // example 500000 µs at 48000 Hz gives 24000, which becomes 9999 when sampleCount is 10000.
        return RangeUtils.clamp(timeUs * clock.sampleRate / 1000000L, 0L, clock.sampleCount - 1L);
    }

    @Override
    public void reply(Object arg) {
        int caseId = this.caseId;
        boolean handled = false;
        Unit unit = Unit.INSTANCE;
        String message = null;
        String code = null;
        Object target = this.target;
        String details = null;
        switch (caseId) {
            // Cases 4, 5 and 6 share one rule. A List longer than one element is an error (code,
            // message, details) and resumes with a failure. A non-List reply, including null,
            // resumes with a channel-error failure. A List of zero or one element resumes with
            // Unit.
            case 6:
                Continuation continuation = ((ContinuationHolder) target).continuation;
                if (arg instanceof List && ((List) arg).size() > 1) {
                    code = (String) ((List) arg).get(0);
                    // Calling getClass makes a null code or message throw NullPointerException;
                    // details is passed on even when it is null.
                    code.getClass();
                    message = (String) ((List) arg).get(1);
                    message.getClass();
                    details = (String) ((List) arg).get(2);
                    continuation.resumeWith(ResultKt.createFailure(new FlutterError(code, message, details)));
                    return;
                } else if (!(arg instanceof List)) {
                    continuation.resumeWith(ResultKt.createFailure(new FlutterError("channel-error", "Unable to establish connection on channel.", "")));
                    return;
                }
                continuation.resumeWith(unit);
                return;
            case 5:
                Continuation continuation3 = ((ContinuationHolder) target).continuation;
                if (arg instanceof List && ((List) arg).size() > 1) {
                    code = (String) ((List) arg).get(0);
                    code.getClass();
                    message = (String) ((List) arg).get(1);
                    message.getClass();
                    details = (String) ((List) arg).get(2);
                    continuation3.resumeWith(ResultKt.createFailure(new FlutterError(code, message, details)));
                    return;
                } else if (!(arg instanceof List)) {
                    continuation3.resumeWith(ResultKt.createFailure(new FlutterError("channel-error", "Unable to establish connection on channel.", "")));
                    return;
                }
                continuation3.resumeWith(unit);
                return;
            case 4:
                Continuation continuation2 = ((ContinuationHolder) target).continuation;
                if (arg instanceof List && ((List) arg).size() > 1) {
                    code = (String) ((List) arg).get(0);
                    code.getClass();
                    message = (String) ((List) arg).get(1);
                    message.getClass();
                    details = (String) ((List) arg).get(2);
                    continuation2.resumeWith(ResultKt.createFailure(new FlutterError(code, message, details)));
                    return;
                } else if (!(arg instanceof List)) {
                    continuation2.resumeWith(ResultKt.createFailure(new FlutterError("channel-error", "Unable to establish connection on channel.", "")));
                    return;
                }
                continuation2.resumeWith(unit);
                return;
            // Here target is another MultiHandler whose own target is the KeyEventResponder.
            // handled stays false when arg is null or when reading "handled" throws a
            // JSONException, which is logged. A non-JSONObject arg is not caught and fails the
            // cast.
            default:
                MultiHandler multiHandler = (MultiHandler) target;
                {
                    if (arg != null) {
                        try {
                            JSONObject json = (JSONObject) arg;
                            handled = json.getBoolean("handled");
                        } catch (JSONException e) {
                            Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                        }

                    }
                }

                ((KeyEventResponder) multiHandler.target).onHandled(handled);
        }
    }

    @Override
    public void accept(Object arg) {
        ((LambdaDispatcher) this.target).invoke(arg);
    }

    @Override
    public void onResult(SelnodexError error) {
        // Success replies with a one-element list holding null. An error is wrapped as a Failure
        // and sent through Logger2.wrapError.
        Reply reply = ((ResultCallback2) this.target).reply;
        if (error == null) {
            Throwable failure = ResultUtils.exceptionOrNull(Unit.INSTANCE);
            if (failure != null) {
                reply.reply(Logger2.wrapError(failure));
            } else {
                reply.reply(ArrayUtils.singletonList(null));
            }
        } else {
            Throwable failure = ResultUtils.exceptionOrNull(new ResultFailure(error));
            if (failure != null) {
                reply.reply(Logger2.wrapError(failure));
            } else {
                reply.reply(ArrayUtils.singletonList(null));
            }
        }
    }

    @Override
    public Object recoverFid(TaskResult task) {
        Installations installations = (Installations) this.target;
        installations.getClass();
        Throwable error = null;

        // The original task is returned unless it failed with a non-empty message containing
        // "FID_ALREADY_USED:"; a successful task, a null exception or an empty message all return
        // it unchanged.
        if (task.isSuccessful() || (error = task.getException()) == null || TextUtils.isEmpty(error.getMessage()) || !error.getMessage().contains("FID_ALREADY_USED:")) {
            return task;
        }
        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
        ((InstallationsImpl) (InstallationsApi) installations.installationsApi).store.getDataFile().delete();
        return installations.requestToken();
    }

    @Override
    public ReadOnlyList createTrackGroups(int rendererIndex, TrackGroupData group, int[] support) {
        int trackIndex = 0;
        SelectorParameters parameters = (SelectorParameters) this.target;
        ListBuilder builder = ListFactory.builder();

        // Builds one TrackInfo per track in the group; support must have at least group.length
        // entries or indexing throws.
        while (trackIndex < group.length) {
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, parameters, support[trackIndex]));
            ++trackIndex;
        }

        return builder.build();
    }

    /**
     * Any Throwable the inner handlers do not turn into a response is rethrown unchanged by
     * rethrow, whatever its checked type.
     */
    public TransportResponse sendRequest(TransportRequest request) throws IOException {
        try {
            TransportConfig config = (TransportConfig) this.target;
            URL url = (URL) request.url;
            String tag = "TRuntime.".concat("CctTransportBackend");
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // A 30-second connect timeout and a 130-second read timeout; redirects are not
            // followed here but are returned to the caller below.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(130000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // extras carries the saved NID cookie value, which is sent back as "NID=<value>".
            String cookie = (String) request.extras;
            if (cookie != null) {
                connection.setRequestProperty("Cookie", "NID=".concat(cookie));
            }
            String apiKey = (String) request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }

            // Try-with-resources closes the gzip stream before the response is read, which writes
            // the gzip trailer so the request body is complete.
            try (OutputStream outputStream = connection.getOutputStream();
                 GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
                DataEncoder encoder = config.encoder;
                LogBatch payload = (LogBatch) request.payload;
                OutputStreamWriter streamWriter = new OutputStreamWriter(stream);
                BufferedWriter bufferedWriter = new BufferedWriter(streamWriter);
                EncoderSettings settings = (EncoderSettings) encoder.settings;
                JsonStreamWriter jsonWriter = new JsonStreamWriter(bufferedWriter, settings.tagMap, settings.typeNames, settings.formatter, settings.flag);
                jsonWriter.write(payload);
                jsonWriter.finish();
                jsonWriter.writer.flush();
            } catch (ConnectException | UnknownHostException e) {
                Log.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new TransportResponse(500, null, 0L, null);
            } catch (EncodingException | IOException e) {
                Log.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new TransportResponse(400, null, 0L, null);
            }

            int responseCode = connection.getResponseCode();
            Integer statusCode = responseCode;
            String statusTag = "TRuntime.".concat("CctTransportBackend");
            if (Log.isLoggable(statusTag, Log.INFO)) {
                Log.i(statusTag, String.format("Status Code: %d", statusCode));
            }
            Log.d("CctTransportBackend", String.format("Content-Type: %s", connection.getHeaderField("Content-Type")));
            Log.d("CctTransportBackend", String.format("Content-Encoding: %s", connection.getHeaderField("Content-Encoding")));
            // 301, 302 and 307 return the Location header as the redirect target; any other code
            // except 200 returns just the code; 200 goes on to parse the body.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new TransportResponse(responseCode, null, 0L, null);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream body = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(body))).nextRequestMillis;
                    String headerField = connection.getHeaderField("Set-Cookie");
                    String newCookie = null;
                    if (headerField != null) {
                        // Scans the cookie attributes for NID, so "NID=abc; Path=/" yields "abc";
                        // the split limit of 2 keeps any '=' inside the value.
                        for (String part : headerField.split(";")) {
                            String[] pair = part.trim().split("=", 2);
                            if (pair.length == 2 && pair[0].equals("NID")) {
                                newCookie = pair[1];
                                break;
                            }
                        }
                    }
                    return new TransportResponse(responseCode, null, nextRequestMillis, newCookie);
                }
            }

            URL location = new URL(connection.getHeaderField("Location"));
            return new TransportResponse(responseCode, location, 0L, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onMessage(Object arg, Reply reply) {
        // The message must be a List whose first element is the file name; the getClass calls make
        // a null message or a null name throw NullPointerException.
        LogFileManager manager = (LogFileManager) this.target;
        arg.getClass();
        Object first = ((List) arg).get(0);
        first.getClass();
        String fileName = (String) first;

        // Holding the manager's lock sets the name, file and size together for any other code that
        // locks the same manager.
        synchronized (manager) {
            try {
                // lets javac accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                LogFileManager.fileName = fileName;
                ((AppContext) LogFileManager.appContextLazy.getValue()).getClass();
                File filesDir = AppContext.currentContext().getFilesDir();
                LogFileManager.logFile = new File(filesDir, fileName);
                // File.length returns 0 for a missing file, so a new file name starts with a size
                // of 0.
                LogFileManager.logFileSize = LogFileManager.logFile.length();
                Throwable failure = ResultUtils.exceptionOrNull(Unit.INSTANCE);

                // Success replies with a one-element list holding null, the same shape onResult
                // uses.
                if (failure != null) {
                    reply.reply(Logger2.wrapError(failure));
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                }
            } catch (IOException e) {
                e.printStackTrace();
                Throwable failure = ResultUtils.exceptionOrNull(new ResultFailure(e));
                if (failure != null) {
                    reply.reply(Logger2.wrapError(failure));
                } else {
                    reply.reply(ArrayUtils.singletonList(null));
                }
            }
        }
    }

    public MultiHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * The owner is not stored; only the case number and the target decide behavior.
     */
    public MultiHandler(ServiceOwner owner, Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Fixes case 10 and keeps only loadData, so invoke copies its dataType into the player's
     * ioErrorType.
     */
    public MultiHandler(ServiceOwner owner, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.caseId = 10;
        this.target = loadData;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the throwable leaves as it is without a checked-exception declaration;
        // the RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
