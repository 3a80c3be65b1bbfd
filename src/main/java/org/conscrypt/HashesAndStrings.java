package org.conscrypt;

import java.util.List;

/**
 * The app's own small helpers that R8 outlined from its data classes (hash steps and the tails of
 * toString) and moved into this package. Not Conscrypt's.
 */
public final class HashesAndStrings {
    private HashesAndStrings() {
    }

    /** One hash step of a data class: (hash + the long field's hash) * multiplier. */
    public static int addHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One hash step of a data class: (hash + the double field's hash) * multiplier. */
    public static int addHash(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    /** One hash step of a data class: (hash + the list's hash) * multiplier. */
    public static int addListHash(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** first + second + separator, as in a temp-file prefix "RFVM_" + time + "_". */
    public static String concatEndingWith(char separator, String first, String second) {
        return first + second + separator;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String intEndingWith(String prefix, int value, char end) {
        return prefix + value + end;
    }

    public static String appendDoubleAndEnd(StringBuilder builder, double value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendIntAndEnd(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendStringAndEnd(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndEnd(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }
}
