/*
 * Packs many unrelated zero-argument actions into one Producer: kind picks a switch branch, and
 * first and second are that branch's two operands, cast to whatever types the branch expects. The
 * branches cover accessibility scroll tracking, translation pack loading, a slot-table search,
 * HTTP/2 settings merging, JSON alternative-name indexing, semantics collection, Android intents
 * and file paths, and a scan over a hashed element set. Most branches run for their side effects
 * and return UnitValue.INSTANCE, while others return a computed value or null. Kind 18 schedules a
 * new instance with kind 19, so one action can hand work on to another.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import ui.MainActivity;

public final class SwitchingLambda implements Producer {
    /**
     * Branch selector for invoke: 0 to 28 each pick a case, and any other value, negatives
     * included, falls to the regex branch in default.
     */
    public final int kind;
    /**
     * First operand, cast inside invoke to the type the chosen kind expects; pairing a kind with
     * an operand of the wrong type fails that cast with ClassCastException.
     */
    public final Object first;
    /**
     * Second operand, cast per kind in the same way as first; some branches treat it as a fallback
     * value or a lazily called Producer.
     */
    public final Object second;

    public SwitchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        H2Stream[] streams = null;
        SlotLocation location = null;
        Object result = null;
        int index = 0;
        switch (this.kind) {
            case 0:
                ((AccessibilityStateTracker) this.first).update((AccessibilityManager) this.second);
                return UnitValue.INSTANCE;
            case 1:
                // Returns whatever the view's key dispatch returns for this key event.
                return ComposeAndroidView.dispatchKey((ComposeAndroidView) this.first, (KeyEvent) this.second);
            case 2:
                {
                    ScrollObservation observation = (ScrollObservation) this.first;
                    AccessibilityDelegate delegate = (AccessibilityDelegate) this.second;
                    AxisRange horizontal = observation.horizontalRange;
                    AxisRange vertical = observation.verticalRange;
                    Float oldX = observation.oldX;
                    Float oldY = observation.oldY;
                    // A delta is computed only when both the range and its stored old value exist,
                    // so the first call, with oldX still null, yields 0 and only records the
                    // position; e.g. old 10 and current 25 give deltaX 15.
                    float deltaX = horizontal != null && oldX != null
                            ? ((Number) horizontal.value.invoke()).floatValue() - oldX.floatValue() : 0.0F;
                    float deltaY = vertical != null && oldY != null
                            ? ((Number) vertical.value.invoke()).floatValue() - oldY.floatValue() : 0.0F;
                    if (deltaX != 0.0F || deltaY != 0.0F) {
                        // Converted once up front, because this virtual id is used both to look up
                        // the scrolled entry and to key the stored ranges.
                        int virtualId = delegate.toVirtualViewId(observation.nodeId);
                        NodeEntry focused = (NodeEntry) delegate.currentNodes().get(delegate.focusedViewId);
                        if (focused != null) {
                            // The bounds refresh for a focused node is best-effort: an
                            // IllegalStateException while computing bounds is dropped so the
                            // remaining steps still run.
                            try {
                                NodeInfo focusedInfo = delegate.focusedNodeInfo;
                                if (focusedInfo != null) {
                                    focusedInfo.setBoundsInScreen(delegate.boundsInScreen(focused));
                                }
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        NodeEntry accessibilityFocused = (NodeEntry) delegate.currentNodes()
                                .get(delegate.accessibilityFocusedViewId);
                        if (accessibilityFocused != null) {
                            try {
                                NodeInfo accessibilityInfo = delegate.accessibilityFocusedNodeInfo;
                                if (accessibilityInfo != null) {
                                    accessibilityInfo.setBoundsInScreen(delegate.boundsInScreen(accessibilityFocused));
                                }
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        // Runs after both bounds refreshes, so the redraw it requests sees the
                        // updated focus rectangles.
                        delegate.view.invalidate();
                        NodeEntry scrolled = (NodeEntry) delegate.currentNodes().get(virtualId);
                        if (scrolled != null) {
                            SemanticsNodeRef node = scrolled.node;
                            if (node != null) {
                                UiNode layoutNode = node.layoutNode;
                                if (layoutNode != null) {
                                    // Ranges are stored and the subtree change is sent only when
                                    // the scrolled entry has both a semantics node and a layout
                                    // node; otherwise the scroll just refreshes focus bounds and
                                    // redraws.
                                    if (horizontal != null) {
                                        delegate.horizontalRanges.set(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        delegate.verticalRanges.set(virtualId, vertical);
                                    }
                                    delegate.notifySubtreeChanged(layoutNode);
                                }
                            }
                        }
                    }
                    // The old values are refreshed on every call, moved or not, so the next call
                    // measures its delta against this call's positions rather than the first one.
                    if (horizontal != null) {
                        observation.oldX = (Float) horizontal.value.invoke();
                    }
                    if (vertical != null) {
                        observation.oldY = (Float) vertical.value.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                ((SyncRef) this.first).value = ((Producer) this.second).invoke();
                return UnitValue.INSTANCE;
            case 4:
                ((FloatTarget) this.first).set((Float) this.second);
                return UnitValue.INSTANCE;
            case 5:
                {
                    TranslationLoader loader = (TranslationLoader) this.first;
                    String language = (String) this.second;
                    LogHolder logHolder = loader.log;
                    // Each pack for the language is tried in turn and a failing pack is only
                    // logged, so a partial map is returned instead of an exception.
                    Log.println(2, logHolder.tag, "Loading packs for: ".concat(language));
                    Context context = AppContext.get();
                    Map map = Alignment.EMPTY;
                    Iterator it = TranslationPacks.NAMES.iterator();
                    while (it.hasNext()) {
                        String packName = (String) it.next();
                        try {
                            // The asset path is translations/<language>/<pack>, e.g. language "de"
                            // and pack "common" open translations/de/common.
                            InputStream open = context.getAssets().open(String.format("translations/%s/%s",
                                    Arrays.copyOf(new Object[]{language, packName}, 2)));
                            loader.reader.getClass();
                            String text;
                            try {
                                Charset charset = TextCharsets.DEFAULT;
                                InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                                text = ReaderUtils.readText(new BufferedReader(inputStreamReader));
                            } catch (Throwable th) {
                                // If reading fails, the stream is closed together with the
                                // original throwable and that throwable is rethrown into the outer
                                // catch, which logs it and moves on.
                                ChannelHelper.closeFinally(open, th);
                                throw th;
                            }
                            // Closed explicitly on the success path; an IOException from this
                            // close is also caught below, and the pack is then skipped.
                            open.close();
                            ClassRef packType = ClassRefs.of(TranslationPack.class);
                            // Decodes the text as a TranslationPack and folds its entries into the
                            // map built up by the earlier packs.
                            map = MapUtils.plus(map, ((TranslationPack) JsonParser.decode(packType, text)).entries);
                        } catch (Exception e) {
                            // A missing asset gets its own warning naming the language and pack;
                            // every other failure is logged with the exception described.
                            if (e instanceof FileNotFoundException) {
                                Logger2.warn(logHolder.tag,
                                        TextJoin.concat("No translation pack for: ", language, "/", packName));
                            } else {
                                Logger2.warn(logHolder.tag, ErrorText.describe("Could not load pack", e));
                            }
                        }
                    }
                    // A second map is built in which each key has its spaces replaced by
                    // underscores, e.g. "Save file" becomes "Save_file", and it is joined with the
                    // loaded map before being returned.
                    int capacity = MapUtils.capacityFor(map.size());
                    Map linkedHashMap = new LinkedHashMap<>(capacity);
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        linkedHashMap.put(StringsExt.replace((String) entry.getKey(), " ", "_"), entry.getValue());
                    }
                    return MapUtils.plus(map, linkedHashMap);
                }
            case 6:
                {
                    OutlineHolder outlineHolder = (OutlineHolder) this.first;
                    DrawNode drawNode = (DrawNode) this.second;
                    // Rebuilds the outline from the shape using the node's current draw size and
                    // layout direction, replacing the one stored earlier.
                    outlineHolder.outline = outlineHolder.shape.createOutline_Pq9zytI(drawNode.drawContext.size(),
                            drawNode.getLayoutDirection(), drawNode);
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    StyleState styleState = (StyleState) this.first;
                    StyledValue styledValue = (StyledValue) this.second;
                    // With no style state the second operand is returned unchanged; otherwise the
                    // transforms run in list order on a builder seeded with the value stored by
                    // the previous call.
                    if (styleState != null) {
                        ItemList transforms = styleState.transforms;
                        boolean empty = transforms.isEmpty();
                        StyledValue current = styleState.value;
                        if (!empty) {
                            StyleBuilder builder = new StyleBuilder(current);
                            int size = transforms.size();
                            for (; index < size; index++) {
                                ((ActionFunction) transforms.get(index)).invoke(builder);
                            }
                            current = builder.result;
                        }
                        // The stored value is replaced even with no transforms, and second is
                        // returned only when the stored value is null.
                        styleState.value = current;
                        if (current != null) {
                            styledValue = current;
                        }
                    }
                    return styledValue;
                }
            case 8:
                {
                    Producer producer = (Producer) this.first;
                    LayoutCoords coords = (LayoutCoords) this.second;
                    // A rectangle from the producer wins; only when there is no producer, or it
                    // yields null, are the coordinates used.
                    if (producer != null) {
                        RectValue rectValue = (RectValue) producer.invoke();
                        if (rectValue != null) {
                            return rectValue;
                        }
                    }
                    // Detached coordinates count as absent, so the branch returns null rather than
                    // a rectangle with a stale size.
                    if (!coords.isAttached()) {
                        coords = null;
                    }
                    if (coords != null) {
                        // The rectangle starts at packed offset 0 and takes its size from the
                        // coordinates.
                        result = Rects.fromOffsetAndSize(0L, FlowUtils.toSize(coords.size));
                    }
                    return result;
                }
            case 9:
                ((EventDispatcher) this.first).handler.invoke((DispatchedEvent) this.second);
                return UnitValue.INSTANCE;
            case 10:
                {
                    CompositionGroupSource source = (CompositionGroupSource) this.first;
                    Object target = this.second;
                    CompositionRecord composition = source.composition;
                    SlotTable table = composition.slotTable;
                    // Groups are scanned in index order and the first match wins; values are
                    // matched by identity, either directly or through a NodeWrapper whose target
                    // is the value.
                    SlotReader reader = table.openReader();
                    // Find the first group whose node or one of whose slots holds the target
                    search: {
                        located: {
                            try {
                                int next;
                                groups: for (int group = 0; group < table.groupsSize; group = next) {
                                    nodeCheck: {
                                        // A node group is tested on its node first; a node that
                                        // doesn't match sends the scan on to the group's slots,
                                        // and a match records the group with a null slot.
                                        if (reader.isNode(group)) {
                                            Object node = reader.node(group);
                                            if (node != target) {
                                                NodeWrapper wrapper;
                                                if (node instanceof NodeWrapper) {
                                                    wrapper = (NodeWrapper) node;
                                                } else {
                                                    wrapper = null;
                                                }
                                                if ((wrapper != null ? wrapper.target : null) != target) {
                                                    break nodeCheck;
                                                }
                                            }
                                            location = new SlotLocation(group, null);
                                            break located;
                                        }
                                    }
                                    int[] groupData = reader.groups;
                                    int start = SlotMath.slotAnchor(groupData, group);
                                    next = group + 1;
                                    // This group's slot count is where the next group's slots
                                    // start, or reader.slotsSize for the final group, minus this
                                    // group's own start; e.g. starts of 3 and 7 give four slots.
                                    int slotCount = (next < reader.groupsCount ? groupData[next * 5 + 4] : reader.slotsSize)
                                            - start;
                                    int slot = 0;
                                    while (slot < slotCount) {
                                        Object value = reader.groupSlot(group, slot);
                                        if (value != target) {
                                            NodeWrapper wrapper;
                                            if (value instanceof NodeWrapper) {
                                                wrapper = (NodeWrapper) value;
                                            } else {
                                                wrapper = null;
                                            }
                                            if ((wrapper != null ? wrapper.target : null) != target) {
                                                slot++;
                                                continue;
                                            }
                                        }
                                        // A slot match records both the group and the slot index,
                                        // then leaves the group loop.
                                        Integer slotIndex = slot;
                                        location = new SlotLocation(group, slotIndex);
                                        result = location;
                                        break groups;
                                    }
                                }
                                break search;
                            } finally {
                                // The search reader is closed on every exit, found or not, before
                                // a second reader is opened to build the path.
                                reader.close();
                            }
                        }
                        result = location;
                    }
                    List path;
                    // The path comes from the match location through StateFactory.collectPath, and
                    // the composition's trailing entries are appended to it; with no match the
                    // path is the shared empty list.
                    if (result != null) {
                        int group = location.group;
                        Integer slot = location.slot;
                        SlotReader pathReader = table.openReader();
                        ArrayList collected;
                        try {
                            collected = StateFactory.collectPath(pathReader, group, slot);
                        } finally {
                            pathReader.close();
                        }
                        path = CollectionUtils.plus(collected, composition.trailingEntries());
                    } else {
                        path = EmptyListHolder.EMPTY;
                    }
                    boolean collapsed = composition.collapsed;
                    // The collapsed flag is taken from the composition whether or not a match was
                    // found.
                    return new GroupPath(path, collapsed);
                }
            case 11:
                ((ActionHolder) this.first).action.invoke((ActionEvent) this.second);
                return UnitValue.INSTANCE;
            case 12:
                {
                    long packed = Packing.pack(
                            ((ValueSource) this.first).measure((MeasureInput) ((Producer) this.second).invoke()));
                    return new PackedSize(packed);
                }
            case 13:
                ((SyncRef) this.first).value = Resolver.resolveFlow((FlowSource) this.second, ResolveMode.DEFAULT);
                return UnitValue.INSTANCE;
            case 14:
                ((SyncRef) this.first).value = ((LazySource) this.second).compute();
                return UnitValue.INSTANCE;
            case 15:
                ((SyncRef) this.first).value = Resolver.resolveSession((SessionRepository) this.second,
                        ResolveMode.DEFAULT);
                return UnitValue.INSTANCE;
            case 16:
                ((NodeAttacher) this.first).attach((ModifierNodeBase) this.second);
                return UnitValue.INSTANCE;
            case 17:
                {
                    H2Connection connection = (H2Connection) this.first;
                    H2Stream stream = (H2Stream) this.second;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A listener that throws IOException has its failure logged with the
                        // connection name, and then the stream itself is closed with
                        // PROTOCOL_ERROR; a failure while closing is ignored.
                        connection.listener.onStream(stream);
                    } catch (IOException e) {
                        PlatformLog.INSTANCE.log("Http2Connection.Listener failure for " + connection.connectionName, 4, e);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.close(H2ErrorCode.PROTOCOL_ERROR, e);
                        } catch (IOException ignored) {
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    SettingsReader settingsReader = (SettingsReader) this.first;
                    H2Settings incoming = (H2Settings) this.second;
                    // The merged settings travel in a SyncRef so the scheduled kind 19 action can
                    // read them later.
                    SyncRef syncRef = new SyncRef();
                    H2Connection connection = settingsReader.connection;
                    long delta;
                    // The writer lock is taken before the connection lock, so no peer frame can be
                    // written until the writer has the merged settings.
                    synchronized (connection.writer) {
                        synchronized (connection) {
                            H2Settings previous = connection.peerSettings;
                            H2Settings merged = new H2Settings();
                            // Merge the stored settings with the incoming ones, the incoming winning
                            for (int id = 0; id < 10; id++) {
                                if ((1 << id & previous.setMask) != 0) {
                                    merged.put(id, previous.values[id]);
                                }
                            }
                            for (int id = 0; id < 10; id++) {
                                if ((1 << id & incoming.setMask) != 0) {
                                    merged.put(id, incoming.values[id]);
                                }
                            }
                            syncRef.value = merged;
                            // The window change is the merged window size minus the old one; e.g.
                            // 65535 rising to 131072 gives a delta of 65537.
                            delta = (long) merged.windowSize() - previous.windowSize();
                            // Streams are copied out under the lock only when the window changed
                            // and some exist, and result then serves as the flag for the
                            // adjustment below.
                            if (delta != 0L && !connection.streams.isEmpty()) {
                                streams = (H2Stream[]) connection.streams.values().toArray(new H2Stream[0]);
                                result = streams;
                            }
                            // Stored before the listener task is queued, so that task and any
                            // later reader see the merged settings.
                            connection.peerSettings = (H2Settings) syncRef.value;
                            TaskScheduler.schedule(connection.taskQueue, connection.connectionName + " onSettings",
                                    new SwitchingLambda(19, connection, syncRef));
                        }
                        try {
                            // If the writer rejects the settings with an IOException, the whole
                            // connection is closed with PROTOCOL_ERROR as both error codes.
                            connection.writer.applySettings((H2Settings) syncRef.value);
                        } catch (IOException e) {
                            H2ErrorCode errorCode = H2ErrorCode.PROTOCOL_ERROR;
                            connection.close(errorCode, errorCode, e);
                        }
                    }
                    // The per-stream write limits are changed after both locks are released, each
                    // under its own stream's lock; only a growing window wakes threads waiting on
                    // the stream, while a shrinking one just lowers the limit.
                    if (result != null) {
                        int length = streams.length;
                        for (; index < length; index++) {
                            H2Stream stream = streams[index];
                            synchronized (stream) {
                                stream.writeLimit += delta;
                                if (delta > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 19:
                {
                    H2Connection connection = (H2Connection) this.first;
                    SyncRef syncRef = (SyncRef) this.second;
                    // Runs from the task queue after kind 18 has stored the merged settings, and
                    // hands them to the listener.
                    connection.listener.onSettings(connection, (H2Settings) syncRef.value);
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    Descriptor descriptor = (Descriptor) this.first;
                    JsonFormat jsonFormat = (JsonFormat) this.second;
                    Map namesToIndex = new LinkedHashMap<>();
                    // Runs the naming checks before any names are collected.
                    NamingChecks.check(jsonFormat, descriptor);
                    int count = descriptor.elementCount();
                    for (int element = 0; element < count; element++) {
                        Iterable annotations = descriptor.elementAnnotations(element);
                        ArrayList arrayList = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                arrayList.add(annotation);
                            }
                        }
                        // An element's names are used only when it has exactly one
                        // AlternativeNames annotation; none, or more than one, add nothing.
                        AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1
                                ? arrayList.get(0) : null);
                        if (alternativeNames != null) {
                            String[] names = alternativeNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String entity;
                                    // The error message says "enum value" when the descriptor is
                                    // an enum and "property" otherwise.
                                    if (ArrayUtils.areEqual(descriptor.kind(), EnumKind.INSTANCE)) {
                                        entity = "enum value";
                                    } else {
                                        entity = "property";
                                    }
                                    // Each name may belong to only one element: e.g. "id" listed
                                    // for element 0 and then again for element 2 throws, naming
                                    // both elements, and a name repeated within one element throws
                                    // the same way.
                                    if (namesToIndex.containsKey(name)) {
                                        String message = ErrorMessages.format(-1,
                                                "The suggested name '" + name + "' for " + entity + " "
                                                        + descriptor.elementName(element)
                                                        + " is already one of the names for " + entity + " "
                                                        + descriptor.elementName(((Number) MapUtils.getValue(name,
                                                                namesToIndex)).intValue())
                                                        + " in " + descriptor,
                                                null, null, null);
                                        throw new JsonDecodingError(message, null);
                                    }
                                    namesToIndex.put(name, element);
                                }
                            }
                        }
                    }
                    // With no alternative names the shared empty map is returned instead of the
                    // new one.
                    return namesToIndex.isEmpty() ? Alignment.EMPTY : namesToIndex;
                }
            case 21:
                {
                    UiNode uiNode = (UiNode) this.first;
                    SyncRef config = (SyncRef) this.second;
                    NodeSequence chain = uiNode.nodes;
                    // Walk the semantics nodes from the tail up to the head of the chain
                    if ((chain.head.getAggregateChildKindSet$ui() & 8) != 0) {
                        for (ModifierNodeBase entry = chain.tail; entry != null; entry = entry.getParent$ui()) {
                            if ((entry.getKindSet$ui() & 8) != 0) {
                                ModifierNodeBase current = entry;
                                NodeStack pending = null;
                                while (current != null) {
                                    if (current instanceof SemanticsProvider) {
                                        SemanticsProvider provider = (SemanticsProvider) current;
                                        // A provider that clears descendants swaps in a fresh
                                        // config marked as clearing, so later providers in the
                                        // walk write into the new config and the values applied
                                        // before it are no longer in config.value.
                                        if (provider.clearsDescendants()) {
                                            SemanticsConfig fresh = new SemanticsConfig();
                                            config.value = fresh;
                                            fresh.clearing = true;
                                        }
                                        if (provider.mergesDescendants()) {
                                            ((SemanticsConfig) config.value).merging = true;
                                        }
                                        provider.applySemantics((SemanticsReceiver) config.value);
                                    } else if ((current.getKindSet$ui() & 8) != 0
                                            && current instanceof DelegatingNodeBase) {
                                        ModifierNodeBase child = ((DelegatingNodeBase) current).delegate;
                                        int matches = 0;
                                        for (; child != null; child = child.getChild$ui()) {
                                            if ((child.getKindSet$ui() & 8) != 0) {
                                                // With a second match, the child already held in
                                                // current and every further match are pushed onto
                                                // the pending stack, which starts with room for 16
                                                // nodes.
                                                if (++matches == 1) {
                                                    current = child;
                                                } else {
                                                    if (pending == null) {
                                                        ModifierNodeBase[] items = new ModifierNodeBase[16];
                                                        pending = new NodeStack(items);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }
                                                    pending.add(child);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    // With no single match to follow, the next node comes from the
                                    // pending stack, and the loop ends when the stack yields null.
                                    current = StateFactory.pop(pending);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    ValueHolder valueHolder = (ValueHolder) this.first;
                    ScreenModel screenModel = (ScreenModel) this.second;
                    ScreenState screenState = (ScreenState) valueHolder.getValue();
                    // Reads the screen state and the host's display value at call time and binds
                    // the two into the returned content.
                    DisplayValue displayValue = (DisplayValue) ((StateValue) screenModel.host.state).getValue();
                    StateBinding binding = new StateBinding(displayValue, screenState);
                    return new ScreenContent(screenModel, screenState, binding);
                }
            case 23:
                {
                    ScopeProvider scopeProvider = (ScopeProvider) this.first;
                    ScopeKey scopeKey = (ScopeKey) this.second;
                    Alignment empty = Alignment.EMPTY;
                    // Builds the scoped instance with Alignment.EMPTY as its middle argument.
                    return new ScopedInstance(scopeProvider, empty, scopeKey);
                }
            case 24:
                {
                    Activity activity = (MainActivity) this.first;
                    View view = (View) this.second;
                    // Moves the work onto the activity's UI thread instead of running it on the
                    // calling thread.
                    activity.runOnUiThread(new SwitchingRunnable(26, activity, view));
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    CounterGate gate = (CounterGate) this.first;
                    Task task = (Task) this.second;
                    // The task runs only while the gate's counter reads zero; otherwise nothing
                    // happens.
                    if (((AtomicCounter) gate.counter).get() == 0) {
                        task.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    NotificationSettings notificationSettings = (NotificationSettings) this.first;
                    Context context = (Context) this.second;
                    LazyValue launcher = notificationSettings.launcher;
                    ((ActivityLauncher) launcher.getValue()).getClass();
                    // Builds an intent for the notification settings of this app's package and
                    // starts it through the lazily obtained launcher.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456)
                            .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    ActivityLauncher.start((ActivityLauncher) launcher.getValue(), context, intent);
                    return UnitValue.INSTANCE;
                }
            case 27:
                {
                    Context context = (Context) this.first;
                    // The result is <filesDir>/datastore/<name>.preferences_pb from the
                    // application context, e.g. name "settings" gives
                    // datastore/settings.preferences_pb.
                    String fileName = ((PreferencesName) this.second).name.concat(".preferences_pb");
                    File filesDir = context.getApplicationContext().getFilesDir();
                    return new File(filesDir, "datastore/".concat(fileName));
                }
            case 28:
                {
                    ElementSet elementSet = (ElementSet) this.first;
                    ElementVisitor visitor = (ElementVisitor) this.second;
                    Object[] elements = elementSet.elements;
                    long[] metadata = elementSet.metadata;
                    // lastIndex is the metadata length minus 2, so a metadata array shorter than
                    // two words visits nothing.
                    int lastIndex = metadata.length - 2;
                    // Visit every occupied slot of the set
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A word holds the metadata bytes for eight slots, and the whole group
                            // is skipped only when every byte has its top bit set and bit 0 clear,
                            // since the literal equals 0x8080808080808080L.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for group
                                // lastIndex itself; e.g. with lastIndex 1, group 0 scans 8 slots
                                // and group 1 scans 7.
                                int count = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A slot is visited when the low byte has its top bit clear,
                                    // and shifting by 8 moves the next slot's byte into place.
                                    if ((0xffL & word) < 128L) {
                                        visitor.visit(elements[(group << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // A short count means lastIndex was just scanned, so the walk
                                // stops there.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    RegexWrapper regex = (RegexWrapper) this.first;
                    CharSequence charSequence = (CharSequence) this.second;
                    Matcher matcher = regex.pattern.matcher(charSequence);
                    // Searches from position 0 and wraps the matcher on success; with no match
                    // result is still null and null is returned.
                    return matcher.find(0) ? new RegexMatch(matcher, charSequence) : result;
                }
        }
    }
}
