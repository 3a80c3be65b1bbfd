/*
 * Builds a 140 by 32 vector image out of fourteen filled paths, and also exposes a lazily created
 * value that wraps an IconProvider. buildAuthLogo creates one ImageVectorBuilder. For each shape
 * it then creates a SolidColorBrush, traces an outline into a fresh PathDataBuilder, and hands
 * that builder's nodes to ImageVectorBuilder.addPath along with the brush. build() runs only after
 * the fourteenth addPath call. The first two paths lie between x 0 and 24.68, and the other twelve
 * lie between x 30.74 and 140. Each call makes new builders and brushes, and the method keeps no
 * state between calls.
 */
package app.icons2;

import app.icons.IconProvider;
import app.ui.holders.FragmentUtils;
import lazyinit.LazyInit;
import lazyvalue.LazyValue;
import paint.Color2;
import paint.SolidColorBrush;
import prirozo.PathDataBuilder;
import vectors.Config;
import vectors.ImageVectorBuilder;

/**
 * Declared abstract and given only static members, so its members are reached through the class
 * name; it cannot be instantiated.
 */
public abstract class AuthIcons {

    /**
     * Built by passing an IconProvider constructed with 29 to LazyInit.of. Nothing in this class
     * reads the field or ties it to buildAuthLogo; the two are separate static entry points.
     */
    public static final LazyValue logoPainter = LazyInit.of(new IconProvider(29));

    /**
     * Each call repeats the whole construction and stores nothing. A caller that needs the image
     * more than once has to keep the returned Config itself.
     */
    public static final Config buildAuthLogo() {
        // The two 140 by 32 pairs match the extent of the path data. The largest x reached is
        // 140.0 in the last path, and the first two paths reach y 0 and 32.0, so the coordinates
        // below map directly onto this box.
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AuthLogo", 140.0f, 32.0f, 140.0f, 32.0f, 0L, 0, false, 224);
        // All fourteen brushes in this method are built from the same value, 4294967295L, but each
        // path gets its own instance. Changing the colour therefore means editing fourteen
        // separate constructions.
        SolidColorBrush solidColorBrush1 = new SolidColorBrush(Color2.fromLong(4294967295L));

        // The first path starts from the pair given to createPointPair. Its last cubic ends at
        // (23.32, 14.7), the first of those coordinates, before close() ends the outline.
        PathDataBuilder pathDataBuilder = FragmentUtils.createPointPair(23.32f, 14.7f, 17.7f, 10.99f);
        // This straight run from (17.7, 10.99) to (2.31, 1.52) is where the first path departs
        // from the second. The second path leaves the same point through a chain of cubics near x
        // 18 to 19.3.
        pathDataBuilder.lineTo(2.31f, 1.52f);
        pathDataBuilder.cubicTo(3.47f, 2.82f, 4.37f, 4.33f, 4.98f, 5.97f);
        pathDataBuilder.cubicTo(5.38f, 7.03f, 5.67f, 8.13f, 5.82f, 9.26f);
        pathDataBuilder.lineTo(17.36f, 16.49f);
        pathDataBuilder.cubicTo(17.56f, 16.64f, 17.71f, 16.86f, 17.75f, 17.1f);
        pathDataBuilder.cubicTo(17.8f, 17.35f, 17.74f, 17.6f, 17.6f, 17.81f);
        // Four steps of roughly 0.05 units each turn the corner near (17.5, 17.9). They are
        // separate nodes rather than one segment, so they count toward the path's node list.
        pathDataBuilder.lineTo(17.56f, 17.86f);
        pathDataBuilder.lineTo(17.51f, 17.91f);
        pathDataBuilder.lineTo(17.46f, 17.96f);
        pathDataBuilder.horizontalTo(17.44f);
        pathDataBuilder.lineTo(17.36f, 18.02f);
        // One straight edge runs from (17.36, 18.02) down to (6.21, 24.82). The second path splits
        // this same stretch into two segments that meet at (9.38, 22.78).
        pathDataBuilder.lineTo(6.21f, 24.82f);
        pathDataBuilder.cubicTo(6.13f, 24.87f, 6.05f, 24.9f, 5.97f, 24.92f);
        pathDataBuilder.cubicTo(5.88f, 24.94f, 5.79f, 24.94f, 5.71f, 24.92f);
        pathDataBuilder.cubicTo(5.62f, 24.9f, 5.54f, 24.87f, 5.46f, 24.82f);
        pathDataBuilder.cubicTo(5.39f, 24.77f, 5.33f, 24.71f, 5.28f, 24.64f);
        pathDataBuilder.cubicTo(5.2f, 24.53f, 5.16f, 24.39f, 5.16f, 24.26f);
        // The values are consistent with absolute coordinates. x stays at 5.16 while y moves from
        // 24.26 to 8.77, and the next cubic continues from there to (4.41, 5.97).
        pathDataBuilder.verticalTo(8.77f);
        pathDataBuilder.cubicTo(5.0f, 7.82f, 4.75f, 6.88f, 4.41f, 5.97f);
        pathDataBuilder.cubicTo(3.61f, 3.73f, 2.21f, 1.75f, 0.36f, 0.24f);
        // Under float comparison -0.0f equals 0.0f, so this segment ends at the corner (0, 0) of
        // the box. The same negative zero serves as x in the next two calls, which run along the
        // x=0 edge.
        pathDataBuilder.lineTo(-0.0f, 0.0f);
        // The vertical edge at x 0 runs from y 0 to 29.15, almost the full 32-unit height, before
        // the cubics below round the lower-left corner.
        pathDataBuilder.verticalTo(29.15f);
        pathDataBuilder.cubicTo(-0.0f, 29.66f, 0.14f, 30.17f, 0.4f, 30.61f);
        pathDataBuilder.cubicTo(0.67f, 31.05f, 1.05f, 31.41f, 1.5f, 31.66f);
        // This curve ends at y 32.0, the bottom edge of the declared height, so the first two
        // paths together span the box vertically from 0 to 32.
        pathDataBuilder.cubicTo(1.95f, 31.9f, 2.46f, 32.02f, 2.98f, 32.0f);
        pathDataBuilder.cubicTo(3.49f, 31.97f, 3.99f, 31.81f, 4.42f, 31.53f);
        // From (4.42, 31.53) a straight edge runs to (23.32, 19.75). The four cubics that follow
        // round the right-hand end through x 24.68 and return to the start point.
        pathDataBuilder.lineTo(23.32f, 19.75f);
        pathDataBuilder.cubicTo(23.74f, 19.48f, 24.08f, 19.1f, 24.32f, 18.66f);
        pathDataBuilder.cubicTo(24.56f, 18.22f, 24.68f, 17.73f, 24.68f, 17.23f);
        pathDataBuilder.cubicTo(24.68f, 16.72f, 24.56f, 16.23f, 24.32f, 15.79f);
        pathDataBuilder.cubicTo(24.08f, 15.35f, 23.74f, 14.97f, 23.32f, 14.7f);
        pathDataBuilder.close();
        // The first path passes 0.47 in the two slots where every later addPath call passes 1.0.
        // The remaining arguments, 0, null, 0.0f, 0, 0 and 4.0f, are identical in all fourteen
        // calls.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder.nodes(), 0, solidColorBrush1, 0.47f, null, 0.47f, 0.0f, 0, 0, 4.0f);

        // The second path starts from the same pair as the first. From the cubic that ends at
        // (0.36, 0.24) onward, its coordinates match the first path call for call, so a change to
        // that stretch has to be made in both builders.
        SolidColorBrush solidColorBrush2 = new SolidColorBrush(Color2.fromLong(4294967295L));
        PathDataBuilder pathDataBuilder2 = FragmentUtils.createPointPair(23.32f, 14.7f, 17.7f, 10.99f);
        // Instead of the first path's straight run, these cubics bend from (17.7, 10.99) out to
        // about x 19.3 near y 14. They then come back in to (17.58, 17.89).
        pathDataBuilder2.cubicTo(18.15f, 11.36f, 18.52f, 11.81f, 18.8f, 12.31f);
        pathDataBuilder2.cubicTo(19.07f, 12.82f, 19.24f, 13.38f, 19.3f, 13.95f);
        pathDataBuilder2.cubicTo(19.35f, 14.53f, 19.3f, 15.11f, 19.13f, 15.66f);
        pathDataBuilder2.cubicTo(18.96f, 16.21f, 18.69f, 16.72f, 18.32f, 17.17f);
        pathDataBuilder2.cubicTo(18.1f, 17.44f, 17.85f, 17.68f, 17.58f, 17.89f);
        pathDataBuilder2.lineTo(17.54f, 17.94f);
        pathDataBuilder2.lineTo(17.49f, 17.99f);
        pathDataBuilder2.lineTo(17.41f, 18.05f);
        // Two straight segments with different slopes, (17.41, 18.05) to (9.38, 22.78) and then on
        // to (6.29, 24.87), stand in for the single line the first path draws over this stretch.
        pathDataBuilder2.lineTo(9.38f, 22.78f);
        pathDataBuilder2.lineTo(6.29f, 24.87f);
        pathDataBuilder2.cubicTo(6.22f, 24.92f, 6.14f, 24.96f, 6.04f, 24.99f);
        pathDataBuilder2.cubicTo(5.95f, 25.01f, 5.86f, 25.01f, 5.77f, 25.0f);
        pathDataBuilder2.cubicTo(5.68f, 24.98f, 5.59f, 24.94f, 5.51f, 24.89f);
        pathDataBuilder2.cubicTo(5.43f, 24.84f, 5.37f, 24.77f, 5.32f, 24.69f);
        pathDataBuilder2.cubicTo(5.24f, 24.58f, 5.2f, 24.45f, 5.2f, 24.32f);
        // Here the vertical run sits at x 5.2 and stops at y 8.8, against 5.16 and 8.77 in the
        // first path. The two outlines therefore differ slightly along this edge too.
        pathDataBuilder2.verticalTo(8.8f);
        pathDataBuilder2.cubicTo(5.03f, 7.83f, 4.77f, 6.89f, 4.41f, 5.97f);
        pathDataBuilder2.cubicTo(3.61f, 3.73f, 2.21f, 1.75f, 0.36f, 0.24f);
        pathDataBuilder2.lineTo(-0.0f, 0.0f);
        pathDataBuilder2.verticalTo(29.15f);
        pathDataBuilder2.cubicTo(-0.0f, 29.66f, 0.14f, 30.17f, 0.4f, 30.61f);
        pathDataBuilder2.cubicTo(0.67f, 31.05f, 1.05f, 31.41f, 1.5f, 31.66f);
        pathDataBuilder2.cubicTo(1.95f, 31.9f, 2.46f, 32.02f, 2.98f, 32.0f);
        pathDataBuilder2.cubicTo(3.49f, 31.97f, 3.99f, 31.81f, 4.42f, 31.53f);
        pathDataBuilder2.lineTo(23.32f, 19.75f);
        pathDataBuilder2.cubicTo(23.74f, 19.48f, 24.08f, 19.1f, 24.32f, 18.66f);
        pathDataBuilder2.cubicTo(24.56f, 18.22f, 24.68f, 17.73f, 24.68f, 17.23f);
        pathDataBuilder2.cubicTo(24.68f, 16.72f, 24.56f, 16.23f, 24.32f, 15.79f);
        pathDataBuilder2.cubicTo(24.08f, 15.35f, 23.74f, 14.97f, 23.32f, 14.7f);
        pathDataBuilder2.close();
        // Added after the first path, with 1.0 in the two slots that the first path's addPath
        // fills with 0.47.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder2.nodes(), 0, solidColorBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush3 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // Builders created with new PathDataBuilder(4) begin with an explicit moveTo. Builders
        // from FragmentUtils.createPoint or createPointPair begin at the coordinates passed to
        // those helpers. Every outline in this method ends back on its start point before close().
        PathDataBuilder pathDataBuilder3 = new PathDataBuilder(4);
        // This outline spans x 30.74 to 40.9 and y 8.64 to 21.96. The second subpath, starting at
        // (35.12, 11.22), lies entirely inside that box, between x 33.74 and 37.44 and y 11.22 and
        // about 14.77.
        pathDataBuilder3.moveTo(40.63f, 21.96f);
        pathDataBuilder3.horizontalTo(37.92f);
        pathDataBuilder3.cubicTo(37.75f, 21.96f, 37.67f, 21.81f, 37.6f, 21.65f);
        pathDataBuilder3.lineTo(37.57f, 21.61f);
        // horizontalTo keeps the current y. After the line ends at (35.18, 17.12), this step holds
        // y at 17.12 while x moves to 34.99.
        pathDataBuilder3.lineTo(35.18f, 17.12f);
        pathDataBuilder3.horizontalTo(34.99f);
        pathDataBuilder3.cubicTo(34.79f, 17.12f, 34.55f, 17.11f, 34.32f, 17.1f);
        pathDataBuilder3.cubicTo(34.11f, 17.09f, 33.9f, 17.08f, 33.75f, 17.08f);
        pathDataBuilder3.verticalTo(21.6f);
        pathDataBuilder3.cubicTo(33.75f, 21.7f, 33.71f, 21.78f, 33.64f, 21.85f);
        pathDataBuilder3.cubicTo(33.58f, 21.91f, 33.49f, 21.95f, 33.4f, 21.95f);
        pathDataBuilder3.horizontalTo(31.09f);
        pathDataBuilder3.cubicTo(31.0f, 21.95f, 30.91f, 21.91f, 30.85f, 21.85f);
        pathDataBuilder3.cubicTo(30.78f, 21.78f, 30.74f, 21.7f, 30.74f, 21.6f);
        // The long vertical edge at x 30.74 runs from y 21.6 up to 9.73, the left side of this
        // shape. The cubics after it turn across the top through y 8.64.
        pathDataBuilder3.verticalTo(9.73f);
        pathDataBuilder3.cubicTo(30.74f, 9.11f, 30.98f, 8.97f, 31.54f, 8.88f);
        pathDataBuilder3.cubicTo(32.73f, 8.72f, 33.93f, 8.64f, 35.13f, 8.64f);
        pathDataBuilder3.cubicTo(38.66f, 8.64f, 40.46f, 10.04f, 40.46f, 12.78f);
        pathDataBuilder3.verticalTo(13.01f);
        pathDataBuilder3.cubicTo(40.5f, 13.77f, 40.3f, 14.52f, 39.89f, 15.16f);
        pathDataBuilder3.cubicTo(39.48f, 15.79f, 38.88f, 16.28f, 38.17f, 16.56f);
        pathDataBuilder3.lineTo(40.84f, 21.55f);
        pathDataBuilder3.cubicTo(40.87f, 21.61f, 40.89f, 21.68f, 40.9f, 21.75f);
        pathDataBuilder3.cubicTo(40.9f, 21.89f, 40.81f, 21.96f, 40.63f, 21.96f);
        pathDataBuilder3.close();
        // close() has already ended the outer outline, so this moveTo begins a second closed
        // subpath in the same node list. Both subpaths go to the builder in the single addPath
        // call below.
        pathDataBuilder3.moveTo(35.12f, 11.22f);
        pathDataBuilder3.cubicTo(34.88f, 11.22f, 33.96f, 11.25f, 33.74f, 11.27f);
        pathDataBuilder3.verticalTo(14.67f);
        pathDataBuilder3.lineTo(34.97f, 14.71f);
        pathDataBuilder3.cubicTo(35.64f, 14.77f, 36.31f, 14.64f, 36.9f, 14.32f);
        pathDataBuilder3.cubicTo(37.09f, 14.17f, 37.24f, 13.97f, 37.34f, 13.75f);
        pathDataBuilder3.cubicTo(37.44f, 13.52f, 37.47f, 13.27f, 37.44f, 13.03f);
        pathDataBuilder3.verticalTo(12.79f);
        pathDataBuilder3.cubicTo(37.44f, 11.75f, 36.66f, 11.22f, 35.12f, 11.22f);
        pathDataBuilder3.close();
        // Like every path except the first, this one is added with 1.0 in both of the slots where
        // the first path used 0.47.
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder3.nodes(), 0, solidColorBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush4 = new SolidColorBrush(Color2.fromLong(4294967295L));
        PathDataBuilder pathDataBuilder4 = new PathDataBuilder(4);
        // The fourth, seventh and twelfth paths trace the same outline shifted right. Adding about
        // 31.6 to x here gives the seventh (47.05 to 78.65), and adding about 72.45 gives the
        // twelfth (47.05 to 119.5). The y values are unchanged, and only a few nodes near the
        // right-hand edge differ.
        pathDataBuilder4.moveTo(47.05f, 22.13f);
        pathDataBuilder4.horizontalTo(46.81f);
        pathDataBuilder4.cubicTo(45.71f, 22.16f, 44.64f, 21.8f, 43.78f, 21.13f);
        pathDataBuilder4.cubicTo(43.29f, 20.68f, 42.91f, 20.13f, 42.67f, 19.51f);
        pathDataBuilder4.cubicTo(42.42f, 18.9f, 42.32f, 18.24f, 42.36f, 17.57f);
        // The vertical edge at x 42.36 runs between y 17.57 and 16.34. The cubics on either side
        // carry the outline around the left side between y 11.69 and 22.16.
        pathDataBuilder4.verticalTo(16.34f);
        pathDataBuilder4.cubicTo(42.3f, 15.1f, 42.73f, 13.88f, 43.55f, 12.94f);
        pathDataBuilder4.cubicTo(43.98f, 12.52f, 44.5f, 12.19f, 45.06f, 11.97f);
        pathDataBuilder4.cubicTo(45.63f, 11.75f, 46.24f, 11.66f, 46.84f, 11.69f);
        pathDataBuilder4.cubicTo(47.45f, 11.66f, 48.05f, 11.77f, 48.61f, 11.99f);
        pathDataBuilder4.cubicTo(49.17f, 12.22f, 49.68f, 12.57f, 50.09f, 13.01f);
        pathDataBuilder4.cubicTo(50.88f, 13.94f, 51.28f, 15.13f, 51.23f, 16.34f);
        pathDataBuilder4.verticalTo(17.37f);
        pathDataBuilder4.cubicTo(51.18f, 17.64f, 51.03f, 17.79f, 50.81f, 17.79f);
        // The outline runs along y 17.79 to x 45.16, then steps 0.03 in y to 17.82 before the
        // cubics curve round toward (47.02, 19.75).
        pathDataBuilder4.horizontalTo(45.16f);
        pathDataBuilder4.verticalTo(17.82f);
        pathDataBuilder4.cubicTo(45.13f, 18.08f, 45.15f, 18.34f, 45.23f, 18.58f);
        pathDataBuilder4.cubicTo(45.31f, 18.83f, 45.44f, 19.05f, 45.62f, 19.24f);
        pathDataBuilder4.cubicTo(45.8f, 19.42f, 46.02f, 19.57f, 46.26f, 19.66f);
        pathDataBuilder4.cubicTo(46.5f, 19.75f, 46.76f, 19.78f, 47.02f, 19.75f);
        // The single cubic from (47.02, 19.75) to (50.42, 19.59) forms a nearly level edge. The
        // horizontalTo(50.47) that follows extends it by 0.05 before the corner turns.
        pathDataBuilder4.cubicTo(48.12f, 19.75f, 49.69f, 19.67f, 50.42f, 19.59f);
        pathDataBuilder4.horizontalTo(50.47f);
        pathDataBuilder4.cubicTo(50.69f, 19.59f, 50.81f, 19.7f, 50.81f, 19.88f);
        pathDataBuilder4.verticalTo(21.23f);
        pathDataBuilder4.cubicTo(50.81f, 21.5f, 50.75f, 21.63f, 50.43f, 21.7f);
        pathDataBuilder4.cubicTo(49.33f, 21.98f, 48.19f, 22.13f, 47.05f, 22.13f);
        pathDataBuilder4.close();
        // The inner subpath starts at (46.8, 13.97). Its straight edge lies at y 16.0 and runs
        // from x 45.17 to 48.39, well inside the outer outline's range of x 42.3 to 51.28.
        pathDataBuilder4.moveTo(46.8f, 13.97f);
        pathDataBuilder4.cubicTo(45.77f, 13.97f, 45.17f, 14.7f, 45.17f, 15.93f);
        pathDataBuilder4.verticalTo(16.0f);
        pathDataBuilder4.horizontalTo(48.39f);
        pathDataBuilder4.verticalTo(15.93f);
        pathDataBuilder4.cubicTo(48.42f, 15.41f, 48.27f, 14.88f, 47.96f, 14.46f);
        pathDataBuilder4.cubicTo(47.81f, 14.3f, 47.63f, 14.17f, 47.43f, 14.08f);
        pathDataBuilder4.cubicTo(47.23f, 14.0f, 47.01f, 13.96f, 46.8f, 13.97f);
        pathDataBuilder4.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder4.nodes(), 0, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush5 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // A single closed outline with no inner subpath, spanning x 52.95 to 61.67. The region
        // between the vertical runs at x 55.83 and 58.8, below y 14.03, lies outside the outline,
        // so no separate subpath is needed to leave it unfilled.
        PathDataBuilder pathDataBuilder5 = new PathDataBuilder(4);
        pathDataBuilder5.moveTo(61.33f, 21.96f);
        pathDataBuilder5.horizontalTo(59.15f);
        pathDataBuilder5.cubicTo(59.06f, 21.95f, 58.97f, 21.91f, 58.9f, 21.84f);
        pathDataBuilder5.cubicTo(58.84f, 21.77f, 58.8f, 21.68f, 58.8f, 21.59f);
        pathDataBuilder5.verticalTo(15.36f);
        pathDataBuilder5.cubicTo(58.8f, 14.58f, 58.68f, 14.03f, 57.76f, 14.03f);
        pathDataBuilder5.horizontalTo(56.87f);
        pathDataBuilder5.cubicTo(55.95f, 14.03f, 55.83f, 14.58f, 55.83f, 15.36f);
        pathDataBuilder5.verticalTo(21.61f);
        pathDataBuilder5.cubicTo(55.83f, 21.7f, 55.79f, 21.79f, 55.73f, 21.86f);
        pathDataBuilder5.cubicTo(55.66f, 21.93f, 55.57f, 21.97f, 55.48f, 21.98f);
        pathDataBuilder5.horizontalTo(53.29f);
        pathDataBuilder5.cubicTo(53.2f, 21.97f, 53.11f, 21.93f, 53.05f, 21.86f);
        pathDataBuilder5.cubicTo(52.99f, 21.79f, 52.95f, 21.7f, 52.96f, 21.61f);
        pathDataBuilder5.verticalTo(15.36f);
        // This cubic and the one after the horizontalTo(57.76) form the top of the shape. They
        // rise from y 15.36 to 11.65 on each side, with a flat stretch between x 56.87 and 57.76.
        pathDataBuilder5.cubicTo(52.96f, 12.89f, 54.32f, 11.65f, 56.87f, 11.65f);
        pathDataBuilder5.horizontalTo(57.76f);
        pathDataBuilder5.cubicTo(60.31f, 11.65f, 61.67f, 12.89f, 61.67f, 15.36f);
        pathDataBuilder5.verticalTo(21.61f);
        pathDataBuilder5.cubicTo(61.67f, 21.7f, 61.63f, 21.78f, 61.57f, 21.85f);
        pathDataBuilder5.cubicTo(61.5f, 21.92f, 61.42f, 21.95f, 61.33f, 21.96f);
        pathDataBuilder5.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder5.nodes(), 0, solidColorBrush5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush6 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // createPoint sets the start at (67.85, 22.12), and the outer outline's last cubic returns
        // exactly there. The vertical run at x 72.15, from y 8.71 to 21.12, is the tallest edge of
        // this path.
        PathDataBuilder pathDataBuilder6 = FragmentUtils.createPoint(67.85f, 22.12f);
        pathDataBuilder6.cubicTo(67.25f, 22.16f, 66.65f, 22.08f, 66.08f, 21.87f);
        pathDataBuilder6.cubicTo(65.51f, 21.67f, 64.99f, 21.35f, 64.55f, 20.93f);
        pathDataBuilder6.cubicTo(63.74f, 20.02f, 63.33f, 18.81f, 63.41f, 17.59f);
        pathDataBuilder6.verticalTo(16.2f);
        pathDataBuilder6.cubicTo(63.41f, 13.28f, 64.99f, 11.67f, 67.85f, 11.67f);
        pathDataBuilder6.cubicTo(68.34f, 11.69f, 68.82f, 11.73f, 69.3f, 11.8f);
        // verticalTo runs up the x=69.3 edge to y 8.71. The cubics and horizontalTo after it cross
        // the top at y 8.36 over to x 72.15.
        pathDataBuilder6.verticalTo(8.71f);
        pathDataBuilder6.cubicTo(69.31f, 8.62f, 69.34f, 8.53f, 69.41f, 8.47f);
        pathDataBuilder6.cubicTo(69.47f, 8.4f, 69.56f, 8.36f, 69.65f, 8.36f);
        pathDataBuilder6.horizontalTo(71.78f);
        pathDataBuilder6.cubicTo(71.87f, 8.36f, 71.96f, 8.39f, 72.03f, 8.46f);
        pathDataBuilder6.cubicTo(72.1f, 8.53f, 72.14f, 8.62f, 72.15f, 8.71f);
        pathDataBuilder6.verticalTo(21.12f);
        pathDataBuilder6.cubicTo(72.13f, 21.43f, 72.05f, 21.55f, 71.61f, 21.66f);
        pathDataBuilder6.cubicTo(70.38f, 21.96f, 69.12f, 22.11f, 67.85f, 22.12f);
        pathDataBuilder6.close();
        // The inner subpath spans x 66.2 to 69.28 and y 14.03 to 19.77. It sits inside the outer
        // outline, whose lower-left part reaches x 63.33.
        pathDataBuilder6.moveTo(67.83f, 14.05f);
        pathDataBuilder6.cubicTo(67.58f, 14.03f, 67.33f, 14.08f, 67.11f, 14.18f);
        pathDataBuilder6.cubicTo(66.89f, 14.29f, 66.7f, 14.46f, 66.57f, 14.66f);
        pathDataBuilder6.cubicTo(66.32f, 15.14f, 66.2f, 15.67f, 66.23f, 16.21f);
        pathDataBuilder6.verticalTo(17.59f);
        pathDataBuilder6.cubicTo(66.23f, 19.08f, 66.74f, 19.77f, 67.83f, 19.77f);
        pathDataBuilder6.cubicTo(68.31f, 19.77f, 68.8f, 19.74f, 69.28f, 19.67f);
        pathDataBuilder6.verticalTo(14.14f);
        pathDataBuilder6.cubicTo(68.8f, 14.08f, 68.31f, 14.05f, 67.83f, 14.05f);
        pathDataBuilder6.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder6.nodes(), 0, solidColorBrush6, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush7 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // The same outline as the fourth path, with x shifted by about 31.6 and y unchanged. Edits
        // to one usually need to be mirrored in the other two copies.
        PathDataBuilder pathDataBuilder7 = new PathDataBuilder(4);
        pathDataBuilder7.moveTo(78.65f, 22.13f);
        pathDataBuilder7.horizontalTo(78.41f);
        pathDataBuilder7.cubicTo(77.31f, 22.16f, 76.24f, 21.8f, 75.38f, 21.13f);
        pathDataBuilder7.cubicTo(74.89f, 20.68f, 74.51f, 20.13f, 74.27f, 19.51f);
        pathDataBuilder7.cubicTo(74.02f, 18.9f, 73.92f, 18.24f, 73.96f, 17.57f);
        pathDataBuilder7.verticalTo(16.34f);
        pathDataBuilder7.cubicTo(73.9f, 15.1f, 74.33f, 13.88f, 75.15f, 12.94f);
        pathDataBuilder7.cubicTo(75.58f, 12.52f, 76.1f, 12.19f, 76.66f, 11.97f);
        pathDataBuilder7.cubicTo(77.23f, 11.75f, 77.84f, 11.66f, 78.44f, 11.69f);
        pathDataBuilder7.cubicTo(79.05f, 11.66f, 79.65f, 11.77f, 80.21f, 11.99f);
        pathDataBuilder7.cubicTo(80.77f, 12.22f, 81.27f, 12.57f, 81.68f, 13.01f);
        pathDataBuilder7.cubicTo(82.46f, 13.94f, 82.86f, 15.13f, 82.81f, 16.34f);
        pathDataBuilder7.verticalTo(17.37f);
        // The fourth path rounds this corner with one cubic; here four short cubics run from
        // (82.81, 17.37) to (82.47, 17.79). The node counts of the two otherwise matching paths
        // therefore differ.
        pathDataBuilder7.cubicTo(82.82f, 17.42f, 82.82f, 17.48f, 82.81f, 17.53f);
        pathDataBuilder7.cubicTo(82.79f, 17.59f, 82.77f, 17.64f, 82.73f, 17.69f);
        pathDataBuilder7.cubicTo(82.7f, 17.72f, 82.66f, 17.75f, 82.61f, 17.76f);
        pathDataBuilder7.cubicTo(82.57f, 17.78f, 82.52f, 17.79f, 82.47f, 17.79f);
        pathDataBuilder7.horizontalTo(76.82f);
        pathDataBuilder7.verticalTo(17.82f);
        pathDataBuilder7.cubicTo(76.78f, 18.08f, 76.81f, 18.34f, 76.89f, 18.58f);
        pathDataBuilder7.cubicTo(76.97f, 18.83f, 77.1f, 19.05f, 77.28f, 19.24f);
        pathDataBuilder7.cubicTo(77.46f, 19.43f, 77.67f, 19.57f, 77.92f, 19.66f);
        pathDataBuilder7.cubicTo(78.16f, 19.75f, 78.42f, 19.78f, 78.67f, 19.76f);
        // The fourth path follows the equivalent cubic with a horizontalTo, but this one is
        // followed directly by another cubic to (82.41, 19.88). This is one more spot where the
        // copies diverge.
        pathDataBuilder7.cubicTo(79.77f, 19.76f, 81.35f, 19.67f, 82.07f, 19.6f);
        pathDataBuilder7.cubicTo(82.29f, 19.6f, 82.41f, 19.7f, 82.41f, 19.88f);
        pathDataBuilder7.verticalTo(21.23f);
        pathDataBuilder7.cubicTo(82.41f, 21.5f, 82.35f, 21.63f, 82.04f, 21.7f);
        pathDataBuilder7.cubicTo(80.93f, 21.98f, 79.8f, 22.13f, 78.65f, 22.13f);
        pathDataBuilder7.close();
        // The inner subpath here is the fourth path's inner subpath shifted by about 31.65 in x:
        // 46.8 becomes 78.45, and 48.39 becomes 80.04.
        pathDataBuilder7.moveTo(78.45f, 13.97f);
        pathDataBuilder7.cubicTo(77.43f, 13.97f, 76.82f, 14.7f, 76.82f, 15.93f);
        pathDataBuilder7.verticalTo(16.0f);
        pathDataBuilder7.horizontalTo(80.04f);
        pathDataBuilder7.verticalTo(15.93f);
        pathDataBuilder7.cubicTo(80.08f, 15.41f, 79.93f, 14.88f, 79.61f, 14.46f);
        pathDataBuilder7.cubicTo(79.47f, 14.3f, 79.29f, 14.17f, 79.09f, 14.08f);
        pathDataBuilder7.cubicTo(78.89f, 14.0f, 78.67f, 13.96f, 78.45f, 13.97f);
        pathDataBuilder7.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder7.nodes(), 0, solidColorBrush7, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush8 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // The eighth and eleventh paths share one outline. Each x in the eleventh is this path's x
        // plus about 23.93, for example 89.16 to 113.09 and 87.57 to 111.5, while the y values
        // stay the same.
        PathDataBuilder pathDataBuilder8 = FragmentUtils.createPoint(89.16f, 14.06f);
        pathDataBuilder8.cubicTo(88.63f, 14.06f, 88.1f, 14.09f, 87.57f, 14.17f);
        pathDataBuilder8.verticalTo(21.61f);
        pathDataBuilder8.cubicTo(87.57f, 21.71f, 87.53f, 21.8f, 87.47f, 21.87f);
        pathDataBuilder8.cubicTo(87.4f, 21.93f, 87.31f, 21.98f, 87.22f, 21.98f);
        pathDataBuilder8.horizontalTo(85.07f);
        pathDataBuilder8.cubicTo(84.98f, 21.97f, 84.89f, 21.93f, 84.82f, 21.86f);
        pathDataBuilder8.cubicTo(84.75f, 21.79f, 84.71f, 21.7f, 84.7f, 21.61f);
        // The vertical edge at x 84.7 runs up from y 21.61 to 12.75. The cubics then sweep across
        // the top to (89.17, 11.67), the highest point of this path.
        pathDataBuilder8.verticalTo(12.75f);
        pathDataBuilder8.cubicTo(84.7f, 12.51f, 84.85f, 12.33f, 85.25f, 12.19f);
        pathDataBuilder8.cubicTo(86.52f, 11.8f, 87.84f, 11.62f, 89.17f, 11.67f);
        pathDataBuilder8.cubicTo(89.38f, 11.67f, 89.64f, 11.76f, 89.64f, 12.01f);
        pathDataBuilder8.verticalTo(13.72f);
        pathDataBuilder8.cubicTo(89.64f, 13.92f, 89.5f, 14.06f, 89.16f, 14.06f);
        pathDataBuilder8.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder8.nodes(), 0, solidColorBrush8, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush9 = new SolidColorBrush(Color2.fromLong(4294967295L));
        PathDataBuilder pathDataBuilder9 = new PathDataBuilder(4);
        // A single outline from (96.35, 13.96) spanning x 91.06 to 96.7 and y 8.12 to 21.98. Its
        // top, y 8.12, is the smallest y of the twelve shapes to the right of x 30.
        pathDataBuilder9.moveTo(96.35f, 13.96f);
        pathDataBuilder9.horizontalTo(93.94f);
        pathDataBuilder9.verticalTo(21.61f);
        pathDataBuilder9.cubicTo(93.93f, 21.7f, 93.89f, 21.79f, 93.82f, 21.86f);
        pathDataBuilder9.cubicTo(93.75f, 21.93f, 93.66f, 21.97f, 93.57f, 21.98f);
        pathDataBuilder9.horizontalTo(91.43f);
        pathDataBuilder9.cubicTo(91.33f, 21.97f, 91.24f, 21.93f, 91.17f, 21.86f);
        pathDataBuilder9.cubicTo(91.1f, 21.79f, 91.06f, 21.7f, 91.06f, 21.61f);
        pathDataBuilder9.verticalTo(11.11f);
        pathDataBuilder9.cubicTo(91.06f, 8.64f, 92.72f, 8.12f, 94.51f, 8.12f);
        pathDataBuilder9.cubicTo(95.15f, 8.13f, 95.8f, 8.18f, 96.44f, 8.28f);
        pathDataBuilder9.cubicTo(96.64f, 8.31f, 96.7f, 8.38f, 96.7f, 8.49f);
        pathDataBuilder9.verticalTo(9.97f);
        pathDataBuilder9.cubicTo(96.7f, 10.17f, 96.64f, 10.26f, 96.46f, 10.26f);
        pathDataBuilder9.horizontalTo(94.61f);
        pathDataBuilder9.cubicTo(94.06f, 10.26f, 93.93f, 10.59f, 93.93f, 11.11f);
        // The outline steps along x 93.93 from y 11.11 to 11.82, then runs level to x 96.34. This
        // creates the notch between the upper bar and the lower arm of the shape.
        pathDataBuilder9.verticalTo(11.82f);
        pathDataBuilder9.horizontalTo(96.34f);
        pathDataBuilder9.cubicTo(96.43f, 11.82f, 96.52f, 11.86f, 96.58f, 11.93f);
        pathDataBuilder9.cubicTo(96.65f, 11.99f, 96.69f, 12.08f, 96.69f, 12.17f);
        pathDataBuilder9.verticalTo(13.58f);
        pathDataBuilder9.cubicTo(96.69f, 13.68f, 96.66f, 13.77f, 96.6f, 13.84f);
        pathDataBuilder9.cubicTo(96.54f, 13.91f, 96.45f, 13.95f, 96.35f, 13.96f);
        // The previous cubic already ends at (96.35, 13.96), which is also the moveTo point. This
        // horizontalTo therefore adds a segment of zero length, and close() then has no distance
        // left to cover.
        pathDataBuilder9.horizontalTo(96.35f);
        pathDataBuilder9.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder9.nodes(), 0, solidColorBrush9, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush10 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // The outer outline starts and ends at (102.36, 22.12) and spans x 97.86 to 106.86. Its
        // left and right cubics mirror each other around x 102.36 to within about 0.01.
        PathDataBuilder pathDataBuilder10 = FragmentUtils.createPoint(102.36f, 22.12f);
        pathDataBuilder10.cubicTo(101.76f, 22.15f, 101.15f, 22.06f, 100.58f, 21.84f);
        pathDataBuilder10.cubicTo(100.02f, 21.63f, 99.5f, 21.3f, 99.07f, 20.87f);
        pathDataBuilder10.cubicTo(98.27f, 19.94f, 97.86f, 18.74f, 97.92f, 17.51f);
        pathDataBuilder10.verticalTo(16.28f);
        pathDataBuilder10.cubicTo(97.86f, 15.05f, 98.27f, 13.85f, 99.07f, 12.92f);
        pathDataBuilder10.cubicTo(99.5f, 12.49f, 100.02f, 12.16f, 100.58f, 11.95f);
        pathDataBuilder10.cubicTo(101.15f, 11.74f, 101.76f, 11.64f, 102.36f, 11.67f);
        pathDataBuilder10.cubicTo(102.97f, 11.64f, 103.57f, 11.74f, 104.14f, 11.95f);
        pathDataBuilder10.cubicTo(104.71f, 12.17f, 105.22f, 12.5f, 105.65f, 12.92f);
        pathDataBuilder10.cubicTo(106.45f, 13.85f, 106.86f, 15.06f, 106.79f, 16.28f);
        pathDataBuilder10.verticalTo(17.51f);
        pathDataBuilder10.cubicTo(106.85f, 18.74f, 106.45f, 19.94f, 105.65f, 20.87f);
        pathDataBuilder10.cubicTo(105.22f, 21.3f, 104.71f, 21.63f, 104.14f, 21.84f);
        pathDataBuilder10.cubicTo(103.57f, 22.06f, 102.97f, 22.15f, 102.36f, 22.12f);
        pathDataBuilder10.close();
        // The inner subpath starts at (102.36, 14.12) and spans x 100.74 to 103.94 and y 14.12 to
        // about 19.7. It lies inside the outer outline's bounds.
        pathDataBuilder10.moveTo(102.36f, 14.12f);
        pathDataBuilder10.cubicTo(101.32f, 14.12f, 100.77f, 14.86f, 100.77f, 16.28f);
        pathDataBuilder10.verticalTo(17.51f);
        pathDataBuilder10.cubicTo(100.74f, 18.09f, 100.88f, 18.65f, 101.18f, 19.14f);
        pathDataBuilder10.cubicTo(101.32f, 19.32f, 101.5f, 19.47f, 101.71f, 19.56f);
        pathDataBuilder10.cubicTo(101.91f, 19.66f, 102.14f, 19.7f, 102.36f, 19.69f);
        pathDataBuilder10.cubicTo(103.39f, 19.69f, 103.94f, 18.94f, 103.94f, 17.51f);
        pathDataBuilder10.verticalTo(16.28f);
        pathDataBuilder10.cubicTo(103.94f, 14.86f, 103.39f, 14.12f, 102.36f, 14.12f);
        pathDataBuilder10.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder10.nodes(), 0, solidColorBrush10, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush11 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // The same outline as the eighth path, with x shifted by about 23.93 and identical y
        // values, so the two need changing together.
        PathDataBuilder pathDataBuilder11 = FragmentUtils.createPoint(113.09f, 14.06f);
        pathDataBuilder11.cubicTo(112.56f, 14.06f, 112.03f, 14.09f, 111.5f, 14.17f);
        pathDataBuilder11.verticalTo(21.61f);
        pathDataBuilder11.cubicTo(111.5f, 21.71f, 111.46f, 21.8f, 111.4f, 21.87f);
        pathDataBuilder11.cubicTo(111.33f, 21.93f, 111.24f, 21.98f, 111.15f, 21.98f);
        pathDataBuilder11.horizontalTo(109.01f);
        pathDataBuilder11.cubicTo(108.91f, 21.97f, 108.82f, 21.93f, 108.75f, 21.86f);
        pathDataBuilder11.cubicTo(108.68f, 21.79f, 108.64f, 21.7f, 108.64f, 21.61f);
        pathDataBuilder11.verticalTo(12.75f);
        pathDataBuilder11.cubicTo(108.64f, 12.51f, 108.78f, 12.33f, 109.19f, 12.19f);
        pathDataBuilder11.cubicTo(110.45f, 11.8f, 111.78f, 11.62f, 113.1f, 11.67f);
        pathDataBuilder11.cubicTo(113.31f, 11.67f, 113.58f, 11.76f, 113.58f, 12.01f);
        pathDataBuilder11.verticalTo(13.72f);
        pathDataBuilder11.cubicTo(113.58f, 13.92f, 113.44f, 14.06f, 113.09f, 14.06f);
        pathDataBuilder11.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder11.nodes(), 0, solidColorBrush11, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush12 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // The same outline as the fourth path, with x shifted by about 72.45 (47.05 becomes 119.5)
        // and y unchanged.
        PathDataBuilder pathDataBuilder12 = new PathDataBuilder(4);
        pathDataBuilder12.moveTo(119.5f, 22.13f);
        pathDataBuilder12.horizontalTo(119.25f);
        pathDataBuilder12.cubicTo(118.16f, 22.16f, 117.09f, 21.8f, 116.23f, 21.13f);
        pathDataBuilder12.cubicTo(115.74f, 20.68f, 115.36f, 20.13f, 115.11f, 19.51f);
        pathDataBuilder12.cubicTo(114.87f, 18.9f, 114.76f, 18.24f, 114.81f, 17.57f);
        pathDataBuilder12.verticalTo(16.34f);
        pathDataBuilder12.cubicTo(114.75f, 15.1f, 115.18f, 13.88f, 116.0f, 12.94f);
        pathDataBuilder12.cubicTo(116.43f, 12.52f, 116.94f, 12.19f, 117.51f, 11.97f);
        pathDataBuilder12.cubicTo(118.08f, 11.75f, 118.68f, 11.66f, 119.29f, 11.69f);
        pathDataBuilder12.cubicTo(119.89f, 11.66f, 120.5f, 11.77f, 121.06f, 11.99f);
        pathDataBuilder12.cubicTo(121.61f, 12.22f, 122.12f, 12.57f, 122.53f, 13.01f);
        pathDataBuilder12.cubicTo(123.31f, 13.94f, 123.71f, 15.13f, 123.66f, 16.34f);
        pathDataBuilder12.verticalTo(17.37f);
        // Two cubics round this corner, from (123.66, 17.37) to (123.26, 17.79). The fourth path
        // uses one cubic here and the seventh uses four.
        pathDataBuilder12.cubicTo(123.66f, 17.47f, 123.62f, 17.58f, 123.54f, 17.65f);
        pathDataBuilder12.cubicTo(123.47f, 17.73f, 123.37f, 17.78f, 123.26f, 17.79f);
        pathDataBuilder12.horizontalTo(117.61f);
        pathDataBuilder12.verticalTo(17.82f);
        pathDataBuilder12.cubicTo(117.57f, 18.08f, 117.6f, 18.34f, 117.68f, 18.58f);
        pathDataBuilder12.cubicTo(117.75f, 18.83f, 117.89f, 19.05f, 118.07f, 19.24f);
        pathDataBuilder12.cubicTo(118.25f, 19.42f, 118.46f, 19.57f, 118.71f, 19.66f);
        pathDataBuilder12.cubicTo(118.95f, 19.75f, 119.21f, 19.78f, 119.46f, 19.75f);
        pathDataBuilder12.cubicTo(120.56f, 19.75f, 122.14f, 19.67f, 122.86f, 19.59f);
        // This matches the fourth path's horizontalTo(50.47) plus 72.45, a step the seventh path
        // leaves out.
        pathDataBuilder12.horizontalTo(122.92f);
        pathDataBuilder12.cubicTo(123.13f, 19.59f, 123.25f, 19.7f, 123.25f, 19.88f);
        pathDataBuilder12.verticalTo(21.23f);
        pathDataBuilder12.cubicTo(123.25f, 21.5f, 123.2f, 21.63f, 122.88f, 21.7f);
        pathDataBuilder12.cubicTo(121.78f, 21.98f, 120.64f, 22.13f, 119.5f, 22.13f);
        pathDataBuilder12.close();
        // The inner subpath matches the fourth path's inner subpath shifted by about 72.45 in x:
        // 46.8 becomes 119.24, and 48.39 becomes 120.83.
        pathDataBuilder12.moveTo(119.24f, 13.97f);
        pathDataBuilder12.cubicTo(118.22f, 13.97f, 117.61f, 14.7f, 117.61f, 15.93f);
        pathDataBuilder12.verticalTo(16.0f);
        pathDataBuilder12.horizontalTo(120.83f);
        pathDataBuilder12.verticalTo(15.93f);
        pathDataBuilder12.cubicTo(120.87f, 15.41f, 120.72f, 14.88f, 120.4f, 14.46f);
        pathDataBuilder12.cubicTo(120.26f, 14.3f, 120.08f, 14.17f, 119.88f, 14.08f);
        pathDataBuilder12.cubicTo(119.68f, 14.0f, 119.46f, 13.96f, 119.24f, 13.97f);
        pathDataBuilder12.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder12.nodes(), 0, solidColorBrush12, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush13 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // A single closed outline with no inner subpath, spanning x 125.16 to 132.6 and y 11.67 to
        // 22.12. Its start point (128.8, 22.12) is reached again by the final cubic.
        PathDataBuilder pathDataBuilder13 = FragmentUtils.createPoint(128.8f, 22.12f);
        pathDataBuilder13.cubicTo(127.71f, 22.12f, 126.63f, 21.99f, 125.58f, 21.73f);
        pathDataBuilder13.cubicTo(125.48f, 21.71f, 125.39f, 21.66f, 125.33f, 21.59f);
        pathDataBuilder13.cubicTo(125.27f, 21.51f, 125.24f, 21.42f, 125.24f, 21.32f);
        pathDataBuilder13.verticalTo(19.89f);
        pathDataBuilder13.cubicTo(125.24f, 19.8f, 125.27f, 19.72f, 125.33f, 19.66f);
        pathDataBuilder13.cubicTo(125.39f, 19.59f, 125.47f, 19.56f, 125.56f, 19.56f);
        pathDataBuilder13.horizontalTo(125.64f);
        pathDataBuilder13.cubicTo(126.6f, 19.68f, 128.11f, 19.8f, 128.65f, 19.8f);
        pathDataBuilder13.cubicTo(129.51f, 19.8f, 129.69f, 19.58f, 129.69f, 19.11f);
        pathDataBuilder13.cubicTo(129.69f, 18.85f, 129.53f, 18.65f, 129.04f, 18.37f);
        // The lineTo calls to (126.74, 17.04) and, further down, to (130.8, 16.4) are the only
        // straight edges in this path that are not parallel to an axis.
        pathDataBuilder13.lineTo(126.74f, 17.04f);
        pathDataBuilder13.cubicTo(126.26f, 16.79f, 125.86f, 16.42f, 125.59f, 15.96f);
        pathDataBuilder13.cubicTo(125.31f, 15.49f, 125.16f, 14.97f, 125.17f, 14.43f);
        pathDataBuilder13.cubicTo(125.17f, 12.64f, 126.35f, 11.68f, 128.8f, 11.68f);
        pathDataBuilder13.cubicTo(129.86f, 11.67f, 130.93f, 11.8f, 131.95f, 12.09f);
        pathDataBuilder13.cubicTo(132.05f, 12.1f, 132.14f, 12.15f, 132.2f, 12.23f);
        pathDataBuilder13.cubicTo(132.26f, 12.3f, 132.29f, 12.4f, 132.29f, 12.49f);
        pathDataBuilder13.verticalTo(13.93f);
        pathDataBuilder13.cubicTo(132.29f, 14.14f, 132.18f, 14.26f, 132.01f, 14.26f);
        pathDataBuilder13.horizontalTo(131.93f);
        // The curve from (131.93, 14.26) to (129.0, 14.03) starts the inner edge. The outline then
        // works back down through (128.61, 15.16) to the diagonal line on the right side.
        pathDataBuilder13.cubicTo(130.96f, 14.13f, 129.98f, 14.06f, 129.0f, 14.03f);
        pathDataBuilder13.cubicTo(128.3f, 14.03f, 128.06f, 14.14f, 128.06f, 14.54f);
        pathDataBuilder13.cubicTo(128.06f, 14.81f, 128.26f, 14.95f, 128.61f, 15.16f);
        pathDataBuilder13.lineTo(130.8f, 16.4f);
        pathDataBuilder13.cubicTo(132.27f, 17.25f, 132.6f, 18.17f, 132.6f, 19.13f);
        pathDataBuilder13.cubicTo(132.59f, 20.81f, 131.38f, 22.12f, 128.8f, 22.12f);
        pathDataBuilder13.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder13.nodes(), 0, solidColorBrush13, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        SolidColorBrush solidColorBrush14 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // This outline reaches x 140.0, exactly the 140-unit width declared for the builder, and
        // nothing goes beyond it. Together with the first path at x 0, the shapes span the full
        // width.
        PathDataBuilder pathDataBuilder14 = new PathDataBuilder(4);
        pathDataBuilder14.moveTo(139.65f, 13.96f);
        pathDataBuilder14.horizontalTo(137.22f);
        pathDataBuilder14.verticalTo(19.22f);
        pathDataBuilder14.cubicTo(137.22f, 19.83f, 137.51f, 19.95f, 138.26f, 19.95f);
        pathDataBuilder14.horizontalTo(139.6f);
        pathDataBuilder14.cubicTo(139.82f, 19.95f, 139.96f, 20.05f, 139.96f, 20.25f);
        pathDataBuilder14.verticalTo(21.61f);
        pathDataBuilder14.cubicTo(139.96f, 21.81f, 139.84f, 21.93f, 139.61f, 21.96f);
        pathDataBuilder14.cubicTo(138.91f, 22.07f, 138.2f, 22.12f, 137.49f, 22.12f);
        pathDataBuilder14.cubicTo(135.51f, 22.12f, 134.34f, 21.5f, 134.34f, 19.2f);
        pathDataBuilder14.verticalTo(10.31f);
        pathDataBuilder14.cubicTo(134.34f, 10.22f, 134.38f, 10.13f, 134.45f, 10.07f);
        pathDataBuilder14.cubicTo(134.51f, 10.0f, 134.6f, 9.96f, 134.69f, 9.96f);
        // The segment from (134.69, 9.96) to (136.85, 9.59) is a slanted top edge and the only
        // straight segment in this path that is not parallel to an axis.
        pathDataBuilder14.lineTo(136.85f, 9.59f);
        pathDataBuilder14.horizontalTo(136.9f);
        pathDataBuilder14.cubicTo(136.99f, 9.6f, 137.07f, 9.64f, 137.13f, 9.7f);
        pathDataBuilder14.cubicTo(137.19f, 9.77f, 137.22f, 9.85f, 137.22f, 9.94f);
        pathDataBuilder14.verticalTo(11.79f);
        pathDataBuilder14.horizontalTo(139.65f);
        pathDataBuilder14.cubicTo(139.74f, 11.79f, 139.83f, 11.83f, 139.9f, 11.9f);
        pathDataBuilder14.cubicTo(139.96f, 11.96f, 140.0f, 12.05f, 140.0f, 12.14f);
        pathDataBuilder14.verticalTo(13.58f);
        pathDataBuilder14.cubicTo(140.0f, 13.63f, 140.0f, 13.68f, 139.98f, 13.72f);
        pathDataBuilder14.cubicTo(139.97f, 13.77f, 139.94f, 13.81f, 139.91f, 13.84f);
        pathDataBuilder14.cubicTo(139.88f, 13.88f, 139.84f, 13.91f, 139.8f, 13.93f);
        pathDataBuilder14.cubicTo(139.76f, 13.95f, 139.71f, 13.96f, 139.66f, 13.96f);
        // The preceding cubic ends at (139.66, 13.96). This lineTo moves 0.01 units to land
        // exactly on the moveTo point (139.65, 13.96) before close().
        pathDataBuilder14.lineTo(139.65f, 13.96f);
        pathDataBuilder14.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder14.nodes(), 0, solidColorBrush14, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);

        // Called only after the fourteenth addPath. The paths reach the builder in the order
        // written, from the mark starting at x 0 to the shape ending at x 140.
        return imageVectorBuilder.build();
    }
}
