/*
 * Holds a style catalogue read from JSON: an optional Svg and three lists of ThemeTransTextModel
 * entries, with value-based equality, hashing and a readable string form. StyleDataJsonAdapter
 * fills the four fields by key and writes them back. Nothing here checks for null, so any field
 * may be absent.
 */
package com.lanrovo.videoeditor.model.stylemodel;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import java.util.List;

import format.ObjectAppender;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class StyleData {
    /**
     * Null when the "svg" key is missing from the JSON or holds null.
     */
    public final Svg svg;
    public final List<ThemeTransTextModel> theme;
    public final List<ThemeTransTextModel> transition;
    public final List<ThemeTransTextModel> textStyle;

    public StyleData(@Json(name = "svg") Svg svg,
                     @Json(name = "theme") List<ThemeTransTextModel> theme,
                     @Json(name = "transition") List<ThemeTransTextModel> transition,
                     @Json(name = "textStyle") List<ThemeTransTextModel> textStyle) {
        this.svg = svg;
        this.theme = theme;
        this.transition = transition;
        this.textStyle = textStyle;
    }

    /**
     * Builds a new instance from the arguments alone and never reads the current fields, so every
     * value must be passed even when only one changes.
     */
    public final StyleData copy(@Json(name = "svg") Svg svg, @Json(name = "theme") List<ThemeTransTextModel> theme, @Json(name = "transition") List<ThemeTransTextModel> transition, @Json(name = "textStyle") List<ThemeTransTextModel> textStyle) {
        return new StyleData(svg, theme, transition, textStyle);
    }

    @Override
    public String toString() {
        // Produces text of the form StyleData(svg=..., theme=..., transition=..., textStyle=...).
        StringBuilder builder = c_2.a("StyleData(svg=");
        builder.append(this.svg);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", transition=");
        builder.append(this.transition);
        builder.append(", textStyle=");
        return ObjectAppender.appendAndBuild(builder, this.textStyle, ')');
    }

    @Override
    public int hashCode() {
        Svg svg = this.svg;
        int i = 0;
        // Folds each field into a running total that is multiplied by 31, with a null field
        // counting as 0. For example, svg hash 1 with all three lists null gives
        // ((1*31+0)*31+0)*31+0 = 29791, and all fields null give 0.
        int svgHash = (svg != null ? svg.hashCode() : 0) * 31;
        List<ThemeTransTextModel> theme = this.theme;
        int themeHash = (svgHash + (theme != null ? theme.hashCode() : 0)) * 31;
        List<ThemeTransTextModel> transition = this.transition;
        int transitionHash = (themeHash + (transition != null ? transition.hashCode() : 0)) * 31;
        List<ThemeTransTextModel> textStyle = this.textStyle;
        if (textStyle != null) {
            i = textStyle.hashCode();
        }
        return transitionHash + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a StyleData
        // whose four fields compare equal in declaration order, and the check stops at the first
        // difference.
        if (this != obj) {
            if (!(obj instanceof StyleData)) {
                return false;
            }
            StyleData styleData = (StyleData) obj;
            if (!Intrinsics.areEqual(this.svg, styleData.svg)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.theme, styleData.theme)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transition, styleData.transition)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.textStyle, styleData.textStyle)) {
                return false;
            }
        }
        return true;
    }
}
