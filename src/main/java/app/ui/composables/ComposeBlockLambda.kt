/*
 * Packs eight four-argument composable bodies into one Function4 class. A constructor stores four
 * captured values and a [kind] code. invoke casts those captures, and its own four arguments, to
 * the types the chosen branch expects. The call arguments share one shape: a scope (grid item,
 * animated content or pager), a per-call value (an item, back stack entry, page index or Boolean),
 * the Composer and an Int of flags. Several branches keep their callbacks in remembered slots so
 * the callbacks are rebuilt only when their inputs change, and invoke yields Unit whenever it
 * completes.
 */
package app.ui.composables

import app.compose3.ActionFunctionReference
import app.mivovia.navigation.AnalyticsDataHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.protobuf.i1
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import editor.EditorSession
import editorroutes.EditorRouteContent
import exportitem.ExportItem
import exports.ExportModel
import kotlin.enums.EnumEntries
import navactions.NavigateBackLambda
import app.navigation.auth.NavActionCallback
import app.ui6.f8
import app.ui6.v2_2
import pagecontent.ActionPageBody
import pagecontent.ContentPageBody
import pages.ActionPage
import pages.ContentPage
import pages.Page
import app.screens2.ScreenSource
import screenselection.ScreenSelectionContent
import searchresults.RecentSearches
import searchresults.SearchResults
import speaker2.SpeakerBottomSheetViewState
import speakers.SpeakerList
import speakertabs.SpeakerTab
import tabs.ProjectState
import tabs.TabItem
import templateselection.SceneSelectionState
import templateselection.ScreenClickLambda
import templateselection.TemplateSelectionLambda
import texttoimageparams.ModeParametersLambda
import texttoimagescreen.TextToImageScreen
import app.texttoimage.TextToImageViewModel

/**
 * Four-argument composable lambdas (grid items, navigation destinations, pager pages,
 * animated content); [kind] selects which one runs.
 */
class ComposeBlockLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 6 each pick one body, and any other value runs the
     * speaker pager page. The captures are typed per kind, so pairing a kind with captures of the
     * wrong types fails with a ClassCastException at the first cast.
     */
    val kind: Int
    /**
     * Untyped captures whose meaning depends on kind; for kind 0, for example, they are the
     * current export, the player, the click handler and the selected-export state.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        // The caller must pass the captures in the order the chosen kind's branch casts them,
        // because this constructor stores them as given.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixed to kind 3, the recent-searches versus results body. The parameter order is first,
     * third, second, fourth, so the recent list goes in first, the item click handler in third,
     * the result list in second and the result click handler in fourth.
     */
    constructor(first: List<*>, third: Function1<*, *>, second: List<*>, fourth: Function1<*, *>) {
        kind = 3
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * In every branch, p1 (the scope) is only type-checked and never used. p4 is only cast, except
     * in kind 0, where it feeds ExportItem's flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Grid cell for one export; p2 is the export shown in this cell.
                val currentExport = first as ExportModel
                val player = second as ExoPlayer
                val onExportClick = third as Function1<Any?, Any?>
                val selectedExportState = fourth as MutableState<ExportModel?>
                p1 as n0.e_2
                val exportItem = p2 as ExportModel
                val composer = p3 as Composer
                val flags = p4 as Int
                // isCurrent compares with equals against the captured current export, while
                // isSelected compares ids only. A selected export therefore still matches after
                // its other fields differ, and a null selection marks no cell as selected.
                val isCurrent = exportItem == currentExport
                val selected = selectedExportState.value
                var isSelected = false
                if (selected != null && selected.id == exportItem.id) {
                    isSelected = true
                }
                // The non-short-circuit or makes both checks run on every composition. The click
                // callback is rebuilt when either the handler or this item instance changes;
                // otherwise the remembered instance is reused, so its identity stays stable across
                // recompositions.
                val invalid = composer.changed(onExportClick) or composer.changedInstance(exportItem)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || onClick === empty) {
                    onClick = ExportClickLambda(onExportClick, exportItem, 0)
                    composer.updateRememberedValue(onClick)
                }
                val onItemClick = onClick as Function0<Any?>
                // The selection callback depends only on the captured state object, so it is
                // created once for this slot and never invalidated here.
                var onSelect = composer.rememberedValue()
                if (onSelect === empty) {
                    onSelect = ExportSelectionLambda(selectedExportState, 0)
                    composer.updateRememberedValue(onSelect)
                }
                // ExportItem's last argument is built from the caller's flags: they are shifted
                // and masked, and then fixed bits are OR-ed in.
                ExportItem(
                    null,
                    isCurrent,
                    isSelected,
                    player,
                    exportItem,
                    onItemClick,
                    onSelect as Function1<Any?, Any?>,
                    composer,
                    flags shl 9 and 0xe000 or 0x180000,
                )
            }
            1 -> {
                // Text-to-image destination. It obtains a TextToImageViewModel through qr.d_2.B,
                // from either the ambient ViewModelStoreOwner or the parent graph's back stack
                // entry, and then shows TextToImageScreen with it.
                val navigator = first as NavActionCallback
                val snackbarHost = second as f8
                val navController = third as NavHostController
                val mode = fourth as TextToImageMode
                p1 as AnimatedContentScope
                val navBackState = p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                // The parameters provider wraps the captured mode and is recreated only when the
                // mode changes, so the view model lookup always gets a provider for the current
                // mode.
                val changed = composer.changed(mode)
                var parameters = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || parameters === empty) {
                    parameters = ModeParametersLambda(mode, 0)
                    composer.updateRememberedValue(parameters)
                }
                val parametersProvider = parameters as Function0<Any?>
                composer.startReplaceableGroup(-1452564619)
                // With no parent route, the ambient owner's store is used. Otherwise the store of
                // the parent graph's back stack entry is used, so the view model lives as long as
                // that graph entry rather than this destination.
                val parentRoute = navBackState.destination?.parent?.route
                val viewModel: ViewModel
                if (parentRoute == null) {
                    composer.startReplaceableGroup(-1556811659)
                    // Throws IllegalStateException when the composition provides no
                    // ViewModelStoreOwner.
                    val owner: ViewModelStoreOwner = w6.a_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = wn.a_2.g(owner)
                    val scope = fk0.b_2.a(composer)
                    viewModel = qr.d_2.B(
                        TextToImageViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        parametersProvider,
                    )
                    composer.endReplaceableGroup()
                    // This path closes two groups: the one opened for this branch, and the outer
                    // group opened before the route check. The else path closes the outer group
                    // once, after getting its view model.
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-50220847)
                    composer.endReplaceableGroup()
                    // The parent entry is looked up again only when this destination's entry
                    // changes. NavController.getBackStackEntry throws IllegalArgumentException if
                    // the parent route is not on the back stack.
                    val entryChanged = composer.changed(navBackState)
                    var parentEntry = composer.rememberedValue()
                    if (entryChanged || parentEntry === empty) {
                        parentEntry = navController.getBackStackEntry(parentRoute)
                        composer.updateRememberedValue(parentEntry)
                    }
                    val parentBackStackEntry = parentEntry as NavBackStackEntry
                    val extras = wn.a_2.g(parentBackStackEntry)
                    val scope = fk0.b_2.a(composer)
                    viewModel = qr.d_2.B(
                        TextToImageViewModel::class,
                        parentBackStackEntry.viewModelStore,
                        null,
                        extras,
                        null,
                        scope,
                        parametersProvider,
                    )
                    composer.endReplaceableGroup()
                }
                TextToImageScreen(navigator, snackbarHost, viewModel as TextToImageViewModel, null, composer, 0)
            }
            2 -> {
                // Pager page. A ContentPage renders its content with the item click handler, and
                // an ActionPage renders the action body with the two-argument action callback.
                val pages = first as List<*>
                val items = second as List<*>
                val onItemClick = third as Function1<Any?, Any?>
                val onAction = fourth as Function2<Any?, Any?, Any?>
                p1 as PagerScope
                val pageIndex = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // pages[pageIndex] throws IndexOutOfBoundsException for an index past the list, so
                // the pager's page count must not exceed pages.size.
                val page = pages[pageIndex] as Page
                if (page is ContentPage) {
                    composer.startReplaceableGroup(364996861)
                    ContentPageBody(items, page.content, onItemClick, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    // A Page that is neither a ContentPage nor an ActionPage opens and closes an
                    // empty group, then throws NoWhenBranchMatchedException.
                    if (page !is ActionPage) {
                        composer.startReplaceableGroup(364994813)
                        composer.endReplaceableGroup()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceableGroup(365003053)
                    ActionPageBody(items, onAction, composer, 0)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            3 -> {
                val recentItems = first as List<*>
                val onItemClick = third as Function1<Any?, Any?>
                val results = second as List<*>
                val onResultClick = fourth as Function1<Any?, Any?>
                p1 as AnimatedContentScope
                // p2 picks the body: true shows recent searches, and false shows search results.
                // The recent-item click handler is passed to both bodies, and the result handler
                // only to SearchResults.
                val showRecent = p2 as Boolean
                val composer = p3 as Composer
                p4 as Int
                if (showRecent) {
                    composer.startReplaceableGroup(-1752932686)
                    RecentSearches(0, onItemClick, null, recentItems, composer)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1752783018)
                    SearchResults(null, results, onResultClick, onItemClick, composer, 0)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            4 -> {
                // Screen-selection destination for a template scene. It draws only when the
                // observed state value is a SceneSelectionState; any other value, including null,
                // leaves this destination empty.
                val selectionState = first as State<*>
                val navController = second as NavHostController
                val fragment = third as RedwoodTemplateScreenSelectionFragment
                val onScreenSelected = fourth as TemplateSelectionLambda
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                // Runs on every composition of this destination, before the state check.
                hl0.d_2.a.b("navigation state scenes")
                val selected = selectionState.value as? SceneSelectionState
                if (selected != null) {
                    val sceneData: SceneData = selected.sceneData
                    val sceneName = sceneData.sceneName
                    val screens = sceneData.screens
                    val selectedScreen: Screen = selected.selectedScreen
                    // Each callback sits in its own remembered slot and is rebuilt when its input
                    // changes: the back action when the nav controller instance changes, the
                    // fragment action when the fragment changes, and the screen click when the
                    // selection callback changes.
                    val navChanged = composer.changedInstance(navController)
                    var onBack = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (navChanged || onBack === empty) {
                        onBack = NavigateBackLambda(navController, 1)
                        composer.updateRememberedValue(onBack)
                    }
                    val onBackClick = onBack as Function0<Any?>
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onFragmentAction = composer.rememberedValue()
                    if (fragmentChanged || onFragmentAction === empty) {
                        onFragmentAction = TemplateSelectionLambda(fragment, 2)
                        composer.updateRememberedValue(onFragmentAction)
                    }
                    val onAction = onFragmentAction as Function1<Any?, Any?>
                    val callbackChanged = composer.changed(onScreenSelected)
                    var onScreenClick = composer.rememberedValue()
                    if (callbackChanged || onScreenClick === empty) {
                        onScreenClick = ScreenClickLambda(onScreenSelected, 1)
                        composer.updateRememberedValue(onScreenClick)
                    }
                    ScreenSelectionContent(
                        sceneName,
                        screens,
                        selectedScreen,
                        onBackClick,
                        onAction,
                        onScreenClick as Function1<Any?, Any?>,
                        fragment.templateEditViewModel.templateVmParScopeDelegate,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            5 -> {
                // Editor pager page. It passes the session, both callbacks and the tab at this
                // page index in projectState.tabs to i1.c; an index past the tab list throws.
                val projectState = first as ProjectState
                val editorSession = second as EditorSession
                val onTabClick = third as Function1<Any?, Any?>
                val onTabAction = fourth as Function1<Any?, Any?>
                p1 as PagerScope
                val pageIndex = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                i1.c(null, editorSession, onTabClick, onTabAction, projectState.tabs[pageIndex] as TabItem, composer, 0)
            }
            6 -> {
                // Editor route destination. The remembered callback has no inputs, so it is
                // created once and never rebuilt. It is passed to z3_2.c together with the result
                // of c2.g_2.d, which is built from an EditorRouteContent over the four captures.
                val navigator = first as NavActionCallback
                val screenSource = second as ScreenSource
                val analyticsHandler = third as AnalyticsDataHandler
                val actionReference = fourth as ActionFunctionReference
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                var callback = composer.rememberedValue()
                if (callback === Composer.Empty) {
                    callback = v2_2(19)
                    composer.updateRememberedValue(callback)
                }
                z3_2.c(
                    callback as Function1<Any?, Any?>,
                    c2.g_2.d(
                        -1823292991,
                        EditorRouteContent(navigator, screenSource, analyticsHandler, actionReference, 20),
                        composer,
                    ),
                    composer,
                    54,
                )
            }
            else -> {
                // Speaker pager page: the page index picks a SpeakerTab from the captured entries,
                // and that tab picks which speaker list to show.
                val speakerTabs = first as EnumEntries<*>
                val speakerBottomSheetViewState = second as SpeakerBottomSheetViewState
                val onSpeakerSelect = third as Function1<Any?, Any?>
                val itemState = fourth as MutableState<*>
                p1 as PagerScope
                val pageIndex = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Ordinal 0 gives the full list, 1 the male list and 2 the female list, and any
                // higher ordinal throws. Because an enum entry's ordinal equals its position in
                // the entries, page index 2 gives ordinal 2 and so the female list.
                val speakerList =
                    when ((speakerTabs[pageIndex] as SpeakerTab).ordinal) {
                        0 -> speakerBottomSheetViewState.allSpeakerList
                        1 -> speakerBottomSheetViewState.maleSpeakerList
                        2 -> speakerBottomSheetViewState.femaleSpeakerList
                        else -> throw NoWhenBranchMatchedException()
                    }
                // itemState.value is read during composition, so a change to that state recomposes
                // this page with the new value.
                SpeakerList(
                    speakerBottomSheetViewState.initialSpeakerId,
                    speakerList,
                    (itemState.value as h4.f_2).g,
                    onSpeakerSelect,
                    composer,
                    0,
                )
            }
        }
        // Branches without an early return finish here.
        return Unit
    }
}
