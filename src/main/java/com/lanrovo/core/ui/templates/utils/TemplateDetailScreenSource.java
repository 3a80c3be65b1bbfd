/*
 * Enum of three screen sources, TEMPLATES, FAVORITES and REDWOOD; getEntries() returns a single
 * list of all three, made once from values() when the enum is first loaded.
 */
package com.lanrovo.core.ui.templates.utils;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

@Keep
public enum TemplateDetailScreenSource {
    TEMPLATES,
    FAVORITES,
    REDWOOD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
