/*
 * Wraps one int so instances compare and hash by that value alone; any object that is not an
 * instance, null included, is unequal, and toString passes the class label, value and a closing
 * parenthesis to ToStringHelper.concat.
 */
package app.input.pointer;

import strings.ToStringHelper;

public final class IndirectMotionAxis {
    public final int value;

    public IndirectMotionAxis(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IndirectMotionAxis)) {
            return false;
        }
        return this.value == ((IndirectMotionAxis) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ToStringHelper.concat("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
    }
}
