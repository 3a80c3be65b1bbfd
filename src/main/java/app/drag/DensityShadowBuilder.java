/*
 * Builds an Android drag shadow whose size comes from one packed long and whose pixels come from a
 * draw callback supplied by the caller. onProvideShadowMetrics unpacks the width from the high 32
 * bits and the height from the low 32 bits, then centers the touch point. onDrawShadow wraps the
 * platform Canvas and points a new draw scope's params at it, with this density, left-to-right
 * direction and the packed size. It then runs the callback between begin and end and restores the
 * earlier params.
 */
package app.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import functions.ValueCallback;
import app.ui.density.DefaultDensity;
import app.ui.density.Density;
import app.ui.density.LayoutDirection;
import graphics.CanvasImpl;
import graphics.DrawCanvas;
import graphics.EmptyCanvas;
import drawing.CanvasDrawScope;
import drawing.DrawParams;

public final class DensityShadowBuilder extends View.DragShadowBuilder {
    public final DefaultDensity density;
    /**
     * Two float bit patterns in one long: the width in the high 32 bits and the height in the low
     * 32 bits.
     */
    public final long size;
    public final ValueCallback drawBlock;

    public DensityShadowBuilder(DefaultDensity defaultDensity, long j, ValueCallback valueCallback) {
        this.density = defaultDensity;
        this.size = j;
        this.drawBlock = valueCallback;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas canvas2 = EmptyCanvas.instance;
        CanvasImpl canvasImpl = new CanvasImpl();
        canvasImpl.nativeCanvas = canvas;
        DrawParams drawParams = canvasDrawScope.params;
        Density oldDensity = drawParams.density;
        LayoutDirection oldLayoutDirection = drawParams.layoutDirection;
        DrawCanvas oldCanvas = drawParams.canvas;
        long oldSize = drawParams.size;
        // The params are set before begin so that the callback, which draws through
        // canvasDrawScope, sees this density, direction, canvas and size.
        drawParams.density = this.density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvasImpl;
        drawParams.size = this.size;
        canvasImpl.begin();
        this.drawBlock.invoke(canvasDrawScope);
        canvasImpl.end();
        drawParams.density = oldDensity;
        drawParams.layoutDirection = oldLayoutDirection;
        drawParams.canvas = oldCanvas;
        drawParams.size = oldSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long j = this.size;
        // Each float dimension is divided by getDensity() before it goes to roundToPx, so a width
        // of 300.0 at density 2.0 passes 150.0.
        int roundToPx = this.density.roundToPx(Float.intBitsToFloat((int) (j >> 32)) / this.density.getDensity());
        DefaultDensity defaultDensity = this.density;
        point.set(roundToPx, defaultDensity.roundToPx(Float.intBitsToFloat((int) (j & 4294967295L)) / defaultDensity.getDensity()));
        // The touch point is half of each dimension with integer division, so a 151x80 shadow
        // gives (75, 40).
        point2.set(point.x / 2, point.y / 2);
    }
}
