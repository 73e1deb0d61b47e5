/*
 * Supplies the lock-free field operations for queue nodes and queue heads through reflective
 * AtomicReferenceFieldUpdater instances, one override per abstract helper method. The updaters
 * bind by field name when the class initializes, so renaming or retyping the fields "a", "b", "p",
 * "o" or "n" makes newUpdater throw at that point. The swaps mark a head by installing a
 * tombstone, node setup uses lazySet, and compare-and-set calls are passed to AtomicSupport.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends AbstractAtomicHelper {
    public static final AtomicReferenceFieldUpdater waiterThreadUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueNode.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater waiterNextUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueNode.class, QueueNode.class, "b");
    public static final AtomicReferenceFieldUpdater waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueHead.class, QueueNode.class, "p");
    public static final AtomicReferenceFieldUpdater listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueHead.class, Sentinel.class, "o");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(QueueHead.class, Object.class, "n");

    @Override // unnamed.AbstractAtomicHelper
    public final Sentinel swapListeners(QueueOwner queueOwner) {
        // getAndSet returns the previous listener chain and leaves the tombstone in one atomic
        // step, so two concurrent callers can't both receive the same chain.
        Sentinel sentinel = Sentinel.TOMBSTONE;
        return (Sentinel) listenersUpdater.getAndSet(queueOwner, sentinel);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final QueueNode swapWaiters(QueueOwner queueOwner) {
        QueueNode queueNode = QueueNode.TOMBSTONE;
        return (QueueNode) waitersUpdater.getAndSet(queueOwner, queueNode);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final void setNext(QueueNode queueNode, QueueNode next) {
        // lazySet is an ordered store that other threads may see later than a volatile write; it
        // gives no immediate visibility guarantee.
        waiterNextUpdater.lazySet(queueNode, next);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final void setThread(QueueNode queueNode, Thread thread) {
        waiterThreadUpdater.lazySet(queueNode, thread);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final boolean compareAndSetListeners(QueueOwner queueOwner, Sentinel expected, Sentinel update) {
        return AtomicSupport.compareAndSet(listenersUpdater, queueOwner, expected, update);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final boolean compareAndSetValue(QueueHead queueHead, Object expected, Object update) {
        return AtomicSupport.compareAndSet(valueUpdater, queueHead, expected, update);
    }

    @Override // unnamed.AbstractAtomicHelper
    public final boolean compareAndSetWaiters(QueueHead queueHead, QueueNode expected, QueueNode update) {
        return AtomicSupport.compareAndSet(waitersUpdater, queueHead, expected, update);
    }
}
