/*
 * Adapts one object to many callback and helper interfaces: the constructor fixes a type code and
 * stores a target in wrapped, and each method casts wrapped to the one class it needs. A holder
 * therefore only serves the methods that match how it was built; any other method fails at its
 * cast. The event-table helpers cap a SQLite "events" table and read or pop its oldest row. The
 * image methods build a memory cache key, look it up in the strong and then the weak cache, check
 * that a hit suits the request, and wrap it as a result. Other methods keep a pipe-separated
 * recent-GIF list in shared preferences, time cascading-menu hovers, and route activity results to
 * billing or fragments.
 */
package app.diskcache2

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.EditText
import android.widget.ImageView

import activityresult.ResultCallback
import activityresult.ResultData

import adrequest.AdRequester

import checks.Assertions

import collect.ArrayBuilder

import com.android.billingclient.api.ProxyBillingActivityV2
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.google.android.gms.internal.ads.jy0
import com.google.android.gms.internal.ads.l11
import com.google.android.gms.internal.ads.ne_2

import concurrent.ResultFuture

import dynamic.ObjectHandle

import editing.CacheEditor

import events.EventDatabaseHelper
import events.EventTask

import fragments.FragmentStack
import fragments.LaunchedFragment

import imaging.ImageCallback
import app.imageloader.ImageRequest

import intercept.InterceptorChain

import items.Item
import items.TimeSource

import java.io.IOException

import jobs.DeferredJob
import jobs.JobHandle

import json.Allocators
import json.ObjectFactory

import keys.DataKeyer

import kotlin.math.abs

import logging.AdLog

import media.MediaLoader
import media.Segment

import memory.CachedBitmap
import memory.MemoryCacheImpl
import memory.MemoryKey
import memory.WeakEntry

import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel
import menu.ShowingMenu

import nativead.MediaView

import observers.ItemObserver
import observers.ItemStore

import paging.PageCallback

import registry.ItemRegistry

import request.ContextHolder
import request.LoadedResult
import request.RequestContext

import app.billing.result.BillingResult

import runtime.RuntimeChecks

import app.size.PixelDimension
import sizing.ScaleMode
import app.size.Size2

import source.LoadSource

import textwatch.EditTextHelper

import transform.ImageTransformation

import util.SizeUtils

import validation.RequestQueue
import validation.RequestValidator

import widget.HoverListener
import widget.WidgetListener

open class DelegateHolder : l11, ResultCallback, PageCallback, HoverListener, WidgetListener, ItemObserver, ObjectFactory {

    /**
     * Selects the branch in onResult: 9 handles the billing proxy activity, and every other code
     * routes to the fragment stack.
     */
    val type: Int

    /**
     * Holds the object that every method casts to its own expected type. It stays null only when
     * the (type, flag) constructor is used.
     */
    var wrapped: Any? = null

    constructor(type: Int, wrapped: Any?) {
        this.type = type
        this.wrapped = wrapped
    }

    /**
     * Leaves wrapped null and ignores flag, so any method that casts wrapped fails on a holder
     * built this way.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(context: Context) {
        type = 28
        // Opens the preferences file with mode 0 (private). addRecentGif, removeRecentGifId and
        // recentGifIds all read and write this object.
        val sharedPreferences = context.getSharedPreferences("giphy_recents_file", 0)
        wrapped = sharedPreferences
    }

    constructor(request: ImageRequest, validator: RequestValidator) {
        type = 21
        wrapped = request
    }

    constructor(segments: Array<Segment>) {
        type = 6
        val builder: jy0 = ArrayBuilder(4, 1)
        builder.b(segments)
        wrapped = builder
    }

    constructor(list: ArrayList<*>) {
        type = 6
        val builder: jy0 = ArrayBuilder(4, 1)
        builder.d(list)
        wrapped = builder
    }

    constructor(text: EditText) {
        type = 14
        wrapped = EditTextHelper(text)
    }

    /**
     * Code 26 gets a new RequestQueue. Any other code gets a freshly built store, and its error
     * report runs only when that store was already marked as entered.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            26 -> wrapped = RequestQueue()
            else -> {
                val store = androidx.lifecycle.k(1)
                wrapped = store
                if (!store.r) {
                    if (store.y) {
                        RuntimeChecks.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.y = true
                }
            }
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun popOldestEvent(database: SQLiteDatabase): String? {
            var cursor: Cursor? = null
            try {
                // The same one-element argument array is used for both the select and the delete,
                // so the row that is read is the row that is removed.
                val args = arrayOf(getOldestEventId(database).toString())
                cursor = database.query("events", arrayOf("value"), "_id = ?", args, null, null, null)
                cursor.moveToFirst()
                if (cursor.count == 0) {
                    return null
                }
                val value = cursor.getString(cursor.getColumnIndex("value"))
                database.delete("events", "_id = ?", args)
                return value
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(database: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = database.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getOldestEventId(database: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = database.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                return cursor.getLong(0)
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        fun createResult(
            chain: InterceptorChain?,
            request: ContextHolder,
            key: MemoryKey,
            value: CachedBitmap
        ): LoadedResult {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val memoryCache = LoadSource.MEMORY_CACHE
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return LoadedResult(drawable, request, memoryCache, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }

    /**
     * Adds or removes the item in the registry's active set while holding the registry's lock. The
     * set is a LinkedHashSet, so adding an item twice keeps one entry, and removing an absent item
     * does nothing.
     */
    fun updateListener(key: Any, active: Boolean) {
        val item = key as Item
        val registry = wrapped as ItemRegistry
        synchronized(registry) {
            if (active) {
                (registry.activeItems as LinkedHashSet<Item>).add(item)
            } else {
                (registry.activeItems as LinkedHashSet<Item>).remove(item)
            }
        }
    }

    /**
     * Rewrites the stored list without id, keeping the order of the rest. apply() updates the
     * in-memory preferences at once, so the following read already sees the new list. If id was
     * the only entry, the stored string becomes empty and the whole file is cleared.
     */
    fun removeRecentGifId(id: String) {
        val localSharedPrefs = wrapped as SharedPreferences
        val filteredRest = mutableListOf<String>()
        for (gifId in recentGifIds) {
            if (gifId != id) {
                filteredRest.add(gifId)
            }
        }
        val newIds = filteredRest.toMutableList()
        localSharedPrefs.edit().putString("recent_gif_ids", newIds.joinToString("|")).apply()
        if (recentGifIds.isEmpty()) {
            localSharedPrefs.edit().clear().apply()
        }
    }

    /**
     * Does nothing when either the delegate or the scale type is null. A RemoteException from the
     * delegate is logged and swallowed, so callers never see it.
     */
    fun setImageScaleType(scaleType: ImageView.ScaleType?) {
        val delegate = (wrapped as MediaView).delegate
        if (delegate != null && scaleType != null) {
            try {
                delegate.u1(ObjectHandle(scaleType))
            } catch (e: RemoteException) {
                AdLog.error("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    /**
     * Builds a "BANNER" request from the requester's own config and an empty Bundle. It then
     * blocks the calling thread on future.get() until the result is ready.
     */
    override fun a_4(): ResultFuture {
        val requester = wrapped as AdRequester
        return requester.createRequest(requester.config, null, "BANNER", null, null, 0, null, Bundle(), null).future.get() as ResultFuture
    }

    override fun onStateChanged(state: Int) {}

    override fun onSelected(position: Int) {}

    /**
     * Cancels only the callbacks posted with this menu as their token, which includes the delayed
     * runnable that onHoverEnter posts for the same menu.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (wrapped as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onScrolled(position: Int, offset: Float) {}

    /**
     * Emoji media is never recorded. Any earlier copy of the id is removed before the id is put
     * first, so each id appears at most once. Example: with ten stored ids and a new one, the list
     * grows to eleven and the last id is dropped.
     */
    fun addRecentGif(media: Media) {
        if (media.getType() == MediaType.emoji) {
            return
        }
        val filteredRest = mutableListOf<String>()
        for (gifId in recentGifIds) {
            if (gifId != media.getId()) {
                filteredRest.add(gifId)
            }
        }
        val newIds = filteredRest.toMutableList()
        newIds.add(0, media.getId())
        // Keep at most ten recent ids, dropping the oldest.
        if (newIds.size > 10) {
            newIds.removeAt(newIds.lastIndex)
        }
        (wrapped as SharedPreferences).edit().putString("recent_gif_ids", newIds.joinToString("|")).apply()
    }

    /**
     * Code 9 forwards the billing response code and the intent extras to the receiver when one is
     * set. It logs unless resultCode is -1 (RESULT_OK) and responseCode is 0, and it finishes the
     * activity on every path.
     */
    override fun onResult(obj: Any) {
        when (type) {
            9 -> {
                val activity = wrapped as ProxyBillingActivityV2
                val result = obj as ResultData
                val data = result.data
                val responseCode = com.google.android.gms.internal.play_billing.v_2.e(data, "ProxyBillingActivityV2").a
                val receiver = activity.d0
                receiver?.send(responseCode, data?.extras)
                val resultCode = result.resultCode
                if (resultCode != -1 || responseCode != 0) {
                    com.google.android.gms.internal.play_billing.v_2.h(
                        "ProxyBillingActivityV2",
                        "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
                    )
                }
                activity.finish()
            }
            else -> {
                val result = obj as ResultData
                val fragmentStack = wrapped as FragmentStack
                // pollLast takes the most recently launched entry, so results are matched to
                // launches in last-in-first-out order. An empty stack yields null and only a
                // warning.
                val launched = fragmentStack.launchedFragments.pollLast() as LaunchedFragment?
                if (launched == null) {
                    Log.w("FragmentManager", "No Activities were started for result for $this")
                } else {
                    val who = launched.who
                    val requestCode = launched.requestCode
                    val fragment = fragmentStack.store.findByWho(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
                    } else {
                        fragment.deliverActivityResult(requestCode, result.resultCode, result.data)
                    }
                }
            }
        }
    }

    override fun onItemAdded(obj: Any) {
        obj as Item
        wrapped as ItemStore
    }

    override fun onItemUpdated(obj: Any) {
        obj as Item
        wrapped as ItemStore
    }

    /**
     * Under the cache's lock, completes the edit with true and then looks up the entry's key, so
     * no other thread using that lock runs between the two steps. It returns null when no snapshot
     * exists.
     */
    fun isCached(): SnapshotHandle? {
        val editor = wrapped as CacheEditor
        val cache = editor.cache as EntryCache
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as CacheEntry).key)
        }
        if (snapshot != null) {
            return SnapshotHandle(snapshot)
        }
        return null
    }

    /**
     * Returns null at once when the request disables memory-cache reads. Otherwise it looks up the
     * key and then checks that any hit is usable for this size and scale.
     */
    fun readFromMemoryCache(
        request: ContextHolder,
        key: MemoryKey,
        size: Size2,
        scale: ScaleMode
    ): CachedBitmap? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (wrapped as ImageRequest).memoryCacheLazy.value as MemoryCacheImpl?
            var cached: CachedBitmap? = null
            if (memoryCache != null) {
                // The strong cache is tried first. The weak cache is consulted only on a miss
                // there, under its own lock.
                cached = memoryCache.strongCache.get(key)
                if (cached == null) {
                    val weakCache = memoryCache.weakCache
                    synchronized(weakCache) {
                        val entries = (weakCache.entries as Map<*, *>)[key] as ArrayList<*>?
                        if (entries != null) {
                            // The first weak entry whose bitmap has not been collected wins.
                            // Entries whose bitmap is gone are skipped, not removed here.
                            for (index in 0 until entries.size) {
                                val entry = entries[index] as WeakEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) CachedBitmap(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    cached = candidate
                                    break
                                }
                            }
                            // Periodically drop cleared references from the weak cache.
                            if (weakCache.operationsSinceCleanup++ >= 10) {
                                weakCache.cleanUp()
                            }
                        }
                    }
                }
            }
            val value = cached
            if (value != null) {
                val bitmap = value.bitmap
                val config = bitmap.config
                val valid: Boolean
                // A bitmap with no config is checked as ARGB_8888.
                if (RequestValidator.isConfigValid(request, config ?: Bitmap.Config.ARGB_8888)) {
                    val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
                    // An ORIGINAL size request accepts only a bitmap that was not sampled.
                    if (size == Size2.ORIGINAL) {
                        valid = !isSampled
                    } else {
                        // When the key records a transformation size, the hit is valid only if
                        // that string equals the requested size exactly. No pixel comparison is
                        // made.
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            valid = transformationSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            // A dimension that is not in pixels becomes Int.MAX_VALUE. In exact
                            // mode that makes the check on that axis always pass.
                            val dstWidth = (size.width as? PixelDimension)?.px ?: Int.MAX_VALUE
                            val dstHeight = (size.height as? PixelDimension)?.px ?: Int.MAX_VALUE
                            val multiplier = com.bumptech.glide.c_2.f(width, height, dstWidth, dstHeight, scale)
                            val allowInexact = SizeUtils.allowInexactSize(request)
                            val fitsRequest = if (allowInexact) {
                                // In inexact mode the multiplier is capped at 1.0, and a match on
                                // either axis within one pixel is enough. Example: bitmap 200x400,
                                // multiplier 0.5, target 100x300 gives |100-100| = 0, so it fits.
                                val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                                    abs(dstHeight - downsampleMultiplier * height) <= 1.0
                            } else {
                                (dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || abs(dstWidth - width) <= 1) &&
                                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || abs(dstHeight - height) <= 1)
                            }
                            valid = if (fitsRequest) {
                                true
                            } else {
                                // A hit that does not fit is still valid, except when the
                                // multiplier is not 1.0 in exact mode, or when it is above 1.0 and
                                // the bitmap was sampled. Example: inexact mode with multiplier
                                // 0.5 is accepted.
                                !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                            }
                        }
                    }
                } else {
                    valid = false
                }
                if (valid) {
                    return value
                }
            }
        }
        return null
    }

    override fun onItemRemoved(obj: Any) {
        obj as Item
        wrapped as ItemStore
    }

    /**
     * Returns the wall-clock time. The cast only requires wrapped to be a TimeSource, and that
     * object is not otherwise used.
     */
    fun now(): Long {
        wrapped as TimeSource
        return System.currentTimeMillis()
    }

    /**
     * Clears every pending hover callback first, so only the latest hover can fire.
     */
    override fun onHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = wrapped as CascadingPopup
        val handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Linear search by identity for the hovered menu among the menus on screen. It ends with
        // index -1 when the menu is not shown, and the method then posts nothing.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as ShowingMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextMenu = if (index < showingMenus.size) showingMenus[index] as ShowingMenu else null
        // The runnable is posted 200 ms ahead with the menu as its token, which lets onHoverExit
        // cancel it for that menu alone.
        handler.postAtTime(ne_2(7, this, nextMenu, item, menu, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Reads the oldest event without deleting it and returns null when the query finds no row.
     * Unlike popOldestEvent, it opens and closes its own database.
     */
    val readEvent: String?
        @Throws(IOException::class)
        get() {
            var database: SQLiteDatabase? = null
            var cursor: Cursor? = null
            try {
                database = (wrapped as EventDatabaseHelper).readableDatabase
                val oldestEventId = getOldestEventId(database)
                cursor = database.query(
                    "events",
                    arrayOf("value"),
                    "_id = ?",
                    arrayOf(oldestEventId.toString()),
                    null,
                    null,
                    null
                )
                cursor.moveToFirst()
                var value: String? = null
                if (cursor.count != 0) {
                    // Column 0 is "value", because that is the only column requested.
                    value = cursor.getString(0)
                }
                return value
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
                database?.close()
            }
        }

    /**
     * Parses the pipe-separated string. A missing or empty value gives an empty list, so no blank
     * id is ever returned. Example: "a|b" becomes [a, b].
     */
    val recentGifIds: List<String>
        get() {
            var string = (wrapped as SharedPreferences).getString("recent_gif_ids", null)
            if (string == null) {
                string = ""
            }
            if (string.length == 0) {
                return emptyList()
            }
            return string.split("|")
        }

    /**
     * Runs the task on a new thread per call. The caller does not wait for it or see its failures.
     */
    fun startRequest(code: Int, first: String?, second: String?) {
        Thread(EventTask(this, code, first, second)).start()
    }

    /**
     * Inserts a row and returns the id that insert() reports. The writable database is closed in
     * finally even when the insert fails.
     */
    @Throws(IOException::class)
    fun insertEvent(path: String): Long {
        val contentValues = ContentValues()
        contentValues.put("value", path)
        var database: SQLiteDatabase? = null
        try {
            database = (wrapped as EventDatabaseHelper).writableDatabase
            val insert = database.insert("events", null, contentValues)
            // Drop the oldest event once the table grows past its limit.
            if (countEvents(database) > 10000L) {
                popOldestEvent(database)
            }
            return insert
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            database?.close()
        }
    }

    /**
     * Takes the key from the first keyer whose registered class accepts data and that returns a
     * non-null string. It returns null when no keyer yields one.
     */
    fun buildRequest(
        request: ContextHolder,
        data: Any,
        context: RequestContext,
        callback: ImageCallback?
    ): MemoryKey? {
        val transformations = request.transformations
        val keyers = (wrapped as ImageRequest).components.keyers
        val size = keyers.size
        var mappingResult: String? = null
        for (index in 0 until size) {
            val entry = keyers[index] as Pair<*, *>
            val keyer = entry.first as DataKeyer
            if ((entry.second as Class<*>).isAssignableFrom(data.javaClass)) {
                mappingResult = keyer.key(data, context)
                if (mappingResult != null) {
                    break
                }
            }
        }
        if (mappingResult == null) {
            return null
        }

        val entryMap = request.extras.entryMap
        val cacheKeys: Map<String, String>
        if (entryMap.isEmpty()) {
            cacheKeys = emptyMap()
        } else {
            cacheKeys = LinkedHashMap()
            val iterator = entryMap.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                // No extra entry can be turned into a memory cache key.
                throw ClassCastException()
            }
        }
        // With no transformations and no extras, the key carries only the mapped string and an
        // empty map.
        if (transformations.isEmpty() && cacheKeys.isEmpty()) {
            return MemoryKey(mappingResult, emptyMap())
        }
        val additives = cacheKeys.toMutableMap()
        if (transformations.isNotEmpty()) {
            // Each transformation adds its cache key under its position, so the same
            // transformations in a different order give a different key. The destination size is
            // stored too, and readFromMemoryCache compares against it.
            for (index in 0 until transformations.size) {
                val transformation = transformations[index] as ImageTransformation
                additives["coil#transformation_$index"] = transformation.cacheKey
            }
            additives["coil#transformation_size"] = context.destination.toString()
        }
        return MemoryKey(mappingResult, additives)
    }

    /**
     * Only forwards the call on API 27 or later, where notifyViewVisibilityChanged exists. On
     * older versions it does nothing.
     */
    fun notifyAutofillVisibility(view: View, i2: Int, z: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (wrapped as AutofillManager).notifyViewVisibilityChanged(view, i2, z)
        }
    }

    /**
     * Creates an instance of the stored class through the allocator. Any exception is rethrown as
     * a RuntimeException that names the class.
     */
    override fun construct(): Any? {
        val cls = wrapped as Class<*>
        return try {
            Allocators.instance.newInstance(cls)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $cls" + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    /**
     * Completes the pending job with the billing result, so anything waiting on that job receives
     * it.
     */
    fun attachCallback(billingResult: BillingResult) {
        val job: JobHandle = wrapped as DeferredJob
        job.complete(billingResult)
    }

    /**
     * position must be non-negative or the one negative constant allowed by the check, and length
     * must be positive or -1. Both values are stored on the input before the playback thread is
     * checked and the message is sent.
     */
    fun setReadRange(position: Long, length: Long) {
        val loader = wrapped as MediaLoader
        val input = loader.input
        Assertions.checkArgument(position >= 0L || position == -9223372036854775807L)
        input.i = position
        val validLength = length > 0L || length == -1L
        Assertions.checkState("Invalid file size = $length", validLength)
        input.n = length
        val playback = loader.playback
        playback.checkThread()
        playback.handler.obtainMessage(null, 4, 0, 0).send()
    }
}
