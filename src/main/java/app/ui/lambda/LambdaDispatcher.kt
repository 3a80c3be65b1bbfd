/*
 * Runs one of the numbered bodies 0 to 28, or a fallback for any other value, picked by the
 * selector fixed at construction; each body casts the two captured objects and the two call
 * arguments to the types it expects. Most bodies take a composer and an Int flag word and hand
 * them to a screen, dialog, list or top bar function. Others track float deltas, report progress,
 * build text-selection menus, open a color-picker bottom sheet or run a measure step. Because the
 * captures never change, one instance always runs the same body. Selectors 27 and 28 work as a
 * pair: 27 wraps its content in a new dispatcher with selector 28.
 */
package app.ui.lambda

import adapters.ColorAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.ui.tooling.PreviewActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.timeline.z3_2
import callbacks.ScreenCallback
import clicks.DismissClickListener
import colors.ApplyColorListener
import colors.ColorClickHandler
import app.colors.ColorItem
import colors.ColorPalette
import colors.SectionClickListener
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.jalvomex.R
import credits.CreditsState
import databinding.DialogCustomColorPickerBinding
import dialogs.Dialogs
import dialogstate.DialogState
import app.anchor.s2_2
import editorpanel.EditorPanels
import editorstate.EditorState
import app.delegate.j0_2
import app.delegate.l0_2
import flow.FlowModel
import flowscreen.FlowActions
import flowscreen.FlowScreens
import app.icons.t_2
import app.icons.y0_2
import app.ui3.a2_2
import app.ui3.w0_2
import app.compose5.v1_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import quaverio.QuaveRioScreens
import itemlist.ItemLists
import kotlin.jvm.internal.Ref
import navigation.AppNavigator
import offers.OfferState
import offerscreen.OfferScreens
import options.EditOptions
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.l8_2
import app.ui6.qa_2
import panels.PanelScreens
import progress.ProgressEvent
import progress.ProgressTask
import progress.ProgressTracker
import project.ProjectModel
import projectheader.ProjectHeaders
import projectscreen.ProjectScreens
import rh.l
import routing.RouteHandler
import selectionlist.SelectionLists
import setup.SetupScreens
import setupstate.SetupState
import sheet.SheetShowListener
import statescreen.StateScreens
import texttoimage.TextToImageModel
import texttoimagebody.TextToImageBodies
import topbar.TopBars
import app.runtime.k
import app.runtime.o_2
import app.runtime.p_2
import app.di.definitions2.f0_2
import app.di.definitions2.o0_2
import uistate.ScreenUiState

/** Runs one of several grouped lambda bodies, chosen by [selector]. */
class LambdaDispatcher(
    val captureOne: Any?,
    val selector: Int,
    val captureTwo: Any?)
    : Function2<Any?, Any?, Any?> {

    /**
     * Stores the state as the first capture and the callback as the second, with the selector
     * fixed at 22; branch 22 reads them back in this swapped order, so the two must stay in step.
     */
    constructor(callback: ScreenCallback, state: SetupState, ignored: Int) : this(state, 22, callback)

    /**
     * Lets callers pass both captures before the selector; they are reordered into the primary
     * constructor's capture, selector, capture layout.
     */
    constructor(captureOne: Any?, captureTwo: Any?, ignored: Int, selector: Int) : this(captureOne, selector, captureTwo)

    /**
     * Returns Unit from every branch except 27, which returns whatever measurePolicy.b gives back.
     * If the captures or arguments do not have the types the chosen branch expects, the cast fails
     * with ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches 6 and 11 compare this value by identity with what composer.N returns; a match,
        // or a true result from composer.h for the captured object, makes them build a fresh
        // lambda and hand it to composer.m0.
        val empty = k.a
        return when (selector) {
            0 -> {
                val callback = captureOne as ScreenCallback
                val contentCallback = captureTwo as ScreenCallback
                val composer = p1 as o_2
                val changed = p2 as Int
                // The first argument is the lowest flag bit and the second is whether the two low
                // bits differ from 2. For changed = 2 this gives S(0, false); for changed = 3 it
                // gives S(1, true). Only a true result draws the top bar.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The trailing content is a ContentDispatcher with mode 0 over the second
                    // callback, wrapped by c2.g_2.d under a fixed integer key.
                    TopBars.TopBar(
                        i0.c_2.H(n_2.g, 0.0f, 0.0f, 8, 0.0f, 11),
                        wn.a_2.s(R.string.text_to_image_create_your_video, composer),
                        callback, null, null, null, null, null, null,
                        c2.g_2.d(-1573547933, ContentDispatcher(contentCallback, 0), composer),
                        composer, 805306374, 504
                    )
                } else {
                    // When S returns false, nothing is drawn and V is called in its place; the
                    // same pattern recurs in every branch that tests S.
                    composer.V()
                }
                Unit
            }
            1 -> {
                val items = captureOne as List<*>
                val onItemClick = captureTwo as Function1<*, *>
                val composer = p1 as o_2
                p2 as Int
                // p2 is only cast to Int; its value is not passed on, and p_2.H(1) goes as the
                // last argument instead. Branches 2, 4, 7, 8, 12, 16, 18, 21 and 22 to 25 follow
                // the same shape.
                ItemLists.ItemList(items, onItemClick, composer, p_2.H(1))
                Unit
            }
            2 -> {
                val state = captureOne as ScreenUiState
                val onClick = captureTwo as Function0<*>
                val composer = p1 as o_2
                p2 as Int
                StateScreens.StateScreen(state, onClick, composer, p_2.H(1))
                Unit
            }
            3 -> {
                val model = captureOne as TextToImageModel
                val onClick = captureTwo as Function0<*>
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Only the model's uiState is forwarded, with the constant 6 as the last
                    // argument rather than anything from changed.
                    TextToImageBodies.TextToImageBody(model.uiState, onClick, composer, 6)
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val receiver = captureOne as d0.e_2
                val argument = captureTwo as d0.c_2
                val composer = p1 as o_2
                p2 as Int
                receiver.a(argument, composer, p_2.H(1))
                Unit
            }
            5 -> {
                val selectionState = captureOne as d1.y_2
                val scope = captureTwo as mi0.y_2
                val builder = p1 as u0.a_2
                val context = p2 as Context
                // Branch 5 reads the enabled flag, the current text and the range from the
                // selection state, wraps the range in o0_2, and hands them to t_2.a together with
                // a z3_2 built from the same state, scope and context with mode 3.
                val enabled = selectionState.m()
                val textState = selectionState.a
                val text = textState.d().y
                val range = textState.d().J
                t_2.a(builder, context, enabled, text, o0_2(range), selectionState.g, z3_2(selectionState, scope, context, 3))
                Unit
            }
            6 -> {
                val callback = captureOne as ScreenCallback
                val model = captureTwo as FlowModel
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The FlowActions lambda is rebuilt only when composer.h reports the model as
                    // changed or composer.N returns the sentinel; otherwise the lambda N returned
                    // is reused.
                    val modelChanged = composer.h(model)
                    var onNext = composer.N()
                    if (modelChanged || onNext === empty) {
                        onNext = FlowActions(model, 1)
                        composer.m0(onNext)
                    }
                    // A null first argument and a flag of 0 are passed; the callback and the
                    // cached lambda are the only inputs.
                    FlowScreens.FlowScreen(null, callback, onNext as Function0<*>, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val first = captureOne as Function0<*>
                val second = captureTwo as Function0<*>
                val composer = p1 as o_2
                p2 as Int
                Dialogs.ActionDialog(first, second, composer, p_2.H(1))
                Unit
            }
            8 -> {
                val state = captureOne as DialogState
                val onSelect = captureTwo as Function1<*, *>
                val composer = p1 as o_2
                p2 as Int
                Dialogs.ChoiceDialog(state, onSelect, composer, p_2.H(1))
                Unit
            }
            9 -> {
                val receiver = captureOne as e0.t_2
                val lastValue = captureTwo as Ref.FloatRef
                val value = p1 as Float
                // The receiver is called with both floats before the first one is stored, so
                // lastValue holds the value from the previous call only until this line runs.
                receiver.a(value, p2 as Float)
                lastValue.element = value
                Unit
            }
            10 -> {
                val lastValue = captureOne as Ref.FloatRef
                val consumer = captureTwo as s2_2
                val value = p1 as Float
                p2 as Float
                // The delta since the stored value goes to consumer.a, and its result is added
                // back onto the old value. With previous 10 and value 15, a delta of 5 is passed;
                // if it returns 3, lastValue becomes 13, not 15.
                val previous = lastValue.element
                lastValue.element = consumer.a(value - previous) + previous
                Unit
            }
            11 -> {
                val navigator = captureOne as AppNavigator
                val model = captureTwo as TextToImageModel
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = wn.a_2.s(R.string.text_to_image_title, composer)
                    // A bound reference to popUpBackStack is cached the same way as in branch 6,
                    // keyed on the navigator instead of the model.
                    val navigatorChanged = composer.h(navigator)
                    var onBack = composer.N()
                    if (navigatorChanged || onBack === empty) {
                        onBack = navigator::popUpBackStack
                        composer.m0(onBack)
                    }
                    val contentPadding = gh.a_2.o()
                    val startPadding = i0.c_2.e(12, 0.0f, 2)
                    val endPadding = i0.c_2.e(16, 0.0f, 2)
                    val closeIcon = qr.d_2.E(R.drawable.ic_x, composer)
                    // The trailing content is a ComposableDispatcher with selector 9 capturing the
                    // model and navigator, under its own key.
                    TopBars.TopBar(
                        null, title, onBack as Function0<*>, closeIcon, null, null,
                        startPadding, endPadding, contentPadding,
                        c2.g_2.d(-1632391646, ComposableDispatcher(model, 9, navigator), composer),
                        composer, 819462144, 49
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            12 -> {
                val items = captureOne as List<*>
                val onSelect = captureTwo as Function2<*, *, *>
                val composer = p1 as o_2
                p2 as Int
                SelectionLists.SelectionList(items, onSelect, composer, p_2.H(1))
                Unit
            }
            13 -> {
                val modifier = captureOne as q_2
                val content = captureTwo as c2.f_2
                val composer = p1 as o_2
                p2 as Int
                // Unlike most forwarding branches, this one and branch 20 pass p_2.H(49) rather
                // than p_2.H(1).
                wn.a_2.d(modifier, content, composer, p_2.H(49))
                Unit
            }
            14 -> {
                val fieldState = captureOne as y0_2
                val scope = captureTwo as mi0.y_2
                val builder = p1 as u0.a_2
                val context = p2 as Context
                // selection stays null when the field state has no range, and text stays null when
                // m returns null.
                var selection: o0_2? = null
                val enabled = fieldState.j()
                val annotated = fieldState.m()
                val text = if (annotated != null) annotated.r else null
                val range = fieldState.w
                if (range != null) {
                    val packed = range.a
                    val mapping = fieldState.b
                    // The packed Long holds two Ints: the high 32 bits and the low 32 bits. For
                    // packed = (3L shl 32) or 7L these are 3 and 7; each goes through mapping.v,
                    // and f0_2.b joins the two results.
                    val mapped = f0_2.b(mapping.v((packed shr 32).toInt()), mapping.v((packed and 0xffffffffL).toInt()))
                    selection = o0_2(mapped)
                }
                // Mirrors branch 5, except the selection may be null and z3_2 gets mode 15.
                t_2.a(builder, context, enabled, text, selection, fieldState.j, z3_2(fieldState, scope, context, 15))
                Unit
            }
            15 -> {
                val className = captureOne as String
                val methodName = captureTwo as String
                val composer = p1 as o_2
                val changed = p2 as Int
                PreviewActivity.b0
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The class and method names are passed on unchanged as strings.
                    l.q(className, methodName, composer)
                } else {
                    composer.V()
                }
                Unit
            }
            16 -> {
                val modifier = captureOne as q_2
                val state = captureTwo as EditorState
                val composer = p1 as o_2
                p2 as Int
                EditorPanels.EditorPanel(modifier, state, composer, p_2.H(1))
                Unit
            }
            17 -> {
                val onBack = captureOne as Function0<*>
                val credits = captureTwo as CreditsState
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val contentPadding = i0.c_2.c
                    val startPadding = i0.c_2.e(12, 0.0f, 2)
                    val endPadding = i0.c_2.e(16, 0.0f, 2)
                    val closeIcon = qr.d_2.E(R.drawable.ic_x, composer)
                    val title = wn.a_2.s(R.string.refill_ai_credits, composer)
                    // The content lambda is c1.p_2 with mode 10 around the credits state.
                    val content = c2.g_2.d(1121294022, c1.p_2(10, credits), composer)
                    TopBars.TopBar(
                        n_2.g, title, onBack, closeIcon, null, null,
                        startPadding, endPadding, contentPadding, content,
                        composer, 819462150, 48
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            18 -> {
                val offer = captureOne as OfferState
                val onClick = captureTwo as Function0<*>
                val composer = p1 as o_2
                p2 as Int
                OfferScreens.OfferScreen(offer, onClick, composer, p_2.H(1))
                Unit
            }
            19 -> {
                val task = captureOne as ProgressTask
                val tracker = captureTwo as ProgressTracker
                p1 as String?
                val progress = p2 as Int
                // Only every fifth step is reported.
                if (progress % 5 == 0) {
                    // The event carries the task item's id, an empty string and the progress
                    // value; the String in p1 is cast but not put in the event.
                    val id = task.item.id
                    ProgressTracker.update(tracker, ProgressEvent(id, "", progress))
                }
                Unit
            }
            20 -> {
                val target = captureOne as uk0.a_2
                val content = captureTwo as c2.f_2
                val composer = p1 as o_2
                p2 as Int
                // The target and content go on unchanged with p_2.H(49), as in branch 13.
                com.google.android.gms.internal.measurement.z3_2.d(target, content, composer, p_2.H(49))
                Unit
            }
            21 -> {
                val project = captureOne as ProjectModel
                val options = captureTwo as EditOptions
                val composer = p1 as o_2
                p2 as Int
                ProjectScreens.ProjectScreen(project, options, composer, p_2.H(1))
                Unit
            }
            22 -> {
                // captureTwo is read as the callback and captureOne as the state, matching the
                // swap done by the three-argument constructor.
                val callback = captureTwo as ScreenCallback
                val state = captureOne as SetupState
                val composer = p1 as o_2
                p2 as Int
                SetupScreens.SetupScreen(callback, state, composer, p_2.H(1))
                Unit
            }
            23 -> {
                val route = captureOne as QuaveRioRoute
                val handler = captureTwo as RouteHandler
                val composer = p1 as o_2
                p2 as Int
                QuaveRioScreens.QuaveRioScreen(route, handler, composer, p_2.H(1))
                Unit
            }
            24 -> {
                val callback = captureOne as ScreenCallback
                val project = captureTwo as ProjectModel
                val composer = p1 as o_2
                p2 as Int
                ProjectHeaders.ProjectHeader(callback, project, composer, p_2.H(1))
                Unit
            }
            25 -> {
                val modifier = captureOne as q_2
                val value = captureTwo as l8_2
                val composer = p1 as o_2
                p2 as Int
                PanelScreens.PanelScreen(modifier, value, composer, p_2.H(1))
                Unit
            }
            26 -> {
                val fragment = captureOne as CustomColorsFragment
                val palette = captureTwo as ColorPalette
                val colorItem = p1 as ColorItem
                val selectorType = p2 as Int
                val myColors = palette.myColors

                // The sheet is built on the fragment's context, and activeSection is reset to 0
                // before any view is bound, so each time it opens it starts from section 0.
                val context = fragment.l0()
                val dialog = bn.k(context, R.style.BottomSheetDialog_InputField)
                fragment.activeSection = 0
                // Inflating with a null parent leaves the view unattached until setContentView
                // below.
                val view = LayoutInflater.from(fragment.l0()).inflate(R.layout.dialog_custom_color_picker, null, false)

                // A required child view that is absent fails with its resource name.
                fun missing(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // Every lookup goes through missing when it yields null, so the first absent child
                // stops the whole branch with a NullPointerException and no dialog is shown.
                val arrowMyColors = a.a_2.p(view, R.id.arrowMyColors) as ImageButton? ?: missing(R.id.arrowMyColors)
                val arrowPicker = a.a_2.p(view, R.id.arrowPicker) as ImageButton? ?: missing(R.id.arrowPicker)
                val arrowSugg = a.a_2.p(view, R.id.arrowSugg) as ImageButton? ?: missing(R.id.arrowSugg)
                val btnApply = a.a_2.p(view, R.id.btnApply) as TextView? ?: missing(R.id.btnApply)
                val btnCancel = a.a_2.p(view, R.id.btnCancel) as TextView? ?: missing(R.id.btnCancel)
                val colorPickerContainer = a.a_2.p(view, R.id.colorPickerContainer) as FrameLayout? ?: missing(R.id.colorPickerContainer)
                val colorPickerCustom = a.a_2.p(view, R.id.colorPickerCustom) as ColorPicker? ?: missing(R.id.colorPickerCustom)
                // The two titles and this one are only checked for presence; they are not kept,
                // and the binding does not include them.
                a.a_2.p(view, R.id.colorPickerTitle) as TextView? ?: missing(R.id.colorPickerTitle)
                // The three dividers are kept as whatever a.a_2.p returns, without a cast.
                val divider1 = a.a_2.p(view, R.id.divider_1) ?: missing(R.id.divider_1)
                val divider2 = a.a_2.p(view, R.id.divider_2) ?: missing(R.id.divider_2)
                val divider3 = a.a_2.p(view, R.id.divider_3) ?: missing(R.id.divider_3)
                val myColorPaletteRecycler = a.a_2.p(view, R.id.myColorPaletteRecycler) as RecyclerView? ?: missing(R.id.myColorPaletteRecycler)
                a.a_2.p(view, R.id.myColors) as TextView? ?: missing(R.id.myColors)
                val myColorsContainer = a.a_2.p(view, R.id.myColorsContainer) as FrameLayout? ?: missing(R.id.myColorsContainer)
                val myColorsLayout = a.a_2.p(view, R.id.myColorsLayout) as RelativeLayout? ?: missing(R.id.myColorsLayout)
                val pickerLayout = a.a_2.p(view, R.id.pickerLayout) as RelativeLayout? ?: missing(R.id.pickerLayout)
                a.a_2.p(view, R.id.suggColors) as TextView? ?: missing(R.id.suggColors)
                val suggColorsLayout = a.a_2.p(view, R.id.suggColorsLayout) as RelativeLayout? ?: missing(R.id.suggColorsLayout)
                val suggColorsRecycler = a.a_2.p(view, R.id.suggColorsRecycler) as RecyclerView? ?: missing(R.id.suggColorsRecycler)
                val suggContainer = a.a_2.p(view, R.id.suggContainer) as FrameLayout? ?: missing(R.id.suggContainer)

                // The inflated root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                // The binding groups the views so the apply and section listeners can reach them
                // all through one object.
                val bottomSheetBinding = DialogCustomColorPickerBinding(
                    root,
                    arrowMyColors,
                    arrowPicker,
                    arrowSugg,
                    btnApply,
                    btnCancel,
                    colorPickerContainer,
                    colorPickerCustom,
                    divider1,
                    divider2,
                    divider3,
                    myColorPaletteRecycler,
                    myColorsContainer,
                    myColorsLayout,
                    pickerLayout,
                    suggColorsLayout,
                    suggColorsRecycler,
                    suggContainer
                )

                dialog.setContentView(root)
                // SheetShowListener gets mode 4 and the dialog itself.
                dialog.setOnShowListener(SheetShowListener(4, dialog))

                // Color.parseColor throws IllegalArgumentException if the item's hex string is not
                // a color format it accepts.
                colorPickerCustom.setInitialColor(Color.parseColor(colorItem.hex))
                // The width is measured exactly at the picker's current width, with the height
                // left unspecified.
                colorPickerCustom.measure(
                    View.MeasureSpec.makeMeasureSpec(colorPickerCustom.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                ci0.a_2.x(root.width * 0.8)

                // The saved-colors adapter uses a click handler with mode 1; the suggestions
                // adapter below uses mode 0, so the two lists report clicks differently.
                val onColorClick = ColorClickHandler(fragment, selectorType, dialog, 1)
                val myColorsAdapter: l0_2 = ColorAdapter(onColorClick)
                fragment.l0()
                val myColorsManager = LinearLayoutManager(0)
                myColorPaletteRecycler.setAdapter(myColorsAdapter)
                myColorPaletteRecycler.setLayoutManager(myColorsManager)
                j0_2(1).a(myColorPaletteRecycler)
                // The palette's saved colors are loaded into the adapter after the recycler has
                // both its adapter and its layout manager.
                myColorsAdapter.u(myColors)
                // Apply reads from the binding together with the fragment, selectorType and
                // dialog; Cancel only gets the dialog and mode 2.
                btnApply.setOnClickListener(ApplyColorListener(bottomSheetBinding, fragment, selectorType, dialog))
                btnCancel.setOnClickListener(DismissClickListener(dialog, 2))
                val suggestions = colorItem.suggestions

                // With no suggestions the section is set to GONE (8) and its recycler gets no
                // adapter or layout manager; otherwise a second adapter is filled and attached.
                if ((suggestions as List<*>).isEmpty()) {
                    suggColorsLayout.setVisibility(8)
                } else {
                    val onSuggestionClick = ColorClickHandler(fragment, selectorType, dialog, 0)
                    val suggestionsAdapter: l0_2 = ColorAdapter(onSuggestionClick)
                    suggestionsAdapter.u(suggestions)
                    fragment.l0()
                    val suggestionsManager = LinearLayoutManager(0)
                    suggColorsRecycler.setAdapter(suggestionsAdapter)
                    suggColorsRecycler.setLayoutManager(suggestionsManager)
                }

                // The saved-colors section is VISIBLE (0) only when the palette has at least one
                // color, and GONE (8) otherwise.
                myColorsLayout.setVisibility(if (!myColors.isEmpty()) 0 else 8)

                // Section listeners 0, 1 and 2 belong to the picker, saved colors and suggestions
                // layouts; each gets the fragment and the binding.
                pickerLayout.setOnClickListener(SectionClickListener(fragment, bottomSheetBinding, 0))
                myColorsLayout.setOnClickListener(SectionClickListener(fragment, bottomSheetBinding, 1))
                suggColorsLayout.setOnClickListener(SectionClickListener(fragment, bottomSheetBinding, 2))
                // The dialog is shown only after every view, adapter and listener is set.
                dialog.show()
                Unit
            }
            27 -> {
                val measurePolicy = captureOne as w0_2
                val content = captureTwo as c2.f_2
                val scope = p1 as a2_2
                val constraints = p2 as h4.a_2
                // The value from the constraints and the scope make a new box scope. The content
                // is wrapped in a dispatcher with selector 28, registered through c2.f_2 with a
                // fixed key, passed through scope.Q0 with Unit, and handed to measurePolicy.b with
                // the same constraints.
                val value = constraints.a
                val boxScope = i0.y_2(scope, value)
                val scopedContent = LambdaDispatcher(content, 28, boxScope)
                measurePolicy.b(scope, scope.Q0(c2.f_2(-431986394, scopedContent, true), Unit), constraints.a)
            }
            28 -> {
                val content = captureOne as c2.f_2
                val boxScope = captureTwo as i0.y_2
                val composer = p1 as o_2
                val changed = p2 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The content runs with the box scope built by branch 27 and a flag of 0.
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val text = captureOne as String?
                val insets = captureTwo as v1_2
                val composer = p1 as o_2
                val changed = p2 as Int
                // Both paths call composer.b0 with their own key, and both end with the same
                // composer.q(false) call. A null text adds nothing else in between.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    if (text == null) {
                        composer.b0(1896907979)
                    } else {
                        composer.b0(1896907980)
                        val modifier = i0.c_2.C(n_2.g, insets)
                        // The text style is field e of the value composer.j returns for hb_2.a,
                        // cast to gb_2.
                        val style = (composer.j(hb_2.a) as gb_2).e
                        // The text gets a modifier from i0.c_2.C with the captured insets, along
                        // with f4.k(3) and the constants 2 and 1 among its fixed arguments.
                        qa_2.b(text, modifier, 0L, null, 0L, null, null, 0L, null, f4.k(3), 0L, 2, false, 1, 0, style, composer,
                            0, 24960, 109564)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
