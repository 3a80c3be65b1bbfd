/*
 * Editor for the screens of a template passed in as a RedwoodTemplate argument. onViewCreated
 * resolves the created project id from arguments or saved state and fills in the error handler's
 * callbacks. It also listens for duration-dialog results, then observes view state, events, the
 * created project id, loading, template state and navigation, all bound to the view lifecycle.
 * buildResultIntent packs the current screen templates into an Intent under
 * "EXTRA_TEMPLATE_TO_REDWOOD". The back callback is kept in a field and removed in onDestroyView.
 */
package com.lanrovo.redwood.templates.screen

import app.editor.adapters.MultiItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import bindings.BottomTabBinding
import app.music2.CallbackAdapter
import bundling.BundleBuilder
import app.dialog.ClickDispatcher
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.redwood.templates.databinding.FragmentIntroEditorBinding
import com.lanrovo.redwood.templates.viewmodel.IntroEditorSection
import app.editor.events.IntroEditorViewModel
import com.lanrovo.redwood.templates.viewmodel.IntroEditorViewState
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.jalvomex.R
import dialogs.CancelableDialog
import app.editor.project.ProjectErrorDialogHandler
import editorstate.ObserverAdapter
import events.EventObserverAdapter
import app.music.ViewModelFactoryLambda
import templates.di.ComposeLambda
import insets.InsetsListener
import java.lang.ref.WeakReference
import parcels.ParcelableArgs
import projects.IncomingProjectObserver
import redwood.RedwoodTemplate
import redwood.TemplateScreens
import app.actions.ActionReference
import results.ResultCallbackAdapter
import app.callbacks2.FragmentActionFunction
import app.callbacks2.ScreenEditActions
import app.callbacks2.ScreenEditCallbacks
import views.ViewHelpers

class RedwoodScreenEditFragment :
    BaseEditorFragment(R.layout.fragment_intro_editor) {

    var templateId: String? = null
    var createdProjectId: Long? = null

    /**
     * Built in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var projectUpdateErrorHandler: ProjectErrorDialogHandler

    var sceneNavigator: MultiItemAdapter? = null

    var progressListener: CancelableDialog? = null

    var launcher: BottomTabBinding? = null
    var hasLaunched = false

    /**
     * Kept so onDestroyView can detach the callback from the activity's dispatcher before the view
     * goes away.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    val binding: FragmentIntroEditorBinding by c_2.v(this, FragmentIntroEditorBinding::bind)

    /**
     * Unsynchronized lazy behind viewModel, unlike the three synchronized lazies below.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelFactoryLambda(this, 23, FragmentActionFunction(this, 3)),
    )

    val editorViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentActionFunction(this, 0))

    val sceneViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentActionFunction(this, 1))

    val exportViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentActionFunction(this, 2))

    val viewModel: IntroEditorViewModel
        get() = viewModelLazy.value as IntroEditorViewModel

    fun buildResultIntent(): Intent {
        // Throws if screenTemplates has no value. The map's values are kept in its iteration
        // order; for example, entries a to s1 and b to s2 give the list [s1, s2].
        val screens = (viewModel.screenTemplates.value as Map<*, *>).values
        val bundle = BundleBuilder.bundleOf(
            "EXTRA_TEMPLATE_TO_REDWOOD" to TemplateScreens(screens.toList())
        )
        val intent = Intent()
        intent.putExtras(bundle)
        return intent
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * The callback is removed before super, while the view lifecycle is still in place.
     */
    override fun onDestroyView() {
        backPressedCallback?.remove()
        super.onDestroyView()
    }

    /**
     * The id is written only when it is non-null, which is why the restore step checks containsKey
     * before reading it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val projectId = createdProjectId
        if (projectId != null) {
            outState.putLong("createdProjectId", projectId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = binding.root
        ViewHelpers.applyWindowInsets(root, InsetsListener(26))

        projectUpdateErrorHandler = ProjectErrorDialogHandler(WeakReference(requireContext()))
        // requireArguments throws IllegalStateException when there are no arguments, and
        // requireNotNull throws IllegalArgumentException when the template is absent.
        val incomingProject = requireNotNull(
            ParcelableArgs.read(requireArguments(), "EXTRA_REDWOOD_TO_TEMPLATE", RedwoodTemplate::class.java)
        ) as RedwoodTemplate
        // A restored bundle without the id gives null, not getLong's 0.
        val savedProjectId = savedInstanceState?.takeIf { it.containsKey("createdProjectId") }?.getLong("createdProjectId")
        // Example: incoming 42 and saved 7 give 42; incoming null and saved 7 give 7; both null
        // leave createdProjectId null.
        val incomingProjectId = incomingProject.projectId
        // A project id handed in by the caller wins over the restored one.
        createdProjectId = incomingProjectId ?: savedProjectId

        binding.backButton.setOnClickListener(ClickDispatcher(22, this))

        // Inside apply, this is the handler, so the fragment must be named with
        // this@RedwoodScreenEditFragment.
        projectUpdateErrorHandler.apply {
            onLoginRequired = ActionReference(
                0,
                this@RedwoodScreenEditFragment,
                RedwoodScreenEditFragment::class.java,
                "launchAuthFlow",
                "launchAuthFlow()V",
                0,
                29,
            )
            onFallbackDismiss = ScreenEditCallbacks(this@RedwoodScreenEditFragment, 0)
            onEditTemplateRequested = ScreenEditActions(this@RedwoodScreenEditFragment, 1)
            onEditCancelled = ScreenEditActions(this@RedwoodScreenEditFragment, 2)
            // A bound reference, so leaving the editor through the error handler finishes the host
            // activity.
            onEditorExitRequested = this@RedwoodScreenEditFragment::finishActivity
            onExportProject = ScreenEditActions(this@RedwoodScreenEditFragment, 3)
        }

        // Results set on the child fragment manager under this key arrive here. Tying the listener
        // to viewLifecycleOwner removes it when the view is destroyed.
        childFragmentManager
            .setFragmentResultListener(
                "DURATION_EDIT_DIALOG_REQUEST",
                viewLifecycleOwner,
                ResultCallbackAdapter(6, ComposeLambda(14, this)),
            )

        // Each observer below is tied to viewLifecycleOwner, so all of them are registered again
        // whenever the view is recreated.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                CallbackAdapter(
                    1,
                    this,
                    RedwoodScreenEditFragment::class.java,
                    "bindViewState",
                    "bindViewState(Lcom/lanrovo/redwood/templates/viewmodel/IntroEditorViewState;)V",
                    0,
                    12,
                ),
                8,
            ),
        )

        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserverAdapter(
                1,
                CallbackAdapter(
                    1,
                    this,
                    RedwoodScreenEditFragment::class.java,
                    "handleEvents",
                    "handleEvents(Lcom/lanrovo/redwood/templates/viewmodel/IntroEditorViewModel\$Event;)V",
                    0,
                    13,
                ),
            ),
        )

        // Sends project ids produced by the view model to saveCreatedProjectId.
        viewModel.createdProjectId.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                CallbackAdapter(
                    1,
                    this,
                    RedwoodScreenEditFragment::class.java,
                    "saveCreatedProjectId",
                    "saveCreatedProjectId(J)V",
                    0,
                    14,
                ),
                8,
            ),
        )

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ObserverAdapter(ScreenEditCallbacks(this, 2), 8)
        )

        // The RedwoodTemplate read from the arguments is captured in this observer, so template
        // state is handled together with the incoming project.
        viewModel.templateState.observe(
            viewLifecycleOwner,
            ObserverAdapter(IncomingProjectObserver(this, 22, incomingProject), 8)
        )

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            EventObserverAdapter(
                1,
                CallbackAdapter(
                    1,
                    this,
                    RedwoodScreenEditFragment::class.java,
                    "handleNavigationEvent",
                    "handleNavigationEvent(Lcom/lanrovo/videoeditor/data/NavigationEvent;)V",
                    0,
                    15,
                ),
            ),
        )

        // The returned callback is stored so onDestroyView can remove it.
        backPressedCallback = com.facebook.imagepipeline.nativecode.c_2.h(
            requireActivity().onBackPressedDispatcher,
            viewLifecycleOwner,
            false,
            ScreenEditCallbacks(this, 3)
        )
    }

    /**
     * A null view state counts as outside the scene section. In the scene section the activity
     * always finishes; in any other section the a4_2 check decides whether it stays open.
     */
    fun handleBackPress() {
        val viewState = viewModel.viewState.value as IntroEditorViewState?
        // Outside the scene section, a handled back navigation keeps the editor open.
        if (viewState?.section != IntroEditorSection.Scene && a4_2.l(this).g()) {
            return
        }
        finishActivity()
    }
}
