package org.conscrypt;

import java.util.List;

/**
 * The app's own small helpers that R8 outlined from its data classes (hash steps and the tails of
 * toString) and moved into this package. Not Conscrypt's.
 */
public final class a_2 {
    private a_2() {
    }

    /** One hash step of a data class: (hash + the long field's hash) * multiplier. */
    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One hash step of a data class: (hash + the double field's hash) * multiplier. */
    public static int a(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    /** One hash step of a data class: (hash + the list's hash) * multiplier. */
    public static int b(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** first + second + separator, as in a temp-file prefix "RFVM_" + time + "_". */
    public static String e(char separator, String first, String second) {
        return first + second + separator;
    }

    public static String f(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String h(String prefix, int value, char end) {
        return prefix + value + end;
    }

    public static String i(StringBuilder builder, double value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String j(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String k(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String l(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String v(int value) {
        return String.valueOf(value);
    }
}
