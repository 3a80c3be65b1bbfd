/*
 * Each branch casts its three untyped arguments to the types it expects and builds one combined
 * value. Callers must pass arguments in the order and with the types of the chosen branch, or a
 * ClassCastException is thrown.
 */
package app.editor.callbacks

import app.music2.EmptyState
import app.music2.IdleState
import app.music2.SoundListItem
import app.music2.VisualizerData
import app.network2.ProjectStatus
import app.project.sync2.ProjectMetaData
import app.subscription.SubscriptionState
import app.templates4.SearchTemplatesQuery
import app.templates4.TemplatesSearchState
import com.lanrovo.core.models.AuthUser
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import video.list.FilterWithSearch

// Combine transforms for three flows; [invoke] selects which one runs.
@Suppress("UNCHECKED_CAST")
class SlideDataSuspendLambda(val invoke:Int):suspend (Any?,Any?,Any?)->Any?{
  override suspend fun invoke(oldList:Any?,newData:Any?,interpolatedData:Any?):Any?{
    return when(invoke){
      0 -> SlideShowViewState(oldList as List<Nothing>,newData as List<Nothing>,interpolatedData as String)
      1 -> {
        val selectedFilter=oldList as Filter?
        val searchQuery=newData as SearchTemplatesQuery
        // Active if a non-default filter is selected, the third list has entries, or the query
        // sets hasMl or templateDurationType; a null filter, an empty list and neither query
        // option give false.
        val isFilterActive=selectedFilter?.isDefault?.not()==true || (interpolatedData as List<Any>).isNotEmpty()  || searchQuery.hasMl!=null || searchQuery.templateDurationType!=null
        FilterWithSearch(selectedFilter, TemplatesSearchState(searchQuery, isFilterActive))
      }
      2 -> {
        val projectData=oldList as ProjectData
        val metaData=newData as ProjectMetaData
        val fetchedSounds=interpolatedData as List<Sound>
        // Checked in order: when user sounds are unavailable the result is EmptyState even if
        // sounds were fetched; otherwise an empty fetch gives IdleState.
        when{
          !metaData.userSoundsAvailable ->EmptyState
          fetchedSounds.isEmpty() ->IdleState
          else -> {
            // Only the project's first sound is compared, so at most that one id marks list items
            // as selected; with no project sounds the id is null.
            val currentProjectSoundsIds=projectData.sounds.firstOrNull()?.id
            val onFetchSounds
                    =fetchedSounds.map{sound->SoundListItem(
              sound.id, currentProjectSoundsIds == sound.id, sound.title, sound.duration, sound.isUploading, sound
            )}
            VisualizerData(metaData.maximumMusicDuration,onFetchSounds)
          }
        }
      }
      3 -> {
        val following=oldList as List<Any>
        val status=newData as ProjectStatus
        val activeSubscriptions=interpolatedData as List<SubscriptionData>
        // Any entry in the third list sets the active flag; the last flag is true only when some
        // subscription's gateway is exactly "apple" or "google".
        SubscriptionState(following,status,activeSubscriptions.isNotEmpty(), activeSubscriptions.any { subscription->subscription.gateway=="apple" || subscription.gateway=="google" })
      }
      else -> {
        val user=oldList as AuthUser
        // Copies the user, keeping ids and tokens and replacing the name and email with the second
        // and third arguments.
        AuthUser(user.userId, user.token, user.refreshToken, user.firstName, user.lastName, name=newData as String, email=interpolatedData as String)
      }
    }
  }
}
