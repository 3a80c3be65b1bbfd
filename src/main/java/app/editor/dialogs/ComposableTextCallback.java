/*
 * Packs the arguments of one settings row into a two-argument function. The type, title, subtitle,
 * icon resource, enabled flag, click action and flags are stored at construction. Each invoke
 * hands them with the cast Composer to EditorDialogs.SettingRow.
 */
package app.editor.dialogs;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextCallback implements Function2 {

    public final int type;
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public ComposableTextCallback(int i, String str, String str2, int i2, boolean z, Function0 function0, int i3) {
        this.type = i;
        this.title = str;
        this.subtitle = str2;
        this.iconRes = i2;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The stored flags are OR-ed with 1 before conversion, so bit 1 is always set; for
        // example, flags 6 becomes 7 here.
        EditorDialogs.SettingRow(type, title, subtitle, iconRes, enabled, onClick, composer, ComposeUpdater.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
