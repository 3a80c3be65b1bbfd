/*
 * Turns one incoming value into a call on a held receiver, picking the handler by a fixed integer
 * index. Each branch casts both the argument and the receiver to the types it expects, then drives
 * the editor activity, font, style, color, media-selection, trimmer and player screens, or
 * forwards intents to view models. Branches 24–26 treat the argument as a Continuation: they start
 * a suspend block and return either its result or the suspension marker. Every other branch
 * returns Unit. The receiver and the index must be paired correctly, or the first cast throws
 * ClassCastException.
 */
package app.editor.callbacks2

import actions.ReceiverAction
import tordevan.TordeVanViewModel
import aiintent.OptionSelected
import aiintent.OptionToggled
import aiintent.PromptChanged
import aioptions.GenerationOption
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.GridLayoutManager
import cache.ClearCacheBlock
import callbacks.ReceiverCallback
import app.coroutines2.CategoryIdsRepository
import cleanup.CacheCleaner
import coil.load
import colorpresets.ColorHexInput
import app.colors.ColorPresetItem
import app.colors.ColorPresetsAdapter
import colorpresets.ColorsState
import colorpresets.CustomColorsAdapter
import com.lanrovo.auth.AuthActivity
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.Duration
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.EditorActivity
import com.lanrovo.videoeditor.ui.UndoRedoView
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.screen.welredor.WelredorFragment
import com.lanrovo.videoeditor.ui.screen.single.ScreenEditFragment
import com.lanrovo.videoeditor.ui.style.FontsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment
import com.lanrovo.videoeditor.ui.style.StylesFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import dialogs.createMessageDialog
import dialogs.showAlertDialog
import editorintent.EditorUiEvent
import editorstate.ConfirmExit
import editorstate.EditorEffect
import editorstate.ExportLimitReached
import editorstate.OpenAuth
import editorstate.OpenCustomFontsPremium
import editorstate.OpenExportPremium
import editorstate.OpenPluggables
import editorstate.OpenRedwood
import editorstate.OpenScreenEdit
import editorstate.PayPalPurchase
import editorstate.PaymentPending
import editorstate.ShowMessage
import editorstate.ShowPremiumTemplate
import editorstate.UndoRedoState
import extensions.limitLength
import extensions.showExitConfirmation
import fontlookup.findPrimaryFont
import fontlookup.findSecondaryFont
import fonttype.FontOrigin
import itemintent.ItemClicked
import itemintent.ItemMenuClicked
import itemlist.ItemListViewModel
import itemorigin.ItemOrigin
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.o_2
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import listcallbacks.SelectPositionCallback
import listeners.FunctionClickListener
import listeners.TimelineLayoutListener
import listeners.TimelineSetupBlock
import logging.AppLog
import medialibrary.MediaLibraryViewModel
import mediaselection.HideProgress
import mediaselection.MediaConfirmed
import mediaselection.MediaSelectionEffect
import mediaselection.ShowProgress
import mediasource.MediaSourceType
import mi0.e1_2
import more.MoreAction
import more.MoreViewModel
import more.SignOut
import moremenu.MoreMenuItem
import playback.VideoPlayerController
import premium.ExportPremiumParams
import recycler.typedAdapter
import style.FontBoxClickListener
import app.style.fonts.FontsTab
import style.FontsViewState
import style.StyleItemsAdapter
import style.StyleTab
import style.StyleType
import style.StylesViewModel
import app.style.fonts.TextStylesTab
import app.style.fonts.ThemesTab
import app.style.fonts.TransitionsTab
import tabs.TabClickListener
import textinput.InputValue
import tracking.PremiumAnalyticsData
import tracking.PremiumReason
import tracking.PremiumSource
import trimarea.VideoTrimmerData
import app.video.trimmer.TrimmerAction
import trimmer.TrimmerCallback
import trimmer.TrimmerState

/**
 * Holds the receiver and the dispatchIndex that decides which branch of invoke runs. The
 * constructor takes its arguments in a different order from the one it passes them to the
 * superclass, so arity, flags, owner, receiver, name and signature have to be matched by position,
 * not by the order written here. dispatchIndex is fixed for the life of the instance, so one
 * instance always routes to the same handler.
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : o_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Unchecked generic casts are needed because the argument arrives as Any?; only the outer type
     * is checked at runtime. For example, List<StyleTab> in branch 9 succeeds for any List, and a
     * wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Indices 0 to 28 each have their own branch. Any other value, negative or larger, falls
        // into the last branch, which expects a MoreMenuItem and a MoreViewModel.
        when (dispatchIndex) {
            // Handles one-off editor effects. The when over EditorEffect is used as a statement,
            // and each subtype opens a fragment, a dialog, another activity or a payment flow on
            // the EditorActivity.
            0 -> {
                val p0 = o as EditorEffect

                (receiver as EditorActivity).run {
                    when (p0) {
                        is OpenScreenEdit -> {
                            val screenFragment = ScreenEditFragment()
                            // The template id is read straight from the launching intent, and 0 is
                            // the value used when the extra is absent.
                            val templateId = intent.getLongExtra("used_templateId_key", 0L)
                            // A missing or zero template id throws IllegalArgumentException here,
                            // before any fragment arguments are built.
                            require(templateId != 0L)

                            // The activity's own projectId property wins. Only when it is null
                            // does the intent extra apply, and the value -1 becomes null. Branch 2
                            // writes that property, so a project id delivered there overrides the
                            // intent.
                            val projectId = projectId ?: intent.getLongExtra("my_videos_project_id_key", -1L)
                                .takeIf { it != -1L }

                            val bundle = bundleOf(
                                "used_templateId_key" to templateId,
                                "my_videos_project_id_key" to projectId,
                                "show_toolbar" to true,
                                "screen_id" to p0.screen.id
                            )
                            screenFragment.arguments = bundle
                            // The screen id in the bundle and the transform passed here both come
                            // from the same OpenScreenEdit effect, so the fragment opens on the
                            // tapped screen with its current transform.
                            pushScreenFragment(
                                screenFragment,
                                p0.videoTransform
                            )
                        }
                        is OpenExportPremium -> {

                            val projectId = p0.projectId
                            val resolution = p0.resolution
                            val analyticsData = p0.analyticsData

                            // ExportPremiumParams takes the resolution first and the project id
                            // second. The project id is also passed to openPremium on its own.
                            val params = ExportPremiumParams(resolution, projectId)
                            premiumNavigator.openPremium(
                                this,
                                projectId,
                                params,
                                analyticsData = analyticsData
                            )
                        }
                        // Records the pending-payment analytics event before the dialog appears.
                        // The dialog cannot be dismissed, so the user has to confirm it.
                        PaymentPending -> {
                            viewModel.analyticsPaymentPending()
                            val message = getString(R.string.editor_alert_paymentPending)
                            showAlertDialog(
                                this,
                                message,
                                cancelable = false,
                                sendEditorEvent = vm.sendEvent,
                                onConfirm = EditorActivityAction(this, 5)
                            )
                        }
                        // Only the activity is passed on; the purchase flow itself is run by
                        // payPalPayment.
                        PayPalPurchase -> {
                            payPalPayment.onPurchase(activity = this)
                        }
                        is ShowMessage -> {
                            // The effect carries a string resource id, not text, so the message is
                            // looked up in the activity's current locale. This dialog can be
                            // cancelled, unlike the payment-pending one.
                            val message = getString(p0.textResId)
                            showAlertDialog(
                                this,
                                message,
                                cancelable = true,
                                sendEditorEvent = vm.sendEvent,
                                onConfirm = EditorActivityAction(this, 6)
                            )
                        }
                        // Opens the premium screen with no project and no export parameters. Only
                        // the analytics source and reason tell it why it was opened.
                        OpenCustomFontsPremium -> {
                            val data = PremiumAnalyticsData(
                                PremiumSource.TEMPLATE_EDITOR,
                                reason = PremiumReason.CUSTOM_FONTS
                            )
                            premiumNavigator.openPremium(this, null, null, analyticsData = data)
                        }
                        ShowPremiumTemplate -> {
                            val title = getString(R.string.general_premiumTemplate_title)
                            val message = getString(R.string.general_premiumTemplate_message)
                            val dialog = createMessageDialog(
                                this,
                                title,
                                message,
                                onNegativeClick = EditorActivityCallback(this, 9)
                            )
                            // The dialog is created first and made non-cancelable before show(),
                            // so back presses and outside taps cannot close it.
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                        // This is the only alert here without an onConfirm action. Confirming only
                        // closes it.
                        ExportLimitReached -> {
                            val message = getString(R.string.editor_alert_exportLimit)
                            showAlertDialog(
                                this,
                                message,
                                cancelable = true,
                                sendEditorEvent = vm.sendEvent
                            )
                        }
                        is OpenPluggables -> {
                            // A premium pluggable only records analytics; the welredor screen
                            // opens only for non-premium ones.
                            if (p0.isPremium) {
                                viewModel.analyticsPluggableClicked()
                            }
                            else {
                                // The pluggable fragment gets only the template id from the effect
                                // and is pushed with a null transform.
                                val pluggableFragment = WelredorFragment()
                                pluggableFragment.arguments = bundleOf(
                                    Pair("used_templateId_key", p0.templateId)
                                )
                                pushScreenFragment(
                                    pluggableFragment,
                                    null
                                )
                            }
                        }
                        ConfirmExit -> {
                            // Two separate callbacks on the activity are given to the exit
                            // confirmation, one for each possible answer.
                            showExitConfirmation(
                                this,
                                EditorActivityAction(this, 7),
                                EditorActivityCallback(this, 1)
                            )
                        }
                        is OpenRedwood -> {
                            // The intent uses the run receiver as its context. The name intent
                            // shadows the activity's own launching intent inside this block only.
                            val intent = Intent(
                                this@run,
                                RedwoodActivity::class.java
                            )
                            intent.putExtra("EXTRA_PROJECT_ID", p0.projectId)
                            intent.putExtra("EXTRA_FROM_UI", p0.fromUI)
                            // FLAG_ACTIVITY_NEW_TASK starts the target in a new task. Calling
                            // finish() right after closes the editor, so Back from RedwoodActivity
                            // does not return to it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                        OpenAuth -> {
                            // Starts the auth screen on top of the editor with no options bundle.
                            // The editor stays open, unlike with OpenRedwood.
                            startActivity(Intent(this@run, AuthActivity::class.java), null)
                        }
                    }
                }
                return Unit
            }
            // Shows playback position as mm:ss. The seconds are turned into milliseconds since the
            // epoch and formatted in UTC, so no local time-zone offset moves the minutes. For
            // example, 75 seconds becomes 75000 ms, shown as 01:15. toLong() drops any fractional
            // part before the multiply.
            1 -> {
                val p0 = o as Duration

                (receiver as EditorActivity).run {
                    with(binding) {
                        currentTime.text = SimpleDateFormat(
                            "mm:ss",
                            Locale.getDefault()
                        ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(p0.seconds.toLong() * 1000))
                    }
                }
                return Unit
            }
            // Stores the project id on the activity. Branch 0 prefers this value over the intent
            // extra when it opens a screen edit.
            2 -> {
                val p0 = o as Long


                (receiver as EditorActivity).run {
                    projectId = p0
                }
                return Unit
            }
            // Renders font choices in FontsFragment. The general font list supplies the default
            // images, and uploaded fonts, when present, can then replace those images for the same
            // selected ids.
            3 -> {
                val p0 = o as FontsViewState

                (receiver as FontsFragment).run {
                    // The preset font set is hidden while the upload option is shown, and shown
                    // otherwise.
                    binding.fontsSetContainer.isVisible = !p0.showUploadFont
                    with(p0) {
                        if (showUploadFont) {
                            // The click listeners are attached only when upload is shown. The last
                            // argument, 0 or 1, tells one box from the other.
                            binding.primaryBox.setOnClickListener(FontBoxClickListener(this@run, p0, 0))
                            binding.secondaryBox.setOnClickListener(FontBoxClickListener(this@run, p0, 1))
                        }
                        val generalFontList = fontsList.generalFontsList
                        val uploadedFontsList = fontsList.uploadedFontsList
                        // With no general fonts at all, the secondary box and its name are hidden.
                        if (generalFontList.isNullOrEmpty()) {
                            binding.secondaryBox.isVisible = false
                            binding.fontSetSecondaryName.isVisible = false
                        }
                        else if (generalFontList.none { it.elementID == 1 }) {
                            binding.secondaryBox.isVisible = false
                            binding.fontSetSecondaryName.isVisible = false
                        }
                        AppLog.debug("fontsViewState.selectedPrimaryId $selectedPrimaryId")
                        // When a primary id is selected, its font is looked up in the general
                        // list, and its image is loaded only if a match exists.
                        selectedPrimaryId?.let {
                            val primeItem = findPrimaryFont(
                                it,
                                generalFontList
                            )
                            if (primeItem != null) binding.primaryImage.load(
                                primeItem.imagesUrls
                            )
                        }
                        selectedSecondaryId?.let {
                            val secondaryItem = findSecondaryFont(
                                it,
                                generalFontList
                            )
                            if (secondaryItem != null) binding.secondaryImage.load(
                                secondaryItem.imagesUrls
                            )
                        }
                        // The general list is always assigned, even when null or empty. The
                        // secondary list is replaced only when uploaded fonts exist; otherwise it
                        // keeps its earlier value.
                        primaryFontList = generalFontList
                        // Both image loads below target the same ImageViews as the general-list
                        // loads above and run after them. Example: a selected primary id found in
                        // both lists shows the image from the uploaded font.
                        if (uploadedFontsList.isNotEmpty()) {
                            secondaryFontList = uploadedFontsList

                            // The last uploaded font with a matching id wins
                            selectedPrimaryId?.let { primary ->
                                val primaryItem =
                                    uploadedFontsList.lastOrNull { it.primaryId == primary }
                                        ?.let {
                                            // Wraps the matching uploaded entry as a
                                            // FontsGeneralData with the User origin, so its image
                                            // is read through the same imagesUrls property as a
                                            // general font.
                                            FontsGeneralData(
                                                it.primaryId,
                                                it.imageUrl,
                                                it.name,
                                                it.fontId,
                                                it.fileUrl,
                                                FontOrigin.User,
                                                it.family
                                            )
                                        }
                                if (primaryItem != null) binding.primaryImage.load(
                                    primaryItem.imagesUrls
                                )
                            }
                            // The secondary lookup also compares each uploaded entry's primaryId,
                            // here against the selected secondary id.
                            selectedSecondaryId?.let { secondary ->
                                val secondaryItem =
                                    uploadedFontsList.lastOrNull { it.primaryId == secondary }
                                        ?.let {
                                            FontsGeneralData(
                                                it.primaryId,
                                                it.imageUrl,
                                                it.name,
                                                it.fontId,
                                                it.fileUrl,
                                                FontOrigin.User,
                                                it.family
                                            )
                                        }
                                if (secondaryItem != null) binding.secondaryImage.load(
                                    secondaryItem.imagesUrls
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            // Branches 4, 5 and 6 all forward a string from the styles screen as an EditorUiEvent.
            // They differ only in the integer passed as the event's second argument: 1 here.
            4 -> {
                val p0 = o as String


                (receiver as StylesViewModel).run {
                    sendEvent(
                        EditorUiEvent(
                            p0,
                            1
                        )
                    )
                }
                return Unit
            }
            // Same forwarding as branch 4, with 2 as the second argument.
            5 -> {
                val p0 = o as String


                (receiver as StylesViewModel).run {
                    sendEvent(
                        EditorUiEvent(
                            p0,
                            2
                        )
                    )
                }
                return Unit
            }
            // Same forwarding as branch 4, with 0 as the second argument.
            6 -> {
                val p0 = o as String


                (receiver as StylesViewModel).run {
                    sendEvent(
                        EditorUiEvent(
                            p0,
                            0
                        )
                    )
                }
                return Unit
            }
            // Receives the style list together with the name of the selected style as one Pair,
            // and casts its two parts separately.
            7 -> {
                val p0 = o as Pair<*, *>

                (receiver as StyleChildFragment).run {
                    val styles = p0.first as List<ThemeTransTextModel>
                    val selected = p0.second as String
                    // The reset button is made visible every time a list arrives; nothing in this
                    // branch hides it.
                    binding.buttonReset.isVisible = true

                    val adapter = binding.lookRecyclerView.typedAdapter<StyleItemsAdapter>()
                    // indexOfFirst gives the first style whose name matches, or -1 when none does.
                    // That position is handed to the callback that runs once the list has been
                    // submitted.
                    val selectedPosition: Int =
                        styles.indexOfFirst { it.name == selected }
                    adapter.submitList(styles, SelectPositionCallback(this, selectedPosition, 1))
                }
                return Unit
            }
            8 -> {
                val p0 = o as StyleTab

                (receiver as StylesFragment).run {
                    // Chooses the child fragment from the tab's type. Fonts get their own
                    // fragment. The other three types share StyleChildFragment and differ only in
                    // the StyleType, the tab's values and the prompt string.
                    val fragment: BaseEditorFragment = when (val localTab = p0.tab) {
                        is FontsTab -> {
                            FontsFragment()
                        }
                        is TransitionsTab -> {
                            StyleChildFragment.newInstance(
                                StyleType.Transitions,
                                localTab.values,
                                R.string.editor_style_transition_select
                            )
                        }
                        is ThemesTab -> {
                            StyleChildFragment.newInstance(
                                StyleType.Themes,
                                localTab.values,
                                R.string.editor_style_look_select
                            )
                        }
                        is TextStylesTab -> {
                            StyleChildFragment.newInstance(
                                StyleType.TextStyles,
                                localTab.values,
                                R.string.editor_style_text_select
                            )
                        }
                    }

                    // replace removes any fragment already in the container; each emitted tab
                    // shows only its own fragment.
                    childFragmentManager.beginTransaction()
                        .replace(
                            binding.innerStylesFragmentContainer.id,
                            fragment
                        ).commit()
                }
                return Unit
            }
            // Builds one tab view per StyleTab, in list order.
            9 -> {
                val p0 = o as List<StyleTab>

                (receiver as StylesFragment).run {
                    val tabView = binding.tabsLayout
                    // The tab list is stored on the layout before the views are added, so each
                    // view's index refers to the same position in items.
                    tabView.items = p0
                    p0.forEachIndexed { index, tab ->
                        val view = LayoutInflater.from(tabView.context)
                            .inflate(R.layout.blue_tab_item, tabView, false) as TextView
                        // The view's tag and its click listener both hold the tab's index.
                        // Clicking a tab selects it by position, not by its title.
                        view.tag = index
                        tabView.addView(view)
                        view.setOnClickListener(TabClickListener(tabView, index, 0))
                        view.setText(tab.info.title)
                    }

                    // The first tab is selected once all the views exist, so a tab can be selected
                    // on first display without a click.
                    tabView.selectTab(0)
                }
                return Unit
            }
            10 -> {
                val p0 = o as InputValue

                (receiver as TordeVanViewModel).run {
                    // Input is capped at 10000 before it reaches the state
                    val limitedValue = limitLength(p0, 10000)
                    handleIntent(
                        PromptChanged(
                            limitedValue
                        )
                    )
                }
                return Unit
            }
            // Forwards the option toggle state to the view model as an intent, with no change.
            11 -> {
                val p0 = o as Boolean

                (receiver as TordeVanViewModel).run {
                    handleIntent(
                        OptionToggled(
                            p0
                        )
                    )
                }
                return Unit
            }
            // Forwards the chosen generation option as an OptionSelected intent.
            12 -> {
                val p0 = o as GenerationOption

                (receiver as TordeVanViewModel).run {
                    handleIntent(
                        OptionSelected(
                            p0
                        )
                    )
                }
                return Unit
            }
            // The reference media is sent as an event, not passed through handleIntent like the
            // other TordeVan branches.
            13 -> {
                val p0 = o as ReferenceMedia

                (receiver as TordeVanViewModel).run {
                    sendEvent(
                        p0
                    )
                }
                return Unit
            }
            // A click on an item id is tagged with the LIST origin before it goes to the view
            // model.
            14 -> {
                val p0 = o as Long

                (receiver as ItemListViewModel).run {
                    handleIntent(
                        ItemClicked(p0, ItemOrigin.LIST)
                    )
                }
                return Unit
            }
            // A menu click carries only the item id, with no origin.
            15 -> {
                val p0 = o as Long

                (receiver as ItemListViewModel).run {
                    handleIntent(
                        ItemMenuClicked(p0)
                    )
                }
                return Unit
            }
            // Hands the whole undo/redo state to the view to draw.
            16 -> {
                val p0 = o as UndoRedoState

                (receiver as UndoRedoView).run {
                    render(p0)
                }
                return Unit
            }
            // Marks each preset as selected when it contains every chosen custom color. With no
            // custom colors chosen, containsAll of an empty list is true, so every preset is
            // marked.
            17 -> {
                val p0 = o as ColorsState

                (receiver as ColorPresetsFragment).run {
                    val presets = p0.presetColors
                    val
                            selectedColors = p0.customColors.map { it.colorCodeRes }
                    val adapter = binding.presetColorRecyclerView.typedAdapter<ColorPresetsAdapter>()
                    val colors = presets.map { colors ->
                        val isSelected = colors.containsAll(selectedColors)
                        ColorPresetItem(colors, isSelected)
                    }
                    // The cast assumes the preset list already has a GridLayoutManager; any other
                    // manager makes it throw.
                    val manager = binding.presetColorRecyclerView.layoutManager as GridLayoutManager
                    // Fewer columns as more custom colors are chosen
                    val selectedCount = selectedColors.size
                    // Worked values: 0 to 2 chosen colors give 3 columns, 3 or 4 give 2, and 5 or
                    // more give 1.
                    manager.spanCount = if (selectedCount >= 5) 1 else if (selectedCount in 3..4) 2 else 3
                    adapter.submitList(colors)
                }
                return Unit
            }
            // Sends the tapped preset's color list as an editor event; whether it was selected
            // plays no part.
            18 -> {
                val p0 = o as ColorPresetItem

                (receiver as ColorPresetsFragment).run {
                    viewModel.sendEvent(
                        EditorUiEvent(
                            p0.colors
                        )
                    )
                }
                return Unit
            }
            // The adapter and its 4-column grid are created only on the first call, when the
            // RecyclerView has no adapter yet. Later calls reuse that adapter.
            19 -> {
                val p0 = o as ColorsState

                (receiver as CustomColorsFragment).run {
                    val customColorAdapter = if (binding.customColorRecyclerView.adapter == null) {
                        // The action given to the adapter holds the ColorsState from the call that
                        // created it. Later calls only submit new lists and do not change that
                        // action.
                        val adapter = CustomColorsAdapter(ReceiverAction(this, 26, p0))
                        val manager = GridLayoutManager(requireContext(), 4)
                        binding.customColorRecyclerView.adapter = adapter
                        binding.customColorRecyclerView.layoutManager = manager
                        adapter
                    }
                    else {
                        binding.customColorRecyclerView.adapter as CustomColorsAdapter
                    }
                    customColorAdapter.submitList(p0.customColors)
                }
                return Unit
            }
            // Passes the hex input string straight to the receiver's preset-color setter.
            20 -> {
                val p0 = o as String

                (receiver as ColorHexInput).run {
                    _setPresetColors(
                        p0
                    )
                }
                return Unit
            }
            // Reacts to media-selection effects. A confirmation returns the chosen media to the
            // caller; the other two only toggle the progress bar.
            21 -> {
                val p0 = o as MediaSelectionEffect

                (receiver as MediaSelectionActivity).run {
                    when (p0)
                    {

                        is MediaConfirmed -> {
                            // The list is copied into an ArrayList because
                            // putParcelableArrayListExtra requires that type. It goes under the
                            // "media" key.
                            val intent = Intent().putParcelableArrayListExtra(
                                "media",
                                ArrayList(
                                    p0.mediaList
                                )
                            )
                            // The result is set before finish() so the calling activity receives
                            // RESULT_OK with the media.
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                            // The effect's own callback runs after finish() was requested. The
                            // activity is not destroyed until later, so this code still runs.
                            p0.onMediaConfirmed()
                        }

                        HideProgress -> {
                            binding.progressBar.visibility = View.GONE
                        }

                        ShowProgress -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
                return Unit
            }
            // Sets up the trimmer once, from the first TrimmerState; every later state is ignored.
            22 -> {
                val p0 = o as TrimmerState

                (receiver as VideoTrimmerFragment).run {
                    if (!isTrimDataInit) {
                        val area = p0.area
                        editorArea = area
                        initialTimelineState = p0.timeline
                        // The flag is set before any early return below. If the crop params, time
                        // ranges or screen size are missing, setup stops and is never tried again
                        // for this fragment.
                        isTrimDataInit = true

                        val params = area.videoCropParams ?: return@run

                        val totalLengthInSeconds = params.totalLengthInSeconds

                        val timeRange = params.timeRanges ?: return@run
                        val screenWidth = area.screenWidth ?: return@run
                        val screenHeight = area.screenHeight ?: return@run

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(binding.rootLayout)
                        // The video frame's aspect ratio is set from the area's screen size. For
                        // example, 1080 and 1920 give the ratio "1080:1920".
                        constraintSet.setDimensionRatio(
                            binding.videoFrame.id,
                            "$screenWidth:$screenHeight"
                        )
                        constraintSet.applyTo(binding.rootLayout)

                        val trimEndMs: Double
                        val trimStartMs: Double
                        // More than two time ranges cannot be kept. The user is told the trim will
                        // be reset, and the trim covers the whole video: 12 seconds gives 0 to
                        // 12000 ms.
                        if (timeRange.size > 2) {
                            createMessageDialog(
                                requireContext(),
                                message = getString(R.string.editor_trimmingReset),
                                buttonText = R.string.editor_trimmingContinue,
                                onPositiveClick = TrimmerAction(this, 2)
                            ).show()
                            trimEndMs = 1000 * totalLengthInSeconds
                            trimStartMs = 0.0
                        }
                        else {
                            // Otherwise the first two entries are start and end in seconds. For
                            // example, [2, 7] gives 2000 to 7000 ms, so the list is expected to
                            // hold at least two entries.
                            val start = timeRange[0].toDouble()
                            trimEndMs = timeRange[1].toDouble() * 1000
                            trimStartMs = start * 1000
                        }

                        // The player is clipped to the same start and end, rounded to whole
                        // milliseconds, so preview playback stays inside the trimmed range.
                        val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(trimStartMs.roundToLong())
                            .setEndPositionMs(trimEndMs.roundToLong())
                            .build()
                        val mediaItem = MediaItem.Builder()
                            .setUri(area.uri())
                            .setClippingConfiguration(clippingConfiguration)
                            .build()

                        // The clipped item is loaded into the player, then played and set to loop,
                        // so the preview repeats the trimmed part.
                        val mediaSource = mediaSourceProvider.createMediaSource(mediaItem)
                        viewModel2.loadMediaItem(
                            mediaSource
                        )
                        viewModel2.play()
                        viewModel2.loop(true)

                        // The volume value and ratio are kept on the fragment from the crop
                        // params.
                        val volume = params.volumeX
                        volumeValue = volume.value
                        volumeRatio = volume.ratio
                        binding.doneBtn.setOnClickListener(
                            FunctionClickListener(26, TrimmerAction(this, 3))
                        )
                        // Starts collecting timeline events in the fragment's lifecycle scope
                        // before the trimmer view is given its data.
                        timelineEvents.launchIn(lifecycleScope)

                        // The trimmer view gets the total length scaled by 10, the start and end
                        // in milliseconds, the timeline state captured above, and a set of
                        // callbacks back into this fragment.
                        binding.trimmerView.initVideoTrimmerData(
                            VideoTrimmerData(
                                totalLengthInSeconds * 10,
                                trimStartMs,
                                trimEndMs,
                                initialTimelineState,
                                true
                            ),
                            TrimmerCallback(this, 0),
                            TrimmerCallback(this, 1),
                            TrimmerCallback(this, 2),
                            TrimmerCallback(this, 3),
                            TrimmerAction(this, 4),
                            ReceiverCallback(27, this)
                        )

                        // Timeline setup needs the measured root view
                        val rootView = binding.root
                        // If the root view already has its size and no layout is pending, timeline
                        // setup is launched once the lifecycle is started. Otherwise a
                        // layout-change listener waits for the next layout, so the setup never
                        // sees a view without a size.
                        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
                            lifecycleScope.launchWhenStarted(
                                TimelineSetupBlock(this, params, area, null, 1)
                                        as suspend CoroutineScope.() -> Unit
                            )
                        }
                        else {
                            rootView.addOnLayoutChangeListener(
                                TimelineLayoutListener(this, params, area, 2)
                            )
                        }
                    }
                }
                return Unit
            }
            // Seeks the player to a clamped position.
            23 -> {
                val p0 = o as Long

                (receiver as VideoPlayerController).run {
                    // The clip start is the lower bound. The upper bound is the larger of start
                    // and end, so coerceIn never receives a maximum below its minimum. Example: a
                    // clip of 1000 to 5000 ms turns a request for 6200 into 5000; if the end is
                    // before the start, every request becomes the start.
                    val validatedMsValue =
                        p0.coerceIn(
                            clipStartTimeMs,
                            if (clipEndTimeMs < clipStartTimeMs) clipStartTimeMs else clipEndTimeMs
                        )

                    // Only a new position pauses, updates the stored value and seeks. Repeating
                    // the current value does nothing.
                    if (validatedMsValue != _videoDuration.value) {
                        pause()
                        _videoDuration.value = validatedMsValue
                        player.seekTo(validatedMsValue)
                    }
                }
                return Unit
            }
            // The argument is the caller's continuation. The cache-clearing block runs on the IO
            // dispatcher combined with the extra context from the repository's provider.
            24 -> {
                val continuation = o as Continuation<Unit>

                val repository = (receiver as CacheCleaner).repository
                val context = repository.dispatchers.io + repository.contextProvider.context()
                val block = ClearCacheBlock(repository, null, 0) as suspend CoroutineScope.() -> Unit
                // startCoroutineUninterceptedOrReturn starts the suspend lambda in the caller's
                // thread. It returns the block's result if it finishes at once, or the suspension
                // marker if it suspends, and in that case the continuation is resumed later.
                return suspend {
                    withContext(context, block)
                }.startCoroutineUninterceptedOrReturn(continuation)
            }
            // Suspending call for the category ids stored under the intro-selection key. It
            // returns the value or the suspension marker, as branch 24 does.
            25 -> {
                val continuation = o as Continuation<Any?>

                val repository = receiver as CategoryIdsRepository
                return suspend {
                    repository.getCategoryIds("intro_selection_page_category_ids")
                }.startCoroutineUninterceptedOrReturn(continuation)
            }
            // Same as branch 25, with the template-page key.
            26 -> {
                val continuation = o as Continuation<Any?>

                val repository = receiver as CategoryIdsRepository
                return suspend {
                    repository.getCategoryIds("template_page_category_ids")
                }.startCoroutineUninterceptedOrReturn(continuation)
            }
            // Publishes the chosen media source by setting the view model's selectedSource value.
            27 -> {
                val p0 = o as MediaSourceType

                (receiver as MediaLibraryViewModel).run {
                    selectedSource.value = p0
                }
                return Unit
            }
            // Passes the throwable to the receiver's l method.
            28 -> {
                val p0 = o as Throwable

                (receiver as e1_2).run {
                    l(p0)
                }
                return Unit
            }
            else -> {
                // Handles a More-menu item.
                val p0 = o as MoreMenuItem

                (receiver as MoreViewModel).run {
                    // Sign-out sends only SignOut. Every other item is wrapped in MoreAction.
                    when (p0) {
                        MoreMenuItem.SIGN_OUT -> via(SignOut)
                        else -> {
                            when (p0) {
                                // Sign-in and language-change clicks are tracked before the action
                                // is sent. Other items are sent without tracking.
                                MoreMenuItem.SIGN_IN -> analytics.trackEvent(
                                    "more_sign_in_click",
                                    null
                                )
                                MoreMenuItem.CHANGE_LANGUAGE -> analytics.trackEvent(
                                    "more_change_language_click",
                                    null
                                )
                                else -> {}
                            }
                            via(MoreAction(p0))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
