/*
 * Runs one press gesture. It starts a reset task, waits for and consumes the first down, and
 * optionally launches a press callback. When the pointer goes up it launches an end task with a 0
 * or 1 flag and reports the up position to the tap callback.
 */
package unnamed

suspend fun ConfigState.runLocationBlock(
        scope: TaskScope,
        action: PressAction,
        block: TapCallback,
        target: PressScope
) {
        // The job returned here is passed to every later launchAfterJob call, so the press
        // callback and both end tasks are launched against it.
        val currentJob = TaskRunner.start(scope, null, PressResetTask(target, null, 0), 1)
        val startInit = SuspendFunctions.awaitFirstDownDefault(this, 3)
        startInit.consume()
        // This is an identity check against the shared no-op action, so no press callback task is
        // launched for it.
        if (action !== SuspendFunctions.noPressAction) {
                SuspendFunctions.launchAfterJob(scope, currentJob, PressCallbackTask(action, target, startInit, null, 20))
        }
        val loadedInit = SuspendFunctions.waitForUp(this, DataTarget.Main)
        // A null from waitForUp ends the gesture with flag 0 and skips the tap callback. A real up
        // event ends it with flag 1 and then reports its position.
        if (loadedInit == null) SuspendFunctions.launchAfterJob(scope, currentJob, PressEndTask(target, null, 0))
        else {
                loadedInit.consume()
                SuspendFunctions.launchAfterJob(scope, currentJob, PressEndTask(target, null, 1))
                block.invoke(OffsetValue(loadedInit.position))
        }
}
