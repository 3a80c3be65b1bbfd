package com.lanrovo.videoeditor.ui.screen.single

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.AreaFragment

/**
 * One area of the scene an area tab edits (AreaFragment's area state): the area whose id the tab's
 * arguments carry, as the scene's edit screen holds it, and, for a text area, the template's fonts.
 */
class AreaViewModel(private val fragment: AreaFragment) {

    val area: LiveData<Area> by lazy {
        fragment.screenViewModel.areaChanges
            .map { areas -> areas.firstOrNull { it.id == fragment.areaId } }
            .distinctUntilChanged()
            .let { source -> androidx.lifecycle.MediatorLiveData<Area>().apply { addSource(source) { it?.let { area -> value = area } } } }
    }

    val fonts: LiveData<List<FontsData>> by lazy {
        (fragment as? TextAreaFragment)?.textViewModel?.fonts ?: MutableLiveData(emptyList())
    }
}

/** A text area's text (the area's value). */
val Area.text: String? get() = value
