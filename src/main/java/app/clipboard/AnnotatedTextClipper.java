/*
 * Builds clipboard content from styled text and stores each style range as a Base64 string inside
 * an Annotation span, so the styling travels with the plain-text clip. For each range, the style's
 * set attributes go into a fresh Parcel as a one-byte tag followed by the value. The Parcel is
 * then marshalled to bytes, encoded, and attached over the range's start and end. Text with no
 * style ranges goes onto the clip as the raw character sequence, and no SpannableString is built.
 */
package app.clipboard;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.brush.BaselineShift;
import app.brush.ForegroundStyle;
import app.brush.GeometricTransform;
import app.brush.TextDecoration;

import app.di.definitions2.AnnotatedText;
import app.di.definitions2.StyleRange;
import app.di.definitions2.TextSpanStyle;

import app.ui.density.Timestamp;
import app.ui7.ObfuscatedAdapter;

import clip.ClipboardContent;

import collections.EmptyLists;

import fonts.FontStyleValue;
import fonts.FontSynthesisValue;
import fonts.Position;

import graphics.ColorDefaults;
import graphics.Status2;

import java.util.List;

public abstract class AnnotatedTextClipper {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * A null span list counts as empty. The resulting ClipData carries the label "plain text" in
     * both branches.
     */
    public static final ClipboardContent toClipboardData(AnnotatedText annotatedText) {
        CharSequence spannableString;
        List list = annotatedText.spanStyles;
        if (list == null) {
            list = EmptyLists.INSTANCE;
        }
        CharSequence text = annotatedText.text;
        if (!list.isEmpty()) {
            SpannableString spannable = new SpannableString(text);
            // The adapter's obj field holds the Parcel currently being written, and the write
            // helpers below append to it, so it must be swapped before each range.
            ObfuscatedAdapter obfuscatedAdapter = new ObfuscatedAdapter(29, false);
            obfuscatedAdapter.obj = Parcel.obtain();
            if (list == null) {
                list = EmptyLists.INSTANCE;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object item = list.get(i);
                int synthesisCode = 1;
                StyleRange annotationRange = (StyleRange) item;
                TextSpanStyle spanStyle = (TextSpanStyle) annotationRange.item;
                int start = annotationRange.start;
                int end = annotationRange.end;
                ((Parcel) obfuscatedAdapter.obj).recycle();
                obfuscatedAdapter.obj = Parcel.obtain();
                ForegroundStyle foreground = spanStyle.color;
                long background = spanStyle.background;
                long letterSpacing = spanStyle.letterSpacing;
                long fontSize = spanStyle.fontSize;
                // Colors are compared against ColorDefaults.UNSPECIFIED, and font size and letter
                // spacing against Timestamp.UNSPECIFIED. An attribute is written only when it
                // differs from its sentinel, so a style with nothing set yields an empty payload.
                long unspecifiedColor = ColorDefaults.UNSPECIFIED;
                // Tags are written in a fixed ascending order from 1 to 12, and absent attributes
                // are skipped entirely. A reader therefore has to dispatch on each tag byte rather
                // than on byte position.
                if (!ColorDefaults.areEqual(foreground.getColor(), unspecifiedColor)) {
                    obfuscatedAdapter.writeByte2((byte) 1);
                    ((Parcel) obfuscatedAdapter.obj).writeLong(spanStyle.color.getColor());
                }
                long unspecifiedUnit = Timestamp.UNSPECIFIED;
                if (!Timestamp.areEqual(fontSize, unspecifiedUnit)) {
                    obfuscatedAdapter.writeByte2((byte) 2);
                    obfuscatedAdapter.writeTextUnit(fontSize);
                }
                Position position = spanStyle.fontWeight;
                if (position != null) {
                    obfuscatedAdapter.writeByte2((byte) 3);
                    ((Parcel) obfuscatedAdapter.obj).writeInt(position.weight);
                }
                FontStyleValue fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    obfuscatedAdapter.writeByte2((byte) 4);
                    // Style value 0 becomes byte 0 and value 1 becomes byte 1; any other value
                    // also falls back to byte 0.
                    obfuscatedAdapter.writeByte2(styleValue == 0 ? (byte) 0 : styleValue == 1 ? (byte) 1 : (byte) 0);
                }
                FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesisValue = fontSynthesis.value;
                    obfuscatedAdapter.writeByte2((byte) 5);
                    // synthesisCode starts at 1, so the value 65535 keeps 1. The other mappings
                    // are 0 to 0, 1 to 2, 2 to 3, and anything else to 0. Example: value 2 passes
                    // the != 65535 test, then the != 1 test, then fails != 2, which yields 3.
                    if (synthesisValue == 0) {
                        synthesisCode = 0;
                    } else if (synthesisValue != 65535) {
                        synthesisCode = synthesisValue != 1 ? synthesisValue != 2 ? 0 : 3 : 2;
                    }
                    obfuscatedAdapter.writeByte2((byte) synthesisCode);
                }
                String featureSettings = spanStyle.fontFeatureSettings;
                if (featureSettings != null) {
                    obfuscatedAdapter.writeByte2((byte) 6);
                    ((Parcel) obfuscatedAdapter.obj).writeString(featureSettings);
                }
                // Letter spacing reuses the same text-unit sentinel that font size was checked
                // against.
                if (!Timestamp.areEqual(letterSpacing, unspecifiedUnit)) {
                    obfuscatedAdapter.writeByte2((byte) 7);
                    obfuscatedAdapter.writeTextUnit(letterSpacing);
                }
                BaselineShift baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    float shift = baselineShift.multiplier;
                    obfuscatedAdapter.writeByte2((byte) 8);
                    obfuscatedAdapter.writeFloat2(shift);
                }
                GeometricTransform transform = spanStyle.textGeometricTransform;
                if (transform != null) {
                    obfuscatedAdapter.writeByte2((byte) 9);
                    // Tag 9 carries two floats: scaleX first, then skewX.
                    obfuscatedAdapter.writeFloat2(transform.scaleX);
                    obfuscatedAdapter.writeFloat2(transform.skewX);
                }
                if (!ColorDefaults.areEqual(background, unspecifiedColor)) {
                    obfuscatedAdapter.writeByte2((byte) 10);
                    ((Parcel) obfuscatedAdapter.obj).writeLong(background);
                }
                TextDecoration decoration = spanStyle.textDecoration;
                if (decoration != null) {
                    obfuscatedAdapter.writeByte2((byte) 11);
                    ((Parcel) obfuscatedAdapter.obj).writeInt(decoration.mask);
                }
                Status2 status2 = spanStyle.shadow;
                if (status2 != null) {
                    obfuscatedAdapter.writeByte2((byte) 12);
                    // The shadow is written as its color (a long), then the packed offset split
                    // into two floats, then the blur radius. The upper 32 bits of the offset are
                    // reinterpreted as float bits first, followed by the lower 32 bits. Example:
                    // offset 0x3F80000040000000 is written as 1.0f and then 2.0f.
                    long shadowColor = status2.color;
                    ((Parcel) obfuscatedAdapter.obj).writeLong(shadowColor);
                    long shadowOffset = status2.offset;
                    obfuscatedAdapter.writeFloat2(Float.intBitsToFloat((int) (shadowOffset >> 32)));
                    obfuscatedAdapter.writeFloat2(Float.intBitsToFloat((int) (shadowOffset & 4294967295L)));
                    obfuscatedAdapter.writeFloat2(status2.blurRadius);
                }
                // Only the bytes written for this range are marshalled. Their Base64 text becomes
                // the Annotation value under the fixed key string.
                byte[] marshall = ((Parcel) obfuscatedAdapter.obj).marshall();
                String encodeToString = Base64.encodeToString(marshall, 0);
                // Each range gets its own Annotation, so overlapping ranges produce overlapping
                // annotations on the same text.
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodeToString), start, end, 33);
            }
            spannableString = spannable;
        } else {
            spannableString = text;
        }
        ClipData newPlainText = ClipData.newPlainText("plain text", spannableString);
        return new ClipboardContent(newPlainText);
    }
}
