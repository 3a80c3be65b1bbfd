/*
 * Bundles every input of the QuaveRioEditor composable into one Function2, so it can be handed to
 * code that composes content later by calling invoke(composer, flags). The constructor only stores
 * values. Each invoke supplies the live Composer and a key, makes the call and returns Unit.
 */
package app.quaverio.ui;

import core.Unit;

import app.editor.references.QuaveRioGeneratorState;

import app.combinators.Modifier2;

import components.Theme;

import app.saveable.DispatchFunction;

import app.ui.util.ComposeUtils;

import app.coroutine2.Composer;
import app.coroutine2.ComposeUpdater;

import functions.Callback;
import functions.Function0;
import functions.Function2;

import app.media.MediaRepository;

/**
 * This captures every argument of QuaveRioEditor and forwards them unchanged, in the same
 * order, on each invocation.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Despite its name, this field holds a Modifier2 and becomes QuaveRioEditor's first argument.
     * The actual Composer arrives through invoke's first argument instead.
     */
    public final Modifier2 composer;
    public final QuaveRioGeneratorState controller;
    public final MediaRepository navState;
    public final Function0 onBack;
    public final Function2 onNavigate;
    public final Callback onOpen;
    public final Callback onClose;
    public final Callback onSave;
    public final Callback onShare;
    public final Function0 onReload;
    public final Function0 onSkip;
    public final Callback onSkipTo;
    public final Callback onSearch;
    public final Callback onFilter;
    public final Theme theme;
    public final Callback onRefresh;
    public final Callback onDelete;
    public final Callback onEdit;
    public final Callback onSort;
    /**
     * Named density but typed as a DispatchFunction, it is passed twentieth, between onSort and
     * onHelp.
     */
    public final DispatchFunction density;
    public final Callback onHelp;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Function0 onExpand;
    public final Callback onCollapse;
    public final Callback onHint;
    public final Callback onLogin;
    public final Callback onLogout;
    public final Callback onMore;
    public final Function0 onDismissAll;
    public final Function0 onConfirm;

    /**
     * The trailing int is accepted but not stored, so nothing passed there reaches QuaveRioEditor.
     * Every field is final and set once here, so each invocation renders with the same captured
     * values.
     */
    public ScreenContentLambda(Modifier2 composer, QuaveRioGeneratorState controller,
                               MediaRepository navState, Function0 onBack, Function2 onNavigate, Callback onOpen, Callback onClose, Callback onSave,
                               Callback onShare, Function0 onReload, Function0 onSkip, Callback onSkipTo, Callback onSearch, Callback onFilter,
                               Theme theme, Callback onRefresh, Callback onDelete, Callback onEdit, Callback onSort, DispatchFunction density,
                               Callback onHelp, Function0 onAccept, Function0 onReject, Function0 onExpand, Callback onCollapse, Callback onHint,
                               Callback onLogin, Callback onLogout, Callback onMore, Function0 onDismissAll, Function0 onConfirm, int unused) {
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
        // A first argument that is not a Composer fails here with ClassCastException.
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        // The flags were only unboxed and dropped above, so they have no effect beyond throwing on
        // null or a non-Integer. The key comes solely from ComposeUpdater.keyOf(24577) and is the
        // same on every call.
        int key = ComposeUpdater.keyOf(24577);
        // The Composer and key go last, after all the captured values.
        ComposeUtils.QuaveRioEditor(this.composer, this.controller, this.navState, this.onBack, this.onNavigate,
                this.onOpen, this.onClose, this.onSave, this.onShare, this.onReload, this.onSkip, this.onSkipTo,
                this.onSearch, this.onFilter, this.theme, this.onRefresh, this.onDelete, this.onEdit, this.onSort,
                this.density, this.onHelp, this.onAccept, this.onReject, this.onExpand, this.onCollapse, this.onHint,
                this.onLogin, this.onLogout, this.onMore, this.onDismissAll, this.onConfirm, composer, key);
        return Unit.INSTANCE;
    }
}
