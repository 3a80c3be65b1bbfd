package com.lanrovo.videoeditor.ui.screen.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api.EditorApi
import com.lanrovo.videoeditor.data.models.font.FontsData
import se.EditorParams

/** A text area's view model (TextAreaFragment): the fonts the template offers its texts (v1/fonts). */
class TextViewModel(private val params: EditorParams, private val editorApi: EditorApi) : ViewModel() {

    val fonts: LiveData<List<FontsData>> = liveData {
        val response = runCatching { editorApi.getFonts(params.templateId) }.getOrNull()
        emit(response?.takeIf { it.isSuccessful }?.body()?.data.orEmpty())
    }
}
