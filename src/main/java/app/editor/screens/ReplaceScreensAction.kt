/*
 * Replaces a project's screens as an editor action and measures the images in areas. For local
 * files it reads only the bounds, and for remote URLs it loads the image through an image loader.
 * execute runs the replacement on Dispatchers.Default through ActionSuspendLambda.
 * resolveImageSize picks the local or remote path, and both paths return a LoadedState tagged with
 * the caller's requestLayoutView. Images that cannot be read surface as ProjectUpdateException.
 */
package app.editor.screens

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.webkit.URLUtil
import app.dispatch2.ActionSuspendLambda
import app.editor.project.AutoSizing
import app.editor.project.HiddenSizing
import app.view.compat.toBitmap
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import gn0.Timber
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pc.ImageRequest
import wo.FirebaseCrashlytics

class ReplaceScreensAction(
    val screens: List<Screen>,
    val context: WeakReference<Context>,
    val scale: Double): EditorAction() {

    override val actionName: String = "replace_all_screens"

    override suspend fun execute(data: ProjectData): ProjectData {
        return withContext(Dispatchers.Default,
            ActionSuspendLambda(data, this@ReplaceScreensAction, null, 27))
    }

    /**
     * area.resolvedUri() must be non-null, and so must area.uri for non-HTTP areas, or the !!
     * throws. The context parameter is used only by the remote path.
     */
    suspend fun resolveImageSize(
        requestLayoutView: Long,
        area: Area,
        context: WeakReference<Context>
    ): LoadedState
    {
        val myString = area.resolvedUri()!!

        if (URLUtil.isHttpUrl(myString.toString()) || URLUtil.isHttpsUrl(myString.toString()))
        {
            return loadImageSize(myString.toString(), context, area, requestLayoutView)

        } else

        {
            val bitmapUri = area.uri!!
            val imageSize = try {
                // Local files are measured with the action's own context
                val storedContext = this.context.get()
                if (storedContext != null) {
                    val stream = storedContext.contentResolver.openInputStream(bitmapUri)
                    // Only the bounds are read, the pixels are not decoded
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    val bitmap = BitmapFactory.decodeStream(stream, null, options)
                    // When the stream cannot be decoded, BitmapFactory sets outWidth and outHeight
                    // to -1, and those values are passed on unchanged.
                    val width = options.outWidth
                    val height = options.outHeight
                    stream?.close()
                    bitmap?.recycle()
                    Pair(width, height)
                } else {
                    null
                }
            } catch (e: FileNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                throw ProjectUpdateException(AutoSizing())
            }
            // If the action's context has been collected, imageSize is null and the !! below
            // throws NullPointerException. The stored width and height come from imageInfo, not
            // from the raw bounds.
            val imageInfo = imageSize?.let {
                com.bumptech.glide.e_2.l(
                    area,
                    it.first, it.second)
            }

            val result =  LoadedState(
                imageInfo!!.width,
                imageInfo.height, area,
                requestLayoutView
            )
           return result
        }
    }

    /**
     * A collected context yields a 0 by 0 LoadedState instead of an error. Failures inside execute
     * itself happen outside the try and propagate unchanged.
     */
    suspend fun loadImageSize(
        u: String,
        context: WeakReference<Context>,
        area: Area,
        requestLayoutView: Long

    ): LoadedState
    {
        val context = context.get() ?: return LoadedState(
            0,
            0,
            area,
            requestLayoutView
        )

        val imageLoader = pf.b_2(context).i()
        val target = ImageRequest
            .Builder(context)
            .data(u)
            .build()
        val result = imageLoader.execute(target)
        val widthHeight: Pair<Int, Int>
        // A null drawable or a failed conversion is logged and rethrown as HiddenSizing, so
        // callers see one exception type for unusable remote images.
        try {
            val bitmap = result.drawable!!.toBitmap()
            val height = bitmap.height
            val width = bitmap.width
            // The bitmap is used only for its size, so a copy made from the drawable is recycled
            // once width and height are read; a bitmap the drawable itself holds is left alone.
            if (bitmap !== (result.drawable as? BitmapDrawable)?.bitmap) {
                bitmap.recycle()
            }
            widthHeight = Pair(
                width,
                height
            )
        } catch (e: Exception) {
            Timber.tag("ScreenList").b("Exception image url issue *** ${e.message}")
           throw ProjectUpdateException(HiddenSizing())

        }
        return LoadedState(
            widthHeight.first,
            widthHeight.second,
            area,
            requestLayoutView
        )
    }
}
