/*
 * Routes one-argument callbacks from the editor screens to the objects that handle them. The
 * constructor stores a callbackId, and invoke uses it to pick one branch, casting the stored
 * receiver and the argument to the types that branch expects. Branches cover several kinds of
 * work: updating the editor activity's chrome and fragment stack from view-state and mode
 * emissions, binding font, style, color and tab screens, forwarding values into view models as
 * intents, and setting up the video trimmer player on its first crop update. Each branch works
 * only through its receiver's own fields and methods, and every path returns Unit.
 */
package app.dispatch

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.mivovia.customize.MivoViaCustomizeViewModel
import app.mivovia.customize.ChangeSelectedSpeaker
import app.mivovia.customize.ChangeTemplate
import app.mivovia.models.AiAspectRatio
import app.mivovia.models.RenvaVan
import app.analytics.PaywallFeature
import app.analytics.PaywallScreen
import app.analytics.PaywallSource
import app.animate.AnimationSelection
import app.blocks.ViewModelJob
import app.collect.FixedList
import app.colorpicker.ColorPresetAdapter
import app.colorpicker.ColorPresetItem
import app.colorpicker.ColorViewState
import app.colorpicker.CustomColorsAdapter
import app.colorpicker.MyColorPaletteViewHolder
import app.compat.InsetsControllerBase
import app.controls.ControlItem
import app.dialogs.DialogFactory
import app.editor.AddScreensEvent
import app.editor.ColorEvent
import app.editor.DispatchingClickListener
import app.editor.EditorActivityAction
import app.editor.EditorActivityCallback
import app.editor.EditorViewState
import app.editor.ExportEvent
import app.editor.IndexedJob
import app.editor.MusicEvent
import app.editor.PreviewEvent
import app.editor.RenderingEvent
import app.editor.ScreenId
import app.editor.ScreenListEvent
import app.editor.SlidesListEvent
import app.editor.StyleTab
import app.editor.TitleTab
import app.editor.VisualizerTab
import app.editor.intents.UpdateValue
import app.editor.project.EditorEvent
import app.editor.project.EditorMode
import app.editor.project.OpenAuth
import app.editor.project.OpenCustomFontsPaywall
import app.editor.project.OpenPaywall
import app.editor.project.OpenRedwood
import app.editor.project.OpenScreenEdit
import app.editor.project.OpenSupport
import app.editor.project.PlaybackMode
import app.editor.project.PreviewMode
import app.editor.project.ShowDiscardProject
import app.editor.project.ShowError
import app.editor.project.ShowExportLimit
import app.editor.project.ShowPaymentPending
import app.editor.project.ShowPremiumTemplate
import app.editor.project.ToggleWelredor
import app.editor.project.UndoRedoCount
import app.fonts.FontSource
import app.images.ImageFetchers
import app.images.RequestBuilder
import app.insets.InsetsControllerApi20
import app.insets.InsetsControllerApi30
import app.insets.InsetsControllerApi35
import app.keyboard.KeyboardController
import app.layout.ConstraintEditor
import app.logging.Logger
import app.media.MediaLoadRequest
import app.colorpicker.MediaLoadViewModel
import app.paywall.PaywallConfig
import player.cache.VideoCacheFactory
import app.playback.events.ClippingBuilder
import app.playback.events.ClippingBuilderCopy
import app.playback.events.ClippingHolder
import app.playback.events.DefaultLiveConfig
import app.playback.events.EntryMode
import app.playback.events.MediaEntry
import app.playback.events.MetadataBuilder
import app.playback.events.MetadataHolder
import app.playback.events.UriSource
import app.projectstyle.ProjectStyle
import app.res.FontResources
import ui.projects.ProjectScreens
import app.seek.TrimmerState
import app.sheets.SheetUtils
import app.textinput.PrimaryTextChanged
import app.textinput.SearchTextChanged
import app.textinput.SecondaryTextChanged
import app.textinput.TextInputViewModel
import app.transition.HoldTransition
import app.trimmer.CropLayoutCoroutine
import app.trimmer.CropUpdate
import app.trimmer.LayoutChangeAction
import app.trimmer.TrimPositionCallback
import app.trimmer.TrimmerAction
import app.binding2.TrimAreaViewState
import app.ui.composables.ScreenLambda
import app.ui.dialog.FontCardClickListener
import app.ui.dialog.FontState
import app.ui.dialog.FontsTab
import app.ui.dialog.StyleSelectionCallback
import app.ui.dialog.StyleTabItem
import app.ui.dialog.StyleType
import app.ui.dialog.StyleViewModel
import app.ui.dialog.TextStylesTab
import app.ui.dialog.ThemeAdapter
import app.ui.dialog.ThemesTab
import app.ui.dialog.TransitionsTab
import app.ui.lambdas.LambdaDispatcher
import app.ui.tabs.BlueTabClickListener
import app.util.BundleUtils
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.lanrovo.auth.AuthActivity
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.redwood.toolbox.animate.ImageAnimationFragment
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.Duration
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.videoeditor.ui.colors.ColorFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.screen.CustomizeSceneFragment
import com.lanrovo.videoeditor.ui.screen.list.ScreenListFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Each instance serves exactly one branch of invoke, fixed by callbackId. The other constructor
 * values go unchanged to the superclass, and the receiver passed there is the object every branch
 * casts and acts on.
 */
@Suppress("UNCHECKED_CAST")
class EditorCallbackHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackId: Int,
) : kotlin.jvm.internal.n_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * The receiver and arg are cast without checks. If a callbackId is paired with the wrong
     * receiver or argument type, this throws ClassCastException rather than skipping the callback.
     * Any callbackId outside 0 to 28 falls through to the final ProjectStyle branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (callbackId) {
            0 -> {
                // Branch 0 shows progress when true. When false, it launches a job for every bound
                // ControlItem and for the pending item, then empties both.
                val show = arg as Boolean
                val fragment = receiver as ColorFragmentHost
                val boundItems = fragment.boundItems
                if (show) {
                    fragment.showProgress()
                } else {
                    // The jobs are launched only while the fragment still has a binding. The
                    // clear, reset and hideProgress below run either way, so items bound after the
                    // view is gone are dropped without a job.
                    if (fragment.binding != null) {
                        val elements = boundItems.elements
                        val metadata = boundItems.metadata
                        // The last metadata word is not scanned, and when metadata has fewer than
                        // two words lastIndex is negative and no group is read. For example, size
                        // 3 gives lastIndex 1, so only groups 0 and 1 are visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Skips groups of 8 slots that hold no element
                                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // For every group before lastIndex, (i - lastIndex) is
                                    // negative, its inverse is non-negative, and the shift yields
                                    // 0, so 8 slots are scanned. At i == lastIndex the inverse is
                                    // -1, the shift yields 1, and only 7 slots are scanned.
                                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until slotCount) {
                                        // A control byte below 0x80 marks an occupied slot
                                        if ((slot and 0xFFL) < 0x80L) {
                                            // Group i covers element indices i*8 through i*8+7, so
                                            // j picks the slot within the group that the current
                                            // low byte describes.
                                            val control = elements[(i shl 3) + j] as ControlItem
                                            fragment.coroutineScope().launch(block = ControlItemJob(fragment, control, null, 0))
                                        }
                                        // Shifting by one byte moves the next slot's control byte
                                        // into the low 8 bits tested above.
                                        slot = slot shr 8
                                    }
                                    // Only the last group scans fewer than 8 slots, so this ends
                                    // the walk once that group has been processed.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                        val pending = fragment.pendingItem
                        if (pending != null) {
                            // The pending item is launched after all bound items, with a different
                            // final argument from theirs.
                            fragment.coroutineScope().launch(block = ControlItemJob(fragment, pending, null, 1))
                        }
                    }
                    boundItems.clear()
                    fragment.pendingItem = null
                    fragment.hideProgress()
                }
            }
            1 -> {
                // Number is accepted so that either an Int or a Long argument works.
                val pos = (arg as Number).toLong()
                (receiver as TrimmerState).setPositionMs(pos)
            }
            // Branch 2 restyles the editor activity for a new EditorViewState and swaps the main
            // fragment when the selected tab changes.
            2 -> {
                val state = arg as EditorViewState
                val a = receiver as EditorActivity
                Logger.debug("viewModel.isDarkMode -> " + a.viewModel.isDarkMode())
                val window = a.window
                val root = a.binding.root
                val keyboardController = KeyboardController(root)
                val sdkInt = Build.VERSION.SDK_INT
                // The controller class is chosen by SDK level. For example, SDK 33 gets
                // InsetsControllerApi30, SDK 35 and above get InsetsControllerApi35, and anything
                // below 30 gets InsetsControllerApi20.
                val insetsController: InsetsControllerBase =
                    if (sdkInt >= 35) InsetsControllerApi35(window, keyboardController)
                    else if (sdkInt >= 30) InsetsControllerApi30(window, keyboardController)
                    else InsetsControllerApi20(window, keyboardController)
                val isDarkMode = state.isDarkMode
                insetsController.setLightStatusBars(!isDarkMode)

                // The light styling is applied only in light mode. Nothing here resets these views
                // when isDarkMode is true.
                if (!isDarkMode) {
                    a.binding.topBar.translationZ = a.resources.getDimension(R.dimen._16dp)
                    a.binding.topBarContainer.setBackgroundColor(a.getColor(R.color.white))
                    a.binding.topBar.setBackgroundColor(a.getColor(R.color.white))
                    a.binding.contentBackground.setBackgroundColor(a.getColor(R.color.colorBackground))
                    a.binding.editorActivityBack.setTextColor(a.getColor(R.color.colorBlue))
                    a.binding.titleText.setTextColor(a.getColor(R.color.n600_old))
                    a.binding.titleText.typeface = FontResources.get(a, R.font.montserrat_semibold)
                    val titleText = a.binding.titleText
                    val resources = a.resources
                    val typedValue = TypedValue()
                    // With resolveRefs set to true, a dimen that points to another resource is
                    // followed. complexToFloat keeps only the number and drops the unit, and the
                    // textSize setter reads that number as sp, so a 16sp dimen becomes 16f and is
                    // shown at 16 sp.
                    resources.getValue(R.dimen.top_bar_text_size, typedValue, true)
                    titleText.textSize = TypedValue.complexToFloat(typedValue.data)
                }

                val selectedTab = state.selectedTab
                a.binding.tabBar.visibility = if (!isDarkMode) View.VISIBLE else View.GONE
                a.binding.bottomTabBar.visibility = if (!isDarkMode) View.VISIBLE else View.GONE

                if (!state.isPreset) {
                    if (selectedTab == null) {
                        // A missing tab returns before the tab bars are bound at the end of this
                        // branch.
                        return Unit
                    }
                    val controller = selectedTab.controller
                    // The fragment is replaced only when the selected tab differs from the one
                    // last shown, so repeated emissions of the same state keep the current
                    // fragment.
                    if (a.currentViewState != selectedTab) {
                        val templateId = a.intent.getLongExtra("used_templateId_key", 0L)
                        // A missing or zero template id throws IllegalArgumentException here,
                        // before any fragment is built.
                        require(templateId != 0L)
                        // A project id created during this session takes precedence over the
                        // intent extra. An extra of -1, which is also the default when the extra
                        // is absent, becomes null.
                        val projectId = a.createdProjectId
                            ?: a.intent.getLongExtra("my_videos_project_id_key", -1L)
                                .takeUnless { it == -1L }

                        // ScreenId is matched by type because it carries a screen id. The other
                        // controllers are compared by equality, and a controller with no matching
                        // case throws NoWhenBranchMatchedException.
                        val isScreen = controller is ScreenId
                        val editorFragment: Fragment = when {
                            isScreen -> ScreenEditFragment()
                            controller == ScreenListEvent -> ScreenListFragment()
                            controller == AddScreensEvent -> CustomizeSceneFragment()
                            controller == StyleTab -> StylesFragment()
                            controller == ColorEvent -> ColorFragment()
                            controller == MusicEvent -> NewMusicFragment()
                            controller == PreviewEvent -> PreviewFragment()
                            controller == RenderingEvent -> RenderingFragment()
                            controller == ExportEvent -> ExportFragment()
                            controller == SlidesListEvent -> SlidesFragment()
                            controller == TitleTab -> TitleFragment()
                            controller == VisualizerTab -> VisualizerFragment()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The screen_id entry is null for every controller except a ScreenId.
                        editorFragment.arguments = BundleUtils.toBundle(
                            "used_templateId_key" to templateId,
                            "my_videos_project_id_key" to projectId,
                            "show_toolbar" to false,
                            "screen_id" to (controller as? ScreenId)?.screenId
                        )

                        // The new state is recorded before the commit, so the next emission
                        // compares against it even though the commit runs asynchronously.
                        a.currentViewState = selectedTab
                        val transaction = a.supportFragmentManager.beginTransaction()
                        val transition = HoldTransition()
                        // The 225 ms hold is attached as the new fragment's exit transition, so it
                        // plays when that fragment is later replaced.
                        transition.duration = 225L
                        editorFragment.exitTransition = transition
                        transaction.replace(a.binding.fragmentContainer.id, editorFragment, null)
                        transaction.commit()
                    }

                    if (a.binding.actionsContainer.visibility != View.VISIBLE && !isDarkMode) {
                        a.binding.actionsContainer.visibility = View.VISIBLE
                    }
                    // Dark mode always shows the create title. Otherwise the title depends on the
                    // controller, with the selected tab's own title as the fallback.
                    if (isDarkMode) {
                        a.binding.titleText.setText(R.string.create_title)
                    } else if (controller is ScreenListEvent) {
                        a.binding.titleText.setText(R.string.editor_allScenes)
                    } else if (controller is AddScreensEvent) {
                        a.binding.titleText.setText(R.string.editor_createVideo)
                        a.binding.actionsContainer.visibility = View.INVISIBLE
                    } else if (controller is SlidesListEvent) {
                        a.binding.titleText.setText(R.string.editor_allSlides)
                    } else {
                        a.binding.titleText.setText(selectedTab.editorTab.title)
                    }

                    // The rendering and export screens hide the actions container. The export
                    // screen also hides the title.
                    val showBottomTabs = controller !is RenderingEvent && controller !is ExportEvent

                    a.binding.actionsContainer.visibility =
                        if (showBottomTabs && !isDarkMode) View.VISIBLE else View.GONE

                    a.binding.titleText.visibility =
                        if (controller !is ExportEvent) View.VISIBLE else View.GONE
                } else {
                    // A preset state hides the whole editor toolbar and skips the tab and title
                    // handling above.
                    a.binding.editorToolbar.visibility = View.GONE
                }

                // The tab bars are wired and bound only in light mode, and this runs for both
                // preset and non-preset states.
                if (!isDarkMode) {
                    a.binding.tabBar.setOnTabClick(EditorActivityAction(a, 1))

                    a.binding.tabBar.bind(state, false)
                    a.binding.bottomTabBar.bind(state, true)
                }
            }
            3 -> {
                val state = arg as EditorMode
                val a = receiver as EditorActivity
                // Repeated emissions of the current mode are ignored, so the layout rules are
                // applied once per mode change.
                if (a.editorMode != state) {
                    a.editorMode = state
                    // In preview mode the back-to-editing button is shown and moved to the start
                    // edge, while the activity back button moves to the end edge.
                    if (state is PreviewMode) {
                        a.binding.backToEditing.visibility = View.VISIBLE
                        a.setEditingEnabled(false)
                        (a.binding.backToEditing.layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_START)
                            removeRule(RelativeLayout.ALIGN_PARENT_END)
                        }.let { a.binding.backToEditing.layoutParams = it }
                        (a.binding.editorActivityBack.layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            removeRule(RelativeLayout.ALIGN_PARENT_START)
                        }.let { a.binding.editorActivityBack.layoutParams = it }
                    } else if (state is PlaybackMode) {
                        a.setEditingEnabled(false)
                    } else {
                        // Every other mode hides the back-to-editing button, re-enables editing,
                        // and restores the default edges: back-to-editing at the end and the
                        // activity back button at the start.
                        a.binding.backToEditing.visibility = View.GONE
                        a.setEditingEnabled(true)
                        (a.binding.backToEditing.layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            removeRule(RelativeLayout.ALIGN_PARENT_START)
                        }.let { a.binding.backToEditing.layoutParams = it }
                        (a.binding.editorActivityBack.layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.ALIGN_PARENT_START)
                            removeRule(RelativeLayout.ALIGN_PARENT_END)
                        }.let { a.binding.editorActivityBack.layoutParams = it }
                    }
                }
            }
            4 -> {
                // Branch 4 handles one-shot editor events. Any event type not listed throws
                // NoWhenBranchMatchedException.
                val action = arg as EditorEvent
                val a = receiver as EditorActivity
                val paywallNavigator = a.paywallNavigator
                when (action) {
                    is OpenScreenEdit -> {
                        val fragment = ScreenEditFragment()
                        // The template and project ids are resolved the same way as in branch 2.
                        // This fragment, though, shows its own toolbar and gets the screen id from
                        // the event.
                        val templateId = a.intent.getLongExtra("used_templateId_key", 0L)
                        require(templateId != 0L)
                        val projectId = a.createdProjectId
                            ?: a.intent.getLongExtra("my_videos_project_id_key", -1L)
                                .takeUnless { it == -1L }
                        fragment.arguments = BundleUtils.toBundle(
                            "used_templateId_key" to templateId,
                            "my_videos_project_id_key" to projectId,
                            "show_toolbar" to true,
                            "screen_id" to action.screen.id
                        )
                        a.showFragment(fragment, action.anchor)
                    }
                    is OpenPaywall -> {
                        val projectId = action.projectId
                        val config = PaywallConfig(action.config, projectId)
                        // The paywall config wraps the event's config together with its project
                        // id, and the same project id is also passed on its own.
                        paywallNavigator.value.openPaywall(a, projectId, config, analytics = action.analytics)
                    }
                    ShowPaymentPending -> {
                        // The top back-stack entry is popped synchronously before the alert is
                        // created, and the alert cannot be dismissed by cancelling.
                        a.supportFragmentManager.popBackStackImmediate()
                        DialogFactory.createAlertDialog(
                            a,
                            message = a.getString(R.string.editor_alert_paymentPending),
                            cancelable = false,
                            isDarkMode = a.viewModel.isDarkMode(),
                            positiveBtn = EditorActivityAction(a, 5)
                        )
                    }
                    OpenSupport -> a.supportNavigator.value.open(a)
                    is ShowError -> DialogFactory.createAlertDialog(
                        a,
                        message = a.getString(action.messageRes),
                        cancelable = true,
                        isDarkMode = a.viewModel.isDarkMode(),
                        positiveBtn = EditorActivityAction(a, 6)
                    )
                    OpenCustomFontsPaywall -> {
                        // The custom-fonts paywall is opened with no project id and no config.
                        // Only its analytics source names the template editor and the custom fonts
                        // feature.
                        val source = PaywallSource(PaywallScreen.TEMPLATE_EDITOR, feature = PaywallFeature.CUSTOM_FONTS)
                        paywallNavigator.value.openPaywall(a, null, null, analytics = source)
                    }
                    ShowPremiumTemplate -> {
                        val title = a.getString(R.string.general_premiumTemplate_title)
                        val message = a.getString(R.string.general_premiumTemplate_message)
                        val dialog: Dialog = DialogFactory.createGenericDialog(
                            a, title = title, message = message, negativeBtn = EditorActivityCallback(a, 9)
                        )
                        // This dialog is created and then shown here, and it cannot be dismissed
                        // by cancelling, so only its negative button closes it.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                    ShowExportLimit -> {
                        val message = a.getString(R.string.editor_alert_exportLimit)
                        // The export-limit alert gets no button callback and can be cancelled.
                        DialogFactory.createAlertDialog(
                            a,
                            message = message,
                            cancelable = true,
                            isDarkMode = a.viewModel.isDarkMode()
                        )
                    }
                    is ToggleWelredor -> if (action.close) {
                        // Closing welredor pops the back stack asynchronously instead of
                        // removing a specific fragment.
                        a.supportFragmentManager.popBackStack()
                    } else {
                        val fragment = WelredorFragment()
                        fragment.arguments = BundleUtils.toBundle("used_templateId_key" to action.templateId)
                        a.showFragment(fragment, null)
                    }
                    ShowDiscardProject -> {
                        // The discard dialog gets two activity callbacks, one of each type, for
                        // its two outcomes.
                        ProjectScreens.showDiscardDialog(a, EditorActivityAction(a, 7), EditorActivityCallback(a, 1))
                    }
                    is OpenRedwood -> {
                        a.redwoodNavigator.value
                        val intent = Intent(a, RedwoodActivity::class.java)
                        intent.putExtra("EXTRA_PROJECT_ID", action.projectId)
                        intent.putExtra("EXTRA_FROM_UI", action.fromUi)
                        // The redwood screen is started in a new task and this activity finishes
                        // right after, so back navigation does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        a.startActivity(intent)
                        a.finish()
                    }
                    OpenAuth -> {
                        a.authNavigator.value
                        // Auth starts on top of the editor and the editor stays open, unlike the
                        // redwood case.
                        a.startActivity(Intent(a, AuthActivity::class.java), null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val duration = arg as Duration
                val a = receiver as EditorActivity
                val durationText = a.binding.durationText
                // The format shows only minutes and seconds. For example, 95 seconds becomes 95000
                // ms, shown as "01:35". Durations of an hour or more wrap, so 3600 seconds shows
                // "00:00". The Date is formatted in UTC.
                val format: DateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
                // Without UTC, the Date would be formatted in the local zone. Zones with a
                // half-hour offset would then shift the minutes; at UTC+5:30, 95 seconds would
                // show "31:35".
                format.timeZone = TimeZone.getTimeZone("UTC")
                val millis = duration.seconds.toLong() * 1000
                durationText.text = format.format(Date(millis))
            }

            6 -> {
                val pos = (arg as Number).toLong()
                (receiver as EditorActivity).createdProjectId = pos
            }

            7 -> {
                // Branch 7 binds the fonts screen. The lock is shown and the card clicks are left
                // unwired unless the state is highlighted.
                val state = arg as FontState
                val self = receiver as FontsFragment
                val binding = self.binding
                val highlighted = state.highlighted
                val secondaryId = state.selectedSecondaryId
                val primaryId = state.selectedPrimaryId
                val fontPair = state.fontPair
                binding.fontsLock.visibility = if (!highlighted) View.VISIBLE else View.GONE
                if (highlighted) {
                    binding.chooseSerif.setOnClickListener(FontCardClickListener(self, state, 0))
                    binding.chooseSans.setOnClickListener(FontCardClickListener(self, state, 1))
                }
                val general = fontPair.general
                val uploaded = fontPair.uploaded

                // Hide the secondary font section when no font of category 1 is offered
                if (!general.any { it.category == 1 }) {
                    binding.chooseSans.visibility = View.GONE
                    binding.textSerifName.visibility = View.GONE
                }
                Logger.debug("fontsViewState.selectedPrimaryId $primaryId")

                if (primaryId != null) {
                    // A preview loads only when the lookup returns a font for the id. A null id or
                    // a null result leaves the preview image as it was.
                    val font = com.google.android.gms.internal.play_billing.j_2.w(primaryId, general)
                    if (font != null) {
                        val imageView = binding.serif
                        val url = font.previewUrl
                        val loader = ImageFetchers.get(imageView.context)
                        val request = RequestBuilder(imageView.context)
                        request.data = url
                        ImageLoads.enqueue(request, imageView, loader)
                    }
                }
                if (secondaryId != null) {
                    val font = com.google.android.gms.internal.play_billing.j_2.y(secondaryId, general)
                    if (font != null) {
                        val imageView = binding.sanSerif
                        val url = font.previewUrl
                        val loader = ImageFetchers.get(imageView.context)
                        val request = RequestBuilder(imageView.context)
                        request.data = url
                        ImageLoads.enqueue(request, imageView, loader)
                    }
                }
                // serifStyles is always replaced with the general list. sanSerifStyles is replaced
                // only when uploaded fonts exist, so an empty uploaded list keeps the previous
                // value.
                self.serifStyles = general

                if (!uploaded.isEmpty()) {
                    self.sanSerifStyles = uploaded
                    if (primaryId != null) {
                        var primaryFont: FontsGeneralData? = null
                        // The loop has no break, so if several uploaded fonts share the id, the
                        // last one wins. The match is copied with FontSource.User.
                        for (index in 0 until uploaded.size) {
                            if (uploaded[index].id == primaryId) {
                                val font = uploaded[index]
                                primaryFont = FontsGeneralData(
                                    font.id, font.previewUrl, font.fontName, font.ownerId,
                                    font.fontUrl, FontSource.User, font.fontFamily
                                )
                            }
                        }
                        // An uploaded match enqueues a second request into the same preview view,
                        // after any request made from the general list above.
                        if (primaryFont != null) {
                            val imageView = binding.serif
                            val url = primaryFont.previewUrl
                            val loader = ImageFetchers.get(imageView.context)
                            val request = RequestBuilder(imageView.context)
                            request.data = url
                            ImageLoads.enqueue(request, imageView, loader)
                        }
                    }
                    if (secondaryId != null) {
                        var secondaryFont: FontsGeneralData? = null
                        for (index in 0 until uploaded.size) {
                            if (uploaded[index].id == secondaryId) {
                                val font = uploaded[index]
                                secondaryFont = FontsGeneralData(
                                    font.id, font.previewUrl, font.fontName, font.ownerId,
                                    font.fontUrl, FontSource.User, font.fontFamily
                                )
                            }
                        }
                        if (secondaryFont != null) {
                            val imageView = binding.sanSerif
                            val url = secondaryFont.previewUrl
                            val loader = ImageFetchers.get(imageView.context)
                            val request = RequestBuilder(imageView.context)
                            request.data = url
                            ImageLoads.enqueue(request, imageView, loader)
                        }
                    }
                }
            }

            8 -> {
                // Branches 8, 9 and 10 each send the incoming string to the style view model as an
                // UpdateValue. They differ only in the second argument.
                val url = arg as String
                (receiver as StyleViewModel).dispatch(UpdateValue(url, 1))
            }

            9 -> {
                val url = arg as String
                (receiver as StyleViewModel).dispatch(UpdateValue(url, 2))
            }

            10 -> {
                val url = arg as String
                (receiver as StyleViewModel).dispatch(UpdateValue(url, 0))
            }

            11 -> {
                val (styles, selectedItem) = arg as Pair<List<ThemeTransTextModel>, String>
                val fragment = receiver as StyleChildFragment
                // The progress bar is made visible here, before the list is submitted.
                fragment.binding.progressBar.visibility = View.VISIBLE
                val adapter = com.bumptech.glide.d_2.o(fragment.binding.themeList) as ThemeAdapter
                // indexOfFirst returns -1 when no style has the selected key, and that -1 is
                // passed on to the selection callback as is.
                val selectedIndex = styles.indexOfFirst { it.key == selectedItem }
                adapter.submitList(styles, StyleSelectionCallback(fragment, selectedIndex, 0))
            }

            12 -> {
                val tab = arg as StyleTabItem
                val parent = receiver as StylesFragment
                val controller = tab.controller
                // Transitions, themes and text styles share StyleChildFragment and differ in style
                // type, selected id and prompt string. Fonts get their own fragment, and any other
                // tab throws NoWhenBranchMatchedException.
                val fragment: BaseEditorFragment = when (controller) {
                    is FontsTab -> FontsFragment()
                    is TransitionsTab -> StyleChildFragment.instance(
                        StyleType.Transitions,
                        controller.selectedId,
                        R.string.editor_style_transition_select
                    )
                    is ThemesTab -> StyleChildFragment.instance(
                        StyleType.Themes,
                        controller.selectedId,
                        R.string.editor_style_look_select
                    )
                    is TextStylesTab -> StyleChildFragment.instance(
                        StyleType.TextStyles,
                        controller.selectedId,
                        R.string.editor_style_text_select
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                // The child fragment manager is used, so the swap happens inside the styles
                // fragment's container and not in the activity's.
                val transaction = parent.childFragmentManager.beginTransaction()
                transaction.replace(parent.binding.styleContainer.id, fragment, null)
                transaction.commit()
            }

            13 -> {
                val tabs = arg as List<StyleTabItem>
                val fragment = receiver as StylesFragment
                val tabView = fragment.binding.tabView
                // The tab list is stored before the views are created, so the index in each view's
                // tag and click listener matches its position in tabs.
                tabView.tabs = tabs
                tabs.forEachIndexed { index, tab ->
                    val view = LayoutInflater.from(tabView.context)
                        .inflate(R.layout.blue_tab_item, tabView, false) as TextView
                    view.tag = index
                    tabView.addView(view)
                    view.setOnClickListener(BlueTabClickListener(tabView, index, 0))
                    view.setText(tab.header.title)
                }
                // The first tab is selected whenever this runs, including when tabs is empty.
                tabView.selectTab(0)
            }

            14 -> {
                val index = (arg as Number).toInt()
                val viewModel = receiver as MivoViaCustomizeViewModel
                // Branches 14 and 16 launch a job in the view model's scope, while 15 and 17 pass
                // an intent to process. A null voice is forwarded unchanged.
                viewModel.scope().launch(block = IndexedJob(viewModel, index, null, 2))
            }

            15 -> {
                val template = arg as RenvaVan
                val viewModel = receiver as MivoViaCustomizeViewModel
                viewModel.process(ChangeTemplate(template))
            }

            16 -> {
                val aspectRatio = arg as AiAspectRatio
                val viewModel = receiver as MivoViaCustomizeViewModel
                viewModel.scope().launch(block = ViewModelJob(viewModel, aspectRatio, null, 15))
            }

            17 -> {
                val voice = arg as TTSVoiceDto?
                (receiver as MivoViaCustomizeViewModel).process(ChangeSelectedSpeaker(voice))
            }

            18 -> {
                val request = arg as MediaLoadRequest
                (receiver as MediaLoadViewModel).requests.value = request
            }

            19 -> {
                val data = arg as AnimationSelection?
                val fragment = receiver as ImageAnimationFragment
                // The selection may be null, and it is still delivered under key_result.
                val result = BundleUtils.toBundle("key_result" to data)
                val state = fragment.animationState
                // When an animation state exists, its sheet is hidden and the child back stack is
                // popped. The result below is sent either way.
                if (state != null) {
                    val redwoodFragment = state.fragment
                    SheetUtils.hide(redwoodFragment.behavior)
                    redwoodFragment.childFragmentManager.popBackStack()
                }
                fragment.parentFragmentManager.setFragmentResult("animate_selection_request", result)
            }

            20 -> {
                val count = arg as UndoRedoCount
                (receiver as UndoRedoView).bind(count)
            }

            21 -> {
                // Branch 21 marks each preset as selected when it contains every selected hex.
                // With no colors selected, containsAll on an empty list is true, so every preset
                // is marked.
                val state = arg as ColorViewState
                val fragment = receiver as ColorPresetsFragment
                val selectedHex = state.selectedColors.map { it.hex }
                val adapter = com.bumptech.glide.d_2.o(fragment.binding.presetList) as ColorPresetAdapter
                val presetItems = state.presets.map { preset ->
                    ColorPresetItem(preset, preset.containsAll(selectedHex))
                }
                val layoutManager = fragment.binding.presetList.layoutManager as GridLayoutManager
                val selectedCount = selectedHex.size
                // The span count shrinks as more colors are selected. For example, 0 to 2 selected
                // gives 3 columns, 3 or 4 gives 2, and 5 or more gives 1.
                val spanCount = if (selectedCount >= 5) {
                    1
                } else if (selectedCount in 3..4) {
                    2
                } else {
                    3
                }
                layoutManager.spanCount = spanCount
                adapter.submitList(presetItems)
            }

            22 -> {
                val preset = arg as ColorPresetItem
                val fragment = receiver as ColorPresetsFragment
                // Tapping a preset sends its item to the color view model.
                fragment.viewModel.value.dispatch(UpdateValue(preset.item))
            }

            23 -> {
                val state = arg as ColorViewState
                val fragment = receiver as CustomColorsFragment
                // The adapter and a four-column grid are created only on the first emission. The
                // ScreenLambda keeps the state from that first call, while later emissions only
                // submit new lists.
                if (fragment.binding.colorList.adapter == null) {
                    val adapter = CustomColorsAdapter(ScreenLambda(fragment, 6, state))
                    val layoutManager = GridLayoutManager(fragment.requireContext(), 4)
                    val colorList = fragment.binding.colorList
                    colorList.adapter = adapter
                    colorList.layoutManager = layoutManager
                }
                (com.bumptech.glide.d_2.o(fragment.binding.colorList) as CustomColorsAdapter)
                    .submitList(state.selectedColors)
            }

            24 -> {
                // Branches 24 to 27 forward a string: a picked color goes to the holder's own
                // callback, and text changes go to the text input view model as primary, secondary
                // or search intents.
                val color = arg as String
                (receiver as MyColorPaletteViewHolder).onColorSelected.invoke(color)
            }

            25 -> {
                val text = arg as String
                (receiver as TextInputViewModel).process(PrimaryTextChanged(text))
            }

            26 -> {
                val text = arg as String
                (receiver as TextInputViewModel).process(SecondaryTextChanged(text))
            }

            27 -> {
                val text = arg as String
                (receiver as TextInputViewModel).process(SearchTextChanged(text))
            }

            28 -> {
                val update = arg as CropUpdate
                val fragment = receiver as VideoTrimmerFragment

                // Only the first crop update is handled. cropReady is set before the null checks
                // below, so an update missing its params still blocks all later ones.
                if (fragment.cropReady) return Unit

                val boundingRect = update.area
                fragment.cropArea = boundingRect
                fragment.cropEnabled = update.enabled

                fragment.cropReady = true

                // Any missing params, ranges or ratio ends setup after the area and flag have been
                // stored, so no player source is set.
                val params = boundingRect.cropParams ?: return Unit
                val duration = params.durationSeconds
                val ranges = params.ranges ?: return Unit
                val cropRatioWidth = boundingRect.ratioWidth ?: return Unit
                val cropRatioHeight = boundingRect.ratioHeight ?: return Unit

                val constraintSet = ConstraintEditor()
                constraintSet.clone(fragment.binding.layout)
                // The ratio view is constrained to the crop ratio, for example "16:9" for a width
                // of 16 and a height of 9.
                constraintSet.setRatio(fragment.binding.ratioView.id, "$cropRatioWidth:$cropRatioHeight")
                constraintSet.applyTo(fragment.binding.layout)

                val endMs: Double
                val startMs: Double
                // With more than two range values, a reset notice is created and trimming restarts
                // at the full clip, from 0 to durationSeconds times 1000. Otherwise, this branch
                // expects at least two values, read as start and end seconds.
                if (ranges.size > 2) {
                    val context = fragment.requireContext()
                    val message = fragment.getString(R.string.editor_trimmingReset)
                    DialogFactory.createGenericDialog(
                        context, message = message,
                        positiveText = R.string.editor_trimmingContinue,
                        positiveBtn = TrimmerAction(fragment, 2)
                    )
                    endMs = 1000 * duration
                    startMs = 0.0
                } else {
                    startMs = ranges[0].toDouble() * 1000
                    endMs = ranges[1].toDouble() * 1000
                }

                val emptyStreams = Collections.EMPTY_LIST
                val subtitles = FixedList.EMPTY
                val metadataBuilder = MetadataBuilder()
                val liveConfig = DefaultLiveConfig
                val uri = boundingRect.uri()
                val clipBuilder = ClippingBuilder(0)
                // Milliseconds are rounded with ties going up, so 1.2345 s becomes 1234.5 ms and
                // then 1235.
                clipBuilder.setStartMs(startMs.roundToLong())
                clipBuilder.setEndMs(endMs.roundToLong())
                val clip = ClippingBuilderCopy(clipBuilder).toBuilder()
                // Without a uri, the entry is built with no source.
                val source = if (uri != null) {
                    UriSource(uri, null, null, emptyStreams, subtitles, -9223372036854775807L)
                } else {
                    null
                }
                val item = MediaEntry(
                    "", ClippingHolder(clip), source, MetadataHolder(metadataBuilder), EntryMode.DEFAULT, liveConfig
                )

                val mediaSource = VideoCacheFactory.createMediaSource(fragment.cacheFactory.value, item)

                // The source is set, then the player is prepared and told to play as soon as it is
                // ready.
                fragment.player.setSource(mediaSource)
                fragment.player.prepare()
                fragment.player.setPlayWhenReady(true)

                val volume = params.volume
                fragment.volumeStart = volume.startVolume
                fragment.volumeEnd = volume.endVolume

                val resetButton = fragment.binding.resetButton
                val resetAction = TrimmerAction(fragment, 3)
                resetButton.setOnClickListener(DispatchingClickListener(8, resetAction))

                // launchIn starts collecting trimEvents in the given scope, and this happens only
                // once per fragment, because of the cropReady guard.
                fragment.trimEvents.launchIn(androidx.lifecycle.e1_2.h(fragment))

                // The trimmer view gets the start and end in milliseconds computed above, along
                // with callbacks for its position, action and lambda events.
                fragment.binding.trimmerView.bind(
                    TrimAreaViewState(duration * 10, startMs, endMs, fragment.cropEnabled, true),
                    TrimPositionCallback(fragment, 0),
                    TrimPositionCallback(fragment, 1),
                    TrimPositionCallback(fragment, 2),
                    TrimPositionCallback(fragment, 3),
                    TrimmerAction(fragment, 4),
                    LambdaDispatcher(5, fragment),
                )
                val root = fragment.binding.root
                // If the root is already laid out with no pending layout request, the crop layout
                // work starts now. Otherwise a layout-change listener defers it until the next
                // layout pass.
                if (root.isLaidOut && !root.isLayoutRequested) {
                    androidx.lifecycle.e1_2.h(fragment).a(CropLayoutCoroutine(fragment, params, boundingRect, null, 0))
                } else {
                    root.addOnLayoutChangeListener(LayoutChangeAction(fragment, params, boundingRect, 0))
                }
            }

            else -> {
                // The final branch catches every callbackId not listed above. It hands the chosen
                // style to the fragment's callback, then pops that fragment off its parent's back
                // stack.
                val style = arg as ProjectStyle
                val fragment = receiver as ProjectEditStyleFragment
                fragment.onStyleSelected.invoke(style)
                fragment.parentFragmentManager.popBackStack()
            }
        }
        // Every branch, including the early exits in branches 2 and 28, yields Unit.
        return Unit
    }
}
