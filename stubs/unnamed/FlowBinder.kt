package unnamed

// Library code that no job reaches: the called members only.
class FlowBinder {
    val source: Any? = null
}
