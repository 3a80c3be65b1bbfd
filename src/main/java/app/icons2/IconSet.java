/*
 * Builds the app's vector icons. An IconSet is created with a fixed index, and each invoke
 * switches on that index to one of thirty private static factory methods, then returns whatever
 * that factory's ImageVectorBuilder.build call produces. Every factory follows one sequence:
 * create a builder with a name, size and viewport; make a brush from Color2.fromLong, or a
 * gradient from ProjectUtils.buildKeyframes; describe one or more outlines as node lists; register
 * each list with ImageVectorBuilder.addPath, sometimes inside an addGroup/popGroup pair; then call
 * build. The factories share no fields and nothing is cached, so the icon is rebuilt on every
 * call.
 */
package app.icons2;

import ai0.ActionCallback;
import app.ads.ProjectUtils;
import app.ui.holders.FragmentUtils;
import java.util.ArrayList;
import lh0.Pair2;
import mh0.EmptyLists;
import p2.Color2;
import p2.ColorDefaults;
import p2.GradientBrush;
import p2.SolidColorBrush;
import prirozo.PathDataBuilder;
import w2.ArcTo;
import w2.CurveTo;
import w2.ImageVectorBuilder;
import w2.LineTo;
import w2.MoveTo;
import w2.PathClose;
import w2.RelativeLineTo;
import w2.VectorDefaults;
import w2.VerticalTo;

/**
 * Icon content lambda
 */
public final class IconSet implements ActionCallback {

    /**
     * Chooses which icon invoke builds. It is final and set only in the constructor, so one
     * IconSet always yields the same picture. Any int is accepted, because values outside 0 to 28
     * fall through to the switch default.
     */
    public final int iconIndex;

    /**
     * There is no range check here. An index such as 29, -1 or Integer.MAX_VALUE is stored as
     * given and later resolves to Icon_Scenes through the default branch.
     */
    public IconSet(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    /**
     * Satisfies ActionCallback by dispatching on iconIndex. Each call runs the chosen factory from
     * scratch, creating a fresh builder, brushes and node lists. A caller that invokes repeatedly
     * repeats all of that work unless it keeps the returned object itself.
     */
    @Override
    public final Object invoke() {
        // The case numbers are the contract between callers and this class, so reordering or
        // inserting a case changes which icon an existing index shows. For example, index 5 maps
        // to buildDelete, index 28 to buildIconRemove, and anything not listed to Icon_Scenes.
        switch (iconIndex) {
            case 0:
                return Icon_ChangeEnvironment();
            case 1:
                return Icon_Copy();
            case 2:
                return Icon_CrownBackground();
            case 3:
                return Icon();
            case 4:
                return Icon_Crown();
            case 5:
                return buildDelete();
            case 6:
                return buildDownload();
            case 7:
                return buildDuplicate();
            case 8:
                return buildEdit();
            case 9:
                return buildEmail();
            case 10:
                return buildExport();
            case 11:
                return buildFailedSubscribe();
            case 12:
                return buildFavorite();
            case 13:
                return buildFavoriteSmall();
            case 14:
                return buildGenerateSpeech();
            case 15:
                return buildHelpAndSupport();
            case 16:
                return buildPinIcon();
            case 17:
                return buildCloseIcon();
            case 18:
                return buildIconAuth();
            case 19:
                return buildIconExport();
            case 20:
                return buildIconFlexible();
            case 21:
                return buildIconGoogle();
            case 22:
                return buildWrapperIcon();
            case 23:
                return buildPause();
            case 24:
                return buildIconPause();
            case 25:
                return buildPlay();
            case 26:
                return buildIconPlay();
            case 27:
                return buildReferenceImage();
            case 28:
                return buildIconRemove();
            // Catches every index outside 0 to 28, including negatives, so invoke never fails on a
            // bad index and shows the scenes icon instead. A new icon needs its own case 29 ahead
            // of this default, or its factory can never be reached.
            default:
                return Icon_Scenes();
        }
    }

    /**
     * Builds the 20 by 20 rounded triangle for index 26 from an explicit ArrayList of node objects
     * rather than a PathDataBuilder; its tip lies near x 17.7 and its flat left edge at x 2.5.
     */
    private static Object buildIconPlay() {
        float size;
        // size is assigned inside the argument list and read straight back, so the first two
        // dimensions are both 20. The next pair is also 20 and 20, and every coordinate below
        // stays within 0 to 20. The trailing 0L, 0, false and 224 appear unchanged in every
        // factory in this class.
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconPlay",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        // The colour value 4292796130 is shared by many factories here, including reference image,
        // download, duplicate and edit. Each factory builds its own brush, so changing the value
        // in one place leaves the others alone.
        final long strokeValue = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                strokeValue
        );
        // 32 is only the list's starting capacity. The eight entries added below (seven commands
        // plus the close marker) fit well within it, and the list would grow if more were added.
        final ArrayList pathData = new ArrayList<>(32);

        // The outline starts at the tip (16.87, 8.9) and runs along the upper edge to (4.257,
        // 1.816). A cubic rounds the top-left corner to (2.5, 2.919), then the path drops down the
        // left edge, rounds the lower corner and comes back along the lower edge to (16.87,
        // 11.102). The last curve bulges out to x 17.71 to round the tip.
        pathData.add(new MoveTo(16.87f, 8.9f));
        pathData.add(new LineTo(4.257f, 1.816f));
        pathData.add(new CurveTo(3.463f, 1.371f, 2.5f, 1.973f, 2.5f, 2.919f));
        // A straight drop down the left edge from y 2.919 to 17.083 at x 2.5. The curves on either
        // side of it make the two left corners symmetric about y 10.
        pathData.add(new VerticalTo(17.083f));
        pathData.add(new CurveTo(2.5f, 18.029f, 3.463f, 18.631f, 4.257f, 18.182f));
        pathData.add(new LineTo(16.87f, 11.102f));
        pathData.add(new CurveTo(17.71f, 10.629f, 17.71f, 9.373f, 16.87f, 8.9f));
        pathData.add(PathClose.INSTANCE);
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        // The node list, the integer 0, the brush and a fixed run of literals are passed in order.
        // The run after the brush (1.0f, null, 1.0f, 0.0f, 0, 0, 4f) is the same in every addPath
        // call in this class. Only the node list, the brush and the 0 or 1 in second position
        // change from call to call.
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 reference-image icon for index 27: a rounded outer frame, an inner
     * contour inset from it, and a five-point peaked polygon. All three go into one
     * PathDataBuilder and one addPath call.
     */
    private static Object buildReferenceImage() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconReferenceImage",
                size = 24f, size,
                24f, 24f, 0L, 0,
                false, 224
        );
        SolidColorBrush brush = new SolidColorBrush(
                Color2.fromLong(4292796130l)
        );
        // createPoint seeds the builder at (20, 3), at the right end of the frame's top edge. The
        // outer contour passes the corners (22, 5), (22, 19), (20, 21), (4, 21), (2, 19), (2, 5)
        // and (4, 3), and horizontalTo(20f) brings it back to this point before close.
        PathDataBuilder b = FragmentUtils.createPoint(
                20f, 3f);
        b.cubicTo(20.55f, 3f, 21.02f, 3.196f, 21.412f, 3.588f);
        b.cubicTo(21.804f, 3.98f, 22f, 4.45f, 22f, 5f);
        // Every relativeHorizontalTo in this class is given the y value at which the next segment
        // carries on. Here 19 takes the right edge from (22, 5) down to (22, 19): the next cubic's
        // first control point, (22, 19.55), lies just below that point.
        b.relativeHorizontalTo(19f);
        b.cubicTo(22f, 19.55f, 21.804f, 20.02f, 21.412f, 20.412f);
        b.cubicTo(21.02f, 20.804f, 20.55f, 21f, 20f, 21f);
        b.horizontalTo(4f);
        b.cubicTo(3.45f, 21f, 2.98f, 20.804f, 2.588f, 20.412f);
        b.cubicTo(2.196f, 20.02f, 2f, 19.55f, 2f, 19f);
        b.relativeHorizontalTo(5f);
        b.cubicTo(2f, 4.45f, 2.196f, 3.98f, 2.588f, 3.588f);
        b.cubicTo(2.98f, 3.196f, 3.45f, 3f, 4f, 3f);
        b.horizontalTo(20f);
        b.close();
        // The second contour starts at (4, 4.6) and repeats the corner pattern inset by exactly
        // 1.6 on every side. It spans 3.6 to 20.4 across and 4.6 to 19.4 down, against 2 to 22 and
        // 3 to 21 for the outer frame. It goes into the same node list, not into a separate
        // addPath call.
        b.relativeMoveTo(4f, 4.6f);
        b.cubicTo(3.879f, 4.6f, 3.815f, 4.625f, 3.72f, 4.72f);
        b.cubicTo(3.625f, 4.815f, 3.6f, 4.879f, 3.6f, 5f);
        b.relativeHorizontalTo(19f);
        b.cubicTo(3.6f, 19.121f, 3.625f, 19.185f, 3.72f, 19.28f);
        b.cubicTo(3.815f, 19.375f, 3.879f, 19.4f, 4f, 19.4f);
        b.horizontalTo(20f);
        b.cubicTo(20.121f, 19.4f, 20.185f, 19.375f, 20.28f, 19.28f);
        b.cubicTo(20.375f, 19.185f, 20.4f, 19.121f, 20.4f, 19f);
        b.relativeHorizontalTo(5f);
        b.cubicTo(20.4f, 4.879f, 20.375f, 4.815f, 20.28f, 4.72f);
        b.cubicTo(20.185f, 4.625f, 20.121f, 4.6f, 20f, 4.6f);
        b.horizontalTo(4f);
        b.close();
        // The third contour is a closed polygon that runs from (19.5, 17) left to (4.5, 17), then
        // through (8, 12.5), (11, 16) and (15, 10.5) back to (19.5, 17). Both base points share y
        // 17, so the bottom edge is level and sits 2.4 above the inner contour's lower edge at
        // 19.4.
        b.relativeMoveTo(19.5f, 17f);
        b.horizontalTo(4.5f);
        b.lineTo(8f, 12.5f);
        b.lineTo(11f, 16f);
        b.lineTo(15f, 10.5f);
        b.lineTo(19.5f, 17f);
        b.close();
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                b.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 remove icon for index 28 as two separate addPath calls, each with its
     * own brush: a round background first, then an X-shaped cross in a second colour.
     */
    private static Object buildIconRemove() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconRemove",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        // Uses the same colour value as the heart in buildFavoriteSmall; no other factory in this
        // class uses it.
        final long strokeValue = Color2.fromLong(4285756031l);
        SolidColorBrush brush = new SolidColorBrush(
                strokeValue
        );
        final ArrayList pathData = new ArrayList<>(32);

        // MoveTo starts at the centre (10, 10), and RelativeLineTo(-10, 0) moves to the left edge
        // (0, 10). The two radius-10 arcs take end values of equal size and opposite sign, so the
        // second one ends where the first began and the shape closes without a PathClose entry.
        pathData.add(new MoveTo(10f, 10f));
        pathData.add(new RelativeLineTo(-10f, 0f));
        pathData.add(new ArcTo(10f, 10f, 0.0f, true, true, 20f, 0f));
        pathData.add(new ArcTo(10f, 10f, 0.0f, true, true, -20f, 0f));
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        // The cross has its own colour value; no other factory in this class uses it.
        final long fillColor = Color2.fromLong(4278913553l);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor
        );
        // createPointPair takes two points. The contour begins at (10.7024, 10.0028), just right
        // of the centre, and its first edge runs to (14.8295, 5.9744), where the upper-right arm
        // starts.
        PathDataBuilder path = FragmentUtils.createPointPair(
                10.7024f, 10.0028f, 14.8295f, 5.9744f
        );
        // Each arm ends in two cubics that round its outer tip. For the upper-right arm they run
        // from (14.8295, 5.9744) through (14.8295, 5.1721) to (14.0076, 5.1721), then the line
        // comes back inward to the upper notch at (10.0029, 9.0811).
        path.cubicTo(15.0568f, 5.7525f, 15.0568f, 5.394f, 14.8295f, 5.1721f);
        path.cubicTo(14.6022f, 4.9502f, 14.2349f, 4.9502f, 14.0076f, 5.1721f);
        path.lineTo(10.0029f, 9.0811f);
        path.lineTo(5.9983f, 5.1664f);
        path.cubicTo(5.7709f, 4.9445f, 5.3978f, 4.9445f, 5.1705f, 5.1664f);
        path.cubicTo(4.9432f, 5.3883f, 4.9432f, 5.7525f, 5.1705f, 5.9744f);
        // The four notch points around the centre are (10.0029, 9.0811) above, (9.2976, 10.0028)
        // to the left, (9.9971, 10.9246) below and (10.6966, 10.0028) to the right. Each lies
        // about 0.7 to 0.9 from the centre, which sets how thick the arms are where they cross.
        path.lineTo(9.2976f, 10.0028f);
        path.lineTo(5.1705f, 14.0313f);
        path.cubicTo(4.9432f, 14.2532f, 4.9432f, 14.6117f, 5.1705f, 14.8336f);
        path.cubicTo(5.3978f, 15.0555f, 5.7651f, 15.0555f, 5.9924f, 14.8336f);
        path.lineTo(9.9971f, 10.9246f);
        path.lineTo(14.0017f, 14.8336f);
        path.cubicTo(14.2291f, 15.0555f, 14.5963f, 15.0555f, 14.8237f, 14.8336f);
        path.cubicTo(15.051f, 14.6117f, 15.051f, 14.2532f, 14.8237f, 14.0313f);
        // Reaches the right notch at x 10.6966. horizontalTo(10.7024) then covers the last 0.0058
        // back to the start, so close adds no visible segment.
        path.lineTo(10.6966f, 10.0028f);
        path.horizontalTo(10.7024f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha2 = 1.0f;
        // Paths reach the builder in call order, so this cross follows the disc added above. Both
        // addPath calls use the same literal run; only the node list and the brush differ.
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 delete icon for index 5 from three closed contours in one node list: a
     * small rounded bar near the top, a body with a full-width ledge, and an inner contour inside
     * the body.
     */
    private static Object buildDelete() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Delete",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        // Colour value 4294927460 appears only in this factory; the other outline icons mostly
        // share 4292796130.
        final long fillColor = Color2.fromLong(4294927460l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The builder starts empty, so the relativeMoveTo below opens the first contour. Each
        // later relativeMoveTo after a close starts another contour at the coordinates given, for
        // example (4.7639, 5.6513) for the body.
        PathDataBuilder path = new PathDataBuilder(4);
        // The top bar spans x 9.3368 to 14.6684 and y 3 to 4.5865, with each end rounded by two
        // cubics. horizontalTo(10.1006) draws its lower edge leftward from the start.
        path.relativeMoveTo(13.9045f, 4.5865f);
        path.horizontalTo(10.1006f);
        path.cubicTo(9.6803f, 4.5865f, 9.3368f, 4.2298f, 9.3368f, 3.7933f);
        path.cubicTo(9.3368f, 3.3567f, 9.6803f, 3f, 10.1006f, 3f);
        path.horizontalTo(13.9045f);
        path.cubicTo(14.3249f, 3f, 14.6684f, 3.3567f, 14.6684f, 3.7933f);
        path.cubicTo(14.6684f, 4.2298f, 14.3249f, 4.5865f, 13.9045f, 4.5865f);
        path.close();
        // The body contour is a ledge from x 4 to 20 between y 5.6513 and 7.2378. It then steps in
        // to x 18.5748, runs down to y 19.0941, rounds to the bottom at y 21 and climbs the left
        // side at x 5.4252. relativeHorizontalTo(7.2378) takes it back up to the ledge's lower
        // edge.
        path.relativeMoveTo(4.7639f, 5.6513f);
        path.horizontalTo(19.2361f);
        path.cubicTo(19.6565f, 5.6513f, 20f, 6.008f, 20f, 6.4446f);
        path.cubicTo(20f, 6.8811f, 19.6565f, 7.2378f, 19.2361f, 7.2378f);
        path.horizontalTo(18.5748f);
        path.relativeHorizontalTo(19.0941f);
        path.cubicTo(18.5748f, 20.1429f, 17.7494f, 21f, 16.7395f, 21f);
        path.horizontalTo(7.2605f);
        path.cubicTo(6.2506f, 21f, 5.4252f, 20.1429f, 5.4252f, 19.0941f);
        path.relativeHorizontalTo(7.2378f);
        path.horizontalTo(4.7639f);
        path.cubicTo(4.3435f, 7.2378f, 4f, 6.8811f, 4f, 6.4446f);
        path.cubicTo(4f, 6.008f, 4.3435f, 5.6513f, 4.7639f, 5.6513f);
        path.close();
        // The inner contour starts at (16.7395, 19.4135) and spans x 6.9529 to 17.0471 and y
        // 7.2378 to 19.4135. It shares the ledge's lower edge at y 7.2378, and its sides sit about
        // 1.5 inside the body's walls.
        path.relativeMoveTo(16.7395f, 19.4135f);
        path.cubicTo(16.9087f, 19.4135f, 17.0471f, 19.2697f, 17.0471f, 19.0941f);
        path.relativeHorizontalTo(7.2378f);
        path.horizontalTo(6.9529f);
        path.relativeHorizontalTo(19.0941f);
        path.cubicTo(6.9529f, 19.2697f, 7.0913f, 19.4135f, 7.2605f, 19.4135f);
        path.horizontalTo(16.7395f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        // This factory passes 1 rather than 0 as the second argument. The value is chosen per
        // factory and is not tied to whether a factory has nested contours.
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 download icon for index 6: a downward-pointing arrow contour, then an
     * open tray contour, both in one node list passed with 1.
     */
    private static Object buildDownload() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Download",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The arrow begins at (13.7993, 11.1617) on the right side of the shaft. The right barb
        // curves out to (15.3108, 12.1392), the point meets near (12, 15.25) at the bottom, and
        // the left barb comes back up to (8.6684, 10.8453).
        PathDataBuilder path = FragmentUtils.createPoint(
                13.7993f, 11.1617f
        );
        path.cubicTo(
                13.9016f, 11.0583f, 13.9953f, 10.9635f, 14.0695f, 10.8887f
        );
        path.horizontalTo(14.066f);
        path.cubicTo(
                14.4419f, 10.5092f, 14.9774f, 10.4911f, 15.3285f, 10.8417f
        );
        path.cubicTo(
                15.6902f, 11.2031f, 15.6902f, 11.7453f, 15.3108f, 12.1392f
        );
        path.cubicTo(
                15.1365f, 12.3205f, 14.9624f, 12.5019f, 14.7885f, 12.6832f
        );
        path.cubicTo(
                14.0953f, 13.4059f, 13.403f, 14.1276f, 12.6971f, 14.8354f
        );
        path.cubicTo(
                12.2751f, 15.2619f, 11.736f, 15.2546f, 11.3353f, 14.8426f
        );
        path.cubicTo(
                10.8368f, 14.3305f, 10.336f, 13.8207f, 9.8349f, 13.3106f
        );
        path.cubicTo(
                9.459f, 12.9279f, 9.0829f, 12.5451f, 8.7074f, 12.1609f
        );
        path.cubicTo(
                8.3173f, 11.7597f, 8.3032f, 11.2104f, 8.6684f, 10.8453f
        );
        path.cubicTo(
                9.0302f, 10.4839f, 9.5656f, 10.5128f, 9.9593f, 10.914f
        );
        path.cubicTo(
                10.0879f, 11.0437f, 10.2799f, 11.238f, 10.4719f, 11.4322f
        );
        path.cubicTo(
                10.7775f, 11.7414f, 11.083f, 12.0506f, 11.1331f, 12.0995f
        );
        // The shaft's left edge: x holds at 11.1331 while y climbs from about 12.1 to 4.26. With
        // the right edge at about 12.87, the shaft is roughly 1.73 wide, and its rounded top
        // reaches near y 3.6.
        path.cubicTo(
                11.1331f, 11.9802f, 11.1331f, 4.3796f, 11.1615f, 4.2603f
        );
        path.cubicTo(
                11.2644f, 3.823f, 11.6686f, 3.5555f, 12.1226f, 3.6061f
        );
        path.cubicTo(
                12.5269f, 3.6495f, 12.8602f, 4.0073f, 12.8673f, 4.4374f
        );
        path.cubicTo(
                12.877f, 5.0348f, 12.872f, 10.8284f, 12.871f, 11.9177f
        );
        path.cubicTo(
                12.8709f, 12.0212f, 12.8709f, 12.0822f, 12.8709f, 12.0922f
        );
        path.cubicTo(
                12.9294f, 12.0411f, 13.4224f, 11.5427f, 13.7993f, 11.1617f
        );
        path.close();
        // The tray contour starts on the right rim at (21.1709, 9.9574). It runs down the right
        // wall near x 21.6, along the floor at y 19.6 and up the left wall at x 2.4. It returns
        // over an inner lip at y 17.8218, whose walls sit at x 4.1448 and 19.8481, about 1.75
        // inside the outer walls.
        path.relativeMoveTo(21.1709f, 9.9574f);
        path.cubicTo(
                21.4794f, 10.1453f, 21.6f, 10.4417f, 21.6f, 10.7995f
        );
        // Pulls x in by 0.0035, so the straight wall below runs at 21.5965 rather than 21.6.
        path.horizontalTo(21.5965f);
        path.lineTo(21.5965f, 16.9617f);
        path.cubicTo(
                21.5965f, 18.4615f, 20.4794f, 19.6f, 19.0112f, 19.6f
        );
        path.lineTo(5.0101f, 19.6f);
        path.cubicTo(
                3.5136f, 19.5964f, 2.4f, 18.4652f, 2.4f, 16.9436f
        );
        path.lineTo(2.4f, 10.8031f);
        path.cubicTo(
                2.4f, 10.3116f, 2.6589f, 9.9501f, 3.0667f, 9.8562f
        );
        path.cubicTo(
                3.6235f, 9.7261f, 4.1377f, 10.1272f, 4.1448f, 10.7127f
        );
        path.cubicTo(
                4.1499f, 11.2267f, 4.1477f, 13.4804f, 4.1461f, 15.2284f
        );
        path.cubicTo(
                4.1454f, 15.9386f, 4.1448f, 16.5654f, 4.1448f, 16.958f
        );
        path.cubicTo(
                4.1448f, 17.4893f, 4.4746f, 17.8218f, 5.003f, 17.8218f
        );
        path.lineTo(18.9863f, 17.8218f);
        path.cubicTo(
                19.5254f, 17.8218f, 19.8481f, 17.4929f, 19.8481f, 16.94f
        );
        path.lineTo(19.8481f, 10.7561f);
        path.cubicTo(
                19.8481f, 10.4019f, 19.99f, 10.1236f, 20.295f, 9.9465f
        );
        path.cubicTo(
                20.5858f, 9.7767f, 20.8872f, 9.7839f, 21.1709f, 9.9574f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 duplicate icon for index 7 from four contours in one list: the combined
     * outline of two overlapping rounded rectangles, the back rectangle's inner edge, the front
     * rectangle's interior, and a plus sign.
     */
    private static Object buildDuplicate() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Duplicate",
                size = 24f, size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The outline starts at the back rectangle's top-left (5.136, 3) and goes down to y
        // 15.8081, across to x 6.1583 and down to the front rectangle's bottom at y 21. It then
        // runs right to x 20.9947, up to y 8.1919, left to 17.8364 and up to y 5.0958, wrapping
        // both rectangles as one shape.
        PathDataBuilder path = FragmentUtils.createPoint(
                5.136f, 3f
        );
        path.cubicTo(3.962f, 3f, 3f, 3.9403f, 3f, 5.0958f);
        path.relativeHorizontalTo(15.8081f);
        path.cubicTo(3f, 16.969f, 3.9622f, 17.904f, 5.136f, 17.904f);
        path.horizontalTo(6.1583f);
        path.relativeHorizontalTo(18.9041f);
        path.cubicTo(6.1583f, 20.065f, 7.1205f, 21f, 8.2943f, 21f);
        path.horizontalTo(18.8587f);
        path.cubicTo(
                20.0381f, 21f, 20.9947f, 20.0595f, 20.9947f, 18.9041f
        );
        path.relativeHorizontalTo(8.1919f);
        path.cubicTo(
                20.9947f, 7.0363f, 20.0327f, 6.096f, 18.8587f, 6.096f
        );
        path.horizontalTo(17.8364f);
        path.relativeHorizontalTo(5.0958f);
        path.cubicTo(17.8364f, 3.9403f, 16.8744f, 3f, 15.7004f, 3f);
        path.horizontalTo(5.136f);
        path.close();
        // The back rectangle's inner edge starts at x 4.4295, 1.4295 inside the outer left side at
        // 3. It crosses the top at y 4.4053 and drops to y 6.096, where the front rectangle
        // begins, then runs back along x 6.1583 to y 16.4987.
        path.relativeMoveTo(4.4295f, 5.0958f);
        path.cubicTo(
                4.4295f, 4.7141f, 4.7462f, 4.4053f, 5.136f, 4.4053f
        );
        path.horizontalTo(15.7004f);
        path.cubicTo(
                16.0947f, 4.4053f, 16.4069f, 4.7185f, 16.4069f, 5.0958f
        );
        path.relativeHorizontalTo(6.096f);
        path.horizontalTo(8.2943f);
        path.cubicTo(7.1149f, 6.096f, 6.1583f, 7.0365f, 6.1583f, 8.1919f);
        path.relativeHorizontalTo(16.4987f);
        path.horizontalTo(5.136f);
        path.cubicTo(
                4.7422f, 16.4987f, 4.4295f, 16.1859f, 4.4295f, 15.803f
        );
        path.relativeHorizontalTo(5.0958f);
        path.close();
        // The front rectangle's interior spans x 7.5878 to 19.5652 and y 7.5013 to 19.5999, about
        // 1.4 inside its outer edges at 6.1583, 21 and 20.9947.
        path.relativeMoveTo(7.5878f, 8.1071f);
        path.cubicTo(
                7.6306f, 7.7655f, 7.9285f, 7.5013f, 8.289f, 7.5013f
        );
        path.horizontalTo(18.8587f);
        path.cubicTo(
                19.253f, 7.5013f, 19.5652f, 7.8145f, 19.5652f, 8.1919f
        );
        path.relativeHorizontalTo(18.9041f);
        path.cubicTo(
                19.5652f, 19.2867f, 19.2477f, 19.5999f, 18.8587f, 19.5999f
        );
        path.horizontalTo(8.2943f);
        path.cubicTo(
                7.9005f, 19.5999f, 7.5878f, 19.2871f, 7.5878f, 18.9041f
        );
        path.relativeHorizontalTo(8.1071f);
        path.close();
        // A plus sign centred near (13.58, 13.55). The vertical bar spans x 12.938 to 14.2201 and
        // y 9.7958 to 17.3002; the horizontal bar spans x 9.7534 to 17.4047 and y 12.9176 to
        // 14.1784. Each bar is about 1.28 thick, with rounded ends.
        path.relativeMoveTo(13.5791f, 9.7958f);
        path.cubicTo(
                13.2263f, 9.7958f, 12.938f, 10.0756f, 12.938f, 10.4262f
        );
        path.relativeHorizontalTo(12.9176f);
        path.horizontalTo(10.3945f);
        path.cubicTo(
                10.0417f, 12.9176f, 9.7534f, 13.1974f, 9.7534f, 13.548f
        );
        path.cubicTo(
                9.7534f, 13.8986f, 10.0417f, 14.1784f, 10.3945f, 14.1784f
        );
        path.horizontalTo(12.938f);
        path.relativeHorizontalTo(16.6698f);
        path.cubicTo(
                12.938f, 17.0204f, 13.2263f, 17.3002f, 13.5791f, 17.3002f
        );
        path.cubicTo(
                13.9319f, 17.3002f, 14.2201f, 17.0204f, 14.2201f, 16.6698f
        );
        path.relativeHorizontalTo(14.1784f);
        path.horizontalTo(16.7637f);
        path.cubicTo(
                17.1165f, 14.1784f, 17.4047f, 13.8986f, 17.4047f, 13.548f
        );
        path.cubicTo(
                17.4047f, 13.1974f, 17.1165f, 12.9176f, 16.7637f, 12.9176f
        );
        path.horizontalTo(14.2201f);
        path.relativeHorizontalTo(10.4262f);
        path.cubicTo(
                14.2201f, 10.0756f, 13.9319f, 9.7958f, 13.5791f, 9.7958f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 edit icon for index 8: a diagonal band with rounded ends, its inner
     * hollow, and a separate segment at the upper right, all in one node list passed with 1.
     */
    private static Object buildEdit() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Edit",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The band starts near the lower-left corner at (3.2683, 15.2924). Its long sides are the
        // lines to (20.228, 9.6162) and to (4.0828, 14.0731), which run at 45 degrees: each moves
        // 10.3 across and 10.3 down or up.
        PathDataBuilder path = FragmentUtils.createPoint(
                3.2683f, 15.2924f
        );
        path.cubicTo(3.0809f, 15.7397f, 3f, 16.2214f, 3f, 16.7284f);
        path.lineTo(3.0363f, 20.2243f);
        path.lineTo(3.0363f, 20.2254f);
        path.cubicTo(3.0368f, 20.633f, 3.3671f, 20.9632f, 3.7747f, 20.9637f);
        path.horizontalTo(3.7757f);
        path.lineTo(7.2695f, 21f);
        path.horizontalTo(7.2716f);
        path.cubicTo(
                7.7791f, 21f, 8.2613f, 20.919f, 8.709f, 20.7311f
        );
        path.cubicTo(
                9.1576f, 20.5451f, 9.5668f, 20.2719f, 9.9258f, 19.9183f
        );
        path.lineTo(20.228f, 9.6162f);
        path.cubicTo(20.7427f, 9.1015f, 21f, 8.4244f, 21f, 7.7532f);
        path.cubicTo(21f, 7.082f, 20.7427f, 6.4049f, 20.228f, 5.8902f);
        path.lineTo(18.1098f, 3.772f);
        path.cubicTo(
                17.5952f, 3.2575f, 16.9234f, 3f, 16.2468f, 3f
        );
        path.cubicTo(
                15.5702f, 3f, 14.8984f, 3.2575f, 14.3838f, 3.772f
        );
        path.lineTo(4.0828f, 14.0731f);
        path.cubicTo(
                3.7242f, 14.4317f, 3.4499f, 14.8364f, 3.2683f, 15.2924f
        );
        path.close();
        // The inner hollow starts at (7.284, 19.5107) near the lower-left end. Its edges through
        // (13.0255, 7.2427), (16.7573, 10.9745) and (8.8734, 18.8585) also run at 45 degrees,
        // parallel to the outer sides.
        path.relativeMoveTo(7.284f, 19.5107f);
        path.lineTo(4.5183f, 19.4817f);
        path.lineTo(4.4893f, 16.7181f);
        path.lineTo(4.4893f, 16.7171f);
        path.cubicTo(
                4.4894f, 16.3959f, 4.538f, 16.1116f, 4.6455f, 15.8498f
        );
        path.lineTo(4.6462f, 15.8482f);
        path.cubicTo(
                4.7484f, 15.5926f, 4.9129f, 15.3552f, 5.1415f, 15.1266f
        );
        path.lineTo(13.0255f, 7.2427f);
        path.lineTo(16.7573f, 10.9745f);
        path.lineTo(8.8734f, 18.8585f);
        path.cubicTo(
                8.6473f, 19.0846f, 8.4041f, 19.2462f, 8.1484f, 19.3552f
        );
        path.cubicTo(
                7.8913f, 19.4627f, 7.6017f, 19.5156f, 7.284f, 19.5107f
        );
        path.close();
        path.relativeMoveTo(19.318f, 8.7009f);
        path.lineTo(19.3156f, 8.6986f);
        path.lineTo(19.318f, 8.7009f);
        path.cubicTo(
                19.318f, 8.7009f, 19.318f, 8.7009f, 19.318f, 8.7009f
        );
        path.close();
        // The upper-right segment runs from (19.2593, 8.4726) to (17.8109, 9.921) and (14.079,
        // 6.1891), a band between two 45-degree lines, and is capped by curves through (16.252,
        // 4.4944) and (19.5107, 7.7532).
        path.relativeMoveTo(19.2593f, 8.4726f);
        path.lineTo(17.8109f, 9.921f);
        path.lineTo(14.079f, 6.1891f);
        path.lineTo(15.4426f, 4.8256f);
        path.cubicTo(
                15.6627f, 4.6054f, 15.9538f, 4.4944f, 16.252f, 4.4944f
        );
        path.cubicTo(
                16.5487f, 4.4944f, 16.8362f, 4.6052f, 17.0628f, 4.8269f
        );
        path.lineTo(19.1796f, 6.9438f);
        path.cubicTo(
                19.3998f, 7.1639f, 19.5107f, 7.455f, 19.5107f, 7.7532f
        );
        path.cubicTo(
                19.5107f, 8.0116f, 19.4273f, 8.2625f, 19.2593f, 8.4726f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 email icon for index 9 from three contours: a lower body with a V-shaped
     * top edge, a downward triangle above it, and a rounded outer frame spanning x 3 to 21 and y
     * 3.85 to 19.15.
     */
    private static Object buildEmail() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Email",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = new PathDataBuilder(4);
        // The first contour begins at the bottom right (19.4196, 17.62) and runs left along y
        // 17.62, then up the left side to y 7.2741. It goes in to the point of the V near (12, 14)
        // and out to (19.47, 7.3013), and relativeHorizontalTo(17.45) brings it back down the
        // right side.
        path.relativeMoveTo(19.4196f, 17.62f);
        path.horizontalTo(4.5804f);
        path.cubicTo(4.5492f, 17.5843f, 4.53f, 17.551f, 4.53f, 17.45f);
        path.relativeHorizontalTo(7.2741f);
        path.lineTo(10.9182f, 13.5827f);
        path.cubicTo(
                11.2195f, 13.8802f, 11.5966f, 14.0172f, 12.0495f, 13.9936f
        );
        path.cubicTo(
                12.5025f, 13.9701f, 12.8963f, 13.793f, 13.231f, 13.4625f
        );
        path.lineTo(19.47f, 7.3013f);
        path.relativeHorizontalTo(17.45f);
        path.cubicTo(19.47f, 17.551f, 19.4508f, 17.5843f, 19.4196f, 17.62f);
        path.close();
        // The triangle's top edge runs along y 5.38 from x 4.8031 to 19.2245, and its sides meet
        // near (12, 12.46). That point lies about 1.5 above the V of the first contour at 13.99,
        // leaving a strip between them.
        path.relativeMoveTo(19.2245f, 5.38f);
        path.lineTo(12.1355f, 12.3806f);
        path.cubicTo(
                12.0632f, 12.452f, 12.0256f, 12.462f, 11.9777f, 12.4652f
        );
        path.lineTo(4.8031f, 5.38f);
        path.horizontalTo(19.2245f);
        path.close();
        // The outer frame is traced from (3, 5.7632) down the left side. Its corner cubics span
        // about 1.5 across and 1.7 down; for example, the lower-right corner runs from (19.47,
        // 19.15) to (21, 17.45).
        path.relativeMoveTo(3f, 5.7632f);
        path.relativeHorizontalTo(17.45f);
        path.cubicTo(3f, 17.9175f, 3.1498f, 18.3177f, 3.4494f, 18.6506f);
        path.cubicTo(3.7491f, 18.9835f, 4.1093f, 19.15f, 4.53f, 19.15f);
        path.horizontalTo(19.47f);
        path.cubicTo(19.8907f, 19.15f, 20.2509f, 18.9835f, 20.5506f, 18.6506f);
        path.cubicTo(20.8502f, 18.3177f, 21f, 17.9175f, 21f, 17.45f);
        path.relativeHorizontalTo(5.55f);
        path.cubicTo(21f, 5.0825f, 20.8502f, 4.6823f, 20.5506f, 4.3494f);
        path.cubicTo(
                20.2509f, 4.0165f, 19.8907f, 3.85f, 19.47f, 3.85f
        );
        path.horizontalTo(4.53f);
        path.cubicTo(4.1093f, 3.85f, 3.7491f, 4.0165f, 3.4494f, 4.3494f);
        path.cubicTo(3.1498f, 4.6823f, 3f, 5.0825f, 3f, 5.55f);
        path.relativeHorizontalTo(5.7632f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 export icon for index 10. Its tray is buildDownload's tray moved down by
     * exactly 0.4: the rim starts at 10.3574 here against 9.9574 there, and the floor sits at 20
     * against 19.6. The arrow is flipped to point up, with its tip near y 3.9.
     */
    private static Object buildExport() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Export",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The arrow starts at (10.2027, 7.9917), left of the shaft and below the head. The left
        // barb reaches (8.6912, 7.0142), the tip is near (12, 3.9), and the right barb comes back
        // to (15.3335, 8.3081) before the shaft's right side begins at x 12.8688.
        PathDataBuilder path = FragmentUtils.createPoint(
                10.2027f, 7.9917f
        );
        path.cubicTo(
                10.1004f, 8.0951f, 10.0066f, 8.1899f, 9.9324f, 8.2647f
        );
        path.horizontalTo(9.9359f);
        path.cubicTo(
                9.5600f, 8.6442f, 9.0245f, 8.6623f, 8.6734f, 8.3117f
        );
        path.cubicTo(
                8.3117f, 7.9503f, 8.3117f, 7.4082f, 8.6912f, 7.0142f
        );
        path.cubicTo(
                8.8654f, 6.8330f, 9.0395f, 6.6516f, 9.2134f, 6.4702f
        );
        path.cubicTo(
                9.9066f, 5.7476f, 10.5989f, 5.0259f, 11.3048f, 4.3180f
        );
        path.cubicTo(
                11.7268f, 3.8916f, 12.2659f, 3.8988f, 12.6666f, 4.3108f
        );
        path.cubicTo(
                13.1651f, 4.8229f, 13.6659f, 5.3327f, 14.1670f, 5.8428f
        );
        path.cubicTo(
                14.5429f, 6.2255f, 14.9190f, 6.6083f, 15.2945f, 6.9925f
        );
        path.cubicTo(
                15.6846f, 7.3937f, 15.6988f, 7.9431f, 15.3335f, 8.3081f
        );
        path.cubicTo(
                14.9718f, 8.6695f, 14.4363f, 8.6406f, 14.0426f, 8.2394f
        );
        path.cubicTo(
                13.9140f, 8.1097f, 13.7220f, 7.9155f, 13.5301f, 7.7213f
        );
        path.cubicTo(
                13.2245f, 7.4120f, 12.9189f, 7.1028f, 12.8688f, 7.0540f
        );
        // The right side of the shaft: x holds at 12.8688 while y runs from 7.05 down to 14.89.
        // The bottom end then rounds through (11.8793, 15.5473).
        path.cubicTo(
                12.8688f, 7.1733f, 12.8688f, 14.7739f, 12.8404f, 14.8931f
        );
        path.cubicTo(
                12.7376f, 15.3305f, 12.3333f, 15.5979f, 11.8793f, 15.5473f
        );
        path.cubicTo(
                11.4751f, 15.5039f, 11.1417f, 15.1461f, 11.1346f, 14.7161f
        );
        path.cubicTo(
                11.1249f, 14.1187f, 11.1300f, 8.3250f, 11.1309f, 7.2358f
        );
        path.cubicTo(
                11.1310f, 7.1323f, 11.1311f, 7.0712f, 11.1311f, 7.0612f
        );
        path.cubicTo(
                11.0725f, 7.1124f, 10.5796f, 7.6107f, 10.2027f, 7.9917f
        );
        path.close();
        // The tray repeats buildDownload's tray with every y raised by 0.4, including the 0.0035
        // step to x 21.5965 and a wall thickness of about 1.75. An edit to one tray carries over
        // to the other only if the 0.4 offset is kept.
        path.relativeMoveTo(21.1709f, 10.3574f);
        path.cubicTo(
                21.4794f, 10.5453f, 21.6f, 10.8417f, 21.6f, 11.1995f
        );
        path.horizontalTo(21.5965f);
        path.lineTo(21.5965f, 17.3616f);
        path.cubicTo(
                21.5965f, 18.8615f, 20.4794f, 20f, 19.0112f, 20f
        );
        path.lineTo(5.0101f, 20f);
        path.cubicTo(
                3.5136f, 19.9964f, 2.4f, 18.8651f, 2.4f, 17.3436f
        );
        path.lineTo(2.4f, 11.2031f);
        path.cubicTo(
                2.4f, 10.7115f, 2.6589f, 10.3501f, 3.0667f, 10.2562f
        );
        path.cubicTo(
                3.6235f, 10.1260f, 4.1377f, 10.5272f, 4.1448f, 11.1127f
        );
        path.cubicTo(
                4.1499f, 11.6267f, 4.1477f, 13.8804f, 4.1461f, 15.6284f
        );
        path.cubicTo(
                4.1454f, 16.3386f, 4.1448f, 16.9654f, 4.1448f, 17.3580f
        );
        path.cubicTo(
                4.1448f, 17.8893f, 4.4746f, 18.2218f, 5.003f, 18.2218f
        );
        path.lineTo(18.9863f, 18.2218f);
        path.cubicTo(
                19.5254f, 18.2218f, 19.8481f, 17.8929f, 19.8481f, 17.34f
        );
        path.lineTo(19.8481f, 11.1561f);
        path.cubicTo(
                19.8481f, 10.8019f, 19.99f, 10.5236f, 20.295f, 10.3465f
        );
        path.cubicTo(
                20.5858f, 10.1766f, 20.8872f, 10.1839f, 21.1709f, 10.3574f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 rounded triangle for index 11 from three contours: the triangle outline,
     * a round dot and a vertical bar above the dot.
     */
    private static Object buildFailedSubscribe() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Failedsubscribe",
                size = 24f, size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The triangle starts at (13.7121, 4.0455), beside the rounded top corner that spans x
        // 10.2438 to 13.7121. The two long sides reach the rounded bottom corners, and the base
        // runs along y 21.0001 from x 3.9583 to 19.9977.
        PathDataBuilder path = FragmentUtils.createPoint(
                13.7121f, 4.0455f
        );
        path.cubicTo(12.9433f, 2.7073f, 11.0127f, 2.7073f, 10.2438f, 4.0455f);
        path.lineTo(2.2241f, 18.0037f);
        path.cubicTo(
                1.4581f, 19.3370f, 2.4206f, 21.0001f, 3.9583f, 21.0001f
        );
        path.horizontalTo(19.9977f);
        path.cubicTo(
                21.5354f, 21.0001f, 22.4979f, 19.3370f, 21.7318f, 18.0037f
        );
        path.lineTo(13.7121f, 4.0455f);
        path.close();
        // The dot is four cubics around a centre near (11.9, 16.64), about 2 units across from x
        // 10.9015 to 12.9. It begins and closes at (12.6144, 17.368) on its lower right.
        path.relativeMoveTo(12.6144f, 17.3680f);
        path.cubicTo(
                12.8999f, 17.0738f, 12.9882f, 16.6254f, 12.8319f, 16.2400f
        );
        path.cubicTo(
                12.6824f, 15.8547f, 12.3153f, 15.6024f, 11.9075f, 15.6024f
        );
        path.cubicTo(
                11.3501f, 15.6024f, 10.9015f, 16.0649f, 10.9015f, 16.6394f
        );
        path.cubicTo(
                10.9015f, 17.0528f, 11.1462f, 17.4311f, 11.5201f, 17.5923f
        );
        path.cubicTo(
                11.8939f, 17.7534f, 12.3289f, 17.6623f, 12.6144f, 17.3680f
        );
        path.close();
        // The bar spans y 9.537 to 13.3814 between x 11.1802 and 12.6212, about 1.44 wide, with
        // ends rounded through (11.9007, 8.7943) and (11.9007, 14.1241).
        // relativeHorizontalTo(13.3814) takes the left side down to the lower end.
        path.relativeMoveTo(12.6212f, 13.3814f);
        path.lineTo(12.6212f, 9.5370f);
        path.cubicTo(
                12.6212f, 9.1236f, 12.3017f, 8.7943f, 11.9007f, 8.7943f
        );
        path.cubicTo(
                11.4997f, 8.7943f, 11.1802f, 9.1306f, 11.1802f, 9.5370f
        );
        path.relativeHorizontalTo(13.3814f);
        path.cubicTo(
                11.1802f, 13.7948f, 11.4997f, 14.1241f, 11.9007f, 14.1241f
        );
        path.cubicTo(
                12.3017f, 14.1241f, 12.6212f, 13.7878f, 12.6212f, 13.3814f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 heart outline for index 12. An inner heart edge comes first, then a tiny
     * sliver, then the outer heart edge. The outer edge spans about x 1.8 to 22.2 and y 3 to 22,
     * and the inner about x 3.5 to 20.5 and y 4.6 to 20, so the band between them is roughly 1.6
     * to 2 thick.
     */
    private static Object buildFavorite() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Favorite",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The inner contour starts at the top of the left lobe (8.4916, 4.6252). It curves down to
        // the bottom point (12.0358, 20.0078), up around the right lobe and into the centre notch
        // at (11.9814, 6.024), then follows many short steps back to the start.
        PathDataBuilder path = FragmentUtils.createPoint(
                8.4916f, 4.6252f
        );
        path.cubicTo(8.2774f, 4.6252f, 8.0548f, 4.642f, 7.8181f, 4.6697f);
        path.lineTo(7.7694f, 4.6754f);
        path.horizontalTo(7.6703f);
        path.cubicTo(7.4576f, 4.709f, 7.2588f, 4.7562f, 7.0635f, 4.8223f);
        path.lineTo(7.056f, 4.8248f);
        path.lineTo(7.0485f, 4.8272f);
        path.cubicTo(5.7006f, 5.2552f, 4.6135f, 6.2573f, 4.087f, 7.5511f);
        path.cubicTo(3.5525f, 8.8904f, 3.5067f, 10.3701f, 3.9671f, 11.7444f);
        path.cubicTo(
                4.5114f, 13.2537f, 5.3883f, 14.6243f, 6.5321f, 15.7634f
        );
        path.cubicTo(
                8.2130f, 17.3588f, 10.0536f, 18.7795f, 12.0358f, 20.0078f
        );
        path.cubicTo(
                13.9944f, 18.7811f, 15.8287f, 17.3638f, 17.4937f, 15.7742f
        );
        path.cubicTo(
                18.6361f, 14.6367f, 19.5124f, 13.2582f, 20.0469f, 11.7511f
        );
        path.cubicTo(
                20.4897f, 10.3733f, 20.4439f, 8.8991f, 19.9172f, 7.5467f
        );
        path.cubicTo(
                19.4009f, 6.2665f, 18.3257f, 5.2747f, 16.9869f, 4.8469f
        );
        path.lineTo(16.9823f, 4.8454f);
        path.cubicTo(
                16.5199f, 4.6947f, 16.0328f, 4.6252f, 15.5350f, 4.6252f
        );
        path.horizontalTo(15.4939f);
        path.cubicTo(
                14.4119f, 4.6252f, 13.3650f, 4.9778f, 12.5112f, 5.6234f
        );
        path.lineTo(11.9814f, 6.0240f);
        path.lineTo(11.4728f, 5.5976f);
        path.cubicTo(
                11.4626f, 5.5891f, 11.4400f, 5.5734f, 11.4043f, 5.5559f
        );
        path.lineTo(11.3172f, 5.5133f);
        path.lineTo(11.2746f, 5.4855f);
        path.cubicTo(
                11.2746f, 5.4855f, 11.2735f, 5.4848f, 11.2707f, 5.4830f
        );
        path.lineTo(11.2582f, 5.4752f);
        path.cubicTo(
                11.2479f, 5.4686f, 11.2325f, 5.4589f, 11.2154f, 5.4478f
        );
        path.cubicTo(
                11.1885f, 5.4303f, 11.1538f, 5.4069f, 11.1154f, 5.3783f
        );
        path.cubicTo(
                11.0701f, 5.3485f, 11.0398f, 5.3280f, 11.0169f, 5.3124f
        );
        path.cubicTo(
                10.9913f, 5.2951f, 10.9749f, 5.2839f, 10.9570f, 5.2731f
        );
        path.lineTo(10.6302f, 5.1322f);
        path.lineTo(10.6125f, 5.1235f);
        path.cubicTo(
                10.4588f, 5.0483f, 10.3038f, 4.9852f, 10.1569f, 4.9398f
        );
        path.lineTo(9.9649f, 4.8805f);
        path.lineTo(9.9491f, 4.8651f);
        path.cubicTo(
                9.5143f, 4.7236f, 9.0528f, 4.6430f, 8.5792f, 4.6252f
        );
        path.horizontalTo(8.4916f);
        path.close();
        path.relativeMoveTo(10.5886f, 3.5859f);
        path.cubicTo(10.5342f, 3.6935f, 10.4506f, 3.8592f, 10.3218f, 4.1142f);
        path.lineTo(10.5886f, 3.5859f);
        path.close();
        // The outer contour starts at (10.6829, 3.3991), just left of the top notch at (11.9924,
        // 3.9996). It sweeps over the right lobe, whose top is at y 3, down to the bottom point
        // (11.9239, 22) and around the left lobe, and ends with lines back to the start before
        // close.
        path.relativeMoveTo(10.6829f, 3.3991f);
        path.cubicTo(10.6829f, 3.3991f, 10.6830f, 3.3991f, 10.6829f, 3.3991f);
        path.cubicTo(10.6893f, 3.3866f, 10.6893f, 3.3866f, 10.6893f, 3.3866f);
        path.lineTo(10.6910f, 3.3874f);
        path.lineTo(10.6931f, 3.3885f);
        path.lineTo(10.6987f, 3.3912f);
        path.lineTo(10.7144f, 3.3992f);
        path.cubicTo(
                10.7264f, 3.4054f, 10.7435f, 3.4144f, 10.7629f, 3.4252f
        );
        path.cubicTo(
                10.7631f, 3.4253f, 10.7634f, 3.4255f, 10.7639f, 3.4257f
        );
        path.cubicTo(
                10.9608f, 3.4926f, 11.1511f, 3.5730f, 11.3288f, 3.6591f
        );
        path.lineTo(11.6955f, 3.8173f);
        path.lineTo(11.7286f, 3.8352f);
        path.cubicTo(
                11.8219f, 3.8859f, 11.9253f, 3.9544f, 11.9924f, 3.9996f
        );
        path.cubicTo(
                13.0340f, 3.3505f, 14.2464f, 3f, 15.4939f, 3f
        );
        path.horizontalTo(15.535f);
        path.cubicTo(
                16.1881f, 3f, 16.8518f, 3.0912f, 17.4992f, 3.3019f
        );
        path.cubicTo(
                19.3044f, 3.8796f, 20.7568f, 5.2186f, 21.4542f, 6.9524f
        );
        path.lineTo(21.4573f, 6.9602f);
        path.cubicTo(
                22.1207f, 8.6602f, 22.1782f, 10.5190f, 21.6173f, 12.2540f
        );
        path.lineTo(21.6139f, 12.2644f);
        path.lineTo(21.6103f, 12.2747f);
        path.cubicTo(
                20.9937f, 14.0189f, 19.9815f, 15.6110f, 18.6616f, 16.9232f
        );
        path.lineTo(18.6558f, 16.9290f);
        path.lineTo(18.6498f, 16.9347f);
        path.cubicTo(
                16.8388f, 18.6646f, 14.8395f, 20.1976f, 12.705f, 21.5139f
        );
        path.cubicTo(
                12.7045f, 21.5142f, 12.7041f, 21.5145f, 12.7036f, 21.5148f
        );
        path.lineTo(11.9239f, 22f);
        path.lineTo(11.5168f, 21.6019f);
        path.lineTo(11.3569f, 21.5067f);
        path.cubicTo(
                9.1991f, 20.1892f, 7.1993f, 18.6554f, 5.3784f, 16.9263f
        );
        path.lineTo(5.3716f, 16.9198f);
        path.lineTo(5.365f, 16.9132f);
        path.cubicTo(
                4.0462f, 15.6020f, 3.0345f, 14.0215f, 2.4075f, 12.2789f
        );
        path.lineTo(2.4047f, 12.2710f);
        path.lineTo(2.402f, 12.2631f);
        path.cubicTo(
                1.8166f, 10.5232f, 1.8742f, 8.6484f, 2.5511f, 6.9542f
        );
        path.lineTo(2.5528f, 6.9498f);
        path.cubicTo(
                3.2596f, 5.2103f, 4.7192f, 3.8615f, 6.5342f, 3.2829f
        );
        path.cubicTo(
                6.8535f, 3.1754f, 7.1688f, 3.1051f, 7.487f, 3.0589f
        );
        path.lineTo(7.5468f, 3.0503f);
        path.horizontalTo(7.6723f);
        path.cubicTo(
                7.9349f, 3.0207f, 8.2095f, 3f, 8.4916f, 3f
        );
        path.horizontalTo(8.609f);
        path.lineTo(8.6237f, 3.0005f);
        path.cubicTo(
                9.2297f, 3.0217f, 9.8294f, 3.1214f, 10.4035f, 3.3017f
        );
        path.horizontalTo(10.5156f);
        path.lineTo(10.6893f, 3.3866f);
        path.lineTo(10.6829f, 3.3991f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        // Passed with 1, like the other multi-contour outline icons such as Delete and Download.
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the heart for index 13 on a 21 by 20 canvas. Width and height differ, so they are
     * written out literally instead of through a single size variable. The name string "Favorite"
     * is the same one buildFavorite uses.
     */
    private static Object buildFavoriteSmall() {
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Favorite",
                21f, 20f,
                21f, 20f, 0L, 0,
                false, 224
        );
        final long strokeValue = Color2.fromLong(4285756031L);
        SolidColorBrush brush = new SolidColorBrush(
                strokeValue
        );
        // The first point (10.5261, 17.4907) is the bottom tip, and the second (10.3113, 17.3608)
        // begins the left side. The path climbs to the left lobe's top at y 1.6667, dips to the
        // centre notch at (10.5074, 2.7432), crosses the right lobe, and returns to (10.5354,
        // 17.5) beside the start.
        PathDataBuilder path = FragmentUtils.createPointPair(
                10.5261f, 17.4907f, 10.3113f, 17.3608f
        );
        path.cubicTo(8.3966f, 16.1728f, 6.622f, 14.7899f, 5.0062f, 13.2307f);
        path.cubicTo(
                3.8855f, 12.0985f, 3.0262f, 10.7342f, 2.4938f, 9.2306f
        );
        path.cubicTo(
                2.0175f, 7.7921f, 2.0642f, 6.2422f, 2.6152f, 4.8408f
        );
        path.cubicTo(3.1756f, 3.4393f, 4.3338f, 2.3535f, 5.7721f, 1.8894f);
        path.cubicTo(
                6.0149f, 1.8059f, 6.2578f, 1.7502f, 6.51f, 1.7131f
        );
        path.horizontalTo(6.6127f);
        path.cubicTo(
                6.8462f, 1.6852f, 7.0797f, 1.6667f, 7.3132f, 1.6667f
        );
        path.horizontalTo(7.4066f);
        path.cubicTo(
                7.9296f, 1.6852f, 8.4433f, 1.778f, 8.929f, 1.9451f
        );
        path.horizontalTo(8.9757f);
        path.cubicTo(8.9757f, 1.9451f, 9.0317f, 1.9729f, 9.0504f, 1.9915f);
        path.cubicTo(
                9.2279f, 2.0472f, 9.4053f, 2.1214f, 9.5734f, 2.205f
        );
        path.lineTo(9.891f, 2.3442f);
        path.cubicTo(
                9.975f, 2.3906f, 10.0498f, 2.4463f, 10.1338f, 2.5019f
        );
        path.cubicTo(
                10.1805f, 2.5391f, 10.2272f, 2.5669f, 10.2552f, 2.5855f
        );
        path.lineTo(10.2926f, 2.604f);
        path.cubicTo(
                10.3673f, 2.6412f, 10.442f, 2.6876f, 10.5074f, 2.7432f
        );
        path.cubicTo(
                11.4134f, 2.0472f, 12.5248f, 1.6667f, 13.6736f, 1.6667f
        );
        path.horizontalTo(13.711f);
        path.cubicTo(
                14.234f, 1.6667f, 14.7571f, 1.7409f, 15.2614f, 1.908f
        );
        path.cubicTo(
                16.6904f, 2.372f, 17.8392f, 3.4486f, 18.3903f, 4.8408f
        );
        path.cubicTo(
                18.932f, 6.2515f, 18.9787f, 7.7921f, 18.521f, 9.2306f
        );
        path.cubicTo(
                17.998f, 10.7342f, 17.1387f, 12.1077f, 16.0179f, 13.24f
        );
        path.cubicTo(
                14.4115f, 14.7992f, 12.6369f, 16.1821f, 10.7409f, 17.3701f
        );
        path.lineTo(10.5354f, 17.5f);
        path.lineTo(10.5261f, 17.4907f);
        path.close();
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        // A single contour, passed with 0, unlike buildFavorite's nested pair of contours passed
        // with 1.
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 icon for index 14: five rounded vertical bars inside one group. It
     * alternates between ArrayList node lists and PathDataBuilder lists, and gives each bar its
     * own brush of the same colour value. The bars are symmetric about x 12, with heights of about
     * 5.5, 10.8, 18, 10.8 and 5.5 from left to right.
     */
    private static Object buildGenerateSpeech() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "GenerateSpeech",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        int defaultFillType = VectorDefaults.defaultFillType;
        // Opens a group with the literal values 0, 0, 0, 1, 1, 0, 0 and an empty list. Every
        // addPath below goes into it, up to the matching popGroup just before build.
        builder.addGroup(
                "", 0f, 0f, 0f, 1f, 1f, 0f, 0f, EmptyLists.INSTANCE
        );
        final long strokeValue = Color2.fromLong(4294967295L);
        SolidColorBrush brush = new SolidColorBrush(
                strokeValue
        );
        final ArrayList pathData = new ArrayList<>(32);

        // The leftmost bar spans x 3 to 4.837, a width of 1.837. Every bar here has that same
        // width; the centre bar, for example, spans 11.083 to 12.921. Two cubics round each end.
        pathData.add(new MoveTo(3.919f, 9.252f));
        pathData.add(new CurveTo(3.412f, 9.252f, 3f, 9.645f, 3f, 10.128f));
        pathData.add(new VerticalTo(13.88f));
        pathData.add(new CurveTo(3f, 14.363f, 3.412f, 14.756f, 3.919f, 14.756f));
        pathData.add(new CurveTo(4.425f, 14.756f, 4.837f, 14.363f, 4.837f, 13.88f));
        pathData.add(new VerticalTo(10.128f));
        pathData.add(new CurveTo(4.837f, 9.645f, 4.425f, 9.252f, 3.919f, 9.252f));
        pathData.add(PathClose.INSTANCE);
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        final long fillColor = Color2.fromLong(4294967295L);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor
        );
        // The second bar is centred at x 7.958, between y 6.597 and 17.407.
        // relativeHorizontalTo(16.532) runs its left side down and relativeHorizontalTo(7.468)
        // runs its right side up.
        PathDataBuilder path = FragmentUtils.createPoint(
                7.958f, 6.597f
        );
        path.cubicTo(
                7.452f, 6.597f, 7.04f, 6.99f, 7.04f, 7.472f
        );
        path.relativeHorizontalTo(16.532f);
        path.cubicTo(7.04f, 17.015f, 7.452f, 17.407f, 7.958f, 17.407f);
        path.cubicTo(8.465f, 17.407f, 8.877f, 17.015f, 8.877f, 16.532f);
        path.relativeHorizontalTo(7.468f);
        path.cubicTo(
                8.877f, 6.985f, 8.465f, 6.593f, 7.958f, 6.593f
        );
        path.relativeHorizontalTo(6.597f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha2 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        final long strokeValue3 = Color2.fromLong(4294967295L);
        SolidColorBrush brush3 = new SolidColorBrush(
                strokeValue3
        );
        final ArrayList pathData2 = new ArrayList<>(32);

        // The centre bar spans the full height from y 3 to 21 and sits on the symmetry line at x
        // 12.002.
        pathData2.add(new MoveTo(12.002f, 3f));
        pathData2.add(new CurveTo(11.496f, 3f, 11.083f, 3.393f, 11.083f, 3.876f));
        pathData2.add(new VerticalTo(20.124f));
        pathData2.add(new CurveTo(11.083f, 20.607f, 11.496f, 21f, 12.002f, 21f));
        pathData2.add(new CurveTo(12.509f, 21f, 12.921f, 20.607f, 12.921f, 20.124f));
        pathData2.add(new VerticalTo(3.876f));
        pathData2.add(new CurveTo(12.921f, 3.393f, 12.509f, 3f, 12.002f, 3f));
        pathData2.add(PathClose.INSTANCE);
        float strokeWidth2 = 0.0f;
        float strokeAlpha3 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData2,
                0,
                brush3,
                strokeAlpha3,
                null,
                1.0f,
                strokeWidth2,
                0,
                0,
                4f
        );
        final long fillColor4 = Color2.fromLong(4294967295L);
        SolidColorBrush brush4 = new SolidColorBrush(
                fillColor4
        );
        // The fourth bar mirrors the second about x 12 (24 − 7.958 = 16.042) and keeps the same y
        // values. Keeping the two equal preserves the symmetry.
        PathDataBuilder path3 = FragmentUtils.createPoint(
                16.042f, 6.597f
        );
        path3.cubicTo(
                15.535f, 6.597f, 15.123f, 6.99f, 15.123f, 7.472f
        );
        path3.relativeHorizontalTo(16.532f);
        path3.cubicTo(
                15.123f, 17.015f, 15.535f, 17.407f, 16.042f, 17.407f
        );
        path3.cubicTo(
                16.548f, 17.407f, 16.96f, 17.015f, 16.96f, 16.532f
        );
        path3.relativeHorizontalTo(7.468f);
        path3.cubicTo(
                16.96f, 6.985f, 16.548f, 6.593f, 16.042f, 6.593f
        );
        path3.relativeHorizontalTo(6.597f);
        path3.close();
        float fillWidth2 = 0.0f;
        float strokeAlpha4 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path3.nodes,
                0,
                brush4,
                strokeAlpha4,
                null,
                1.0f,
                fillWidth2,
                0,
                0,
                4f
        );
        final long strokeValue5 = Color2.fromLong(4294967295L);
        SolidColorBrush brush5 = new SolidColorBrush(
                strokeValue5
        );
        final ArrayList pathData3 = new ArrayList<>(32);

        // The fifth bar mirrors the first: 24 − 3.919 = 20.081, and it spans x 19.163 to 21.
        pathData3.add(new MoveTo(20.081f, 9.252f));
        pathData3.add(new CurveTo(19.575f, 9.252f, 19.163f, 9.645f, 19.163f, 10.128f));
        pathData3.add(new VerticalTo(13.88f));
        pathData3.add(new CurveTo(19.163f, 14.363f, 19.575f, 14.756f, 20.081f, 14.756f));
        pathData3.add(new CurveTo(20.588f, 14.756f, 21f, 14.363f, 21f, 13.88f));
        pathData3.add(new VerticalTo(10.128f));
        pathData3.add(new CurveTo(21f, 9.645f, 20.588f, 9.252f, 20.081f, 9.252f));
        pathData3.add(PathClose.INSTANCE);
        float strokeWidth3 = 0.0f;
        float strokeAlpha5 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData3,
                0,
                brush5,
                strokeAlpha5,
                null,
                1.0f,
                strokeWidth3,
                0,
                0,
                4f
        );
        // Closes the group opened at the top. Every addPath between the two calls belongs to that
        // group.
        builder.popGroup();
        return builder.build();
    }

    /**
     * Builds the 24 by 24 help icon for index 15: an outer circle of radius 9 centred at (12, 12),
     * an inner circle of radius about 3.72, and four curved segments between them separated by
     * short diagonal gaps.
     */
    private static Object buildHelpAndSupport() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "HelpAndSupport",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = FragmentUtils.createPoint(
                12f, 3f
        );
        // Four cubics with a control offset of 4.9616 trace the radius-9 circle. 4.9616 / 9 ≈
        // 0.551, close to the usual 0.552 factor for approximating a quarter circle with one
        // cubic.
        path.cubicTo(7.0384f, 3f, 3f, 7.0384f, 3f, 12f);
        path.cubicTo(3f, 16.9616f, 7.0384f, 21f, 12f, 21f);
        path.cubicTo(16.9616f, 21f, 21f, 16.9616f, 21f, 12f);
        path.cubicTo(21f, 7.0384f, 16.9616f, 3f, 12f, 3f);
        path.close();
        // The right segment lies between the outer arc near x 19.86 and the inner arc at x 16.859.
        // It is bounded by diagonals such as (17.9379, 17.1325) to (15.8105, 15.0051), which move
        // 2.1274 in both x and y, so they run at 45 degrees.
        path.relativeMoveTo(17.9379f, 17.1325f);
        path.lineTo(15.8105f, 15.0051f);
        path.cubicTo(
                16.4639f, 14.1769f, 16.859f, 13.1359f, 16.859f, 12f
        );
        path.cubicTo(
                16.859f, 10.8641f, 16.4639f, 9.8231f, 15.8105f, 8.9949f
        );
        path.lineTo(17.9379f, 6.8675f);
        path.cubicTo(
                19.1309f, 8.2465f, 19.8603f, 10.0397f, 19.8603f, 12f
        );
        path.cubicTo(
                19.8603f, 13.9603f, 19.1309f, 15.7535f, 17.9379f, 17.1325f
        );
        path.close();
        // The inner circle has radius 15.7193 − 12 = 3.7193 and uses the same factor: 2.0515 /
        // 3.7193 ≈ 0.552.
        path.relativeMoveTo(8.2807f, 12f);
        path.cubicTo(
                8.2807f, 9.9485f, 9.9485f, 8.2807f, 12f, 8.2807f
        );
        path.cubicTo(
                14.0515f, 8.2807f, 15.7193f, 9.9485f, 15.7193f, 12f
        );
        path.cubicTo(
                15.7193f, 14.0515f, 14.0515f, 15.7193f, 12f, 15.7193f
        );
        path.cubicTo(
                9.9485f, 15.7193f, 8.2807f, 14.0515f, 8.2807f, 12f
        );
        path.close();
        // The top, left and bottom segments repeat the right one turned by 90 degree steps. For
        // example, the top segment's diagonals end at (15.0089, 8.1895) and (8.9987, 8.1895),
        // mirror images about x 12.0038.
        path.relativeMoveTo(17.1363f, 6.0620f);
        path.lineTo(15.0089f, 8.1895f);
        path.cubicTo(
                14.1807f, 7.5361f, 13.1397f, 7.141f, 12.0038f, 7.141f
        );
        path.cubicTo(
                10.8679f, 7.141f, 9.8269f, 7.5361f, 8.9987f, 8.1895f
        );
        path.lineTo(6.8713f, 6.0620f);
        path.cubicTo(
                8.2503f, 4.8691f, 10.0435f, 4.1397f, 12.0038f, 4.1397f
        );
        path.cubicTo(
                13.9641f, 4.1397f, 15.7573f, 4.8691f, 17.1363f, 6.0620f
        );
        path.close();
        path.relativeMoveTo(6.0620f, 6.8675f);
        path.lineTo(8.1895f, 8.9949f);
        path.cubicTo(
                7.5361f, 9.8231f, 7.141f, 10.8641f, 7.141f, 12f
        );
        path.cubicTo(
                7.141f, 13.1359f, 7.5361f, 14.1769f, 8.1895f, 15.0051f
        );
        path.lineTo(6.0620f, 17.1325f);
        path.cubicTo(
                4.8691f, 15.7535f, 4.1397f, 13.9603f, 4.1397f, 12f
        );
        path.cubicTo(
                4.1397f, 10.0397f, 4.8691f, 8.2465f, 6.0620f, 6.8675f
        );
        path.close();
        path.relativeMoveTo(6.8675f, 17.9417f);
        path.lineTo(8.9949f, 15.8143f);
        path.cubicTo(
                9.8231f, 16.4677f, 10.8641f, 16.8628f, 12f, 16.8628f
        );
        path.cubicTo(
                13.1359f, 16.8628f, 14.1769f, 16.4677f, 15.0051f, 15.8143f
        );
        path.lineTo(17.1325f, 17.9417f);
        path.cubicTo(
                15.7535f, 19.1347f, 13.9603f, 19.8641f, 12f, 19.8641f
        );
        path.cubicTo(
                10.0397f, 19.8641f, 8.2465f, 19.1347f, 6.8675f, 17.9417f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds a 20 by 20 single-contour shape for index 16: a peak at (10, 1.6667), sloped edges,
     * walls down to about y 18.3, and an arched opening in the base between x 7.29 and 12.71 whose
     * top is near y 10.98.
     */
    private static Object buildPinIcon() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The first point is the peak, and the second, (2.1328, 7.5573), is where the left sloped
        // edge ends, so the first segment is the straight line between them.
        PathDataBuilder path = FragmentUtils.createPointPair(
                10f, 1.6667f, 2.1328f, 7.5573f
        );
        path.cubicTo(1.9862f, 7.6667f, 1.8657f, 7.8125f, 1.7872f, 7.9739f);
        path.cubicTo(1.7033f, 8.1406f, 1.6667f, 8.3229f, 1.6667f, 8.5052f);
        path.relativeHorizontalTo(17.8125f);
        path.cubicTo(1.6667f, 18.0989f, 1.9024f, 18.3333f, 2.1905f, 18.3333f);
        path.horizontalTo(6.7683f);
        path.cubicTo(
                7.0564f, 18.3333f, 7.2921f, 18.0989f, 7.2921f, 17.8125f
        );
        // Climbs the left side of the opening from y 17.8125 to 13.7864. The cubics that follow
        // arch over the top through (9.9162, 10.9792) and come down the right side at x 12.708.
        path.relativeHorizontalTo(13.7864f);
        path.cubicTo(
                7.2816f, 13.0729f, 7.5487f, 12.3802f, 8.0358f, 11.8594f
        );
        path.cubicTo(
                8.5230f, 11.3385f, 9.1986f, 11.0208f, 9.9162f, 10.9792f
        );
        path.cubicTo(
                10.2776f, 10.9687f, 10.6390f, 11.0312f, 10.9795f, 11.1614f
        );
        path.cubicTo(
                11.3199f, 11.2917f, 11.6237f, 11.4896f, 11.8856f, 11.7396f
        );
        path.cubicTo(
                12.1475f, 11.9896f, 12.3518f, 12.2917f, 12.4932f, 12.625f
        );
        path.cubicTo(
                12.6346f, 12.9583f, 12.708f, 13.3125f, 12.708f, 13.6771f
        );
        path.relativeHorizontalTo(17.776f);
        path.cubicTo(
                12.708f, 18.0625f, 12.9437f, 18.2969f, 13.2317f, 18.2969f
        );
        path.horizontalTo(17.8096f);
        path.cubicTo(
                18.0977f, 18.2969f, 18.3334f, 18.0625f, 18.3334f, 17.776f
        );
        path.relativeHorizontalTo(8.5052f);
        path.cubicTo(
                18.3334f, 8.3229f, 18.2915f, 8.1458f, 18.2076f, 7.9844f
        );
        path.cubicTo(
                18.1238f, 7.8229f, 18.0086f, 7.6823f, 17.862f, 7.5781f
        );
        // The straight right edge back to the peak. The start point and this point coincide, so
        // close adds no extra segment.
        path.lineTo(10f, 1.6667f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 X for index 17 as one contour, built the same way as the cross inside
     * buildIconRemove but spanning about 1.6 to 18.4 rather than about 4.9 to 15.1.
     */
    private static Object buildCloseIcon() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // Starts at (11.171, 10.005), just right of the centre. The notch points (10.005, 8.468),
        // (8.829, 10.005), (9.995, 11.541) and (11.161, 10.005) lie about 1.17 to 1.54 from the
        // centre and set how thick the arms are where they cross.
        PathDataBuilder path = FragmentUtils.createPointPair(
                11.1710f, 10.0050f, 18.0490f, 3.2910f
        );
        path.cubicTo(18.4280f, 2.9210f, 18.4280f, 2.3230f, 18.0490f, 1.9540f);
        path.cubicTo(17.6700f, 1.5840f, 17.0580f, 1.5840f, 16.6790f, 1.9540f);
        path.lineTo(10.0050f, 8.4680f);
        path.lineTo(3.3300f, 1.9440f);
        path.cubicTo(2.9510f, 1.5740f, 2.3300f, 1.5740f, 1.9510f, 1.9440f);
        path.cubicTo(1.5720f, 2.3140f, 1.5720f, 2.9210f, 1.9510f, 3.2910f);
        path.lineTo(8.8290f, 10.0050f);
        path.lineTo(1.9510f, 16.7190f);
        path.cubicTo(1.5720f, 17.0890f, 1.5720f, 17.6860f, 1.9510f, 18.0560f);
        path.cubicTo(2.3300f, 18.4260f, 2.9420f, 18.4260f, 3.3210f, 18.0560f);
        path.lineTo(9.9950f, 11.5410f);
        path.lineTo(16.6700f, 18.0560f);
        path.cubicTo(17.0480f, 18.4260f, 17.6600f, 18.4260f, 18.0390f, 18.0560f);
        path.cubicTo(18.4180f, 17.6860f, 18.4180f, 17.0890f, 18.0390f, 16.7190f);
        path.lineTo(11.1610f, 10.0050f);
        // horizontalTo(11.171) covers the final 0.01 from (11.161, 10.005), so the outline closes
        // where it began.
        path.horizontalTo(11.1710f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 icon for index 18 from four separate contours with gaps between them: a
     * downward triangle along the top, a left and a right triangle, and a bottom piece. Together
     * they cover about x 2 to 22 and y 4 to 19.2.
     */
    private static Object buildIconAuth() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconAuth",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The two starting points differ by only 0.001 in x. From there the top piece runs to its
        // lowest point (12, 12.826), then up to (21.046, 4.145), across the top at y 4 and down
        // the far side to (2.953, 4.145).
        PathDataBuilder path = FragmentUtils.createPointPair(
                9.986f, 11.257f, 9.987f, 11.257f
        );
        path.lineTo(11.212f, 12.497f);
        path.cubicTo(
                11.422f, 12.709f, 11.702f, 12.826f, 12f, 12.826f
        );
        path.cubicTo(
                12.298f, 12.826f, 12.578f, 12.709f, 12.788f, 12.497f
        );
        path.lineTo(14.014f, 11.257f);
        path.horizontalTo(14.014f);
        path.relativeHorizontalTo(11.257f);
        path.lineTo(21.046f, 4.145f);
        path.cubicTo(20.842f, 4.052f, 20.616f, 4f, 20.378f, 4f);
        path.horizontalTo(3.622f);
        path.cubicTo(3.383f, 4f, 3.157f, 4.052f, 2.953f, 4.145f);
        path.lineTo(9.985f, 11.256f);
        path.horizontalTo(9.986f);
        path.relativeHorizontalTo(11.257f);
        path.close();
        // The left triangle has its inward point at (8.943, 11.608) and its back edge at x 2,
        // between y 5.622 and 17.594.
        path.relativeMoveTo(2f, 5.622f);
        path.cubicTo(2f, 5.325f, 2.080f, 5.048f, 2.220f, 4.808f);
        path.lineTo(8.943f, 11.608f);
        path.lineTo(2.220f, 18.407f);
        path.cubicTo(
                2.080f, 18.168f, 2f, 17.890f, 2f, 17.594f
        );
        path.relativeHorizontalTo(5.622f);
        path.close();
        // The bottom piece starts under the centre at (12, 13.814). Its upper edges rise from the
        // corners (2.954, 19.071) and (21.047, 19.071) to (9.638, 12.311) and (14.362, 12.311).
        path.relativeMoveTo(12f, 13.814f);
        path.cubicTo(
                12.564f, 13.814f, 13.094f, 13.593f, 13.491f, 13.191f
        );
        path.horizontalTo(13.491f);
        path.lineTo(14.362f, 12.311f);
        path.lineTo(21.047f, 19.071f);
        path.cubicTo(
                20.843f, 19.163f, 20.617f, 19.216f, 20.378f, 19.216f
        );
        path.horizontalTo(3.622f);
        path.cubicTo(
                3.384f, 19.216f, 3.158f, 19.163f, 2.954f, 19.071f
        );
        path.lineTo(9.638f, 12.311f);
        path.lineTo(10.509f, 13.191f);
        path.cubicTo(
                10.906f, 13.593f, 11.436f, 13.814f, 12f, 13.814f
        );
        path.close();
        // The right triangle mirrors the left one about x 12: 24 − 8.943 = 15.057.
        path.relativeMoveTo(15.057f, 11.608f);
        path.lineTo(21.780f, 4.808f);
        path.relativeHorizontalTo(4.808f);
        path.cubicTo(21.919f, 5.048f, 22f, 5.325f, 22f, 5.622f);
        path.relativeHorizontalTo(17.594f);
        path.cubicTo(
                22f, 17.890f, 21.920f, 18.168f, 21.780f, 18.407f
        );
        path.lineTo(15.057f, 11.608f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 export icon for index 19 by scaling buildExport's shapes to this canvas.
     * The tray spans x 2 to 18 against 2.4 to 21.6 there, widths of 16 and 19.2, a ratio of about
     * 0.8333. Its rim corner (17.6424, 8.6311) equals the other's (21.1709, 10.3574) times that
     * ratio.
     */
    private static Object buildIconExport() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon-export",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The arrow start (8.5022, 6.6597) is 0.8333 × (10.2027, 7.9917) from buildExport, and the
        // rest of the arrow follows the same scaling.
        PathDataBuilder path = FragmentUtils.createPoint(
                8.5022f, 6.6597f
        );
        path.cubicTo(8.417f, 6.7459f, 8.3388f, 6.8249f, 8.277f, 6.8873f);
        path.horizontalTo(8.2799f);
        path.cubicTo(
                7.9667f, 7.2035f, 7.5204f, 7.2186f, 7.2278f, 6.9264f
        );
        path.cubicTo(
                6.9264f, 6.6253f, 6.9264f, 6.1735f, 7.2426f, 5.8452f
        );
        path.cubicTo(
                7.3879f, 5.6941f, 7.5329f, 5.5430f, 7.6778f, 5.3919f
        );
        path.cubicTo(
                8.2555f, 4.7897f, 8.8324f, 4.1883f, 9.4207f, 3.5984f
        );
        path.cubicTo(
                9.7724f, 3.2430f, 10.2216f, 3.2490f, 10.5555f, 3.5924f
        );
        path.cubicTo(
                10.9709f, 4.0191f, 11.3882f, 4.4440f, 11.8058f, 4.8690f
        );
        path.cubicTo(
                12.1191f, 5.1879f, 12.4325f, 5.5070f, 12.7454f, 5.8271f
        );
        path.cubicTo(
                13.0705f, 6.1614f, 13.0823f, 6.6192f, 12.7779f, 6.9234f
        );
        path.cubicTo(
                12.4765f, 7.2246f, 12.0302f, 7.2005f, 11.7022f, 6.8662f
        );
        path.cubicTo(
                11.5950f, 6.7581f, 11.4350f, 6.5963f, 11.2750f, 6.4344f
        );
        path.cubicTo(
                11.0204f, 6.1767f, 10.7657f, 5.9190f, 10.7240f, 5.8783f
        );
        path.cubicTo(
                10.7240f, 5.9777f, 10.7240f, 12.3116f, 10.7003f, 12.4110f
        );
        path.cubicTo(
                10.6146f, 12.7754f, 10.2777f, 12.9983f, 9.8994f, 12.9561f
        );
        path.cubicTo(
                9.5625f, 12.9200f, 9.2847f, 12.6218f, 9.2788f, 12.2634f
        );
        path.cubicTo(
                9.2707f, 11.7656f, 9.2750f, 6.9375f, 9.2757f, 6.0298f
        );
        path.cubicTo(
                9.2758f, 5.9436f, 9.2759f, 5.8927f, 9.2759f, 5.8843f
        );
        path.cubicTo(
                9.2270f, 5.9270f, 8.8163f, 6.3422f, 8.5022f, 6.6597f
        );
        path.close();
        // relativeHorizontalTo(14.468) runs the outer right wall down at x 17.997. The inner lip
        // sits at y 15.1849, against an outer floor at 16.6667.
        path.relativeMoveTo(17.6424f, 8.6311f);
        path.cubicTo(
                17.8995f, 8.7878f, 18f, 9.0347f, 18f, 9.3329f
        );
        path.horizontalTo(17.997f);
        path.relativeHorizontalTo(14.468f);
        path.cubicTo(
                17.997f, 15.7180f, 17.0661f, 16.6667f, 15.8426f, 16.6667f
        );
        path.horizontalTo(4.1751f);
        path.cubicTo(
                2.928f, 16.6637f, 2f, 15.7210f, 2f, 14.4530f
        );
        path.lineTo(2f, 9.3359f);
        path.cubicTo(
                2f, 8.9263f, 2.2157f, 8.6251f, 2.5556f, 8.5468f
        );
        path.cubicTo(
                3.0196f, 8.4384f, 3.4481f, 8.7727f, 3.454f, 9.2606f
        );
        path.cubicTo(
                3.4582f, 9.6889f, 3.4564f, 11.5670f, 3.4551f, 13.0237f
        );
        path.cubicTo(
                3.4545f, 13.6155f, 3.454f, 14.1378f, 3.454f, 14.465f
        );
        path.cubicTo(
                3.454f, 14.9078f, 3.7288f, 15.1849f, 4.1692f, 15.1849f
        );
        path.lineTo(15.8219f, 15.1849f);
        path.cubicTo(
                16.2711f, 15.1849f, 16.5401f, 14.9108f, 16.5401f, 14.4500f
        );
        path.relativeHorizontalTo(9.2968f);
        path.cubicTo(
                16.5401f, 9.0016f, 16.6583f, 8.7697f, 16.9124f, 8.6221f
        );
        path.cubicTo(
                17.1548f, 8.4805f, 17.406f, 8.4866f, 17.6424f, 8.6311f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 icon for index 20: two concentric circles centred at (10, 10) and a hand
     * shape from the centre up and toward the lower right, all in one node list passed with 1.
     */
    private static Object buildIconFlexible() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon-flexible",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = FragmentUtils.createPoint(
                16.25f, 10f
        );
        // The inner circle has radius 16.25 − 10 = 6.25, drawn with four cubics whose control
        // offset is 3.4518, that is 0.5523 × 6.25.
        path.cubicTo(16.25f, 13.4518f, 13.4518f, 16.25f, 10f, 16.25f);
        path.cubicTo(6.5482f, 16.25f, 3.75f, 13.4518f, 3.75f, 10f);
        path.cubicTo(3.75f, 6.5482f, 6.5482f, 3.75f, 10f, 3.75f);
        path.cubicTo(13.4518f, 3.75f, 16.25f, 6.5482f, 16.25f, 10f);
        path.close();
        // The outer circle has radius 7.5 and a control offset of 4.1421 (0.5523 × 7.5). The gap
        // between the two circles is 1.25.
        path.relativeMoveTo(17.5f, 10f);
        path.cubicTo(
                17.5f, 14.1421f, 14.1421f, 17.5f, 10f, 17.5f
        );
        path.cubicTo(
                5.8579f, 17.5f, 2.5f, 14.1421f, 2.5f, 10f
        );
        path.cubicTo(
                2.5f, 5.8579f, 5.8579f, 2.5f, 10f, 2.5f
        );
        path.cubicTo(
                14.1421f, 2.5f, 17.5f, 5.8579f, 17.5f, 10f
        );
        path.close();
        // The hand is a 1.25-wide stem at x 9.375 to 10.625, running from its rounded top at y
        // 6.0417 down to y 10.2589. A diagonal arm then runs to a rounded end near (12.5, 12.5)
        // and comes back to (10.625, 9.7411).
        path.relativeMoveTo(10.625f, 6.6667f);
        path.cubicTo(
                10.625f, 6.3215f, 10.3452f, 6.0417f, 10f, 6.0417f
        );
        path.cubicTo(
                9.6548f, 6.0417f, 9.375f, 6.3215f, 9.375f, 6.6667f
        );
        path.relativeHorizontalTo(10.2589f);
        path.lineTo(12.0581f, 12.9419f);
        path.cubicTo(
                12.3021f, 13.186f, 12.6979f, 13.186f, 12.9419f, 12.9419f
        );
        path.cubicTo(
                13.186f, 12.6979f, 13.186f, 12.3021f, 12.9419f, 12.0581f
        );
        path.lineTo(10.625f, 9.7411f);
        path.relativeHorizontalTo(6.6667f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 multi-colour icon for index 21: four paths inside one group, each with
     * its own brush and colour value. The pieces fit together around (12, 12) along an outer
     * circle that reaches y 2 at the top and y 22 at the bottom.
     */
    private static Object buildIconGoogle() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconGoogle",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        int defaultFillType = VectorDefaults.defaultFillType;
        // Opened with the same literal values as the groups in buildGenerateSpeech and buildPause,
        // and closed by the popGroup before build.
        builder.addGroup(
                "", 0f, 0f, 0f, 1f, 1f, 0f, 0f, EmptyLists.INSTANCE
        );
        final long fillColor = Color2.fromLong(4282549748L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The first piece starts at (21.6, 12.227). It takes horizontalTo(12) across to the centre
        // line at y 10.182, drops to y 14.055, runs right to x 17.382 and curves to (15.373,
        // 17.064). It then drops to y 19.582, steps right to (18.618, 19.582) and arcs back up to
        // the start.
        PathDataBuilder path = FragmentUtils.createPoint(
                21.6f, 12.227f
        );
        path.cubicTo(21.6f, 11.518f, 21.536f, 10.836f, 21.418f, 10.182f);
        path.horizontalTo(12f);
        path.relativeHorizontalTo(14.055f);
        path.horizontalTo(17.382f);
        path.cubicTo(
                17.146f, 15.3f, 16.436f, 16.355f, 15.373f, 17.064f
        );
        path.relativeHorizontalTo(19.582f);
        path.horizontalTo(18.618f);
        path.cubicTo(
                20.509f, 17.836f, 21.6f, 15.273f, 21.6f, 12.227f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        final long fillColor3 = Color2.fromLong(4281641043L);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor3
        );
        // The second piece starts at the bottom (12, 22) and runs round to (18.618, 19.582), then
        // back to (15.373, 17.064), where it meets the first piece. It follows the inner arc to
        // (6.4, 13.909), runs left to x 3.073 and drops to y 16.491 before arcing home.
        PathDataBuilder path3 = FragmentUtils.createPoint(
                12f, 22f
        );
        path3.cubicTo(14.7f, 22f, 16.964f, 21.109f, 18.618f, 19.582f);
        path3.lineTo(15.373f, 17.064f);
        path3.cubicTo(
                14.482f, 17.664f, 13.345f, 18.027f, 12f, 18.027f
        );
        path3.cubicTo(
                9.4f, 18.027f, 7.191f, 16.273f, 6.4f, 13.909f
        );
        path3.horizontalTo(3.073f);
        path3.relativeHorizontalTo(16.491f);
        path3.cubicTo(4.718f, 19.755f, 8.091f, 22f, 12f, 22f);
        path3.close();
        float fillWidth2 = 0.0f;
        float strokeAlpha2 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path3.nodes,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth2,
                0,
                0,
                4f
        );
        final long fillColor5 = Color2.fromLong(4294687749L);
        SolidColorBrush brush3 = new SolidColorBrush(
                fillColor5
        );
        // The third piece lies on the left, between the outer arc at x 2 and the inner arc through
        // (6.082, 12). Its ends (6.4, 10.1) and (6.4, 13.9) meet the fourth and second pieces.
        PathDataBuilder path4 = FragmentUtils.createPoint(
                6.4f, 13.9f
        );
        path4.cubicTo(6.2f, 13.3f, 6.082f, 12.664f, 6.082f, 12f);
        path4.cubicTo(
                6.082f, 11.336f, 6.2f, 10.7f, 6.4f, 10.1f
        );
        path4.relativeHorizontalTo(7.518f);
        path4.horizontalTo(3.073f);
        path4.cubicTo(
                2.391f, 8.864f, 2f, 10.382f, 2f, 12f
        );
        path4.cubicTo(
                2f, 13.618f, 2.391f, 15.136f, 3.073f, 16.482f
        );
        path4.lineTo(5.664f, 14.464f);
        path4.lineTo(6.4f, 13.9f);
        path4.close();
        float fillWidth3 = 0.0f;
        float strokeAlpha3 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path4.nodes,
                0,
                brush3,
                strokeAlpha3,
                null,
                1.0f,
                fillWidth3,
                0,
                0,
                4f
        );
        final long fillColor6 = Color2.fromLong(4293542709L);
        SolidColorBrush brush4 = new SolidColorBrush(
                fillColor6
        );
        final ArrayList pathData = new ArrayList<>(32);

        // The fourth piece, along the top, is written as an ArrayList of nodes rather than with
        // PathDataBuilder. It shares (3.073, 7.518) and (6.4, 10.1) with the third piece, so the
        // two meet without a gap.
        pathData.add(new MoveTo(12f, 5.982f));
        pathData.add(new CurveTo(13.473f, 5.982f, 14.782f, 6.491f, 15.827f, 7.473f));
        pathData.add(new LineTo(18.691f, 4.609f));
        pathData.add(new CurveTo(16.955f, 2.991f, 14.7f, 2f, 12f, 2f));
        pathData.add(new CurveTo(8.091f, 2f, 4.718f, 4.245f, 3.073f, 7.518f));
        pathData.add(new LineTo(6.4f, 10.1f));
        pathData.add(new CurveTo(7.191f, 7.736f, 9.4f, 5.982f, 12f, 5.982f));
        pathData.add(PathClose.INSTANCE);
        float fillWidth4 = 0.0f;
        float strokeAlpha4 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush4,
                strokeAlpha4,
                null,
                1.0f,
                fillWidth4,
                0,
                0,
                4f
        );
        // Matches the addGroup at the top of this factory.
        builder.popGroup();
        return builder.build();
    }

    /**
     * Builds a 20 by 20 zig-zag polygon for index 22 with eight vertices and only straight edges,
     * spanning x 4.2 to 16.2 and y 2.5 to 17.5.
     */
    private static Object buildWrapperIcon() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon-wrapper (3)",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = new PathDataBuilder(4);
        // The horizontalTo steps keep three edges level: y 12.25 for the left notch, 2.5 for the
        // top edge and 8.5 for the right notch. The final horizontalTo(7.2) returns to the start
        // along y 17.5.
        path.relativeMoveTo(7.2f, 17.5f);
        path.lineTo(7.95f, 12.25f);
        path.horizontalTo(4.2f);
        path.lineTo(10.95f, 2.5f);
        path.horizontalTo(12.45f);
        path.lineTo(11.7f, 8.5f);
        path.horizontalTo(16.2f);
        path.lineTo(8.7f, 17.5f);
        path.horizontalTo(7.2f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 18 by 18 icon for index 23: two rounded bars, each 2.735 wide, at x 4.5 to 7.235
     * and 11.471 to 14.206, both from y 1.5 to 16.5.
     */
    private static Object buildPause() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Pause",
                size = 18f,
                size,
                18f, 18f, 0L, 0,
                false, 224
        );
        int defaultFillType = VectorDefaults.defaultFillType;
        // This group is popped right away with nothing in it; both bars go into the second group
        // opened next. Each addGroup in this factory has exactly one popGroup.
        builder.addGroup(
                "", 0f, 0f, 0f, 1f, 1f, 0f, 0f, EmptyLists.INSTANCE
        );
        builder.popGroup();
        builder.addGroup(
                "", 0f, 0f, 0f, 1f, 1f, 0f, 0f, EmptyLists.INSTANCE
        );
        final long fillColor = Color2.fromLong(4294967295l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        final ArrayList pathData = new ArrayList<>(32);

        // The first bar uses two cubics per end; for example, the top runs from (5.868, 1.5) out
        // to (4.5, 2.771).
        pathData.add(new MoveTo(5.868f, 1.5f));
        pathData.add(new CurveTo(5.113f, 1.5f, 4.5f, 2.069f, 4.5f, 2.771f));
        pathData.add(new VerticalTo(15.229f));
        pathData.add(new CurveTo(4.5f, 15.931f, 5.113f, 16.5f, 5.868f, 16.5f));
        pathData.add(new CurveTo(6.622f, 16.5f, 7.235f, 15.931f, 7.235f, 15.229f));
        pathData.add(new VerticalTo(2.771f));
        pathData.add(new CurveTo(7.235f, 2.069f, 6.622f, 1.5f, 5.868f, 1.5f));
        pathData.add(PathClose.INSTANCE);
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        final long fillColor3 = Color2.fromLong(4294967295L);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor3
        );
        final ArrayList pathData2 = new ArrayList<>(32);

        // The second bar repeats the first shifted right by 12.838 − 5.868 = 6.97, with identical
        // y values.
        pathData2.add(new MoveTo(12.838f, 1.5f));
        pathData2.add(new CurveTo(12.084f, 1.5f, 11.471f, 2.069f, 11.471f, 2.771f));
        pathData2.add(new VerticalTo(15.229f));
        pathData2.add(new CurveTo(11.471f, 15.931f, 12.084f, 16.5f, 12.838f, 16.5f));
        pathData2.add(new CurveTo(13.593f, 16.5f, 14.206f, 15.931f, 14.206f, 15.229f));
        pathData2.add(new VerticalTo(2.771f));
        pathData2.add(new CurveTo(14.206f, 2.069f, 13.593f, 1.5f, 12.838f, 1.5f));
        pathData2.add(PathClose.INSTANCE);
        float fillWidth2 = 0.0f;
        float strokeAlpha2 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData2,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth2,
                0,
                0,
                4f
        );
        // Closes the second group; the first was already closed just after it was opened.
        builder.popGroup();
        return builder.build();
    }

    /**
     * Builds the 20 by 20 icon for index 24 with both bars in one PathDataBuilder and one addPath
     * call, unlike buildPause's two lists. The bars are 3.333 wide, at x 5 to 8.333 and 12.5 to
     * 15.833, and run from y 1.667 to 18.333.
     */
    private static Object buildIconPause() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "IconPause",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The two cubics meet on the bar's centre line at x 6.667 to round the top end.
        // relativeHorizontalTo(16.922) and relativeHorizontalTo(3.078) then run the right side
        // down and the left side back up.
        PathDataBuilder path = FragmentUtils.createPoint(
                5f, 3.078f
        );
        path.cubicTo(5f, 2.299f, 5.747f, 1.667f, 6.667f, 1.667f);
        path.cubicTo(7.586f, 1.667f, 8.333f, 2.299f, 8.333f, 3.078f);
        path.relativeHorizontalTo(16.922f);
        path.cubicTo(8.333f, 17.701f, 7.586f, 18.333f, 6.667f, 18.333f);
        path.cubicTo(
                5.747f, 18.333f, 5f, 17.701f, 5f, 16.922f
        );
        path.relativeHorizontalTo(3.078f);
        path.close();
        // The second bar repeats the first shifted right by 7.5, starting at (12.5, 3.078).
        path.relativeMoveTo(12.5f, 3.078f);
        path.cubicTo(
                12.5f, 2.299f, 13.247f, 1.667f, 14.167f, 1.667f
        );
        path.cubicTo(
                15.086f, 1.667f, 15.833f, 2.299f, 15.833f, 3.078f
        );
        path.relativeHorizontalTo(16.922f);
        path.cubicTo(
                15.833f, 17.701f, 15.086f, 18.333f, 14.167f, 18.333f
        );
        path.cubicTo(
                13.247f, 18.333f, 12.5f, 17.701f, 12.5f, 16.922f
        );
        path.relativeHorizontalTo(3.078f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 18 by 18 rounded triangle for index 25 with the same eight-entry node pattern as
     * buildIconPlay. The tip reaches about x 17.3, and the flat left edge sits at x 3.375 from y
     * 2.524 to 15.87.
     */
    private static Object buildPlay() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Play",
                size = 18f,
                size,
                18f, 18f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295l);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        final ArrayList pathData = new ArrayList<>(32);

        pathData.add(new MoveTo(16.524f, 8.16f));
        pathData.add(new LineTo(4.983f, 1.484f));
        pathData.add(new CurveTo(4.256f, 1.065f, 3.375f, 1.633f, 3.375f, 2.524f));
        pathData.add(new VerticalTo(15.87f));
        pathData.add(new CurveTo(3.375f, 16.762f, 4.256f, 17.329f, 4.983f, 16.906f));
        pathData.add(new LineTo(16.524f, 10.235f));
        pathData.add(new CurveTo(17.293f, 9.789f, 17.293f, 8.605f, 16.524f, 8.16f));
        pathData.add(PathClose.INSTANCE);
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                pathData,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 icon for index 0: one arrow pointing right in the upper half and one
     * pointing left in the lower half, each a separate addPath call with its own brush of the same
     * colour value.
     */
    private static Object Icon_ChangeEnvironment() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "ChangeEnvironment",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294309367L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // The right arrow starts at (17.3343, 4.9119) on the head's upper barb. The shaft runs
        // from about x 1 to 18.9 between y 6.416 and 8.5858, and the tip is near x 22.9 at about y
        // 7.5.
        PathDataBuilder path = FragmentUtils.createPoint(
                17.3343f, 4.9119f
        );
        path.cubicTo(17.8f, 5.3467f, 18.8468f, 6.3184f, 18.9332f, 6.4116f);
        path.cubicTo(
                18.7795f, 6.4116f, 2.9736f, 6.4027f, 2.1045f, 6.416f
        );
        path.cubicTo(
                1.5331f, 6.4249f, 1.0578f, 6.842f, 1.0002f, 7.3478f
        );
        path.cubicTo(0.933f, 7.9158f, 1.2883f, 8.4216f, 1.8693f, 8.5503f);
        path.cubicTo(
                2.0277f, 8.5858f, 18.7843f, 8.5858f, 18.9428f, 8.5858f
        );
        path.cubicTo(
                18.8372f, 8.6878f, 17.8145f, 9.6374f, 17.3679f, 10.0545f
        );
        path.cubicTo(
                16.835f, 10.547f, 16.7965f, 11.217f, 17.2767f, 11.6696f
        );
        path.cubicTo(
                17.7616f, 12.1266f, 18.4915f, 12.1088f, 19.0244f, 11.6207f
        );
        path.cubicTo(
                20.2152f, 10.5248f, 21.3963f, 9.4244f, 22.5871f, 8.3329f
        );
        path.cubicTo(
                23.1344f, 7.8315f, 23.1440f, 7.1570f, 22.5775f, 6.6290f
        );
        path.cubicTo(
                21.4011f, 5.5242f, 20.1960f, 4.4460f, 18.9956f, 3.3589f
        );
        path.cubicTo(
                18.4722f, 2.8841f, 17.752f, 2.8841f, 17.2719f, 3.3367f
        );
        path.cubicTo(
                16.8061f, 3.7760f, 16.8302f, 4.4460f, 17.3343f, 4.9163f
        );
        // The last cubic ends at (17.3343, 4.9163), 0.0044 below the start, so this line brings
        // the outline back to the exact start point before close.
        path.lineTo(17.3343f, 4.9119f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        final long fillColor3 = Color2.fromLong(4294309367L);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor3
        );
        // Every y here is exactly 24 minus the right arrow's (4.9119 becomes 19.0881, 6.4116
        // becomes 17.5884), and every x is close to 24 minus its counterpart. The result is nearly
        // the first arrow turned half a turn about (12, 12).
        PathDataBuilder path3 = FragmentUtils.createPoint(
                6.6578f, 19.0881f
        );
        path3.cubicTo(
                6.1920f, 18.6533f, 5.1453f, 17.6816f, 5.0589f, 17.5884f
        );
        path3.cubicTo(
                5.2125f, 17.5884f, 21.0185f, 17.5973f, 21.8875f, 17.584f
        );
        path3.cubicTo(
                22.4589f, 17.5751f, 22.9343f, 17.1580f, 22.9919f, 16.6522f
        );
        path3.cubicTo(
                23.0591f, 16.0842f, 22.7038f, 15.5784f, 22.1228f, 15.4497f
        );
        path3.cubicTo(
                21.9644f, 15.4142f, 5.2077f, 15.4142f, 5.0493f, 15.4142f
        );
        path3.cubicTo(
                5.1549f, 15.3122f, 6.1776f, 14.3626f, 6.6241f, 13.9455f
        );
        path3.cubicTo(
                7.1571f, 13.4530f, 7.1955f, 12.7830f, 6.7154f, 12.3304f
        );
        path3.cubicTo(
                6.2304f, 11.8734f, 5.5006f, 11.8912f, 4.9676f, 12.3793f
        );
        path3.cubicTo(
                3.7769f, 13.4752f, 2.5957f, 14.5756f, 1.4050f, 15.6671f
        );
        path3.cubicTo(
                0.8576f, 16.1685f, 0.8480f, 16.8430f, 1.4146f, 17.3710f
        );
        path3.cubicTo(
                2.5909f, 18.4758f, 3.7961f, 19.5540f, 4.9965f, 20.6411f
        );
        path3.cubicTo(
                5.5198f, 21.1159f, 6.24f, 21.1159f, 6.7202f, 20.6633f
        );
        path3.cubicTo(
                7.1859f, 20.2240f, 7.1619f, 19.5540f, 6.6578f, 19.0837f
        );
        path3.lineTo(6.6578f, 19.0881f);
        path3.close();
        float fillWidth2 = 0.0f;
        float strokeAlpha2 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path3.nodes,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth2,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 16 by 16 icon for index 1 from two contours: an outline around two overlapping
     * rounded rectangles, and the inner edge of the front rectangle.
     */
    private static Object Icon_Copy() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Copy",
                size = 16f,
                size,
                16f, 16f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4289967035L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = new PathDataBuilder(4);
        // This single contour traces the back rectangle (x 3.5 to 15.5, y 0.5 to 12.5) and the
        // front rectangle (x 0.5 to 12.5, y 3.5 to 15.5). From (4.7, 3.5) it then follows the back
        // rectangle's inner edge, 1.2 inside its border, and ends back at the start.
        path.relativeMoveTo(14.2605f, 11.3f);
        path.horizontalTo(12.5f);
        path.relativeHorizontalTo(12.5f);
        path.horizontalTo(14.3f);
        path.cubicTo(14.63f, 12.5f, 14.9125f, 12.3694f, 15.1475f, 12.1083f);
        path.cubicTo(
                15.3825f, 11.8472f, 15.5f, 11.5333f, 15.5f, 11.1667f
        );
        path.relativeHorizontalTo(1.8333f);
        path.cubicTo(15.5f, 1.4667f, 15.3825f, 1.1528f, 15.1475f, 0.8917f);
        path.cubicTo(
                14.9125f, 0.6306f, 14.63f, 0.5f, 14.3f, 0.5f
        );
        path.horizontalTo(4.7f);
        path.cubicTo(
                4.37f, 0.5f, 4.0875f, 0.6306f, 3.8525f, 0.8917f
        );
        path.cubicTo(
                3.6175f, 1.1528f, 3.5f, 1.4667f, 3.5f, 1.8333f
        );
        path.relativeHorizontalTo(3.5f);
        path.horizontalTo(1.7f);
        path.cubicTo(1.37f, 3.5f, 1.0875f, 3.6306f, 0.8525f, 3.8917f);
        path.cubicTo(
                0.6175f, 4.1528f, 0.5f, 4.4667f, 0.5f, 4.8333f
        );
        path.relativeHorizontalTo(14.1667f);
        path.cubicTo(
                0.5f, 14.5333f, 0.6175f, 14.8472f, 0.8525f, 15.1083f
        );
        path.cubicTo(
                1.0875f, 15.3694f, 1.37f, 15.5f, 1.7f, 15.5f
        );
        path.horizontalTo(11.3f);
        path.cubicTo(
                11.63f, 15.5f, 11.9125f, 15.3694f, 12.1475f, 15.1083f
        );
        path.cubicTo(
                12.3825f, 14.8472f, 12.5f, 14.5333f, 12.5f, 14.1667f
        );
        path.relativeHorizontalTo(4.8333f);
        path.cubicTo(
                12.5f, 4.4667f, 12.3825f, 4.1528f, 12.1475f, 3.8917f
        );
        path.cubicTo(
                11.9125f, 3.6306f, 11.63f, 3.5f, 11.3f, 3.5f
        );
        path.horizontalTo(4.7f);
        path.relativeHorizontalTo(1.8333f);
        path.cubicTo(
                4.7f, 1.7541f, 4.715f, 1.728f, 4.7395f, 1.7f
        );
        path.horizontalTo(14.2605f);
        path.cubicTo(
                14.285f, 1.728f, 14.3f, 1.7541f, 14.3f, 1.8333f
        );
        path.relativeHorizontalTo(11.1667f);
        path.cubicTo(
                14.3f, 11.2459f, 14.285f, 11.272f, 14.2605f, 11.3f
        );
        path.close();
        // The front rectangle's inner edge spans x 1.7 to 11.3 and y 4.7 to 14.3, also 1.2 inside
        // that rectangle's outer edges. Its corner cubics span only about 0.04, so these corners
        // are almost square.
        path.relativeMoveTo(11.2605f, 14.3f);
        path.horizontalTo(1.7395f);
        path.cubicTo(1.715f, 14.272f, 1.7f, 14.2459f, 1.7f, 14.1667f);
        path.relativeHorizontalTo(4.8333f);
        path.cubicTo(
                1.7f, 4.7541f, 1.715f, 4.728f, 1.7395f, 4.7f
        );
        path.horizontalTo(11.2605f);
        path.cubicTo(
                11.285f, 4.728f, 11.3f, 4.7541f, 11.3f, 4.8333f
        );
        path.relativeHorizontalTo(14.1667f);
        path.cubicTo(
                11.3f, 14.2459f, 11.285f, 14.272f, 11.2605f, 14.3f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 28 by 28 icon for index 2: a scalloped outline filled from a two-stop gradient
     * brush, then a crown shape drawn with a solid brush.
     */
    private static Object Icon_CrownBackground() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "CrownBackground",
                size = 28f, size,
                28f, 28f, 0L, 0,
                false, 224
        );
        // Each of the two stops pairs an offset with a ColorDefaults that wraps a colour value.
        // The offsets 0.0 and 1.0 are listed in ascending order.
        final Pair2[] stops = new Pair2[2];
        stops[0] = new Pair2(
                0.0f, new ColorDefaults(Color2.fromLong(4294952992L))
        );
        stops[1] = new Pair2(
                1.0f, new ColorDefaults(Color2.fromLong(4294551303L))
        );
        // Offsets are packed as the raw float bits of x in the high half and y in the low half
        final long start = (long) Float.floatToRawIntBits(14.0f) << 32
                | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // Float.floatToRawIntBits(14.0f) is 0x41600000 and that of 28.0f is 0x41E00000, so start
        // is 0x4160000000000000 (14, 0) and end is 0x4160000041E00000 (14, 28): a vertical run
        // down the centre of the 28-unit canvas. The 0xffffffffL mask stops a negative low float's
        // sign bits from filling the high half; & binds tighter than |.
        final long end = (long) Float.floatToRawIntBits(14.0f) << 32
                | Float.floatToRawIntBits(28.0f) & 0xffffffffL;
        // ProjectUtils.buildKeyframes takes the stops and the two packed points and returns the
        // GradientBrush that addPath receives below in place of a SolidColorBrush.
        GradientBrush brush = ProjectUtils.buildKeyframes(stops, start, end);
        // The outline starts at the top (13.3689, 0.5133). Twenty-four cubics round its corners
        // and straight lines join them. It is symmetric about both centre lines; for example, the
        // top point's y, 0.5133, and the bottom's, 27.4867, add up to 28.
        PathDataBuilder path = FragmentUtils.createPoint(
                13.3689f, 0.5133f
        );
        path.cubicTo(
                13.7365f, 0.2143f, 14.2635f, 0.2143f, 14.6311f, 0.5133f
        );
        path.lineTo(16.7325f, 2.2228f);
        path.cubicTo(
                16.9535f, 2.4027f, 17.2408f, 2.4796f, 17.5222f, 2.4344f
        );
        path.lineTo(20.1968f, 2.0047f);
        path.cubicTo(
                20.6646f, 1.9295f, 21.1210f, 2.1930f, 21.2898f, 2.6357f
        );
        path.lineTo(22.2550f, 5.1669f);
        path.cubicTo(
                22.3565f, 5.4332f, 22.5668f, 5.6435f, 22.8331f, 5.7450f
        );
        path.lineTo(25.3643f, 6.7102f);
        path.cubicTo(
                25.8070f, 6.8790f, 26.0705f, 7.3354f, 25.9953f, 7.8032f
        );
        path.lineTo(25.5656f, 10.4778f);
        path.cubicTo(
                25.5204f, 10.7592f, 25.5973f, 11.0465f, 25.7772f, 11.2675f
        );
        path.lineTo(27.4867f, 13.3689f);
        path.cubicTo(
                27.7857f, 13.7365f, 27.7857f, 14.2635f, 27.4867f, 14.6311f
        );
        path.lineTo(25.7772f, 16.7325f);
        path.cubicTo(
                25.5973f, 16.9535f, 25.5204f, 17.2408f, 25.5656f, 17.5222f
        );
        path.lineTo(25.9953f, 20.1968f);
        path.cubicTo(
                26.0705f, 20.6646f, 25.8070f, 21.1210f, 25.3643f, 21.2898f
        );
        path.lineTo(22.8331f, 22.2550f);
        path.cubicTo(
                22.5668f, 22.3565f, 22.3565f, 22.5668f, 22.2550f, 22.8331f
        );
        path.lineTo(21.2898f, 25.3643f);
        path.cubicTo(
                21.1210f, 25.8070f, 20.6646f, 26.0705f, 20.1968f, 25.9953f
        );
        path.lineTo(17.5222f, 25.5656f);
        path.cubicTo(
                17.2408f, 25.5204f, 16.9535f, 25.5973f, 16.7325f, 25.7772f
        );
        path.lineTo(14.6311f, 27.4867f);
        path.cubicTo(
                14.2635f, 27.7857f, 13.7365f, 27.7857f, 13.3689f, 27.4867f
        );
        path.lineTo(11.2675f, 25.7772f);
        path.cubicTo(
                11.0465f, 25.5973f, 10.7592f, 25.5204f, 10.4778f, 25.5656f
        );
        path.lineTo(7.8032f, 25.9953f);
        path.cubicTo(
                7.3354f, 26.0705f, 6.8790f, 25.8070f, 6.7102f, 25.3643f
        );
        path.lineTo(5.7450f, 22.8331f);
        path.cubicTo(
                5.6435f, 22.5668f, 5.4332f, 22.3565f, 5.1669f, 22.2550f
        );
        path.lineTo(2.6357f, 21.2898f);
        path.cubicTo(
                2.1930f, 21.1210f, 1.9295f, 20.6646f, 2.0047f, 20.1968f
        );
        path.lineTo(2.4344f, 17.5222f);
        path.cubicTo(
                2.4796f, 17.2408f, 2.4027f, 16.9535f, 2.2228f, 16.7325f
        );
        path.lineTo(0.5133f, 14.6311f);
        path.cubicTo(
                0.2143f, 14.2635f, 0.2143f, 13.7365f, 0.5133f, 13.3689f
        );
        path.lineTo(2.2228f, 11.2675f);
        path.cubicTo(
                2.4027f, 11.0465f, 2.4796f, 10.7592f, 2.4344f, 10.4778f
        );
        path.lineTo(2.0047f, 7.8032f);
        path.cubicTo(
                1.9295f, 7.3354f, 2.1930f, 6.8790f, 2.6357f, 6.7102f
        );
        path.lineTo(5.1669f, 5.7450f);
        path.cubicTo(
                5.4332f, 5.6435f, 5.6435f, 5.4332f, 5.7450f, 5.1669f
        );
        path.lineTo(6.7102f, 2.6357f);
        path.cubicTo(
                6.8790f, 2.1930f, 7.3354f, 1.9295f, 7.8032f, 2.0047f
        );
        path.lineTo(10.4778f, 2.4344f);
        path.cubicTo(
                10.7592f, 2.4796f, 11.0465f, 2.4027f, 11.2675f, 2.2228f
        );
        path.lineTo(13.3689f, 0.5133f);
        path.close();
        float strokeWidth = 0.0f;
        float strokeAlpha = 1.0f;
        // The gradient brush takes the position where the other factories pass a solid brush; the
        // rest of the argument run is unchanged.
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                strokeWidth,
                0,
                0,
                4f
        );
        final long fillColor5 = Color2.fromLong(4294967295L);
        SolidColorBrush brush2 = new SolidColorBrush(
                fillColor5
        );
        // The crown has a base from x 9.9338 to 18.0769 at y 19.0346, side points at (7.3667,
        // 12.0252) and (20.6454, 12.0226), inner dips at (10.9832, 13.3139) and (17.0288,
        // 13.3007), and a peak near (14.0047, 9.3333).
        PathDataBuilder path3 = new PathDataBuilder(4);
        path3.relativeMoveTo(18.0769f, 19.0346f);
        path3.horizontalTo(9.9338f);
        path3.cubicTo(
                9.7959f, 19.0349f, 9.6615f, 18.9892f, 9.5508f, 18.9046f
        );
        path3.cubicTo(
                9.4401f, 18.8199f, 9.3590f, 18.7007f, 9.3196f, 18.5647f
        );
        path3.lineTo(7.3667f, 12.0252f);
        path3.cubicTo(
                7.3252f, 11.8983f, 7.3224f, 11.7613f, 7.3586f, 11.6327f
        );
        path3.cubicTo(
                7.3948f, 11.5041f, 7.4683f, 11.3898f, 7.5693f, 11.3053f
        );
        path3.cubicTo(
                7.6703f, 11.2208f, 7.7939f, 11.1699f, 7.9237f, 11.1595f
        );
        path3.cubicTo(
                8.0535f, 11.1492f, 8.1833f, 11.1798f, 8.2958f, 11.2473f
        );
        path3.lineTo(10.9832f, 13.3139f);
        path3.lineTo(13.5120f, 9.5755f);
        path3.cubicTo(
                13.5343f, 9.5436f, 13.5611f, 9.5152f, 13.5914f, 9.4913f
        );
        path3.cubicTo(
                13.7066f, 9.3899f, 13.8531f, 9.3340f, 14.0047f, 9.3333f
        );
        path3.horizontalTo(14.0534f);
        path3.cubicTo(
                14.1372f, 9.3402f, 14.2189f, 9.3639f, 14.2937f, 9.4032f
        );
        path3.cubicTo(
                14.3686f, 9.4425f, 14.4352f, 9.4966f, 14.4898f, 9.5624f
        );
        path3.lineTo(17.0288f, 13.3007f);
        path3.lineTo(19.7406f, 11.2473f);
        path3.cubicTo(
                19.8511f, 11.1938f, 19.9741f, 11.1739f, 20.0952f, 11.19f
        );
        path3.cubicTo(
                20.2163f, 11.2061f, 20.3304f, 11.2575f, 20.424f, 11.3381f
        );
        path3.cubicTo(
                20.5217f, 11.4176f, 20.5947f, 11.5248f, 20.634f, 11.6464f
        );
        path3.cubicTo(
                20.6733f, 11.7679f, 20.6773f, 11.8987f, 20.6454f, 12.0226f
        );
        path3.lineTo(18.6899f, 18.566f);
        path3.cubicTo(
                18.6503f, 18.7015f, 18.5693f, 18.8203f, 18.4589f, 18.9047f
        );
        path3.cubicTo(
                18.3484f, 18.9891f, 18.2145f, 19.0347f, 18.0769f, 19.0346f
        );
        path3.close();
        float fillWidth = 0.0f;
        float strokeAlpha2 = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path3.nodes,
                0,
                brush2,
                strokeAlpha2,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 icon for index 3: the crown from Icon_CrownBackground enlarged 1.25
     * times. Its peak-to-base height is 16.2933 − 4.1667 = 12.1266, against 19.0346 − 9.3333 =
     * 9.7013 there.
     */
    private static Object Icon() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4294967295L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        // Starts at the lower-right base corner (15.0961, 16.2933). The side points are (1.7082,
        // 7.5315) and (18.3067, 7.5282), and the inner dips are (6.229, 9.1423) and (13.7859,
        // 9.1259).
        PathDataBuilder path = new PathDataBuilder(4);
        path.relativeMoveTo(15.0961f, 16.2933f);
        path.horizontalTo(4.9172f);
        path.cubicTo(4.7448f, 16.2936f, 4.5768f, 16.2365f, 4.4385f, 16.1307f);
        path.cubicTo(
                4.3001f, 16.0248f, 4.1987f, 15.8758f, 4.1494f, 15.7058f
        );
        path.lineTo(1.7082f, 7.5315f);
        path.cubicTo(
                1.6564f, 7.3728f, 1.6529f, 7.2016f, 1.6982f, 7.0409f
        );
        path.cubicTo(
                1.7434f, 6.8801f, 1.8353f, 6.7373f, 1.9615f, 6.6316f
        );
        path.cubicTo(
                2.0877f, 6.5259f, 2.2423f, 6.4624f, 2.4045f, 6.4494f
        );
        path.cubicTo(
                2.5668f, 6.4364f, 2.729f, 6.4747f, 2.8696f, 6.5591f
        );
        path.lineTo(6.229f, 9.1423f);
        path.lineTo(9.39f, 4.4694f);
        path.cubicTo(9.4178f, 4.4295f, 9.4513f, 4.394f, 9.4891f, 4.3641f);
        path.cubicTo(
                9.6332f, 4.2374f, 9.8163f, 4.1674f, 10.0058f, 4.1667f
        );
        path.horizontalTo(10.0666f);
        path.cubicTo(
                10.1714f, 4.1752f, 10.2735f, 4.2049f, 10.3671f, 4.2540f
        );
        path.cubicTo(
                10.4607f, 4.3031f, 10.5439f, 4.3707f, 10.6121f, 4.4530f
        );
        path.lineTo(13.7859f, 9.1259f);
        path.lineTo(17.1757f, 6.5591f);
        path.cubicTo(
                17.3137f, 6.4922f, 17.4675f, 6.4673f, 17.6189f, 6.4875f
        );
        path.cubicTo(
                17.7703f, 6.5076f, 17.9129f, 6.5718f, 18.0299f, 6.6726f
        );
        path.cubicTo(
                18.1520f, 6.7720f, 18.2432f, 6.9059f, 18.2924f, 7.0579f
        );
        path.cubicTo(
                18.3416f, 7.2099f, 18.3465f, 7.3734f, 18.3067f, 7.5282f
        );
        path.lineTo(15.8623f, 15.7075f);
        path.cubicTo(
                15.8128f, 15.8769f, 15.7115f, 16.0253f, 15.5735f, 16.1309f
        );
        path.cubicTo(
                15.4355f, 16.2364f, 15.268f, 16.2933f, 15.0961f, 16.2933f
        );
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 24 by 24 crown outline for index 4 from an outer and an inner contour in one node
     * list, passed with 0.
     */
    private static Object Icon_Crown() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Crown",
                size = 24f,
                size,
                24f, 24f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = new PathDataBuilder(4);
        // The outer contour starts at the lower right (19.4972, 19.995). Its base runs from x 4.5
        // to 19.5, its side tips are near (1, 9.7) and (23, 9.7), its inner dips are at (7.0325,
        // 11.5194) and (16.9675, 11.5244), and its rounded peak is at (12.0026, 4).
        path.relativeMoveTo(19.4972f, 19.995f);
        path.horizontalTo(4.5029f);
        path.cubicTo(3.7906f, 19.995f, 3.1674f, 19.5094f, 3.0207f, 18.8436f);
        path.lineTo(1.0253f, 9.6821f);
        path.cubicTo(
                0.9258f, 9.2315f, 1.1248f, 8.776f, 1.5333f, 8.5257f
        );
        path.cubicTo(
                1.9418f, 8.2753f, 2.4551f, 8.2904f, 2.8426f, 8.5657f
        );
        path.lineTo(7.0325f, 11.5194f);
        path.lineTo(11.0075f, 4.5657f);
        path.cubicTo(
                11.2066f, 4.2153f, 11.5889f, 4.0f, 12.0026f, 4.0f
        );
        path.cubicTo(
                12.4164f, 4.0f, 12.7987f, 4.2153f, 12.9977f, 4.5657f
        );
        path.lineTo(16.9675f, 11.5244f);
        path.lineTo(21.1574f, 8.5707f);
        path.cubicTo(
                21.5449f, 8.2954f, 22.0582f, 8.2803f, 22.4667f, 8.5307f
        );
        path.cubicTo(
                22.8752f, 8.781f, 23.0742f, 9.2315f, 22.9747f, 9.6871f
        );
        path.lineTo(20.9793f, 18.8486f);
        path.cubicTo(
                20.8327f, 19.5144f, 20.2094f, 20.0f, 19.4972f, 20.0f
        );
        path.relativeHorizontalTo(19.995f);
        path.close();
        // The inner contour runs from (2.5494, 10.0426) down to a base at y 18.6433, across to
        // (21.4507, 10.0426), then in through (16.5014, 13.5319), the peak (12.0026, 5.642) and
        // (7.4933, 13.5319). Its base sits 1.3517 above the outer base at 19.995.
        path.relativeMoveTo(2.5494f, 10.0426f);
        path.lineTo(4.4086f, 18.5682f);
        path.cubicTo(
                4.4191f, 18.6133f, 4.4557f, 18.6433f, 4.5029f, 18.6433f
        );
        path.horizontalTo(19.4972f);
        path.cubicTo(
                19.5443f, 18.6433f, 19.5809f, 18.6133f, 19.5914f, 18.5682f
        );
        path.lineTo(21.4507f, 10.0426f);
        path.lineTo(16.5014f, 13.5319f);
        path.lineTo(12.0026f, 5.642f);
        path.lineTo(7.4933f, 13.5319f);
        path.lineTo(2.5494f, 10.0426f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                0,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }

    /**
     * Builds the 20 by 20 icon reached for index 29 and every other value not listed in invoke's
     * switch. Three outlines and six small rectangles share one node list passed with 1.
     */
    private static Object Icon_Scenes() {
        float size;
        ImageVectorBuilder builder = new ImageVectorBuilder(
                "Icon-scenes",
                size = 20f,
                size,
                20f, 20f, 0L, 0,
                false, 224
        );
        final long fillColor = Color2.fromLong(4292796130L);
        SolidColorBrush brush = new SolidColorBrush(
                fillColor
        );
        PathDataBuilder path = new PathDataBuilder(4);
        // The first contour joins the back frame (x 5.5 to 18.3333, y 2.5 to 14.5) and the front
        // frame (x 1.6666 to 15.3333, y 5.5 to 17.5) into one outline that starts at (17.1333,
        // 14.5).
        path.relativeMoveTo(17.1333f, 14.5f);
        path.horizontalTo(15.3333f);
        path.relativeHorizontalTo(16.1667f);
        path.cubicTo(
                15.3333f, 16.5333f, 15.2158f, 16.8472f, 14.9808f, 17.1083f
        );
        path.cubicTo(
                14.7458f, 17.3694f, 14.4633f, 17.5f, 14.1333f, 17.5f
        );
        path.horizontalTo(2.8666f);
        path.cubicTo(
                2.5366f, 17.5f, 2.2541f, 17.3694f, 2.0191f, 17.1083f
        );
        path.cubicTo(
                1.7841f, 16.8472f, 1.6666f, 16.5333f, 1.6666f, 16.1667f
        );
        path.relativeHorizontalTo(6.8333f);
        path.cubicTo(
                1.6666f, 6.4667f, 1.7841f, 6.1528f, 2.0191f, 5.8917f
        );
        path.cubicTo(
                2.2541f, 5.6306f, 2.5366f, 5.5f, 2.8666f, 5.5f
        );
        path.horizontalTo(5.5f);
        path.relativeHorizontalTo(3.8333f);
        path.cubicTo(
                5.5f, 3.4667f, 5.6175f, 3.1528f, 5.8525f, 2.8917f
        );
        path.cubicTo(
                6.0875f, 2.6306f, 6.37f, 2.5f, 6.7f, 2.5f
        );
        path.horizontalTo(17.1333f);
        path.cubicTo(
                17.4633f, 2.5f, 17.7458f, 2.6306f, 17.9808f, 2.8917f
        );
        path.cubicTo(
                18.2158f, 3.1528f, 18.3333f, 3.4667f, 18.3333f, 3.8333f
        );
        path.relativeHorizontalTo(13.1667f);
        path.cubicTo(
                18.3333f, 13.5333f, 18.2158f, 13.8472f, 17.9808f, 14.1083f
        );
        path.cubicTo(
                17.7458f, 14.3694f, 17.4633f, 14.5f, 17.1333f, 14.5f
        );
        path.close();
        // The back frame's inner edge spans x 6.7 to 17.1333 and y 3.7 to 13.3, 1.2 inside its
        // border, and steps around the front frame at x 15.3333 and y 5.5.
        path.relativeMoveTo(17.0938f, 13.3f);
        path.horizontalTo(15.3333f);
        path.relativeHorizontalTo(6.8333f);
        path.cubicTo(
                15.3333f, 6.4667f, 15.2158f, 6.1528f, 14.9808f, 5.8917f
        );
        path.cubicTo(
                14.7458f, 5.6306f, 14.4633f, 5.5f, 14.1333f, 5.5f
        );
        path.horizontalTo(6.7f);
        path.relativeHorizontalTo(3.8333f);
        path.cubicTo(
                6.7f, 3.7541f, 6.715f, 3.728f, 6.7395f, 3.7f
        );
        path.horizontalTo(17.0938f);
        path.cubicTo(
                17.1182f, 3.728f, 17.1333f, 3.7541f, 17.1333f, 3.8333f
        );
        path.relativeHorizontalTo(13.1667f);
        path.cubicTo(
                17.1333f, 13.2459f, 17.1182f, 13.272f, 17.0938f, 13.3f
        );
        path.close();
        // The front frame's inner edge spans x 2.8666 to 14.1333 and y 6.7 to 16.3, again 1.2
        // inside the outer edge.
        path.relativeMoveTo(2.9061f, 16.3f);
        path.horizontalTo(14.0938f);
        path.cubicTo(
                14.1182f, 16.272f, 14.1333f, 16.2459f, 14.1333f, 16.1667f
        );
        path.relativeHorizontalTo(6.8333f);
        path.cubicTo(
                14.1333f, 6.7541f, 14.1182f, 6.728f, 14.0938f, 6.7f
        );
        path.horizontalTo(2.9061f);
        path.cubicTo(
                2.8817f, 6.728f, 2.8666f, 6.7541f, 2.8666f, 6.8333f
        );
        path.relativeHorizontalTo(16.1667f);
        path.cubicTo(
                2.8666f, 16.2459f, 2.8817f, 16.272f, 2.9061f, 16.3f
        );
        path.close();
        // The first of six rectangles, each 6.553 − 4.1666 = 2.3864 wide and 1.25 tall. They form
        // two columns (x 4.1666 and 10.5303) and three rows (y 8.3333, 10.8333, 13.3333), and each
        // is traced with two horizontalTo and two relativeHorizontalTo calls.
        path.relativeMoveTo(4.1666f, 8.3333f);
        path.horizontalTo(6.553f);
        path.relativeHorizontalTo(9.5833f);
        path.horizontalTo(4.1666f);
        path.relativeHorizontalTo(8.3333f);
        path.close();
        path.relativeMoveTo(4.1666f, 10.8333f);
        path.horizontalTo(6.553f);
        path.relativeHorizontalTo(12.0833f);
        path.horizontalTo(4.1666f);
        path.relativeHorizontalTo(10.8333f);
        path.close();
        path.relativeMoveTo(6.553f, 13.3333f);
        path.horizontalTo(4.1666f);
        path.relativeHorizontalTo(14.5833f);
        path.horizontalTo(6.553f);
        path.relativeHorizontalTo(13.3333f);
        path.close();
        path.relativeMoveTo(10.5303f, 8.3333f);
        path.horizontalTo(12.9166f);
        path.relativeHorizontalTo(9.5833f);
        path.horizontalTo(10.5303f);
        path.relativeHorizontalTo(8.3333f);
        path.close();
        path.relativeMoveTo(10.5303f, 10.8333f);
        path.horizontalTo(12.9166f);
        path.relativeHorizontalTo(12.0833f);
        path.horizontalTo(10.5303f);
        path.relativeHorizontalTo(10.8333f);
        path.close();
        path.relativeMoveTo(12.9166f, 13.3333f);
        path.horizontalTo(10.5303f);
        path.relativeHorizontalTo(14.5833f);
        path.horizontalTo(12.9166f);
        path.relativeHorizontalTo(13.3333f);
        path.close();
        float fillWidth = 0.0f;
        float strokeAlpha = 1.0f;
        ImageVectorBuilder.addPath(builder,
                path.nodes,
                1,
                brush,
                strokeAlpha,
                null,
                1.0f,
                fillWidth,
                0,
                0,
                4f
        );
        return builder.build();
    }
}
