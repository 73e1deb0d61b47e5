package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Library code that no job reaches: the called members only.
class PointerInputNode {
    lateinit var handler: PointerInputEventHandler
}
