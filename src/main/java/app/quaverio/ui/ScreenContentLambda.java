package app.quaverio.ui;

import kotlin.Unit;

import app.editor.references.QuaveRioGeneratorState;


import components.Theme;

import app.saveable.DispatchFunction;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.media.MediaRepository;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * This captures every argument of QuaveRioEditor and forwards them unchanged, in the same
 * order, on each invocation.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Despite its name, this holds the Modifier2 passed first. The actual Composer arrives as the
     * first argument of invoke.
     */
    public final Modifier composer;
    public final QuaveRioGeneratorState controller;
    /**
     * navState holds the media repository, and density below holds a DispatchFunction. Both are
     * forwarded as they are.
     */
    public final MediaRepository navState;
    public final Function0 onBack;
    public final Function2 onNavigate;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onSave;
    public final Function1 onShare;
    public final Function0 onReload;
    public final Function0 onSkip;
    public final Function1 onSkipTo;
    public final Function1 onSearch;
    public final Function1 onFilter;
    public final Theme theme;
    public final Function1 onRefresh;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onSort;
    public final DispatchFunction density;
    public final Function1 onHelp;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Function0 onExpand;
    public final Function1 onCollapse;
    public final Function1 onHint;
    public final Function1 onLogin;
    public final Function1 onLogout;
    public final Function1 onMore;
    public final Function0 onDismissAll;
    public final Function0 onConfirm;

    /**
     * The trailing int is not stored. Constructor order, field order and the argument order in
     * invoke are identical, so adding a parameter means updating all three.
     */
    public ScreenContentLambda(Modifier composer, QuaveRioGeneratorState controller,
                               MediaRepository navState, Function0 onBack, Function2 onNavigate, Function1 onOpen, Function1 onClose, Function1 onSave,
                               Function1 onShare, Function0 onReload, Function0 onSkip, Function1 onSkipTo, Function1 onSearch, Function1 onFilter,
                               Theme theme, Function1 onRefresh, Function1 onDelete, Function1 onEdit, Function1 onSort, DispatchFunction density,
                               Function1 onHelp, Function0 onAccept, Function0 onReject, Function0 onExpand, Function1 onCollapse, Function1 onHint,
                               Function1 onLogin, Function1 onLogout, Function1 onMore, Function0 onDismissAll, Function0 onConfirm, int unused) {
        this.composer = composer;
        this.controller = controller;
        this.navState = navState;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onReload = onReload;
        this.onSkip = onSkip;
        this.onSkipTo = onSkipTo;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.theme = theme;
        this.onRefresh = onRefresh;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onSort = onSort;
        this.density = density;
        this.onHelp = onHelp;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onHint = onHint;
        this.onLogin = onLogin;
        this.onLogout = onLogout;
        this.onMore = onMore;
        this.onDismissAll = onDismissAll;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        int key = RecomposeScopeImplKt.updateChangedFlags(24577);
        ComposeUtils.QuaveRioEditor(this.composer, this.controller, this.navState, this.onBack, this.onNavigate,
                this.onOpen, this.onClose, this.onSave, this.onShare, this.onReload, this.onSkip, this.onSkipTo,
                this.onSearch, this.onFilter, this.theme, this.onRefresh, this.onDelete, this.onEdit, this.onSort,
                this.density, this.onHelp, this.onAccept, this.onReject, this.onExpand, this.onCollapse, this.onHint,
                this.onLogin, this.onLogout, this.onMore, this.onDismissAll, this.onConfirm, composer, key);
        return Unit.INSTANCE;
    }
}
