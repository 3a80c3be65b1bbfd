package com.google.android.gms.internal.measurement;

/**
 * The app's own class that R8 merged into this package (not the measurement library's): the base
 * of the export screen's states (ExportState, Loaded, MissingMusicState, ...).
 */
public abstract class a4_2 {
}
