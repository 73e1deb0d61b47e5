/*
 * Main-thread sheet handling. show records the request and adds a fragment under one shared tag,
 * and onDismiss and remove find that fragment by the same tag. Dismissing with state loss allowed
 * also works after the activity has saved its state.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows the sheets of the modal API in the current activity, one at a time, tagged "sheet". Only
 * the Location sheet has a screen (LocationFragment).
 */
object SheetController {
    const val TAG = "sheet"

    // The sheet last asked for, until it is dismissed.
    @JvmField
    var pendingSheet: SheetType? = null

    @JvmField
    val modalManager: Lazy<ModalManager> = lazyOf(ModalManager)

    // Closes the shown sheet of this type.
    @JvmField
    val onDismiss: (SheetType) -> Unit = { sheet ->
        val fragment = fragments()?.findFragmentByTag(TAG) as BaseFragment?
        if (fragment != null && fragment.type == sheet) fragment.dismissAllowingStateLoss()
    }

    fun show(sheet: SheetType?) {
        pendingSheet = sheet
        // pendingSheet is set first, so a request made while no FragmentActivity is current is
        // still recorded even though nothing is shown.
        val fragments = fragments() ?: return
        // showNow commits at once, so the tag lookup finds the fragment right after this call.
        if (sheet == SheetType.Location) LocationFragment().showNow(fragments, TAG)
    }

    // Closes whichever sheet is still shown.
    fun remove() {
        (fragments()?.findFragmentByTag(TAG) as BaseFragment?)?.dismissAllowingStateLoss()
    }

    /**
     * This is null when there is no current activity or it is not a FragmentActivity, and then
     * every sheet operation does nothing.
     */
    private fun fragments(): FragmentManager? = (AppContext.current as? FragmentActivity)?.supportFragmentManager
}
