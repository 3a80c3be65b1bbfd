/*
 * Returns the resource id of the colorError theme attribute.
 */
package app.biometric;

import com.lanrovo.jalvomex.R;

public abstract class ErrorColorAttrHolder {
    public static int getErrorColorAttr() {
        return R.attr.colorError;
    }
}
