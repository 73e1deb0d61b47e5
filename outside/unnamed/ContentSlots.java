package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Holds a list of slot renderers and invokes each of them when rendered.
 */
public final class ContentSlots {
    /** Internal list of slot content renderers. */
    public final SlotList slots;

    /**
     * Creates a new empty slot container.
     */
    public ContentSlots() {
        this.slots = new SlotList();
    }

    /**
     * Adds a new slot with the specified content.
     * <p>
     * The spec is replaced by null when bit 8 of the mask is set.
     */
    public static void addSlot(ContentSlots contentSlots, Function2 slotContent, ComposableSpec visibilityPreset, Producer contentTitle, int i) {
        // A mask with the 8 flag set drops the given spec to null.
        ComposableSpec composableSpec = (i & 8) != 0 ? null : visibilityPreset;
        SlotList slotList = contentSlots.slots;
        SlotRenderer renderer = new SlotRenderer(slotContent, contentSlots, composableSpec, contentTitle);
        slotList.add(new ComposableSpec(-1789283891, renderer, true));
    }

    /**
     * Renders all slots in order, or skips the group when nothing changed.
     */
    public final void renderSlots(SlotScope scope, Composer composer, int i) {
        RecomposingComposer impl = (RecomposingComposer) composer;
        impl.startGroup(-798501095);
        int i1 = i;
        // Bits 4 or 2 and 32 or 16 record whether scope and this changed.
        if (impl.hasChanged(scope)) {
            i1 |= 4;
        } else {
            i1 |= 2;
        }
        if (impl.hasChanged(this)) {
            i1 |= 32;
        } else {
            i1 |= 16;
        }
        // Rendering is skipped only when bits 16 and 2 are set and bit 1 is clear; for example, i
        // = 0 with nothing changed gives 18.
        if (impl.shouldRun(i1 & 1, (i1 & 19) != 18)) {
            SlotList slotList = this.slots;
            int size = slotList.size();
            for (int i2 = 0; i2 < size; i2++) {
                ((SlotFunction) slotList.get(i2)).invoke(scope, impl, i1 & 14);
            }
        } else {
            impl.skipGroup();
        }
        RestartScope restartScope = impl.endGroup();
        if (restartScope != null) {
            // The restart block reuses the caller's original i, not the computed flags.
            restartScope.updateBlock = new SlotRestarter(i, 4, this, scope);
        }
    }
}
