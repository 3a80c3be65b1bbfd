// SuspendLambda and LifecycleCoroutineScopeImpl are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import ai.generation.ItemStatus
import ai.generation.VideoItem
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.account.AccountViewModel
import app.profile.OnUserData
import app.mivovia.customize.MivoViaCustomizeViewModel
import app.mivovia.customize.ChangeSelectedSpeaker
import app.invalidation.PageState
import app.mivovia.customize.UpdateTemplates
import app.cache.store.CachedItem
import app.cache.store.LocalCachedItem
import app.colorpicker.ColorViewState
import app.colorpicker.MediaLoadViewModel
import app.coroutine2.ColorPickerState
import app.account2.LoadState
import app.common.ResultEvent
import app.common.Retriever
import app.texttoimage3.ShowConcurrentLimitDialog
import app.dispatch.SuspendLambdaTask
import app.editor.ProjectScenesViewModel
import app.input.Ping
import app.input.setText
import app.items.ItemHolder
import app.items.ItemSuspendLambda
import app.jobs.JobSuspendLambda
import app.jobs.ProjectSaveContext
import app.limits.ConcurrentLimit
import app.models.ItemModel
import app.outcome.EmptyOutcome
import app.outcome.InitialOutcome
import app.player2.ObservableExoPlayer
import app.preview.PreviewPlayer
import app.profile.OnImageHolder
import app.profile.OnImageItem
import app.profile.ProfileViewModel
import app.projects.ProjectEditor
import app.results.SuccessResult
import app.scenes.SceneLambda
import app.scenes.VideoScene
import app.layout2.SelectionCallback
import app.settings.SettingsViewModel
import app.sync.EmptySyncAction
import editor.actions.SyncAction
import app.templates.Template
import app.templates.TemplatesListState
import app.texttoimage2.TextToImageViewModel
import app.urls.UrlUtils
import app.projects3.UserIdHolder
import app.util.Hex
import app.videos.Editor
import app.videos.EditorEvent
import app.webview.LoadedState
import app.webview.PageStateHolder
import app.widget.ImageHolder
import app.widget.ImageItem
import com.google.android.gms.internal.ads.dr0
import com.google.android.gms.internal.ads.er0
import com.google.android.gms.internal.ads.gr0
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Several suspend lambda bodies in one class; [caseIndex] selects the body that runs.
 */
class MultiSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Holds either the value captured when the lambda was built or, for cases 1, 3, 6, 8, 11 to
     * 14, 17, 18, 24, 26 and the fallback, the argument passed to create; a var because the second
     * constructor leaves it null until create fills it.
     */
    @JvmField var firstArg:Any? = null
    /**
     * Captured once at construction and copied unchanged into every instance that create makes, so
     * every invocation of a given template sees the same second value.
     */
    @JvmField val secondArg:Any?
    @JvmField val caseIndex:Int
    /**
     * Arity 2 goes to SuspendLambda to match Function2: one argument plus the continuation.
     */
    constructor(
        firstArg:Any?,
        secondArg:Any?,
        completion:Continuation<Any?>?,
        caseValue: Int
    ) : super(2, completion) {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.caseIndex = caseValue
    }
    /**
     * Leaves firstArg null, which only matters for cases whose create branch replaces it with the
     * call's argument; a case that copies this.firstArg would carry the null forward.
     */
    constructor(
        secondArg:Any?,
        completion:Continuation<Any?>?,
        caseValue: Int
    ) : super(2, completion) {
        this.secondArg = secondArg
        this.caseIndex = caseValue
    }
    /**
     * Each call builds a fresh instance through create and starts it with Result.success(Unit), so
     * the template's own fields are never changed by running it.
     */
    override fun invoke(
        p1: Any?,
        p2: Continuation<Any?>
    ): Any? = (create(p1,p2) as MultiSuspendLambda).invokeSuspend(Result.success(Unit))
    @Suppress("UNCHECKED_CAST")
    override fun create(
        value:Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Picks, per case, whether the new instance keeps the captured firstArg or takes the
        // call's value; for example, case 1 invoked with an EditorEvent yields an instance whose
        // firstArg is that event, which its body then sends.
        return when(caseIndex){
        0-> MultiSuspendLambda(
            firstArg = this.firstArg, secondArg =this.secondArg, completion = continuation, 0
        )
        1-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 1)
        2-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 2)
        3-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 3)
        4-> MultiSuspendLambda(firstArg = this.firstArg, secondArg =this.secondArg, completion = continuation, 4)
        5-> MultiSuspendLambda(firstArg = this.firstArg, secondArg =this.secondArg, completion = continuation, 5)
        6-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 6)
        7-> MultiSuspendLambda(firstArg = this.firstArg, secondArg =this.secondArg, completion = continuation, 7)
        8-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 8)
        9-> MultiSuspendLambda(firstArg = this.firstArg, secondArg =this.secondArg, completion = continuation, 9)
        10-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 10)
        11-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 11)
        12-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 12)
        13-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 13)
        14-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 14)
        15-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 15)
        16-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 16)
        17-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 17)
        18-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 18)
        19-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 19)
        20-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 20)
        21-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 21)
        22-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 22)
        23-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 23)
        24-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 24)
        25-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 25)
        26-> MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 26)
        27-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 27)
        28-> MultiSuspendLambda(this.firstArg, secondArg =this.secondArg, completion = continuation, 28)
        else-> { MultiSuspendLambda(firstArg = value, secondArg =this.secondArg, completion = continuation, 29) }
        }
    }
    /**
     * Every branch calls result.getOrThrow() before its side effects, so a failed Result is
     * rethrown before anything runs; no branch suspends, so each returns its final value directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? = when(caseIndex){
        0-> {
            val u = secondArg as ObservableExoPlayer
            result.getOrThrow()
            val a = firstArg as VideoItem
            val videoUrl = a.videoUrl
            // The URL is loaded only for COMPLETED items with a non-empty URL; otherwise the
            // player is left as it was. Playback loops all and starts once prepared.
            if(a.status == ItemStatus.COMPLETED){
                if(!videoUrl.isNullOrEmpty())u.apply {
                    setMediaItem(MediaItem.fromUri(videoUrl))
                    prepare()
                    repeatMode = Player.REPEAT_MODE_ALL
                    playWhenReady = true
                }
            }
            Unit
        }
        1 -> {
            val event = firstArg as EditorEvent
            result.getOrThrow()
            (secondArg as Editor).sendEvent(event)
            Unit
        }
        2-> {
            result.getOrThrow()
            // The callback runs only when the page state equals LoadedState; any other state makes
            // this branch a no-op.
            if ((firstArg as PageStateHolder).state()==LoadedState) (secondArg as (()->Unit)).invoke()
            Unit
        }
        3-> {
            val holder = firstArg as ImageHolder
            result.getOrThrow()
            (secondArg as ProfileViewModel).sendEvent(OnImageHolder(holder))
            Unit
        }
        4-> {
            result.getOrThrow()
            (firstArg as ProfileViewModel).sendEffect(OnImageItem(secondArg as ImageItem))
            Unit
        }
        5-> {
            result.getOrThrow()
            val a = firstArg as ProjectScenesViewModel
            val liveData = a.eventLiveData
            // The setting's value is cast to Boolean, so a null or non-Boolean value throws here.
            // When enabled, the scene effect is sent before the InitialOutcome event is posted;
            // when disabled, only EmptyOutcome is posted.
            if(a.screenRepository.settings.enabled.value as Boolean) {
                a.sendEffect(SceneLambda(secondArg as List<VideoScene>, null))
                val outcome = InitialOutcome(xj.h_2.s(a.templateId), true)
                liveData.l(ResultEvent(outcome))
            } else{
                liveData.l(ResultEvent(EmptyOutcome))
            }
            Unit
        }
        6->{
            result.getOrThrow()
            val me = firstArg as CoroutineScope
            val other = secondArg as LifecycleCoroutineScopeImpl
            val lifecycle = other.lifecycle
            // Lifecycle.State orders DESTROYED below INITIALIZED, so this test fails only for a
            // destroyed lifecycle: a live one gets the scope as an observer, a destroyed one
            // cancels the context of the scope given to create.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(other)
            } else {
                me.coroutineContext.cancel(null)
            }
            Unit
        }
        7-> {
            result.getOrThrow()
            val me = (firstArg as PageState)
            // The player is paused only when the page asks for it; it is never resumed here.
            if (me.shouldPause) (secondArg as ExoPlayer).pause()
            Unit
        }
        8 -> {
            result.getOrThrow()
            firstArg as CoroutineScope
            throw NullPointerException()
        }
        9 -> {
            result.getOrThrow()
            (firstArg as ExoPlayer).apply {
                setMediaItem(MediaItem.fromUri(secondArg as String))
                prepare()
                playWhenReady = true
            }
            Unit
        }
        10 -> {
            result.getOrThrow()
            // Only a SuccessResult clears the flag; any other result, including null, leaves it
            // unchanged.
            if (firstArg is SuccessResult) (secondArg as MutableState<Boolean>).value = false
            Unit
        }
        11-> {
            val state = firstArg as ColorViewState
            result.getOrThrow()
            val model = secondArg as MediaLoadViewModel
            // The colour state is posted before the load state turns Success.
            model.colorState.l(state)
            model.loadState.l(LoadState.Success)
            Unit
        }
        12-> {
            result.getOrThrow()
            val scope = firstArg as CoroutineScope
            val a = (secondArg as ProjectSaveContext)
            val b = a.jobRef
            // Taking the old job out empties the slot and hands that job to the new task, so the
            // launched work receives whatever job was stored before it.
            val previous = b.getAndSet(null) as Job?
            val job = scope.launch(block = SuspendLambdaTask(previous, a, null, 17) as suspend CoroutineScope.() -> Unit)
            // Retry only while the slot is still empty; another job already stored means failure.
            var stored = false
            while(true) {
                // A compareAndSet that fails while get() then reads null loops again; it stops
                // with true once the new job is stored, or with false once any non-null job is
                // seen in the slot.
                if(b.compareAndSet(null,job)) {
                    stored = true
                    break
                }
                if(b.get() != null) break
            }
            // The branch returns this Boolean; the job was launched either way, so false means
            // only that it was not stored in jobRef.
            stored
        }
        13 -> {
            result.getOrThrow()
            val l = firstArg as CachedItem
            // True only for a LocalCachedItem whose version is not newer: versions 3 against 5
            // give true, 6 against 5 give false. A non-local item gives false, and the && means
            // secondArg is not cast at all then.
            l is LocalCachedItem &&
                    l.version <= (secondArg as CachedItem).version
        }
        14 -> {
            val model = secondArg as SettingsViewModel
            val action = firstArg as SyncAction?
            result.getOrThrow()
            // A null action sends an EmptySyncAction effect in place of an event.
            if (action != null) model.sendEvent(action) else model.sendEffect(EmptySyncAction(null))
            Unit
        }
        15-> {
            val area = secondArg as Area
            result.getOrThrow()
            (firstArg as VideoTrimmerFragment).also { fragment ->
                fragment.retriever = Retriever()
                try {
                    val path = area.path
                    val uri = area.uri
                    // An HTTP path is opened with an empty header map; otherwise a non-null uri is
                    // opened through the fragment's context. When neither applies, no source is
                    // set before the metadata reads.
                    if (UrlUtils.isHttpUrl(path)) fragment.retriever.setDataSource(area.path, HashMap<String, String>())
                    else if (uri != null) fragment.retriever.setDataSource(
                        fragment.requireContext(),
                        uri
                    )
                    val extractedWidth =
                        fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    // A missing width, height or rotation leaves the fragment's dimensions as they
                    // were; a non-numeric value makes toInt throw, which the catch below prints.
                    extractedWidth?.let { width ->
                        val videoWidth = width.toInt()
                        val extractedHeight = fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        extractedHeight?.let { height ->
                            val videoHeight = height.toInt()
                            val extractedRotation = fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                            extractedRotation?.let { rotation ->
                                val videoRotation = rotation.toInt()
                                // Rotations of 90 or 270 swap the axes: a 1920x1080 frame at
                                // rotation 90 is stored as width 1080 and height 1920, while 0 or
                                // 180 keeps 1920x1080.
                                if(videoRotation%180!=0) {
                                    fragment.videoWidth = videoHeight
                                    fragment.videoHeight = videoWidth
                                }else{
                                    fragment.videoWidth = videoWidth
                                    fragment.videoHeight = videoHeight
                                } }
                        } }
                } catch (e: java.lang.Exception) { e.printStackTrace() }
            }
            Unit
        }
        16 -> {
            result.getOrThrow()
            (firstArg as VideoTrimmerFragment).apply { binding.trimmerView.setBitmap((secondArg as Bitmap)) }
            Unit
        }
        17-> {
            result.getOrThrow()
            // The calls run in a fixed order on the builder from q: the map from z is wrapped and
            // discarded, c is called, then dr is put into the map from C under its gwsQueryId, and
            // the branch returns what f yields.
            val builder = (firstArg as gr0).q() as er0
            Collections.unmodifiableMap((builder.r as gr0).z())
            val dr = secondArg as dr0
            val id = dr.gwsQueryId
            builder.c()
            (builder.r as gr0).C().put(id, dr)
            builder.f() as gr0
        }
        18-> {
            result.getOrThrow()
            val scope = firstArg as CoroutineScope
            val item = (secondArg as ItemHolder)
            // Both launches go into the same scope and may run concurrently; the branch's value is
            // the Job from the second launch.
            scope.launch(block = JobSuspendLambda(item, null, 1) as suspend CoroutineScope.() -> Unit)
            scope.launch(block = JobSuspendLambda(item, null, 2) as suspend CoroutineScope.() -> Unit)
        }
        19-> {
            result.getOrThrow()
            val editor = firstArg as ProjectEditor
            val model = secondArg as ItemModel
            // The work is launched in the editor's own scope, not in the scope running this
            // lambda, so it is not cancelled with it.
            editor.scope.launch(block = ItemSuspendLambda(editor, model, null, 18) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        20-> {
            result.getOrThrow()
            (firstArg as String?)?.let{ (secondArg as MutableState<String>).value = it }
            Unit
        }
        21-> {
            result.getOrThrow()
            // The flag is only cleared here, never set back to true.
            if (!(firstArg as SelectionCallback).isActive()) (secondArg as MutableState<Boolean>).value = false
            Unit
        }
        22-> {
            result.getOrThrow()
            val up = (firstArg as Ping)
            val clr = Hex.toHexString((secondArg as ColorPickerState).colorValue)
            // The first two characters of the hex string are dropped, so "FF112233" becomes
            // "112233"; a string of two characters or fewer yields empty text.
            val parsed = if(clr.length > 2)clr.substring(2) else ""
            up.setText(parsed)
            Unit
        }
        23-> {
            result.getOrThrow()
            (firstArg as PreviewPlayer).apply {
                // playWhenReady is not set here, unlike cases 9 and 28.
                setMediaItem(MediaItem.fromUri(secondArg as String))
                prepare()
            }
            Unit
        }
        24 -> {
            val state = firstArg as TemplatesListState
            result.getOrThrow()
            (secondArg as MivoViaCustomizeViewModel).sendEvent(UpdateTemplates(state))
            Unit
        }
        25-> {
            result.getOrThrow()
            (firstArg as MivoViaCustomizeViewModel).sendEvent(ChangeSelectedSpeaker(secondArg as TTSVoiceDto))
            Unit
        }
        26->{
            val holder = firstArg as UserIdHolder
            result.getOrThrow()
            (secondArg as AccountViewModel).sendEvent(OnUserData(holder))
            Unit
        }
        27-> {
            result.getOrThrow()
            (firstArg as TextToImageViewModel).sendEvent(ShowConcurrentLimitDialog(secondArg as ConcurrentLimit))
            Unit
        }
        28-> {
            val exo2 = (secondArg as ExoPlayer)
            result.getOrThrow()
            (firstArg as Template?).apply {
                // A null template pauses the player; a non-null one loads its previewUrl and plays
                // once prepared.
                if(this==null)exo2.pause()
                else(exo2.apply {
                    setMediaItem(MediaItem.fromUri(previewUrl))
                    prepare()
                    playWhenReady = true
                })
            }
            Unit
        }
        else -> {
            // Reached by case 29 and by any index with no branch above, which create also maps to
            // 29.
            val state = firstArg as TemplatesListState
            result.getOrThrow()
            (secondArg as FavoritesViewModel).sendEvent(UpdateFavoriteTemplates(state))
            Unit
        }
    }

}
