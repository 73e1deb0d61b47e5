/*
 * Implements CacheStore.invoke as a three-way callback chosen by a fixed kind code, all working
 * against one SelectionOwner. Kind 0 turns a layout event into a new SelectionBridge for the
 * owner. Kind 1 turns a tap into a change notification. Any other kind computes the box around the
 * two selection handles and their line tops in the owner's layout, then maps that box into the
 * coordinates of the PositionedLayout passed in. The owner's selectionInfo is read again before
 * each lookup.
 */
package unnamed;

public final class ActionHandler implements CacheStore {
    public final SelectionOwner owner;
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the box computation.
     */
    public final int kind;

    public ActionHandler(SelectionOwner selectionOwner, int i) {
        this.kind = i;
        this.owner = selectionOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionOwner owner = this.owner;
        switch (this.kind) {
            case 0: {
                LayoutEvent layoutEvent = (LayoutEvent) obj;
                return new SelectionBridge(4, owner);
            }
            case 1: {
                TapEvent tapEvent = (TapEvent) obj;
                owner.notifyChanged();
                return Unit.INSTANCE;
            }
            default: {
                PositionedLayout result = (PositionedLayout) obj;
                SelectionRect empty = SelectionRect.EMPTY;
                SelectionRect handlesRect;
                SelectionInfo selectionInfo = owner.selectionInfo;
                // With no selection info, or info marked hidden, the box is the empty rectangle.
                if (selectionInfo != null) {
                    if (selectionInfo.hidden) {
                        selectionInfo = null;
                    }
                    if (selectionInfo != null) {
                        // The selection range packs its start offset in the high 32 bits and its
                        // end in the low 32; each goes through offsetMapping before it is used as
                        // an index into paragraphs.items.
                        int startOffset = owner.offsetMapping.transform((int) (owner.selectionRange().packed >> 32));
                        int endOffset = owner.offsetMapping.transform((int) (owner.selectionRange().packed & 4294967295L));
                        SelectionInfo startInfo = owner.selectionInfo;
                        long endHandle = 0L;
                        PositionedLayout startLayout;
                        long startHandle;
                        // A handle whose layout is missing stays 0L, which unpacks to x = 0 and y
                        // = 0.
                        if (startInfo != null && (startLayout = startInfo.layout()) != null) {
                            startHandle = startLayout.mapOffset(owner.handlePosition(true));
                        } else {
                            startHandle = 0L;
                        }
                        SelectionInfo endInfo = owner.selectionInfo;
                        if (endInfo != null) {
                            PositionedLayout endLayout = endInfo.layout();
                            if (endLayout != null) {
                                endHandle = endLayout.mapOffset(owner.handlePosition(false));
                            }
                        }
                        SelectionInfo startLineInfo = owner.selectionInfo;
                        float endTop = 0.0f;
                        PositionedLayout startLineLayout;
                        float startTop;
                        // The item's width value at the start offset is placed as y with x = 0 and
                        // mapped through the layout; only the mapped y is kept as the start line's
                        // top.
                        if (startLineInfo != null && (startLineLayout = startLineInfo.layout()) != null) {
                            Paragraphs paragraphs = selectionInfo.paragraphs();
                            float lineTop = paragraphs != null ? paragraphs.items.get(startOffset).width : 0.0f;
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            // Packed offset: x in the high 32 bits, y in the low 32 bits
                            startTop = Float.intBitsToFloat((int) (startLineLayout.mapOffset(Float.floatToRawIntBits(lineTop) & 4294967295L | (long) zeroBits << 32) & 4294967295L));
                        } else {
                            startTop = 0.0f;
                        }
                        SelectionInfo endLineInfo = owner.selectionInfo;
                        if (endLineInfo != null) {
                            PositionedLayout endLineLayout = endLineInfo.layout();
                            if (endLineLayout != null) {
                                Paragraphs paragraphs2 = selectionInfo.paragraphs();
                                float lineTop2 = paragraphs2 != null ? paragraphs2.items.get(endOffset).width : 0.0f;
                                endTop = Float.intBitsToFloat((int) (endLineLayout.mapOffset((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineTop2) & 4294967295L) & 4294967295L));
                            }
                        }
                        // Handle positions unpack as x from the high 32 bits and y from the low
                        // 32. Example: start handle (10, 40), end handle (60, 20), line tops 5 and
                        // 0, density scale 2 give left 10, right 60, top 0 and bottom 40 + 25 × 2
                        // = 90.
                        float left = Math.min(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32)));
                        float right = Math.max(Float.intBitsToFloat((int) (startHandle >> 32)), Float.intBitsToFloat((int) (endHandle >> 32)));
                        float top = Math.min(startTop, endTop);
                        float bottom = Math.max(Float.intBitsToFloat((int) (startHandle & 4294967295L)), Float.intBitsToFloat((int) (endHandle & 4294967295L)));
                        float extendedBottom = ((ScreenDensity) selectionInfo.textContext.density).getScale() * 25.0f + bottom;
                        handlesRect = new SelectionRect(left, top, right, extendedBottom);
                    } else {
                        handlesRect = empty;
                    }
                } else {
                    handlesRect = empty;
                }
                SelectionInfo layoutInfo = owner.selectionInfo;
                if (layoutInfo != null) {
                    PositionedLayout layout = layoutInfo.layout();
                    if (layout != null) {
                        // The box is moved into result's space only when both layouts are
                        // attached: its top-left goes to the root's local space, then through
                        // result's transform, and the size is kept. Otherwise SelectionRect.EMPTY
                        // is returned.
                        if (layout.isAttached() && result.isAttached()) {
                            long offset = handlesRect.getPackedOffset();
                            empty = RectUtils.of(result.transformOffset(LayoutLookup.findRoot(layout).toLocal(offset)), handlesRect.getPackedSize());
                        }
                        return empty;
                    }
                }
                // Null means the owner has no layout to measure against, as distinct from the
                // empty rectangle.
                return null;
            }
        }
    }
}
