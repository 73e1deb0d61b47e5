/*
 * Holds suspend bodies for several coroutine jobs: zipping two flows, streaming the animator
 * duration scale, applying preference migrations and running a block under a mutator mutex.
 * runLaunch starts a producer for the second flow and then calls runFlowCollect, which collects
 * the first flow through a ZipCollector that shares that producer, the collect job and the outer
 * scope's thread-context elements. runLaunch, runSettingsObserver and runAtomicHandoff each undo
 * their setup in a finally block: cancel the producer, unregister the observer, unlock the mutex.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.util.ArrayList

class SettingsSyncCoroutine {

    suspend fun runFlowCollect(
        flow: FlowSource,
        scopeContext: ContextSet,
        countOrElement: Any?,
        second: ProducerJob,
        collector: FlowSink,
        transform: CombineFunction,
        collectJob: CompletableJobHandle,
    ) {
        // The ZipCollector gets collectJob along with the producer; runLaunch only swallows an
        // AbortFlowException whose owner is this same collectJob.
        flow.collect(ZipCollector(scopeContext, countOrElement, second, collector, transform, collectJob))
    }

    suspend fun runLaunch(
        scope: ScopeHandle,
        secondFlow: FlowSource,
        firstFlow: FlowSource,
        collector: FlowSink,
        transform: CombineFunction,
    ) {
        // Produce the values of the second flow on a rendezvous channel.
        val producerTask = CoroutineTask(secondFlow, null, 13)
        val channel = ChannelFactory.create(0, 4, OverflowStrategy.SUSPEND)
        val producerContext = CoroutineUtils.newCoroutineContext(scope, EmptyContext.INSTANCE)
        val second = ProducerJob(producerContext, channel)
        second.start(StartMode.DEFAULT, second, producerTask)
        val collectJob = CoroutineHelpers.newJob()
        // The close handler is tied to collectJob, the job added to the collect context below, so
        // it is in place before collection begins.
        second.invokeOnClose(JobCallback(3, collectJob))
        try {
            val scopeContext = scope.coroutineContext
            // Thread-context elements of the outer scope go to the collector; those of
            // collectContext are passed separately to withContextUndispatched.
            val countOrElement = ThreadContexts.threadContextElements(scopeContext)
            val collectContext = scope.coroutineContext.plus(collectJob)
            UndispatchedCalls.withContextUndispatched(
                collectContext,
                Unit,
                ThreadContexts.threadContextElements(collectContext),
            ) { _: Unit ->
                runFlowCollect(firstFlow, scopeContext, countOrElement, second, collector, transform, collectJob)
            }
        } catch (e: AbortFlowException) {
            // Only the abort raised for this collection is swallowed.
            if (e.owner !== collectJob) {
                throw e
            }
        } finally {
            // The producer is cancelled on every exit: normal end, swallowed abort or rethrown
            // error.
            second.cancel(null)
        }
    }

    suspend fun runSettingsObserver(
        collector: FlowSink,
        contentResolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: EventChannel,
        context: Context,
    ) {
            // notifyForDescendants is false, so only changes to this exact uri reach the observer.
            contentResolver.registerContentObserver(uri, false, observer)
            try {
                val iterator = EventChannelIterator(channel)
                // Re-read the scale each time the observer signals a change.
                while (iterator.hasNext()) {
                    iterator.next()
                    // The scale is read through context.contentResolver, not the passed resolver,
                    // and falls back to 1.0f when the setting is missing or not a float.
                    val duration = Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1.0f,
                    )
                    collector.emit(duration)
                }
            } finally {
                // Runs even when emit throws or the coroutine is cancelled while waiting on the
                // channel.
                contentResolver.unregisterContentObserver(observer)
            }
    }

    suspend fun runPrefsCollect(migrations: List<PrefsMigration>, cleanUps: ArrayList<Any?>, initialData: Any?): Any? {
            var data = initialData
            // Migrations run in list order and each sees the previous result, so if A and B both
            // apply the result is B.migrate(A.migrate(initialData)); only applied migrations add a
            // cleanup, and an empty list returns initialData.
            for (migration in migrations) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add(MigrationCleanup(migration, null, 0))
                    data = migration.migrate.invoke(PrefsView(migration.sharedPrefs.value, migration.keySet), data)
                }
            }
            return data
    }

    suspend fun runAtomicHandoff(
        scope: ScopeHandle,
        priority: MutationPriority,
        mutatorMutex: MutationMutex,
        block: MutationBlock,
    ): Any? {
        // The scope must carry a Job, or the !! throws.
        val mutator = ActiveMutator(priority, scope.coroutineContext.get(JobKeys.JOB)!!)
        // The mutator is registered before lock(), so it is recorded while it may still wait for
        // the lock.
        mutatorMutex.tryMutateOrCancel(mutator)
        val lock = mutatorMutex.mutex
        lock.lock()
        try {
            try {
                return block.invoke()
            } finally {
                // Clear the current mutator unless another one already replaced it.
                val current = mutatorMutex.currentMutator
                // Retries only while the current value is still this mutator, and stops once the
                // swap succeeds or another mutator has replaced it.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
            }
        } finally {
            lock.unlock(null)
        }
    }
}
