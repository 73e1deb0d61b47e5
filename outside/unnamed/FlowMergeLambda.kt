/*
 * Collects one flow of a merged set into the shared scope, tagged with its index. Whichever
 * collector finishes last, even by failure, closes the scope through the shared counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class FlowMergeLambda(
    private val flows: Array<CollectableFlow>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val scope: CollectorScope
) {
    suspend operator fun invoke(): Unit {
        try {
            flows[index].collect(IndexedCollector(scope, index))
        } finally {
            // The last collector to finish closes the scope
            if (remaining.decrementAndGet() == 0) {
                ScopeUtils.close(scope)
            }
        }
    }
}
