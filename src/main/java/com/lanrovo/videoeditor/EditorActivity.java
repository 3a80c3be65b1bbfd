/*
 * Runs the video editor screen. On first access it inflates and checks the layout, then sets up
 * container-transform shared-element transitions and edge-to-edge insets. It builds a fresh Koin
 * "EditorScope" linked to the activity's retained scope and seeds it with EditorParams taken from
 * saved state and intent extras. From then on the screen follows MainEditorViewModel: handler
 * objects built with this activity observe its LiveData streams and call back into it. The dialog
 * flags are shared state, kept on the activity, that stop the same kind of dialog opening twice
 * while set. Back presses go to the dispatcher unless the editor is at its root, where the view
 * model decides.
 */
package com.lanrovo.videoeditor;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.androidx.scope.ComponentActivityExtKt;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import ce.PremiumContext;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanrovo.videoeditor.ui.BlueBottomBar;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

import dc.Observer;

import de.PremiumRouter;
import de.ThemeDialogHelper;

import org.koin.core.qualifier.QualifierKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dev.chrisbanes.insetter.InsetterDsl;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import ie.EditorRouter;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jc.PremiumFeature;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import k8.MessageDialogs;

import le.BackClickListener;
import le.BackClickWrapper;
import le.BackStackListener;
import le.BackToEditingListener;
import le.BackToEditingWrapper;
import le.EditorDialogs;
import app.actions.EditorEvent;
import le.EditorEventObserver;
import le.EditorModule;
import le.EditorStateObserver;
import com.lanrovo.videoeditor.MainEditorViewModel;
import le.NavigationState;
import le.NoOpAction;
import le.PaymentCallback;
import le.ProgressCancelListener;
import kotlin.ranges.RangesKt;
import org.koin.viewmodel.factory.KoinViewModelFactory;

import kotlin.ranges.IntProgression;

import org.koin.core.scope.Scope;

import kotlin.reflect.KProperty;

import androidx.core.view.WindowCompat;

import nd.FavoritesObserver;

import oc.EditorObserver;

import kotlin.jvm.internal.Intrinsics;



import r2.AlertDialogs;

import databinding.EditorBinding;

import se.EditorParams;

import androidx.transition.TransitionSet;

import kotlin.Lazy;
import kotlin.Unit;

import dev.chrisbanes.insetter.InsetterDslKt;

import vc.ExportHandler;
import vc.OnNavigationHandler;
import vc.PaymentHandler;

import base.BaseActivity;

import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;

import app.collect.DpToPxKt;



import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.google.android.material.transition.platform.MaterialContainerTransform;

import zd.CancelRouterListener;
import zd.CancelWithCallbackListener;

public final class EditorActivity extends BaseActivity {
    public static final int ZERO_INT = 0;
    /**
     * Holds one property reference, for editorActivityRetainedScope, filled in by the static block
     * below.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * When non-null, onSaveInstanceState saves this id in preference to the intent's project id.
     */
    public Long savedProjectId;
    /**
     * While null, onBackPressed skips all editor logic and uses the default dispatcher.
     */
    public NavigationState navigationState;
    /**
     * Set by showProgressDialog so a second progress dialog is not stacked on the first.
     */
    public boolean isProgressShown;
    /**
     * Set when the payment dialog opens in showEventDialog; while true, later payment events show
     * nothing.
     */
    public boolean isPaymentDialogShown;
    /**
     * Same guard as above for the export dialog.
     */
    public boolean isExportDialogShown;
    public EditorEvent pendingEvent;

    /**
     * The layout is inflated with no parent on the first getBinding() call. NONE mode does no
     * locking, so the binding is only meant to be reached from the UI thread.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public Object invoke() {
            LayoutInflater layoutInflater = EditorActivity.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            View rootView = layoutInflater.inflate(R.layout.activity_edit_holder, null, false);
            // missingId always holds the id being looked up, so the exception below names the
            // first view that was not found.
            int missingId = R.id.backButton;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
            if (imageView != null) {
                missingId = R.id.backToEditing;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.backToEditing);
                if (linearLayout != null) {
                    missingId = R.id.blueBackground;
                    BlueBottomBar blueBottomBar = (BlueBottomBar) ViewBindings.findChildViewById(rootView, R.id.blueBackground);
                    if (blueBottomBar != null) {
                        missingId = R.id.bottomNavigation;
                        BlueBottomBar blueBottomBar2 = (BlueBottomBar) ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
                        if (blueBottomBar2 != null) {
                            missingId = R.id.durationLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.durationLayout);
                            if (relativeLayout != null) {
                                missingId = R.id.durationLinearLayout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.durationLinearLayout);
                                if (linearLayout2 != null) {
                                    missingId = R.id.editorActivityBack;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.editorActivityBack);
                                    if (textView != null) {
                                        // The root itself is passed twice to EditorBinding, once
                                        // as root and once as a named field.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                        missingId = R.id.editorTitle;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.editorTitle);
                                        if (textView2 != null) {
                                            missingId = R.id.fullScreenContainer;
                                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fullScreenContainer);
                                            if (fragmentContainerView != null) {
                                                missingId = R.id.generalDuration;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.generalDuration);
                                                if (textView3 != null) {
                                                    missingId = R.id.generalDurationLabel;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.generalDurationLabel);
                                                    if (textView4 != null) {
                                                        missingId = R.id.guideline;
                                                        View view = ViewBindings.findChildViewById(rootView, R.id.guideline);
                                                        if (view != null) {
                                                            missingId = R.id.mainEditProgressBar;
                                                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.mainEditProgressBar);
                                                            if (aVLoadingIndicatorView != null) {
                                                                missingId = R.id.mainProgressBarLayout;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mainProgressBarLayout);
                                                                if (relativeLayout2 != null) {
                                                                    missingId = R.id.navBarCover;
                                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.navBarCover);
                                                                    if (frameLayout != null) {
                                                                        missingId = R.id.navHostContainerScenesList;
                                                                        FragmentContainerView fragmentContainerView2 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.navHostContainerScenesList);
                                                                        if (fragmentContainerView2 != null) {
                                                                            missingId = R.id.progressBarHorizontal;
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBarHorizontal);
                                                                            if (progressBar != null) {
                                                                                missingId = R.id.scenesListTopBar;
                                                                                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.scenesListTopBar);
                                                                                if (appBarLayout != null) {
                                                                                    missingId = R.id.shareText;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareText);
                                                                                    if (textView5 != null) {
                                                                                        missingId = R.id.snapshotIndicator;
                                                                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.snapshotIndicator);
                                                                                        if (linearProgressIndicator != null) {
                                                                                            // Reached only when every lookup above returned a
                                                                                            // view.
                                                                                            return new EditorBinding(constraintLayout, imageView, linearLayout, blueBottomBar, blueBottomBar2, relativeLayout, linearLayout2, textView, constraintLayout, textView2, fragmentContainerView, textView3, textView4, view, aVLoadingIndicatorView, relativeLayout2, frameLayout, fragmentContainerView2, progressBar, appBarLayout, textView5, linearProgressIndicator);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if durationLayout is absent, missingId still holds R.id.durationLayout
            // and the message carries that resource's name.
            String name = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    });
    public final Lazy editorViewModel$delegate;
    public final Lazy premiumRouter$delegate;
    public final Lazy navigatorDelegate$delegate;
    public final Lazy editorActivityRetainedScope$delegate;
    public final Lazy editorRouter$delegate;
    public final Lazy themeDialogHelper$delegate;
    public final Lazy transitionSet$delegate;

    static {
        KProperty<Object>[] properties = new KProperty[1];
        // Reference to the editorActivityRetainedScope property, built with the Kotlin reflection
        // helpers.
        PropertyReference1Impl property = new PropertyReference1Impl(EditorActivity.class, "editorActivityRetainedScope",
                "getEditorActivityRetainedScope()Lorg/koin/core/scope/Scope;", 0);
        Objects.requireNonNull(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public EditorActivity() {
        // The activity's Koin scope is captured once here and reused by the view model factory
        // below.
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // The view model lives in this activity's ViewModelStore, so it outlives configuration
        // changes, and it is created through Koin on first use.
        editorViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainEditorViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                ViewModelStore viewModelStore = EditorActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(MainEditorViewModel.class), scope, null, null);
            }
        });
        // Each of these SYNCHRONIZED lazies resolves its type from the activity's Koin scope on
        // first access and caches it.
        premiumRouter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
            @Override
            public Object invoke() {
                return AndroidKoinScopeExtKt.getKoinScope(EditorActivity.this).get(Reflection.getOrCreateKotlinClass(PremiumRouter.class), null, null);
            }
        });
        navigatorDelegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
            @Override
            public Object invoke() {
                return AndroidKoinScopeExtKt.getKoinScope(EditorActivity.this).get(Reflection.getOrCreateKotlinClass(de.NavigatorDelegate.class), null, null);
            }
        });
        // The retained activity scope that EditorScope and UserScope are linked to in onCreate.
        editorActivityRetainedScope$delegate = ComponentActivityExtKt.activityScope(this);
        editorRouter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
            @Override
            public Object invoke() {
                return AndroidKoinScopeExtKt.getKoinScope(EditorActivity.this).get(Reflection.getOrCreateKotlinClass(EditorRouter.class), null, null);
            }
        });
        themeDialogHelper$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
            @Override
            public Object invoke() {
                return AndroidKoinScopeExtKt.getKoinScope(EditorActivity.this).get(Reflection.getOrCreateKotlinClass(ThemeDialogHelper.class), null, null);
            }
        });
        // Built on first access, because it reads the binding. The scene list and both bottom bars
        // are excluded, so they are not animated by this set.
        transitionSet$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                TransitionSet transitionSet = new TransitionSet();
                EditorActivity activity = EditorActivity.this;
                transitionSet.setDuration(225L);
                transitionSet.setInterpolator(new AccelerateDecelerateInterpolator());
                transitionSet.excludeTarget(activity.getBinding().navHostContainerScenesList, true);
                transitionSet.excludeTarget(activity.getBinding().bottomNavigation, true);
                transitionSet.excludeTarget(activity.getBinding().blueBackground, true);
                return transitionSet;
            }
        });
    }

    public final EditorBinding getBinding() {
        return (EditorBinding) this.binding$delegate.getValue();
    }


    /**
     * The intent uses -1 to mean "no project": a missing extra or -1 gives null, and any other
     * value such as 42 gives 42L.
     */
    public final Long getProjectIdExtra() {
        long projectId = getIntent().getLongExtra("my_videos_project_id_key", -1L);
        if (projectId == -1) {
            return null;
        }
        return Long.valueOf(projectId);
    }


    /**
     * A template id is required: a missing extra reads as 0 and throws IllegalArgumentException,
     * so callers must always put a non-zero id in the intent.
     */
    public final int getTemplateIdExtra() {
        int templateId = getIntent().getIntExtra("used_templateId_key", 0);
        boolean valid = true;
        if (templateId == 0) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return templateId;
    }

    public final MainEditorViewModel getEditorViewModel() {
        return (MainEditorViewModel) this.editorViewModel$delegate.getValue();
    }

    // Each set bit of the mask makes the matching argument fall back to its default.
    public static void openPremiumScreen$default(EditorActivity editorActivity, Long projectId, PremiumFeature feature, View view, int mask) {
        // A PremiumContext is built only when both feature and projectId are present. With mask 3,
        // both are cleared and the context stays null, while the view is kept.
        PremiumContext premiumContext = null;
        if ((mask & 1) != 0) {
            projectId = null;
        }
        if ((mask & 2) != 0) {
            feature = null;
        }
        if ((mask & 4) != 0) {
            view = null;
        }
        Objects.requireNonNull(editorActivity);
        Bundle options;

        // With a source view, the launch animates from that view under the name
        // "premium_container_transition". Without one, an empty options bundle is passed.
        if (view != null) {
            options = ActivityOptions.makeSceneTransitionAnimation(editorActivity, view, "premium_container_transition").toBundle();
        } else {
            options = new Bundle();
        }
        if (!(feature == null || projectId == null)) {
            premiumContext = new PremiumContext(feature, projectId.longValue());
        }
        PremiumRouter premiumRouter = (PremiumRouter) editorActivity.premiumRouter$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(options, "options");
        premiumRouter.openPremium(editorActivity, projectId, premiumContext, options);
    }

    // Each set bit of the mask makes the matching argument fall back to its default.
    public static void showEventDialog(EditorActivity activity, String title, String message, EditorDialogs.DialogType dialogType, int iconRes, boolean dismissible, Function0 callback, int mask) {
        // Bit 2 of the mask leaves the message as ""; otherwise the given message is used.
        String dialogMessage = "";
        if ((mask & 1) != 0) {
            title = "";
        }
        if ((mask & 2) == 0) {
            dialogMessage = message;
        }
        if ((mask & 8) != 0) {
            iconRes = -1;
        }
        if ((mask & 16) != 0) {
            dismissible = false;
        }
        // The callback defaults to NoOpAction, and only the export branch uses it.
        final Function0 action = (mask & 32) != 0 ? NoOpAction.INSTANCE : callback;
        // Ordinal 0 opens the payment dialog, 1 the progress dialog, and 2 the export dialog. The
        // payment and export dialogs set their flag first, so repeat events are ignored until the
        // flag is cleared.
        int ordinal = dialogType.ordinal();
        if (ordinal == 0) {
            if (!activity.isPaymentDialogShown) {
                activity.isPaymentDialogShown = true;
                Dialog dialog = AlertDialogs.INSTANCE.showWithCallback(activity, dialogMessage, new PaymentCallback(activity));
                dialog.setOnCancelListener(new CancelRouterListener(activity, 1));
            }
        } else if (ordinal == 1) {
            // The last argument false makes a click in the progress dialog open the premium screen
            // instead of the theme dialog.
            activity.showProgressDialog(title, dialogMessage, iconRes, dismissible, false);
        } else if (ordinal == 2 && !activity.isExportDialogShown) {
            activity.isExportDialogShown = true;
            Dialog dialog2 = AlertDialogs.showDialog(AlertDialogs.INSTANCE, activity, dialogMessage, false, action, 4);
            dialog2.setOnCancelListener(new CancelWithCallbackListener(action, activity, 1));
        }
    }

    /**
     * Its only action finishes the activity. Because the dialog is not cancelable, back or an
     * outside tap cannot dismiss it, and the user must leave through that action.
     */
    public final void showPremiumTemplateDialog() {
        MessageDialogs dialogs = MessageDialogs.INSTANCE;
        String string = getString(R.string.general_premiumTemplate_title);
        String string2 = getString(R.string.general_premiumTemplate_message);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.gener\u2026_premiumTemplate_message)");
        Dialog dialog = MessageDialogs.show(dialogs, this, string, string2, 0, 0, null, new Function0() {
            @Override
            public Object invoke() {
                EditorActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, false, false, 56);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Showing slides both bars back to 0 over 225 ms. Hiding pushes them 200 dp down over 300 ms.
     * Both bars get the same values, so they stay aligned.
     */
    public final void animateBottomViews(boolean show) {
        float translation;
        long duration = 300;
        if (show) {
            duration = 225;
        }
        if (show) {
            translation = 0.0f;
        } else {
            translation = (float) DpToPxKt.dpToPx(200);
        }
        getBinding().bottomNavigation.animate().translationY(translation).setDuration(duration).start();
        getBinding().blueBackground.animate().translationY(translation).setDuration(duration).start();
    }

    /**
     * Hiding moves the top bar up by 56 dp over 300 ms. Showing returns it to 0 over 225 ms.
     */
    public final void animateBackButton(boolean show) {
        long duration = 225;
        if (!show) {
            duration = 300;
        }
        float translation = show ? 0.0f : -((float) DpToPxKt.dpToPx(56));
        getBinding().scenesListTopBar.animate().translationY(translation).setDuration(duration).start();
    }

    /**
     * The checks run in this order: no state yet, a host back stack, a blocked back, or a child
     * fragment back stack each go to the dispatcher. Only the plain root case reaches the view
     * model.
     */
    @Override
    public void onBackPressed() {
        NavigationState currentState = this.navigationState;
        if (currentState == null) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (currentState.isBackBlocked) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            // Looks for the first hosted fragment whose child manager has entries, so a nested
            // screen is popped before the editor reacts.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
            boolean childHasBackStack = false;
            if (!fragments.isEmpty()) {
                Iterator<Fragment> iterator = fragments.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Fragment fragment = iterator.next();
                        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                            childHasBackStack = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (childHasBackStack) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                // At the editor root with nothing left to pop, the view model decides what back
                // means.
                getEditorViewModel().onBack();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // 13 is the content transitions window feature.
        getWindow().requestFeature(13);
        // The content root gets the transition name that the shared-element container transform
        // matches on when this screen is entered or left.
        findViewById(android.R.id.content).setTransitionName("editor_root_container");
        setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // Shared elements are drawn inside their own view hierarchy rather than in the window
        // overlay.
        getWindow().setSharedElementsUseOverlay(false);
        Window window = getWindow();
        // The enter and return transitions are separate 300 ms container transforms, both
        // targeting the content root.
        MaterialContainerTransform sharedElementTransition = new MaterialContainerTransform();
        sharedElementTransition.addTarget(android.R.id.content);
        sharedElementTransition.setDuration(300L);
        window.setSharedElementEnterTransition(sharedElementTransition);
        Window window2 = getWindow();
        MaterialContainerTransform sharedElementTransition2 = new MaterialContainerTransform();
        sharedElementTransition2.addTarget(android.R.id.content);
        sharedElementTransition2.setDuration(300L);
        window2.setSharedElementReturnTransition(sharedElementTransition2);
        super.onCreate(bundle);
        // The window draws behind the system bars, so the two insetters below must add the
        // spacing. The root and the bottom bar each enable a different inset type flag.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        InsetterDslKt.applyInsetter(root, new Function1() {
            @Override
            public Object invoke(Object o) {
                InsetterDsl insetter = (InsetterDsl) o;
                Intrinsics.checkNotNullParameter(insetter, "$this$applyInsetter");
                insetter.type(false, false, true, false, false, false, false, false, RootInsetsApplier.INSTANCE);
                return Unit.INSTANCE;
            }
        });
        BlueBottomBar blueBottomBar = getBinding().bottomNavigation;
        Intrinsics.checkNotNullExpressionValue(blueBottomBar, "binding.bottomNavigation");
        InsetterDslKt.applyInsetter(blueBottomBar, new Function1() {
            @Override
            public Object invoke(Object o) {
                InsetterDsl insetter = (InsetterDsl) o;
                Intrinsics.checkNotNullParameter(insetter, "$this$applyInsetter");
                insetter.type(false, true, false, false, false, false, false, false, BottomNavigationInsetsApplier.INSTANCE);
                return Unit.INSTANCE;
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        BackStackListener backStackListener = new BackStackListener(this);
        // The listener is created with the activity, so it can react whenever the host back stack
        // changes.
        supportFragmentManager.addOnBackStackChangedListener(backStackListener);

        // After recreation, the saved id is read back. getLong returns 0 when the key was never
        // written, and that 0 is turned into null below.
        Long projectId = null;
        if (bundle != null) {
            projectId = Long.valueOf(bundle.getLong("createdProjectId"));
        }

        // Any existing scope with this id is closed before a new one is created, because Koin
        // rejects a duplicate scope id. This way each activity instance starts with a fresh editor
        // scope.
        ComponentCallbackExtKt.getKoin(this).getOrCreateScope("EditorScope", QualifierKt.named("EditorScope"), null).close();
        Scope editorScope = ComponentCallbackExtKt.getKoin(this).createScope("EditorScope", QualifierKt.named("EditorScope"), null, null);
        Scope[] linkedScopes = new Scope[1];
        Lazy scopeDelegate = this.editorActivityRetainedScope$delegate;
        KProperty<Object>[] properties = delegatedProperties;
        linkedScopes[0] = (Scope) scopeDelegate.getValue();
        // Linking lets lookups that fail in EditorScope fall through to the retained activity
        // scope.
        editorScope.linkTo(linkedScopes);

        // The intent extra is consulted only when there was no saved bundle. For example, a bundle
        // without "createdProjectId" yields 0, which then becomes null, and the intent is not
        // read.
        if (projectId == null) {
            projectId = getProjectIdExtra();
        }
        if (projectId != null && projectId.longValue() == 0) {
            projectId = null;
        }
        // This throws when the intent has no template id, so the activity cannot start without
        // one.
        long templateId = getTemplateIdExtra();
        // A preset of -1 or no extra gives null. Otherwise the int is widened to a Long, so 5
        // becomes 5L.
        int presetExtra = getIntent().getIntExtra("preset_id", -1);
        Integer presetId;
        if (presetExtra == -1) {
            presetId = null;
        } else {
            presetId = presetExtra;
        }
        Long presetIdValue = presetId != null ? Long.valueOf(presetId.intValue()) : null;
        EditorParams editorParams = new EditorParams(projectId, presetIdValue, templateId);

        EditorModule editorModule = new EditorModule(editorScope, editorParams, null, EmptyList.INSTANCE, true);
        // init runs while holding the scope's monitor, so other code that synchronizes on this
        // scope cannot interleave with it.
        synchronized (editorScope) {
            editorModule.init();
        }

        // UserScope is created if needed and linked to the same retained scope as EditorScope.
        ComponentCallbackExtKt.getKoin(this).getOrCreateScope("UserScope", QualifierKt.named("UserScope"), null).linkTo((Scope) this.editorActivityRetainedScope$delegate.getValue());

        setContentView(getBinding().root);

        // Each entry of the colour array is read with 0 as the fallback. The array is copied into
        // an int[] and recycled before the indicator uses the colours.
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.indicatorColors);
        Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "resources.obtainTypedArr\u2026(R.array.indicatorColors)");
        IntProgression range = RangesKt.until(0, obtainTypedArray.length());
        ArrayList<Integer> colors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            colors.add(Integer.valueOf(obtainTypedArray.getColor(((IntIterator) iterator).nextInt(), 0)));
        }
        int[] intArray = kotlin.collections.CollectionsKt.toIntArray(colors);
        obtainTypedArray.recycle();
        getBinding().snapshotIndicator.setIndicatorColor(Arrays.copyOf(intArray, intArray.length));
        getBinding().snapshotIndicator.setIndeterminateAnimationType(1);
        getBinding().snapshotIndicator.setIndeterminate(true);

        View editorActivityBack = getBinding().editorActivityBack;
        Intrinsics.checkNotNullExpressionValue(editorActivityBack, "binding.editorActivityBack");
        BackClickListener backClickListener = new BackClickListener(this);
        editorActivityBack.setOnClickListener(new BackClickWrapper(backClickListener));
        View backToEditing = getBinding().backToEditing;
        Intrinsics.checkNotNullExpressionValue(backToEditing, "binding.backToEditing");
        BackToEditingListener backToEditingListener = new BackToEditingListener(this);
        backToEditing.setOnClickListener(new BackToEditingWrapper(backToEditingListener));

        // Every observer is bound to this activity's lifecycle, so events arrive only while it is
        // active and stop when it is destroyed.
        getEditorViewModel().navigationEvents.observe(this, new Observer<>(new NavigationEventHandler(this)));

        getEditorViewModel().paymentEvents.observe(this, new PaymentHandler(this, 4));

        getEditorViewModel().navigationState.observe(this, new OnNavigationHandler(this, 3));

        getEditorViewModel().exportEvents.observe(this, new ExportHandler(this, 3));

        getEditorViewModel().editorState.observe(this, new EditorStateObserver(this, 0));

        getEditorViewModel().editorUpdates.observe(this, new EditorObserver(this, 4));

        // favorites is a Flow, turned into LiveData here so it can be observed like the other
        // streams.
        FlowLiveDataConversions.asLiveData(getEditorViewModel().favorites).observe(this, new FavoritesObserver(this, 2));

        getEditorViewModel().editorEvents.observe(this, new EditorEventObserver(this, 0));

        // The editor's tabs: the bottom bar, and the selected tab's screen in the scene list's container.
        getEditorViewModel().viewState.observe(this, new le.EditorTabsObserver(this));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        Long projectId = this.savedProjectId;
        if (projectId == null) {
            projectId = getProjectIdExtra();
        }
        if (projectId != null) {
            long longValue = projectId.longValue();
            bundle.putLong("createdProjectId", longValue);
        }
    }

    /**
     * While isProgressShown is set, further calls show nothing. The click callback gets the
     * clicked view and either opens the theme dialog or, with mask 3, opens the premium screen
     * with that view as the transition source and no project or feature.
     */
    public final void showProgressDialog(String title, String message, int iconRes, boolean dismissible, final boolean showThemeDialog) {
        if (!this.isProgressShown) {
            this.isProgressShown = true;
            AlertDialogs dialogs = AlertDialogs.INSTANCE;
            Dialog showProgress = dialogs.showProgress(this, message, title, iconRes, dismissible, new Function1() {
                @Override
                public Object invoke(Object o) {
                    View view = (View) o;
                    Intrinsics.checkNotNullParameter(view, "it");
                    if (showThemeDialog) {
                        EditorActivity activity = EditorActivity.this;
                        ((ThemeDialogHelper) activity.themeDialogHelper$delegate.getValue()).show(activity);
                    } else {
                        openPremiumScreen$default(EditorActivity.this, null, null, view, 3);
                    }
                    return Unit.INSTANCE;
                }
            });
            // The progress dialog's cancel listener is created with the activity.
            showProgress.setOnCancelListener(new ProgressCancelListener(this));
        }
    }

}
