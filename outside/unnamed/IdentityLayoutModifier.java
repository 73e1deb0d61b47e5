/*
 * Change operation that reads its first object argument and adds it both to the tracker's
 * forgotten list and to its released set; DEFAULT is a shared instance built with 0, 1, 1.
 */
package unnamed;

public final class IdentityLayoutModifier extends ChangeOperation {
    public static final IdentityLayoutModifier DEFAULT = new IdentityLayoutModifier(0, 1, 1);

    public IdentityLayoutModifier(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs operationArgs, NodeApplier nodeApplier, SlotEditor slotEditor, LifecycleTracker lifecycleTracker, OperationContext operationContext) {
        TrackedObject tracked = (TrackedObject) operationArgs.getObject(0);
        ((ObjectList) lifecycleTracker.forgotten).add(tracked);
        ((TouchState) lifecycleTracker.released).add(tracked);
    }
}
