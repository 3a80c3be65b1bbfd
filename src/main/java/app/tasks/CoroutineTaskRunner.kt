/*
 * Runs one suspend body, chosen by taskId in invoke, over the primary and secondary values given
 * at construction, so one class can serve many unrelated coroutine blocks. Each branch casts
 * primary, secondary or the invoke argument to the type its task needs, so an id paired with the
 * wrong values fails with a ClassCastException at run time. Most branches return Unit. The speaker
 * branch returns a Resource, the purchase-listing branch returns the billing query result, and the
 * else branch takes any id outside 0 through 28. Branch 17 relaunches a new instance of this class
 * with id 17 when its load fails.
 */
package app.tasks

import aistyles.AiStyleUseCase
import aistylesdata.AiStyleRepositoryImpl
import aistylesdata.AiStyleRequest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Parcelable
import android.util.Log
import android.widget.TextView
import androidx.core.os.bundleOf
import billing.PurchaseStarted
import billing.PurchaseTask
import billing.SubscriptionViewModel
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.measurement.z3_2
import com.google.firebase.sessions.settings.SessionConfigs
import com.lanrovo.core.models.MeData
import com.lanrovo.core.network.obmelio.model.AIStyleDto
import com.lanrovo.core.network.tts.model.SpeakerAssetDto
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.notifications.RFPushService
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.jalvomex.R
import app.network2.AppDispatchers
import export.ExportViewModel
import flipframes.FlipFrameLoader
import frames.TrackFramesTask
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menuoptions.ProjectMenuOption
import models.AiStyle
import models.ProjectDetails
import network.ApiResult
import org.json.JSONException
import player.PreviewPlayer
import premium.PremiumFlow
import premium.PremiumReason
import premium.PremiumSource
import profile.AvatarState
import profile.ProfileViewModel
import projectmenu.OpenProjectEvent
import projectmenu.ProjectMenuTask
import projectmenu.ProjectMenuViewModel
import projectmenu.ShareProjectEvent
import projects.ProjectKey
import push.PushTokenTask
import render.RenderCancelled
import render.RenderCompleted
import render.RenderFailed
import render.RenderStatus
import render.RenderStatusHolder
import render.RenderUpdate
import renderstatus.RenderStatusRefresher
import repository.ProjectRepositoryImpl
import resource.Resource
import session.DurationLimitPrompt
import session.LimitAction
import session.LimitPrompt
import session.LoginLimitPrompt
import project.ProjectSession
import sharing.ExportTarget
import soundevents.AddSound
import sounds.SoundSelection
import sounds.SoundViewModel
import speakerapi.SpeakerRequest
import speakerlist.SpeakerListEvent
import speakerlist.SpeakerListViewModel
import speakermodels.SpeakerAsset
import speakers.SpeakerUseCase

// Runs one of several suspend bodies, picked by taskId, over the captured primary and secondary values.
class CoroutineTaskRunner(
  var primary: Any?,
  val secondary: Any?,
  val taskId: Int,
) : suspend (Any?) -> Any? {

  /**
   * Secondary-only form for tasks that never read primary; primary starts as null and stays
   * mutable.
   */
  constructor(secondary: Any?, taskId: Int) : this(null, secondary, taskId)

  /**
   * Only ids 1, 2, 3, 10, 18, 20, 24 and 25 read input, cast to the scope, producer scope, JSON
   * object, profile data, flow collector or render status the caller passes; every other id
   * ignores input.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(input: Any?): Any? = when (taskId) {
    0 -> saveProjectWithCredit()
    1 -> cacheKeyboardHeight(input as CoroutineScope)
    2 -> emitElapsedOnUi(input as CoroutineScope)
    3 -> applyRemoteSessionConfigs(input as xj0.b_2)
    4 -> ackUpdate()
    5 -> resolvePurchase()
    6 -> resolveScreenSelection()
    7 -> showNotification()
    8 -> persistFcmToken()
    9 -> fixZenreVelSegments()
    10 -> applyMyProfile(input as MeData?)
    11 -> synthesizePreviewAudio()
    12 -> frameInitialTrackIntent()
    13 -> saveVideoMediaItem()
    14 -> saveExportedVideos()
    15 -> groupSpeakersByAvatar()
    16 -> syncAvatarCharacter()
    17 -> loadFlipFrames()
    18 -> observeActiveProjectId(input as CoroutineScope)
    19 -> emitImportanceDebounced()
    20 -> mirrorTextIntoLabel(input as ProducerScope<*>)
    21 -> relistPurchases()
    22 -> presentClaimedPurchase()
    23 -> seekToDeltaWithScope()
    24 -> refreshAstyleThemes(input as FlowCollector<Any?>)
    25 -> delayThenReport(input as RenderStatus)
    26 -> performAsyncWork()
    27 -> copyBoundsToState()
    28 -> applyConfigState()
    else -> collectInteractions()
  }

  private suspend fun saveProjectWithCredit(): Any? {
    val cache = secondary as ProjectSessionCache
    val session = primary as ProjectSession
    // first() suspends until the saved-id flow yields a value, so the cache is not touched before
    // an id exists.
    val projectId = session.savedProjectId.first()
    // The session stored under the null key is moved to its saved id.
    if (cache.sessions.remove(null) != null) {
      // The value stored is this runner's session, not the one removed from the null key; when no
      // null-key entry exists, nothing is stored or logged, so running this again after the move
      // does nothing.
      cache.sessions[ProjectKey(projectId)] = session
      hl0.d_2.a.b("Project saved with ID: $projectId")
    }
    return Unit
  }

  /**
   * Polls the popup's screen position on each pass until the scope is cancelled, and calls m()
   * only when the position changed since the last pass.
   */
  private suspend fun cacheKeyboardHeight(scope: CoroutineScope): Any? {
    val popup = secondary as l4.a0_2
    while (scope.isActive) {
      if (coroutineContext[k3.t1_2.r] != null) {
        throw ClassCastException()
      }
      u1.p_2.u(coroutineContext).a(l4.c_2.J)
      val location = popup.k0
      // A detached popup skips the read and comparison and goes straight to the next pass.
      if (!popup.isAttachedToWindow) continue
      // The old coordinates are copied out first because getLocationOnScreen overwrites the same
      // k0 array in place.
      val oldX = location[0]
      val oldY = location[1]
      popup.R.getLocationOnScreen(location)
      // The view moved on screen since the last frame.
      if (oldX != location[0] || oldY != location[1]) {
        popup.m()
      }
    }
    return Unit
  }

  /**
   * Publishes the player position to controller.position on each pass until the end is reached. It
   * then pauses through a0(false), clears isPlaying and fires onPlaybackEnded once before leaving
   * the loop.
   */
  private suspend fun emitElapsedOnUi(scope: CoroutineScope): Any? {
    val controller = secondary as PreviewPlayer
    val player = controller.exoPlayer
    while (scope.isActive) {
      val currentPosition = player.currentPosition
      // Example: with endPositionMs 5000, a position of 5003 ends playback, and 5003 itself is
      // never published.
      if (currentPosition >= controller.endPositionMs) {
        player.a0(false)
        controller.isPlaying.value = false
        PreviewPlayer.onPlaybackEnded(controller)
        break
      }
      controller.position.value = currentPosition
      // A 16 ms wait gives about one update per frame on a 60 Hz display.
      delay(16L)
    }
    return Unit
  }

  /**
   * Reads the four app_quality fields, each left null unless its key is present. A JSONException
   * or ClassCastException stops reading at the failing key, but fields read before it are kept.
   */
  private suspend fun applyRemoteSessionConfigs(json: xj0.b_2): Any? {
    val settings = secondary as lq.c_2
    Log.d("FirebaseSessions", "Fetched settings: $json")
    var sessionsEnabled: Boolean? = null
    var samplingRate: Double? = null
    var sessionTimeoutSeconds: Int? = null
    var cacheDuration: Int? = null
    if (json.a.containsKey("app_quality")) {
      val appQuality = json.a("app_quality") as xj0.b_2
      val values = appQuality.a
      try {
        if (values.containsKey("sessions_enabled")) sessionsEnabled = appQuality.a("sessions_enabled") as Boolean?
        if (values.containsKey("sampling_rate")) samplingRate = appQuality.a("sampling_rate") as Double?
        if (values.containsKey("session_timeout_seconds")) sessionTimeoutSeconds = appQuality.a("session_timeout_seconds") as Int?
        if (values.containsKey("cache_duration")) cacheDuration = appQuality.a("cache_duration") as Int?
      } catch (e: JSONException) {
        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
      } catch (e: ClassCastException) {
        Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
      }
    }
    val cache = settings.e
    // A missing or unreadable cache_duration falls back to lq.c_2.g; the other three fields pass
    // on as null.
    val duration = cacheDuration ?: lq.c_2.g
    val fetchedTime = settings.a.a().seconds
    val sessionConfigs = SessionConfigs(sessionsEnabled, samplingRate, sessionTimeoutSeconds, duration, fetchedTime)
    // A configs object is passed to settings.e even when app_quality was absent, in which case
    // every field except the duration and fetch time is null.
    cache.c(sessionConfigs)
    return Unit
  }

  /**
   * Calls n2.w_2.a on primary and waits 100 ms. It then calls b() on the handle when one was
   * given; a null secondary ends after the wait.
   */
  private suspend fun ackUpdate(): Any? {
    n2.w_2.a(primary as n2.w_2)
    delay(100L)
    val handle = secondary as k3.l2_2?
    if (handle != null) {
      (handle as k3.m1).b()
    }
    return Unit
  }

  private suspend fun resolvePurchase(): Any? {
    val option = secondary as ProjectMenuOption
    val viewModel = primary as ProjectMenuViewModel
    // The option is tracked before the project lookup, so it is counted even when no project is
    // found.
    viewModel.analytics.tracker.track(option.eventName, null)
    val projectId = viewModel.args.projectId
    // The repository must be a ProjectRepositoryImpl or this cast throws. A null data result ends
    // the task with no event sent.
    val project = (viewModel.repository as ProjectRepositoryImpl).getProject(projectId).data as ProjectDetails?
    if (project != null) {
      // Ordinal 0 shares the project, 1 launches a ProjectMenuTask in the view model scope, 2
      // opens it and 3 closes the menu; any other ordinal throws NoWhenBranchMatchedException.
      when (option.ordinal) {
        0 -> viewModel.sendEvent(ShareProjectEvent(listOf(project)))
        1 -> viewModel.scope().launch(block = ProjectMenuTask(viewModel, null, 1))
        2 -> viewModel.sendEvent(OpenProjectEvent(viewModel.args.projectId))
        3 -> viewModel.closeMenu()
        else -> throw NoWhenBranchMatchedException()
      }
    }
    return Unit
  }

  private suspend fun resolveScreenSelection(): Any? {
    val screen = secondary as Screen?
    val fragment = primary as RedwoodTemplateScreenSelectionFragment
    // Premium screens open the paywall with the REDWOOD flow and ADD_PREMIUM_SCREEN reason; other
    // screens are serialized and navigated to.
    val isPremium = fragment.viewModel.isPremium(screen)
    if (isPremium) {
      fragment.paywall.open(
        fragment.requireActivity(),
        source = PremiumSource(PremiumFlow.REDWOOD, reason = PremiumReason.ADD_PREMIUM_SCREEN),
      )
    } else {
      val json = fragment.viewModel.json
      // requireNotNull throws if screen is null and isPremium(null) returned false.
      val bundle = bundleOf("EXTRA_SCREEN_DATA" to json.f(requireNotNull(screen)))
      val redwoodProperties = fragment.viewModel.redwoodProperties
      // The redwood properties must be Parcelable, or this cast throws before navigation.
      bundle.putParcelable("EXTRA_REDWOOD_TO_TEMPLATE", redwoodProperties as Parcelable)
      val navOptions = o9.f0_2(false, false, R.id.screenSelectionFragment, true, false, -1, -1, -1, -1)
      kd.a_2.m(fragment).c(R.id.intro_editor_fragment, bundle, navOptions)
    }
    return Unit
  }

  private suspend fun showNotification(): Any? {
    val service = primary as RFPushService
    val message = secondary as aq.x_2
    // A disabled setting drops the message before anything is logged or posted.
    if (!service.notificationSettings.enabled.first()) return Unit
    // Title and body become empty strings when the message has no notification part; the icon and
    // link stay null.
    val title = message.l()?.r as String? ?: ""
    val body = message.l()?.y as String? ?: ""
    val icon = message.l()?.J as String?
    val logger = hl0.d_2.a
    logger.b("Fcm Icon: $icon")
    val externalUrl = message.b()["open_externalURL"] as String?
    val webUrl = message.b()["open_webURL"] as String?
    val url = message.b()["open_url"] as String?
    val link = message.l()?.K as String?
    logger.b("token from title " + title)
    logger.b("token from body " + body)
    logger.b("token from body " + link)
    logger.b("==================================")
    logger.b(message.b().toString())
    // The first present key wins, checked in the order open_externalURL, open_webURL, open_url. A
    // message carrying none of them posts no notification.
    val extra = when {
      externalUrl != null -> "open_externalURL" to externalUrl
      webUrl != null -> "open_webURL" to webUrl
      url != null -> "open_url" to url
      else -> return Unit
    }
    val intent = Intent(service, MainActivity::class.java)
    intent.putExtra("from_notification_click_key", true)
    // MainActivity receives the chosen key and its URL together with from_notification_click_key
    // set to true.
    intent.putExtra(extra.first, extra.second)
    intent.flags = 872448000
    val activity = PendingIntent.getActivity(service, 0, intent, 201326592)
    val soundUri = RingtoneManager.getDefaultUri(2)
    val manager = service.getSystemService("notification") as NotificationManager
    // The channel is created on every message, and its id matches the one passed to the builder
    // below.
    val channel = NotificationChannel("rendering_status_updates", "Rendering status updates", 4)
    val attributes = AudioAttributes.Builder().setContentType(4).setUsage(5).build()
    channel.importance = 4
    channel.setSound(soundUri, attributes)
    channel.enableVibration(true)
    manager.createNotificationChannel(channel)
    val builder = c5.o_2(service, "rendering_status_updates")
    builder.t.icon = R.drawable.ic_notification
    // The shown title is the app name; the message title only reaches the log.
    builder.e = c5.o_2.b(service.getString(R.string.app_name))
    builder.f = c5.o_2.b(body)
    builder.e(soundUri)
    builder.c(16, true)
    builder.k = 1
    builder.h = activity
    builder.c(128, true)
    builder.g = activity
    val notification = builder.a()
    // The fixed id 0 means each notification from this path replaces the one before it.
    manager.notify(0, notification)
    return Unit
  }

  /**
   * Sends the token through PushTokenTask on the IO dispatcher. It then stores it under
   * fcm_token_key and, when jg0.a_2.b() is true, also in jg0.a_2.a's preferences and its f
   * session.
   */
  private suspend fun persistFcmToken(): Any? {
    val token = primary as String
    hl0.d_2.a.b("token from firebase")
    val service = secondary as RFPushService
    // withContext suspends until the task ends, so an exception from it skips both writes below.
    withContext(Dispatchers.IO, PushTokenTask(service, token, null, 2))
    val editor = z3_2.c.edit()
    editor.putString("fcm_token_key", token)
    editor.apply()
    // Errors from this last step go to kg0.q0_2.c and do not undo the fcm_token_key write.
    try {
      if (jg0.a_2.b()) {
        val sdk = jg0.a_2.a
        val sdkEditor = sdk.b().edit()
        sdkEditor.putString("fcm_device_token_key", token)
        // commit writes synchronously, unlike the apply above.
        sdkEditor.commit()
        val sdkSession = sdk.f
        if (sdkSession != null) {
          sdkSession.w = token
        }
      }
    } catch (e: Throwable) {
      kg0.q0_2.c(e)
    }
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun fixZenreVelSegments(): Any? {
    val repository = (primary as SpeakerUseCase).repository
    val segments = secondary as ArrayList<*>
    val result = withContext(repository.dispatchers.io(), SpeakerRequest(repository, segments, null, 8)) as ApiResult
    val assets = (result.data as List<SpeakerAssetDto>?)?.map { dto ->
      SpeakerAsset(dto.id, dto.speakerId, dto.speed, dto.text, dto.instructions)
    }
    // The API error detail message takes precedence; the exception message is used only when that
    // is null.
    val message = result.error?.detail?.message ?: result.exception?.message
    return Resource(assets, message)
  }

  private suspend fun applyMyProfile(data: MeData?): Any? {
    val viewModel = secondary as ProfileViewModel
    // The avatar is shown only when avatar display is enabled. Otherwise the state carries a null
    // avatar, as it also does when data is null.
    if (viewModel.settings.avatarEnabled.first()) {
      viewModel.updateState(AvatarState(data?.avatar))
    } else {
      viewModel.updateState(AvatarState(null))
    }
    return Unit
  }

  private suspend fun synthesizePreviewAudio(): Any? {
    val controller = primary as n9.b_2
    controller.c(secondary as a7.y0_2)
    return Unit
  }

  private suspend fun frameInitialTrackIntent(): Any? {
    val fragment = secondary as RecordFragment
    val mainTrack = fragment.binding.mainTrackView
    val viewModel = fragment.viewModel
    // Frames are built on the main dispatcher from the timeline frames, an empty set and the
    // generator's requestFrameForDuration.
    val frames = withContext(
      Dispatchers.Main,
      TrackFramesTask(viewModel.timeline.frames, emptySet<Any>(), viewModel.frameGenerator::requestFrameForDuration, null),
    )
    // The result is copied into a new mutable list before it is handed to setItems.
    mainTrack.setItems((frames as Collection<*>).toMutableList())
    val binding = fragment.binding
    // Bounds are updated only after the items are set, using the bounding box of the binding root.
    binding.mainTrackView.updateBounds(getBoundingBox(binding.root))
    return Unit
  }

  private suspend fun saveVideoMediaItem(): Any? {
    val holder = primary as RenderStatusHolder
    // Forwards the RenderUpdate from secondary into the holder's status flow.
    holder.statusFlow.emit(secondary as RenderUpdate)
    return Unit
  }

  private suspend fun saveExportedVideos(): Any? {
    val viewModel = primary as ExportViewModel
    val projectId = viewModel.session.currentProjectId()
    // With no current project, nothing is exported and the target is dropped.
    if (projectId != null) {
      viewModel.exporter.export(projectId, secondary as ExportTarget, true)
    }
    return Unit
  }

  private suspend fun groupSpeakersByAvatar(): Any? {
    val viewModel = primary as SpeakerListViewModel
    // send suspends while the events channel cannot accept the event.
    viewModel.events.send(secondary as SpeakerListEvent)
    return Unit
  }

  private suspend fun syncAvatarCharacter(): Any? {
    e0.l.k(primary as d3.u_2, a1.c_2(secondary as o0.z_2, null, 4))
    return Unit
  }

  private suspend fun loadFlipFrames(): Any? {
    val loader = secondary as FlipFrameLoader
    // A null name list ends the task without loading anything.
    val names = loader.frameNames ?: return Unit
    // Each name is read from the loader's folder. A file that does not decode leaves a null slot,
    // so the list keeps the order and size of frameNames.
    val result = runCatching {
      val frames = ArrayList<p2.f_2?>(names.size)
      for (name in names) {
        val bitmap = loader.context.assets.open(loader.folder + "/" + name).use { BitmapFactory.decodeStream(it) }
        frames.add(if (bitmap != null) p2.f_2(bitmap) else null)
      }
      frames
    }
    // Any exception while opening or decoding discards every frame decoded so far.
    if (result.exceptionOrNull() != null) {
      // Loading failed: wait and start another attempt while still active.
      delay(300L)
      if (loader.job.isActive) {
        @Suppress("UNCHECKED_CAST")
        loader.scope.launch(Dispatchers.Default, block = CoroutineTaskRunner(loader, 17) as suspend CoroutineScope.() -> Unit)
      }
      return Unit
    }
    val frames = result.getOrNull() ?: return Unit
    loader.showFrames(frames)
    return Unit
  }

  private suspend fun observeActiveProjectId(scope: CoroutineScope): Any? {
    val owner = secondary as o1.a_2
    // collect suspends for the life of the flow, so this task returns only when the flow
    // completes.
    owner.U.a().collect(bb0.s_2(owner, 13, scope))
    return Unit
  }

  private suspend fun emitImportanceDebounced(): Any? {
    val animatable = (primary as dg.a_2).c as y.c_2
    animatable.c(0f, secondary as y.j_2)
    return Unit
  }

  /**
   * Adds a text watcher bound to the producer scope, then suspends in awaitClose until the channel
   * closes, at which point the hj0.o_2 block built from the label and watcher runs.
   */
  private suspend fun mirrorTextIntoLabel(scope: ProducerScope<*>): Any? {
    val label = secondary as TextView
    val watcher = ag0.b0_2(5, scope)
    label.addTextChangedListener(watcher)
    scope.awaitClose(hj0.o_2(label, 23, watcher))
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun relistPurchases(): Any? {
    val productIds = (primary as List<String?>).filterNotNull()
    val products = productIds.map { productId ->
      val product = bl.p0_2()
      product.b = productId
      product.c = "subs"
      product.a()
    }
    val paramsBuilder = hb.i_2(13, false)
    paramsBuilder.E(products)
    val params = paramsBuilder.l()
    val billingClient = (secondary as SubscriptionViewModel).billingClient
    return b7.c_2.q(billingClient, params)
  }

  private suspend fun presentClaimedPurchase(): Any? {
    val purchase = secondary as Purchase
    val viewModel = primary as SubscriptionViewModel
    // PurchaseStarted is emitted for every purchase, including ones whose product is not handled
    // below.
    viewModel.events.emit(PurchaseStarted)
    val product = purchase.b().first()
    // PurchaseTask runs on IO only when the purchase's first product id is one of the view model's
    // productIds.
    if (viewModel.productIds.any { it == product }) {
      withContext((viewModel.dispatchers as AppDispatchers).io, PurchaseTask(viewModel, purchase, null))
    }
    return Unit
  }

  /**
   * Decides between adding the sound and showing a limit prompt, checking the guest limit first,
   * then the account duration limit, then a fixed 7200.0 ceiling.
   */
  private suspend fun seekToDeltaWithScope(): Any? {
    val selection = secondary as SoundSelection
    val viewModel = primary as SoundViewModel
    val session = viewModel.session
    val limits = session.limits.first()
    val guestLimit = limits.guestDurationLimit
    val prompt: LimitPrompt
    // A set guest limit that the sound exceeds leads to the login prompt, whatever the account
    // limit is.
    if (guestLimit != null && selection.sound.duration > guestLimit) {
      prompt = LoginLimitPrompt(limits.guestDurationLimit!!)
    } else {
      val sound = selection.sound
      val duration = sound.duration
      val limit = limits.durationLimit
      if (duration > limit) {
        // Example: with no guest limit, durationLimit 600 and a sound of 900, the prompt is
        // DurationLimitPrompt(600, Upgrade); limits above 7200.0 get Fixed instead.
        prompt = DurationLimitPrompt(limit, if (limit > 7200.0) LimitAction.Fixed else LimitAction.Upgrade)
      } else {
        // Example: with durationLimit 9000 and a sound of 8000, the sound fits the limit but
        // exceeds 7200.0, so it gets DurationLimitPrompt(9000, Fixed) instead of being added.
        if (!(duration > 7200.0)) {
          viewModel.sendEvent(AddSound(sound, 0))
          return Unit
        }
        prompt = DurationLimitPrompt(limit, LimitAction.Fixed)
      }
    }
    session.showLimitPrompt(prompt)
    return Unit
  }

  @Suppress("UNCHECKED_CAST")
  private suspend fun refreshAstyleThemes(collector: FlowCollector<Any?>): Any? {
    val repository = (secondary as AiStyleUseCase).repository as AiStyleRepositoryImpl
    // Requests styles on the repository's IO dispatcher. A null data result is emitted as an empty
    // list, so failures reach the collector only as an empty list.
    val result = withContext(repository.dispatchers.io(), AiStyleRequest(repository, null, 1)) as ApiResult
    val styles = (result.data as List<AIStyleDto>?)?.map { dto ->
      AiStyle(dto.id, dto.landscapeUrl, dto.name, dto.previewUrl, dto.squarePreviewUrl, dto.thumbnailUrl)
    }
    collector.emit(styles ?: emptyList<AiStyle>())
    return Unit
  }

  private suspend fun delayThenReport(status: RenderStatus): Any? {
    delay(1000L)
    // After the one-second wait, only completed, failed or cancelled statuses refresh the project;
    // any other status just ends.
    if (status is RenderCompleted || status is RenderFailed || status is RenderCancelled) {
      (secondary as RenderStatusRefresher).refreshProject(status.projectId)
    }
    return Unit
  }

  private suspend fun performAsyncWork(): Any? {
    rh.l.d(primary as p0.f_2, secondary as ac.w_2)
    return Unit
  }

  private suspend fun copyBoundsToState(): Any? {
    val target = primary as p1.d1_2
    val bounds = secondary as p1.a1_2
    val left = bounds.a
    val top = bounds.b
    // The right edge comes from bounds.d and the bottom from bounds.c; target.b() runs only after
    // all four fields are set.
    val right = bounds.d
    val bottom = bounds.c
    target.a = left
    target.b = top
    target.c = right
    target.d = bottom
    target.b()
    return Unit
  }

  private suspend fun applyConfigState(): Any? {
    val control = primary as p1.d1_2
    control.a(secondary as g0.j_2)
    return Unit
  }

  private suspend fun collectInteractions(): Any? {
    val interactions = (primary as g0.l).a
    // Collects primary's interaction flow into a p1.o_2 wrapping secondary; the task returns only
    // when that flow completes.
    interactions.collect(p1.o_2(secondary as g2.r_2, 2))
    return Unit
  }
}
