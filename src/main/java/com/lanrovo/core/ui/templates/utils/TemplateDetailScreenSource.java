package com.lanrovo.core.ui.templates.utils;

import androidx.annotation.Keep;

import com.google.android.gms.internal.play_billing.j_2;

import kotlin.enums.EnumEntries;

@Keep
public enum TemplateDetailScreenSource {
    TEMPLATES,
    FAVORITES,
    REDWOOD;

    /**
     * Filled once from values(); getEntries returns this same cached object on every call.
     */
    private static final EnumEntries $ENTRIES = j_2.s(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
