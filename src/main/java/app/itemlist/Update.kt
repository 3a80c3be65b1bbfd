/*
 * Declares the action that wraps a socket event for applying to history items.
 */
package app.itemlist

import app.socket.SocketEvent

data class Update(val socketEvent: SocketEvent) : ItemAction()
