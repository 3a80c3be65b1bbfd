/*
 * Declares one native string-to-string method whose body comes from JNI code.
 */
package com.lanrovo.rendy;

public final class Secrets {
    public final native String getRendyMendy(String str);
}
