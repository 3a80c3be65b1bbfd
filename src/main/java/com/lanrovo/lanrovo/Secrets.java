/*
 * Declares a single native method taking a String key and returning a String.
 */
package com.lanrovo.lanrovo;

public final class Secrets {
    public final native String getRendyMendy(String key);
}
