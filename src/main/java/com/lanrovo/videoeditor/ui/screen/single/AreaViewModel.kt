package com.lanrovo.videoeditor.ui.screen.single

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.AreaFragment
import app.media3.MediaType2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

/**
 * One area of the scene an area tab edits (AreaFragment's area state): the area whose id the tab's
 * arguments carry, as the scene's edit screen holds it, its media, and, for a text area, the template's
 * fonts.
 */
class AreaViewModel(private val fragment: AreaFragment) {

    val area: LiveData<Area> by lazy {
        fragment.screenViewModel.areaChanges
            .map { areas -> areas.firstOrNull { it.id == fragment.areaId } }
            .distinctUntilChanged()
            .let { source -> androidx.lifecycle.MediatorLiveData<Area>().apply { addSource(source) { it?.let { area -> value = area } } } }
    }

    /** The area's media (its picture's or video's Uri, a picked one or the template's URL) while the area is of [type]. */
    fun mediaFlow(type: MediaType2): Flow<Uri> =
        area.asFlow().filter { it.type.equals(type.name, ignoreCase = true) }.mapNotNull { it.resolveUri() }

    /** The area's media as it changes (null while it has none of its own). */
    val mediaUpdates: LiveData<Uri?> by lazy { area.map { it.resolveUri() }.distinctUntilChanged() }

    val fonts: LiveData<List<FontsData>> by lazy {
        (fragment as? TextAreaFragment)?.textViewModel?.fonts ?: MutableLiveData(emptyList())
    }
}

/** A text area's text (the area's value). */
val Area.text: String? get() = value
