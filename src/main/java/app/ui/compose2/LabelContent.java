/*
 * Composable lambda that re-invokes EditorDialogs.FontOptionRow with the row values captured at
 * construction. The incoming int is unboxed but ignored. Instead, the captured changedFlags with
 * bit 0 set go through updateChangedFlags, so the row is redrawn with exactly the arguments it was
 * first given.
 */
package app.ui.compose2;

import app.runtime.ComposeHelpers;
import app.runtime.Composer;

import functions.ActionCallback;
import functions.SuspendFunction2;

import lang.Unit;

public final class LabelContent implements SuspendFunction2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final int size;
    public final boolean bold;
    public final ActionCallback onClick;
    public final int changedFlags;

    public LabelContent(int kind, String title, String subtitle, int size, boolean b, ActionCallback function0, int changed) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
        this.bold = b;
        this.onClick = function0;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int $$changed = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        EditorDialogs.FontOptionRow(kind, title, subtitle, size, bold, onClick, composer, $$changed);
        return Unit.INSTANCE;
    }
}
