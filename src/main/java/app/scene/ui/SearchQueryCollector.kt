/*
 * Converts each value before passing it to delegate. With kind 0 it forwards the text of an
 * Editable and emits nothing for null. With any other kind it forwards the data of a
 * SocketMessageData.
 */
package app.scene.ui

import android.text.Editable
import app.media3.SocketMessageData
import kotlinx.coroutines.flow.FlowCollector

class SearchQueryCollector(val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val editable = value as Editable?
                val text = if (editable != null) editable.toString() else null
                if (text != null) {
                    delegate.emit(text)
                }
            }
            else -> {
                delegate.emit((value as SocketMessageData).data)
            }
        }
    }
}
