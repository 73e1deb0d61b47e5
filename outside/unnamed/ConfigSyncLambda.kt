/*
 * Loops over stages of a ConfigFlow, keeping selectedRef and resultRef in step with each main
 * stage's tracks until a stop condition holds. Every pass awaits the main stage and then the final
 * stage, in that order; a main stage of type 2 also raises syncFlag.
 */
package unnamed

class ConfigSyncLambda(
    private val syncFlag: SyncFlag,
    private val selectedRef: SyncRef,
    private val resultRef: SyncRef
) {
    suspend operator fun invoke(config: ConfigState) {
        val configFlow = config as ConfigFlow
        var shouldBreak = false
        // Stop conditions only set the flag, so the rest of the pass still runs before the loop
        // ends, including the final-stage await and the reference updates.
        while (!shouldBreak) {
            val mainStage = configFlow.awaitStage(DataTarget.Main)
            val isValid = mainStage.tracks.all { track -> FlowUtils.isComplete(track) }
            if (isValid) {
                shouldBreak = true
            }
            val requiresReset = mainStage.tracks.any { track ->
                track.isHandled() || FlowUtils.isOutOfRange(
                    track,
                    configFlow.node.size,
                    configFlow.padding()
                )
            }
            if (requiresReset) {
                shouldBreak = true
            }
            if (mainStage.type == 2) {
                syncFlag.value = true
                shouldBreak = true
            }
            val finalStage = configFlow.awaitStage(DataTarget.Final)
            if (finalStage.tracks.any { track -> track.isHandled() }) {
                shouldBreak = true
            }
            val currentConfig = selectedRef.value as ConfigItem
            if (StageChecks.isInactive(mainStage, currentConfig.id)) {
                val defaultEntry = mainStage.tracks.find { track -> track.isDefault }
                if (defaultEntry == null) {
                    shouldBreak = true
                } else {
                    selectedRef.value = defaultEntry
                    resultRef.value = defaultEntry
                }
            } else {
                // When no track has the selected id, resultRef is set to null.
                resultRef.value = mainStage.tracks.find { track -> Comparisons.areEqual(track.id, currentConfig.id) }
            }
        }
    }
}
