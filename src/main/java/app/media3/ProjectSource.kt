package app.media3

import app.feed.PastSocketsTransform
import app.network2.SessionManager
import app.socket.PastSocketEventCollector
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.projects3.SocketMessageData as StoryMessageData

/**
 * The app's socket client: one Socket.IO connection to the events' socket, on which the backend
 * reports what its renders and generators do (the class is missing from the tree; written from its
 * callers: [SocketLaunchLambda], [ConnectErrorListener] and [SocketEventListener] in this package,
 * `PastSocketsTransform` and `PastSocketEventCollector`, which decode its messages, and the view
 * models and repositories that take it as their socket client, the render's among them).
 *
 * The connection follows the session: the stored login token connects it (sent as the connect
 * payload's `token`), a sign-out disconnects it ([commands], handled by [SocketLaunchLambda] mode 0).
 * While it is open, each change of the connection and each `event` message goes to [events]
 * ([SocketLaunchLambda] mode 2 registers the listeners, mode 1 hands on what they send). A message
 * is a JSON object, or a batch of the events missed while away (`pastSocketsEventsData`); the
 * functions below hand each event of one kind to its listeners as [SocketMessageData].
 *
 * The tree names no address for the socket: it is `<backend.url>socket.io/`, the backend stand-in's.
 */
class ProjectSource(
    val json: Json,
    private val session: SessionManager,
    private val scope: CoroutineScope,
) {
    /** The connect payload; the socket sends what it holds when it connects. */
    private val auth = HashMap<String, String>()

    val socket: Socket = IO.socket(
        System.getProperty("backend.url")
            ?: throw IllegalStateException("The app names no address for the events' socket; set backend.url"),
        IO.Options().also { it.auth = auth },
    )

    /** Each change of the connection and each message, as the listeners send them. */
    val events = MutableSharedFlow<SocketEvent>(extraBufferCapacity = 64)

    /** The last command stays for a collector that comes later: the connection the session asks for. */
    val commands = MutableSharedFlow<SocketCommand>(replay = 1, extraBufferCapacity = 8)

    init {
        callbackFlow<SocketEvent> {
            SocketLaunchLambda(this@ProjectSource, 2).invoke(this)
        }.onEach { SocketLaunchLambda(this@ProjectSource, 1).invoke(it) }.launchIn(scope)
        commands.onEach { SocketLaunchLambda(this@ProjectSource, 0).invoke(it) }.launchIn(scope)
        session.loginToken.distinctUntilChanged()
            .onEach { token -> commands.emit(if (token.isBlank()) DisconnectCommand else ConnectCommand) }
            .launchIn(scope)
    }

    /** Connects with the session's token (again, when the token changed while connected). */
    fun connect() {
        scope.launch { start() }
    }

    suspend fun start() {
        val token = session.loginToken.first()
        if (token.isBlank()) return
        // The listeners are registered first, so that no event of the connection is missed.
        while (!socket.hasListeners("event")) delay(10)
        if (socket.connected() || socket.isActive) {
            if (auth["token"] == token) return
            socket.disconnect()
        }
        auth["token"] = token
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    /** The messages decoded as `PastSocketsTransform` of [kind] reads them (0 to 4, below). */
    private fun messages(kind: Int): Flow<SocketMessageData> =
        flow<Any> { events.filterIsInstance<Message2>().collect(PastSocketsTransform(this, this@ProjectSource, kind)) }
            .map { it as SocketMessageData }

    /** The AI video generator's progress (`MivoViaHashDto`). */
    fun mivoViaHashes(): Flow<SocketMessageData> = messages(0)

    /** The AI images made (`TextToImageSocketEventDto`). */
    fun textToImageEvents(): Flow<SocketMessageData> = messages(1)

    /** The render's progress (`RenderStatusDto`). */
    fun renderStatuses(): Flow<SocketMessageData> = messages(2)

    /** The user's credits (`UserCreditsSocketEventDto`). */
    fun userCredits(): Flow<SocketMessageData> = messages(3)

    /** The AI video clips' progress (`QuaveRioItemDto`). */
    fun quaveRioItems(): Flow<SocketMessageData> = messages(4)

    /** The messages decoded as `PastSocketEventCollector` of [kind] reads them (the kinds below). */
    private fun storyMessages(kind: Int): Flow<StoryMessageData> =
        flow<Any?> { events.filterIsInstance<Message2>().collect(PastSocketEventCollector(this, this@ProjectSource, kind)) }
            .map { it as StoryMessageData }

    /** The AI avatars' progress (`WelraTroEventDto`). */
    fun welraTroEvents(): Flow<StoryMessageData> = storyMessages(0)

    /** The AI story videos' progress (`GeneratingVideoStoryEvent`). */
    fun videoStoryEvents(): Flow<StoryMessageData> = storyMessages(1)

    /** The finished speech trials (`TTSTrialEventDto`). */
    fun ttsTrialEvents(): Flow<StoryMessageData> = storyMessages(5)
}
