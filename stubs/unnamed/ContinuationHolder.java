package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The awaited call of MultiHandler's reply cases 4 to 6, which nothing builds: the called members
 * only.
 */
public final class ContinuationHolder {
    public Continuation continuation;
}
