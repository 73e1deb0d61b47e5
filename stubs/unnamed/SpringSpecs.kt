package unnamed

// Library code that no job reaches: the called members only.
object SpringSpecs {
    fun spring(dampingRatio: Float, stiffness: Float, threshold: Float, mask: Int): Any? = null
}
