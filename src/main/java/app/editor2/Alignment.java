/*
 * Three horizontal alignment values; EnumSwitchMaps turns LEFT, CENTER and RIGHT into cases 1, 2
 * and 3.
 */
package app.editor2;

import kotlin.enums.EnumEntries;
import app.genai.ui.KoinAccess;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT;

    private static final /* synthetic */ EnumEntries $ENTRIES = KoinAccess.entriesOf(values());
}
