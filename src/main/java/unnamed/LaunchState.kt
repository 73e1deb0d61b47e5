/*
 * Holds two process-wide values that the launch path writes and Dart-facing code reads. Both
 * fields are volatile, so a write on one thread is seen by readers on any other.
 */
package unnamed

import android.content.Intent

/**
 * How the app was launched, as Dart reads it once through consumeLaunchContext, and whether Flutter
 * has drawn its first frame.
 */
object LaunchState {
    @JvmField
    @Volatile
    var launchContext: Map<String, Any?> = mapOf("reason" to "foregroundInteractive")

    @JvmField
    @Volatile
    var firstFrameRendered = false

    fun onFirstFrameRendered() {
        firstFrameRendered = true
    }

    /**
     * Sets the launch context from the intent that started the activity: a notification's
     * notificationId extra gives reason "notification" with that id.
     */
    @JvmStatic
    fun onLaunch(intent: Intent?) {
        val notificationId = intent?.getStringExtra("notificationId")
        // Each launch replaces the whole map rather than merging into it, so a plain launch after
        // a notification launch drops the earlier notificationId.
        launchContext = if (notificationId != null) {
            mapOf("reason" to "notification", "notificationId" to notificationId)
        } else {
            mapOf("reason" to "foregroundInteractive")
        }
    }
}
