package views

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** A list of the add-scenes screens (kind 0: one column, unless a layout manager is set already). */
fun RecyclerView.configure(kind: Int) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

/** The field's text each time it changes, starting with the text it holds. */
fun TextView.textChanges(): Flow<CharSequence> = callbackFlow {
    trySend(text ?: "")
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s ?: "")
        }
        override fun afterTextChanged(s: Editable?) = Unit
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
