package app.viewmodel

import editor.selection.SelectionCleared
import kotlinx.coroutines.flow.MutableStateFlow

/** The AI media tab's selection: the items picked, and the events that change it. */
class MyAIMediaController : ScopedViewModel() {
    val selectedItems = MutableStateFlow<List<Any?>>(emptyList())
    val store = Store()

    inner class Store {
        val events = Events()
    }

    inner class Events {
        fun post(event: Any) {
            if (event == SelectionCleared) selectedItems.value = emptyList()
        }
    }
}
