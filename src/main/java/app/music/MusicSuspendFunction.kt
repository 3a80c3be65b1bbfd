/*
 * Builds screen-state objects from three input values, in the shape of a three-argument suspend
 * lambda. invoke never fills its own fields. It creates a fresh instance with the same caseIndex,
 * stores the arguments in firstArg, secondArg and thirdArg, and calls invokeSuspend at once,
 * returning its value. invokeSuspend checks the result, casts the three fields to the types its
 * case expects and returns a new state. The fields must therefore be set before invokeSuspend
 * runs, and a wrong type in any argument fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.music

import app.account2.LoadState
import app.editor.project.ProjectMetaData
import app.favorites.FilterWithSearch
import app.util5.AppUtils2
import app.voice.VoiceState
import category.params.SearchTemplatesQuery
import category.params.TemplatesSearchState
import com.lanrovo.core.models.AuthUser
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import app.collect.n_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import ui.slides.SlideShowViewState

// Backs several three-argument suspend lambdas; caseIndex picks which one runs
// and decides which argument goes into which field.
class MusicSuspendFunction(
    p0: Int,
    val caseIndex: Int,
    p1: Continuation<Any?>?
) : SuspendLambda(p0, p1), Function4<Any?, Any?, Any?, Continuation<Any?>?, Any?> {
    /**
     * What each field holds depends on caseIndex, and so does which invoke argument lands in it.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
 /**
  * Nothing in invokeSuspend suspends, so invoke returns the finished state object directly.
  */
 override operator fun invoke(arg1:Any?,arg2:Any?,arg3:Any?,
        p4: Continuation<Any?>?
    ): Any? {
     return when (caseIndex) {
         0 -> {
             // Each call fills a fresh instance, so the receiver's own fields stay unchanged
             // between calls.
             val editUiState = MusicSuspendFunction(4, 0, p4)
             editUiState.firstArg = arg1
             editUiState.secondArg = arg2
             editUiState.thirdArg = arg3
             editUiState.invokeSuspend(Result.success(Unit))
         }
         1 -> {
             val editUiState = MusicSuspendFunction(4, 1, p4)
             // Cases 1 and 3 rotate the arguments: arg1 goes to thirdArg, arg2 to firstArg and
             // arg3 to secondArg.
             editUiState.thirdArg = arg1
             editUiState.firstArg = arg2
             editUiState.secondArg = arg3
             editUiState.invokeSuspend(Result.success(Unit))
         }
         2 -> {
             val editUiState = MusicSuspendFunction(4, 2, p4)
             editUiState.firstArg = arg1
             editUiState.secondArg = arg2
             editUiState.thirdArg = arg3
             editUiState.invokeSuspend(Result.success(Unit))
         }
         3 -> {
             val editUiState = MusicSuspendFunction(4, 3, p4)
             editUiState.thirdArg = arg1
             editUiState.firstArg = arg2
             editUiState.secondArg = arg3
             editUiState.invokeSuspend(Result.success(Unit))
         }
         else -> {
                 // This branch also handles indexes above 4; the new instance gets 4, which lands
                 // in the same else branch of invokeSuspend.
                 val settingsUiState = MusicSuspendFunction(4, 4, p4)
                 settingsUiState.firstArg = arg1
                 settingsUiState.secondArg = arg2
                 settingsUiState.thirdArg = arg3
                 settingsUiState.invokeSuspend(Result.success(Unit))
         }
     }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
        AppUtils2.throwIfFailure(result)
        val data = firstArg as ProjectData
        val metaData = secondArg as ProjectMetaData
        val sounds = thirdArg as List<Sound>
            // The order of the checks matters: unavailable user sounds give IdleEvent even for an
            // empty list, and only then does an empty list give LoadingEvent.
            if (!metaData.userSoundsAvailable) return IdleEvent
            if (sounds.isEmpty()) return LoadingEvent
            val selectedSounds = data.sounds
        // A null selectedId marks no item selected. For example, selectedId 7 over sounds with ids
        // 5 and 7 selects only the item with id 7.
        val selectedId = (n_2.n0(selectedSounds) as Sound?)?.id
        val uiSounds = sounds.map {
            SoundListItem(
                id = it.id,
                isSelect = if (selectedId == null) false else it.id == selectedId,
                duration = it.duration,
                isCustomSound = it.isCustomSound,
                downloadUri = it.downloadUri,
                item = it
            )
        }
            return VisualizerData(metaData.maximumMusicDuration, uiSounds)
            }
            1 -> {
                AppUtils2.throwIfFailure(result)
                // Through the rotation in invoke, the voices list is invoke's first argument,
                // loadState its second and the subscriptions its third.
                val voices = thirdArg as List<Voice>
                val loadState = firstArg as LoadState
            val subscriptions = secondArg as List<SubscriptionData>
                return VoiceState(
                    voices = voices,
                    loadState = loadState,
                    isSubscribed = subscriptions.isNotEmpty(),
                    isGoogleApple = subscriptions.any { it.gateway == "apple" || it.gateway == "google" }
                )
            }
            2 -> {
                AppUtils2.throwIfFailure(result)
                val filterModel = firstArg as Filter?
            val searchQuery = secondArg as SearchTemplatesQuery
                val favoriteTemplateIds = thirdArg as List<Int>
                // Any one condition is enough. For example, a null filter, no favorites and a null
                // hasMl still count as filtered when templateDurationType is set.
                val isBottomSheetFiltered =
                        ((filterModel != null) && !filterModel.isEmpty()) ||
                        favoriteTemplateIds.isNotEmpty() || searchQuery.hasMl != null ||
                        searchQuery.templateDurationType != null

            return FilterWithSearch(filterModel, TemplatesSearchState(searchQuery, isBottomSheetFiltered))
            }
            3 -> {
                AppUtils2.throwIfFailure(result)
                // Through the rotation, images are invoke's first argument, music its second and
                // the video string its third.
                val imageStates = thirdArg as List<SlideShowImageAndDescriptionViewState>
            val music = firstArg as List<UiMusic>
            val video = secondArg as String
                return SlideShowViewState(
                    images = imageStates,
                    music = music,
                    video = video
                )
            }
            else -> {
                AppUtils2.throwIfFailure(result)
            // The second argument becomes email on the new user, and the third becomes its
            // newEmail.
            val authUser = firstArg as AuthUser
            val newEmail = secondArg as String
                val oldEmail = thirdArg as String
                // Fresh user built from the first five fields; the remaining ones keep their defaults.
                return AuthUser(
                    authUser.token,
                    authUser.userId,
                    authUser.firstName,
                    authUser.lastName,
                    authUser.photoUrl,
                    email = newEmail,
                    newEmail = oldEmail
                )
            }
        }
    }
}
