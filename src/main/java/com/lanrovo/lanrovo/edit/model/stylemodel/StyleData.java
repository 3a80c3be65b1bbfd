/*
 * Immutable value holding an optional svg and three optional lists of theme, transition and
 * text-style entries. Each constructor parameter carries its JSON name through @Json, and
 * @JsonClass requests an adapter for the class. equals, hashCode and toString each use all four
 * fields, and each accepts null as a valid value for any of them.
 */
package com.lanrovo.lanrovo.edit.model.stylemodel;

import de.Json;
import de.JsonClass;

import java.util.List;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class StyleData {
    public final Svg svg;
    public final List<ThemeTransTextModel> theme;
    public final List<ThemeTransTextModel> transition;
    public final List<ThemeTransTextModel> textStyle;

    public StyleData(@Json(name = "svg") Svg svg, @Json(name = "theme") List<ThemeTransTextModel> lst, @Json(name = "transition") List<ThemeTransTextModel> lst2, @Json(name = "textStyle") List<ThemeTransTextModel> lst3) {
        this.svg = svg;
        this.theme = lst;
        this.transition = lst2;
        this.textStyle = lst3;
    }

    /**
     * copy builds a new instance from its arguments only. It does not fall back to this object's
     * fields for any argument.
     */
    public final StyleData copy(@Json(name = "svg") Svg svg, @Json(name = "theme") List<ThemeTransTextModel> lst, @Json(name = "transition") List<ThemeTransTextModel> lst2, @Json(name = "textStyle") List<ThemeTransTextModel> lst3) {
        return new StyleData(svg, lst, lst2, lst3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {

            // Two instances are equal when all four fields match, with null matching only null.
            // The lists compare through List.equals, so element order matters.
            return obj instanceof StyleData && Intrinsics.areEqual(this.svg, ((StyleData) obj).svg) && Intrinsics.areEqual(this.theme, ((StyleData) obj).theme) && Intrinsics.areEqual(this.transition, ((StyleData) obj).transition) && Intrinsics.areEqual(this.textStyle, ((StyleData) obj).textStyle);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Svg svg = this.svg;
        int i = 0;
        // The fields are folded in declaration order, with a null field counting as 0: h =
        // ((svg·31 + theme)·31 + transition)·31 + textStyle. With every field null the hash is 0.
        int hashCode = (svg == null ? 0 : svg.hashCode()) * 31;
        List<ThemeTransTextModel> lst = this.theme;
        int hashCode2 = (hashCode + (lst == null ? 0 : lst.hashCode())) * 31;
        List<ThemeTransTextModel> lst2 = this.transition;
        int hashCode3 = (hashCode2 + (lst2 == null ? 0 : lst2.hashCode())) * 31;
        List<ThemeTransTextModel> lst3 = this.textStyle;
        if (lst3 != null) {
            i = lst3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "StyleData(svg=" + this.svg + ", theme=" + this.theme + ", transition=" + this.transition + ", textStyle=" + this.textStyle + ')';
    }
}
