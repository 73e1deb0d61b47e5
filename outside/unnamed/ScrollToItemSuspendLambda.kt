/*
 * Scrolls a list to an item with an animation. The target is recorded first. When the target lies
 * at least three items outside the visible range, the list snaps to within about one screen of it,
 * so the animation only has to cover the remaining distance. The measured offset of the target,
 * plus the caller's extra offset, is then animated through a delta callback that shares a
 * FloatHolder with it.
 */
package unnamed

suspend fun ScrollScopeHandle.scrollToItem(
        state: ListState,
        targetIndex: Int,
        scrollOffset: Float,
        spec: AnimSpec
) {
        val scrollable =
                AnimatedScrollScope(this, state, 1)

        val item = state.resolveIndex(targetIndex)
        state.scrollTarget.setIndex(item)

        val forward = targetIndex > state.firstIndex
        // Visible count example: firstIndex 10 and lastVisibleIndex 14 give 5.
        val visibleCount = scrollable.lastVisibleIndex() - state.firstIndex + 1

        // jump closer first when the target lies well outside the visible range
        if ((forward && targetIndex > scrollable.lastVisibleIndex() || !forward && targetIndex < state.firstIndex) &&
                Math.abs(targetIndex - state.firstIndex) >= 3) {
                // With 5 visible, a forward target of 40 from firstIndex 10 snaps to max(35, 10) =
                // 35. A backward target of 2 snaps to min(5 + 2, 10) = 7. Either way the snap
                // stays one screen short of the target.
                val snapIndex = if (forward) {
                        maxOf(targetIndex - visibleCount, state.firstIndex)
                } else {
                        minOf(visibleCount + targetIndex, state.firstIndex)
                }
                scrollable.snapTo(snapIndex)
        }

        // The distance is measured after any snap, so it reflects the new first visible item.
        val distance = scrollable.offsetOf(targetIndex) + scrollOffset
        val previous = FloatHolder()
        Animator.animate(distance, spec, DeltaScrollCallback(15, previous, scrollable), 4)
}
