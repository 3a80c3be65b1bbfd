/*
 * Places two or three h3.n1_2 children during a placement pass, moving them all by one shared
 * offset derived from events held in two u1.u0_2 holders. The horizontal shift needs only the
 * current event. The vertical shift needs both the first and the current event. Either shift stays
 * 0 when K is 0 or its event is missing. First and second sit at their stored positions O and Q
 * plus the vertical shift. The optional third is placed after second, using second's r and the
 * spacing S.
 */
package p1;

public final class s6_2 implements ai0.c_2 {
    public final h3.y0_2 g;
    public final long r;
    public final u1.u0_2 y;
    public final float J;
    public final float K;
    public final u1.u0_2 L;
    public final int M;
    public final h3.n1_2 N;
    public final int O;
    public final h3.n1_2 P;
    public final int Q;
    public final h3.n1_2 R;
    public final int S;

    public s6_2(h3.y0_2 measureScope, long constraints, u1.u0_2 currentEvent, float progressStep, float dimension, u1.u0_2 firstEvent, int contentHeight, h3.n1_2 first, int firstY, h3.n1_2 second, int secondY, h3.n1_2 third, int thirdSpacing) {
        this.g = measureScope;
        this.r = constraints;
        this.y = currentEvent;
        this.J = progressStep;
        this.K = dimension;
        this.L = firstEvent;
        this.M = contentHeight;
        this.N = first;
        this.O = firstY;
        this.P = second;
        this.Q = secondY;
        this.R = third;
        this.S = thirdSpacing;
    }

    @Override
    public final Object invoke(Object obj) {
        h3.m1 placementScope = (h3.m1) obj;
        float edgeOffset = v6_2.f;
        h3.y0_2 measureScope = this.g;
        int edgePx = measureScope.w0(edgeOffset);
        c.b_2 event = (c.b_2) this.y.getValue();
        h4.m_2 layoutDirection = measureScope.getLayoutDirection();
        long constraints = this.r;
        float dimension = this.K;
        int offsetY = 0;
        int offsetX;
        if (event != null && dimension != 0.0F) {
            int edgeSign = event.d == 0 ? 1 : -1;
            int directionSign = layoutDirection == h4.m_2.Ltr ? 1 : -1;
            float maxShift = h4.a_2.i(constraints) * 0.05F - edgePx;
            // With i of 1000, edgePx of 20, J of 0.5, K of 1, Ltr and d of 0, maxShift is 30 and
            // 15 is passed to y. A d other than 0 or a direction other than Ltr flips the sign.
            offsetX = ci0.a_2.y((1 - this.J) * maxShift * dimension * edgeSign * directionSign);
        } else {
            offsetX = 0;
        }
        c.b_2 currentEvent = (c.b_2) this.y.getValue();
        c.b_2 firstEvent = (c.b_2) this.L.getValue();
        int maxEdgePx = measureScope.w0(v6_2.g);
        if (firstEvent != null && currentEvent != null && dimension != 0.0F) {
            // The integer division rounds toward zero. With h of 800, M of 600 and edgePx of 20,
            // the limit is min(80, maxEdgePx). A negative result is raised to 0 first.
            int limit = Math.min(Math.max(0, (h4.a_2.h(constraints) - this.M) / 2 - edgePx), maxEdgePx);
            float delta = currentEvent.b - firstEvent.b;
            float fraction = Math.abs(delta) / h4.a_2.h(constraints);
            float sign = Math.signum(delta);
            offsetY = ci0.a_2.y(rh.l.t(0, fraction, limit) * dimension * sign);
        }
        int firstY = this.O + offsetY;
        h3.m1.l(placementScope, this.N, offsetX, firstY);
        int secondY = offsetY + this.Q;
        h3.n1_2 second = this.P;
        h3.m1.l(placementScope, second, offsetX, secondY);
        h3.n1_2 third = this.R;
        if (third != null) {
            h3.m1.l(placementScope, third, offsetX, secondY + second.r + this.S);
        }
        return lh0.e0_2.a;
    }
}
