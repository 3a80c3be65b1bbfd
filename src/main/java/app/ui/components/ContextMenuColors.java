/*
 * Immutable value holding five long color values for a menu: background, text and icon, plus
 * disabled text and disabled icon. equals compares them pairwise with s_2.c. hashCode and toString
 * walk the same five fields in declaration order, so any new color must be added to all three
 * methods together.
 */
package app.ui.components;

import app.dispatch.ComposeNavHelper;

import app.color.s_2;

import v4.HashCodes;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof matches only ContextMenuColors itself, and
        // equality stays symmetric.
        if (other != null && other instanceof ContextMenuColors) {
            ContextMenuColors colors = (ContextMenuColors) other;
            long otherBackgroundColor = colors.backgroundColor;
            // Fields are compared in declaration order, and the method returns false at the first
            // pair that s_2.c rejects.
            if (!s_2.c(this.backgroundColor, otherBackgroundColor)) {
                return false;
            }
            if (!s_2.c(textColor, colors.textColor)) {
                return false;
            }
            if (!s_2.c(iconColor, colors.iconColor)) {
                return false;
            }
            if (!s_2.c(disabledTextColor, colors.disabledTextColor)) {
                return false;
            }
            if (!s_2.c(disabledIconColor, colors.disabledIconColor)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int ignored = s_2.i;
        // Starts from Long.hashCode(backgroundColor) * 31 and folds in textColor, iconColor and
        // disabledTextColor in that order through HashCodes.combine with 31. disabledIconColor is
        // then added without scaling, so reordering the fields changes the hash.
        int hash = HashCodes.combine(HashCodes.combine(HashCodes.combine(Long.hashCode(backgroundColor) * 31, textColor, 31), iconColor, 31), disabledTextColor, 31);
        return Long.hashCode(disabledIconColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call pairs one color with the label of the field after it, so the
        // separators line up. The final color goes through s_2.i before the closing parenthesis.
        ComposeNavHelper.appendColor(backgroundColor, ", textColor=", builder);
        ComposeNavHelper.appendColor(textColor, ", iconColor=", builder);
        ComposeNavHelper.appendColor(iconColor, ", disabledTextColor=", builder);
        ComposeNavHelper.appendColor(disabledTextColor, ", disabledIconColor=", builder);
        return builder.append((Object) s_2.i(disabledIconColor)).append(')').toString();
    }
}
