/*
 * Abstract node that keeps its children in r0, of which the first s0 entries are used. X marks
 * each present child with G = true. Z sizes one child: it fills the shared spec C0 with modes and
 * sizes, passes it to a w4.c_2 handler found on this node or its parent, then copies the spec's
 * results onto the child.
 */
package v4;

public abstract class l extends j_2 {
    public int t0 = 0;
    public int u0 = 0;
    public int v0 = 0;
    public int w0 = 0;
    public int x0 = 0;
    public int y0 = 0;
    public boolean z0 = false;
    public int A0 = 0;
    public int B0 = 0;
    public final w4.b_2 C0 = new w4.b_2();
    public w4.c_2 D0 = null;

    @Override
    public final void X() {
        for (int i = 0; i < s0; i++) {
            e_2 child = r0[i];
            if (child != null) {
                child.G = true;
            }
        }
    }

    public abstract void Y(int horizontalMode, int horizontalSize, int verticalMode, int verticalSize);

    public final void Z(int horizontalMode, int horizontalSize, int verticalMode, int verticalSize, e_2 child) {
        w4.c_2 handler;
        // Take the handler from the parent while none is set here
        while (true) {
            handler = D0;
            if (handler != null) {
                break;
            }
            f_2 parent = U;
            if (parent == null) {
                break;
            }
            // Once copied from the parent, the handler stays in D0, so later calls find it on the
            // first pass.
            D0 = parent.v0;
            if (D0 == null) {
                break;
            }
        }
        // C0 is one reused object, so each call overwrites the previous spec; a and b take the two
        // modes, c and d the two sizes.
        w4.b_2 spec = C0;
        spec.a = horizontalMode;
        spec.b = verticalMode;
        spec.c = horizontalSize;
        spec.d = verticalSize;
        handler.b(child, spec);
        child.S(spec.e);
        child.N(spec.f);
        child.F = spec.h;
        child.J(spec.g);
    }
}
