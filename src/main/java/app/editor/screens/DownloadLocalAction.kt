package app.editor.screens

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import app.editor4.BaseEditAction
import app.project.sync2.ErrorAction
import app.project.sync2.GenericError
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A picture of the device's becomes the image area [areaId] of the scene [screenId]
 * (ExportViewModel.downloadLocal, the image area's picker): the area shows [localUri], its size read
 * off the picture's bounds. A picture that does not open is
 * refused.
 */
class DownloadLocalAction(
    val context: WeakReference<Context?>,
    val localUri: Uri,
    val screenId: Long,
    val areaId: Int,
) : BaseEditAction() {

    override fun getActionName(): String = "add_image_from_local_uri"

    override suspend fun apply(data: ProjectData): ProjectData = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            context.get()?.contentResolver?.openInputStream(localUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        } catch (e: FileNotFoundException) {
            throw ProjectUpdateException(GenericError(ErrorAction.Login))
        }
        val screens = data.screens.toMutableList()
        val screenIndex = screens.indexOfFirst { it.id == screenId }
        val screen = screens[screenIndex]
        val areas = screen.areas.toMutableList()
        val areaIndex = areas.indexOfFirst { it.id == areaId }
        areas[areaIndex] = areas[areaIndex].copy(
            value = localUri.toString(),
            localUri = localUri,
            originalWidth = bounds.outWidth.takeIf { it > 0 },
            originalHeight = bounds.outHeight.takeIf { it > 0 },
        )
        screens[screenIndex] = screen.copy(areas = areas)
        data.copy(screens = screens)
    }
}
