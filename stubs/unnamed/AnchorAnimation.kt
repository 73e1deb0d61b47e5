package unnamed

// Library code that no job reaches: the called members only.
class AnchorAnimation {
    val resetFirst = false
    val dragState = DragState()
    val spec: Any? = null

    class DragState {
        val currentTarget = Target()
        val firstAnchor: Any? = null
        val secondAnchor: Any? = null
        val mutex: Any? = null

        fun reset(anchor: Int) {}

        fun offsetFor(anchor: Any?): Any? = null
    }

    class Target {
        fun index(): Int = 0
    }
}
