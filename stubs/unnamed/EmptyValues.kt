package unnamed

// Library code that no job reaches: the called members only.
object EmptyValues {
    val EMPTY: Any? = null
}
