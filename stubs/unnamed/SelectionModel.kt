package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class SelectionModel {
    val items = Items()
    val listener = Listener()
    var loaded = false

    fun select(entry: ItemEntry?) {}

    fun refresh(force: Boolean, continuation: Continuation<*>): Any? = null

    class Items {
        val keys: List<String> = emptyList()
        val comparator: Comparator<String>? = null

        fun get(index: Int): Any? = null
    }

    class Listener {
        fun onItemsLoaded(items: Items) {}
    }
}
