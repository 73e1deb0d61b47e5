/*
 * Job node linking a child to its parent job. Exceptions go to the parent job's childCancelled,
 * and cancelWith notifies the child through parentCancelled, passing the job rather than the
 * throwable.
 */
package unnamed;

public final class CancelHandler extends JobNode implements ChildHandle {
    public final ChildJob continuation;

    public CancelHandler(ChildJob childJob) {
        this.continuation = childJob;
    }

    @Override
    public final boolean handleException(Throwable th) {
        return job().childCancelled(th);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void cancelWith(Throwable th) {
        this.continuation.parentCancelled(job());
    }
}
