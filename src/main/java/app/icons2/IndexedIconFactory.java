/*
 * Turns an integer index, fixed at construction, into one object each time invoke is called.
 * Indexes 0 to 5 build vector icons through ImageVectorBuilder. Other indexes return serializers,
 * fresh state holders or style values, and index 12 probes the window extensions for a layout
 * registry. Index 26 throws, and any index with no case of its own falls to the MyFilesType
 * serializer. Every icon method follows one order: create a builder with a name and a box size,
 * optionally open a group, append filled paths in paint order (later paths sit on top), pop any
 * open group, then build. The only state is the index field, and nothing is cached, so each icon
 * call allocates a new builder and image.
 */
package app.icons2;

import androidx.window.extensions.layout.WindowLayoutComponent;

import callbacks.ActionCallback;
import collections.EmptyLists;
import com.quararo.lanrovo.templatesseeall.categorylist.navigation.TemplatesCategoryListScreenRoute;
import com.lanrovo.core.models.MivoViaHashDto;
import com.lanrovo.core.models.PastSocketData;
import com.lanrovo.core.models.RenderStatusDto;
import com.lanrovo.core.models.RenderingStatus;
import com.lanrovo.core.network.genai.model.PromptAnalyzerDto;
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody;
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody;
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;
import com.lanrovo.feature.logs.navigation.LogsRoute;
import com.lanrovo.feature.melnovex.screen.navigation.MelnoVexScreenRout;
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType;
import extensions.WindowExtensionsAnchor;
import extensions.WindowExtensionsProvider;
import app.ads.ProjectUtils;
import graphics.ColorDefaults;
import graphics.ColorUtils;
import graphics.GradientBrush;
import graphics.SolidColorBrush;
import app.window.layout.WindowLayoutRegistry;
import layoutregistry.WindowLayoutRegistryV1;
import layoutregistry.WindowLayoutRegistryV2;
import layoutregistry.WindowLayoutRegistryV6;
import layoutregistry.WindowLayoutRegistryV9;
import lists.ListScrollState;
import prirozo.PathDataBuilder;
import app.ui.holders.FragmentUtils;
import app.bridge.MultiTypeHolder;
import app.runtime.ComposeHelpers;
import pager.StateHolder;
import styles.BorderStyle;
import styles.ColorSpec;
import styles.ShapeStyle;
import tuples.ValuePair;
import uimodel.UiStateHolder;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.PathClose;
import vector.RelativeHorizontalTo;
import vector.RelativeVerticalTo;
import vector.VectorDefaults;
import versioning.ExtensionVersion;

import java.util.ArrayList;

/**
 * Implements ActionCallback so a holder of the callback can get the object just by calling invoke.
 * One class serves many unrelated producers, and they are told apart only by the index passed to
 * the constructor.
 */
public final class IndexedIconFactory implements ActionCallback {
    /**
     * Selects the switch branch in invoke and never changes after construction. Any int is
     * accepted: 0 to 28 have their own case, and everything else, including negatives and 29 or
     * more, returns the MyFilesType serializer.
     */
    public final int index;

    /**
     * Stores the selector without checking it. Nothing is built here, so an index like 26 only
     * fails later, when invoke runs, and not when the object is created.
     */
    public IndexedIconFactory(int i) {
        this.index = i;
    }

    /**
     * Builds the "SubProAi" image in layers, drawn in the order they are added: a full-box square
     * with a four-stop gradient, a large circle with a three-stop gradient, a tilted rounded
     * square with a third gradient, then four smaller shapes. Those four shapes each get a solid
     * brush made from the same colour constant. It is called only from invoke case 2 and returns a
     * new object on every call.
     */
    private final Object createSubProAiIcon() {
        // Passes a name and 32.0f for four size values. The background square and the small shapes
        // below are written against this 32-unit box, so changing these numbers without rescaling
        // the coordinates would misplace them.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SubProAi", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
        int groupParams = VectorDefaults.rootGroup;
        // Opens the group that holds all of this icon's paths. The group is closed by popGroup
        // just before build, and the two calls have to stay paired if paths are added or removed.
        imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.INSTANCE);
        // Holds the background gradient's four stops. Each ValuePair pairs an offset between 0 and
        // 1 with a colour, and here the offsets rise through 0, 0.51, 0.764 and 1.0.
        ValuePair[] pairArr = new ValuePair[4];
        // The locals f and f4 hold 0.0 and 1.0. They are reused further down as the first and last
        // stop offsets of the later gradients, and f also serves as the MoveTo origin of the
        // background square.
        float f = 0.0f;
        // Each stop colour is ColorUtils.toColor applied to a long constant and then wrapped in
        // ColorDefaults. Every gradient and solid brush in this file gets its colour the same way.
        pairArr[0] = new ValuePair(Float.valueOf(f), new ColorDefaults(ColorUtils.toColor(4294924915L)));
        float f2 = 0.51f;
        pairArr[1] = new ValuePair(Float.valueOf(f2), new ColorDefaults(ColorUtils.toColor(4294534214L)));
        float f3 = 0.764f;
        pairArr[2] = new ValuePair(Float.valueOf(f3), new ColorDefaults(ColorUtils.toColor(4292968447L)));
        float f4 = 1.0f;
        pairArr[3] = new ValuePair(Float.valueOf(f4), new ColorDefaults(ColorUtils.toColor(4284134655L)));
        // start and end offsets are two floats packed into one long each
        GradientBrush buildKeyframes = ProjectUtils.buildKeyframes(pairArr,
                (long) Float.floatToRawIntBits(32.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(32.0f) & 0xffffffffL);
        // Builds the background outline as a raw command list rather than through PathDataBuilder.
        // It starts at (0, 0), goes right 32 to (32, 0), down 32 to (32, 32), left 32 to (0, 32)
        // and closes, giving a square that exactly covers the 32-unit box.
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(f, f));
        arrayList.add(new RelativeHorizontalTo(32.0f));
        arrayList.add(new RelativeVerticalTo(32.0f));
        arrayList.add(new RelativeHorizontalTo(-32.0f));
        arrayList.add(PathClose.INSTANCE);
        // Paints the background first so every later shape lands on top of it. Apart from the
        // command list, the third argument, the brush and the float right after the brush, every
        // addPath call in this file passes the same trailing values.
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, buildKeyframes, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // Second gradient: three stops at 0, 0.543 and 1.0. Its start packs 16.0 and -1.0, and its
        // end packs -1.0 and 19.0. A negative float has its sign bit set, so without the
        // 0xffffffffL mask the low int would sign-extend, fill the upper 32 bits with ones and
        // wipe out the value packed above it. The (long) cast also has to come before the shift,
        // because shifting an int by 32 moves it by 0.
        GradientBrush buildKeyframes2 = ProjectUtils.buildKeyframes(new ValuePair[]{new ValuePair(Float.valueOf(f), new ColorDefaults(ColorUtils.toColor(4294725692L))), new ValuePair(Float.valueOf(0.543f), new ColorDefaults(ColorUtils.toColor(4292974335L))), new ValuePair(Float.valueOf(f4), new ColorDefaults(ColorUtils.toColor(4286825983L)))},
                (long) Float.floatToRawIntBits(16.0f) << 32 | Float.floatToRawIntBits(-1.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(-1.0f) << 32 | Float.floatToRawIntBits(19.0f) & 0xffffffffL);
        // Traces a circle of radius 15 centred on (4, 5). It starts at (19, 5) and passes (4, 20),
        // (-11, 5) and (4, -10) in 32 cubic segments, so it reaches past the left and top edges of
        // the 32-unit box.
        PathDataBuilder createPoint = FragmentUtils.createPoint(19.0f, 5.0f);
        createPoint.cubicTo(19.0f, 5.985f, 18.904f, 6.96f, 18.712f, 7.926f);
        createPoint.cubicTo(18.52f, 8.892f, 18.235f, 9.83f, 17.858f, 10.74f);
        createPoint.cubicTo(17.481f, 11.65f, 17.019f, 12.515f, 16.472f, 13.333f);
        createPoint.cubicTo(15.925f, 14.153f, 15.303f, 14.91f, 14.607f, 15.607f);
        createPoint.cubicTo(13.91f, 16.303f, 13.153f, 16.925f, 12.333f, 17.472f);
        createPoint.cubicTo(11.515f, 18.019f, 10.65f, 18.481f, 9.74f, 18.858f);
        createPoint.cubicTo(8.83f, 19.235f, 7.892f, 19.52f, 6.926f, 19.712f);
        createPoint.cubicTo(5.96f, 19.904f, 4.985f, 20.0f, 4.0f, 20.0f);
        createPoint.cubicTo(3.015f, 20.0f, 2.04f, 19.904f, 1.074f, 19.712f);
        createPoint.cubicTo(0.108f, 19.52f, -0.83f, 19.235f, -1.74f, 18.858f);
        createPoint.cubicTo(-2.65f, 18.481f, -3.515f, 18.019f, -4.334f, 17.472f);
        createPoint.cubicTo(-5.152f, 16.925f, -5.91f, 16.303f, -6.607f, 15.607f);
        createPoint.cubicTo(-7.303f, 14.91f, -7.925f, 14.153f, -8.472f, 13.333f);
        createPoint.cubicTo(-9.019f, 12.515f, -9.481f, 11.65f, -9.858f, 10.74f);
        createPoint.cubicTo(-10.235f, 9.83f, -10.52f, 8.892f, -10.712f, 7.926f);
        createPoint.cubicTo(-10.904f, 6.96f, -11.0f, 5.985f, -11.0f, 5.0f);
        createPoint.cubicTo(-11.0f, 4.015f, -10.904f, 3.04f, -10.712f, 2.074f);
        createPoint.cubicTo(-10.52f, 1.108f, -10.235f, 0.17f, -9.858f, -0.74f);
        createPoint.cubicTo(-9.481f, -1.65f, -9.019f, -2.515f, -8.472f, -3.334f);
        createPoint.cubicTo(-7.925f, -4.152f, -7.303f, -4.91f, -6.607f, -5.607f);
        createPoint.cubicTo(-5.91f, -6.303f, -5.152f, -6.925f, -4.334f, -7.472f);
        createPoint.cubicTo(-3.515f, -8.019f, -2.65f, -8.481f, -1.74f, -8.858f);
        createPoint.cubicTo(-0.83f, -9.235f, 0.108f, -9.52f, 1.074f, -9.712f);
        createPoint.cubicTo(2.04f, -9.904f, 3.015f, -10.0f, 4.0f, -10.0f);
        createPoint.cubicTo(4.985f, -10.0f, 5.96f, -9.904f, 6.926f, -9.712f);
        createPoint.cubicTo(7.892f, -9.52f, 8.83f, -9.235f, 9.74f, -8.858f);
        createPoint.cubicTo(10.65f, -8.481f, 11.515f, -8.019f, 12.333f, -7.472f);
        createPoint.cubicTo(13.153f, -6.925f, 13.91f, -6.303f, 14.607f, -5.607f);
        createPoint.cubicTo(15.303f, -4.91f, 15.925f, -4.152f, 16.472f, -3.334f);
        createPoint.cubicTo(17.019f, -2.515f, 17.481f, -1.65f, 17.858f, -0.74f);
        createPoint.cubicTo(18.235f, 0.17f, 18.52f, 1.108f, 18.712f, 2.074f);
        // The last cubic ends back on the start point (19, 5), so the close that follows adds only
        // a zero-length edge.
        createPoint.cubicTo(18.904f, 3.04f, 19.0f, 4.015f, 19.0f, 5.0f);
        createPoint.close();
        // Paints the circle with the second gradient over the background square.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 0, buildKeyframes2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // Third gradient: its stops end short of 1.0, at 0, 0.639 and 0.939. Its start packs 33.5
        // and 20.0, and its end packs 6.0 and 33.5, both packed the same way as above.
        GradientBrush buildKeyframes3 = ProjectUtils.buildKeyframes(new ValuePair[]{new ValuePair(Float.valueOf(f), new ColorDefaults(ColorUtils.toColor(4294725692L))), new ValuePair(Float.valueOf(0.639f), new ColorDefaults(ColorUtils.toColor(4291993343L))), new ValuePair(Float.valueOf(0.939f), new ColorDefaults(ColorUtils.toColor(4286825983L)))},
                (long) Float.floatToRawIntBits(33.5f) << 32 | Float.floatToRawIntBits(20.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(6.0f) << 32 | Float.floatToRawIntBits(33.5f) & 0xffffffffL);
        // Tilted rounded square made of four straight edges joined by rounded corners of eight
        // cubics each. Its corners lie near (23, 15), (47.7, 36.6), (26.5, 60.7) and (2, 39.5), so
        // most of it lies beyond the right and bottom edges of the 32-unit box.
        PathDataBuilder createPointPair = FragmentUtils.createPointPair(3.28f, 35.83f, 19.846f, 16.774f);
        createPointPair.cubicTo(20.061f, 16.526f, 20.299f, 16.301f, 20.558f, 16.1f);
        createPointPair.cubicTo(20.818f, 15.899f, 21.094f, 15.726f, 21.388f, 15.579f);
        createPointPair.cubicTo(21.682f, 15.433f, 21.987f, 15.316f, 22.304f, 15.23f);
        createPointPair.cubicTo(22.621f, 15.144f, 22.943f, 15.089f, 23.271f, 15.066f);
        createPointPair.cubicTo(23.598f, 15.043f, 23.925f, 15.052f, 24.25f, 15.094f);
        createPointPair.cubicTo(24.576f, 15.135f, 24.895f, 15.208f, 25.206f, 15.312f);
        createPointPair.cubicTo(25.517f, 15.416f, 25.815f, 15.55f, 26.1f, 15.713f);
        createPointPair.cubicTo(26.385f, 15.876f, 26.652f, 16.065f, 26.9f, 16.28f);
        // Straight edge from (26.9, 16.28) to (45.956, 32.846), about 19.1 across and 16.6 down.
        // The three other straight edges are the same run mirrored or reversed.
        createPointPair.lineTo(45.956f, 32.846f);
        createPointPair.cubicTo(46.204f, 33.061f, 46.428f, 33.299f, 46.629f, 33.558f);
        createPointPair.cubicTo(46.83f, 33.818f, 47.004f, 34.095f, 47.15f, 34.388f);
        createPointPair.cubicTo(47.297f, 34.682f, 47.413f, 34.987f, 47.5f, 35.304f);
        createPointPair.cubicTo(47.586f, 35.621f, 47.641f, 35.943f, 47.664f, 36.271f);
        createPointPair.cubicTo(47.687f, 36.598f, 47.677f, 36.925f, 47.636f, 37.25f);
        createPointPair.cubicTo(47.594f, 37.576f, 47.521f, 37.895f, 47.417f, 38.206f);
        createPointPair.cubicTo(47.313f, 38.517f, 47.18f, 38.815f, 47.017f, 39.1f);
        createPointPair.cubicTo(46.854f, 39.385f, 46.665f, 39.652f, 46.449f, 39.9f);
        createPointPair.lineTo(29.884f, 58.956f);
        createPointPair.cubicTo(29.668f, 59.204f, 29.431f, 59.428f, 29.171f, 59.629f);
        createPointPair.cubicTo(28.912f, 59.83f, 28.635f, 60.004f, 28.341f, 60.15f);
        createPointPair.cubicTo(28.047f, 60.297f, 27.742f, 60.413f, 27.425f, 60.5f);
        createPointPair.cubicTo(27.109f, 60.586f, 26.787f, 60.641f, 26.459f, 60.664f);
        createPointPair.cubicTo(26.132f, 60.687f, 25.805f, 60.677f, 25.479f, 60.636f);
        createPointPair.cubicTo(25.154f, 60.594f, 24.835f, 60.521f, 24.524f, 60.417f);
        createPointPair.cubicTo(24.212f, 60.313f, 23.914f, 60.18f, 23.629f, 60.017f);
        createPointPair.cubicTo(23.344f, 59.854f, 23.078f, 59.665f, 22.83f, 59.449f);
        createPointPair.lineTo(3.774f, 42.884f);
        createPointPair.cubicTo(3.526f, 42.668f, 3.301f, 42.431f, 3.1f, 42.171f);
        createPointPair.cubicTo(2.899f, 41.912f, 2.726f, 41.635f, 2.579f, 41.341f);
        createPointPair.cubicTo(2.433f, 41.047f, 2.316f, 40.742f, 2.23f, 40.425f);
        createPointPair.cubicTo(2.144f, 40.109f, 2.089f, 39.786f, 2.066f, 39.459f);
        createPointPair.cubicTo(2.043f, 39.132f, 2.052f, 38.805f, 2.094f, 38.479f);
        createPointPair.cubicTo(2.135f, 38.154f, 2.208f, 37.835f, 2.312f, 37.524f);
        createPointPair.cubicTo(2.416f, 37.212f, 2.55f, 36.914f, 2.713f, 36.629f);
        // The final corner ends at (3.28, 35.83), the first coordinate pair handed to
        // createPointPair, so the outline meets itself before close.
        createPointPair.cubicTo(2.876f, 36.344f, 3.065f, 36.078f, 3.28f, 35.83f);
        createPointPair.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, createPointPair.commands, 0, buildKeyframes3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // The four shapes that follow each build their own SolidColorBrush, but all four use the
        // same colour constant, unlike the gradient layers before them.
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Five-pointed outline with its top point at (16, 11) and inner dips at (19.229, 15.281)
        // and (12.787, 15.281). Its outer points sit near (9, 13.6) and (23, 13.6), and its flat
        // base runs along y = 21 from x 11.625 to 20.375.
        PathDataBuilder createPoint2 = FragmentUtils.createPoint(22.808f, 13.077f);
        createPoint2.cubicTo(22.643f, 12.934f, 22.409f, 12.904f, 22.214f, 13.0f);
        createPoint2.lineTo(19.229f, 15.281f);
        createPoint2.lineTo(16.413f, 11.192f);
        createPoint2.cubicTo(16.309f, 11.07f, 16.159f, 11.0f, 16.0f, 11.0f);
        createPoint2.cubicTo(15.842f, 11.0f, 15.691f, 11.07f, 15.587f, 11.192f);
        createPoint2.lineTo(12.787f, 15.281f);
        createPoint2.lineTo(9.786f, 13.0f);
        createPoint2.cubicTo(9.591f, 12.904f, 9.357f, 12.934f, 9.192f, 13.077f);
        createPoint2.cubicTo(9.026f, 13.221f, 8.96f, 13.45f, 9.024f, 13.662f);
        createPoint2.lineTo(11.102f, 20.606f);
        createPoint2.cubicTo(11.172f, 20.84f, 11.384f, 21.0f, 11.625f, 21.0f);
        // horizontalTo keeps y at 21 while x moves from 11.625 to 20.375, giving a base 8.75 units
        // wide.
        createPoint2.horizontalTo(20.375f);
        createPoint2.cubicTo(20.616f, 21.0f, 20.828f, 20.84f, 20.898f, 20.606f);
        createPoint2.lineTo(22.976f, 13.662f);
        createPoint2.cubicTo(23.04f, 13.45f, 22.973f, 13.221f, 22.808f, 13.077f);
        createPoint2.close();
        // Passes 0 as the third argument, like every larger path before it. The three small shapes
        // after this one pass 1 there instead.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint2.commands, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Small four-pointed shape about 3 units across, centred near (12.5, 10.5). Its tips are
        // near (12.5, 9.0), (14.0, 10.5), (12.5, 12.0) and (11.0, 10.5). Short straight lines lead
        // into each tip, and cubics round the tips and the inner corners.
        PathDataBuilder createPoint3 = FragmentUtils.createPoint(12.393f, 9.077f);
        createPoint3.cubicTo(12.429f, 8.974f, 12.571f, 8.974f, 12.607f, 9.077f);
        createPoint3.lineTo(12.842f, 9.735f);
        createPoint3.cubicTo(12.914f, 9.934f, 13.068f, 10.089f, 13.264f, 10.158f);
        createPoint3.lineTo(13.923f, 10.389f);
        createPoint3.cubicTo(14.026f, 10.425f, 14.026f, 10.575f, 13.923f, 10.611f);
        createPoint3.lineTo(13.264f, 10.842f);
        createPoint3.cubicTo(13.068f, 10.911f, 12.914f, 11.066f, 12.842f, 11.265f);
        createPoint3.lineTo(12.607f, 11.923f);
        createPoint3.cubicTo(12.571f, 12.026f, 12.429f, 12.026f, 12.393f, 11.923f);
        createPoint3.lineTo(12.158f, 11.265f);
        createPoint3.cubicTo(12.086f, 11.066f, 11.932f, 10.911f, 11.736f, 10.842f);
        createPoint3.lineTo(11.077f, 10.611f);
        createPoint3.cubicTo(10.974f, 10.575f, 10.974f, 10.425f, 11.077f, 10.389f);
        createPoint3.lineTo(11.736f, 10.158f);
        createPoint3.cubicTo(11.932f, 10.089f, 12.086f, 9.934f, 12.158f, 9.735f);
        createPoint3.lineTo(12.393f, 9.077f);
        createPoint3.close();
        // Passes 1 as the third argument, where the background, circle, tilted square and
        // five-pointed outline pass 0.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint3.commands, 1, solidColorBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Same four-pointed pattern, smaller and centred near (20.0, 11.95). It spans about x 19.0
        // to 21.0 and y 11.0 to 12.9.
        PathDataBuilder createPoint4 = FragmentUtils.createPoint(19.917f, 11.076f);
        createPoint4.cubicTo(19.943f, 10.975f, 20.095f, 10.975f, 20.121f, 11.076f);
        createPoint4.lineTo(20.207f, 11.408f);
        createPoint4.cubicTo(20.254f, 11.592f, 20.407f, 11.734f, 20.601f, 11.776f);
        createPoint4.lineTo(20.956f, 11.853f);
        createPoint4.cubicTo(21.065f, 11.876f, 21.065f, 12.024f, 20.956f, 12.048f);
        createPoint4.lineTo(20.601f, 12.124f);
        createPoint4.cubicTo(20.407f, 12.166f, 20.254f, 12.309f, 20.207f, 12.493f);
        createPoint4.lineTo(20.121f, 12.824f);
        createPoint4.cubicTo(20.095f, 12.926f, 19.943f, 12.926f, 19.917f, 12.824f);
        createPoint4.lineTo(19.831f, 12.493f);
        createPoint4.cubicTo(19.784f, 12.309f, 19.631f, 12.166f, 19.437f, 12.124f);
        createPoint4.lineTo(19.082f, 12.048f);
        createPoint4.cubicTo(18.973f, 12.024f, 18.973f, 11.876f, 19.082f, 11.853f);
        createPoint4.lineTo(19.437f, 11.776f);
        createPoint4.cubicTo(19.631f, 11.734f, 19.784f, 11.592f, 19.831f, 11.408f);
        createPoint4.lineTo(19.917f, 11.076f);
        createPoint4.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint4.commands, 1, solidColorBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush4 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Smallest of the three, centred near (18.9, 7.83) and about 1.8 wide. Unlike the other
        // two, it is traced starting toward smaller x, so it runs in the opposite direction.
        PathDataBuilder createPoint5 = FragmentUtils.createPoint(18.946f, 7.038f);
        createPoint5.cubicTo(18.933f, 6.987f, 18.857f, 6.987f, 18.844f, 7.038f);
        createPoint5.lineTo(18.747f, 7.414f);
        createPoint5.cubicTo(18.712f, 7.552f, 18.597f, 7.659f, 18.451f, 7.691f);
        createPoint5.lineTo(18.041f, 7.779f);
        createPoint5.cubicTo(17.986f, 7.791f, 17.986f, 7.865f, 18.041f, 7.877f);
        createPoint5.lineTo(18.451f, 7.965f);
        createPoint5.cubicTo(18.597f, 7.997f, 18.712f, 8.104f, 18.747f, 8.242f);
        createPoint5.lineTo(18.844f, 8.618f);
        createPoint5.cubicTo(18.857f, 8.669f, 18.933f, 8.669f, 18.946f, 8.618f);
        createPoint5.lineTo(19.043f, 8.242f);
        createPoint5.cubicTo(19.079f, 8.104f, 19.194f, 7.997f, 19.339f, 7.965f);
        createPoint5.lineTo(19.75f, 7.877f);
        createPoint5.cubicTo(19.804f, 7.865f, 19.804f, 7.791f, 19.75f, 7.779f);
        createPoint5.lineTo(19.339f, 7.691f);
        createPoint5.cubicTo(19.194f, 7.659f, 19.079f, 7.552f, 19.043f, 7.414f);
        createPoint5.lineTo(18.946f, 7.038f);
        createPoint5.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint5.commands, 1, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // Closes the group opened at the start. build then turns the collected group and paths
        // into the returned object.
        imageVectorBuilder.popGroup();
        return imageVectorBuilder.build();
    }

    /**
     * Builds the "SubPro" image from a solid background square, the tilted rounded square and the
     * radius-15 circle, then the five-pointed outline. The square and the circle pass 0.2f after
     * their brush, and the outline passes 1.0f. Invoke case 1 matches it in every path and
     * argument except the background colour constant, and case 0 differs as well in a few
     * control-point digits.
     */
    private final Object createSubProIcon() {
        // The four 32.0f values match the 32-unit square built below, the same box used by
        // createSubProAiIcon.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SubPro", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
        int groupParams = VectorDefaults.rootGroup;
        imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.INSTANCE);
        // The background colour constant is the one value that sets this icon apart from invoke
        // case 1.
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4294469212L));
        // Same four-command square as the other 32-unit icons: it covers (0, 0) to (32, 32).
        ArrayList arrayList = new ArrayList(32);
        arrayList.add(new MoveTo(0.0f, 0.0f));
        arrayList.add(new RelativeHorizontalTo(32.0f));
        arrayList.add(new RelativeVerticalTo(32.0f));
        arrayList.add(new RelativeHorizontalTo(-32.0f));
        arrayList.add(PathClose.INSTANCE);
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Same tilted rounded square as in createSubProAiIcon, but filled with a solid brush
        // instead of a gradient.
        PathDataBuilder createPointPair = FragmentUtils.createPointPair(3.28f, 35.83f, 19.846f, 16.774f);
        createPointPair.cubicTo(20.061f, 16.526f, 20.299f, 16.301f, 20.558f, 16.1f);
        createPointPair.cubicTo(20.818f, 15.899f, 21.094f, 15.726f, 21.388f, 15.579f);
        createPointPair.cubicTo(21.682f, 15.433f, 21.987f, 15.316f, 22.304f, 15.23f);
        createPointPair.cubicTo(22.621f, 15.144f, 22.943f, 15.089f, 23.271f, 15.066f);
        createPointPair.cubicTo(23.598f, 15.043f, 23.925f, 15.052f, 24.25f, 15.094f);
        createPointPair.cubicTo(24.576f, 15.135f, 24.895f, 15.208f, 25.206f, 15.312f);
        createPointPair.cubicTo(25.517f, 15.416f, 25.815f, 15.55f, 26.1f, 15.713f);
        createPointPair.cubicTo(26.385f, 15.876f, 26.652f, 16.065f, 26.9f, 16.28f);
        createPointPair.lineTo(45.956f, 32.846f);
        createPointPair.cubicTo(46.204f, 33.061f, 46.428f, 33.299f, 46.629f, 33.558f);
        createPointPair.cubicTo(46.83f, 33.818f, 47.004f, 34.095f, 47.15f, 34.388f);
        createPointPair.cubicTo(47.297f, 34.682f, 47.413f, 34.987f, 47.5f, 35.304f);
        createPointPair.cubicTo(47.586f, 35.621f, 47.641f, 35.943f, 47.664f, 36.271f);
        createPointPair.cubicTo(47.687f, 36.598f, 47.677f, 36.925f, 47.636f, 37.25f);
        createPointPair.cubicTo(47.594f, 37.576f, 47.521f, 37.895f, 47.417f, 38.206f);
        createPointPair.cubicTo(47.313f, 38.517f, 47.18f, 38.815f, 47.017f, 39.1f);
        createPointPair.cubicTo(46.854f, 39.385f, 46.665f, 39.652f, 46.449f, 39.9f);
        createPointPair.lineTo(29.884f, 58.956f);
        createPointPair.cubicTo(29.668f, 59.204f, 29.431f, 59.428f, 29.171f, 59.629f);
        createPointPair.cubicTo(28.912f, 59.83f, 28.635f, 60.004f, 28.341f, 60.15f);
        createPointPair.cubicTo(28.047f, 60.297f, 27.742f, 60.413f, 27.425f, 60.5f);
        createPointPair.cubicTo(27.109f, 60.586f, 26.787f, 60.641f, 26.459f, 60.664f);
        createPointPair.cubicTo(26.132f, 60.687f, 25.805f, 60.677f, 25.479f, 60.636f);
        createPointPair.cubicTo(25.154f, 60.594f, 24.835f, 60.521f, 24.524f, 60.417f);
        createPointPair.cubicTo(24.212f, 60.313f, 23.914f, 60.18f, 23.629f, 60.017f);
        createPointPair.cubicTo(23.344f, 59.854f, 23.078f, 59.665f, 22.83f, 59.449f);
        createPointPair.lineTo(3.774f, 42.884f);
        createPointPair.cubicTo(3.526f, 42.668f, 3.301f, 42.431f, 3.1f, 42.171f);
        createPointPair.cubicTo(2.899f, 41.912f, 2.726f, 41.635f, 2.579f, 41.341f);
        createPointPair.cubicTo(2.433f, 41.047f, 2.316f, 40.742f, 2.23f, 40.425f);
        createPointPair.cubicTo(2.144f, 40.109f, 2.089f, 39.786f, 2.066f, 39.459f);
        createPointPair.cubicTo(2.043f, 39.132f, 2.052f, 38.805f, 2.094f, 38.479f);
        createPointPair.cubicTo(2.135f, 38.154f, 2.208f, 37.835f, 2.312f, 37.524f);
        createPointPair.cubicTo(2.416f, 37.212f, 2.55f, 36.914f, 2.713f, 36.629f);
        createPointPair.cubicTo(2.876f, 36.344f, 3.065f, 36.078f, 3.28f, 35.83f);
        createPointPair.close();
        // Passes 0.2f in the slot after the brush, where the background square and the
        // five-pointed outline pass 1.0f.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPointPair.commands, 0, solidColorBrush2, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // Same radius-15 circle centred on (4, 5) as in createSubProAiIcon, here with a solid
        // brush.
        PathDataBuilder createPoint = FragmentUtils.createPoint(19.0f, 5.0f);
        createPoint.cubicTo(19.0f, 5.985f, 18.904f, 6.96f, 18.712f, 7.926f);
        createPoint.cubicTo(18.52f, 8.892f, 18.235f, 9.83f, 17.858f, 10.74f);
        createPoint.cubicTo(17.481f, 11.65f, 17.019f, 12.515f, 16.472f, 13.333f);
        createPoint.cubicTo(15.925f, 14.153f, 15.303f, 14.91f, 14.607f, 15.607f);
        createPoint.cubicTo(13.91f, 16.303f, 13.153f, 16.925f, 12.333f, 17.472f);
        createPoint.cubicTo(11.515f, 18.019f, 10.65f, 18.481f, 9.74f, 18.858f);
        createPoint.cubicTo(8.83f, 19.235f, 7.892f, 19.52f, 6.926f, 19.712f);
        createPoint.cubicTo(5.96f, 19.904f, 4.985f, 20.0f, 4.0f, 20.0f);
        createPoint.cubicTo(3.015f, 20.0f, 2.04f, 19.904f, 1.074f, 19.712f);
        createPoint.cubicTo(0.108f, 19.52f, -0.83f, 19.235f, -1.74f, 18.858f);
        createPoint.cubicTo(-2.65f, 18.481f, -3.515f, 18.019f, -4.334f, 17.472f);
        createPoint.cubicTo(-5.152f, 16.925f, -5.91f, 16.303f, -6.607f, 15.607f);
        createPoint.cubicTo(-7.303f, 14.91f, -7.925f, 14.153f, -8.472f, 13.333f);
        createPoint.cubicTo(-9.019f, 12.515f, -9.481f, 11.65f, -9.858f, 10.74f);
        createPoint.cubicTo(-10.235f, 9.83f, -10.52f, 8.892f, -10.712f, 7.926f);
        createPoint.cubicTo(-10.904f, 6.96f, -11.0f, 5.985f, -11.0f, 5.0f);
        createPoint.cubicTo(-11.0f, 4.015f, -10.904f, 3.04f, -10.712f, 2.074f);
        createPoint.cubicTo(-10.52f, 1.108f, -10.235f, 0.17f, -9.858f, -0.74f);
        createPoint.cubicTo(-9.481f, -1.65f, -9.019f, -2.515f, -8.472f, -3.334f);
        createPoint.cubicTo(-7.925f, -4.152f, -7.303f, -4.91f, -6.607f, -5.607f);
        createPoint.cubicTo(-5.91f, -6.303f, -5.152f, -6.925f, -4.334f, -7.472f);
        createPoint.cubicTo(-3.515f, -8.019f, -2.65f, -8.481f, -1.74f, -8.858f);
        createPoint.cubicTo(-0.83f, -9.235f, 0.108f, -9.52f, 1.074f, -9.712f);
        createPoint.cubicTo(2.04f, -9.904f, 3.015f, -10.0f, 4.0f, -10.0f);
        createPoint.cubicTo(4.985f, -10.0f, 5.96f, -9.904f, 6.926f, -9.712f);
        createPoint.cubicTo(7.892f, -9.52f, 8.83f, -9.235f, 9.74f, -8.858f);
        createPoint.cubicTo(10.65f, -8.481f, 11.515f, -8.019f, 12.333f, -7.472f);
        createPoint.cubicTo(13.153f, -6.925f, 13.91f, -6.303f, 14.607f, -5.607f);
        createPoint.cubicTo(15.303f, -4.91f, 15.925f, -4.152f, 16.472f, -3.334f);
        createPoint.cubicTo(17.019f, -2.515f, 17.481f, -1.65f, 17.858f, -0.74f);
        createPoint.cubicTo(18.235f, 0.17f, 18.52f, 1.108f, 18.712f, 2.074f);
        createPoint.cubicTo(18.904f, 3.04f, 19.0f, 4.015f, 19.0f, 5.0f);
        createPoint.close();
        // Also passes 0.2f, pairing the circle with the tilted square.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 0, solidColorBrush3, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush solidColorBrush4 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
        // The five-pointed outline is added last so it sits on top of the two 0.2f shapes. Its
        // coordinates match createSubProAiIcon exactly.
        PathDataBuilder createPoint2 = FragmentUtils.createPoint(22.808f, 13.077f);
        createPoint2.cubicTo(22.643f, 12.934f, 22.409f, 12.904f, 22.214f, 13.0f);
        createPoint2.lineTo(19.229f, 15.281f);
        createPoint2.lineTo(16.413f, 11.192f);
        createPoint2.cubicTo(16.309f, 11.07f, 16.159f, 11.0f, 16.0f, 11.0f);
        createPoint2.cubicTo(15.842f, 11.0f, 15.691f, 11.07f, 15.587f, 11.192f);
        createPoint2.lineTo(12.787f, 15.281f);
        createPoint2.lineTo(9.786f, 13.0f);
        createPoint2.cubicTo(9.591f, 12.904f, 9.357f, 12.934f, 9.192f, 13.077f);
        createPoint2.cubicTo(9.026f, 13.221f, 8.96f, 13.45f, 9.024f, 13.662f);
        createPoint2.lineTo(11.102f, 20.606f);
        createPoint2.cubicTo(11.172f, 20.84f, 11.384f, 21.0f, 11.625f, 21.0f);
        createPoint2.horizontalTo(20.375f);
        createPoint2.cubicTo(20.616f, 21.0f, 20.828f, 20.84f, 20.898f, 20.606f);
        createPoint2.lineTo(22.976f, 13.662f);
        createPoint2.cubicTo(23.04f, 13.45f, 22.973f, 13.221f, 22.808f, 13.077f);
        createPoint2.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint2.commands, 0, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // Pops the group opened after the builder was created; the add and pop stay balanced.
        imageVectorBuilder.popGroup();
        return imageVectorBuilder.build();
    }

    /**
     * Builds the "SwipeTutorial" image on a 23 by 41 box. It holds two paths, each in its own
     * group: a large outline in the lower part of the box and two stacked chevrons at the top.
     * Both brushes are made from the same colour constant.
     */
    private final Object createSwipeTutorialIcon() {
        // The box is taller than it is wide, 23 by 41, which matches the coordinates below: x
        // stays within about 0 to 23 and y within about 0 to 41.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SwipeTutorial", 23.0f, 41.0f, 23.0f, 41.0f, 0L, 0, false, 224);
        int groupParams = VectorDefaults.rootGroup;
        // Holds EmptyLists.INSTANCE in a local so both addGroup calls pass the same value.
        EmptyLists emptyList = EmptyLists.INSTANCE;
        // The first group holds only the lower outline. It is popped before the second addGroup,
        // so the two groups are not nested inside each other.
        imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList);
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4292796130L));
        // Traces an outline spanning roughly x 2.8 to 23.1 and y 18.6 to 41.1, the lower half of
        // the box. It starts at (22.688, 36.679) and is built entirely of cubic segments until the
        // last step.
        PathDataBuilder createPoint = FragmentUtils.createPoint(22.688f, 36.679f);
        createPoint.cubicTo(22.656f, 36.549f, 22.649f, 36.407f, 22.665f, 36.271f);
        createPoint.cubicTo(22.685f, 36.085f, 22.741f, 35.903f, 22.777f, 35.717f);
        createPoint.cubicTo(22.969f, 34.684f, 23.058f, 33.641f, 22.96f, 32.592f);
        createPoint.cubicTo(22.858f, 31.476f, 22.564f, 30.402f, 22.142f, 29.359f);
        createPoint.cubicTo(21.387f, 27.503f, 20.622f, 25.647f, 19.844f, 23.797f);
        createPoint.cubicTo(19.298f, 22.497f, 17.458f, 22.24f, 16.513f, 23.326f);
        createPoint.cubicTo(16.474f, 23.37f, 16.435f, 23.416f, 16.392f, 23.466f);
        createPoint.cubicTo(15.696f, 22.083f, 13.744f, 21.947f, 12.855f, 23.227f);
        createPoint.cubicTo(12.404f, 22.732f, 11.838f, 22.488f, 11.149f, 22.544f);
        createPoint.cubicTo(10.459f, 22.599f, 9.949f, 22.94f, 9.576f, 23.531f);
        createPoint.cubicTo(9.544f, 23.444f, 9.524f, 23.395f, 9.508f, 23.342f);
        createPoint.cubicTo(9.115f, 22.2f, 8.726f, 21.059f, 8.327f, 19.92f);
        createPoint.cubicTo(8.017f, 19.032f, 7.216f, 18.553f, 6.242f, 18.649f);
        createPoint.cubicTo(5.186f, 18.754f, 4.378f, 19.765f, 4.601f, 20.746f);
        createPoint.cubicTo(4.712f, 21.232f, 4.895f, 21.699f, 5.058f, 22.172f);
        createPoint.cubicTo(6.026f, 24.997f, 7.0f, 27.819f, 7.968f, 30.643f);
        createPoint.cubicTo(7.984f, 30.696f, 7.997f, 30.749f, 8.014f, 30.801f);
        createPoint.cubicTo(7.922f, 30.761f, 7.863f, 30.708f, 7.804f, 30.656f);
        createPoint.cubicTo(7.147f, 30.08f, 6.458f, 29.567f, 5.565f, 29.335f);
        createPoint.cubicTo(4.647f, 29.096f, 3.676f, 29.455f, 3.231f, 30.25f);
        createPoint.cubicTo(2.783f, 31.052f, 3.002f, 32.035f, 3.751f, 32.602f);
        createPoint.cubicTo(3.996f, 32.787f, 4.228f, 32.992f, 4.46f, 33.196f);
        createPoint.cubicTo(5.487f, 34.111f, 6.356f, 35.157f, 7.213f, 36.209f);
        createPoint.cubicTo(8.023f, 37.202f, 8.985f, 38.028f, 10.188f, 38.563f);
        createPoint.cubicTo(10.995f, 38.922f, 11.832f, 39.222f, 12.662f, 39.538f);
        createPoint.cubicTo(12.871f, 39.618f, 13.005f, 39.739f, 13.068f, 39.937f);
        createPoint.cubicTo(13.113f, 40.086f, 13.159f, 40.234f, 13.205f, 40.383f);
        createPoint.cubicTo(13.365f, 40.896f, 13.774f, 41.11f, 14.313f, 40.946f);
        createPoint.cubicTo(15.398f, 40.615f, 16.48f, 40.281f, 17.563f, 39.946f);
        createPoint.cubicTo(19.174f, 39.451f, 20.786f, 38.953f, 22.394f, 38.455f);
        createPoint.cubicTo(22.862f, 38.31f, 23.071f, 37.929f, 22.937f, 37.487f);
        createPoint.cubicTo(22.855f, 37.215f, 22.76f, 36.949f, 22.688f, 36.673f);
        // The cubic before this ends at y 36.673. verticalTo moves 0.006 back up to 36.679, so the
        // contour finishes exactly on its start point before close.
        createPoint.verticalTo(36.679f);
        createPoint.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        imageVectorBuilder.popGroup();
        // Opens the second group after the first was popped. It shares the empty-list argument and
        // the other values used by the first group.
        imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList);
        SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorUtils.toColor(4292796130L));
        // Two closed chevrons in one path, each with its apex toward y = 0. The first spans y
        // about 0 to 6.5 with its inner notch at (5.995, 2.292). The second spans y 7.06 to 13.6
        // with its notch at (5.998, 9.355). Both are about 12 units wide.
        PathDataBuilder createPointPair = FragmentUtils.createPointPair(5.995f, 2.292f, 1.869f, 6.137f);
        createPointPair.cubicTo(1.443f, 6.534f, 0.748f, 6.534f, 0.322f, 6.137f);
        createPointPair.cubicTo(-0.104f, 5.74f, -0.104f, 5.092f, 0.322f, 4.695f);
        // Straight edge from the lower-left arm up to (4.909, 0.418). The cubic after it rounds
        // the apex across to (7.081, 0.418).
        createPointPair.lineTo(4.909f, 0.418f);
        createPointPair.cubicTo(5.507f, -0.139f, 6.482f, -0.139f, 7.081f, 0.418f);
        createPointPair.lineTo(11.675f, 4.695f);
        createPointPair.cubicTo(12.101f, 5.092f, 12.101f, 5.74f, 11.675f, 6.137f);
        createPointPair.cubicTo(11.46f, 6.337f, 11.179f, 6.437f, 10.899f, 6.437f);
        createPointPair.cubicTo(10.619f, 6.437f, 10.339f, 6.337f, 10.124f, 6.137f);
        createPointPair.lineTo(5.995f, 2.292f);
        createPointPair.close();
        // moveTo starts the second chevron as a new contour in the same command list, so the
        // single addPath below paints both chevrons.
        createPointPair.moveTo(10.899f, 13.5f);
        createPointPair.cubicTo(10.619f, 13.5f, 10.339f, 13.4f, 10.124f, 13.199f);
        // A horizontal step of 0.004, from 10.124 to 10.128, comes before the straight edge into
        // the notch at (5.998, 9.355).
        createPointPair.horizontalTo(10.128f);
        createPointPair.lineTo(5.998f, 9.355f);
        createPointPair.lineTo(1.869f, 13.199f);
        createPointPair.cubicTo(1.443f, 13.596f, 0.748f, 13.596f, 0.322f, 13.199f);
        createPointPair.cubicTo(-0.104f, 12.802f, -0.104f, 12.155f, 0.322f, 11.758f);
        createPointPair.lineTo(4.912f, 7.481f);
        // These two cubics round the second chevron's apex through (5.998, 7.063), about 7.06
        // units below the first chevron's apex.
        createPointPair.cubicTo(5.2f, 7.213f, 5.588f, 7.063f, 5.998f, 7.063f);
        createPointPair.cubicTo(6.409f, 7.063f, 6.793f, 7.209f, 7.085f, 7.481f);
        createPointPair.lineTo(11.675f, 11.758f);
        createPointPair.cubicTo(12.101f, 12.155f, 12.101f, 12.802f, 11.675f, 13.199f);
        createPointPair.cubicTo(11.46f, 13.4f, 11.179f, 13.5f, 10.899f, 13.5f);
        createPointPair.close();
        // Passes 1 as the third argument for the chevrons, while the lower outline passes 0.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPointPair.commands, 1, solidColorBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        imageVectorBuilder.popGroup();
        return imageVectorBuilder.build();
    }

    /**
     * Builds the "Templates" image on a 21 by 20 box as one path with no group. Ten closed
     * contours, started by moveTo after each close, go into a single command list and share one
     * brush and one addPath call.
     */
    private final Object createTemplatesIcon() {
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Templates", 21.0f, 20.0f, 21.0f, 20.0f, 0L, 0, false, 224);
        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4285756031L));
        // The first contour is an L-shaped frame. A vertical bar at x about 2.17 to 3.39 runs from
        // y 2.5 down to 15.24, and it joins a horizontal bar at y 2.5 to 3.77 that reaches out to
        // x about 16.6. The far ends are rounded with cubics.
        PathDataBuilder createPoint = FragmentUtils.createPoint(2.1667f, 14.6065f);
        createPoint.cubicTo(2.1667f, 14.9571f, 2.4401f, 15.2401f, 2.7788f, 15.2401f);
        createPoint.cubicTo(3.1175f, 15.2401f, 3.391f, 14.9571f, 3.391f, 14.6065f);
        createPoint.verticalTo(3.9785f);
        createPoint.cubicTo(3.391f, 3.8602f, 3.4808f, 3.7673f, 3.595f, 3.7673f);
        createPoint.horizontalTo(15.9889f);
        createPoint.cubicTo(16.3276f, 3.7673f, 16.6011f, 3.4842f, 16.6011f, 3.1336f);
        createPoint.cubicTo(16.6011f, 2.783f, 16.3276f, 2.5f, 15.9889f, 2.5f);
        createPoint.horizontalTo(3.1869f);
        createPoint.cubicTo(2.6237f, 2.5f, 2.1667f, 2.9731f, 2.1667f, 3.556f);
        createPoint.verticalTo(14.6065f);
        createPoint.close();
        // The second contour is a rounded rectangle from (4.9458, 5.326) to (18.8333, 17.5), set
        // right of and below the frame's inner edges.
        createPoint.moveTo(5.6192f, 5.326f);
        createPoint.horizontalTo(18.1559f);
        // After the step to 18.1559, this adds a second horizontal segment only 0.0041 long before
        // the top-right corner.
        createPoint.horizontalTo(18.16f);
        createPoint.cubicTo(18.5313f, 5.326f, 18.8333f, 5.6385f, 18.8333f, 6.0229f);
        createPoint.verticalTo(16.803f);
        createPoint.cubicTo(18.8333f, 17.1874f, 18.5313f, 17.5f, 18.16f, 17.5f);
        createPoint.horizontalTo(5.6192f);
        createPoint.cubicTo(5.2478f, 17.5f, 4.9458f, 17.1874f, 4.9458f, 16.803f);
        createPoint.verticalTo(6.0229f);
        createPoint.cubicTo(4.9458f, 5.6385f, 5.2478f, 5.326f, 5.6192f, 5.326f);
        createPoint.close();
        // Eight small bars follow, each about 2.28 wide and 0.94 tall: four in a left column at x
        // 6.5986 to 8.8799 and four in a right column at x 14.9034 to 17.1846. Within a column
        // they repeat every 2.306 in y, for example with bottoms at 15.3414, 13.035, 10.7287 and
        // 8.4223.
        createPoint.moveTo(8.5452f, 15.3414f);
        createPoint.cubicTo(8.7289f, 15.3414f, 8.8799f, 15.1851f, 8.8799f, 14.9951f);
        createPoint.verticalTo(14.7501f);
        createPoint.cubicTo(8.8799f, 14.56f, 8.7289f, 14.4037f, 8.5452f, 14.4037f);
        createPoint.horizontalTo(6.9332f);
        createPoint.cubicTo(6.7496f, 14.4037f, 6.5986f, 14.56f, 6.5986f, 14.7501f);
        createPoint.verticalTo(14.9951f);
        createPoint.cubicTo(6.5986f, 15.1851f, 6.7496f, 15.3414f, 6.9332f, 15.3414f);
        createPoint.horizontalTo(8.5452f);
        createPoint.close();
        // Second bar of the left column, 2.3064 higher than the first: 15.3414 minus 13.035.
        createPoint.moveTo(8.5452f, 13.035f);
        createPoint.cubicTo(8.7289f, 13.035f, 8.8799f, 12.8788f, 8.8799f, 12.6887f);
        createPoint.verticalTo(12.4437f);
        createPoint.cubicTo(8.8799f, 12.2536f, 8.7289f, 12.0973f, 8.5452f, 12.0973f);
        createPoint.horizontalTo(6.9332f);
        createPoint.cubicTo(6.7496f, 12.0973f, 6.5986f, 12.2536f, 6.5986f, 12.4437f);
        createPoint.verticalTo(12.6887f);
        createPoint.cubicTo(6.5986f, 12.8788f, 6.7496f, 13.035f, 6.9332f, 13.035f);
        createPoint.horizontalTo(8.5452f);
        createPoint.close();
        createPoint.moveTo(8.5452f, 10.7287f);
        createPoint.cubicTo(8.7289f, 10.7287f, 8.8799f, 10.5724f, 8.8799f, 10.3823f);
        createPoint.verticalTo(10.1373f);
        createPoint.cubicTo(8.8799f, 9.9472f, 8.7289f, 9.7909f, 8.5452f, 9.7909f);
        createPoint.horizontalTo(6.9332f);
        createPoint.cubicTo(6.7496f, 9.7909f, 6.5986f, 9.9472f, 6.5986f, 10.1373f);
        createPoint.verticalTo(10.3823f);
        createPoint.cubicTo(6.5986f, 10.5724f, 6.7496f, 10.7287f, 6.9332f, 10.7287f);
        createPoint.horizontalTo(8.5452f);
        createPoint.close();
        createPoint.moveTo(8.5452f, 8.4223f);
        createPoint.cubicTo(8.7289f, 8.4223f, 8.8799f, 8.266f, 8.8799f, 8.0759f);
        createPoint.verticalTo(7.8309f);
        createPoint.cubicTo(8.8799f, 7.6408f, 8.7289f, 7.4845f, 8.5452f, 7.4845f);
        createPoint.horizontalTo(6.9332f);
        createPoint.cubicTo(6.7496f, 7.4845f, 6.5986f, 7.6408f, 6.5986f, 7.8309f);
        createPoint.verticalTo(8.0759f);
        createPoint.cubicTo(6.5986f, 8.266f, 6.7496f, 8.4223f, 6.9332f, 8.4223f);
        createPoint.horizontalTo(8.5452f);
        createPoint.close();
        // The right column repeats the left column's bars shifted 8.3048 in x and 0.0042 in y. For
        // instance, this bar's bottom is at 15.3457, against 15.3414 on the left.
        createPoint.moveTo(16.85f, 15.3457f);
        createPoint.cubicTo(17.0336f, 15.3457f, 17.1846f, 15.1894f, 17.1846f, 14.9993f);
        createPoint.verticalTo(14.7543f);
        createPoint.cubicTo(17.1846f, 14.5642f, 17.0336f, 14.4079f, 16.85f, 14.4079f);
        createPoint.horizontalTo(15.238f);
        createPoint.cubicTo(15.0544f, 14.4079f, 14.9034f, 14.5642f, 14.9034f, 14.7543f);
        createPoint.verticalTo(14.9993f);
        createPoint.cubicTo(14.9034f, 15.1894f, 15.0544f, 15.3457f, 15.238f, 15.3457f);
        createPoint.horizontalTo(16.85f);
        createPoint.close();
        createPoint.moveTo(16.85f, 13.0393f);
        createPoint.cubicTo(17.0336f, 13.0393f, 17.1846f, 12.883f, 17.1846f, 12.6929f);
        createPoint.verticalTo(12.4479f);
        createPoint.cubicTo(17.1846f, 12.2578f, 17.0336f, 12.1015f, 16.85f, 12.1015f);
        createPoint.horizontalTo(15.238f);
        createPoint.cubicTo(15.0544f, 12.1015f, 14.9034f, 12.2578f, 14.9034f, 12.4479f);
        createPoint.verticalTo(12.6929f);
        createPoint.cubicTo(14.9034f, 12.883f, 15.0544f, 13.0393f, 15.238f, 13.0393f);
        createPoint.horizontalTo(16.85f);
        createPoint.close();
        createPoint.moveTo(16.85f, 10.7329f);
        createPoint.cubicTo(17.0336f, 10.7329f, 17.1846f, 10.5766f, 17.1846f, 10.3865f);
        createPoint.verticalTo(10.1415f);
        createPoint.cubicTo(17.1846f, 9.9514f, 17.0336f, 9.7951f, 16.85f, 9.7951f);
        createPoint.horizontalTo(15.238f);
        createPoint.cubicTo(15.0544f, 9.7951f, 14.9034f, 9.9514f, 14.9034f, 10.1415f);
        createPoint.verticalTo(10.3865f);
        createPoint.cubicTo(14.9034f, 10.5766f, 15.0544f, 10.7329f, 15.238f, 10.7329f);
        createPoint.horizontalTo(16.85f);
        createPoint.close();
        createPoint.moveTo(16.85f, 8.4265f);
        createPoint.cubicTo(17.0336f, 8.4265f, 17.1846f, 8.2702f, 17.1846f, 8.0801f);
        createPoint.verticalTo(7.8351f);
        createPoint.cubicTo(17.1846f, 7.645f, 17.0336f, 7.4887f, 16.85f, 7.4887f);
        createPoint.horizontalTo(15.238f);
        createPoint.cubicTo(15.0544f, 7.4887f, 14.9034f, 7.645f, 14.9034f, 7.8351f);
        createPoint.verticalTo(8.0801f);
        createPoint.cubicTo(14.9034f, 8.2702f, 15.0544f, 8.4265f, 15.238f, 8.4265f);
        createPoint.horizontalTo(16.85f);
        createPoint.close();
        // Passes 1 as the third argument. Because all ten contours go in through this one call,
        // they all share that argument and the single brush.
        ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 1, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // No group was opened here, so build follows addPath directly without popGroup. Adding a
        // group would need a matching pop.
        return imageVectorBuilder.build();
    }

    /**
     * Dispatches on index every time it is called and returns whatever that branch produces.
     * Nothing is remembered between calls, so each call with an icon index allocates a new builder
     * and image.
     */
    @Override
    public final Object invoke() {
        // Matches exact values only: 0 to 28 each have a branch, and any other int, such as -1 or
        // 29, takes default.
        switch (this.index) {
            case 0: {
                // Case 0, "SubInactive", has the same four layers as createSubProIcon. The
                // background colour constant differs, and so do a few control-point digits, for
                // example 21.095 here against 21.094 there.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SubInactive", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
                int groupParams = VectorDefaults.rootGroup;
                imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.INSTANCE);
                // The background colour constant is what distinguishes case 0 from case 1 and from
                // createSubProIcon.
                SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4290890208L));
                // Same full-box 32-unit square as the other Sub icons.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(0.0f, 0.0f));
                arrayList.add(new RelativeHorizontalTo(32.0f));
                arrayList.add(new RelativeVerticalTo(32.0f));
                arrayList.add(new RelativeHorizontalTo(-32.0f));
                arrayList.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Tilted rounded square, filled solid and passing 0.2f after the brush.
                PathDataBuilder createPointPair = FragmentUtils.createPointPair(3.28f, 35.83f, 19.846f, 16.774f);
                createPointPair.cubicTo(20.061f, 16.526f, 20.299f, 16.301f, 20.558f, 16.1f);
                // This control point reads 21.095, where case 1 and the private builders read
                // 21.094. Changes to this shape must be made in each copy.
                createPointPair.cubicTo(20.818f, 15.899f, 21.095f, 15.726f, 21.388f, 15.579f);
                createPointPair.cubicTo(21.682f, 15.433f, 21.987f, 15.316f, 22.304f, 15.23f);
                createPointPair.cubicTo(22.621f, 15.144f, 22.943f, 15.089f, 23.271f, 15.066f);
                createPointPair.cubicTo(23.598f, 15.043f, 23.925f, 15.052f, 24.25f, 15.094f);
                createPointPair.cubicTo(24.576f, 15.135f, 24.895f, 15.208f, 25.206f, 15.312f);
                createPointPair.cubicTo(25.517f, 15.416f, 25.815f, 15.55f, 26.1f, 15.713f);
                createPointPair.cubicTo(26.385f, 15.876f, 26.652f, 16.065f, 26.9f, 16.28f);
                createPointPair.lineTo(45.956f, 32.846f);
                createPointPair.cubicTo(46.204f, 33.061f, 46.428f, 33.299f, 46.629f, 33.558f);
                createPointPair.cubicTo(46.83f, 33.818f, 47.004f, 34.095f, 47.15f, 34.388f);
                createPointPair.cubicTo(47.297f, 34.682f, 47.413f, 34.987f, 47.5f, 35.304f);
                createPointPair.cubicTo(47.586f, 35.621f, 47.641f, 35.943f, 47.664f, 36.271f);
                createPointPair.cubicTo(47.687f, 36.598f, 47.677f, 36.925f, 47.636f, 37.25f);
                // Reads 47.522, where the other copies of this corner read 47.521.
                createPointPair.cubicTo(47.594f, 37.576f, 47.522f, 37.895f, 47.417f, 38.206f);
                createPointPair.cubicTo(47.313f, 38.517f, 47.18f, 38.815f, 47.017f, 39.1f);
                createPointPair.cubicTo(46.854f, 39.385f, 46.665f, 39.652f, 46.449f, 39.9f);
                createPointPair.lineTo(29.884f, 58.956f);
                createPointPair.cubicTo(29.668f, 59.204f, 29.431f, 59.428f, 29.171f, 59.629f);
                createPointPair.cubicTo(28.912f, 59.83f, 28.635f, 60.004f, 28.341f, 60.15f);
                // Reads 28.048, where the other copies read 28.047.
                createPointPair.cubicTo(28.048f, 60.297f, 27.742f, 60.413f, 27.425f, 60.5f);
                createPointPair.cubicTo(27.109f, 60.586f, 26.787f, 60.641f, 26.459f, 60.664f);
                createPointPair.cubicTo(26.132f, 60.687f, 25.805f, 60.677f, 25.479f, 60.636f);
                createPointPair.cubicTo(25.154f, 60.594f, 24.835f, 60.521f, 24.524f, 60.417f);
                createPointPair.cubicTo(24.212f, 60.313f, 23.914f, 60.18f, 23.629f, 60.017f);
                createPointPair.cubicTo(23.344f, 59.854f, 23.078f, 59.665f, 22.83f, 59.449f);
                createPointPair.lineTo(3.774f, 42.884f);
                createPointPair.cubicTo(3.526f, 42.668f, 3.301f, 42.431f, 3.1f, 42.171f);
                createPointPair.cubicTo(2.899f, 41.912f, 2.726f, 41.635f, 2.579f, 41.341f);
                createPointPair.cubicTo(2.433f, 41.047f, 2.316f, 40.742f, 2.23f, 40.425f);
                createPointPair.cubicTo(2.144f, 40.109f, 2.089f, 39.786f, 2.066f, 39.459f);
                createPointPair.cubicTo(2.043f, 39.132f, 2.052f, 38.805f, 2.094f, 38.479f);
                createPointPair.cubicTo(2.135f, 38.154f, 2.208f, 37.835f, 2.312f, 37.524f);
                createPointPair.cubicTo(2.416f, 37.212f, 2.55f, 36.914f, 2.713f, 36.629f);
                createPointPair.cubicTo(2.876f, 36.344f, 3.065f, 36.078f, 3.28f, 35.83f);
                createPointPair.close();
                // Passes 0.2f after the brush, as the SubPro copy of this shape does.
                ImageVectorBuilder.addPath(imageVectorBuilder, createPointPair.commands, 0, solidColorBrush2, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Radius-15 circle centred on (4, 5), also passing 0.2f.
                PathDataBuilder createPoint = FragmentUtils.createPoint(19.0f, 5.0f);
                createPoint.cubicTo(19.0f, 5.985f, 18.904f, 6.96f, 18.712f, 7.926f);
                createPoint.cubicTo(18.52f, 8.892f, 18.235f, 9.83f, 17.858f, 10.74f);
                createPoint.cubicTo(17.481f, 11.65f, 17.019f, 12.515f, 16.472f, 13.333f);
                createPoint.cubicTo(15.925f, 14.153f, 15.303f, 14.91f, 14.607f, 15.607f);
                createPoint.cubicTo(13.91f, 16.303f, 13.153f, 16.925f, 12.333f, 17.472f);
                createPoint.cubicTo(11.515f, 18.019f, 10.65f, 18.481f, 9.74f, 18.858f);
                createPoint.cubicTo(8.83f, 19.235f, 7.892f, 19.52f, 6.926f, 19.712f);
                createPoint.cubicTo(5.96f, 19.904f, 4.985f, 20.0f, 4.0f, 20.0f);
                createPoint.cubicTo(3.015f, 20.0f, 2.04f, 19.904f, 1.074f, 19.712f);
                createPoint.cubicTo(0.108f, 19.52f, -0.83f, 19.235f, -1.74f, 18.858f);
                createPoint.cubicTo(-2.65f, 18.481f, -3.515f, 18.019f, -4.334f, 17.472f);
                createPoint.cubicTo(-5.152f, 16.925f, -5.91f, 16.303f, -6.607f, 15.607f);
                createPoint.cubicTo(-7.303f, 14.91f, -7.925f, 14.153f, -8.472f, 13.333f);
                createPoint.cubicTo(-9.019f, 12.515f, -9.481f, 11.65f, -9.858f, 10.74f);
                createPoint.cubicTo(-10.235f, 9.83f, -10.52f, 8.892f, -10.712f, 7.926f);
                createPoint.cubicTo(-10.904f, 6.96f, -11.0f, 5.985f, -11.0f, 5.0f);
                createPoint.cubicTo(-11.0f, 4.015f, -10.904f, 3.04f, -10.712f, 2.074f);
                createPoint.cubicTo(-10.52f, 1.108f, -10.235f, 0.17f, -9.858f, -0.74f);
                createPoint.cubicTo(-9.481f, -1.65f, -9.019f, -2.515f, -8.472f, -3.334f);
                createPoint.cubicTo(-7.925f, -4.152f, -7.303f, -4.91f, -6.607f, -5.607f);
                createPoint.cubicTo(-5.91f, -6.303f, -5.152f, -6.925f, -4.334f, -7.472f);
                createPoint.cubicTo(-3.515f, -8.019f, -2.65f, -8.481f, -1.74f, -8.858f);
                createPoint.cubicTo(-0.83f, -9.235f, 0.108f, -9.52f, 1.074f, -9.712f);
                createPoint.cubicTo(2.04f, -9.904f, 3.015f, -10.0f, 4.0f, -10.0f);
                createPoint.cubicTo(4.985f, -10.0f, 5.96f, -9.904f, 6.926f, -9.712f);
                createPoint.cubicTo(7.892f, -9.52f, 8.83f, -9.235f, 9.74f, -8.858f);
                createPoint.cubicTo(10.65f, -8.481f, 11.515f, -8.019f, 12.333f, -7.472f);
                createPoint.cubicTo(13.153f, -6.925f, 13.91f, -6.303f, 14.607f, -5.607f);
                createPoint.cubicTo(15.303f, -4.91f, 15.925f, -4.152f, 16.472f, -3.334f);
                createPoint.cubicTo(17.019f, -2.515f, 17.481f, -1.65f, 17.858f, -0.74f);
                createPoint.cubicTo(18.235f, 0.17f, 18.52f, 1.108f, 18.712f, 2.074f);
                createPoint.cubicTo(18.904f, 3.04f, 19.0f, 4.015f, 19.0f, 5.0f);
                createPoint.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 0, solidColorBrush3, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush4 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Five-pointed outline, drawn last at 1.0f so it sits over the two 0.2f shapes.
                PathDataBuilder createPoint2 = FragmentUtils.createPoint(22.808f, 13.077f);
                createPoint2.cubicTo(22.643f, 12.934f, 22.409f, 12.904f, 22.214f, 13.0f);
                createPoint2.lineTo(19.229f, 15.281f);
                createPoint2.lineTo(16.413f, 11.192f);
                createPoint2.cubicTo(16.309f, 11.07f, 16.159f, 11.0f, 16.0f, 11.0f);
                createPoint2.cubicTo(15.842f, 11.0f, 15.691f, 11.07f, 15.587f, 11.192f);
                createPoint2.lineTo(12.787f, 15.281f);
                createPoint2.lineTo(9.786f, 13.0f);
                createPoint2.cubicTo(9.591f, 12.904f, 9.357f, 12.934f, 9.192f, 13.077f);
                createPoint2.cubicTo(9.026f, 13.221f, 8.96f, 13.45f, 9.024f, 13.662f);
                createPoint2.lineTo(11.102f, 20.606f);
                createPoint2.cubicTo(11.172f, 20.84f, 11.384f, 21.0f, 11.625f, 21.0f);
                createPoint2.horizontalTo(20.375f);
                createPoint2.cubicTo(20.616f, 21.0f, 20.828f, 20.84f, 20.898f, 20.606f);
                createPoint2.lineTo(22.976f, 13.662f);
                createPoint2.cubicTo(23.04f, 13.45f, 22.973f, 13.221f, 22.808f, 13.077f);
                createPoint2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, createPoint2.commands, 0, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                // Pops the group opened at the start of this case before building.
                imageVectorBuilder.popGroup();
                return imageVectorBuilder.build();
            }
            case 1: {
                // Case 1, "SubLite", is identical to createSubProIcon in every path and argument
                // except the background colour constant, so an edit to the shared shapes has to be
                // repeated in case 0, in case 1 and in createSubProIcon.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("SubLite", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
                int groupParams = VectorDefaults.rootGroup;
                imageVectorBuilder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.INSTANCE);
                // The background colour constant is the only value that differs from the SubPro
                // builder.
                SolidColorBrush solidColorBrush = new SolidColorBrush(ColorUtils.toColor(4280201215L));
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(0.0f, 0.0f));
                arrayList.add(new RelativeHorizontalTo(32.0f));
                arrayList.add(new RelativeVerticalTo(32.0f));
                arrayList.add(new RelativeHorizontalTo(-32.0f));
                arrayList.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush2 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Same tilted rounded square and 0.2f as createSubProIcon.
                PathDataBuilder createPointPair = FragmentUtils.createPointPair(3.28f, 35.83f, 19.846f, 16.774f);
                createPointPair.cubicTo(20.061f, 16.526f, 20.299f, 16.301f, 20.558f, 16.1f);
                createPointPair.cubicTo(20.818f, 15.899f, 21.094f, 15.726f, 21.388f, 15.579f);
                createPointPair.cubicTo(21.682f, 15.433f, 21.987f, 15.316f, 22.304f, 15.23f);
                createPointPair.cubicTo(22.621f, 15.144f, 22.943f, 15.089f, 23.271f, 15.066f);
                createPointPair.cubicTo(23.598f, 15.043f, 23.925f, 15.052f, 24.25f, 15.094f);
                createPointPair.cubicTo(24.576f, 15.135f, 24.895f, 15.208f, 25.206f, 15.312f);
                createPointPair.cubicTo(25.517f, 15.416f, 25.815f, 15.55f, 26.1f, 15.713f);
                createPointPair.cubicTo(26.385f, 15.876f, 26.652f, 16.065f, 26.9f, 16.28f);
                createPointPair.lineTo(45.956f, 32.846f);
                createPointPair.cubicTo(46.204f, 33.061f, 46.428f, 33.299f, 46.629f, 33.558f);
                createPointPair.cubicTo(46.83f, 33.818f, 47.004f, 34.095f, 47.15f, 34.388f);
                createPointPair.cubicTo(47.297f, 34.682f, 47.413f, 34.987f, 47.5f, 35.304f);
                createPointPair.cubicTo(47.586f, 35.621f, 47.641f, 35.943f, 47.664f, 36.271f);
                createPointPair.cubicTo(47.687f, 36.598f, 47.677f, 36.925f, 47.636f, 37.25f);
                createPointPair.cubicTo(47.594f, 37.576f, 47.521f, 37.895f, 47.417f, 38.206f);
                createPointPair.cubicTo(47.313f, 38.517f, 47.18f, 38.815f, 47.017f, 39.1f);
                createPointPair.cubicTo(46.854f, 39.385f, 46.665f, 39.652f, 46.449f, 39.9f);
                createPointPair.lineTo(29.884f, 58.956f);
                createPointPair.cubicTo(29.668f, 59.204f, 29.431f, 59.428f, 29.171f, 59.629f);
                createPointPair.cubicTo(28.912f, 59.83f, 28.635f, 60.004f, 28.341f, 60.15f);
                createPointPair.cubicTo(28.047f, 60.297f, 27.742f, 60.413f, 27.425f, 60.5f);
                createPointPair.cubicTo(27.109f, 60.586f, 26.787f, 60.641f, 26.459f, 60.664f);
                createPointPair.cubicTo(26.132f, 60.687f, 25.805f, 60.677f, 25.479f, 60.636f);
                createPointPair.cubicTo(25.154f, 60.594f, 24.835f, 60.521f, 24.524f, 60.417f);
                createPointPair.cubicTo(24.212f, 60.313f, 23.914f, 60.18f, 23.629f, 60.017f);
                createPointPair.cubicTo(23.344f, 59.854f, 23.078f, 59.665f, 22.83f, 59.449f);
                createPointPair.lineTo(3.774f, 42.884f);
                createPointPair.cubicTo(3.526f, 42.668f, 3.301f, 42.431f, 3.1f, 42.171f);
                createPointPair.cubicTo(2.899f, 41.912f, 2.726f, 41.635f, 2.579f, 41.341f);
                createPointPair.cubicTo(2.433f, 41.047f, 2.316f, 40.742f, 2.23f, 40.425f);
                createPointPair.cubicTo(2.144f, 40.109f, 2.089f, 39.786f, 2.066f, 39.459f);
                createPointPair.cubicTo(2.043f, 39.132f, 2.052f, 38.805f, 2.094f, 38.479f);
                createPointPair.cubicTo(2.135f, 38.154f, 2.208f, 37.835f, 2.312f, 37.524f);
                createPointPair.cubicTo(2.416f, 37.212f, 2.55f, 36.914f, 2.713f, 36.629f);
                createPointPair.cubicTo(2.876f, 36.344f, 3.065f, 36.078f, 3.28f, 35.83f);
                createPointPair.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, createPointPair.commands, 0, solidColorBrush2, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush3 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Same circle centred on (4, 5) with radius 15.
                PathDataBuilder createPoint = FragmentUtils.createPoint(19.0f, 5.0f);
                createPoint.cubicTo(19.0f, 5.985f, 18.904f, 6.96f, 18.712f, 7.926f);
                createPoint.cubicTo(18.52f, 8.892f, 18.235f, 9.83f, 17.858f, 10.74f);
                createPoint.cubicTo(17.481f, 11.65f, 17.019f, 12.515f, 16.472f, 13.333f);
                createPoint.cubicTo(15.925f, 14.153f, 15.303f, 14.91f, 14.607f, 15.607f);
                createPoint.cubicTo(13.91f, 16.303f, 13.153f, 16.925f, 12.333f, 17.472f);
                createPoint.cubicTo(11.515f, 18.019f, 10.65f, 18.481f, 9.74f, 18.858f);
                createPoint.cubicTo(8.83f, 19.235f, 7.892f, 19.52f, 6.926f, 19.712f);
                createPoint.cubicTo(5.96f, 19.904f, 4.985f, 20.0f, 4.0f, 20.0f);
                createPoint.cubicTo(3.015f, 20.0f, 2.04f, 19.904f, 1.074f, 19.712f);
                createPoint.cubicTo(0.108f, 19.52f, -0.83f, 19.235f, -1.74f, 18.858f);
                createPoint.cubicTo(-2.65f, 18.481f, -3.515f, 18.019f, -4.334f, 17.472f);
                createPoint.cubicTo(-5.152f, 16.925f, -5.91f, 16.303f, -6.607f, 15.607f);
                createPoint.cubicTo(-7.303f, 14.91f, -7.925f, 14.153f, -8.472f, 13.333f);
                createPoint.cubicTo(-9.019f, 12.515f, -9.481f, 11.65f, -9.858f, 10.74f);
                createPoint.cubicTo(-10.235f, 9.83f, -10.52f, 8.892f, -10.712f, 7.926f);
                createPoint.cubicTo(-10.904f, 6.96f, -11.0f, 5.985f, -11.0f, 5.0f);
                createPoint.cubicTo(-11.0f, 4.015f, -10.904f, 3.04f, -10.712f, 2.074f);
                createPoint.cubicTo(-10.52f, 1.108f, -10.235f, 0.17f, -9.858f, -0.74f);
                createPoint.cubicTo(-9.481f, -1.65f, -9.019f, -2.515f, -8.472f, -3.334f);
                createPoint.cubicTo(-7.925f, -4.152f, -7.303f, -4.91f, -6.607f, -5.607f);
                createPoint.cubicTo(-5.91f, -6.303f, -5.152f, -6.925f, -4.334f, -7.472f);
                createPoint.cubicTo(-3.515f, -8.019f, -2.65f, -8.481f, -1.74f, -8.858f);
                createPoint.cubicTo(-0.83f, -9.235f, 0.108f, -9.52f, 1.074f, -9.712f);
                createPoint.cubicTo(2.04f, -9.904f, 3.015f, -10.0f, 4.0f, -10.0f);
                createPoint.cubicTo(4.985f, -10.0f, 5.96f, -9.904f, 6.926f, -9.712f);
                createPoint.cubicTo(7.892f, -9.52f, 8.83f, -9.235f, 9.74f, -8.858f);
                createPoint.cubicTo(10.65f, -8.481f, 11.515f, -8.019f, 12.333f, -7.472f);
                createPoint.cubicTo(13.153f, -6.925f, 13.91f, -6.303f, 14.607f, -5.607f);
                createPoint.cubicTo(15.303f, -4.91f, 15.925f, -4.152f, 16.472f, -3.334f);
                createPoint.cubicTo(17.019f, -2.515f, 17.481f, -1.65f, 17.858f, -0.74f);
                createPoint.cubicTo(18.235f, 0.17f, 18.52f, 1.108f, 18.712f, 2.074f);
                createPoint.cubicTo(18.904f, 3.04f, 19.0f, 4.015f, 19.0f, 5.0f);
                createPoint.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, createPoint.commands, 0, solidColorBrush3, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush solidColorBrush4 = new SolidColorBrush(ColorUtils.toColor(4294967295L));
                // Same five-pointed outline as the other Sub icons.
                PathDataBuilder createPoint2 = FragmentUtils.createPoint(22.808f, 13.077f);
                createPoint2.cubicTo(22.643f, 12.934f, 22.409f, 12.904f, 22.214f, 13.0f);
                createPoint2.lineTo(19.229f, 15.281f);
                createPoint2.lineTo(16.413f, 11.192f);
                createPoint2.cubicTo(16.309f, 11.07f, 16.159f, 11.0f, 16.0f, 11.0f);
                createPoint2.cubicTo(15.842f, 11.0f, 15.691f, 11.07f, 15.587f, 11.192f);
                createPoint2.lineTo(12.787f, 15.281f);
                createPoint2.lineTo(9.786f, 13.0f);
                createPoint2.cubicTo(9.591f, 12.904f, 9.357f, 12.934f, 9.192f, 13.077f);
                createPoint2.cubicTo(9.026f, 13.221f, 8.96f, 13.45f, 9.024f, 13.662f);
                createPoint2.lineTo(11.102f, 20.606f);
                createPoint2.cubicTo(11.172f, 20.84f, 11.384f, 21.0f, 11.625f, 21.0f);
                createPoint2.horizontalTo(20.375f);
                createPoint2.cubicTo(20.616f, 21.0f, 20.828f, 20.84f, 20.898f, 20.606f);
                createPoint2.lineTo(22.976f, 13.662f);
                createPoint2.cubicTo(23.04f, 13.45f, 22.973f, 13.221f, 22.808f, 13.077f);
                createPoint2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, createPoint2.commands, 0, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                // Closes this case's group before build.
                imageVectorBuilder.popGroup();
                return imageVectorBuilder.build();
            }
            // Indexes 2 to 5 delegate to the private builders, so each of those cases is a single
            // call.
            case 2:
                return createSubProAiIcon();
            case 3:
                return createSubProIcon();
            case 4:
                return createSwipeTutorialIcon();
            case 5:
                return createTemplatesIcon();
            case 6:
                // Serializer cases return the type's createSerializer result unchanged. This
                // covers this one and indexes 10, 11, 14 to 18, 22, 23, 27 and the default, and
                // whether the value is shared or new is decided inside each type.
                return GeneratorImageRequestBodyDto.createSerializer();
            case 7:
                // Index 7 returns a new ListScrollState built from two zeros.
                return new ListScrollState(0, 0);
            case 8:
                // Indexes 8 and 25 make the same createState(Boolean.TRUE) call, and 9 and 28 make
                // the same call with Boolean.FALSE. A change to one twin usually belongs in the
                // other too.
                return ComposeHelpers.createState(Boolean.TRUE);
            case 9:
                // Same call as index 28.
                return ComposeHelpers.createState(Boolean.FALSE);
            case 10:
                // Index 10 returns the LogsRoute serializer.
                return LogsRoute.createSerializer();
            case 11:
                // Index 11 returns the serializer of MelnoVexScreenRout, spelled as declared.
                return MelnoVexScreenRout.createSerializer();
            case 12: {
                // Starts as null and is replaced only by a successful final assignment. Any path
                // that returns early or throws leaves null, which is what invoke then returns for
                // index 12.
                WindowLayoutRegistry registry = null;
                try {
                    // Class.getClassLoader returns null for a class loaded by the bootstrap
                    // loader. In that case no provider is made and the result stays null.
                    ClassLoader classLoader = WindowExtensionsAnchor.class.getClassLoader();
                    WindowExtensionsProvider windowExtensionsProvider;
                    if (classLoader != null) {
                        // The provider gets its own MultiTypeHolder, and a second one is created
                        // below for the registry. Both wrap the same class loader.
                        windowExtensionsProvider = new WindowExtensionsProvider(classLoader, new MultiTypeHolder(classLoader));
                    } else {
                        windowExtensionsProvider = null;
                    }
                    if (windowExtensionsProvider != null) {
                        // A null component skips registry creation entirely, so index 12 returns
                        // null rather than a plain WindowLayoutRegistry.
                        WindowLayoutComponent component = windowExtensionsProvider.getComponent();
                        if (component != null) {
                            MultiTypeHolder multiTypeHolder = new MultiTypeHolder(classLoader);
                            // pick the implementation matching the available extension API level
                            int apiLevel = ExtensionVersion.getApiLevel();
                            // Level 9 or higher picks V9, 6 to 8 pick V6 (so 7 gives V6), 2 to 5
                            // pick V2, exactly 1 picks V1, and 0 or any negative level gets the
                            // plain WindowLayoutRegistry. The thresholds are tested from highest
                            // to lowest so that a level like 10 does not stop at V2.
                            registry = apiLevel >= 9 ? new WindowLayoutRegistryV9(component, multiTypeHolder)
                                    : apiLevel >= 6 ? new WindowLayoutRegistryV6(component, multiTypeHolder)
                                    : apiLevel >= 2 ? new WindowLayoutRegistryV2(component, multiTypeHolder)
                                    : apiLevel == 1 ? new WindowLayoutRegistryV1(component, multiTypeHolder) : new WindowLayoutRegistry();
                        }
                    }
                } catch (Throwable unused) {
                }
                // Throwable is caught, so errors such as NoClassDefFoundError raised while loading
                // the extension classes also end with null here. If a registry constructor throws,
                // the assignment never completes and null is returned as well.
                return registry;
            }
            case 13:
                // Index 13 returns a new UiStateHolder on every call.
                return new UiStateHolder();
            case 14:
                // Indexes 14 to 18 are five consecutive serializer lookups on model and network
                // types.
                return MivoViaHashDto.createSerializer();
            case 15:
                return PastSocketData.createSerializer();
            case 16:
                return RenderStatusDto.createSerializer();
            case 17:
                return RenderingStatus.createSerializer();
            case 18:
                return PromptAnalyzerDto.createSerializer();
            case 19:
                // Index 19 builds a BorderStyle from Float.NaN and ColorDefaults.UNSPECIFIED. NaN
                // compares unequal to every float, itself included, so testing that value with ==
                // always yields false.
                return new BorderStyle(Float.NaN, ColorDefaults.UNSPECIFIED);
            case 20:
                // Index 20 passes 0L and 7 to a new ColorSpec on every call.
                return new ColorSpec(0L, 7);
            case 21:
                // Index 21 returns a new ShapeStyle built with no arguments.
                return new ShapeStyle();
            case 22:
                return GenerateStoryRequestBody.createSerializer();
            case 23:
                return PromptAnalyzerRequestBody.createSerializer();
            case 24:
                // Index 24 returns a new StateHolder on every call.
                return new StateHolder();
            case 25:
                return ComposeHelpers.createState(Boolean.TRUE);
            case 26:
                // Index 26 never returns a value. invoke throws IllegalStateException with this
                // message, and the exception leaves invoke to the caller.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27:
                // Index 27 returns the TemplatesCategoryListScreenRoute serializer.
                return TemplatesCategoryListScreenRoute.createSerializer();
            case 28:
                return ComposeHelpers.createState(Boolean.FALSE);
            default:
                // Covers every unlisted index, so an index outside 0 to 28 yields the MyFilesType
                // serializer instead of failing.
                return MyFilesType.createSerializer();
        }
    }
}
