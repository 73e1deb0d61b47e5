/*
 * Implements six small coroutine bodies in one class: classId selects which body runs, and
 * captured holds that body's input. create makes a fresh instance with the same id and input for
 * each launch, invoke runs it at once through invokeSuspend, and invokeSuspend does the work. The
 * bodies drop a lost network from the tracker's maps, share the log file and answer over a message
 * channel reply, call a stored callback, set a state flow to its current value, open a text
 * classification session, or list the names of .conf files in app storage.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendTask extends SuspendLambdaBase implements Function2 {
   /**
    * Selects the body: ids 0 to 4 match their own cases, and any other value runs the .conf
    * listing.
    */
   public final int classId;
   public final Object captured;

   /**
    * Arity 2 matches Function2, whose two arguments are the scope and the continuation.
    */
   public SuspendTask(Object captured, Continuation continuation, int classId) {
      super(2, continuation);
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int classId = this.classId;
      Object captured = this.captured;
      switch(classId) {
         case 0:
            // Each id casts captured to the type its body expects, so a mismatched input fails
            // here with a ClassCastException rather than inside the body.
            return new SuspendTask((Network)captured, continuation, 0);
         case 1:
            return new SuspendTask((ResultCallback2)captured, continuation, 1);
         case 2:
            return new SuspendTask((CallbackHolder)captured, continuation, 2);
         case 3:
            return new SuspendTask((FlowHolder)captured, continuation, 3);
         case 4:
            return new SuspendTask((ClassifierRequest)captured, continuation, 4);
         default:
            // Any unmatched id becomes 5 in the new instance.
            return new SuspendTask((AppSettingsManager)captured, continuation, 5);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      int classId = this.classId;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope)scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      // Ids 0 to 3 discard the body's result and return Unit. Ids 4 and above return what
      // invokeSuspend produced, that is the classifier session or the list of file names.
      switch (classId) {
         case 0:
            ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 1:
            ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 2:
            ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
            return unit;
         case 4:
            return ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
         default:
            return ((SuspendTask) this.create(scope, continuation)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int classId = this.classId;
      TextClassifier textClassifier = null;
      Unit unit = Unit.INSTANCE;
      Object captured = this.captured;
      switch (classId) {
         case 0:
            // Each body first rethrows if the resumed result holds a failure.
            ResultUtils2.throwOnFailure(result);
            NetworkTracker networkTracker = NetworkTracker.INSTANCE;
            Network network = (Network) captured;
            LinkedHashMap networks = NetworkTracker.networks;
            // All three maps are keyed by the network handle. The entry, capabilities and link
            // properties are read before removal, so the lost event is logged with their last
            // values.
            NetworkEntry networkEntry = (NetworkEntry)networks.get(network.getNetworkHandle());
            Long networkHandle = network.getNetworkHandle();
            LinkedHashMap capabilityMap = NetworkTracker.capabilityMap;
            NetworkCapabilities networkCapabilities = (NetworkCapabilities)capabilityMap.get(network.getNetworkHandle());
            LinkedHashMap linkPropertiesMap = NetworkTracker.linkPropertiesMap;

            NetworkTracker.logEvent("networkLost", networkHandle, networkEntry, networkCapabilities, (LinkProperties)linkPropertiesMap.get(network.getNetworkHandle()), "Network lost");
            networks.remove(network.getNetworkHandle());
            capabilityMap.remove(network.getNetworkHandle());
            linkPropertiesMap.remove(network.getNetworkHandle());
            long handle = network.getNetworkHandle();
            Long lostHandle = NetworkTracker.lostNetworkHandle;
            // The remembered lost handle is cleared only when it belongs to this network, and a
            // handle for any other network is kept.
            if (lostHandle != null && handle == lostHandle.longValue()) {
               NetworkTracker.lostNetworkHandle = null;
            }
            // refresh runs after the maps are purged, so it no longer finds this network in them.
            NetworkTracker.refresh();
            return unit;
         case 1:
            // The outcome goes to this reply, not to the return value, which is always
            // Unit.
            BasicMessageChannel.Reply reply = ((ResultCallback2)captured).reply;
            ResultUtils2.throwOnFailure(result);
            try {
               Lazy appContextLazy = LogFileManager.appContextLazy;
               ((AppContext) appContextLazy.getValue()).getClass();
               // The log file is filesDir plus LogFileManager.fileName. A null name throws before
               // any intent is built, and the catch below routes that failure to the reply.
               File filesDir = AppContext.appContext().getFilesDir();
               String fileName = LogFileManager.fileName;

               if (fileName == null) {
                  ArrayUtils.throwNullParameter("fileName");
                  throw null;
               }
               File file = new File(filesDir, fileName);

               ((AppContext) appContextLazy.getValue()).getClass();
               Context context = AppContext.currentContext();
               Lazy fileShareLazy = LogFileManager.fileShareLazy;
               ((FileShareHelper) fileShareLazy.getValue()).getClass();
               Intent intent = FileShareHelper.createIntent(context, file);
               FileShareHelper.startActivity((FileShareHelper) fileShareLazy.getValue(), context, intent);

               // On success the reply is a one-element list holding null, and a failure reaches
               // the reply as a wrapped error.
               Throwable error = ResultUtils.exceptionOrNull(unit);
               if (error != null) {
                  reply.reply(Logger2.wrapError(error));
               } else {
                  reply.reply(ArrayUtils.singletonList(null));
               }
            } catch (Exception exception) {
               Throwable throwable = ResultUtils.exceptionOrNull(new ResultFailure(exception));
               if (throwable != null) {
                  reply.reply(Logger2.wrapError(throwable));
               } else {
                  reply.reply(ArrayUtils.singletonList(null));
               }
            }

            return unit;
         case 2:
            ResultUtils2.throwOnFailure(result);

            CallbackHolder callbackHolder = (CallbackHolder) captured;
            // Runs the stored callback with its stored argument, and the body itself returns Unit.
            callbackHolder.callback.invoke(callbackHolder.arg);
            return unit;
         case 3:
            ResultUtils2.throwOnFailure(result);
            MutableStateFlow mutableFlow = ((FlowHolder)captured).flow;
            mutableFlow.setValue(mutableFlow.getValue());
            return unit;
         case 4:
            ResultUtils2.throwOnFailure(result);
            ClassifierRequest classifierRequest = (ClassifierRequest)captured;
            Context context = classifierRequest.context;
            TextViewKind widget = classifierRequest.widget;
            TextClassificationManager classificationManager = context.getSystemService(TextClassificationManager.class);

            String widgetType;
            // Ordinal 0 maps to the edittext widget type and ordinal 1 to textview. Any other
            // ordinal goes to the unreachable helper.
            switch(widget.ordinal()) {
               case 0:
                  widgetType = "edittext";
                  break;
               case 1:
                  widgetType = "textview";
                  break;
               default:
                  LogUtils.throwUnreachable();
                  return textClassifier;
            }
            String packageName = context.getPackageName();
            TextClassificationContext textClassificationContext = (new TextClassificationContext.Builder(packageName, widgetType)).build();

            // The session is both stored on the request and returned, which makes it the
            // coroutine's result for id 4.
            textClassifier = classificationManager.createTextClassificationSession(textClassificationContext);
            classifierRequest.session = textClassifier;
            return textClassifier;
         default:
            ResultUtils2.throwOnFailure(result);
            // fileList names the files in the app's private storage. The .conf match is
            // case-sensitive because ignoreCase is false.
            String[] fileNames = ((AppSettingsManager) captured).repository.context.fileList();
            fileNames.getClass();

            ArrayList confFiles = new ArrayList();

            for(String entry : fileNames) {
               entry.getClass();
               if (StringsKt.endsWith(entry, ".conf", false)) {
                  confFiles.add(entry);
               }
            }

            // The name list is presized to the number of matches, with 10 used only when the
            // source is not a collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(confFiles, 10);
            ArrayList names = new ArrayList(capacity);

            for(Object item : confFiles) {
               // Example: "home.conf" has length 9, so substring(0, 4) yields "home".
               String confFile = (String)item;
               confFile.getClass();
               // strip the ".conf" suffix
               String name = confFile.substring(0, confFile.length() - 5);
               names.add(name);
            }

            // Names keep the order that fileList returned them in, and the list is empty when no
            // .conf file exists.
            return CollectionsKt.toList(names);
      }
   }
}
