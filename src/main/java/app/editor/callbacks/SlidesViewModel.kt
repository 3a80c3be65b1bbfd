/*
 * Slide-editing view model built on BaseEditorViewModel. The public constructor derives the editor
 * state from the saved state and the source; the private one keeps it as state3. Initializers run
 * in declaration order: a startup task is launched, the three screen flows are combined into a
 * SlideShowViewState LiveData, and then combinedState is started in coroutineScope. Slide
 * additions and imports run as coroutines in coroutineScope.
 */
package app.editor.callbacks

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.mivovia.ui.SuspendTask
import app.compose.adjustForEqualizer
import app.editor.data.ProjectEditorSource
import app.project.sync2.BaseEditorViewModel
import app.project.sync2.ProjectEditorViewModel
import app.project.sync2.ProjectScreenBuilder
import app.videoeditor.tasks.EditorSuspendTask
import com.lanrovo.videoeditor.data.simple.Slide
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SlidesViewModel private constructor(val params: ProjectScreenBuilder, val state3: ProjectEditorViewModel):
  BaseEditorViewModel(state3){
  constructor(savedStateHandle: SavedStateHandle, source: ProjectEditorSource, params: ProjectScreenBuilder):this(params, ci0.a_2.j(savedStateHandle, source))
  val mutableResult= MutableLiveData< Any  >()
  val result:LiveData<Any> = mutableResult
  init{params.scope.launch(block=EditorSuspendTask(params, state3, null, 21))}
  val sounds= combine(params.selectedScreens, params.screensFlow, params.title, SlideDataSuspendLambda(0) ).asLiveData()
  init{combinedState.launchIn(coroutineScope)}
  /**
   * Suspends until projectMetaData and projectData each emit, then uses only those first values.
   */
  suspend fun estimateDuration():Double{
    val metaData=state3.projectMetaData.first()
    return state3.projectData.first().adjustForEqualizer(metaData.maximumMusicDuration, metaData.maximumProjectDuration)
  }
  fun addSlides(context:Context,mediaList:ArrayList<Slide>){coroutineScope.launch(block=TaskSuspendLambda(this, mediaList, context, null, 0))}
  /**
   * Wraps the URI in a single Slide with empty text and passes it to addSlides.
   */
  fun addSlide(context:Context,uri:Uri){addSlides(context,arrayListOf(Slide(textSlide="", mediaSlide=uri)))}
  fun importSlides(context:Context,sounds:ArrayList<Slide>){coroutineScope.launch(block=SuspendTask(
    sounds, context, this, null, 2
  ))}
}
