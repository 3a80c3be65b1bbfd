/*
 * Returns a long on demand from the source object it was built with. When g is 0, the source is a
 * t0_2 node: its own Z value is used unless it equals 16, in which case a w5_2.a lookup and then a
 * g0_2.a lookup are tried. Any other g reads field c of an x5.
 */
package p1;

public final class s0_2 implements p2.s_2 {
    // Selects which of the two merged lambda bodies runs.
    public final int g;
    public final Object r;

    public s0_2(int classId, Object source) {
        this.g = classId;
        this.r = source;
    }

    @Override
    public final long a() {
        switch (this.g) {
            case 0:
                t0_2 node = (t0_2) this.r;
                long colorVal = node.Z.a();
                // 16 is the unset value; fall back to the composition locals.
                if (colorVal == 16L) {
                    u5_2 colorOverride = (u5_2) j3.l.h(node, w5_2.a);
                    if (colorOverride != null) {
                        colorVal = colorOverride.a;
                        if (colorVal != 16L) {
                            return colorVal;
                        }
                    }
                    // Reached when the override is null or also holds 16. This is the last
                    // fallback, and its value is returned even if it is 16.
                    colorVal = ((p2.r_2) j3.l.h(node, g0_2.a)).a;
                }
                return colorVal;
            default:
                return ((x5) this.r).c;
        }
    }
}
