package unnamed;

/**
 * Wraps a single context. toString exposes it for debugging.
 */
public final class ContextScope implements CoroutineScopeValue {
    public final ScopeContext coroutineContext;

    public ContextScope(ScopeContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ScopeContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
