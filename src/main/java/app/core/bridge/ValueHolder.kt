/*
 * Adapts one held value to many callback and factory interfaces: each override casts value to the
 * one type it needs and forwards to it or reads it, so an instance only serves the interfaces that
 * match its value. The secondary constructors build that value, a spring spec, a loader cache, a
 * date formatter or a user, from simple arguments.
 */
package app.core.bridge

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ViewAction
import app.analytics.OriginEventLogger
import app.animation.FloatSpec
import app.animation.SpecProvider
import app.animation.SpringFloatSpec
import app.checks.Preconditions
import app.coroutines.ContinuationHandle
import app.cues.CueTimeline
import app.events.EventLogger
import app.graphics.BitmapReceiver
import app.imageload.LoadCallback
import app.layout.ScrollContainer
import app.loader.FetcherFactory
import app.loader.LoaderCache
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LocalModelLoader
import app.loader.ModelSource
import app.media.BitmapConsumer
import app.notify.ScreenActions
import app.scroll.ScrollEdges
import app.snackbar.TransientBar
import app.swipe.DismissListener
import app.tasks.TaskCompleteListener
import app.tasks.TaskResult
import com.bumptech.glide.load.data.AssetPathFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.giphy.sdk.core.models.User
import com.google.android.material.behavior.SwipeDismissBehavior
import com.lanrovo.redwood.templates.ui.RedwoodCropImageLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

class ValueHolder(val value: Any,): Codec, BitmapConsumer, TaskCompleteListener, SpecProvider, ScrollEdges,
    DismissListener, EventLogger, LoadCallback, LoaderFactory, FetcherFactory, ViewAction, CueTimeline {

    override fun getItemId(p0: Int): Long {
        Preconditions.checkArgument(p0 == 0)
        return 0
    }
    /**
     * Negative input gives 0 and anything else -1, so 0 itself gives -1.
     */
    override fun sign(e: Long): Int {
        return if (e < 0L) 0 else -1
    }

    override fun awaitResult(kotlin: Query): Any {
        return (value as Keys).source.fetch(kotlin)
    }

    /**
     * Any non-negative argument returns the held list itself; a negative one returns an immutable
     * empty list.
     */
    override fun getListOrEmpty(longVal: Long): List<*> {
        return if (longVal >= 0L) (value as List<*>) else Collections.emptyList<Any>()
    }

    /**
     * Returns the same spec for every index, unlike ProxyAdapter.get, which holds one spec per
     * index.
     */
    override fun get(p0: Int): FloatSpec {
        return value as SpringFloatSpec
    }

    override fun logEvent(bundle: Bundle) {
        (value as OriginEventLogger).logEvent(
            "clx", bundle,
            "_ae"
        )
    }
    override fun notifyImageLoaded() {
        (value as RedwoodCropImageLayout).imageLoadListener?.invoke()
    }

    /**
     * The bitmap is recycled in finally, even when onBitmap throws, so the receiver must not keep
     * it after returning.
     */
    override fun applyBitmap(resource: Any) {
        val resource2 = resource as Bitmap
        try {
            (value as BitmapReceiver).onBitmap(resource2)
        } finally {
            resource2.recycle()
        }
    }

    override fun isAtStart(): Boolean {
        return !((value as ScrollContainer).content as RecyclerView).canScrollHorizontally(-1)
    }

    /**
     * Layout direction 1 is right-to-left. The view slides left by its width when the swipe
     * direction is 0 in right-to-left or 1 in left-to-right, and right otherwise, so a 300 px view
     * in left-to-right with direction 1 moves by -300. It is then made transparent and the
     * listener told; false means the behavior refused the swipe.
     */
    override fun dismissView(view: View): Boolean {
        val swipeDismissListener: DismissListener?
        if ((value as SwipeDismissBehavior<*>).canSwipeDismissView(view)) {
            val z: Boolean = view.layoutDirection == 1
            val i: Int = (value as SwipeDismissBehavior<*>).swipeDirection
            val i2: Int = if ((i == 0 && z) || (i == 1 && !z)) -view.width else view.width
            view.offsetLeftAndRight(i2)
            view.alpha = 0.0f
            swipeDismissListener = (value as SwipeDismissBehavior<*>).listener
            swipeDismissListener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun createFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return AssetPathFetcher(
            manager, path,
            1
        )
    }

    override fun isAtEnd(): Boolean {
        return !((value as ScrollContainer).content as RecyclerView).canScrollHorizontally(1)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun onDragStateChanged(newIndex: Int) {
        val screen = (value as TransientBar).managerCallback
        // State 0 restores the bar's timeout, states 1 and 2 pause it, and any other value is
        // ignored.
        when (newIndex) {
            0 -> ScreenActions.getInstance().restoreTimeout(screen)
            1, 2 -> ScreenActions.getInstance().pauseTimeout(screen)
        }
    }

    override fun onSuccess() {
        (value as RedwoodCropImageLayout).imageLoadListener?.invoke()
    }

    override fun createLoader(factory: LoaderRegistry): ModelSource {
        return LocalModelLoader(value as AssetManager, 0, this)
    }
    /**
     * The view is hidden only while it has a parent, but the bar dispatches the dismiss either
     * way.
     */
    override fun onDismiss(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (value as TransientBar).dispatchDismiss(0)
    }

    /**
     * Each path resumes the continuation exactly once and then returns.
     */
    override fun onTaskComplete(task: TaskResult<*>) {
        if (!task.isSuccessful()) {
            (value as ContinuationHandle<String>).resumeWith(Result.failure(IllegalStateException("Task did not succeed")))
            return
        }
        // A failed task or a null result fails the continuation instead of resuming it with a value.
        val result = task.getResult() as String? ?: run {
            (value as ContinuationHandle<String>).resumeWith(Result.failure(IllegalStateException("Task returned no result")))
            return
        }
        (value as ContinuationHandle<String>).resumeWith(Result.success(result))
    }

    /**
     * The context is not used; only the user is held.
     */
    constructor(context: Context, user: User) : this(user)
    /**
     * 14 selects a LoaderCache; any other value selects the colon-separated date formatter.
     */
    constructor(i: Int) : this(
        if (i == 14) LoaderCache(
            500L,
            3
        ) else createUsFormat()
    )
    /**
     * Puts a dot before the milliseconds, where createUsFormat uses a colon, and formats in the
     * given zone.
     */
    constructor(timeZone: TimeZone) : this(
        SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).apply {
            this.timeZone = timeZone
        }
    )
    constructor(f1: Float, f2: Float) : this(SpringFloatSpec(f1, f2, 0.01f))

    companion object{
        private fun createUsFormat(): DateFormat {
            return SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.US).apply {
                // setDefault(null) clears the process-wide default zone, so getDefault reads it
                // again from the system.
                TimeZone.setDefault(null)
                timeZone = TimeZone.getDefault()
            }
        }
    }
}
