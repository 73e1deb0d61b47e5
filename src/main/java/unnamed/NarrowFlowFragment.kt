/*
 * Presents a view supplied from outside as a full-screen dialog without a title.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Shows the flow view full screen, for narrow screens.
 */
class NarrowFlowFragment : DialogFragment() {
    var flowView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    /**
     * flowView must be set before the fragment is shown; if it is null, the dialog has no content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = flowView
}
