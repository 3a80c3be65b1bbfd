/*
 * Immutable value holding a list of color strings, an integer id and a title, marked for a
 * generated JSON adapter. Equality, hashing and the text form each cover exactly those three
 * fields.
 */
package com.lanrovo.lanrovo.editor.colors;

import android.support.v4.media.d_2;

import de.JsonClass;

import gb.StringBuilderUtil;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MyColoItem {

    public final List<String> colors;
    public final int id;
    public final String title;

    public MyColoItem(List<String> colors, int id, String title) {
        this.colors = colors;
        this.id = id;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyColoItem)) return false;
        MyColoItem other = (MyColoItem) o;
        if (!Intrinsics.areEqual(colors, other.colors)) return false;
        if (id != other.id) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences colors and title, so both must be non-null; equals compares them
        // through areEqual instead.
        int result = colors.hashCode();
        // Fields are folded in declaration order with multiplier 31. For example, a colors hash of
        // 1, id 2 and a title hash of 3 give (1*31+2)*31+3 = 1026.
        result = result * 31 + id;
        result = result * 31 + title.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderUtil.appendAndBuild(d_2.a("MyColoItem(colors=").append(colors).append(", id=").append(id).append(", title="), title, ')');
    }
}
