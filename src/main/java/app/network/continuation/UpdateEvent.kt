/*
 * Store event carrying a socket update for the history image that has finished generating.
 */
package app.network.continuation

import app.texttoimage2.TextToImageSocketEvent

data class UpdateEvent(
    val socketEvent: TextToImageSocketEvent
) : StoreEvent() {

    override fun toString(): String = "Update(socketEvent=$socketEvent)"
}
