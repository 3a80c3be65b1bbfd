/*
 * Replaces the project's volume with a Volume built positionally from volumeLeft and volumeRight,
 * and leaves every other field as it was.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Volume

class VolumeChangeAction(
   val volumeLeft: Int,
   val volumeRight: Int
) : BaseEditAction() {

    override fun getActionName() = "volume_change"

    override suspend fun apply(data: ProjectData): ProjectData {
        var updatedData = data.run {
            copy(
                volume = Volume(
                    volumeLeft,
                    volumeRight
                )
            )
        }
        return updatedData
    }

}
