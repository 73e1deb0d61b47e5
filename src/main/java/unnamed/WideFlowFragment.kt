/*
 * Dialog fragment without a title that uses the assigned flowView as its content.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Shows the flow view in a dialog, for wide screens.
 */
class WideFlowFragment : DialogFragment() {
    var flowView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    /**
     * flowView must be set before the fragment creates its view; if it is still null, the dialog
     * has no content view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = flowView
}
