/*
 * Replaces a project's screens with a given list, first measuring the image behind every area of
 * those new screens. apply runs on the IO dispatcher and calls loadAreaSize once per area, in
 * screen order, tagging each result with the hash code of the screen it came from. loadAreaSize
 * chooses the route by the source URI's scheme. Local content is read for its bounds only and then
 * cropped with calculateCropParams. http and https sources go through loadImageSize, which
 * downloads and decodes the whole image. Read failures in either route are rethrown as
 * ProjectUpdateException, so the project is not updated.
 */
package app.editor4

import android.content.Context
import android.graphics.BitmapFactory
import android.webkit.URLUtil
import androidx.core.graphics.drawable.toBitmap
import app.imagecrop.calculateCropParams
import app.project.sync2.ErrorAction
import app.project.sync2.GenericError
import app.project.sync2.InvalidUrlError
import coil.ImageLoader
import app.imageloader.ImageRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageScreenReplaceAction(
    private val screens: List<Screen>,
    private val context: WeakReference<Context>,
    private val factor : Double
) : BaseEditAction() {
    override fun getName(): String {
        return "replace_all_screens"
    }
    override suspend fun apply(data: ProjectData): ProjectData = withContext(Dispatchers.IO) {
        // Measure the image areas of the new screens before they replace the project's screens
        val areaSizes = screens.flatMap { screen ->
            screen.areas.map { area -> loadAreaSize(screen.hashCode().toLong(), area, context) }
        }
        // Every screen receives the whole flat list of sizes from all screens, along with the
        // scale factor, and not just its own entries.
        data.copy(screens = screens.map { screen -> screen.withAreaSizes(areaSizes, factor) })
    }

    /**
     * Requires area.sourceUri to be non-null, because the !! throws otherwise. The local route
     * then measures area.uri rather than sourceUri.
     */
    suspend fun loadAreaSize(hashCode: Long, area: Area, context: WeakReference<Context>): AreaSize {
        val uri = area.sourceUri!!
        if (!URLUtil.isHttpUrl(uri.toString()) && !URLUtil.isHttpsUrl(uri.toString())) {
            // Local content is measured through the action's own context reference
            val localUri = area.uri!!
            val imageSize = try {
                this.context.get()?.let {
                    val stream = it.contentResolver.openInputStream(localUri)
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds set, decodeStream allocates no pixels and returns
                    // null, but it still fills outWidth and outHeight.
                    options.inJustDecodeBounds = true
                    val bitmap = BitmapFactory.decodeStream(stream, null, options)
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    stream?.close()
                    bitmap?.recycle()
                    Pair(outWidth, outHeight)
                }
            } catch (e: FileNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
                throw ProjectUpdateException(GenericError(ErrorAction.Login))
            }
            // The stored width and height are the cropped size, not the raw image size. If the
            // action's context has been cleared, imageSize is null, params becomes null and the !!
            // on the next line throws.
            val params = imageSize?.let { calculateCropParams(area, it.first, it.second) }
            val width = params?.width!!
            return AreaSize(width = width, height = params.height, area = area, oldHashCode = hashCode)
        }
        // Remote images are measured through the context passed in rather than this.context.
        return loadImageSize(uri.toString(), context, area, hashCode)
    }

    /**
     * If the context has been cleared, this returns a 0 by 0 size without loading anything.
     * Otherwise it builds a new loader, suspends until the request finishes, and reports the raw
     * bitmap dimensions with no crop applied.
     */
    suspend fun loadImageSize(imageUrl: String, context: WeakReference<Context>, area: Area, hashCode: Long): AreaSize {
        val appContext = context.get() ?: return AreaSize(width = 0, height = 0, area = area, oldHashCode = hashCode)

        val imageLoader = ImageLoader.Builder(appContext).build()
        val request = ImageRequest.Builder(appContext).data(imageUrl).build()
        val response = imageLoader.execute(request)

        val height: Int
        val width: Int
        try {
            // A failed load yields a null drawable, so the !! throws here and the catch below
            // turns it into InvalidUrlError.
            val image = response.drawable!!
            val imageBitmap = image.toBitmap()
            height = imageBitmap.height
            width = imageBitmap.width
            // The bitmap is needed only for its dimensions, so it is released straight after they
            // are read.
            imageBitmap.recycle()
        } catch (e: Exception) {
            val logger = hl0.d_2.a
            logger.o("ScreenList")
            logger.b("Exception image url issue *** ${e.message}")
            throw ProjectUpdateException(InvalidUrlError(ErrorAction.Login))
        }
        return AreaSize(width = width, height = height, area = area, oldHashCode = hashCode)
    }
}
