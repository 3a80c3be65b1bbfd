package com.lanrovo.videoeditor.ui.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.editor.EditorRender
import app.editor.EditorRenderState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** The view model of the rendering screen (RenderingFragment): the render's progress, in percent. */
class RenderingViewModel(private val render: EditorRender) : ViewModel() {

    data class RenderingViewState(val progress: Int)

    val viewState: LiveData<RenderingViewState> =
        render.state.filterIsInstance<EditorRenderState.Active>().map { RenderingViewState(it.percent) }.asLiveData()
}
