/*
 * Drives a WebSocket connection for the base engine. openConnection builds a ws or wss URL from
 * host, port, path and query parameters, copies the headers that listeners report into a request,
 * and starts an asynchronous HTTP upgrade whose socket is kept in webSocket. closeConnection
 * closes that socket and clears the field, so a second call does nothing. drainQueue encodes
 * queued tasks one by one while the state stays 1 or 2.
 */
package net.elvilio

import callbacks.SocketCallbacks
import com.facebook.imagepipeline.nativecode.c_2
import com.google.android.gms.internal.ads.i90
import connection.HttpCall
import engine.ClientConfig
import engine.WebSocketBase
import handshake.UpgradeCallback
import holders.ListenerSet
import http.HttpClient
import http.HttpRequest
import http.Protocol
import ids.IdGenerator
import java.net.ProtocolException
import java.util.Collections
import java.util.HashMap
import java.util.Random
import java.util.TreeMap
import java.util.logging.Logger
import listener.ListenerFactory
import lists.ListUtils
import packets.QueuedTask
import packets.TaskEncoder
import editor.core.PrefsLoader
import tasks.CompletionCallback
import text.StringHelper
import app.ui.holders.FragmentUtils
import websocket.RealWebSocket

class WebSocketClient(config: ClientConfig) : WebSocketBase(config) {

  /**
   * Null until openConnection runs and again after closeConnection; it is set even when the
   * upgrade fails at once.
   */
  @JvmField
  var webSocket: RealWebSocket? = null

  override fun closeConnection() {
      val socket = webSocket
      if (socket != null) {
          // 1000 is the WebSocket normal-closure status.
          socket.close(1000, "")
          webSocket = null
      }
  }

  override fun openConnection() {
      val headers: MutableMap<String, MutableList<String>> =
      TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
      // The case-insensitive map goes to listeners before anything is built, so any headers they
      // add reach the request below, each list value as its own header.
      reportEvent("requestHeaders", headers)

      val fh = PrefsLoader(1, 0.toByte())
      val params = if (queryParams != null) queryParams else HashMap<String, String>()
      val scheme = if (useSecure) "wss" else "ws"
      // A port part appears only for a positive port that differs from the scheme's default: wss
      // on 443 or ws on 80 gives an empty string, while ws on 8080 does not.
      val portPart = if (port > 0 && (("wss" == scheme && port != 443) || ("ws" == scheme && port != 80))) FragmentUtils.concat(port, ":") else ""
      if (includeNonce) {
      // When queryParams is set, the generated id is written into that same map under nonceKey.
      params.put(nonceKey, IdGenerator.next())
      }
      var extraPath: String? = c_2.l(params)
      if (extraPath!!.length > 0) {
      extraPath = "?" + extraPath
      }
      // hosts containing ':' are IPv6 literals and need brackets in the URL
      val newHost = if (host.contains(":")) i90.n("[", host, "]") else host
      val urlString = StringHelper.builderOf(scheme, "://").append(newHost).append(portPart).append(path).append(extraPath).toString()

      fh.setUrl(urlString)
      for (entry in headers.entries) {
      for (value in entry.value!!) {
      fh.addHeader(entry.key, value)
      }
      }
      val request = HttpRequest(fh)
      val httpRequester = SocketCallbacks(10, this)
    val client = clientFactory as HttpClient
    val socket = RealWebSocket(client.taskRunner, request, httpRequester, Random(), 0, client.pingIntervalMillis, client.compressionThreshold)
    // A caller-supplied extension header fails the socket instead of connecting, yet webSocket is
    // still assigned below.
    if (request.headers.get("Sec-WebSocket-Extensions") != null) {
      RealWebSocket.fail(socket, ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), 6)
    } else {
      val builder = client.newBuilder()
      builder.eventListenerFactory = ListenerFactory(6)
      val list = ListUtils.toArrayList(RealWebSocket.defaultProtocols)
      val priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
      // The protocol list must hold h2_prior_knowledge alone or include http/1.1, and never
      // http/1.0 or null; SPDY_3 is then dropped, and a list that differs from the builder's
      // resets the route database.
      if (!list.contains(priorKnowledge) && !list.contains(Protocol.HTTP_1_1)) {
        throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + list)
      }
      if (list.contains(priorKnowledge) && list.size > 1) {
        throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + list)
      }
      if (list.contains(Protocol.HTTP_1_0)) {
        throw IllegalArgumentException("protocols must not contain http/1.0: " + list)
      }
      if (list.contains(null)) {
        throw IllegalArgumentException("protocols must not contain null")
      }
      list.remove(Protocol.SPDY_3)
      if (list != builder.protocols) {
        builder.routeDatabase = null
      }
      builder.protocols = Collections.unmodifiableList(list)
      val upgradeClient = HttpClient(builder)
      val upgradeBuilder = request.newBuilder()
      // These headers form the WebSocket upgrade, with version 13 and the socket's generated key.
      upgradeBuilder.setHeader("Upgrade", "websocket")
      upgradeBuilder.setHeader("Connection", "Upgrade")
      upgradeBuilder.setHeader("Sec-WebSocket-Key", socket.key)
      upgradeBuilder.setHeader("Sec-WebSocket-Version", "13")
      upgradeBuilder.setHeader("Sec-WebSocket-Extensions", "permessage-deflate")
      val upgradeRequest = HttpRequest(upgradeBuilder)
      val call = HttpCall(upgradeClient, upgradeRequest, true)
      // The socket holds the call before the request is enqueued.
      socket.call = call
      call.enqueue(UpgradeCallback(socket, upgradeRequest, false))
    }

    webSocket = socket
  }

  override fun drainQueue(queue: Array<QueuedTask?>?) {
      isOpen = false
      val caller = CompletionCallback(14, this)
      // The queue length sits in a one-element array shared by every ListenerSet; a null queue
      // throws here.
      val sizeArray = intArrayOf(queue!!.size)
      for (task in queue) {
      // Encoding stops once the state is neither 1 nor 2, and no later task in the queue is
      // encoded.
      if (this.state != 1 && this.state != 2) break
      TaskEncoder.encode(
      task, ListenerSet(
      this, sizeArray,
      caller, 15
      )
      )
      }
  }

    companion object {
        @JvmField
        val logger: Logger =
            Logger.getLogger(PollingTransport::class.java.name)
    }
}
