/*
 * A layout measure policy whose twelve branches differ only in the index passed on to
 * MapAssignLambda. Each measurement reads the two state holders around a call to sizeCalculator.f,
 * which gets j, the layout direction, bounds, the measurables and an empty map, and returns a
 * packed long. That long is split into two ints and handed to measureScope.d0 with t_2.g and a
 * MapAssignLambda. The lambda carries the same calculator, measurables and map along with the
 * index.
 */
package app.compose.lambdas;

import app.collect.t_2;

import h3.v0_2;
import h3.w0_2;
import h3.x0_2;

import java.util.LinkedHashMap;
import java.util.List;

import n4.q_2;

import app.coroutine2.u0_2;

public final class LayoutMeasurePolicy implements v0_2 {
    /**
     * This holder is read just before sizeCalculator.f on every measurement; the value is
     * discarded, so only the read itself has any effect.
     */
    public final u0_2 stateBefore;
    public final n4.l bounds;
    /**
     * This holder is read right after sizeCalculator.f, and its value is thrown away too.
     */
    public final u0_2 stateAfter;
    /**
     * The same instance computes the packed size and is handed to MapAssignLambda, so both steps
     * share one calculator.
     */
    public final q_2 sizeCalculator;
    /**
     * Values 0 to 10 pick the matching cases; any other value, negative ones included, takes the
     * default and passes 11, so kind 42 behaves exactly like kind 11.
     */
    public final int kind;

    public LayoutMeasurePolicy(u0_2 mutableState, q_2 sizeCalculator, n4.l bounds, u0_2 mutableState2, int i) {
        this.kind = i;
        this.stateBefore = mutableState;
        this.sizeCalculator = sizeCalculator;
        this.bounds = bounds;
        this.stateAfter = mutableState2;
    }

    /**
     * Each call runs one full measurement; j goes to sizeCalculator.f unchanged, and list holds
     * the measurables that are passed to both f and MapAssignLambda.
     */
    @Override
    public final w0_2 b(x0_2 measureScope, List list, long j) {
        // Every case repeats the same steps; the only change is the last MapAssignLambda argument,
        // which equals kind for 0 to 10.
        switch (this.kind) {
            case 0:
                // A new map for each measurement keeps entries from one pass out of the next, and
                // this same instance is the one MapAssignLambda receives.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap);
                this.stateAfter.getValue();
                // The high 32 bits become the first size argument of d0 and the masked low 32 bits
                // the second: a packed (300L << 32) | 200 gives 300 and 200.
                int i = (int) (measure >> 32);
                // d0 gets the two unpacked sizes, t_2.g and a MapAssignLambda built from the same
                // calculator, measurables and map used for this measurement, tagged with index 0.
                return measureScope.d0(i, (int) (measure & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap, 0));
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure2 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap2);
                this.stateAfter.getValue();
                int i2 = (int) (measure2 >> 32);
                return measureScope.d0(i2, (int) (measure2 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap2, 1));
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure3 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap3);
                this.stateAfter.getValue();
                int i3 = (int) (measure3 >> 32);
                return measureScope.d0(i3, (int) (measure3 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap3, 2));
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure4 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap4);
                this.stateAfter.getValue();
                int i4 = (int) (measure4 >> 32);
                return measureScope.d0(i4, (int) (measure4 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap4, 3));
            case 4:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure5 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap5);
                this.stateAfter.getValue();
                int i5 = (int) (measure5 >> 32);
                return measureScope.d0(i5, (int) (measure5 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap5, 4));
            case 5:
                LinkedHashMap linkedHashMap6 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure6 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap6);
                this.stateAfter.getValue();
                int i6 = (int) (measure6 >> 32);
                return measureScope.d0(i6, (int) (measure6 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap6, 5));
            case 6:
                LinkedHashMap linkedHashMap7 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure7 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap7);
                this.stateAfter.getValue();
                int i7 = (int) (measure7 >> 32);
                return measureScope.d0(i7, (int) (measure7 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap7, 6));
            case 7:
                LinkedHashMap linkedHashMap8 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure8 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap8);
                this.stateAfter.getValue();
                int i8 = (int) (measure8 >> 32);
                return measureScope.d0(i8, (int) (measure8 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap8, 7));
            case 8:
                LinkedHashMap linkedHashMap9 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure9 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap9);
                this.stateAfter.getValue();
                int i9 = (int) (measure9 >> 32);
                return measureScope.d0(i9, (int) (measure9 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap9, 8));
            case 9:
                LinkedHashMap linkedHashMap10 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure10 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap10);
                this.stateAfter.getValue();
                int i10 = (int) (measure10 >> 32);
                return measureScope.d0(i10, (int) (measure10 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap10, 9));
            case 10:
                LinkedHashMap linkedHashMap11 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure11 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap11);
                this.stateAfter.getValue();
                int i11 = (int) (measure11 >> 32);
                return measureScope.d0(i11, (int) (measure11 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap11, 10));
            // Every kind outside 0 to 10 reaches this branch and builds the lambda with index 11.
            default:
                LinkedHashMap linkedHashMap12 = new LinkedHashMap();
                this.stateBefore.getValue();
                long measure12 = this.sizeCalculator.f(j, measureScope.getLayoutDirection(), this.bounds, list, linkedHashMap12);
                this.stateAfter.getValue();
                int i12 = (int) (measure12 >> 32);
                return measureScope.d0(i12, (int) (measure12 & 4294967295L), t_2.g, new MapAssignLambda(this.sizeCalculator, list, linkedHashMap12, 11));
        }
    }
}
