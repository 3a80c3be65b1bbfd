/*
 * Formats a keyed value as text, choosing by type code what follows the key prefix. Code 900
 * appends the int, 901 the float and 902 the int as eight hex digits after '#'. Code 903 and any
 * other code produce a Tuple.concat result.
 */
package app.value;

import app.coroutine.Tuple;
import app.ui.templates.ReflectionUtils;

public final class TaggedValue {
    public String key;
    public int type;
    public int valInt;
    public float valFloat;

    @Override
    public final String toString() {
        String prefix = org.conscrypt.a_2.k(new StringBuilder(), key, ':');
        switch (type) {
            case 900:
                return ReflectionUtils.newBuilder(prefix).append(valInt).toString();
            case 901:
                return ReflectionUtils.newBuilder(prefix).append(valFloat).toString();
            case 902:
                {
                    StringBuilder builder = ReflectionUtils.newBuilder(prefix);
                    // Zero-pad to eight hex digits.
                    String padded = "00000000" + Integer.toHexString(valInt);
                    // For valInt 255, toHexString gives ff, which pads to 00000000ff and is cut to
                    // the last eight characters, 000000ff, giving #000000ff; for -1 the hex is
                    // already ffffffff and is kept whole.
                    return builder.append("#" + padded.substring(padded.length() - 8)).toString();
                }
            case 903:
                return Tuple.concat(prefix, null);
            default:
                return Tuple.concat(prefix, "????");
        }
    }
}
