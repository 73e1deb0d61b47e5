/*
 * Holds process-wide modal state in a Kotlin object, so every caller shares one current kind, one
 * dialog and one scope. The lazy services are made with lazyOf and are therefore initialized from
 * the start.
 */
package unnamed

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * State of the modal API (MethodHandler kinds 23 to 25): the kind shown, the open error dialog and
 * the services the kinds use.
 */
object ModalManager {
    /**
     * Runs on the main thread, where dialogs must be created, and a failing child does not cancel
     * the others.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // The kind last shown; a repeat of it is not shown again until kind 24 clears it.
    @JvmField
    var currentKind: ModalKind? = null

    @JvmField
    var dialog: Dialog? = null

    @JvmField
    val appContext: Lazy<AppContext> = lazyOf(AppContext.INSTANCE)

    @JvmField
    val sheetController: Lazy<SheetController> = lazyOf(SheetController)

    @JvmField
    val closeHandler: Lazy<ModalCloseHandler> = lazyOf(ModalCloseHandler())

    // The activity launcher service (the settings launcher of PermissionHostApi).
    @JvmField
    val urlLauncher = LazyValue<Any?>(LazyInitializer(18))

    @JvmStatic
    fun tracker(): PauseController = PauseController

    // Closes the open error dialog.
    @JvmStatic
    fun reset() {
        // Dismisses first and then clears the field. With no dialog open the call does nothing, so
        // it can be called at any time.
        dialog?.dismiss()
        dialog = null
    }
}
