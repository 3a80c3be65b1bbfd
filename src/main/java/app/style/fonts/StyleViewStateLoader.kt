/*
 * Assembles view states for the style and look screens from project data. load adds a tab for a
 * style category only when that category has content, in the fixed order themes, fonts,
 * transitions, text styles, and then builds the font pair selection. loadGroups flattens the
 * filter sections into one look list and marks the selected group, the chosen look and the look
 * applied to the current clip.
 */
package app.style.fonts

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import app.editor6.FilterIntensityViewModel
import app.editor6.GroupsViewState
import app.fonts.FontList
import app.launcher.Filter2
import app.launcher.FilterSection
import app.project.sync2.BooleanState
import app.project.sync2.ProjectMetaData
import filteritems.FilterGroup
import toolbox.FilterItem

object StyleViewStateLoader {

  suspend fun load(input: ProjectData, projectMetaData: ProjectMetaData, fontsArray: FontList, styleData: StyleData): StyleViewState {
    val tabs = arrayListOf<StyleTabItem>()
    if (!styleData.theme.isNullOrEmpty()) {
      val selected = input.styles.theme
      tabs.add(StyleTabItem(StyleTab.Themes, ThemesTab(selected)))
    }
    //Font List
    if (fontsArray.fonts.isNotEmpty() || fontsArray.styles.isNotEmpty()) {
      if (input.fonts != null && projectMetaData.fontsAvailable is BooleanState) {
        tabs.add(StyleTabItem(StyleTab.Fonts, FontsTab()))
      }
    }
    if (!styleData.transition.isNullOrEmpty()) {
      val selected = input.styles.transition
      tabs.add(StyleTabItem(StyleTab.Transitions, TransitionsTab(selected)))
    }
    if (!styleData.textStyle.isNullOrEmpty()) {
      val selected = input.styles.textStyle
      tabs.add(StyleTabItem(StyleTab.TextStyles, TextStylesTab(selected)))
    }
    val primaryTypefaceId = input.fonts?.selected?.primaryFontInfo?.id
    val secondaryTypefaceId = input.fonts?.selected?.secondaryFontInfo?.id
    // The is check lets Kotlin smart-cast fontsAvailable so that flag can be read. The pair counts
    // as selected only when that flag is false.
    val isFontPairItemSelected = projectMetaData.fontsAvailable is BooleanState &&
             !projectMetaData.fontsAvailable.flag && input.fonts != null
    val fontPair =
        FontItemState(isFontPairItemSelected, fontsArray, primaryTypefaceId, secondaryTypefaceId)
    return StyleViewState(styleData, fontPair, tabs, input.styles)
  }

  suspend fun loadGroups(
    sections: List<FilterSection>,
    selectedGroup: FilterGroup?,
    selectedLook: FilterItem?,
    filterIntensityViewModel: FilterIntensityViewModel
  ): GroupsViewState {
    val clipId = filterIntensityViewModel.clipId
    val allLooks = arrayListOf<Filter2>()
    sections.forEach { it ->
      allLooks.addAll(it.filters)
    }
    // With no selected group, the first section becomes the default, so an empty sections list
    // throws IndexOutOfBoundsException here.
    val selectedGroupItem =
        selectedGroup ?: sections[0].let { FilterGroup(it.id, it.name, true) }

    // Matching is by name, so every section that shares the selected name is marked selected.
    val groups = sections.map { FilterGroup(it.id, it.name, it.name == selectedGroupItem.name) }

    val looks =
        allLooks.map { FilterItem(it.thumbnail, it.displayName, it.filePath, it.groupName, it.displayName == selectedLook?.displayName) }

    val lutId = filterIntensityViewModel.timeline.tracks.clips().find { it.id == clipId }?.currentSource?.lutId
    // This second pass also marks the look whose display name equals the clip's lutId, so the
    // user-chosen look and the applied look can both be selected.
    val selectedLookItem = looks.map { filterItem ->
      if (filterItem.displayName == lutId)
        FilterItem(
          filterItem.thumbnail, filterItem.displayName, filterItem.filePath, filterItem.groupName, selected = true
        )
      else
        filterItem
    }
    // first throws NoSuchElementException when no timeline clip has clipId.
    val clipInfo = filterIntensityViewModel.timeline.tracks.clips().first { it.id == clipId }
    val lutIntensity = clipInfo.currentSource?.intensity ?: 1f
    // A missing source or intensity gives 100. Otherwise 0.75 becomes 75f, and because toInt
    // truncates, 0.999 yields 99.
    val lutIntensityPercent =
        filterIntensityViewModel.timeline.tracks.clips().first { it.id == clipId }.currentSource?.intensity?.times(100) ?: 100f

    return GroupsViewState(
        groups,
        selectedLookItem,
        lutIntensity,
        lutIntensityPercent.toInt()
    )
  }
}
