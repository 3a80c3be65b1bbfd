/*
 * Converts an AnnotatedString into a plain-text ClipEntry while keeping its span styles as Base64
 * string annotations. When there are no span styles, null or empty, the text goes straight into
 * the clip. Otherwise each styled range has its set attributes written to a fresh Parcel, each as
 * a marker byte followed by its value. The Parcel is then marshalled and Base64-encoded, and the
 * result is attached as an Annotation over that range of a SpannableString, which becomes the clip
 * text.
 */
package app.text.clipboard;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import app.collections.EmptyList;
import app.color.Shadow;
import app.ui.density.TextUnit;

import app.parcel.ParcelWriter;

import app.platform.ClipEntry;

import render.brush.BaselineShift;
import render.brush.TextAlign;
import render.brush.TextForegroundStyle;
import render.brush.TextGeometricTransform;

import app.text.AnnotatedString;
import app.text.Range;
import app.text.SpanStyle;

import app.text.font.FontStyle;
import app.text.font.FontSynthesis;
import app.text.font.TextDecoration;

import app.color.ColorValue;

import java.util.List;

public abstract class SpannedTextClipFactory {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final ClipEntry toClipData(AnnotatedString annotatedString) {
        CharSequence charSequence;
        CharSequence clipText;
        List list = annotatedString.spanStyles;
        // A null span list counts as empty, so both cases take the plain-text path below.
        List nonNullList = list == null ? EmptyList.INSTANCE : list;
        if (nonNullList.isEmpty()) {
            clipText = annotatedString.text;
        } else {
            charSequence = annotatedString.text;
            SpannableString spannableString = new SpannableString(charSequence);
            ParcelWriter parcelWriter = new ParcelWriter();
            parcelWriter.parcel = Parcel.obtain();
            if (list == null) {
                list = nonNullList;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Each Range carries a SpanStyle item plus the start and end indices that the
                // style covers.
                Range range = (Range) list.get(i);
                SpanStyle spanStyle = (SpanStyle) range.item;
                int start = range.start;
                int end = range.end;
                ((Parcel) parcelWriter.parcel).recycle();
                parcelWriter.parcel = Parcel.obtain();
                // Markers go out in ascending order from 1 to 12, and each value has a fixed width
                // (long, int, byte, float or string), so the byte layout depends on this order.
                TextForegroundStyle textForegroundStyle = spanStyle.textForegroundStyle;
                long background = spanStyle.background;
                long letterSpacing = spanStyle.letterSpacing;
                long fontSize = spanStyle.fontSize;
                // Attributes left at their default (Transparent color, Unspecified unit, or null)
                // are omitted entirely, so a span that only sets a font size writes just marker 2
                // and the size long.
                if (!ColorValue.areEqual(textForegroundStyle.getColor(), ColorValue.Transparent)) {
                    parcelWriter.writeByte((byte) 1);
                    long color = spanStyle.textForegroundStyle.getColor();
                    ((Parcel) parcelWriter.parcel).writeLong(color);
                }
                if (!TextUnit.areEqual(fontSize, TextUnit.Unspecified)) {
                    parcelWriter.writeByte((byte) 2);
                    parcelWriter.writeLong(fontSize);
                }
                TextDecoration textDecoration = spanStyle.textDecoration;
                if (textDecoration != null) {
                    parcelWriter.writeByte((byte) 3);
                    int decorationValue = textDecoration.value;
                    ((Parcel) parcelWriter.parcel).writeInt(decorationValue);
                }
                FontStyle fontStyle = spanStyle.fontStyle;
                if (fontStyle != null) {
                    // Only value 1 becomes byte 1; any other font style value writes 0.
                    byte styleByte = fontStyle.value == 1 ? (byte) 1 : (byte) 0;
                    parcelWriter.writeByte((byte) 4);
                    parcelWriter.writeByte(styleByte);
                }
                FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesisValue = fontSynthesis.value;
                    parcelWriter.writeByte((byte) 5);
                    // Maps synthesis value 0 to 0, 65535 to 1, 1 to 2 and 2 to 3; any other value
                    // also writes 0, the same byte as value 0.
                    parcelWriter.writeByte(synthesisValue == 0 ? (byte) 0 : synthesisValue == 65535 ? (byte) 1 : synthesisValue == 1 ? (byte) 2 : synthesisValue == 2 ? (byte) 3 : (byte) 0);
                }
                String featureSettings = spanStyle.fontFeatureSettings;
                if (featureSettings != null) {
                    parcelWriter.writeByte((byte) 6);
                    ((Parcel) parcelWriter.parcel).writeString(featureSettings);
                }
                long unspecifiedSize = TextUnit.Unspecified;
                if (!TextUnit.areEqual(letterSpacing, unspecifiedSize)) {
                    parcelWriter.writeByte((byte) 7);
                    parcelWriter.writeLong(letterSpacing);
                }
                BaselineShift baselineShift = spanStyle.baselineShift;
                if (baselineShift != null) {
                    parcelWriter.writeByte((byte) 8);
                    // Only the multiplier float is stored for the baseline shift.
                    parcelWriter.writeFloat(baselineShift.multiplier);
                }
                TextGeometricTransform textGeometricTransform = spanStyle.textGeometricTransform;
                if (textGeometricTransform != null) {
                    // Marker 9 is followed by two floats, scaleX then skewX, in that order.
                    parcelWriter.writeByte((byte) 9);
                    parcelWriter.writeFloat(textGeometricTransform.scaleX);
                    parcelWriter.writeFloat(textGeometricTransform.skewX);
                }
                if (!ColorValue.areEqual(background, ColorValue.Transparent)) {
                    parcelWriter.writeByte((byte) 10);
                    ((Parcel) parcelWriter.parcel).writeLong(background);
                }
                TextAlign textAlign = spanStyle.textAlign;
                if (textAlign != null) {
                    parcelWriter.writeByte((byte) 11);
                    int alignValue = textAlign.value;
                    ((Parcel) parcelWriter.parcel).writeInt(alignValue);
                }
                Shadow shadow = spanStyle.shadow;
                if (shadow != null) {
                    // Shadow is the longest entry: marker 12, the color long, the two offset
                    // floats, then the blur radius float.
                    parcelWriter.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) parcelWriter.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    // The offset packs x in the high 32 bits and y in the low 32 bits.
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    parcelWriter.writeFloat(Float.intBitsToFloat((int) (4294967295L & offset)));
                    parcelWriter.writeFloat(shadow.blurRadius);
                }
                // Base64 turns the marshalled Parcel bytes into text so the style can travel as
                // the string value of an Annotation.
                String encoded = Base64.encodeToString(((Parcel) parcelWriter.parcel).marshall(), 0);
                // The annotation uses the fixed key androidx.compose.text.SpanStyle and spans only
                // this range's start to end; overlapping ranges each get their own Annotation
                // object.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            clipText = spannableString;
        }
        // The clip is labelled "plain text" and holds either the raw text or the annotated
        // SpannableString.
        ClipData clipData = ClipData.newPlainText("plain text", clipText);
        return new ClipEntry(clipData);
    }
}
