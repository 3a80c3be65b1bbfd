/*
 * Maps an integer index, fixed when the object is made, to one produced value: a serializer from a
 * DTO or route type, a new ComposeUpdater or boolean state, Unit, a thrown IllegalStateException,
 * or a vector image built from path commands. invoke is the only entry point; it switches on
 * index, hands cases 25 to 27 to three private helpers, and builds the other images inline. Each
 * image follows the same order: create a VectorBuilder with a name and sizes, collect path
 * commands, pass them with a Brush or gradient to VectorBuilder.addPath, then return
 * builder.build(). The class keeps no state besides index, and its image cases create a new
 * VectorBuilder on every call.
 */
package mivovia.serializers2;

import app.addimages.AddImagesSheets;
import app.animation.keyframe.ShapeDataBuilder;
import app.collect.ClipMode;
import app.color.Brush;
import app.color.ColorUtils;
import app.color.ColorValue;
import app.color.GradientFactory;
import app.color.LinearGradient2;
import app.coroutine2.ComposeUpdater;
import app.functions.Function0;
import app.lang.ReducerResult;
import app.lang.Unit;
import app.provider.DefaultValueProvider;
import app.state.SnapshotStateKt;
import app.util.CollectionUtils;
import app.vector.CloseNode;
import app.vector.LineToNode;
import app.vector.MoveToNode;
import app.vector.VectorBuilder;
import app.vector.VectorDefaults;
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute;
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto;
import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto;
import com.lanrovo.core.network.aivideocomponents.model.SupportedMediaMimeTypesDto;
import com.lanrovo.feature.jalrobex.JalroBexMode;
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute;
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute;

import java.util.ArrayList;

/**
 * One class stands behind many zero-argument producers; what invoke returns depends only on index
 * and on what the called factories and builders produce.
 */
public final class IconProvider implements Function0 {
    /**
     * invoke reads this selector on every call. Because it is final, one instance always takes the
     * same branch. Values 0 to 28 pick a named case; any other value, including a negative one,
     * reaches the default branch.
     */
    public final int index;

    /**
     * Any int is accepted without a range check. An out-of-range index is not rejected here or
     * later; invoke simply returns the default Crown image for it.
     */
    public IconProvider(int index) {
        this.index = index;
    }

    /**
     * Builds the 24-unit ChangeEnvironment image from two closed paths that use the same color
     * value; only invoke case 25 reaches it. The second path repeats the first turned half a turn:
     * each of its points is (23.9921 − x, 24 − y) of the matching point in the first, so the start
     * (17.3343, 4.9119) becomes (6.6578, 19.0881). An edit to one path that is not mirrored in the
     * other breaks that symmetry.
     */
    private final Object changeEnvironmentIcon() {
        // The builder gets the name and the four size values first. Every coordinate in both paths
        // lies between 0 and 24, inside those sizes. The remaining constructor arguments are the
        // same in every image in this class.
        VectorBuilder builder = new VectorBuilder("ChangeEnvironment", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        Brush fill = new Brush(ColorUtils.fromArgb(4294309367L));
        // startPath opens the first path at (17.3343, 4.9119). The last cubic ends at y 4.9163,
        // 0.0044 away from that start, so the explicit addLineTo that follows closes the gap
        // before addClose.
        ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(17.3343f, 4.9119f);
        shapeDataBuilder.addCubic(17.8f, 5.3467f, 18.8468f, 6.3184f, 18.9332f, 6.4116f);
        shapeDataBuilder.addCubic(18.7795f, 6.4116f, 2.9736f, 6.4027f, 2.1045f, 6.416f);
        shapeDataBuilder.addCubic(1.5331f, 6.4249f, 1.0578f, 6.842f, 1.0002f, 7.3478f);
        shapeDataBuilder.addCubic(0.933f, 7.9158f, 1.2883f, 8.4216f, 1.8693f, 8.5503f);
        shapeDataBuilder.addCubic(2.0277f, 8.5858f, 18.7843f, 8.5858f, 18.9428f, 8.5858f);
        shapeDataBuilder.addCubic(18.8372f, 8.6878f, 17.8145f, 9.6374f, 17.3679f, 10.0545f);
        shapeDataBuilder.addCubic(16.835f, 10.547f, 16.7965f, 11.217f, 17.2767f, 11.6696f);
        shapeDataBuilder.addCubic(17.7616f, 12.1266f, 18.4915f, 12.1088f, 19.0244f, 11.6207f);
        shapeDataBuilder.addCubic(20.2152f, 10.5248f, 21.3963f, 9.4244f, 22.5871f, 8.3329f);
        shapeDataBuilder.addCubic(23.1344f, 7.8315f, 23.144f, 7.157f, 22.5775f, 6.629f);
        shapeDataBuilder.addCubic(21.4011f, 5.5242f, 20.196f, 4.446f, 18.9956f, 3.3589f);
        shapeDataBuilder.addCubic(18.4722f, 2.8841f, 17.752f, 2.8841f, 17.2719f, 3.3367f);
        shapeDataBuilder.addCubic(16.8061f, 3.776f, 16.8302f, 4.446f, 17.3343f, 4.9163f);
        shapeDataBuilder.addLineTo(17.3343f, 4.9119f);
        shapeDataBuilder.addClose();
        // The command list is handed to addPath only after addClose, so the path it receives is
        // complete. The third argument is 0 here, as in most single-color images below.
        VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // A second Brush is made with the same color value instead of reusing fill, so each
        // addPath call in this method gets its own Brush instance.
        Brush fill2 = new Brush(ColorUtils.fromArgb(4294309367L));
        ShapeDataBuilder shapeDataBuilder2 = CollectionUtils.startPath(6.6578f, 19.0881f);
        shapeDataBuilder2.addCubic(6.192f, 18.6533f, 5.1453f, 17.6816f, 5.0589f, 17.5884f);
        shapeDataBuilder2.addCubic(5.2125f, 17.5884f, 21.0185f, 17.5973f, 21.8875f, 17.584f);
        shapeDataBuilder2.addCubic(22.4589f, 17.5751f, 22.9343f, 17.158f, 22.9919f, 16.6522f);
        shapeDataBuilder2.addCubic(23.0591f, 16.0842f, 22.7038f, 15.5784f, 22.1228f, 15.4497f);
        shapeDataBuilder2.addCubic(21.9644f, 15.4142f, 5.2077f, 15.4142f, 5.0493f, 15.4142f);
        shapeDataBuilder2.addCubic(5.1549f, 15.3122f, 6.1776f, 14.3626f, 6.6241f, 13.9455f);
        shapeDataBuilder2.addCubic(7.1571f, 13.453f, 7.1955f, 12.783f, 6.7154f, 12.3304f);
        shapeDataBuilder2.addCubic(6.2304f, 11.8734f, 5.5006f, 11.8912f, 4.9676f, 12.3793f);
        shapeDataBuilder2.addCubic(3.7769f, 13.4752f, 2.5957f, 14.5756f, 1.405f, 15.6671f);
        shapeDataBuilder2.addCubic(0.8576f, 16.1685f, 0.848f, 16.843f, 1.4146f, 17.371f);
        shapeDataBuilder2.addCubic(2.5909f, 18.4758f, 3.7961f, 19.554f, 4.9965f, 20.6411f);
        shapeDataBuilder2.addCubic(5.5198f, 21.1159f, 6.24f, 21.1159f, 6.7202f, 20.6633f);
        shapeDataBuilder2.addCubic(7.1859f, 20.224f, 7.1619f, 19.554f, 6.6578f, 19.0837f);
        // As in the first path, the final cubic stops 0.0044 in y short of the start (6.6578,
        // 19.0881), and this line joins them before the subpath is closed.
        shapeDataBuilder2.addLineTo(6.6578f, 19.0881f);
        shapeDataBuilder2.addClose();
        VectorBuilder.addPath(builder, shapeDataBuilder2.commands, 0, fill2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // build runs only after both paths are added, and its result is what invoke case 25
        // returns.
        return builder.build();
    }

    /**
     * Builds the 16-unit Copy image as a single path made of two closed subpaths, each started by
     * addMoveTo and ended by addClose; only invoke case 26 reaches it. Unlike most single-path
     * images here, addPath gets 1 as its third argument.
     */
    private final Object copyIcon() {
        VectorBuilder builder = new VectorBuilder("Copy", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
        Brush fill = new Brush(ColorUtils.fromArgb(4289967035L));
        // Here the ShapeDataBuilder is constructed directly with (4, false) instead of through
        // CollectionUtils.startPath, so the first command must be an explicit addMoveTo. Every
        // direct construction in this class uses the same (4, false) pair.
        ShapeDataBuilder shapeDataBuilder = new ShapeDataBuilder(4, false);
        // The first subpath starts at (14.2605, 11.3), and its last cubic, just before addClose,
        // ends at that same point.
        shapeDataBuilder.addMoveTo(14.2605f, 11.3f);
        shapeDataBuilder.addHorizontalLine(12.5f);
        shapeDataBuilder.addRelativeHorizontalLine(12.5f);
        shapeDataBuilder.addHorizontalLine(14.3f);
        shapeDataBuilder.addCubic(14.63f, 12.5f, 14.9125f, 12.3694f, 15.1475f, 12.1083f);
        shapeDataBuilder.addCubic(15.3825f, 11.8472f, 15.5f, 11.5333f, 15.5f, 11.1667f);
        shapeDataBuilder.addRelativeHorizontalLine(1.8333f);
        shapeDataBuilder.addCubic(15.5f, 1.4667f, 15.3825f, 1.1528f, 15.1475f, 0.8917f);
        shapeDataBuilder.addCubic(14.9125f, 0.6306f, 14.63f, 0.5f, 14.3f, 0.5f);
        shapeDataBuilder.addHorizontalLine(4.7f);
        shapeDataBuilder.addCubic(4.37f, 0.5f, 4.0875f, 0.6306f, 3.8525f, 0.8917f);
        shapeDataBuilder.addCubic(3.6175f, 1.1528f, 3.5f, 1.4667f, 3.5f, 1.8333f);
        shapeDataBuilder.addRelativeHorizontalLine(3.5f);
        shapeDataBuilder.addHorizontalLine(1.7f);
        shapeDataBuilder.addCubic(1.37f, 3.5f, 1.0875f, 3.6306f, 0.8525f, 3.8917f);
        shapeDataBuilder.addCubic(0.6175f, 4.1528f, 0.5f, 4.4667f, 0.5f, 4.8333f);
        shapeDataBuilder.addRelativeHorizontalLine(14.1667f);
        shapeDataBuilder.addCubic(0.5f, 14.5333f, 0.6175f, 14.8472f, 0.8525f, 15.1083f);
        shapeDataBuilder.addCubic(1.0875f, 15.3694f, 1.37f, 15.5f, 1.7f, 15.5f);
        shapeDataBuilder.addHorizontalLine(11.3f);
        shapeDataBuilder.addCubic(11.63f, 15.5f, 11.9125f, 15.3694f, 12.1475f, 15.1083f);
        shapeDataBuilder.addCubic(12.3825f, 14.8472f, 12.5f, 14.5333f, 12.5f, 14.1667f);
        shapeDataBuilder.addRelativeHorizontalLine(4.8333f);
        shapeDataBuilder.addCubic(12.5f, 4.4667f, 12.3825f, 4.1528f, 12.1475f, 3.8917f);
        shapeDataBuilder.addCubic(11.9125f, 3.6306f, 11.63f, 3.5f, 11.3f, 3.5f);
        shapeDataBuilder.addHorizontalLine(4.7f);
        shapeDataBuilder.addRelativeHorizontalLine(1.8333f);
        shapeDataBuilder.addCubic(4.7f, 1.7541f, 4.715f, 1.728f, 4.7395f, 1.7f);
        shapeDataBuilder.addHorizontalLine(14.2605f);
        shapeDataBuilder.addCubic(14.285f, 1.728f, 14.3f, 1.7541f, 14.3f, 1.8333f);
        shapeDataBuilder.addRelativeHorizontalLine(11.1667f);
        shapeDataBuilder.addCubic(14.3f, 11.2459f, 14.285f, 11.272f, 14.2605f, 11.3f);
        shapeDataBuilder.addClose();
        // The second subpath begins at (11.2605, 14.3) and closes after the cubic that returns
        // there. Its points stay within x 1.7 to 11.3 and y 4.7 to 14.3.
        shapeDataBuilder.addMoveTo(11.2605f, 14.3f);
        shapeDataBuilder.addHorizontalLine(1.7395f);
        shapeDataBuilder.addCubic(1.715f, 14.272f, 1.7f, 14.2459f, 1.7f, 14.1667f);
        shapeDataBuilder.addRelativeHorizontalLine(4.8333f);
        shapeDataBuilder.addCubic(1.7f, 4.7541f, 1.715f, 4.728f, 1.7395f, 4.7f);
        shapeDataBuilder.addHorizontalLine(11.2605f);
        shapeDataBuilder.addCubic(11.285f, 4.728f, 11.3f, 4.7541f, 11.3f, 4.8333f);
        shapeDataBuilder.addRelativeHorizontalLine(14.1667f);
        shapeDataBuilder.addCubic(11.3f, 14.2459f, 11.285f, 14.272f, 11.2605f, 14.3f);
        shapeDataBuilder.addClose();
        // Both subpaths go into one addPath call with 1 as the third argument, where the other
        // images pass 0 except cases 17 and 19.
        VectorBuilder.addPath(builder, shapeDataBuilder.commands, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds the 28-unit CrownBackground image from two paths: a closed outline filled with a
     * two-stop linear gradient, then a smaller closed shape with a single Brush, added in that
     * order. Only invoke case 27 reaches it. The outline is symmetric about the centre (14, 14):
     * turning the start (13.3689, 0.5133) a quarter turn with (28 − y, x) gives (27.4867,
     * 13.3689), a point the path reaches later.
     */
    private final Object crownBackgroundIcon() {
        VectorBuilder builder = new VectorBuilder("CrownBackground", 28.0f, 28.0f, 28.0f, 28.0f, 0L, 0, false, 224);
        // The stops array has exactly two slots. They are filled in order, offset 0.0 first and
        // offset 1.0 second, and each ReducerResult pairs one offset with one ColorValue.
        ReducerResult[] stops = new ReducerResult[2];
        Float startOffset = 0.0f;
        // The ARGB number goes through ColorUtils.fromArgb and is then wrapped in ColorValue for
        // the gradient. The solid fills elsewhere wrap the same kind of fromArgb result in a
        // Brush.
        long startArgb = ColorUtils.fromArgb(4294952992L);
        ColorValue startColor = new ColorValue(startArgb);
        stops[0] = new ReducerResult(startOffset, startColor);
        Float endOffset = 1.0f;
        long endArgb = ColorUtils.fromArgb(4294551303L);
        ColorValue endColor = new ColorValue(endArgb);
        stops[1] = new ReducerResult(endOffset, endColor);
        // Each offset packs the raw float bits of x in the high half and y in the low half of a long.
        LinearGradient2 gradient = GradientFactory.linearGradient(stops,
                (long) Float.floatToRawIntBits(14.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(14.0f) << 32 | Float.floatToRawIntBits(28.0f) & 0xffffffffL);
        // The outline is 24 pairs of addCubic followed by addLineTo. The last addLineTo lands back
        // on the start (13.3689, 0.5133) before addClose.
        ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(13.3689f, 0.5133f);
        shapeDataBuilder.addCubic(13.7365f, 0.2143f, 14.2635f, 0.2143f, 14.6311f, 0.5133f);
        shapeDataBuilder.addLineTo(16.7325f, 2.2228f);
        shapeDataBuilder.addCubic(16.9535f, 2.4027f, 17.2408f, 2.4796f, 17.5222f, 2.4344f);
        shapeDataBuilder.addLineTo(20.1968f, 2.0047f);
        shapeDataBuilder.addCubic(20.6646f, 1.9295f, 21.121f, 2.193f, 21.2898f, 2.6357f);
        shapeDataBuilder.addLineTo(22.255f, 5.1669f);
        shapeDataBuilder.addCubic(22.3565f, 5.4332f, 22.5668f, 5.6435f, 22.8331f, 5.745f);
        shapeDataBuilder.addLineTo(25.3643f, 6.7102f);
        shapeDataBuilder.addCubic(25.807f, 6.879f, 26.0705f, 7.3354f, 25.9953f, 7.8032f);
        shapeDataBuilder.addLineTo(25.5656f, 10.4778f);
        shapeDataBuilder.addCubic(25.5204f, 10.7592f, 25.5973f, 11.0465f, 25.7772f, 11.2675f);
        shapeDataBuilder.addLineTo(27.4867f, 13.3689f);
        shapeDataBuilder.addCubic(27.7857f, 13.7365f, 27.7857f, 14.2635f, 27.4867f, 14.6311f);
        shapeDataBuilder.addLineTo(25.7772f, 16.7325f);
        shapeDataBuilder.addCubic(25.5973f, 16.9535f, 25.5204f, 17.2408f, 25.5656f, 17.5222f);
        shapeDataBuilder.addLineTo(25.9953f, 20.1968f);
        shapeDataBuilder.addCubic(26.0705f, 20.6646f, 25.807f, 21.121f, 25.3643f, 21.2898f);
        shapeDataBuilder.addLineTo(22.8331f, 22.255f);
        shapeDataBuilder.addCubic(22.5668f, 22.3565f, 22.3565f, 22.5668f, 22.255f, 22.8331f);
        shapeDataBuilder.addLineTo(21.2898f, 25.3643f);
        shapeDataBuilder.addCubic(21.121f, 25.807f, 20.6646f, 26.0705f, 20.1968f, 25.9953f);
        shapeDataBuilder.addLineTo(17.5222f, 25.5656f);
        shapeDataBuilder.addCubic(17.2408f, 25.5204f, 16.9535f, 25.5973f, 16.7325f, 25.7772f);
        shapeDataBuilder.addLineTo(14.6311f, 27.4867f);
        shapeDataBuilder.addCubic(14.2635f, 27.7857f, 13.7365f, 27.7857f, 13.3689f, 27.4867f);
        shapeDataBuilder.addLineTo(11.2675f, 25.7772f);
        shapeDataBuilder.addCubic(11.0465f, 25.5973f, 10.7592f, 25.5204f, 10.4778f, 25.5656f);
        shapeDataBuilder.addLineTo(7.8032f, 25.9953f);
        shapeDataBuilder.addCubic(7.3354f, 26.0705f, 6.879f, 25.807f, 6.7102f, 25.3643f);
        shapeDataBuilder.addLineTo(5.745f, 22.8331f);
        shapeDataBuilder.addCubic(5.6435f, 22.5668f, 5.4332f, 22.3565f, 5.1669f, 22.255f);
        shapeDataBuilder.addLineTo(2.6357f, 21.2898f);
        shapeDataBuilder.addCubic(2.193f, 21.121f, 1.9295f, 20.6646f, 2.0047f, 20.1968f);
        shapeDataBuilder.addLineTo(2.4344f, 17.5222f);
        shapeDataBuilder.addCubic(2.4796f, 17.2408f, 2.4027f, 16.9535f, 2.2228f, 16.7325f);
        shapeDataBuilder.addLineTo(0.5133f, 14.6311f);
        shapeDataBuilder.addCubic(0.2143f, 14.2635f, 0.2143f, 13.7365f, 0.5133f, 13.3689f);
        shapeDataBuilder.addLineTo(2.2228f, 11.2675f);
        shapeDataBuilder.addCubic(2.4027f, 11.0465f, 2.4796f, 10.7592f, 2.4344f, 10.4778f);
        shapeDataBuilder.addLineTo(2.0047f, 7.8032f);
        shapeDataBuilder.addCubic(1.9295f, 7.3354f, 2.193f, 6.879f, 2.6357f, 6.7102f);
        shapeDataBuilder.addLineTo(5.1669f, 5.745f);
        shapeDataBuilder.addCubic(5.4332f, 5.6435f, 5.6435f, 5.4332f, 5.745f, 5.1669f);
        shapeDataBuilder.addLineTo(6.7102f, 2.6357f);
        shapeDataBuilder.addCubic(6.879f, 2.193f, 7.3354f, 1.9295f, 7.8032f, 2.0047f);
        shapeDataBuilder.addLineTo(10.4778f, 2.4344f);
        shapeDataBuilder.addCubic(10.7592f, 2.4796f, 11.0465f, 2.4027f, 11.2675f, 2.2228f);
        shapeDataBuilder.addLineTo(13.3689f, 0.5133f);
        shapeDataBuilder.addClose();
        // The gradient runs from (14, 0) to (14, 28), down the vertical centre line across the
        // full height. The cast to long comes before the shift because Java leaves an int shifted
        // by 32 unchanged. The 0xffffffffL mask stops a negative low int, from any negative y,
        // sign-extending over the x half. With these values the start packs to 0x4160000000000000
        // and the end to 0x4160000041E00000. addPath takes this gradient where other calls pass a
        // Brush.
        VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, gradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
        // The second shape starts with an explicit addMoveTo at (18.0769, 19.0346). Its points
        // stay within x 7.3224 to 20.6773 and y 9.3333 to 19.0349, well inside the outline.
        ShapeDataBuilder shapeDataBuilder2 = new ShapeDataBuilder(4, false);
        shapeDataBuilder2.addMoveTo(18.0769f, 19.0346f);
        shapeDataBuilder2.addHorizontalLine(9.9338f);
        shapeDataBuilder2.addCubic(9.7959f, 19.0349f, 9.6615f, 18.9892f, 9.5508f, 18.9046f);
        shapeDataBuilder2.addCubic(9.4401f, 18.8199f, 9.359f, 18.7007f, 9.3196f, 18.5647f);
        shapeDataBuilder2.addLineTo(7.3667f, 12.0252f);
        shapeDataBuilder2.addCubic(7.3252f, 11.8983f, 7.3224f, 11.7613f, 7.3586f, 11.6327f);
        shapeDataBuilder2.addCubic(7.3948f, 11.5041f, 7.4683f, 11.3898f, 7.5693f, 11.3053f);
        shapeDataBuilder2.addCubic(7.6703f, 11.2208f, 7.7939f, 11.1699f, 7.9237f, 11.1595f);
        shapeDataBuilder2.addCubic(8.0535f, 11.1492f, 8.1833f, 11.1798f, 8.2958f, 11.2473f);
        shapeDataBuilder2.addLineTo(10.9832f, 13.3139f);
        shapeDataBuilder2.addLineTo(13.512f, 9.5755f);
        shapeDataBuilder2.addCubic(13.5343f, 9.5436f, 13.5611f, 9.5152f, 13.5914f, 9.4913f);
        shapeDataBuilder2.addCubic(13.7066f, 9.3899f, 13.8531f, 9.334f, 14.0047f, 9.3333f);
        shapeDataBuilder2.addHorizontalLine(14.0534f);
        shapeDataBuilder2.addCubic(14.1372f, 9.3402f, 14.2189f, 9.3639f, 14.2937f, 9.4032f);
        shapeDataBuilder2.addCubic(14.3686f, 9.4425f, 14.4352f, 9.4966f, 14.4898f, 9.5624f);
        shapeDataBuilder2.addLineTo(17.0288f, 13.3007f);
        shapeDataBuilder2.addLineTo(19.7406f, 11.2473f);
        shapeDataBuilder2.addCubic(19.8511f, 11.1938f, 19.9741f, 11.1739f, 20.0952f, 11.19f);
        shapeDataBuilder2.addCubic(20.2163f, 11.2061f, 20.3304f, 11.2575f, 20.424f, 11.3381f);
        shapeDataBuilder2.addCubic(20.5217f, 11.4176f, 20.5947f, 11.5248f, 20.634f, 11.6464f);
        shapeDataBuilder2.addCubic(20.6733f, 11.7679f, 20.6773f, 11.8987f, 20.6454f, 12.0226f);
        shapeDataBuilder2.addLineTo(18.6899f, 18.566f);
        shapeDataBuilder2.addCubic(18.6503f, 18.7015f, 18.5693f, 18.8203f, 18.4589f, 18.9047f);
        shapeDataBuilder2.addCubic(18.3484f, 18.9891f, 18.2145f, 19.0347f, 18.0769f, 19.0346f);
        shapeDataBuilder2.addClose();
        // This path is added after the gradient outline and uses third argument 0, the same as the
        // outline.
        VectorBuilder.addPath(builder, shapeDataBuilder2.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Dispatches on index with no fallthrough: every case ends in a return or a throw. Results
     * differ in type from case to case, so the return type is Object, and a caller that needs a
     * specific type has to cast according to the index it used.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            // Cases 0 to 6 call static factories: three on MivoViaModelDto, one on
            // QuaveRioOptionDto and three on SupportedMediaMimeTypesDto. Whether each call returns
            // a shared or a new object is up to those factories.
            case 0:
                return MivoViaModelDto.createSerializer();
            case 1:
                return MivoViaModelDto.createTariffPlanSerializer();
            case 2:
                return MivoViaModelDto.createInputCostSerializer();
            case 3:
                return QuaveRioOptionDto.createSerializer();
            case 4:
                return SupportedMediaMimeTypesDto.createSerializer();
            case 5:
                return SupportedMediaMimeTypesDto.createNestedSerializer();
            case 6:
                return SupportedMediaMimeTypesDto.createElementSerializer();
            // A new ComposeUpdater is constructed on every call, so two invocations with index 7
            // never return the same instance.
            case 7:
                return new ComposeUpdater();
            // The static AddImagesSheets.smallSpacing is read into a local, and then Unit.INSTANCE
            // is returned. The caller gets Unit, not the spacing value.
            case 8: {
                float smallSpacing = AddImagesSheets.smallSpacing;
                return Unit.INSTANCE;
            }
            // Cases 9 and 10 get serializers from the two nested JalroBexMode types. Cases 11, 13
            // and 14 get them from the three route types.
            case 9:
                return JalroBexMode.GenAi.createSerializer();
            case 10:
                return JalroBexMode.TemplateBased.createSerializer();
            case 11:
                return MelnoVexListScreenRoute.createSerializer();
            // Index 12 never yields a value. Every invoke on such an instance throws
            // IllegalStateException with this message, so any caller that invokes it must be ready
            // for the exception.
            case 12:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 13:
                return TemplatesCategoryListScreenRoute.createSerializer();
            case 14:
                return JalroBexRoute.createSerializer();
            // Every call creates a new state object that starts at FALSE, so separate invocations
            // do not share state.
            case 15:
                return SnapshotStateKt.stateOf(Boolean.FALSE);
            // The braces give each image case its own scope, so builder, fill and shapeDataBuilder
            // can be declared again in every case. The 16-unit AddImage image has two paths. The
            // first holds three closed subpaths, started by startPath at (13.333, 1.333),
            // addMoveTo (14.667, 12.0) and addMoveTo (12.0, 10.667).
            case 16: {
                VectorBuilder builder = new VectorBuilder("AddImage", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(13.333f, 1.333f);
                shapeDataBuilder.addCubic(13.7f, 1.333f, 14.014f, 1.464f, 14.275f, 1.725f);
                shapeDataBuilder.addCubic(14.536f, 1.986f, 14.667f, 2.3f, 14.667f, 2.667f);
                shapeDataBuilder.addRelativeHorizontalLine(10.667f);
                shapeDataBuilder.addHorizontalLine(13.333f);
                shapeDataBuilder.addRelativeHorizontalLine(2.667f);
                shapeDataBuilder.addHorizontalLine(2.667f);
                shapeDataBuilder.addRelativeHorizontalLine(13.333f);
                shapeDataBuilder.addHorizontalLine(10.667f);
                shapeDataBuilder.addRelativeHorizontalLine(14.667f);
                shapeDataBuilder.addHorizontalLine(2.667f);
                shapeDataBuilder.addCubic(2.3f, 14.667f, 1.986f, 14.536f, 1.725f, 14.275f);
                shapeDataBuilder.addCubic(1.464f, 14.014f, 1.333f, 13.7f, 1.333f, 13.333f);
                shapeDataBuilder.addRelativeHorizontalLine(2.667f);
                shapeDataBuilder.addCubic(1.333f, 2.3f, 1.464f, 1.986f, 1.725f, 1.725f);
                shapeDataBuilder.addCubic(1.986f, 1.464f, 2.3f, 1.333f, 2.667f, 1.333f);
                shapeDataBuilder.addHorizontalLine(13.333f);
                shapeDataBuilder.addClose();
                shapeDataBuilder.addMoveTo(14.667f, 12.0f);
                shapeDataBuilder.addRelativeHorizontalLine(13.334f);
                shapeDataBuilder.addCubic(14.667f, 13.7f, 14.536f, 14.014f, 14.275f, 14.275f);
                shapeDataBuilder.addCubic(14.014f, 14.536f, 13.7f, 14.667f, 13.333f, 14.667f);
                shapeDataBuilder.addHorizontalLine(12.0f);
                shapeDataBuilder.addRelativeHorizontalLine(13.334f);
                shapeDataBuilder.addHorizontalLine(13.334f);
                shapeDataBuilder.addRelativeHorizontalLine(12.0f);
                shapeDataBuilder.addHorizontalLine(14.667f);
                shapeDataBuilder.addClose();
                // The third subpath visits (12, 10.667), then x 4.0, then (6, 8), (7.5, 10) and
                // (9.5, 7.333). It returns to (12, 10.667) with addLineTo before addClose.
                shapeDataBuilder.addMoveTo(12.0f, 10.667f);
                shapeDataBuilder.addHorizontalLine(4.0f);
                shapeDataBuilder.addLineTo(6.0f, 8.0f);
                shapeDataBuilder.addLineTo(7.5f, 10.0f);
                shapeDataBuilder.addLineTo(9.5f, 7.333f);
                shapeDataBuilder.addLineTo(12.0f, 10.667f);
                shapeDataBuilder.addClose();
                // All three subpaths go into a single addPath call, with 0 as the third argument.
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                Brush fill2 = new Brush(ColorUtils.fromArgb(4294967295L));
                // The command sequence of this second path is identical to the second path in case
                // 17. The two are written out separately, so a change to one leaves the other
                // unchanged.
                ShapeDataBuilder shapeDataBuilder2 = new ShapeDataBuilder(4, false);
                shapeDataBuilder2.addMoveTo(14.667f, 13.333f);
                shapeDataBuilder2.addHorizontalLine(16.0f);
                shapeDataBuilder2.addRelativeHorizontalLine(14.667f);
                shapeDataBuilder2.addHorizontalLine(14.667f);
                shapeDataBuilder2.addRelativeHorizontalLine(16.0f);
                shapeDataBuilder2.addHorizontalLine(13.333f);
                shapeDataBuilder2.addRelativeHorizontalLine(14.667f);
                shapeDataBuilder2.addHorizontalLine(12.0f);
                shapeDataBuilder2.addRelativeHorizontalLine(13.333f);
                shapeDataBuilder2.addHorizontalLine(13.333f);
                shapeDataBuilder2.addRelativeHorizontalLine(12.0f);
                shapeDataBuilder2.addHorizontalLine(14.667f);
                shapeDataBuilder2.addRelativeHorizontalLine(13.333f);
                shapeDataBuilder2.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder2.commands, 0, fill2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 16-unit AddMusic image repeats case 16's structure: a first path of two closed
            // subpaths and then the same second path. Both addPath calls here pass 1 as the third
            // argument, where case 16 passes 0.
            case 17: {
                VectorBuilder builder = new VectorBuilder("AddMusic", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                // The first subpath starts at (12.547, 1.394), and its last cubic, just before
                // addClose, returns to that point.
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(12.547f, 1.394f);
                shapeDataBuilder.addCubic(12.674f, 1.385f, 12.85f, 1.399f, 12.998f, 1.529f);
                shapeDataBuilder.addCubic(13.151f, 1.657f, 13.217f, 1.849f, 13.217f, 2.024f);
                shapeDataBuilder.addRelativeHorizontalLine(10.667f);
                shapeDataBuilder.addHorizontalLine(12.0f);
                shapeDataBuilder.addRelativeHorizontalLine(12.0f);
                shapeDataBuilder.addHorizontalLine(10.666f);
                shapeDataBuilder.addRelativeHorizontalLine(13.875f);
                shapeDataBuilder.addCubic(10.648f, 13.875f, 10.629f, 13.878f, 10.611f, 13.878f);
                shapeDataBuilder.addCubic(9.735f, 13.878f, 8.904f, 13.426f, 8.681f, 12.594f);
                shapeDataBuilder.addCubic(8.536f, 12.059f, 8.685f, 11.511f, 9.003f, 11.065f);
                shapeDataBuilder.addCubic(9.321f, 10.621f, 9.817f, 10.263f, 10.411f, 10.082f);
                shapeDataBuilder.addCubic(10.935f, 9.905f, 11.495f, 9.914f, 12.01f, 10.096f);
                shapeDataBuilder.addRelativeHorizontalLine(5.189f);
                shapeDataBuilder.addLineTo(6.674f, 6.355f);
                shapeDataBuilder.addRelativeHorizontalLine(12.927f);
                shapeDataBuilder.addCubic(6.678f, 13.08f, 6.666f, 13.233f, 6.636f, 13.385f);
                shapeDataBuilder.addCubic(6.493f, 14.215f, 5.761f, 14.923f, 4.872f, 15.184f);
                shapeDataBuilder.addCubic(4.611f, 15.266f, 4.336f, 15.305f, 4.068f, 15.305f);
                shapeDataBuilder.addCubic(3.192f, 15.305f, 2.361f, 14.853f, 2.138f, 14.021f);
                shapeDataBuilder.addLineTo(2.136f, 14.013f);
                shapeDataBuilder.addCubic(2.008f, 13.472f, 2.135f, 12.893f, 2.479f, 12.467f);
                shapeDataBuilder.addCubic(2.837f, 11.999f, 3.325f, 11.665f, 3.873f, 11.508f);
                shapeDataBuilder.addCubic(4.397f, 11.332f, 4.956f, 11.341f, 5.47f, 11.523f);
                shapeDataBuilder.addRelativeHorizontalLine(3.396f);
                shapeDataBuilder.addCubic(5.465f, 3.093f, 5.667f, 2.82f, 5.956f, 2.762f);
                shapeDataBuilder.addLineTo(12.215f, 1.453f);
                shapeDataBuilder.addCubic(12.23f, 1.45f, 12.247f, 1.446f, 12.265f, 1.441f);
                shapeDataBuilder.addCubic(12.342f, 1.424f, 12.449f, 1.4f, 12.547f, 1.394f);
                shapeDataBuilder.addClose();
                // The second subpath is small: it starts at (12.268, 13.334), runs through one
                // cubic and two single-coordinate steps, and returns to x 12.268 before addClose.
                shapeDataBuilder.addMoveTo(12.268f, 13.334f);
                shapeDataBuilder.addCubic(12.183f, 13.397f, 12.093f, 13.454f, 12.0f, 13.507f);
                shapeDataBuilder.addRelativeHorizontalLine(13.334f);
                shapeDataBuilder.addHorizontalLine(12.268f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                Brush fill2 = new Brush(ColorUtils.fromArgb(4294967295L));
                ShapeDataBuilder shapeDataBuilder2 = new ShapeDataBuilder(4, false);
                shapeDataBuilder2.addMoveTo(14.667f, 13.333f);
                shapeDataBuilder2.addHorizontalLine(16.0f);
                shapeDataBuilder2.addRelativeHorizontalLine(14.667f);
                shapeDataBuilder2.addHorizontalLine(14.667f);
                shapeDataBuilder2.addRelativeHorizontalLine(16.0f);
                shapeDataBuilder2.addHorizontalLine(13.333f);
                shapeDataBuilder2.addRelativeHorizontalLine(14.667f);
                shapeDataBuilder2.addHorizontalLine(12.0f);
                shapeDataBuilder2.addRelativeHorizontalLine(13.333f);
                shapeDataBuilder2.addHorizontalLine(13.333f);
                shapeDataBuilder2.addRelativeHorizontalLine(12.0f);
                shapeDataBuilder2.addHorizontalLine(14.667f);
                shapeDataBuilder2.addRelativeHorizontalLine(13.333f);
                shapeDataBuilder2.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder2.commands, 1, fill2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 16-unit AddVideo image is one closed path. It starts with addMoveTo (10.0, 2.0),
            // and its final cubic ends at (10.0, 2.0) before addClose.
            case 18: {
                VectorBuilder builder = new VectorBuilder("AddVideo", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                int fillType = VectorDefaults.defaultFillType;
                ShapeDataBuilder shapeDataBuilder = new ShapeDataBuilder(4, false);
                shapeDataBuilder.addMoveTo(10.0f, 2.0f);
                shapeDataBuilder.addHorizontalLine(2.667f);
                shapeDataBuilder.addCubic(2.3f, 2.0f, 1.986f, 2.13f, 1.725f, 2.392f);
                shapeDataBuilder.addCubic(1.464f, 2.653f, 1.333f, 2.967f, 1.333f, 3.334f);
                shapeDataBuilder.addRelativeHorizontalLine(12.667f);
                shapeDataBuilder.addCubic(1.333f, 13.034f, 1.464f, 13.348f, 1.725f, 13.609f);
                shapeDataBuilder.addCubic(1.986f, 13.871f, 2.3f, 14.001f, 2.667f, 14.001f);
                shapeDataBuilder.addHorizontalLine(10.0f);
                shapeDataBuilder.addCubic(10.367f, 14.001f, 10.681f, 13.871f, 10.942f, 13.609f);
                shapeDataBuilder.addCubic(11.204f, 13.348f, 11.334f, 13.034f, 11.334f, 12.667f);
                shapeDataBuilder.addRelativeHorizontalLine(9.334f);
                // These two addLineTo calls to x 14.667 and back to x 11.334 make the part of the
                // outline that extends past the main rounded body on the right.
                shapeDataBuilder.addLineTo(14.667f, 12.667f);
                shapeDataBuilder.addRelativeHorizontalLine(3.334f);
                shapeDataBuilder.addLineTo(11.334f, 6.667f);
                shapeDataBuilder.addRelativeHorizontalLine(3.334f);
                shapeDataBuilder.addCubic(11.334f, 2.967f, 11.204f, 2.653f, 10.942f, 2.392f);
                shapeDataBuilder.addCubic(10.681f, 2.13f, 10.367f, 2.0f, 10.0f, 2.0f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 24-unit Animate image has two paths, both passed to addPath with 1 as the third
            // argument. The first is three bars, each 1 unit tall (y 9.5–10.5, 12.463–13.463 and
            // 14.8333–15.8333). All three end at x 9.83464 and start at x 5.96284, 4.16797 and
            // 7.39874, so their lengths are 3.8718, 5.66667 and 2.4359. The cubics that round each
            // end place their control points 0.27614 from the end point, for example 9.72386 = 10
            // − 0.27614.
            case 19: {
                VectorBuilder builder = new VectorBuilder("Animate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4292796130L));
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(5.96284f, 10.0f);
                shapeDataBuilder.addCubic(5.96284f, 9.72386f, 6.1867f, 9.5f, 6.46284f, 9.5f);
                shapeDataBuilder.addHorizontalLine(9.33464f);
                shapeDataBuilder.addCubic(9.61078f, 9.5f, 9.83464f, 9.72386f, 9.83464f, 10.0f);
                shapeDataBuilder.addCubic(9.83464f, 10.2761f, 9.61078f, 10.5f, 9.33464f, 10.5f);
                shapeDataBuilder.addHorizontalLine(6.46284f);
                shapeDataBuilder.addCubic(6.1867f, 10.5f, 5.96284f, 10.2761f, 5.96284f, 10.0f);
                shapeDataBuilder.addClose();
                shapeDataBuilder.addMoveTo(4.16797f, 12.963f);
                shapeDataBuilder.addCubic(4.16797f, 12.6868f, 4.39183f, 12.463f, 4.66797f, 12.463f);
                shapeDataBuilder.addHorizontalLine(9.33464f);
                shapeDataBuilder.addCubic(9.61078f, 12.463f, 9.83464f, 12.6868f, 9.83464f, 12.963f);
                shapeDataBuilder.addCubic(9.83464f, 13.2391f, 9.61078f, 13.463f, 9.33464f, 13.463f);
                shapeDataBuilder.addHorizontalLine(4.66797f);
                shapeDataBuilder.addCubic(4.39183f, 13.463f, 4.16797f, 13.2391f, 4.16797f, 12.963f);
                shapeDataBuilder.addClose();
                shapeDataBuilder.addMoveTo(7.39874f, 15.3333f);
                shapeDataBuilder.addCubic(7.39874f, 15.0572f, 7.6226f, 14.8333f, 7.89874f, 14.8333f);
                shapeDataBuilder.addHorizontalLine(9.33464f);
                shapeDataBuilder.addCubic(9.61078f, 14.8333f, 9.83464f, 15.0572f, 9.83464f, 15.3333f);
                shapeDataBuilder.addCubic(9.83464f, 15.6095f, 9.61078f, 15.8333f, 9.33464f, 15.8333f);
                shapeDataBuilder.addHorizontalLine(7.89874f);
                shapeDataBuilder.addCubic(7.6226f, 15.8333f, 7.39874f, 15.6095f, 7.39874f, 15.3333f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 1, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                Brush fill2 = new Brush(ColorUtils.fromArgb(4292796130L));
                // The second path starts at (16.6347, 8.37756) and takes ten addCubic and
                // addLineTo pairs. The last addLineTo returns to the start before addClose.
                ShapeDataBuilder shapeDataBuilder2 = CollectionUtils.startPath(16.6347f, 8.37756f);
                shapeDataBuilder2.addCubic(16.5922f, 7.62853f, 15.6186f, 7.36766f, 15.2074f, 7.99512f);
                shapeDataBuilder2.addLineTo(13.9913f, 9.85045f);
                shapeDataBuilder2.addCubic(13.8693f, 10.0365f, 13.6418f, 10.1233f, 13.427f, 10.0657f);
                shapeDataBuilder2.addLineTo(11.26f, 9.48505f);
                shapeDataBuilder2.addCubic(10.5295f, 9.28931f, 9.97749f, 10.1456f, 10.4574f, 10.7301f);
                shapeDataBuilder2.addLineTo(11.8616f, 12.4402f);
                shapeDataBuilder2.addCubic(12.0046f, 12.6143f, 12.0179f, 12.8612f, 11.8943f, 13.0497f);
                shapeDataBuilder2.addLineTo(10.6899f, 14.8872f);
                shapeDataBuilder2.addCubic(10.2773f, 15.5167f, 10.9099f, 16.3067f, 11.6143f, 16.0418f);
                shapeDataBuilder2.addLineTo(13.7175f, 15.2509f);
                shapeDataBuilder2.addCubic(13.924f, 15.1732f, 14.157f, 15.2357f, 14.2971f, 15.4062f);
                shapeDataBuilder2.addLineTo(15.723f, 17.1427f);
                shapeDataBuilder2.addCubic(16.2006f, 17.7244f, 17.1434f, 17.3564f, 17.1009f, 16.6051f);
                shapeDataBuilder2.addLineTo(16.9766f, 14.4114f);
                shapeDataBuilder2.addCubic(16.9638f, 14.1865f, 17.0987f, 13.9793f, 17.3096f, 13.9f);
                shapeDataBuilder2.addLineTo(19.3807f, 13.1211f);
                shapeDataBuilder2.addCubic(20.0886f, 12.8549f, 20.0388f, 11.8373f, 19.3082f, 11.6416f);
                shapeDataBuilder2.addLineTo(17.1412f, 11.0609f);
                shapeDataBuilder2.addCubic(16.9264f, 11.0034f, 16.7727f, 10.8144f, 16.7602f, 10.5924f);
                shapeDataBuilder2.addLineTo(16.6347f, 8.37756f);
                shapeDataBuilder2.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder2.commands, 1, fill2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 24-unit ArrowBack image is built from explicit node objects instead of a
            // ShapeDataBuilder. addPath takes this list in the same position where other cases
            // pass shapeDataBuilder.commands. The 32 is only the list's starting capacity, and
            // eight nodes are added.
            case 20: {
                VectorBuilder builder = new VectorBuilder("ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294309367L));
                ArrayList arrayList = new ArrayList<>(32);
                // The outline runs (15,20) → (7,12) → (15,4) → (16.42,5.42) → (9.84,12) →
                // (16.42,18.58) → (15,20). The inner edges run at the same 45 degrees as the outer
                // ones (dx = −dy in both), so the band has an even width. Along y = 12, the outer
                // tip at x 7 and the inner tip at x 9.84 are 2.84 apart.
                arrayList.add(new MoveToNode(15.0f, 20.0f));
                arrayList.add(new LineToNode(7.0f, 12.0f));
                arrayList.add(new LineToNode(15.0f, 4.0f));
                arrayList.add(new LineToNode(16.42f, 5.42f));
                arrayList.add(new LineToNode(9.84f, 12.0f));
                arrayList.add(new LineToNode(16.42f, 18.58f));
                arrayList.add(new LineToNode(15.0f, 20.0f));
                // CloseNode.INSTANCE is a single shared object, added as the last node to close
                // the outline.
                arrayList.add(CloseNode.INSTANCE);
                VectorBuilder.addPath(builder, arrayList, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 16-unit ArrowLeft image is one closed path with its tip at (4, 8). The path
            // starts at (11.261, 13.86) and ends there with a cubic before addClose.
            case 21: {
                VectorBuilder builder = new VectorBuilder("ArrowLeft", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(11.261f, 13.86f);
                shapeDataBuilder.addCubic(11.673f, 13.437f, 11.673f, 12.763f, 11.262f, 12.339f);
                shapeDataBuilder.addLineTo(7.055f, 8.0f);
                shapeDataBuilder.addLineTo(11.262f, 3.661f);
                shapeDataBuilder.addCubic(11.673f, 3.237f, 11.673f, 2.563f, 11.261f, 2.14f);
                shapeDataBuilder.addCubic(10.832f, 1.698f, 10.123f, 1.698f, 9.694f, 2.14f);
                shapeDataBuilder.addLineTo(4.0f, 8.0f);
                shapeDataBuilder.addLineTo(9.694f, 13.86f);
                shapeDataBuilder.addCubic(10.123f, 14.302f, 10.832f, 14.302f, 11.261f, 13.86f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 16-unit ArrowRight image is ArrowLeft turned half a turn about (8, 8): each
            // point is (16 − x, 16 − y) of the matching ArrowLeft point. For example, ArrowLeft's
            // tip (4, 8) becomes (12, 8), and its start (11.261, 13.86) becomes (4.739, 2.14).
            case 22: {
                VectorBuilder builder = new VectorBuilder("ArrowRight", 16.0f, 16.0f, 16.0f, 16.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPath(4.739f, 2.14f);
                shapeDataBuilder.addCubic(4.327f, 2.563f, 4.327f, 3.237f, 4.738f, 3.661f);
                shapeDataBuilder.addLineTo(8.945f, 8.0f);
                shapeDataBuilder.addLineTo(4.738f, 12.339f);
                shapeDataBuilder.addCubic(4.327f, 12.763f, 4.327f, 13.437f, 4.739f, 13.86f);
                shapeDataBuilder.addCubic(5.168f, 14.302f, 5.877f, 14.302f, 6.306f, 13.86f);
                shapeDataBuilder.addLineTo(12.0f, 8.0f);
                shapeDataBuilder.addLineTo(6.306f, 2.14f);
                shapeDataBuilder.addCubic(5.877f, 1.698f, 5.168f, 1.698f, 4.739f, 2.14f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // The 32-unit Audio image is the only case that wraps its path in a group. addGroup
            // opens it with an empty name and ClipMode.NONE, and endGroup closes it after the path
            // is added and before build runs.
            case 23: {
                VectorBuilder builder = new VectorBuilder("Audio", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
                int fillType = VectorDefaults.defaultFillType;
                builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, ClipMode.NONE);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                // startPathWithLine takes the start (24.812, 3.215) and a second point (11.977,
                // 5.835). The path later returns to (24.812, 3.215) with addLineTo before
                // addClose.
                ShapeDataBuilder shapeDataBuilder = CollectionUtils.startPathWithLine(24.812f, 3.215f, 11.977f, 5.835f);
                shapeDataBuilder.addCubic(11.663f, 5.896f, 11.437f, 6.189f, 11.444f, 6.52f);
                shapeDataBuilder.addRelativeHorizontalLine(22.897f);
                shapeDataBuilder.addCubic(10.363f, 22.31f, 9.1f, 22.189f, 7.94f, 22.573f);
                shapeDataBuilder.addCubic(6.961f, 22.844f, 6.092f, 23.424f, 5.457f, 24.237f);
                shapeDataBuilder.addCubic(4.888f, 24.922f, 4.676f, 25.856f, 4.888f, 26.729f);
                shapeDataBuilder.addCubic(5.238f, 28.009f, 6.589f, 28.8f, 8.173f, 28.8f);
                shapeDataBuilder.addCubic(8.655f, 28.8f, 9.144f, 28.732f, 9.604f, 28.589f);
                shapeDataBuilder.addCubic(11.218f, 28.13f, 12.466f, 26.895f, 12.7f, 25.555f);
                shapeDataBuilder.addCubic(12.751f, 25.299f, 12.773f, 25.043f, 12.765f, 24.787f);
                shapeDataBuilder.addRelativeHorizontalLine(11.761f);
                shapeDataBuilder.addLineTo(24.271f, 9.306f);
                shapeDataBuilder.addRelativeHorizontalLine(20.164f);
                shapeDataBuilder.addCubic(23.191f, 19.576f, 21.928f, 19.456f, 20.767f, 19.84f);
                shapeDataBuilder.addCubic(18.628f, 20.472f, 17.263f, 22.34f, 17.723f, 23.996f);
                shapeDataBuilder.addCubic(18.073f, 25.276f, 19.424f, 26.067f, 21.008f, 26.067f);
                shapeDataBuilder.addCubic(21.49f, 26.067f, 21.979f, 25.999f, 22.439f, 25.856f);
                shapeDataBuilder.addCubic(24.052f, 25.397f, 25.301f, 24.162f, 25.535f, 22.822f);
                shapeDataBuilder.addCubic(25.571f, 22.611f, 25.593f, 22.4f, 25.6f, 22.189f);
                shapeDataBuilder.addRelativeHorizontalLine(3.9f);
                shapeDataBuilder.addCubic(25.6f, 3.697f, 25.52f, 3.494f, 25.359f, 3.366f);
                shapeDataBuilder.addCubic(25.206f, 3.23f, 25.002f, 3.177f, 24.804f, 3.223f);
                shapeDataBuilder.addLineTo(24.812f, 3.215f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                builder.endGroup();
                return builder.build();
            }
            // DefaultValueProvider.create supplies the result directly; no image is built for
            // index 24.
            case 24:
                return DefaultValueProvider.create();
            // Indexes 25 to 27 delegate to the private helpers above, which build their images the
            // same way the inline cases do.
            case 25:
                return changeEnvironmentIcon();
            case 26:
                return copyIcon();
            case 27:
                return crownBackgroundIcon();
            // The 20-unit image named Icon is CrownBackground's second shape scaled by 1.25 about
            // the centre: x' = 10 + (x − 14) × 1.25, and y' is computed the same way. For example,
            // (18.0769, 19.0346) becomes (10 + 4.0769 × 1.25, 10 + 5.0346 × 1.25) = (15.0961,
            // 16.2933), the start used here.
            case 28: {
                VectorBuilder builder = new VectorBuilder("Icon", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4294967295L));
                ShapeDataBuilder shapeDataBuilder = new ShapeDataBuilder(4, false);
                shapeDataBuilder.addMoveTo(15.0961f, 16.2933f);
                shapeDataBuilder.addHorizontalLine(4.9172f);
                shapeDataBuilder.addCubic(4.7448f, 16.2936f, 4.5768f, 16.2365f, 4.4385f, 16.1307f);
                shapeDataBuilder.addCubic(4.3001f, 16.0248f, 4.1987f, 15.8758f, 4.1494f, 15.7058f);
                shapeDataBuilder.addLineTo(1.7082f, 7.5315f);
                shapeDataBuilder.addCubic(1.6564f, 7.3728f, 1.6529f, 7.2016f, 1.6982f, 7.0409f);
                shapeDataBuilder.addCubic(1.7434f, 6.8801f, 1.8353f, 6.7373f, 1.9615f, 6.6316f);
                shapeDataBuilder.addCubic(2.0877f, 6.5259f, 2.2423f, 6.4624f, 2.4045f, 6.4494f);
                shapeDataBuilder.addCubic(2.5668f, 6.4364f, 2.729f, 6.4747f, 2.8696f, 6.5591f);
                shapeDataBuilder.addLineTo(6.229f, 9.1423f);
                shapeDataBuilder.addLineTo(9.39f, 4.4694f);
                shapeDataBuilder.addCubic(9.4178f, 4.4295f, 9.4513f, 4.394f, 9.4891f, 4.3641f);
                shapeDataBuilder.addCubic(9.6332f, 4.2374f, 9.8163f, 4.1674f, 10.0058f, 4.1667f);
                shapeDataBuilder.addHorizontalLine(10.0666f);
                shapeDataBuilder.addCubic(10.1714f, 4.1752f, 10.2735f, 4.2049f, 10.3671f, 4.254f);
                shapeDataBuilder.addCubic(10.4607f, 4.3031f, 10.5439f, 4.3707f, 10.6121f, 4.453f);
                shapeDataBuilder.addLineTo(13.7859f, 9.1259f);
                shapeDataBuilder.addLineTo(17.1757f, 6.5591f);
                shapeDataBuilder.addCubic(17.3137f, 6.4922f, 17.4675f, 6.4673f, 17.6189f, 6.4875f);
                shapeDataBuilder.addCubic(17.7703f, 6.5076f, 17.9129f, 6.5718f, 18.0299f, 6.6726f);
                shapeDataBuilder.addCubic(18.152f, 6.772f, 18.2432f, 6.9059f, 18.2924f, 7.0579f);
                shapeDataBuilder.addCubic(18.3416f, 7.2099f, 18.3465f, 7.3734f, 18.3067f, 7.5282f);
                shapeDataBuilder.addLineTo(15.8623f, 15.7075f);
                shapeDataBuilder.addCubic(15.8128f, 15.8769f, 15.7115f, 16.0253f, 15.5735f, 16.1309f);
                shapeDataBuilder.addCubic(15.4355f, 16.2364f, 15.268f, 16.2933f, 15.0961f, 16.2933f);
                shapeDataBuilder.addClose();
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
            // Reached for every index other than 0 to 28, including negative ones. The result is
            // the 24-unit Crown image, with an outer closed subpath and an inner closed subpath in
            // one path.
            default: {
                VectorBuilder builder = new VectorBuilder("Crown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                Brush fill = new Brush(ColorUtils.fromArgb(4292796130L));
                ShapeDataBuilder shapeDataBuilder = new ShapeDataBuilder(4, false);
                // The outer subpath starts at (19.4972, 19.995), and its last steps come back to y
                // 19.995 before addClose.
                shapeDataBuilder.addMoveTo(19.4972f, 19.995f);
                shapeDataBuilder.addHorizontalLine(4.5029f);
                shapeDataBuilder.addCubic(3.7906f, 19.995f, 3.1674f, 19.5094f, 3.0207f, 18.8436f);
                shapeDataBuilder.addLineTo(1.0253f, 9.6821f);
                shapeDataBuilder.addCubic(0.9258f, 9.2315f, 1.1248f, 8.776f, 1.5333f, 8.5257f);
                shapeDataBuilder.addCubic(1.9418f, 8.2753f, 2.4551f, 8.2904f, 2.8426f, 8.5657f);
                shapeDataBuilder.addLineTo(7.0325f, 11.5194f);
                shapeDataBuilder.addLineTo(11.0075f, 4.5657f);
                shapeDataBuilder.addCubic(11.2066f, 4.2153f, 11.5889f, 4.0f, 12.0026f, 4.0f);
                shapeDataBuilder.addCubic(12.4164f, 4.0f, 12.7987f, 4.2153f, 12.9977f, 4.5657f);
                shapeDataBuilder.addLineTo(16.9675f, 11.5244f);
                shapeDataBuilder.addLineTo(21.1574f, 8.5707f);
                shapeDataBuilder.addCubic(21.5449f, 8.2954f, 22.0582f, 8.2803f, 22.4667f, 8.5307f);
                shapeDataBuilder.addCubic(22.8752f, 8.781f, 23.0742f, 9.2315f, 22.9747f, 9.6871f);
                shapeDataBuilder.addLineTo(20.9793f, 18.8486f);
                shapeDataBuilder.addCubic(20.8327f, 19.5144f, 20.2094f, 20.0f, 19.4972f, 20.0f);
                shapeDataBuilder.addRelativeHorizontalLine(19.995f);
                shapeDataBuilder.addClose();
                // The inner subpath starts at (2.5494, 10.0426) and returns there with addLineTo.
                // Its points stay inside the outer subpath's x range of about 0.93 to 23.07.
                shapeDataBuilder.addMoveTo(2.5494f, 10.0426f);
                shapeDataBuilder.addLineTo(4.4086f, 18.5682f);
                shapeDataBuilder.addCubic(4.4191f, 18.6133f, 4.4557f, 18.6433f, 4.5029f, 18.6433f);
                shapeDataBuilder.addHorizontalLine(19.4972f);
                shapeDataBuilder.addCubic(19.5443f, 18.6433f, 19.5809f, 18.6133f, 19.5914f, 18.5682f);
                shapeDataBuilder.addLineTo(21.4507f, 10.0426f);
                shapeDataBuilder.addLineTo(16.5014f, 13.5319f);
                shapeDataBuilder.addLineTo(12.0026f, 5.642f);
                shapeDataBuilder.addLineTo(7.4933f, 13.5319f);
                shapeDataBuilder.addLineTo(2.5494f, 10.0426f);
                shapeDataBuilder.addClose();
                // Both subpaths go into one addPath call with 0 as the third argument, and build
                // then returns the finished Crown image.
                VectorBuilder.addPath(builder, shapeDataBuilder.commands, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            }
        }
    }
}
