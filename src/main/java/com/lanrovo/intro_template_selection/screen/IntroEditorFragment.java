/*
 * Editor screen for an intro template project. When the view is created, it reads a template id
 * and a template project id from the arguments and a created project id from saved state. It wires
 * the close button and five callbacks on a ProjectUpdateErrorHandler. It closes any existing
 * "EditorScope" and creates a new one linked to this fragment's own scope, then runs a
 * ScopeDeclaration with EditorParameters built from the chosen ids. Next it links "UserScope" to
 * the same fragment scope and hands six view-model sources, each with the view lifecycle owner, to
 * their handlers. onSaveInstanceState writes a project id that a recreated view prefers over the
 * arguments.
 */
package com.lanrovo.intro_template_selection.screen;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import com.lanrovo.jalvomex.R;

import core.BaseEditorFragment;

import delegates.ViewBindingDelegate;

import designbinding.EditorCallbacks;

import di.DiScope;

import editorparams.EditorParameters;

import editorstate.EditorStateHolder;

import errorhandling.ProjectUpdateErrorHandler;

import extensions.ViewExtensions;

import fragmentowner.ObserverAdapter;
import fragmentowner.ViewLifecycleOwner;

import functions.FragmentAction;

import handlers.FragmentHandler;

import introbinding.FragmentIntroEditorBinding;

import introscreen.EditorBindingFactory;
import introscreen.EditorErrorAction;
import introscreen.EditorInjector;
import introscreen.EditorObserver;
import introscreen.InsetsHandlers;
import introscreen.ScopeDeclaration;

import java.lang.ref.WeakReference;

import lazyfactory.Lazies;

import lazyinit.LazyMode;
import lazyinit.LazyValue;
import lazyinit.SynchronizedLazy;

import listeners.ClickDispatcher;

import observers.ObserverDispatcher;

import properties.BoundProperty;

import qualifiers.StringQualifier;

import reflection.PropertyRef;

import scopeinit.FragmentScopeInitializer;

import scopelookup.ScopeLookup;

import scoping.ScopeComponent;

import templates.UserScopeProvider;

import viewmodel.IntroEditorViewModel;

import vmfactory.FragmentProducer;
import vmfactory.ViewModelInitializer;

public final class IntroEditorFragment extends BaseEditorFragment implements ScopeComponent {
    /**
     * One entry. getBinding passes it with this fragment to the binding delegate.
     */
    public static final BoundProperty[] bindingProperties;
    public final ViewBindingDelegate bindingDelegate;
    /**
     * Built on the first getViewModel call through ViewModelInitializer.
     */
    public final LazyValue viewModelLazy;
    /**
     * Backs getScope. This is the fragment scope that both EditorScope and UserScope are linked
     * to.
     */
    public final SynchronizedLazy editorScopeLazy;
    public final LazyValue eventBusLazy;
    public final LazyValue analyticsLazy;
    public final LazyValue userSessionLazy;
    public final LazyValue preferencesLazy;
    public EditorStateHolder editorStateHolder;
    public UserScopeProvider userScopeProvider;
    public EditorCallbacks editorCallbacks;
    /**
     * -1 means no template project. It is set from the arguments in onViewCreated.
     */
    public long templateProjectId;
    public ProjectUpdateErrorHandler projectUpdateErrorHandler;
    public String templateTitle;
    /**
     * Preferred over the arguments when saving state.
     */
    public Long createdProjectId;

    public final FragmentIntroEditorBinding getBinding() {
        return (FragmentIntroEditorBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final IntroEditorViewModel getViewModel() {
        return (IntroEditorViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public final void onSaveInstanceState( Bundle outState) {
        // Example: with createdProjectId null and argument 42, 42 is written. With no arguments or
        // no key, getLong yields -1, nothing is written, and the restored view falls back to the
        // arguments.
        Long id = this.createdProjectId;
        if (id == null) {
            // Fall back to the project id passed in the arguments.
            Bundle args = this.mArguments;
            if (args != null) {
                id = args.getLong("template_project_id_key", -1L);
            } else {
                id = null;
            }

            if (id != null && id == -1L) {
                id = null;
            }
        }


        if (id != null) {
            outState.putLong("createdProjectId", id);
        }
    }

    public final void closeEditor() {
        // Finishes the whole host activity rather than removing only this fragment.
        // requireActivity throws if the fragment is not attached.
        this.requireActivity().finish();
    }

    public IntroEditorFragment() {
        super(R.layout.fragment_intro_editor);
        // The sentinel applies until onViewCreated reads the arguments.
        this.templateProjectId = -1L;
        this.bindingDelegate = ViewExtensions.viewBinding(this, EditorBindingFactory.INSTANCE);
        // The other fragments in this package pass a distinct last constant to
        // ViewModelInitializer.
        this.viewModelLazy = Lazies.lazy(LazyMode.NONE, new ViewModelInitializer(this, new FragmentProducer(5, this), null, null, 6));
        this.editorScopeLazy = new SynchronizedLazy(new FragmentScopeInitializer(this, true));
        LazyMode syncMode = LazyMode.SYNCHRONIZED;
        // Four lazies share the synchronized mode and differ only in the EditorInjector index 0 to
        // 3.
        this.eventBusLazy = Lazies.lazy(syncMode, new EditorInjector(this, null, 0));
        this.analyticsLazy = Lazies.lazy(syncMode, new EditorInjector(this, null, 1));
        this.userSessionLazy = Lazies.lazy(syncMode, new EditorInjector(this, null, 2));
        this.preferencesLazy = Lazies.lazy(syncMode, new EditorInjector(this, null, 3));
    }

    @Override
    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        ConstraintLayout root = this.getBinding().rootView;
        com.facebook.imagepipeline.nativecode.b_2.g(root, InsetsHandlers.EDITOR);
        this.projectUpdateErrorHandler = new ProjectUpdateErrorHandler(new WeakReference(this.requireContext()));
        // A missing argument gives -1, which is still passed on as the long template id.
        int templateId = this.requireArguments().getInt("template_id_key", -1);
        this.templateProjectId = this.requireArguments().getLong("template_project_id_key", -1L);

        Long createdProjectId = null;
        // The containsKey check is needed because getLong returns 0 for an absent key, which would
        // look like a real project id.
        if (savedInstanceState != null && savedInstanceState.containsKey("createdProjectId")) {
            createdProjectId = savedInstanceState.getLong("createdProjectId");
        }

        this.getBinding().closeButton.setOnClickListener(new ClickDispatcher(12, this));
        ProjectUpdateErrorHandler projectUpdateErrorHandler = this.projectUpdateErrorHandler;
        // All five callbacks are set on the handler created just above. That handler holds the
        // context only through a WeakReference.
        projectUpdateErrorHandler.errorCallback = new FragmentAction(5, this);
        projectUpdateErrorHandler.retryCallback = new EditorErrorAction(this, 0);
        projectUpdateErrorHandler.cancelCallback = new EditorErrorAction(this, 1);
        projectUpdateErrorHandler.closeCallback = new FragmentAction(6, this);
        projectUpdateErrorHandler.reloadCallback = new EditorErrorAction(this, 2);
        // The old EditorScope is obtained and closed before a new one with the same id and
        // qualifier is created, so each view creation starts from a fresh scope instead of reusing
        // an earlier one.
        ScopeLookup.obtainScope(com.facebook.imagepipeline.nativecode.b_2.d0(this), "EditorScope", new StringQualifier("EditorScope")).close();
        DiScope editorScope = com.facebook.imagepipeline.nativecode.b_2.d0(this).createScope("EditorScope", new StringQualifier("EditorScope"), null);
        // Linking to the fragment scope must happen before the declaration runs against this
        // scope.
        editorScope.linkTo(this.getScope());
        // Saved project id first, then the template project id from the arguments.
        Long projectId = createdProjectId != null ?
                createdProjectId : (this.templateProjectId != -1L ? Long.valueOf(this.templateProjectId) : null);
        // Example: saved id 77 gives 77. With no saved id and argument 42, it gives 42. With
        // neither, the project id is null and only the template id is set.
        EditorParameters parameters = new EditorParameters(projectId, null, (long)templateId, 2);
        ScopeDeclaration declaration = new ScopeDeclaration(editorScope, parameters, 0);
        // Holding the scope's monitor keeps the declaration from interleaving with other code that
        // synchronizes on the same scope object.
        synchronized (editorScope) {
            declaration.run();
        }
        ScopeLookup.obtainScope(com.facebook.imagepipeline.nativecode.b_2.d0(this), "UserScope", new StringQualifier("UserScope")).linkTo(this.getScope());
        // Each source below is passed with getViewLifecycleOwner(), tying its handler to this
        // view's lifetime rather than the fragment's. projectData, errorEvent, loadingState and
        // previewData go through ObserverDispatcher, while exportEvent and closeEvent go through
        // ObserverAdapter.
        t0_2 liveData = this.getViewModel().projectData;
        ViewLifecycleOwner owner = this.getViewLifecycleOwner();
        FragmentHandler handler = new FragmentHandler(9, this);
        liveData.e(owner, new ObserverDispatcher(3, handler));
        this.getViewModel().exportEvent.e(this.getViewLifecycleOwner(), new ObserverAdapter(new FragmentHandler(10, this)));
        liveData = this.getViewModel().errorEvent;
        owner = this.getViewLifecycleOwner();
        handler = new FragmentHandler(11, this);
        liveData.e(owner, new ObserverDispatcher(3, handler));
        liveData = this.getViewModel().loadingState;
        owner = this.getViewLifecycleOwner();
        EditorObserver observer = new EditorObserver(this, 2);
        liveData.e(owner, new ObserverDispatcher(3, observer));
        liveData = this.getViewModel().previewData;
        owner = this.getViewLifecycleOwner();
        observer = new EditorObserver(this, 3);
        liveData.e(owner, new ObserverDispatcher(3, observer));
        this.getViewModel().closeEvent.e(this.getViewLifecycleOwner(), new ObserverAdapter(new FragmentHandler(12, this)));
    }

    @Override
    public final DiScope getScope() {
        return (DiScope)this.editorScopeLazy.getValue();
    }

    @Override
    public final void onCloseScope() {
    }


    static {
        // The property reference names the binding getter and its return type for the delegate
        // lookup in getBinding.
        BoundProperty[] properties = new BoundProperty[1];
        PropertyRef bindingRef = new PropertyRef(IntroEditorFragment.class, "binding", "getBinding()Lcom/lanrovo/intro_template_selection/databinding/FragmentIntroEditorBinding;");
        properties[0] = bindingRef;
        bindingProperties = properties;
    }


}
