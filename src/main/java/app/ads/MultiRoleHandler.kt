/*
 * Each instance plays one role, chosen by the integer kind passed at construction; get, handle and
 * handleWith switch on that kind, and every other method ignores it. The companion keeps preset
 * instances for kinds 21 to 29, whose get returns one typed value each, and it also opens an ad
 * overlay either directly or through an explicit activity intent. The remaining methods are
 * independent entry points: reading a project from a JSON file, rebuilding component definitions
 * around a traced factory, storing a remote configuration response, writing GIF bytes to a file,
 * and reducing UI states into transitions.
 */
package app.ads

import adclient.AdClientSettings
import adservices.AdServices
import adutils.AdUtilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import bytes.ByteBuffers

import callbacks.ResultCallback

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.m90_2
import com.google.android.gms.internal.ads.vg_2
import com.google.android.gms.internal.ads.w2_2
import com.google.android.gms.internal.ads.zg_2
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x7_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.firebase.components.ComponentRegistrar
import com.lanrovo.redwood.project.ProjectDto
import com.lanrovo.redwood.project.TimelineDto
import com.lanrovo.redwood.project.VersionDto

import components.ComponentDefinition

import encoding.EncodeOptions
import encoding.ResourceFileEncoder

import flags.FlagSupplier

import gif.GifFrameLoader
import gif.GifImageDrawable

import gradients.ColorMath
import gradients.GradientProvider

import httploading.UrlStreamLoader

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayDeque
import java.util.concurrent.Executors

import json.JsonNode

import kotlin.NoWhenBranchMatchedException

import listeners.ValueListener

import modelloading.DataLoader
import modelloading.ImageUrl
import modelloading.LoaderFactory
import modelloading.LoaderRegistry

import mvi.Reducer
import mvi.UiEvent
import app.dispatch2.UiState

import options.CloseOptions
import options.OptionsDismissed
import options.OptionsEvent
import options.OptionsLoaded
import options.OptionsState

import org.json.JSONException

import overlays.OverlayLauncher

import pools.QueueFactory

import presets.PresetCatalog

import profiles.DiagnosticsListener

import remoteconfig.ConfigClient
import remoteconfig.ConfigManager
import remoteconfig.ConfigRequest
import remoteconfig.ConfigResponseHandler
import remoteconfig.ConfigUtils
import remoteconfig.RemoteConfig

import resources.EncodableResource

import scenes.ScenesEvent
import scenes.ScenesState

import selection.ActionEffect
import selection.ActionRequested
import selection.EnabledChanged
import selection.ItemSelected
import selection.SelectionEvent
import selection.SelectionState

import serialization.SerializerRegistry
import serialization.Serializers

import sinks.EventSink

import tasks.MultiTask

import timeline.TimelineNormalizer

import tracing.TracedFactory

import tracks.TracksEvent
import tracks.TracksState

import transition.Transition

// The role this instance plays is selected by kind.
class MultiRoleHandler(@JvmField val kind: Int) :
    LoaderFactory,
    DiagnosticsListener,
    ValueListener,
    GradientProvider,
    ResourceFileEncoder,
    Reducer,
    EventSink,
    ConfigResponseHandler,
    ResultCallback,
    QueueFactory,
    FlagSupplier {

    companion object {
        @JvmField
        var instance: MultiRoleHandler? = null
        /**
         * Kind 21 makes get return a Boolean. The names of the fields below follow the type that
         * get returns for their kind.
         */
        @JvmField
        val boolProvider = MultiRoleHandler(21)
        @JvmField
        val intProviderA = MultiRoleHandler(22)
        @JvmField
        val intProviderB = MultiRoleHandler(23)
        @JvmField
        val longProviderA = MultiRoleHandler(24)
        @JvmField
        val longProviderB = MultiRoleHandler(25)
        @JvmField
        val longProviderC = MultiRoleHandler(26)
        @JvmField
        val stringProvider = MultiRoleHandler(27)
        @JvmField
        val intProviderC = MultiRoleHandler(28)
        /**
         * Kind 29 matches no explicit branch in get, so it takes the else branch and reads a
         * Boolean from a different source than kind 21.
         */
        @JvmField
        val boolProvider2 = MultiRoleHandler(29)

        // Opens the ad overlay directly or through AdActivity.
        @JvmStatic
        fun launchOverlay(context: Context, parcel: AdOverlayInfoParcel, notifyOpened: Boolean, signals: m90_2?) {
            // The direct launch is used only when parcel.Q is 4 and parcel.y is null. Any other
            // parcel goes through the AdActivity intent built below.
            if (parcel.Q == 4 && parcel.y == null) {
                parcel.r?.onAdClicked()
                parcel.a0?.B()
                val activity = parcel.J.g()
                val launchInfo = parcel.g
                // The activity is chosen only when launchInfo exists, asks for it through
                // preferActivity, and the activity is non-null. Otherwise the caller's context is
                // used.
                val launchContext: Context =
                    if (launchInfo != null && launchInfo.preferActivity && activity != null) activity else context
                AdServices.instance.overlayLauncher
                OverlayLauncher.launch(launchContext, launchInfo, parcel.O, launchInfo?.intentExtra, signals, parcel.W)
                // Returning here means no intent is built for the direct path.
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.S.J)
            intent.putExtra("shouldCallOnOverlayOpened", notifyOpened)
            // The parcel is wrapped in a one-entry Bundle stored under the same key as the extra
            // that carries it.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // The flag is added only when the context is not an Activity. An Activity context
            // starts the intent without it.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            val flag: vg_2 = zg_2.Id
            // The flag value is cast to Boolean, so a non-Boolean value throws ClassCastException.
            // When it is true, signals and parcel.W are passed along with the start; when it is
            // false, the plain start is used.
            if (AdClientSettings.instance.flags.getValue(flag) as Boolean) {
                AdServices.instance.utilities
                AdUtilities.startActivityWithSignals(context, intent, signals, parcel.W)
                return
            }
            AdServices.instance.utilities
            AdUtilities.startActivity(context, intent)
        }
    }

    /**
     * The client is ignored and kind 14 is used. No branch of get, handle or handleWith names 14,
     * so this instance takes their else branches.
     */
    constructor(client: ConfigClient) : this(14)

    @Throws(IOException::class)
    fun loadProject(
        ctx: Context,
        serializers: SerializerRegistry,
        file: File,
        versionInfo: VersionDto,
        projectId: String
    ): ProjectDto? {
        // The whole file is read as UTF-8 through an 8 KB buffer. use closes the reader even when
        // reading throws, and the IOException then reaches the caller.
        val jsonStr: String =
            BufferedReader(InputStreamReader(file.inputStream(), Charsets.UTF_8), 8 * 1024).use { it.readText() }
        // The timeline is itself a JSON string inside the document, so it is parsed a second time
        // by the adapter below.
        val timelineJson = JsonNode(jsonStr).getString("timeline")
        val timeline = Serializers
            .adapterFor(serializers, TimelineDto::class)
            .fromJson(timelineJson) as TimelineDto? ?: return null
        val normalizedTimeline = TimelineNormalizer.normalize(timeline)
        // Only the timeline comes from the file. The version fields are copied from versionInfo,
        // and the id comes from the argument.
        return ProjectDto(
            timeline = normalizedTimeline,
            numVersion = versionInfo.numVersion,
            updatedAt = versionInfo.updatedAt,
            savedAt = versionInfo.savedAt,
            music = versionInfo.music,
            templateProjectId = versionInfo.templateProjectId,
            id = projectId
        )
    }

    /**
     * The result keeps the size and order of the registrar's list. Components with a null name are
     * added unchanged. Named ones are rebuilt with every field copied except the factory, which
     * becomes a TracedFactory built from the name, 17 and the original component.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentDefinition> {
        val original = registrar.getComponents()
        val result = ArrayList<ComponentDefinition>(original.size)
        for (cr in original) {
            var instance = cr
            val name = cr.name
            if (name != null) {
                val newFactory = TracedFactory(name, 17, cr)
                instance = ComponentDefinition(
                    name,
                    cr.interfaces,
                    cr.dependencies,
                    cr.instantiation,
                    cr.type,
                    newFactory,
                    cr.publishedEvents
                )
            }
            result.add(instance)
        }
        return result
    }

    /**
     * Both values use the same vmax, vmin and width. Only the endpoints are swapped: the first
     * goes from 255 to 0, the second from 0 to 255.
     */
    override fun buildPalette(width: Float, vmax: Float, vmin: Float): w2_2 {
        return w2_2(
            ColorMath.interpolate(
                255,
                0,
                vmax,
                vmin,
                width
            ),
            ColorMath.interpolate(
                0,
                255,
                vmax,
                vmin,
                width
            ),
            false
        )
    }

    /**
     * Returns 1 for any options.
     */
    override fun getVersion(options: EncodeOptions): Int = 1

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(resultCode: Int, data: Any?) {
        // Codes 9, 0 and any code not listed map to an empty string, which is still logged.
        val resultName = when (resultCode) {
            1  -> "RESULT_INSTALL_SUCCESS"
            2  -> "RESULT_ALREADY_INSTALLED"
            3  -> "RESULT_UNSUPPORTED_ART_VERSION"
            4  -> "RESULT_NOT_WRITABLE"
            5  -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6  -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7  -> "RESULT_IO_EXCEPTION"
            8  -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level with data as the throwable. A null data logs
        // without one, and a non-Throwable data throws ClassCastException.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultName)
        }
    }

    override fun encodeGif(data: Any?, file: File, opts: EncodeOptions): Boolean {
        // Both casts happen outside the try, so data of the wrong type throws ClassCastException
        // instead of returning false.
        val gifDrawable = (data as EncodableResource).get() as GifImageDrawable
        try {
            // asReadOnlyBuffer shares the decoder's bytes but has its own position, so writing it
            // to the file leaves the decoder's buffer position unchanged.
            val byteBuffer = (gifDrawable.state.frameLoader as GifFrameLoader).decoder.data.asReadOnlyBuffer()
            ByteBuffers.writeToFile(byteBuffer, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun saveConfig(request: ConfigRequest, status: Int, jsonBody: String?): Boolean {
        // Any status other than 200, or a body that ConfigUtils treats as empty, returns false
        // with nothing stored.
        if (status == 200 && !ConfigUtils.isEmpty(jsonBody)) {
            try {
                // Only parsing sits in the outer try, so a JSONException from the body returns
                // false before any state changes.
                val config = RemoteConfig(JsonNode(jsonBody))
                val manager = ConfigManager.getInstance()
                // Failures while setting or storing the config are logged and swallowed, so the
                // follow-up task still runs and true is still returned.
                try {
                    manager.config = config
                    try {
                        // commit writes synchronously. Its boolean result is ignored, and a throw
                        // here is logged without skipping setLastUpdated.
                        request.context.getSharedPreferences("singular-pref-config-manager", 0)
                            .edit()
                            .putString("config_manager_config", config.toJson().toString())
                            .commit()
                    } catch (t: Throwable) {
                        ConfigUtils.logError(t)
                    }
                    ConfigManager.setLastUpdated(-1L)
                } catch (t: Throwable) {
                    ConfigUtils.logError(t)
                }
                // Each successful save creates its own single-thread executor for the follow-up
                // task, shut down once the task is queued.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(MultiTask(29, request))
                // shutdown stops new submissions but does not cancel the queued task, so the task
                // still runs.
                executor.shutdown()
                return true
            } catch (e: JSONException) {
                ConfigUtils.logError(e)
                ConfigManager.getInstance()
                ConfigUtils.logError(e)
                return false
            }
        }
        ConfigManager.getInstance()
        return false
    }

    /**
     * Each call returns a new empty deque, so callers never share a queue.
     */
    override fun createQueue(): Any = ArrayDeque<Any>()

    /**
     * Every branch performs a read before producing its value. Kinds 22, 23 and 28 narrow a Long
     * with toInt, which keeps the low 32 bits: 4294967297L becomes 1. Kind 27 may return null.
     */
    override fun get(): Any? {
        return when (kind) {
            21 -> {
                w7_2.r.g.g as x7_2
                y7_2.a.b() as Boolean
            }
            22 -> {
                y6_2.r.get()
                (a7_2.r.b() as Long).toInt()
            }
            23 -> {
                y6_2.r.get()
                (a7_2.O.b() as Long).toInt()
            }
            24 -> {
                y6_2.r.get()
                a7_2.y.b() as Long
            }
            25 -> {
                y6_2.r.get()
                a7_2.H.b() as Long
            }
            26 -> {
                y6_2.r.get()
                a7_2.d0.b() as Long
            }
            27 -> {
                y6_2.r.get()
                a7_2.b0.b() as String?
            }
            28 -> {
                y6_2.r.get()
                (a7_2.i0.b() as Long).toInt()
            }
            else -> {
                l8_2.r.get()
                n8_2.a.b() as Boolean
            }
        }
    }

    /**
     * The registry builds the ImageUrl to InputStream loader that the UrlStreamLoader wraps, with
     * 0 passed as its second argument.
     */
    override fun createDecoder(x: LoaderRegistry): DataLoader =
        UrlStreamLoader(x.build(ImageUrl::class.java, InputStream::class.java), 0)

    /**
     * Values are accepted and ignored.
     */
    override fun accept(o: Any?) {}

    /**
     * The message is only cast, and a wrong type throws ClassCastException. Kinds other than 10,
     * 13 and 15, including 14 and 21 to 29, expect an OptionsState.
     */
    override fun handle(message: UiState): Any {
        return when (kind) {
            10 -> message as ScenesState
            13 -> message as SelectionState
            15 -> message as TracksState
            else -> message as OptionsState
        }
    }

    /**
     * Kinds 10 and 15 hand reduction to the event's reduce. Kind 13 and all other kinds reduce
     * inline. Each result pairs the next state with an optional effect.
     */
    override fun handleWith(message: UiState, input: UiEvent): Transition<Any, Any?> {
        when (kind) {
            10 -> return (input as ScenesEvent).reduce(message as ScenesState)
            13 -> {
                val state = message as SelectionState
                val event = input as SelectionEvent
                // Selection and enable changes copy the state and emit no effect. ActionRequested
                // keeps the state unchanged and emits an ActionEffect. Any other SelectionEvent
                // throws.
                return if (event is ItemSelected) {
                    val flow = state.copy(selected = event.item)
                    Transition(flow, null)
                } else if (event is EnabledChanged) {
                    val flow = state.copy(enabled = event.enabled)
                    Transition(flow, null)
                } else if (event is ActionRequested) {
                    val s = ActionEffect(event.target, event.payload)
                    Transition(state, s)
                } else throw NoWhenBranchMatchedException()
            }
            15 -> return (input as TracksEvent).reduce(message as TracksState)
            else -> {
                // currentItems is read before the event is examined, but only the dismissed branch
                // uses it.
                val currentItems = (message as OptionsState).items
                return when (val event = input as OptionsEvent) {
                    is OptionsLoaded -> {
                        // primary with extended gives the extended items, and primary alone gives
                        // the basic items. Without primary the default items are used whatever
                        // extended is: primary=false with extended=true still yields defaultItems.
                        val items = buildList {
                            if (event.primary) {
                                if (event.extended) {
                                    addAll(PresetCatalog.extendedItems)
                                } else {
                                    addAll(PresetCatalog.basicItems)
                                }
                            } else {
                                addAll(PresetCatalog.defaultItems)
                            }
                        }
                        // Loading replaces the items and sets the second field to false.
                        Transition(OptionsState(items, false), null)
                    }
                    // Dismissal keeps the current items, sets the second field to true and emits
                    // CloseOptions. Any other OptionsEvent throws.
                    OptionsDismissed -> Transition(OptionsState(currentItems, true), CloseOptions)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
