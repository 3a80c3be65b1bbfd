/*
 * Builds vector icons on demand: an IconProvider holds one integer, and each invoke() call
 * switches on it and returns an image produced by ImageVectorBuilder. Every icon follows the same
 * order of calls: construct an ImageVectorBuilder with a name and sizes, create a brush, collect
 * path commands in a PathDataBuilder or a list of command objects, pass them with the brush to the
 * static ImageVectorBuilder.addPath, and finally call build(). Several icons add more than one
 * path to the same builder, and two of them place their paths between addGroup and clearGroup.
 * Apart from the final index no state is kept, so each call starts from a new builder.
 */
package app.icons2;

import app.ads.ProjectUtils;
import app.ui.holders.FragmentUtils;
import callbacks.ActionCallback;
import graphics.Color2;
import graphics.ColorDefaults;
import graphics.GradientBrush;
import graphics.SolidColorBrush;
import java.util.ArrayList;
import lists.EmptyLists;
import prirozo.PathDataBuilder;
import tuples.Pair2;
import vector.CurveTo;
import vector.HorizontalTo;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.PathClose;
import vector.RelativeHorizontalTo;
import vector.RelativeVerticalTo;
import vector.VectorDefaults;
import vector.VerticalTo;

/**
 * Maps the integer chosen at construction to one icon. Indices 0 to 28 each have their own case,
 * and any other value, negative ones included, reaches the default case. Nothing is cached between
 * calls: every invoke() constructs a new ImageVectorBuilder and runs all the path commands again.
 */
public final class IconProvider implements ActionCallback {
    /**
     * Read only by invoke(); because it is final, the icon an instance produces never changes
     * after construction. For example 26 yields the Share icon through createShare(), while 29 or
     * -1 both yield the SubBusiness default.
     */
    public final int iconIndex;

    /**
     * Accepts any int without checking its range; an out-of-range index is not rejected here but
     * selects the default SubBusiness icon when invoke() runs.
     */
    public IconProvider(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    /**
     * Builds the 24 by 24 Share icon as one path: an outline of three circles joined by two
     * straight connector bands, plus three inner rings as further subpaths of the same command
     * list, one centred inside each circle.
     */
    private final Object createShare() {
        // Every builder in this class is constructed with the same pattern: a name string, two
        // sizes written as (float) casts, the same two sizes again as float literals, then 0, 0,
        // false and 224. Only the name and the four sizes vary between icons; for Share all four
        // are 24, matching coordinates that stay between about 3 and 21.
        ImageVectorBuilder builder = new ImageVectorBuilder("Share", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        // 4292796130L is the color value shared by the majority of icons in this class; SignIn,
        // PremiumBadge, the Group crown, case 0 and the SubBusiness foreground shapes use
        // 4294967295L instead, so recoloring the common icons means changing each occurrence.
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // FragmentUtils.createPoint supplies the PathDataBuilder, given (17.9457, 3.0); the
        // outline's last curve before the first close() ends at exactly that point. Icons that
        // open with new PathDataBuilder(4) instead start their first subpath with relativeMoveTo.
        PathDataBuilder path = FragmentUtils.createPoint(17.9457f, 3.0f);
        path.cubicTo(16.2681f, 3.0f, 14.892f, 4.3434f, 14.892f, 6.0094f);
        path.cubicTo(14.892f, 6.1994f, 14.9123f, 6.3841f, 14.947f, 6.5621f);
        // Straight edge of the upper connector, leaving the top-right circle near (14.947, 6.5621)
        // and meeting the left circle at (8.3503, 10.0253); its return edge is the lineTo to
        // (15.6453, 7.9841) further down, and the band between the two edges joins the two
        // circles.
        path.lineTo(8.3503f, 10.0253f);
        path.cubicTo(7.7905f, 9.3931f, 6.9683f, 8.9906f, 6.0532f, 8.9906f);
        path.cubicTo(4.3716f, 8.9906f, 2.9994f, 10.3378f, 2.9994f, 12.0f);
        path.cubicTo(2.9994f, 13.6622f, 4.3716f, 15.0094f, 6.0532f, 15.0094f);
        path.cubicTo(6.9706f, 15.0094f, 7.793f, 14.6075f, 8.3507f, 13.9751f);
        // Matching edge of the lower connector from the left circle to the bottom-right circle;
        // its return edge is the lineTo to (9.0518, 12.5529). The lower connector mirrors the
        // upper one about y = 12: 10.0253 and 13.9751 sum to about 24, as do 6.5621 and 17.4444.
        path.lineTo(14.9439f, 17.4444f);
        path.cubicTo(14.9102f, 17.6208f, 14.892f, 17.8029f, 14.892f, 17.9906f);
        path.cubicTo(14.892f, 19.6528f, 16.2642f, 21.0f, 17.9457f, 21.0f);
        path.cubicTo(19.627f, 21.0f, 20.9994f, 19.6564f, 20.9994f, 17.9906f);
        path.cubicTo(20.9994f, 16.3248f, 19.627f, 14.9812f, 17.9457f, 14.9812f);
        path.cubicTo(17.0272f, 14.9812f, 16.2019f, 15.3867f, 15.6416f, 16.0221f);
        path.lineTo(9.0518f, 12.5529f);
        path.cubicTo(9.0866f, 12.3749f, 9.1069f, 12.1901f, 9.1069f, 12.0f);
        path.cubicTo(9.1069f, 11.81f, 9.0866f, 11.6252f, 9.0519f, 11.4473f);
        path.lineTo(15.6453f, 7.9841f);
        path.cubicTo(16.2051f, 8.6163f, 17.0272f, 9.0188f, 17.9424f, 9.0188f);
        path.cubicTo(19.62f, 9.0188f, 20.9961f, 7.6754f, 20.9961f, 6.0094f);
        path.cubicTo(20.9961f, 4.3438f, 19.6239f, 3.0f, 17.9457f, 3.0f);
        path.close();
        // First inner ring, a separate subpath in the same command list: four curves through
        // (16.4873, 6.0094), (17.9457, 4.5791), (19.4042, 6.0094) and (17.9457, 7.4397), so it is
        // centred on (17.9457, 6.0094), the centre of the top-right circle, with a half-width of
        // about 1.458. The value given to relativeMoveTo is the point the ring's last curve
        // returns to.
        path.relativeMoveTo(16.4873f, 6.0094f);
        path.cubicTo(16.4873f, 5.2257f, 17.1376f, 4.5791f, 17.9457f, 4.5791f);
        path.cubicTo(18.7539f, 4.5791f, 19.4042f, 5.2257f, 19.4042f, 6.0094f);
        path.cubicTo(19.4042f, 6.7931f, 18.7539f, 7.4397f, 17.9457f, 7.4397f);
        path.cubicTo(17.1376f, 7.4397f, 16.4873f, 6.7931f, 16.4873f, 6.0094f);
        path.close();
        // Second inner ring, centred on (6.0532, 12.0), the centre of the left circle: 4.5947 and
        // 7.5116 average to 6.0532, and 10.5697 and 13.4303 average to 12.0.
        path.relativeMoveTo(4.5947f, 12.0f);
        path.cubicTo(4.5947f, 11.2163f, 5.245f, 10.5697f, 6.0532f, 10.5697f);
        path.cubicTo(6.8613f, 10.5697f, 7.5116f, 11.2163f, 7.5116f, 12.0f);
        path.cubicTo(7.5116f, 12.7837f, 6.8613f, 13.4303f, 6.0532f, 13.4303f);
        path.cubicTo(5.245f, 13.4303f, 4.5947f, 12.7837f, 4.5947f, 12.0f);
        path.close();
        // Third inner ring, centred on (17.9457, 17.9906) to match the bottom-right circle; its y
        // range 16.5603 to 19.4209 mirrors the first ring's 4.5791 to 7.4397 about y = 12, since
        // 4.5791 + 19.4209 = 24.
        path.relativeMoveTo(16.4873f, 17.9906f);
        path.cubicTo(16.4873f, 17.2069f, 17.1376f, 16.5603f, 17.9457f, 16.5603f);
        path.cubicTo(18.7539f, 16.5603f, 19.4042f, 17.2069f, 19.4042f, 17.9906f);
        path.cubicTo(19.4042f, 18.7743f, 18.7539f, 19.4209f, 17.9457f, 19.4209f);
        path.cubicTo(17.1376f, 19.4209f, 16.4873f, 18.7743f, 16.4873f, 17.9906f);
        path.close();
        // All four subpaths reach addPath as one command list with 1 as the third argument. Across
        // this class that argument is 1 for some icons and 0 for others, and icons with inner
        // outlines appear with both values (OpenEye and case 1 pass 0), so it has to be kept as
        // written when a shape is edited. The remaining arguments 1.0f, null, 1.0f, 0.0f, 0, 0,
        // 4.0f recur in nearly every call.
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // build() turns the accumulated paths into the finished image; it is returned as Object,
        // and invoke() hands it straight back to its caller for index 26.
        return builder.build();
    }

    /**
     * Builds the 24 by 24 SignIn icon as two filled outlines: an arrow pointing right toward x ≈
     * 20.1 and a C-shaped bracket on the left. SignOut draws the same geometry turned half a turn:
     * a SignIn point (x, y) appears there as (24 − x, 23.2 − y), so the start point (16.0083,
     * 9.8027) becomes (7.9917, 13.3974).
     */
    private final Object createSignIn() {
        ImageVectorBuilder builder = new ImageVectorBuilder("SignIn", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        // Uses 4294967295L rather than the 4292796130L of SignOut, so the two mirrored icons
        // differ in color even though their shapes correspond point for point.
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294967295L));
        // The arrow outline starts at (16.0083, 9.8027) on the arrowhead's upper arm, and the last
        // curve before close() comes back to this point.
        PathDataBuilder path = FragmentUtils.createPoint(16.0083f, 9.8027f);
        path.cubicTo(15.9049f, 9.7004f, 15.8101f, 9.6066f, 15.7353f, 9.5324f);
        path.lineTo(15.7353f, 9.5359f);
        path.cubicTo(15.3558f, 9.16f, 15.3377f, 8.6245f, 15.6883f, 8.2734f);
        path.cubicTo(16.0497f, 7.9117f, 16.5918f, 7.9117f, 16.9858f, 8.2912f);
        path.cubicTo(17.167f, 8.4655f, 17.3484f, 8.6395f, 17.5298f, 8.8134f);
        path.cubicTo(18.2524f, 9.5066f, 18.9741f, 10.1989f, 19.682f, 10.9048f);
        path.cubicTo(20.1084f, 11.3269f, 20.1012f, 11.8659f, 19.6892f, 12.2666f);
        path.cubicTo(19.1771f, 12.7651f, 18.6673f, 13.2659f, 18.1572f, 13.767f);
        path.cubicTo(17.7745f, 14.1429f, 17.3916f, 14.519f, 17.0075f, 14.8945f);
        path.cubicTo(16.6063f, 15.2846f, 16.0569f, 15.2988f, 15.6919f, 14.9335f);
        path.cubicTo(15.3305f, 14.5718f, 15.3594f, 14.0363f, 15.7606f, 13.6426f);
        path.cubicTo(15.8902f, 13.514f, 16.0845f, 13.322f, 16.2787f, 13.1301f);
        path.cubicTo(16.588f, 12.8245f, 16.8972f, 12.5189f, 16.946f, 12.4688f);
        // Both control points lie on y = 12.4688, so this curve is almost straight: it is the
        // underside of the arrow shaft, running left from x ≈ 16.95 to about 9.1. The top side at
        // y ≈ 10.73 follows a few steps later, making the shaft about 1.74 units thick (12.4688 −
        // 10.731).
        path.cubicTo(16.8267f, 12.4688f, 9.2261f, 12.4688f, 9.1068f, 12.4404f);
        path.cubicTo(8.6695f, 12.3376f, 8.4021f, 11.9333f, 8.4527f, 11.4793f);
        path.cubicTo(8.496f, 11.0751f, 8.8539f, 10.7417f, 9.2839f, 10.7346f);
        path.cubicTo(9.8813f, 10.7249f, 15.675f, 10.73f, 16.7642f, 10.7309f);
        path.cubicTo(16.8677f, 10.731f, 16.9287f, 10.7311f, 16.9388f, 10.7311f);
        path.cubicTo(16.8876f, 10.6725f, 16.3893f, 10.1796f, 16.0083f, 9.8027f);
        path.close();
        // Second outline, the bracket, traced as one closed C shape whose open side faces the
        // arrow: its top bar sits at y = 2.0 from x ≈ 6.66 to 12.8, its upright is the band
        // between x = 4.0 and x = 5.7782, and its bottom bar lies between y ≈ 19.45 and 21.2.
        path.relativeMoveTo(13.6426f, 20.7709f);
        path.cubicTo(13.4547f, 21.0794f, 13.1583f, 21.2f, 12.8005f, 21.2f);
        path.lineTo(12.8005f, 21.1965f);
        path.lineTo(6.6384f, 21.1965f);
        path.cubicTo(5.1385f, 21.1965f, 4.0f, 20.0794f, 4.0f, 18.6112f);
        path.lineTo(4.0f, 4.6101f);
        path.cubicTo(4.0036f, 3.1136f, 5.1349f, 2.0f, 6.6564f, 2.0f);
        path.lineTo(12.7969f, 2.0f);
        path.cubicTo(13.2885f, 2.0f, 13.6499f, 2.2589f, 13.7438f, 2.6667f);
        path.cubicTo(13.874f, 3.2235f, 13.4728f, 3.7378f, 12.8873f, 3.7448f);
        path.cubicTo(12.3733f, 3.7499f, 10.1196f, 3.7478f, 8.3716f, 3.7461f);
        path.cubicTo(7.6614f, 3.7454f, 7.0346f, 3.7448f, 6.642f, 3.7448f);
        path.cubicTo(6.1107f, 3.7448f, 5.7782f, 4.0746f, 5.7782f, 4.6031f);
        path.lineTo(5.7782f, 18.5864f);
        path.cubicTo(5.7782f, 19.1254f, 6.1071f, 19.4481f, 6.66f, 19.4481f);
        path.lineTo(12.8439f, 19.4481f);
        path.cubicTo(13.1981f, 19.4481f, 13.4764f, 19.59f, 13.6535f, 19.895f);
        path.cubicTo(13.8234f, 20.1858f, 13.8161f, 20.4872f, 13.6426f, 20.7709f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds SignOut with SignIn's geometry turned half a turn about (12, 11.6): the arrow now
     * points left toward x ≈ 3.9 and the bracket stands on the right, its upright between x =
     * 18.2218 and 20.0. For example SignIn's bracket corner (4.0, 18.6112) appears here as (20.0,
     * 4.5889), since 24 − 4.0 = 20.0 and 23.2 − 18.6112 ≈ 4.5889.
     */
    private final Object createSignOut() {
        ImageVectorBuilder builder = new ImageVectorBuilder("SignOut", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = FragmentUtils.createPoint(7.9917f, 13.3974f);
        path.cubicTo(8.0951f, 13.4997f, 8.1899f, 13.5934f, 8.2647f, 13.6676f);
        path.lineTo(8.2647f, 13.6641f);
        path.cubicTo(8.6442f, 14.04f, 8.6623f, 14.5755f, 8.3117f, 14.9266f);
        path.cubicTo(7.9503f, 15.2883f, 7.4082f, 15.2883f, 7.0142f, 14.9089f);
        path.cubicTo(6.833f, 14.7346f, 6.6516f, 14.5606f, 6.4702f, 14.3866f);
        path.cubicTo(5.7476f, 13.6934f, 5.0259f, 13.0011f, 4.318f, 12.2952f);
        path.cubicTo(3.8916f, 11.8732f, 3.8988f, 11.3341f, 4.3108f, 10.9334f);
        path.cubicTo(4.8229f, 10.4349f, 5.3327f, 9.9341f, 5.8428f, 9.433f);
        path.cubicTo(6.2255f, 9.0571f, 6.6083f, 8.681f, 6.9925f, 8.3055f);
        path.cubicTo(7.3937f, 7.9154f, 7.9431f, 7.9012f, 8.3081f, 8.2665f);
        path.cubicTo(8.6695f, 8.6283f, 8.6406f, 9.1638f, 8.2394f, 9.5574f);
        path.cubicTo(8.1097f, 9.686f, 7.9155f, 9.878f, 7.7213f, 10.07f);
        path.cubicTo(7.412f, 10.3756f, 7.1028f, 10.6812f, 7.054f, 10.7312f);
        // Counterpart of SignIn's near-straight shaft edge: the controls lie on y = 10.7312,
        // giving the shaft's top side from x ≈ 7.05 to 14.89; the bottom side follows at y ≈
        // 12.47.
        path.cubicTo(7.1733f, 10.7312f, 14.7739f, 10.7312f, 14.8931f, 10.7596f);
        path.cubicTo(15.3305f, 10.8625f, 15.5979f, 11.2667f, 15.5473f, 11.7207f);
        path.cubicTo(15.5039f, 12.125f, 15.1461f, 12.4583f, 14.7161f, 12.4654f);
        path.cubicTo(14.1187f, 12.4751f, 8.325f, 12.4701f, 7.2358f, 12.4691f);
        path.cubicTo(7.1323f, 12.469f, 7.0712f, 12.469f, 7.0612f, 12.469f);
        path.cubicTo(7.1124f, 12.5275f, 7.6107f, 13.0205f, 7.9917f, 13.3974f);
        path.close();
        // Bracket outline, starting at (10.3574, 2.4291), which is (24 − 13.6426, 23.2 − 20.7709),
        // the start of SignIn's bracket under the half-turn mapping.
        path.relativeMoveTo(10.3574f, 2.4291f);
        path.cubicTo(10.5453f, 2.1206f, 10.8417f, 2.0f, 11.1995f, 2.0f);
        path.lineTo(11.1995f, 2.0036f);
        path.lineTo(17.3616f, 2.0036f);
        path.cubicTo(18.8615f, 2.0036f, 20.0f, 3.1207f, 20.0f, 4.5889f);
        path.lineTo(20.0f, 18.5899f);
        path.cubicTo(19.9964f, 20.0864f, 18.8651f, 21.2f, 17.3436f, 21.2f);
        path.lineTo(11.2031f, 21.2f);
        path.cubicTo(10.7115f, 21.2f, 10.3501f, 20.9411f, 10.2562f, 20.5333f);
        path.cubicTo(10.126f, 19.9765f, 10.5272f, 19.4623f, 11.1127f, 19.4552f);
        path.cubicTo(11.6267f, 19.4501f, 13.8804f, 19.4523f, 15.6284f, 19.4539f);
        path.cubicTo(16.3386f, 19.4546f, 16.9654f, 19.4552f, 17.358f, 19.4552f);
        path.cubicTo(17.8893f, 19.4552f, 18.2218f, 19.1254f, 18.2218f, 18.597f);
        path.lineTo(18.2218f, 4.6137f);
        path.cubicTo(18.2218f, 4.0746f, 17.8929f, 3.7519f, 17.34f, 3.7519f);
        path.lineTo(11.1561f, 3.7519f);
        path.cubicTo(10.8019f, 3.7519f, 10.5236f, 3.6101f, 10.3465f, 3.3051f);
        path.cubicTo(10.1766f, 3.0143f, 10.1839f, 2.7128f, 10.3574f, 2.4291f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds the filter-sliders icon as three horizontal bars, each with an oval knob, all in one
     * path. The knobs alternate: the top and bottom ones are centred on x ≈ 8.664 and the middle
     * one on x ≈ 15.3465. Each bar is traced as a single outline that bulges round its knob, not
     * as a bar plus a separate circle.
     */
    private final Object createIconFilter() {
        ImageVectorBuilder builder = new ImageVectorBuilder("IconFilter", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        // 4294309367L is shared only with the magnifier built by createIcon; the other
        // single-color icons use different values.
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294309367L));
        // Starts from an empty builder; the same argument 4 is passed everywhere a builder is
        // created this way. The first subpath then opens with relativeMoveTo at (4.6693, 6.6938),
        // the point the first bar's last curve returns to before close().
        PathDataBuilder path = new PathDataBuilder(4);
        path.relativeMoveTo(4.6693f, 6.6938f);
        // Runs along the bar's bottom edge at y = 6.6938 to x = 6.7457, where the knob's lower
        // bulge begins; the knob then curves down to its lowest point (8.664, 8.0542) and back up
        // to x = 10.5823.
        path.horizontalTo(6.7457f);
        path.cubicTo(6.8833f, 7.0909f, 7.1421f, 7.4354f, 7.486f, 7.6792f);
        path.cubicTo(7.8298f, 7.9231f, 8.2417f, 8.0542f, 8.664f, 8.0542f);
        path.cubicTo(9.0864f, 8.0542f, 9.4982f, 7.9231f, 9.8421f, 7.6792f);
        path.cubicTo(10.186f, 7.4354f, 10.4448f, 7.0909f, 10.5823f, 6.6938f);
        // Bottom edge continues to x = 19.3307; the four following curves round the right end
        // through (20.0, 6.0282), a cap of radius 0.6656, half of the bar thickness 6.6938 −
        // 5.3626 = 1.3312.
        path.horizontalTo(19.3307f);
        path.cubicTo(19.5082f, 6.6938f, 19.6784f, 6.6236f, 19.804f, 6.4988f);
        path.cubicTo(19.9295f, 6.374f, 20.0f, 6.2047f, 20.0f, 6.0282f);
        path.cubicTo(20.0f, 5.8517f, 19.9295f, 5.6824f, 19.804f, 5.5576f);
        path.cubicTo(19.6784f, 5.4327f, 19.5082f, 5.3626f, 19.3307f, 5.3626f);
        // Top edge back to the knob at x = 10.5823; the knob then rises to (8.664, 4.0022). Its
        // vertical extent 4.0022 to 8.0542 is centred on 6.0282, the bar's own centre line, so the
        // knob straddles the bar evenly.
        path.horizontalTo(10.5823f);
        path.cubicTo(10.4448f, 4.9655f, 10.186f, 4.621f, 9.8421f, 4.3771f);
        path.cubicTo(9.4982f, 4.1333f, 9.0864f, 4.0022f, 8.664f, 4.0022f);
        path.cubicTo(8.2417f, 4.0022f, 7.8298f, 4.1333f, 7.486f, 4.3771f);
        path.cubicTo(7.1421f, 4.621f, 6.8833f, 4.9655f, 6.7457f, 5.3626f);
        path.horizontalTo(4.6693f);
        path.cubicTo(4.4918f, 5.3626f, 4.3215f, 5.4327f, 4.196f, 5.5576f);
        path.cubicTo(4.0705f, 5.6824f, 4.0f, 5.8517f, 4.0f, 6.0282f);
        path.cubicTo(4.0f, 6.2047f, 4.0705f, 6.374f, 4.196f, 6.4988f);
        path.cubicTo(4.3215f, 6.6236f, 4.4918f, 6.6938f, 4.6693f, 6.6938f);
        path.close();
        // Middle bar, traced from its right end at (19.3307, 11.337) going left, centred on y =
        // 12.0026, with its knob between x = 13.4282 and 17.2648, centred on x ≈ 15.3465.
        path.relativeMoveTo(19.3307f, 11.337f);
        path.horizontalTo(17.2648f);
        path.cubicTo(17.1272f, 10.9399f, 16.8685f, 10.5954f, 16.5246f, 10.3516f);
        path.cubicTo(16.1807f, 10.1077f, 15.7689f, 9.9766f, 15.3465f, 9.9766f);
        path.cubicTo(14.9241f, 9.9766f, 14.5123f, 10.1077f, 14.1684f, 10.3516f);
        path.cubicTo(13.8246f, 10.5954f, 13.5658f, 10.9399f, 13.4282f, 11.337f);
        path.horizontalTo(4.6693f);
        path.cubicTo(4.4918f, 11.337f, 4.3215f, 11.4072f, 4.196f, 11.532f);
        path.cubicTo(4.0705f, 11.6568f, 4.0f, 11.8261f, 4.0f, 12.0026f);
        path.cubicTo(4.0f, 12.1791f, 4.0705f, 12.3484f, 4.196f, 12.4732f);
        path.cubicTo(4.3215f, 12.5981f, 4.4918f, 12.6682f, 4.6693f, 12.6682f);
        path.horizontalTo(13.4282f);
        path.cubicTo(13.5658f, 13.0653f, 13.8246f, 13.4098f, 14.1684f, 13.6537f);
        path.cubicTo(14.5123f, 13.8975f, 14.9241f, 14.0286f, 15.3465f, 14.0286f);
        path.cubicTo(15.7689f, 14.0286f, 16.1807f, 13.8975f, 16.5246f, 13.6537f);
        path.cubicTo(16.8685f, 13.4098f, 17.1272f, 13.0653f, 17.2648f, 12.6682f);
        path.horizontalTo(19.3307f);
        path.cubicTo(19.5082f, 12.6682f, 19.6784f, 12.5981f, 19.804f, 12.4732f);
        path.cubicTo(19.9295f, 12.3484f, 20.0f, 12.1791f, 20.0f, 12.0026f);
        path.cubicTo(20.0f, 11.8261f, 19.9295f, 11.6568f, 19.804f, 11.532f);
        path.cubicTo(19.6784f, 11.4072f, 19.5082f, 11.337f, 19.3307f, 11.337f);
        path.close();
        // Bottom bar, centred on y ≈ 17.9692 with its knob back on the left, spanning x 6.7457 to
        // 10.5823 like the top knob. Its end caps reach x = 4.0543 and 19.9457 rather than 4.0 and
        // 20.0, so this bar is slightly shorter than the other two.
        path.relativeMoveTo(10.5823f, 17.301f);
        path.horizontalTo(19.3307f);
        path.cubicTo(19.4986f, 17.3158f, 19.6549f, 17.3926f, 19.7687f, 17.5163f);
        path.cubicTo(19.8826f, 17.64f, 19.9457f, 17.8015f, 19.9457f, 17.9692f);
        path.cubicTo(19.9457f, 18.1368f, 19.8826f, 18.2984f, 19.7687f, 18.4221f);
        path.cubicTo(19.6549f, 18.5458f, 19.4986f, 18.6226f, 19.3307f, 18.6374f);
        path.horizontalTo(10.5823f);
        path.cubicTo(10.4448f, 19.0345f, 10.186f, 19.379f, 9.8421f, 19.6229f);
        path.cubicTo(9.4982f, 19.8667f, 9.0864f, 19.9978f, 8.664f, 19.9978f);
        path.cubicTo(8.2417f, 19.9978f, 7.8298f, 19.8667f, 7.486f, 19.6229f);
        path.cubicTo(7.1421f, 19.379f, 6.8833f, 19.0345f, 6.7457f, 18.6374f);
        path.horizontalTo(4.6693f);
        path.cubicTo(4.5014f, 18.6226f, 4.3451f, 18.5458f, 4.2313f, 18.4221f);
        path.cubicTo(4.1174f, 18.2984f, 4.0543f, 18.1368f, 4.0543f, 17.9692f);
        path.cubicTo(4.0543f, 17.8015f, 4.1174f, 17.64f, 4.2313f, 17.5163f);
        path.cubicTo(4.3451f, 17.3926f, 4.5014f, 17.3158f, 4.6693f, 17.301f);
        path.horizontalTo(6.7457f);
        path.cubicTo(6.8833f, 16.9039f, 7.1421f, 16.5594f, 7.486f, 16.3155f);
        path.cubicTo(7.8298f, 16.0716f, 8.2417f, 15.9406f, 8.664f, 15.9406f);
        path.cubicTo(9.0864f, 15.9406f, 9.4982f, 16.0716f, 9.8421f, 16.3155f);
        path.cubicTo(10.186f, 16.5594f, 10.4448f, 16.9039f, 10.5823f, 17.301f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds the Language icon from six subpaths in one command list: the combined outline of two
     * overlapping cards, the inner edge of the lower-right card, a small shape and a glyph on the
     * upper-left card whose outline also carries that card's inner edge, and an A-shaped letter
     * with a triangular counter on the lower-right card. The cards reach from x = 0.0 to 22.8357.
     */
    private final Object createLanguageIcon() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Language", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = new PathDataBuilder(4);
        // Combined outline of both cards as one stepped shape: along the top of the lower-right
        // card from (13.7218, 8.2842), down its right side, along its bottom to x ≈ 10.36, up to y
        // = 15.7158 where the upper-left card's bottom edge begins, then round that card back to
        // the start.
        path.relativeMoveTo(13.7218f, 8.2842f);
        path.horizontalTo(21.5981f);
        path.cubicTo(22.283f, 8.2842f, 22.8357f, 8.8429f, 22.8357f, 9.5218f);
        path.verticalTo(20.7624f);
        path.cubicTo(22.8357f, 21.4473f, 22.277f, 22.0f, 21.5981f, 22.0f);
        path.horizontalTo(10.3575f);
        path.cubicTo(9.6726f, 22.0f, 9.1199f, 21.4413f, 9.1199f, 20.7624f);
        path.verticalTo(15.7158f);
        path.horizontalTo(1.2376f);
        path.cubicTo(0.5527f, 15.7158f, 0.0f, 15.1571f, 0.0f, 14.4782f);
        path.verticalTo(3.2376f);
        path.cubicTo(0.0f, 2.5527f, 0.5527f, 2.0f, 1.2376f, 2.0f);
        path.horizontalTo(12.4842f);
        path.cubicTo(13.1691f, 2.0f, 13.7218f, 2.5587f, 13.7218f, 3.2376f);
        path.verticalTo(8.2842f);
        path.close();
        // Inner rectangle of the lower-right card, 10.4416 to 21.52 wide and 9.6059 to 20.6783
        // high, leaving a rim of about 1.32 units (9.6059 − 8.2842).
        path.relativeMoveTo(21.52f, 20.6783f);
        path.verticalTo(9.6059f);
        path.horizontalTo(10.4416f);
        path.verticalTo(20.6783f);
        path.horizontalTo(21.52f);
        path.close();
        // Small closed shape near (6.86, 8.4), bounded by a curve up to (8.1105, 7.3169), a
        // straight top edge at y = 7.3169 back to x = 5.6113, and a mirror curve down to the
        // start.
        path.relativeMoveTo(6.8609f, 9.4317f);
        path.cubicTo(7.4196f, 8.8008f, 7.8402f, 8.0919f, 8.1105f, 7.3169f);
        path.horizontalTo(5.6113f);
        path.cubicTo(5.8816f, 8.0919f, 6.3022f, 8.8069f, 6.8609f, 9.4317f);
        path.close();
        // Glyph outline on the upper-left card. After the glyph's right arm it runs to (9.1199,
        // 9.5218), across to x = 12.3941, up to y = 3.3217, left to x = 1.3217, down to y =
        // 14.4001 and back to x = 9.1199, so the card's inner edge and the glyph form one subpath.
        path.relativeMoveTo(10.1592f, 7.3169f);
        path.horizontalTo(9.2821f);
        path.cubicTo(8.9697f, 8.3983f, 8.429f, 9.3716f, 7.678f, 10.2127f);
        path.cubicTo(8.1946f, 10.6332f, 8.7113f, 10.9396f, 9.1199f, 11.1439f);
        path.verticalTo(9.5218f);
        path.cubicTo(9.1199f, 8.8369f, 9.6786f, 8.2842f, 10.3575f, 8.2842f);
        path.horizontalTo(12.3941f);
        path.verticalTo(3.3217f);
        path.horizontalTo(1.3217f);
        path.verticalTo(14.4001f);
        path.horizontalTo(9.1199f);
        path.verticalTo(12.3875f);
        path.cubicTo(8.5191f, 12.1352f, 7.684f, 11.7026f, 6.8549f, 11.0057f);
        path.cubicTo(5.4699f, 12.1708f, 4.0496f, 12.5948f, 3.9615f, 12.6211f);
        path.lineTo(3.9592f, 12.6218f);
        path.cubicTo(3.6768f, 12.6999f, 3.3524f, 12.5257f, 3.2682f, 12.2373f);
        path.cubicTo(3.1781f, 11.9429f, 3.3524f, 11.6305f, 3.6467f, 11.5464f);
        path.cubicTo(3.6472f, 11.5463f, 3.6483f, 11.5459f, 3.65f, 11.5454f);
        path.cubicTo(3.721f, 11.5231f, 4.8709f, 11.1627f, 6.0378f, 10.2127f);
        path.cubicTo(5.2869f, 9.3716f, 4.7522f, 8.3983f, 4.4338f, 7.3169f);
        path.horizontalTo(3.5566f);
        path.cubicTo(3.2502f, 7.3169f, 2.9979f, 7.0646f, 2.9979f, 6.7582f);
        path.cubicTo(2.9979f, 6.4518f, 3.2502f, 6.1995f, 3.5566f, 6.1995f);
        path.horizontalTo(6.2962f);
        path.verticalTo(5.6407f);
        path.cubicTo(6.2962f, 5.3343f, 6.5485f, 5.082f, 6.8549f, 5.082f);
        path.cubicTo(7.1613f, 5.082f, 7.4136f, 5.3343f, 7.4136f, 5.6407f);
        path.verticalTo(6.1995f);
        path.horizontalTo(10.1592f);
        path.cubicTo(10.4656f, 6.1995f, 10.7179f, 6.4518f, 10.7179f, 6.7582f);
        path.cubicTo(10.7179f, 7.0646f, 10.4656f, 7.3169f, 10.1592f, 7.3169f);
        path.close();
        // Letter outline on the lower-right card: the left foot at (13.7699, 18.3593), the rounded
        // apex between x ≈ 15.53 and 16.41 near y = 11.5, the right foot near (19.44, 18.0), and a
        // crossbar whose lower edge runs at y = 17.1277 from x = 17.6269 back to 14.2926.
        path.relativeMoveTo(13.7699f, 18.3593f);
        path.cubicTo(13.6978f, 18.5455f, 13.6077f, 18.6777f, 13.5055f, 18.7678f);
        path.lineTo(13.4995f, 18.7738f);
        path.cubicTo(13.2773f, 18.9721f, 12.8627f, 18.9661f, 12.6344f, 18.7978f);
        path.cubicTo(12.5143f, 18.7077f, 12.4422f, 18.5876f, 12.4241f, 18.4374f);
        path.cubicTo(12.4061f, 18.3052f, 12.4302f, 18.161f, 12.4962f, 18.0048f);
        path.lineTo(15.2058f, 11.9189f);
        path.cubicTo(15.2839f, 11.7267f, 15.398f, 11.5825f, 15.5302f, 11.4984f);
        path.cubicTo(15.7945f, 11.3301f, 16.137f, 11.3241f, 16.4073f, 11.4984f);
        path.cubicTo(16.5395f, 11.5825f, 16.6536f, 11.7267f, 16.7317f, 11.9189f);
        path.lineTo(19.4413f, 17.9988f);
        path.cubicTo(19.5134f, 18.149f, 19.5434f, 18.2992f, 19.5254f, 18.4374f);
        path.cubicTo(19.5074f, 18.5876f, 19.4353f, 18.7137f, 19.3271f, 18.7978f);
        path.cubicTo(19.219f, 18.876f, 19.0808f, 18.918f, 18.9066f, 18.918f);
        path.cubicTo(18.7143f, 18.918f, 18.5581f, 18.8699f, 18.438f, 18.7678f);
        path.cubicTo(18.3298f, 18.6717f, 18.2397f, 18.5395f, 18.1616f, 18.3593f);
        path.lineTo(17.6269f, 17.1277f);
        path.horizontalTo(14.2926f);
        path.lineTo(13.7699f, 18.3593f);
        path.close();
        // Triangular counter of the letter: (15.9688, 13.2046) down to (14.8213, 15.9261), across
        // to x = 17.1222 and back up, sitting above the crossbar at y = 17.1277.
        path.relativeMoveTo(15.9688f, 13.2046f);
        path.lineTo(14.8213f, 15.9261f);
        path.horizontalTo(17.1222f);
        path.lineTo(15.9688f, 13.2046f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a 25 by 24 crown as a single outline with no inner subpath. It is close to
     * mirror-symmetric about x ≈ 12.5, the middle of its width: the side points 2.5499 and 22.468
     * sum to about 25.02, and so do the x values of the inner dips (7.9748, 10.9708) and (17.0431,
     * 10.9511). The Group icon draws a scaled copy of this crown.
     */
    private final Object createPremiumBadge() {
        // The only builder here with a width of 25; its four sizes are 25, 24, 25, 24, and the
        // crown spans x from about 2.5 to 22.5.
        ImageVectorBuilder builder = new ImageVectorBuilder("PremiumBadge", (float) 25.0, (float) 24.0, 25.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294967295L));
        PathDataBuilder path = new PathDataBuilder(4);
        // Starts at the bottom-right corner (18.6153, 19.5519) and goes left along the base at y ≈
        // 19.55 to x = 6.4007; the base is the only horizontal edge.
        path.relativeMoveTo(18.6153f, 19.5519f);
        path.horizontalTo(6.4007f);
        path.cubicTo(6.1938f, 19.5523f, 5.9922f, 19.4839f, 5.8262f, 19.3568f);
        path.cubicTo(5.6602f, 19.2298f, 5.5385f, 19.051f, 5.4793f, 18.847f);
        path.lineTo(2.5499f, 9.0378f);
        path.cubicTo(2.4878f, 8.8474f, 2.4836f, 8.642f, 2.5379f, 8.449f);
        path.cubicTo(2.5922f, 8.2561f, 2.7024f, 8.0848f, 2.8539f, 7.9579f);
        path.cubicTo(3.0053f, 7.8311f, 3.1908f, 7.7548f, 3.3855f, 7.7393f);
        path.cubicTo(3.5802f, 7.7237f, 3.7749f, 7.7696f, 3.9436f, 7.8709f);
        // Left inner dip: from the rounded left point the edge runs to (7.9748, 10.9708), then
        // straight to (11.768, 5.3633) at the foot of the rounded top peak, which is capped
        // between x = 12.5071 and 12.58 at y = 5.0.
        path.lineTo(7.9748f, 10.9708f);
        path.lineTo(11.768f, 5.3633f);
        path.cubicTo(11.8015f, 5.3154f, 11.8416f, 5.2729f, 11.887f, 5.2369f);
        path.cubicTo(12.0599f, 5.0849f, 12.2796f, 5.0009f, 12.5071f, 5.0f);
        path.horizontalTo(12.58f);
        path.cubicTo(12.7057f, 5.0102f, 12.8282f, 5.0458f, 12.9405f, 5.1048f);
        path.cubicTo(13.0529f, 5.1637f, 13.1528f, 5.2449f, 13.2346f, 5.3436f);
        path.lineTo(17.0431f, 10.9511f);
        path.lineTo(21.1108f, 7.8709f);
        path.cubicTo(21.2765f, 7.7906f, 21.4611f, 7.7608f, 21.6427f, 7.785f);
        path.cubicTo(21.8244f, 7.8091f, 21.9955f, 7.8862f, 22.1359f, 8.0071f);
        path.cubicTo(22.2825f, 8.1264f, 22.3919f, 8.2871f, 22.4509f, 8.4695f);
        path.cubicTo(22.5099f, 8.6519f, 22.5159f, 8.8481f, 22.468f, 9.0339f);
        path.lineTo(19.5348f, 18.849f);
        path.cubicTo(19.4754f, 19.0523f, 19.3539f, 19.2304f, 19.1882f, 19.357f);
        path.cubicTo(19.0226f, 19.4837f, 18.8217f, 19.552f, 18.6153f, 19.5519f);
        path.close();
        // Passes 0 as the third argument, like the bell, the magnifier, both rating stars and case
        // 1, while the other single-path icons built here pass 1.
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds an 18 by 24 ribbon badge from three paths on one builder: a small rounded corner
     * piece given as a list of command objects, a ribbon with a notched bottom filled with a
     * vertical gradient, and a crown. The crown is the PremiumBadge crown scaled by about 0.486
     * and shifted by about (3.93, 4.89): the badge base from x 6.4007 to 18.6153 becomes 7.045 to
     * 12.9838, and the point (11.768, 5.3633) becomes (9.6546, 7.4945).
     */
    private final Object createGroupIcon() {
        // The name string is passed exactly as given; the 18 by 24 size matches the ribbon's
        // extent from x = 0 to 18 and y = 0 to about 23.
        ImageVectorBuilder builder = new ImageVectorBuilder("Group 87980", (float) 18.0, (float) 24.0, 18.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4291592451L));
        // This path is a plain list of command objects instead of a PathDataBuilder; the list goes
        // to addPath in the same position as path.commands elsewhere, so addPath accepts both
        // forms.
        ArrayList path = new ArrayList<>(32);
        // Read as absolute coordinates, these commands trace a 2 by 3 corner piece: from (0, 2) a
        // curve rounds up to (2, 0), VerticalTo(3) drops to (2, 3), HorizontalTo(0) goes to (0, 3)
        // and VerticalTo(2) climbs back to the start. Its x = 2 edge lines up with the ribbon's
        // left edge drawn next.
        path.add(new MoveTo(0.0f, 2.0f));
        path.add(new CurveTo(0.0f, 0.8954f, 0.8954f, 0.0f, 2.0f, 0.0f));
        path.add(new VerticalTo(3.0f));
        path.add(new HorizontalTo(0.0f));
        path.add(new VerticalTo(2.0f));
        path.add(PathClose.INSTANCE);
        ImageVectorBuilder.addPath(builder, path, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // Two color stops at positions 0.0 and 1.0 define the gradient; the brush built from them
        // runs from (10, 0) to (10, 24), a vertical line through x = 10, the middle of the
        // ribbon's 2-to-18 span, so the color changes from top to bottom only.
        Pair2[] colorStops = new Pair2[]{new Pair2(Float.valueOf(0.0f), new ColorDefaults(Color2.fromArgb(4294759494L))), new Pair2(Float.valueOf(1.0f), new ColorDefaults(Color2.fromArgb(4294943567L)))};
        // start and end points are packed as two floats: x in the high 32 bits, y in the low 32 bits
        GradientBrush linearGradient = ProjectUtils.buildKeyframes(colorStops,
                (long) Float.floatToRawIntBits(10.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                (long) Float.floatToRawIntBits(10.0f) << 32 | Float.floatToRawIntBits(24.0f) & 0xffffffffL);
        // Ribbon outline: from (18, 0) left along the top to x = 2, down the left side to y =
        // 21.1518, a curve into the notch, a straight edge up to (8.7784, 18.771), a shallow curve
        // across the notch top, and the mirror edges down the right side; 8.7784 + 11.2216 = 20,
        // so the notch is centred on x = 10.
        PathDataBuilder path2 = new PathDataBuilder(4);
        path2.relativeMoveTo(18.0f, 0.0f);
        path2.horizontalTo(2.0f);
        path2.verticalTo(21.1518f);
        path2.cubicTo(2.0f, 22.3143f, 3.3347f, 22.9704f, 4.2551f, 22.2603f);
        path2.lineTo(8.7784f, 18.771f);
        path2.cubicTo(9.4982f, 18.2157f, 10.5018f, 18.2157f, 11.2216f, 18.771f);
        path2.lineTo(15.7449f, 22.2603f);
        path2.cubicTo(16.6653f, 22.9704f, 18.0f, 22.3143f, 18.0f, 21.1518f);
        path2.verticalTo(0.0f);
        path2.close();
        // The ribbon is the only path in this class filled with a gradient brush rather than a
        // SolidColorBrush; addPath takes either in the fourth position.
        ImageVectorBuilder.addPath(builder, path2.commands, 0, linearGradient, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush color2 = new SolidColorBrush(Color2.fromArgb(4294967295L));
        // Crown path in 4294967295L, the same value used by the PremiumBadge crown it is scaled
        // from.
        PathDataBuilder path3 = new PathDataBuilder(4);
        path3.relativeMoveTo(12.9838f, 14.3931f);
        path3.horizontalTo(7.045f);
        path3.cubicTo(6.9444f, 14.3932f, 6.8464f, 14.36f, 6.7656f, 14.2982f);
        path3.cubicTo(6.6849f, 14.2364f, 6.6258f, 14.1495f, 6.597f, 14.0503f);
        path3.lineTo(5.1727f, 9.2811f);
        path3.cubicTo(5.1425f, 9.1885f, 5.1404f, 9.0886f, 5.1669f, 8.9948f);
        path3.cubicTo(5.1933f, 8.901f, 5.2469f, 8.8177f, 5.3205f, 8.756f);
        path3.cubicTo(5.3941f, 8.6944f, 5.4843f, 8.6573f, 5.579f, 8.6497f);
        path3.cubicTo(5.6736f, 8.6421f, 5.7683f, 8.6645f, 5.8503f, 8.7137f);
        path3.lineTo(7.8103f, 10.2209f);
        path3.lineTo(9.6546f, 7.4945f);
        path3.cubicTo(9.6708f, 7.4712f, 9.6903f, 7.4505f, 9.7124f, 7.4331f);
        path3.cubicTo(9.7965f, 7.3591f, 9.9033f, 7.3183f, 10.0139f, 7.3179f);
        path3.horizontalTo(10.0494f);
        path3.cubicTo(10.1105f, 7.3228f, 10.1701f, 7.3401f, 10.2247f, 7.3688f);
        path3.cubicTo(10.2793f, 7.3975f, 10.3279f, 7.4369f, 10.3676f, 7.4849f);
        path3.lineTo(12.2194f, 10.2113f);
        path3.lineTo(14.1971f, 8.7137f);
        path3.cubicTo(14.2777f, 8.6747f, 14.3674f, 8.6602f, 14.4557f, 8.6719f);
        path3.cubicTo(14.544f, 8.6837f, 14.6272f, 8.7211f, 14.6955f, 8.7799f);
        path3.cubicTo(14.7667f, 8.8379f, 14.82f, 8.9161f, 14.8487f, 9.0048f);
        path3.cubicTo(14.8773f, 9.0934f, 14.8802f, 9.1888f, 14.857f, 9.2791f);
        path3.lineTo(13.4308f, 14.0513f);
        path3.cubicTo(13.4019f, 14.1501f, 13.3428f, 14.2367f, 13.2623f, 14.2983f);
        path3.cubicTo(13.1818f, 14.3599f, 13.0841f, 14.3931f, 12.9838f, 14.3931f);
        path3.close();
        ImageVectorBuilder.addPath(builder, path3.commands, 0, color2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a right-pointing triangle with rounded corners as an outline: one subpath for the
     * outer edge and one for the inner edge in a single command list. The band is about 1.91 thick
     * at both places measured: the outer tip at x = 21.1158 against the inner tip at 19.2051, and
     * the outer left edge at x = 4.0 against the inner at 5.9106.
     */
    private final Object createPreview() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Preview", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // The outer edge starts at (5.0536, 20.6863) near the bottom-left corner, goes along the
        // lower side to the tip near (21.1, 12.0), back along the upper side, and down the left
        // edge at x = 4.0 to the start.
        PathDataBuilder path = FragmentUtils.createPoint(5.0536f, 20.6863f);
        path.cubicTo(5.2413f, 20.7986f, 5.4389f, 20.8799f, 5.6419f, 20.9308f);
        path.lineTo(5.5725f, 21.0f);
        path.horizontalTo(6.1611f);
        path.cubicTo(6.516f, 21.0f, 6.8688f, 20.9087f, 7.1872f, 20.7394f);
        path.lineTo(19.976f, 13.906f);
        path.lineTo(19.977f, 13.9054f);
        path.cubicTo(20.6766f, 13.5275f, 21.1158f, 12.8023f, 21.1158f, 12.002f);
        path.cubicTo(21.1158f, 11.2026f, 20.6818f, 10.4764f, 19.9761f, 10.0981f);
        path.lineTo(7.1871f, 3.2598f);
        path.cubicTo(6.5099f, 2.8983f, 5.7115f, 2.9136f, 5.0533f, 3.3084f);
        path.cubicTo(4.397f, 3.702f, 4.0f, 4.3959f, 4.0f, 5.1591f);
        path.verticalTo(18.8354f);
        path.cubicTo(4.0f, 19.5986f, 4.3973f, 20.2927f, 5.0536f, 20.6863f);
        path.close();
        // Inner edge, beginning at (6.0345, 4.9422) just inside the top-left corner and tracing
        // the same triangle at a smaller size, ending with the left side at x = 5.9106.
        path.relativeMoveTo(6.0345f, 4.9422f);
        path.lineTo(6.0441f, 4.9358f);
        path.lineTo(6.047f, 4.9341f);
        path.cubicTo(6.049f, 4.933f, 6.0519f, 4.9314f, 6.0555f, 4.9297f);
        path.cubicTo(6.0628f, 4.9262f, 6.0725f, 4.9222f, 6.084f, 4.9185f);
        path.cubicTo(6.1073f, 4.911f, 6.1354f, 4.9054f, 6.1658f, 4.9054f);
        path.cubicTo(6.1914f, 4.9054f, 6.2295f, 4.9117f, 6.2871f, 4.94f);
        path.lineTo(19.0726f, 11.7764f);
        path.lineTo(19.0754f, 11.7778f);
        path.cubicTo(19.139f, 11.8109f, 19.1678f, 11.8521f, 19.1836f, 11.8887f);
        path.cubicTo(19.2015f, 11.9298f, 19.2051f, 11.9717f, 19.2051f, 11.9973f);
        path.cubicTo(19.2051f, 12.0225f, 19.2016f, 12.063f, 19.1839f, 12.1035f);
        path.cubicTo(19.1681f, 12.1397f, 19.1385f, 12.1827f, 19.072f, 12.2185f);
        path.lineTo(6.2838f, 19.0563f);
        path.lineTo(6.281f, 19.0578f);
        path.cubicTo(6.1705f, 19.1187f, 6.0764f, 19.0777f, 6.0343f, 19.0526f);
        path.cubicTo(5.9923f, 19.0274f, 5.9106f, 18.9641f, 5.9106f, 18.8354f);
        path.verticalTo(5.1591f);
        path.cubicTo(5.9106f, 5.0305f, 5.9924f, 4.9673f, 6.0345f, 4.9422f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a closed padlock: a body from x = 4 to 20 and y ≈ 8.99 to 22 joined to a shackle
     * arching up to y = 2, with the body's interior and the shackle's interior as further
     * subpaths. The identical commands, color and size are repeated inline in invoke() case 4
     * under the name Lock, so a change here does not reach that icon.
     */
    private final Object createPrivate() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Private", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = new PathDataBuilder(4);
        // Outer outline, from the body's top-right (18.2465, 8.9934): the shackle's right leg
        // rises from x = 16.3538, arcs over the top at (11.9981, 2.0) and comes down the left leg
        // at x = 7.6462, then the body is traced with corners of radius about 1.75 (5.7534 − 4.0).
        path.relativeMoveTo(18.2465f, 8.9934f);
        path.horizontalTo(16.3538f);
        path.verticalTo(6.3674f);
        path.cubicTo(16.3538f, 3.9573f, 14.4017f, 2.0f, 11.9981f, 2.0f);
        path.cubicTo(9.5943f, 2.0f, 7.6462f, 3.9574f, 7.6462f, 6.3636f);
        path.verticalTo(8.9896f);
        path.horizontalTo(5.7534f);
        path.cubicTo(4.7871f, 8.9896f, 4.0f, 9.7788f, 4.0f, 10.7478f);
        path.verticalTo(20.2418f);
        path.cubicTo(4.0f, 21.2108f, 4.7871f, 22.0f, 5.7534f, 22.0f);
        path.horizontalTo(18.2465f);
        path.cubicTo(19.2129f, 22.0f, 20.0f, 21.2108f, 20.0f, 20.2418f);
        path.verticalTo(10.7516f);
        path.cubicTo(20.0f, 9.7826f, 19.2129f, 8.9934f, 18.2465f, 8.9934f);
        path.close();
        // Body interior from x = 5.4644 to 18.5355 and y = 10.4618 to 20.5392, leaving walls about
        // 1.46 thick (5.4644 − 4.0).
        path.relativeMoveTo(18.5355f, 10.7516f);
        path.verticalTo(20.2456f);
        path.cubicTo(18.5355f, 20.4078f, 18.4025f, 20.5392f, 18.2465f, 20.5392f);
        path.horizontalTo(5.7534f);
        path.cubicTo(5.5946f, 20.5392f, 5.4644f, 20.4088f, 5.4644f, 20.2456f);
        path.verticalTo(10.7516f);
        path.cubicTo(5.4644f, 10.5914f, 5.5955f, 10.4618f, 5.7534f, 10.4618f);
        path.horizontalTo(18.2465f);
        path.cubicTo(18.4063f, 10.4618f, 18.5355f, 10.5932f, 18.5355f, 10.7516f);
        path.close();
        // Shackle interior: an inner arch from x = 9.1711 to 14.8251 meeting the body top at y =
        // 8.9896, so the shackle band is about 1.52 wide (9.1711 − 7.6462).
        path.relativeMoveTo(9.1711f, 6.3636f);
        path.cubicTo(9.1711f, 4.7993f, 10.4415f, 3.5291f, 11.9981f, 3.5291f);
        path.cubicTo(13.5546f, 3.5291f, 14.8251f, 4.803f, 14.8251f, 6.3636f);
        path.verticalTo(8.9896f);
        path.horizontalTo(9.1711f);
        path.verticalTo(6.3636f);
        path.close();
        path.relativeMoveTo(7.8413f, 9.1853f);
        path.verticalTo(6.3636f);
        path.cubicTo(7.8413f, 6.3457f, 7.8414f, 6.3278f, 7.8416f, 6.3099f);
        path.cubicTo(7.8414f, 6.3278f, 7.8413f, 6.3457f, 7.8413f, 6.3636f);
        path.lineTo(7.8413f, 9.1853f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds the open counterpart of the padlock: a body of nearly the same shape, but the
     * shackle's right side stops short of the body in a rounded end around (15.5, 6.37). There is
     * no closed shackle interior, so the path has only two subpaths, the outer outline and the
     * body interior.
     */
    private final Object createPublic() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Public", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = new PathDataBuilder(4);
        // Outer outline starting on the body top at (18.2403, 8.9944) and going left to x =
        // 9.1682, where the single leg rises. The leg's inner side reaches (11.9926, 3.5305) under
        // the arch, the rounded end lies between (14.7505, 5.7338) and (16.2588, 5.4824), and the
        // outer side comes back down at x = 7.6451 to y = 8.987.
        path.relativeMoveTo(18.2403f, 8.9944f);
        path.horizontalTo(9.1682f);
        path.verticalTo(6.3623f);
        path.cubicTo(9.1682f, 4.7948f, 10.4399f, 3.5305f, 11.9926f, 3.5305f);
        path.cubicTo(13.3309f, 3.5305f, 14.4621f, 4.4769f, 14.7505f, 5.7338f);
        path.cubicTo(14.8318f, 6.0961f, 15.1275f, 6.3697f, 15.4972f, 6.3697f);
        path.cubicTo(15.9704f, 6.3697f, 16.3549f, 5.9482f, 16.2588f, 5.4824f);
        path.cubicTo(15.8152f, 3.3161f, 13.7745f, 1.7412f, 11.4307f, 2.037f);
        path.cubicTo(9.2347f, 2.3179f, 7.6451f, 4.292f, 7.6451f, 6.5027f);
        path.verticalTo(8.987f);
        path.horizontalTo(5.7523f);
        path.cubicTo(4.7837f, 8.987f, 4.0f, 9.7708f, 4.0f, 10.7394f);
        path.verticalTo(20.2403f);
        path.cubicTo(4.0f, 21.2089f, 4.7911f, 22.0f, 5.7597f, 22.0f);
        path.horizontalTo(18.2477f);
        path.cubicTo(19.2163f, 22.0f, 20.0f, 21.2162f, 20.0f, 20.2477f);
        path.verticalTo(10.7541f);
        path.cubicTo(20.0f, 9.7856f, 19.2089f, 8.9944f, 18.2403f, 8.9944f);
        path.close();
        // Body interior, 5.464 to 18.536 across and 10.4658 to 20.5434 down, within a few
        // thousandths of the closed padlock's 5.4644 to 18.5355 by 10.4618 to 20.5392.
        path.relativeMoveTo(18.536f, 20.2477f);
        path.cubicTo(18.536f, 20.4103f, 18.403f, 20.5434f, 18.2477f, 20.5434f);
        path.horizontalTo(5.7523f);
        path.cubicTo(5.597f, 20.5434f, 5.464f, 20.4103f, 5.464f, 20.2477f);
        path.verticalTo(10.7541f);
        path.cubicTo(5.464f, 10.5915f, 5.597f, 10.4658f, 5.7523f, 10.4658f);
        path.horizontalTo(18.2477f);
        path.cubicTo(18.4104f, 10.4658f, 18.536f, 10.5989f, 18.536f, 10.7541f);
        path.verticalTo(20.2477f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds an open-folder icon from many subpaths in one command list; the ones that give the
     * shape are the back panel with its tab, the slanted front flap, and the full outer outline
     * from x = 3.0 to 21.4 and y = 5.0 to about 19.25.
     */
    private final Object createMyFiles() {
        ImageVectorBuilder builder = new ImageVectorBuilder("MyFiles", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = FragmentUtils.createPoint(18.2187f, 9.4011f);
        path.cubicTo(18.2329f, 9.3913f, 18.246f, 9.3799f, 18.2576f, 9.3672f);
        path.cubicTo(18.2166f, 9.412f, 18.1581f, 9.4403f, 18.0939f, 9.4403f);
        path.horizontalTo(6.3507f);
        path.cubicTo(6.0241f, 9.4403f, 5.7304f, 9.6181f, 5.5754f, 9.8934f);
        path.cubicTo(5.7304f, 9.6181f, 6.0241f, 9.4403f, 6.3507f, 9.4403f);
        path.horizontalTo(18.0939f);
        path.cubicTo(18.1399f, 9.4403f, 18.1829f, 9.4258f, 18.2187f, 9.4011f);
        path.close();
        path.relativeMoveTo(4.2023f, 15.6751f);
        path.cubicTo(4.1903f, 15.689f, 4.1732f, 15.6969f, 4.1529f, 15.6969f);
        path.cubicTo(4.1237f, 15.6969f, 4.0997f, 15.6787f, 4.0913f, 15.6526f);
        path.cubicTo(4.0997f, 15.6787f, 4.1237f, 15.6969f, 4.1529f, 15.6969f);
        path.cubicTo(4.1732f, 15.6969f, 4.1903f, 15.689f, 4.2023f, 15.6751f);
        path.close();
        path.relativeMoveTo(18.321f, 9.2204f);
        path.lineTo(18.3169f, 9.2163f);
        path.lineTo(18.321f, 9.2204f);
        path.lineTo(18.321f, 9.2204f);
        path.close();
        // Back panel with the tab: from (18.121, 8.736) up to the panel top near y = 7.41, left to
        // x = 8.9824, through the tab's sloped step to (7.2624, 6.296), along the tab top at y =
        // 6.288 to x = 4.3111, down the left side at x = 4.288 to y = 14.4441, then diagonally to
        // (5.288, 10.088) where the front flap's edge starts.
        path.relativeMoveTo(18.1169f, 8.732f);
        path.lineTo(18.121f, 8.736f);
        path.verticalTo(7.4322f);
        path.cubicTo(18.121f, 7.4273f, 18.119f, 7.4211f, 18.1133f, 7.4154f);
        path.cubicTo(18.1077f, 7.4098f, 18.102f, 7.4081f, 18.098f, 7.4081f);
        path.horizontalTo(8.9824f);
        path.cubicTo(8.7291f, 7.4081f, 8.4799f, 7.3181f, 8.2852f, 7.1528f);
        path.lineTo(7.2624f, 6.296f);
        path.cubicTo(7.2571f, 6.2919f, 7.253f, 6.2899f, 7.2506f, 6.2889f);
        path.cubicTo(7.2482f, 6.288f, 7.2471f, 6.288f, 7.2469f, 6.288f);
        path.horizontalTo(4.3111f);
        path.cubicTo(4.3071f, 6.288f, 4.3013f, 6.2896f, 4.2957f, 6.2953f);
        path.cubicTo(4.29f, 6.301f, 4.288f, 6.3071f, 4.288f, 6.312f);
        path.verticalTo(14.4441f);
        path.lineTo(5.288f, 10.088f);
        path.cubicTo(5.4022f, 9.5896f, 5.8441f, 9.2403f, 6.3507f, 9.2403f);
        path.horizontalTo(18.0939f);
        path.cubicTo(18.0979f, 9.2403f, 18.1036f, 9.2387f, 18.1093f, 9.233f);
        path.cubicTo(18.1149f, 9.2274f, 18.1169f, 9.2212f, 18.1169f, 9.2163f);
        path.verticalTo(8.732f);
        path.close();
        path.relativeMoveTo(18.3291f, 18.1572f);
        path.horizontalTo(4.8139f);
        path.verticalTo(18.1531f);
        path.cubicTo(4.8058f, 18.1531f, 4.7977f, 18.1521f, 4.7895f, 18.1511f);
        path.cubicTo(4.7814f, 18.1501f, 4.7733f, 18.1491f, 4.7652f, 18.1491f);
        path.cubicTo(4.677f, 18.1277f, 4.6116f, 18.0559f, 4.5964f, 17.9698f);
        path.cubicTo(4.6116f, 18.0559f, 4.677f, 18.1277f, 4.7652f, 18.1491f);
        path.cubicTo(4.7733f, 18.1491f, 4.7814f, 18.1501f, 4.7895f, 18.1511f);
        path.cubicTo(4.7976f, 18.1521f, 4.8058f, 18.1532f, 4.8139f, 18.1532f);
        path.verticalTo(18.1572f);
        path.horizontalTo(18.3291f);
        path.cubicTo(18.3888f, 18.1572f, 18.4434f, 18.1337f, 18.4831f, 18.0955f);
        path.cubicTo(18.4434f, 18.1337f, 18.3888f, 18.1572f, 18.3291f, 18.1572f);
        path.close();
        path.relativeMoveTo(4.599f, 17.8803f);
        path.cubicTo(4.599f, 17.8802f, 4.599f, 17.8802f, 4.599f, 17.8802f);
        path.lineTo(4.599f, 17.8802f);
        path.cubicTo(4.599f, 17.8802f, 4.599f, 17.8802f, 4.599f, 17.8803f);
        path.close();
        // Front flap, a slanted quadrilateral: its top edge runs from (6.444, 10.7325) to x =
        // 20.0318 at y ≈ 10.54, its right side descends to (18.3491, 17.941), its bottom returns
        // at y ≈ 17.95 to about x = 4.81, and its left side slopes from (4.7939, 17.925) up to
        // (6.444, 10.7325).
        path.relativeMoveTo(4.8138f, 17.9526f);
        path.lineTo(4.8048f, 17.9515f);
        path.cubicTo(4.8015f, 17.9495f, 4.7988f, 17.9467f, 4.7967f, 17.9433f);
        path.cubicTo(4.7934f, 17.9381f, 4.7923f, 17.9318f, 4.7939f, 17.925f);
        path.lineTo(6.444f, 10.7325f);
        path.cubicTo(6.4719f, 10.6174f, 6.5711f, 10.5405f, 6.6832f, 10.5405f);
        path.horizontalTo(20.0318f);
        path.lineTo(20.0356f, 10.541f);
        path.lineTo(20.0422f, 10.5418f);
        path.lineTo(20.0465f, 10.5423f);
        path.cubicTo(20.0494f, 10.5441f, 20.0517f, 10.5466f, 20.0537f, 10.5498f);
        path.cubicTo(20.0572f, 10.5556f, 20.0579f, 10.5616f, 20.0567f, 10.5667f);
        path.lineTo(18.3491f, 17.941f);
        path.lineTo(18.3482f, 17.9455f);
        path.cubicTo(18.3479f, 17.9466f, 18.3469f, 17.9494f, 18.3432f, 17.9524f);
        path.cubicTo(18.3396f, 17.9553f, 18.3349f, 17.9572f, 18.3291f, 17.9572f);
        path.horizontalTo(5.0139f);
        path.verticalTo(17.9531f);
        path.horizontalTo(4.8183f);
        path.lineTo(4.8138f, 17.9526f);
        path.close();
        // Full outer outline from the tab's top-right (7.3239, 5.0): left to x = 4.088, down the
        // left side at x = 3.0, along the bottom at y = 19.2533, up the slanted right edge from
        // (19.558, 18.4059) to (21.3698, 10.5843), in to x = 19.428 at y = 9.2485, up to the back
        // panel top at y = 6.1202, and across to the tab step from (9.0439, 6.1122) to (8.0206,
        // 5.2549).
        path.relativeMoveTo(7.3239f, 5.0f);
        path.horizontalTo(4.088f);
        path.cubicTo(3.4861f, 5.0f, 3.0f, 5.4896f, 3.0f, 6.0921f);
        path.verticalTo(18.1613f);
        path.cubicTo(3.0f, 18.7638f, 3.4861f, 19.2533f, 4.088f, 19.2533f);
        path.horizontalTo(18.4953f);
        path.cubicTo(19.0028f, 19.2533f, 19.4439f, 18.8991f, 19.558f, 18.4059f);
        path.lineTo(21.3698f, 10.5843f);
        path.lineTo(21.3702f, 10.5827f);
        path.cubicTo(21.39f, 10.5022f, 21.4f, 10.4214f, 21.4f, 10.3365f);
        path.cubicTo(21.4f, 9.7334f, 20.9133f, 9.2485f, 20.316f, 9.2485f);
        path.horizontalTo(19.428f);
        path.cubicTo(19.424f, 9.2485f, 19.4182f, 9.2468f, 19.4126f, 9.2412f);
        path.cubicTo(19.4069f, 9.2355f, 19.405f, 9.2293f, 19.405f, 9.2244f);
        path.verticalTo(7.2122f);
        path.cubicTo(19.405f, 6.6097f, 18.9189f, 6.1202f, 18.3169f, 6.1202f);
        path.horizontalTo(9.0594f);
        path.cubicTo(9.0592f, 6.1202f, 9.0581f, 6.1202f, 9.0557f, 6.1192f);
        path.cubicTo(9.0532f, 6.1183f, 9.0491f, 6.1163f, 9.0439f, 6.1122f);
        path.lineTo(8.0206f, 5.2549f);
        path.cubicTo(7.8258f, 5.0896f, 7.5772f, 5.0f, 7.3239f, 5.0f);
        path.close();
        path.relativeMoveTo(19.0f, 18.8951f);
        path.cubicTo(18.8552f, 18.9953f, 18.6806f, 19.0534f, 18.4953f, 19.0534f);
        path.horizontalTo(4.088f);
        path.cubicTo(3.5974f, 19.0534f, 3.2f, 18.6542f, 3.2f, 18.1613f);
        path.verticalTo(6.0921f);
        path.cubicTo(3.2f, 5.5992f, 3.5974f, 5.2f, 4.088f, 5.2f);
        path.horizontalTo(7.3239f);
        path.cubicTo(7.5307f, 5.2f, 7.7334f, 5.2733f, 7.8916f, 5.4078f);
        path.lineTo(8.9175f, 6.2672f);
        path.cubicTo(8.958f, 6.2998f, 9.0067f, 6.3202f, 9.0594f, 6.3202f);
        path.horizontalTo(18.3169f);
        path.cubicTo(18.6236f, 6.3202f, 18.8938f, 6.4761f, 19.0533f, 6.7134f);
        path.cubicTo(18.8938f, 6.4761f, 18.6236f, 6.3202f, 18.3169f, 6.3202f);
        path.horizontalTo(9.0594f);
        path.cubicTo(9.0067f, 6.3202f, 8.958f, 6.2998f, 8.9175f, 6.2672f);
        path.lineTo(7.8916f, 5.4077f);
        path.cubicTo(7.7334f, 5.2733f, 7.5307f, 5.2f, 7.3239f, 5.2f);
        path.horizontalTo(4.088f);
        path.cubicTo(3.5974f, 5.2f, 3.2f, 5.5992f, 3.2f, 6.0921f);
        path.verticalTo(18.1613f);
        path.cubicTo(3.2f, 18.6542f, 3.5974f, 19.0533f, 4.088f, 19.0533f);
        path.horizontalTo(18.4953f);
        path.cubicTo(18.6806f, 19.0533f, 18.8552f, 18.9953f, 19.0f, 18.8951f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a 21 by 20 icon: a central rounded rectangle with a play triangle as an inner
     * subpath, flanked by two rounded bars. The layout is mirror-symmetric about x = 10.5, the
     * middle of the width: the rectangle spans 4.9445 to 16.0556 and the bars 2.1667 to 3.5556 and
     * 17.4444 to 18.8333, each pair summing to 21.
     */
    private final Object createMyVideos() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Myvideos", (float) 21.0, (float) 20.0, 21.0f, 20.0f, 0, 0, false, 224);
        // Same color value and 21 by 20 size as the moreIcon in invoke() case 5, the only other
        // icon using 4285756031L.
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4285756031L));
        PathDataBuilder path = new PathDataBuilder(4);
        path.relativeMoveTo(14.867f, 2.5f);
        path.horizontalTo(6.133f);
        path.cubicTo(5.4766f, 2.5f, 4.9445f, 3.0398f, 4.9445f, 3.7058f);
        path.verticalTo(15.4609f);
        path.cubicTo(4.9445f, 16.1268f, 5.4766f, 16.6667f, 6.133f, 16.6667f);
        path.horizontalTo(14.867f);
        path.cubicTo(15.5234f, 16.6667f, 16.0556f, 16.1268f, 16.0556f, 15.4609f);
        path.verticalTo(3.7058f);
        path.cubicTo(16.0556f, 3.0398f, 15.5234f, 2.5f, 14.867f, 2.5f);
        path.close();
        // Play triangle inside the rectangle, pointing right: tip near (12.4931, 9.5882), left
        // side at x = 8.9084 from y ≈ 7.87 to 11.29.
        path.relativeMoveTo(12.3083f, 9.9308f);
        path.lineTo(9.5106f, 11.6344f);
        path.cubicTo(9.4533f, 11.6732f, 9.3864f, 11.6926f, 9.3067f, 11.6926f);
        path.cubicTo(9.2398f, 11.6926f, 9.1729f, 11.6732f, 9.1123f, 11.6441f);
        path.cubicTo(8.9881f, 11.5762f, 8.9084f, 11.4372f, 8.9084f, 11.2918f);
        path.verticalTo(7.8749f);
        path.cubicTo(8.9084f, 7.7294f, 8.9849f, 7.5904f, 9.1123f, 7.5225f);
        path.cubicTo(9.1697f, 7.4934f, 9.2366f, 7.474f, 9.3067f, 7.474f);
        path.verticalTo(7.4837f);
        path.cubicTo(9.3736f, 7.4837f, 9.4501f, 7.5031f, 9.5106f, 7.5419f);
        path.lineTo(12.3083f, 9.2455f);
        path.cubicTo(12.423f, 9.3134f, 12.4931f, 9.4524f, 12.4931f, 9.5882f);
        path.cubicTo(12.4931f, 9.724f, 12.4262f, 9.8533f, 12.3083f, 9.9308f);
        path.close();
        // Left bar: a stadium shape 2.1667 to 3.5556 wide, with semicircular ends of radius about
        // 0.6944 centred at y = 5.3194 and 13.8472.
        path.relativeMoveTo(2.1667f, 5.3194f);
        path.cubicTo(2.1667f, 4.9359f, 2.4776f, 4.625f, 2.8611f, 4.625f);
        path.cubicTo(3.2447f, 4.625f, 3.5556f, 4.9359f, 3.5556f, 5.3194f);
        path.verticalTo(13.8472f);
        path.cubicTo(3.5556f, 14.2308f, 3.2447f, 14.5417f, 2.8611f, 14.5417f);
        path.cubicTo(2.4776f, 14.5417f, 2.1667f, 14.2308f, 2.1667f, 13.8472f);
        path.verticalTo(5.3194f);
        path.close();
        // Right bar, the mirror of the left one (18.1389 = 21 − 2.8611), traced from its top
        // centre.
        path.relativeMoveTo(18.1389f, 4.625f);
        path.cubicTo(17.7554f, 4.625f, 17.4444f, 4.9359f, 17.4444f, 5.3194f);
        path.verticalTo(13.8472f);
        path.cubicTo(17.4444f, 14.2308f, 17.7554f, 14.5417f, 18.1389f, 14.5417f);
        path.cubicTo(18.5224f, 14.5417f, 18.8333f, 14.2308f, 18.8333f, 13.8472f);
        path.verticalTo(5.3194f);
        path.cubicTo(18.8333f, 4.9359f, 18.5224f, 4.625f, 18.1389f, 4.625f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a 20 by 20 wireless-signal symbol crossed by a diagonal bar: the bar, a round dot,
     * and arcs broken where the bar crosses them, all as separate subpaths of one command list.
     * Each arc piece ends in a straight cut roughly parallel to the bar, leaving a gap on either
     * side of it.
     */
    private final Object createNoInternetConnection() {
        ImageVectorBuilder builder = new ImageVectorBuilder("NoInternetConnection", (float) 20.0, (float) 20.0, 20.0f, 20.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Diagonal bar, a rounded strip from near (17.9, 1.8) at the top right to near (3.36,
        // 17.11) at the bottom left; its straight edges run from (18.398, 2.773) to (3.825,
        // 16.926) and from (2.899, 16.004) back to (17.473, 1.855).
        PathDataBuilder path = FragmentUtils.createPoint(17.473f, 1.855f);
        path.cubicTo(17.73f, 1.602f, 18.145f, 1.607f, 18.403f, 1.86f);
        path.cubicTo(18.66f, 2.113f, 18.656f, 2.525f, 18.398f, 2.773f);
        path.lineTo(3.825f, 16.926f);
        path.cubicTo(3.694f, 17.051f, 3.532f, 17.111f, 3.362f, 17.111f);
        path.cubicTo(3.192f, 17.111f, 3.021f, 17.046f, 2.895f, 16.918f);
        path.cubicTo(2.637f, 16.664f, 2.641f, 16.253f, 2.899f, 16.004f);
        path.lineTo(17.473f, 1.855f);
        path.close();
        // Dot centred near (9.548, 16.287): 7.466 to 11.631 across (radius about 2.08) and 14.241
        // to 18.333 down (about 2.05).
        path.relativeMoveTo(7.466f, 16.287f);
        path.cubicTo(7.466f, 15.159f, 8.4f, 14.241f, 9.548f, 14.241f);
        path.cubicTo(10.697f, 14.241f, 11.631f, 15.159f, 11.631f, 16.287f);
        path.cubicTo(11.631f, 17.415f, 10.697f, 18.333f, 9.548f, 18.333f);
        path.cubicTo(8.4f, 18.333f, 7.466f, 17.415f, 7.466f, 16.287f);
        path.close();
        // Right piece of the outer arc, starting at (19.001, 8.299) and ending with the cut from
        // (16.281, 6.034) to (15.32, 6.969). The bar passes y ≈ 5.1 at x ≈ 14.5, between this cut
        // and the left piece's cut from (13.312, 4.683) to (12.238, 5.729), which is the gap.
        path.relativeMoveTo(19.001f, 8.299f);
        path.cubicTo(18.202f, 7.411f, 17.281f, 6.652f, 16.281f, 6.034f);
        path.lineTo(15.32f, 6.969f);
        path.cubicTo(16.32f, 7.553f, 17.233f, 8.286f, 18.018f, 9.157f);
        path.cubicTo(18.149f, 9.303f, 18.328f, 9.376f, 18.512f, 9.376f);
        path.cubicTo(18.665f, 9.376f, 18.822f, 9.324f, 18.948f, 9.213f);
        path.cubicTo(19.219f, 8.977f, 19.245f, 8.569f, 19.005f, 8.303f);
        path.lineTo(19.001f, 8.299f);
        path.close();
        // Left piece of the outer arc, sweeping from (13.312, 4.683) round to its rounded left end
        // near (0.2, 8.7) and back along the inner side at y ≈ 5.4.
        path.relativeMoveTo(13.312f, 4.683f);
        path.lineTo(12.238f, 5.729f);
        path.verticalTo(5.725f);
        path.cubicTo(11.365f, 5.515f, 10.461f, 5.403f, 9.548f, 5.403f);
        path.cubicTo(6.353f, 5.403f, 3.288f, 6.742f, 1.144f, 9.08f);
        path.cubicTo(0.904f, 9.346f, 0.489f, 9.367f, 0.218f, 9.127f);
        path.cubicTo(-0.052f, 8.891f, -0.074f, 8.483f, 0.17f, 8.218f);
        path.cubicTo(2.563f, 5.613f, 5.981f, 4.116f, 9.548f, 4.112f);
        path.cubicTo(10.836f, 4.112f, 12.102f, 4.309f, 13.312f, 4.683f);
        path.close();
        // Left piece of the inner arc, ending at the cut toward (8.295, 9.556), which stops short
        // of the bar on its lower-left side.
        path.relativeMoveTo(4.248f, 12.696f);
        path.cubicTo(4.445f, 12.872f, 4.724f, 12.902f, 4.951f, 12.804f);
        path.lineTo(8.295f, 9.556f);
        path.cubicTo(6.732f, 9.831f, 5.283f, 10.603f, 4.2f, 11.783f);
        path.cubicTo(3.956f, 12.049f, 3.977f, 12.456f, 4.248f, 12.692f);
        path.verticalTo(12.696f);
        path.close();
        // Right piece of the inner arc, starting at (11.194, 10.972) on the far side of the bar;
        // with the previous piece it leaves the bar's path clear.
        path.relativeMoveTo(11.194f, 10.972f);
        path.lineTo(12.233f, 9.964f);
        path.horizontalTo(12.238f);
        path.cubicTo(13.259f, 10.371f, 14.194f, 11.002f, 14.945f, 11.834f);
        path.cubicTo(15.185f, 12.1f, 15.159f, 12.507f, 14.888f, 12.743f);
        path.cubicTo(14.761f, 12.855f, 14.604f, 12.906f, 14.451f, 12.906f);
        path.cubicTo(14.268f, 12.906f, 14.089f, 12.833f, 13.958f, 12.688f);
        path.cubicTo(13.212f, 11.864f, 12.247f, 11.276f, 11.194f, 10.972f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a bell: an outer outline including the clapper below the rim, a small lens-shaped
     * opening in the clapper, and the inner outline of the bell body, all in one list passed with
     * 0 as the third argument.
     */
    private final Object createNotifications() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Notifications", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Outer outline from the right side at (20.0009, 15.9278), up past the shoulder to the top
        // at (12.0192, 3.0), down the left side, along the rim at y ≈ 18.68, down round the
        // clapper's bottom at (11.9937, 21.0) and back up to the start.
        PathDataBuilder path = FragmentUtils.createPoint(20.0009f, 15.9278f);
        path.cubicTo(20.0009f, 15.4281f, 19.8889f, 14.9284f, 19.6495f, 14.4087f);
        path.cubicTo(19.3642f, 13.789f, 18.916f, 13.2643f, 18.2793f, 12.8046f);
        path.cubicTo(18.1825f, 12.7346f, 18.1621f, 12.6896f, 18.1621f, 12.5697f);
        path.cubicTo(18.1723f, 12.2149f, 18.1672f, 11.8601f, 18.1672f, 11.5053f);
        path.cubicTo(18.1672f, 11.5053f, 18.157f, 10.141f, 18.157f, 9.9811f);
        path.cubicTo(18.157f, 9.5663f, 18.1519f, 9.1366f, 18.0602f, 8.6968f);
        path.cubicTo(17.5407f, 6.2032f, 16.0228f, 4.5941f, 13.5422f, 3.9045f);
        path.cubicTo(13.2264f, 3.3348f, 12.6661f, 3.0f, 12.0192f, 3.0f);
        path.cubicTo(11.3774f, 3.0f, 10.8069f, 3.3398f, 10.486f, 3.9045f);
        path.cubicTo(7.7049f, 4.6391f, 5.8559f, 7.0028f, 5.8559f, 9.8412f);
        path.cubicTo(5.8559f, 10.0761f, 5.8559f, 10.3059f, 5.8508f, 10.5408f);
        path.cubicTo(5.8457f, 11.1055f, 5.8407f, 11.6902f, 5.8661f, 12.2748f);
        path.cubicTo(5.8814f, 12.6097f, 5.7948f, 12.7846f, 5.5147f, 12.9994f);
        path.cubicTo(4.3126f, 13.9139f, 3.8236f, 15.2532f, 4.0579f, 16.9822f);
        path.cubicTo(4.1954f, 17.9767f, 5.0562f, 18.6713f, 6.1514f, 18.6813f);
        path.cubicTo(6.6505f, 18.6813f, 8.7084f, 18.6813f, 8.7084f, 18.6813f);
        path.cubicTo(9.2585f, 19.9806f, 10.5472f, 20.995f, 11.9937f, 21.0f);
        path.horizontalTo(12.0039f);
        path.cubicTo(13.4607f, 21.0f, 14.7545f, 19.9856f, 15.3046f, 18.6813f);
        path.cubicTo(15.3046f, 18.6813f, 17.1587f, 18.6863f, 17.9686f, 18.6763f);
        path.cubicTo(18.9414f, 18.6613f, 19.7717f, 17.9817f, 19.9449f, 17.0522f);
        path.cubicTo(20.006f, 16.7324f, 20.0009f, 16.4275f, 19.9958f, 16.1377f);
        path.verticalTo(15.9328f);
        path.lineTo(20.0009f, 15.9278f);
        path.close();
        // Lens-shaped opening in the clapper, spanning x = 10.1448 to 13.8682 along its top at y =
        // 18.6763 and dipping to (12.0039, 19.7457).
        path.relativeMoveTo(12.0039f, 19.7457f);
        path.horizontalTo(11.9988f);
        path.cubicTo(11.2501f, 19.7457f, 10.5675f, 19.2959f, 10.1448f, 18.6763f);
        path.horizontalTo(13.8682f);
        path.cubicTo(13.4454f, 19.2959f, 12.7578f, 19.7457f, 12.0039f, 19.7457f);
        path.close();
        // Inner outline of the bell body, about 1.27 inside the outer one on the right (20.0009 −
        // 18.7275 at y ≈ 15.93), with its flat bottom at y ≈ 17.42, above the rim at 18.68.
        path.relativeMoveTo(18.6969f, 16.8223f);
        path.cubicTo(18.6307f, 17.1671f, 18.32f, 17.417f, 17.9533f, 17.422f);
        path.cubicTo(16.9855f, 17.437f, 7.0937f, 17.432f, 6.1565f, 17.427f);
        path.cubicTo(5.8101f, 17.427f, 5.3771f, 17.2621f, 5.316f, 16.8123f);
        path.cubicTo(5.1377f, 15.523f, 5.4484f, 14.6235f, 6.2838f, 13.9889f);
        path.cubicTo(6.9001f, 13.5242f, 7.165f, 12.9595f, 7.1293f, 12.2149f);
        path.cubicTo(7.1039f, 11.6702f, 7.1192f, 10.0811f, 7.1192f, 9.8412f);
        path.cubicTo(7.1192f, 7.4875f, 8.7185f, 5.8984f, 10.9648f, 5.0689f);
        path.cubicTo(11.5608f, 4.849f, 12.7884f, 5.0039f, 13.0379f, 5.0689f);
        path.cubicTo(15.1467f, 5.6086f, 16.3794f, 6.8779f, 16.8072f, 8.9517f);
        path.cubicTo(16.8734f, 9.2715f, 16.8734f, 9.6213f, 16.8785f, 9.9961f);
        path.cubicTo(16.8785f, 10.171f, 16.8887f, 11.5203f, 16.8887f, 11.5203f);
        path.cubicTo(16.8887f, 11.8651f, 16.8887f, 12.2049f, 16.8887f, 12.5447f);
        path.cubicTo(16.8734f, 13.0694f, 17.0925f, 13.5092f, 17.5254f, 13.819f);
        path.cubicTo(17.9787f, 14.1438f, 18.2946f, 14.5086f, 18.4881f, 14.9284f);
        path.cubicTo(18.6511f, 15.2832f, 18.7275f, 15.608f, 18.7275f, 15.9278f);
        path.cubicTo(18.7275f, 15.9278f, 18.7326f, 16.6274f, 18.6969f, 16.8273f);
        path.verticalTo(16.8223f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds an eye from two paths placed between builder.addGroup and builder.clearGroup: an
     * almond outline with its inner almond as a second subpath, and a ring for the iris. The group
     * gets an empty name, the values 0, 0, 0, 1, 1, 0, 0 and EmptyLists.EMPTY, the same arguments
     * the SubBusiness default case uses, and clearGroup comes after the last addPath and before
     * build().
     */
    private final Object createOpenEye() {
        ImageVectorBuilder builder = new ImageVectorBuilder("OpenEye", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        int vectorDefault = VectorDefaults.DEFAULT;
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.EMPTY);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Outer almond from the right tip (23.8606, 11.441) round through the top at y = 4.0 and
        // the bottom at y = 20.0, spanning x 0.0 to 24.0; the inner almond spans 1.3566 to 22.6434
        // and y 5.3184 to 18.6816, a band about 1.32 thick at top and bottom.
        PathDataBuilder path = FragmentUtils.createPoint(23.8606f, 11.441f);
        path.cubicTo(22.7882f, 9.3158f, 21.0617f, 7.4278f, 18.8686f, 5.9881f);
        path.cubicTo(16.9223f, 4.7225f, 14.4879f, 4.0211f, 11.9893f, 4.0f);
        path.cubicTo(7.0509f, 4.0f, 2.6274f, 6.7792f, 0.1394f, 11.4305f);
        path.cubicTo(0.0483f, 11.6045f, 0.0f, 11.7996f, 0.0f, 11.9947f);
        path.cubicTo(0.0f, 12.1898f, 0.0483f, 12.385f, 0.1448f, 12.5643f);
        path.cubicTo(2.6327f, 17.2208f, 7.0563f, 20.0f, 11.9893f, 20.0f);
        path.horizontalTo(12.0f);
        path.cubicTo(16.9383f, 20.0f, 21.3727f, 17.2208f, 23.8552f, 12.5643f);
        path.cubicTo(23.9464f, 12.3902f, 24.0f, 12.1898f, 24.0f, 11.9947f);
        path.cubicTo(24.0f, 11.7996f, 23.9517f, 11.6045f, 23.866f, 11.441f);
        path.horizontalTo(23.8606f);
        path.close();
        path.relativeMoveTo(12.0f, 18.6816f);
        path.horizontalTo(11.9893f);
        path.cubicTo(7.5818f, 18.6816f, 3.6086f, 16.1819f, 1.3566f, 11.9947f);
        path.cubicTo(3.6032f, 7.8128f, 7.5764f, 5.3184f, 11.9946f, 5.3184f);
        path.cubicTo(14.2198f, 5.3342f, 16.3968f, 5.9618f, 18.1233f, 7.085f);
        path.cubicTo(20.1126f, 8.3929f, 21.6729f, 10.091f, 22.6434f, 11.9947f);
        path.cubicTo(20.3914f, 16.1819f, 16.4129f, 18.6816f, 12.0f, 18.6816f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        // A second brush with the same color value is created for the iris instead of reusing the
        // first; every addPath call in this class gets its own brush object.
        SolidColorBrush color2 = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Iris ring: the outer circle is centred near (12.0, 11.99) with half-widths 4.6005 across
        // and about 4.52 down, the inner circle is centred at (12.0, 11.9947) with a half-width of
        // 3.26, leaving a ring about 1.3 wide.
        PathDataBuilder path2 = FragmentUtils.createPoint(12.0f, 7.4647f);
        path2.cubicTo(9.4638f, 7.4647f, 7.3995f, 9.4951f, 7.3995f, 11.9895f);
        path2.cubicTo(7.3995f, 14.4839f, 9.4638f, 16.5142f, 12.0f, 16.5142f);
        path2.cubicTo(14.5362f, 16.5142f, 16.6005f, 14.4839f, 16.6005f, 11.9895f);
        path2.cubicTo(16.6005f, 9.4951f, 14.5362f, 7.4647f, 12.0f, 7.4647f);
        path2.close();
        path2.relativeMoveTo(12.0f, 15.2011f);
        path2.cubicTo(10.2038f, 15.2011f, 8.74f, 13.7614f, 8.74f, 11.9947f);
        path2.cubicTo(8.74f, 10.2281f, 10.2038f, 8.7884f, 12.0f, 8.7884f);
        path2.cubicTo(13.7963f, 8.7884f, 15.2601f, 10.2281f, 15.2601f, 11.9947f);
        path2.cubicTo(15.2601f, 13.7614f, 13.7963f, 15.2011f, 12.0f, 15.2011f);
        path2.close();
        ImageVectorBuilder.addPath(builder, path2.commands, 0, color2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        builder.clearGroup();
        return builder.build();
    }

    /**
     * Builds a 20 by 20 person silhouette as an outline: head and shoulders as one outer shape,
     * with the inner edges of the shoulders and of the head as further subpaths. The head's outer
     * circle is centred at (9.9972, 6.5208) with radius about 5.0 (4.9935 to 15.0009), and its
     * inner edge spans 6.1982 to 13.7963, a ring about 1.2 thick.
     */
    private final Object createIconWrapper() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Icon-wrapper", (float) 20.0, (float) 20.0, 20.0f, 20.0f, 0, 0, false, 224);
        // 4289967035L appears only in this icon.
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4289967035L));
        // Outer outline from the bottom-right corner (16.3047, 18.4931): up the right shoulder,
        // round the head, down the left shoulder and back along the base at y = 18.4931, so head
        // and shoulders are one connected outline.
        PathDataBuilder path = FragmentUtils.createPoint(16.3047f, 18.4931f);
        path.cubicTo(17.0429f, 18.4931f, 17.7035f, 18.1176f, 18.113f, 17.475f);
        path.cubicTo(18.5662f, 16.7665f, 18.6211f, 15.8799f, 18.2656f, 15.1106f);
        path.lineTo(18.1652f, 14.8933f);
        path.lineTo(18.1598f, 14.8987f);
        path.cubicTo(17.7791f, 14.1167f, 17.3023f, 13.3431f, 16.7352f, 12.5939f);
        path.cubicTo(16.0307f, 11.6592f, 14.7739f, 10.5034f, 13.7658f, 9.8156f);
        path.cubicTo(14.5323f, 8.9349f, 15.0009f, 7.7826f, 15.0009f, 6.5208f);
        path.cubicTo(15.0009f, 3.7523f, 12.7575f, 1.5f, 9.9972f, 1.5f);
        path.cubicTo(7.237f, 1.5f, 4.9935f, 3.7523f, 4.9935f, 6.5208f);
        path.cubicTo(4.9935f, 7.7794f, 5.4622f, 8.9315f, 6.2286f, 9.8122f);
        path.cubicTo(5.2204f, 10.5f, 3.9636f, 11.6558f, 3.2591f, 12.5905f);
        path.cubicTo(2.6399f, 13.4085f, 2.1284f, 14.2593f, 1.7323f, 15.1106f);
        path.cubicTo(1.3768f, 15.88f, 1.4319f, 16.7667f, 1.8814f, 17.475f);
        path.cubicTo(2.291f, 18.1176f, 2.9516f, 18.4931f, 3.6897f, 18.4931f);
        path.horizontalTo(16.3047f);
        path.close();
        // Inner edge of the shoulders, with its base at y = 17.2917, about 1.2 above the outer
        // base, and its top following the neck between (7.3088, 10.5521) and (12.6787, 10.5521).
        path.relativeMoveTo(15.7719f, 13.316f);
        path.cubicTo(16.3393f, 14.0694f, 16.8099f, 14.8403f, 17.1663f, 15.6181f);
        path.cubicTo(17.3462f, 16.0069f, 17.3185f, 16.4688f, 17.0936f, 16.8264f);
        path.lineTo(17.097f, 16.8299f);
        path.lineTo(17.0971f, 16.8299f);
        path.cubicTo(16.9219f, 17.1033f, 16.6586f, 17.2699f, 16.364f, 17.2897f);
        path.cubicTo(16.3444f, 17.291f, 16.3246f, 17.2917f, 16.3047f, 17.2917f);
        path.horizontalTo(3.6862f);
        path.cubicTo(3.6663f, 17.2917f, 3.6466f, 17.291f, 3.6269f, 17.2897f);
        path.cubicTo(3.4996f, 17.2813f, 3.3781f, 17.246f, 3.267f, 17.1862f);
        path.cubicTo(3.1212f, 17.1076f, 2.9933f, 16.9869f, 2.8939f, 16.8299f);
        path.cubicTo(2.669f, 16.4757f, 2.6413f, 16.0139f, 2.8212f, 15.6215f);
        path.cubicTo(3.1811f, 14.8472f, 3.6481f, 14.0729f, 4.2156f, 13.3194f);
        path.cubicTo(4.9353f, 12.3611f, 6.4161f, 11.0521f, 7.3088f, 10.5521f);
        path.cubicTo(7.3088f, 10.5521f, 7.3088f, 10.5521f, 7.3088f, 10.5521f);
        path.cubicTo(7.3088f, 10.5521f, 7.3088f, 10.5521f, 7.3088f, 10.5521f);
        path.cubicTo(7.5009f, 10.6814f, 7.7026f, 10.7973f, 7.9127f, 10.8984f);
        path.cubicTo(8.5432f, 11.2016f, 9.249f, 11.3715f, 9.9937f, 11.3715f);
        path.cubicTo(10.2661f, 11.3715f, 10.5333f, 11.3488f, 10.7935f, 11.3051f);
        path.cubicTo(11.4818f, 11.1896f, 12.1213f, 10.9275f, 12.6787f, 10.5521f);
        path.cubicTo(12.6787f, 10.5521f, 12.6787f, 10.5521f, 12.6787f, 10.5521f);
        path.cubicTo(12.6787f, 10.5521f, 12.6787f, 10.5521f, 12.6787f, 10.5521f);
        path.cubicTo(13.5748f, 11.0521f, 15.0522f, 12.3611f, 15.7719f, 13.316f);
        path.close();
        // Inner edge of the head, centred on (9.9972, 6.5208) like the outer circle, with a radius
        // of about 3.8 (13.7963 − 9.9972).
        path.relativeMoveTo(11.6081f, 3.0682f);
        path.cubicTo(12.9005f, 3.6777f, 13.7963f, 4.997f, 13.7963f, 6.5208f);
        path.cubicTo(13.7963f, 8.6215f, 12.0905f, 10.3333f, 9.9972f, 10.3333f);
        path.cubicTo(9.7356f, 10.3333f, 9.4799f, 10.3066f, 9.233f, 10.2557f);
        path.cubicTo(8.9408f, 10.1954f, 8.6607f, 10.1014f, 8.3969f, 9.9778f);
        path.cubicTo(7.1f, 9.3701f, 6.1982f, 8.0483f, 6.1982f, 6.5208f);
        path.cubicTo(6.1982f, 4.4201f, 7.9005f, 2.7083f, 9.9972f, 2.7083f);
        path.cubicTo(9.9972f, 2.7083f, 9.9972f, 2.7083f, 9.9972f, 2.7083f);
        path.cubicTo(10.573f, 2.7083f, 11.119f, 2.8374f, 11.6081f, 3.0682f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a magnifier: the lens is its own circular subpath, followed by one outline covering
     * the glass rim and the handle, which reaches down to about (19.9, 19.9).
     */
    private final Object createIcon() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Icon", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294309367L));
        // Lens circle centred near (10.76, 10.76) with radius about 4.816, running from x = 5.9453
        // to 15.5773 and y = 5.9385 to 15.5865.
        PathDataBuilder path = FragmentUtils.createPoint(10.7613f, 15.5865f);
        path.cubicTo(8.0973f, 15.5865f, 5.9453f, 13.4345f, 5.9453f, 10.7705f);
        path.cubicTo(5.9453f, 8.1065f, 8.0973f, 5.9385f, 10.7613f, 5.9385f);
        path.cubicTo(13.4253f, 5.9385f, 15.5773f, 8.0905f, 15.5773f, 10.7545f);
        path.cubicTo(15.5773f, 13.4185f, 13.4253f, 15.5865f, 10.7613f, 15.5865f);
        path.close();
        // Rim and handle: from the handle's corner (19.7213, 18.3625) a straight edge runs to
        // (16.1613, 14.7945) at the rim, the rim circles round to (14.8013, 16.1625), and another
        // straight edge goes to (18.3693, 19.7225) before the rounded handle end closes it.
        path.relativeMoveTo(19.7213f, 18.3625f);
        path.lineTo(16.1613f, 14.7945f);
        path.cubicTo(18.2813f, 11.9625f, 17.8493f, 7.9705f, 15.1693f, 5.6425f);
        path.cubicTo(12.4893f, 3.3305f, 8.4813f, 3.4745f, 5.9773f, 5.9785f);
        path.cubicTo(3.4733f, 8.4825f, 3.3293f, 12.4905f, 5.6493f, 15.1705f);
        path.cubicTo(7.9613f, 17.8425f, 11.9533f, 18.2745f, 14.8013f, 16.1625f);
        path.lineTo(18.3693f, 19.7225f);
        path.cubicTo(18.7453f, 20.0985f, 19.3613f, 20.0985f, 19.7213f, 19.7225f);
        path.cubicTo(20.0973f, 19.3465f, 20.0973f, 18.7305f, 19.7213f, 18.3705f);
        path.verticalTo(18.3625f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a 16 by 16 five-pointed star as one outline. createRateFilledIcon repeats these
     * commands exactly and differs only in its name string and color value, so the two shapes stay
     * identical only if both are edited together.
     */
    private final Object createRateEmptyIcon() {
        ImageVectorBuilder builder = new ImageVectorBuilder("RateEmpty", (float) 16.0, (float) 16.0, 16.0f, 16.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // createPointPair receives two points: (14.1121, 5.9134), the right arm's corner that the
        // final horizontalTo returns to, and (10.6303, 5.3851), the inner corner the first curve
        // rounds. The star is mirror-symmetric about x ≈ 8, the middle of the box: the arm tips
        // 1.8905 and 14.1121 sum to about 16.0, as do the lower tips 3.6398 and 12.3595.
        PathDataBuilder path = FragmentUtils.createPointPair(14.1121f, 5.9134f, 10.6303f, 5.3851f);
        path.cubicTo(10.4195f, 5.3536f, 10.2356f, 5.2136f, 10.1419f, 5.0142f);
        // Top point: the edge climbs to (8.5833, 1.7113) and the curve rounds over the tip near y
        // = 1.2 to (7.4193, 1.7113) on the other side.
        path.lineTo(8.5833f, 1.7113f);
        path.cubicTo(8.3458f, 1.2075f, 7.6568f, 1.2075f, 7.4193f, 1.7113f);
        path.lineTo(5.8607f, 5.0142f);
        path.cubicTo(5.767f, 5.2136f, 5.5831f, 5.3536f, 5.3724f, 5.3851f);
        path.lineTo(1.8905f, 5.9134f);
        path.cubicTo(1.3587f, 5.9939f, 1.1446f, 6.6796f, 1.5293f, 7.0715f);
        path.lineTo(4.0479f, 9.6397f);
        path.cubicTo(4.2017f, 9.7971f, 4.2719f, 10.021f, 4.2351f, 10.2415f);
        path.lineTo(3.6398f, 13.8698f);
        path.cubicTo(3.5495f, 14.4261f, 4.1047f, 14.8459f, 4.583f, 14.587f);
        path.lineTo(7.6969f, 12.8726f);
        path.cubicTo(7.8876f, 12.7676f, 8.1117f, 12.7676f, 8.3023f, 12.8726f);
        path.lineTo(11.4163f, 14.587f);
        path.cubicTo(11.8912f, 14.8494f, 12.4498f, 14.4261f, 12.3595f, 13.8698f);
        path.lineTo(11.7641f, 10.2415f);
        path.cubicTo(11.7273f, 10.021f, 11.7976f, 9.7971f, 11.9514f, 9.6397f);
        path.lineTo(14.47f, 7.0715f);
        path.cubicTo(14.8547f, 6.6796f, 14.6439f, 5.9939f, 14.1088f, 5.9134f);
        path.horizontalTo(14.1121f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds the same star as createRateEmptyIcon with identical coordinates, under the name
     * RateFilled and the color value 4294952992L, which no other icon here uses.
     */
    private final Object createRateFilledIcon() {
        ImageVectorBuilder builder = new ImageVectorBuilder("RateFilled", (float) 16.0, (float) 16.0, 16.0f, 16.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294952992L));
        // Same two starting points as the empty star, so switching an instance from index 17 to 18
        // changes only the name and color.
        PathDataBuilder path = FragmentUtils.createPointPair(14.1121f, 5.9134f, 10.6303f, 5.3851f);
        path.cubicTo(10.4195f, 5.3536f, 10.2356f, 5.2136f, 10.1419f, 5.0142f);
        path.lineTo(8.5833f, 1.7113f);
        path.cubicTo(8.3458f, 1.2075f, 7.6568f, 1.2075f, 7.4193f, 1.7113f);
        path.lineTo(5.8607f, 5.0142f);
        path.cubicTo(5.767f, 5.2136f, 5.5831f, 5.3536f, 5.3724f, 5.3851f);
        path.lineTo(1.8905f, 5.9134f);
        path.cubicTo(1.3587f, 5.9939f, 1.1446f, 6.6796f, 1.5293f, 7.0715f);
        path.lineTo(4.0479f, 9.6397f);
        path.cubicTo(4.2017f, 9.7971f, 4.2719f, 10.021f, 4.2351f, 10.2415f);
        path.lineTo(3.6398f, 13.8698f);
        path.cubicTo(3.5495f, 14.4261f, 4.1047f, 14.8459f, 4.583f, 14.587f);
        path.lineTo(7.6969f, 12.8726f);
        path.cubicTo(7.8876f, 12.7676f, 8.1117f, 12.7676f, 8.3023f, 12.8726f);
        path.lineTo(11.4163f, 14.587f);
        path.cubicTo(11.8912f, 14.8494f, 12.4498f, 14.4261f, 12.3595f, 13.8698f);
        path.lineTo(11.7641f, 10.2415f);
        path.cubicTo(11.7273f, 10.021f, 11.7976f, 9.7971f, 11.9514f, 9.6397f);
        path.lineTo(14.47f, 7.0715f);
        path.cubicTo(14.8547f, 6.6796f, 14.6439f, 5.9939f, 14.1088f, 5.9134f);
        path.horizontalTo(14.1121f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds two curved arrows forming a cycle, each as its own path with its own brush of the
     * same color. The arrows are close to a half-turn of each other about roughly (11.9, 12): the
     * first arrowhead tip is near (17.87, 6.15) and the second near (5.94, 17.85), and 6.15 +
     * 17.85 = 24.0.
     */
    private final Object createReCreate() {
        ImageVectorBuilder builder = new ImageVectorBuilder("ReCreate", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Upper arrow: from its tail end (6.011, 12.281) on the left the curve sweeps up and right
        // into a straight run near y = 6.85 and ends in a right-pointing arrowhead rounded between
        // (17.6, 6.627) and (17.6, 5.676).
        PathDataBuilder path = FragmentUtils.createPoint(6.011f, 12.281f);
        path.cubicTo(6.011f, 12.465f, 6.087f, 12.638f, 6.222f, 12.767f);
        path.cubicTo(6.351f, 12.892f, 6.524f, 12.962f, 6.697f, 12.962f);
        path.cubicTo(6.708f, 12.962f, 6.719f, 12.962f, 6.73f, 12.962f);
        path.cubicTo(7.108f, 12.946f, 7.4f, 12.638f, 7.4f, 12.249f);
        path.verticalTo(12.07f);
        path.cubicTo(7.4f, 11.595f, 7.384f, 10.611f, 7.503f, 10.157f);
        path.cubicTo(7.946f, 8.189f, 9.6f, 6.859f, 11.622f, 6.849f);
        // Near-straight top edge of the upper shaft, from (11.622, 6.849) to (15.422, 6.854) with
        // controls at almost the same y; the matching edge comes back at y = 5.454 a few steps
        // later, making the shaft about 1.4 thick.
        path.cubicTo(12.735f, 6.838f, 14.795f, 6.849f, 15.422f, 6.854f);
        path.cubicTo(15.368f, 6.908f, 15.297f, 6.978f, 15.222f, 7.054f);
        path.cubicTo(14.93f, 7.346f, 14.443f, 7.832f, 14.173f, 8.108f);
        path.cubicTo(14.038f, 8.243f, 13.968f, 8.416f, 13.973f, 8.6f);
        path.cubicTo(13.973f, 8.784f, 14.054f, 8.951f, 14.184f, 9.081f);
        path.cubicTo(14.454f, 9.346f, 14.881f, 9.346f, 15.146f, 9.081f);
        path.cubicTo(15.968f, 8.265f, 16.784f, 7.449f, 17.6f, 6.627f);
        path.cubicTo(17.87f, 6.357f, 17.87f, 5.946f, 17.6f, 5.676f);
        path.cubicTo(16.795f, 4.859f, 15.962f, 4.027f, 15.124f, 3.2f);
        path.cubicTo(14.919f, 2.995f, 14.611f, 2.946f, 14.341f, 3.081f);
        path.cubicTo(14.141f, 3.178f, 14.0f, 3.362f, 13.968f, 3.578f);
        path.cubicTo(13.93f, 3.805f, 14.005f, 4.032f, 14.173f, 4.2f);
        path.cubicTo(14.438f, 4.476f, 15.189f, 5.195f, 15.486f, 5.454f);
        path.cubicTo(15.005f, 5.454f, 12.805f, 5.454f, 11.686f, 5.454f);
        path.cubicTo(11.335f, 5.454f, 10.968f, 5.481f, 10.605f, 5.541f);
        path.cubicTo(8.308f, 5.946f, 6.449f, 7.838f, 6.081f, 10.141f);
        path.cubicTo(5.984f, 10.767f, 6.0f, 11.4f, 6.005f, 12.016f);
        path.verticalTo(12.281f);
        path.horizontalTo(6.011f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush color2 = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path2 = new PathDataBuilder(4);
        // Lower arrow, starting on the right at (17.8, 12.092): its shaft runs near y = 17.15 and
        // its arrowhead points left, rounded between (6.211, 17.373) and (6.211, 18.324).
        path2.relativeMoveTo(17.8f, 12.092f);
        path2.verticalTo(12.0f);
        path2.cubicTo(17.8f, 11.908f, 17.8f, 11.816f, 17.8f, 11.724f);
        path2.cubicTo(17.8f, 11.54f, 17.724f, 11.368f, 17.589f, 11.238f);
        path2.cubicTo(17.476f, 11.13f, 17.324f, 11.059f, 17.167f, 11.049f);
        path2.verticalTo(11.038f);
        path2.horizontalTo(17.081f);
        path2.cubicTo(16.697f, 11.059f, 16.411f, 11.368f, 16.411f, 11.751f);
        path2.verticalTo(11.93f);
        path2.cubicTo(16.411f, 12.405f, 16.427f, 13.389f, 16.308f, 13.843f);
        path2.cubicTo(15.865f, 15.811f, 14.211f, 17.14f, 12.189f, 17.151f);
        path2.cubicTo(11.076f, 17.162f, 9.016f, 17.151f, 8.389f, 17.146f);
        path2.cubicTo(8.422f, 17.114f, 8.454f, 17.081f, 8.497f, 17.038f);
        path2.lineTo(8.589f, 16.946f);
        path2.cubicTo(8.946f, 16.595f, 9.384f, 16.151f, 9.638f, 15.892f);
        path2.cubicTo(9.773f, 15.757f, 9.843f, 15.578f, 9.838f, 15.4f);
        path2.cubicTo(9.838f, 15.216f, 9.757f, 15.049f, 9.627f, 14.919f);
        path2.cubicTo(9.357f, 14.654f, 8.93f, 14.654f, 8.665f, 14.919f);
        path2.cubicTo(7.843f, 15.735f, 7.027f, 16.551f, 6.211f, 17.373f);
        path2.cubicTo(5.94f, 17.643f, 5.94f, 18.054f, 6.211f, 18.324f);
        path2.cubicTo(7.016f, 19.14f, 7.849f, 19.973f, 8.686f, 20.8f);
        path2.cubicTo(8.816f, 20.93f, 8.978f, 20.995f, 9.151f, 20.995f);
        path2.cubicTo(9.259f, 20.995f, 9.368f, 20.968f, 9.47f, 20.919f);
        path2.cubicTo(9.67f, 20.822f, 9.811f, 20.638f, 9.849f, 20.422f);
        path2.cubicTo(9.886f, 20.195f, 9.811f, 19.968f, 9.643f, 19.8f);
        path2.cubicTo(9.378f, 19.524f, 8.627f, 18.805f, 8.33f, 18.551f);
        path2.cubicTo(8.811f, 18.551f, 11.011f, 18.551f, 12.13f, 18.551f);
        path2.cubicTo(12.481f, 18.551f, 12.849f, 18.524f, 13.211f, 18.465f);
        path2.cubicTo(15.508f, 18.07f, 17.368f, 16.184f, 17.735f, 13.876f);
        path2.cubicTo(17.827f, 13.286f, 17.822f, 12.686f, 17.811f, 12.097f);
        path2.lineTo(17.8f, 12.092f);
        path2.close();
        ImageVectorBuilder.addPath(builder, path2.commands, 0, color2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a text-cursor icon: one outline for an I-beam with curled ends, and one for a box
     * open on its right. The box spans x = 3.0 to 14.77 and y = 7.69 to 16.81 with inner edges at
     * x = 4.88 and y = 9.53 and 14.97, and the I-beam's stem at x ≈ 16.36 to 18.21 stands where
     * the box's right side would be.
     */
    private final Object createRename() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Rename", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // I-beam outline from the bottom-right curl at (20.37, 20.05): through the bottom serifs,
        // up the stem's left side at x ≈ 16.36 to y ≈ 5.9, out through the top serifs between y
        // 2.99 and 4.7, and down the stem's right side at x ≈ 18.21.
        PathDataBuilder path = FragmentUtils.createPoint(20.37f, 20.05f);
        path.cubicTo(20.56f, 20.22f, 20.63f, 20.46f, 20.61f, 20.71f);
        path.lineTo(20.59f, 20.69f);
        path.cubicTo(20.57f, 20.95f, 20.46f, 21.17f, 20.25f, 21.31f);
        path.cubicTo(20.05f, 21.45f, 19.79f, 21.49f, 19.51f, 21.47f);
        path.cubicTo(18.68f, 21.41f, 17.96f, 21.1f, 17.37f, 20.51f);
        path.cubicTo(17.355f, 20.49f, 17.3375f, 20.4725f, 17.32f, 20.455f);
        path.cubicTo(17.3025f, 20.4375f, 17.285f, 20.42f, 17.27f, 20.4f);
        path.cubicTo(16.72f, 20.96f, 16.08f, 21.32f, 15.29f, 21.44f);
        path.cubicTo(15.2696f, 21.4429f, 15.2483f, 21.4467f, 15.2265f, 21.4505f);
        path.cubicTo(15.1734f, 21.4599f, 15.1167f, 21.47f, 15.06f, 21.47f);
        path.cubicTo(14.78f, 21.49f, 14.51f, 21.45f, 14.31f, 21.31f);
        path.cubicTo(14.1f, 21.17f, 13.98f, 20.94f, 13.96f, 20.68f);
        path.cubicTo(13.94f, 20.43f, 14.03f, 20.2f, 14.22f, 20.04f);
        path.cubicTo(14.4f, 19.89f, 14.64f, 19.81f, 14.92f, 19.79f);
        path.cubicTo(15.78f, 19.72f, 16.39f, 19.08f, 16.4f, 18.24f);
        // All points of this curve and the next lie between x = 16.36 and 16.4, so together they
        // draw the stem's left side as a near-straight edge from y ≈ 18.24 up to 5.9.
        path.cubicTo(16.4f, 18.0455f, 16.382f, 12.5947f, 16.3702f, 9.0033f);
        path.cubicTo(16.3643f, 7.2388f, 16.36f, 5.923f, 16.36f, 5.9f);
        path.cubicTo(16.29f, 5.25f, 15.67f, 4.75f, 14.91f, 4.69f);
        path.cubicTo(14.64f, 4.67f, 14.39f, 4.59f, 14.21f, 4.43f);
        path.cubicTo(14.03f, 4.27f, 13.94f, 4.04f, 13.96f, 3.78f);
        path.cubicTo(13.98f, 3.52f, 14.09f, 3.31f, 14.3f, 3.17f);
        path.cubicTo(14.5f, 3.04f, 14.75f, 2.99f, 15.03f, 3.0f);
        path.cubicTo(15.87f, 3.05f, 16.59f, 3.41f, 17.29f, 4.07f);
        path.cubicTo(17.83f, 3.51f, 18.48f, 3.14f, 19.28f, 3.02f);
        path.cubicTo(19.42f, 2.99f, 19.57f, 2.99f, 19.71f, 2.99f);
        path.cubicTo(19.95f, 2.99f, 20.16f, 3.07f, 20.33f, 3.21f);
        path.cubicTo(20.5f, 3.35f, 20.6f, 3.56f, 20.61f, 3.79f);
        path.cubicTo(20.63f, 4.03f, 20.55f, 4.25f, 20.39f, 4.42f);
        path.cubicTo(20.23f, 4.58f, 20.01f, 4.67f, 19.76f, 4.68f);
        path.cubicTo(19.25f, 4.7f, 18.84f, 4.87f, 18.56f, 5.23f);
        path.cubicTo(18.37f, 5.47f, 18.23f, 5.73f, 18.21f, 5.94f);
        path.cubicTo(18.2014f, 6.0773f, 18.2076f, 14.5621f, 18.2095f, 17.2035f);
        path.cubicTo(18.2098f, 17.6394f, 18.21f, 17.9162f, 18.21f, 17.97f);
        path.cubicTo(18.2162f, 18.2102f, 18.2261f, 18.3935f, 18.2329f, 18.5176f);
        path.cubicTo(18.2371f, 18.595f, 18.24f, 18.6493f, 18.24f, 18.68f);
        path.cubicTo(18.31f, 19.25f, 18.9f, 19.7f, 19.6f, 19.79f);
        path.horizontalTo(19.67f);
        path.cubicTo(19.94f, 19.82f, 20.19f, 19.89f, 20.37f, 20.05f);
        path.close();
        // Open box, traced from (13.83, 14.97) at the inner bottom-right: round the rounded right
        // end of the bottom bar at x = 14.77, left along y = 16.81, up the left side at x = 3.0,
        // along the top at y = 7.69, round the top bar's right end and back along the inner edges.
        path.relativeMoveTo(13.83f, 14.97f);
        path.cubicTo(14.34f, 14.97f, 14.77f, 15.37f, 14.77f, 15.89f);
        path.cubicTo(14.77f, 16.4f, 14.34f, 16.81f, 13.83f, 16.81f);
        path.horizontalTo(4.77f);
        path.cubicTo(3.8f, 16.81f, 3.0f, 16.04f, 3.0f, 15.08f);
        path.verticalTo(9.42f);
        path.cubicTo(3.0f, 8.46f, 3.8f, 7.69f, 4.77f, 7.69f);
        path.horizontalTo(13.83f);
        path.cubicTo(14.34f, 7.69f, 14.77f, 8.1f, 14.77f, 8.61f);
        path.cubicTo(14.77f, 9.12f, 14.34f, 9.53f, 13.83f, 9.53f);
        path.horizontalTo(4.88f);
        path.verticalTo(14.97f);
        path.horizontalTo(13.83f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a logo from two overlapping paths with the same color value; the first is added with
     * 0.47 as both the fifth and seventh addPath arguments and the second with 1.0, the only place
     * in this class 0.47 appears. Both start from the same createPointPair values and share the
     * section from (5.0, 3.0) down to (5.0, 19.3992) and round to the right point near (19.14,
     * 12.7).
     */
    private final Object createLanrovoLogo() {
        ImageVectorBuilder builder = new ImageVectorBuilder("LanrovoLogo", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = FragmentUtils.createPointPair(18.3642f, 11.2652f, 15.1452f, 9.1832f);
        // First path only: a straight edge from (15.1452, 9.1832) up to (6.3248, 3.8556), a curve
        // down to (8.3411, 8.2078), and a straight edge to (14.9535, 12.2748), forming an upper
        // arm that the second path does not draw.
        path.lineTo(6.3248f, 3.8556f);
        path.cubicTo(6.9872f, 4.5914f, 7.5101f, 5.4356f, 7.8588f, 6.3597f);
        path.cubicTo(8.0912f, 6.9586f, 8.2539f, 7.5804f, 8.3411f, 8.2078f);
        path.lineTo(14.9535f, 12.2748f);
        path.cubicTo(15.0697f, 12.3547f, 15.151f, 12.4802f, 15.1801f, 12.6171f);
        path.cubicTo(15.2091f, 12.754f, 15.1801f, 12.9023f, 15.0929f, 13.0164f);
        path.lineTo(15.0697f, 13.0506f);
        path.lineTo(15.0464f, 13.0791f);
        path.lineTo(15.0174f, 13.1076f);
        path.horizontalTo(14.9999f);
        path.lineTo(14.9535f, 13.1419f);
        path.lineTo(8.5677f, 16.9636f);
        path.cubicTo(8.4805f, 17.0206f, 8.3759f, 17.0435f, 8.2772f, 17.0206f);
        path.cubicTo(8.1784f, 17.0035f, 8.0854f, 16.9465f, 8.0273f, 16.8609f);
        path.cubicTo(7.9866f, 16.7982f, 7.9634f, 16.724f, 7.9576f, 16.6499f);
        // Vertical stem at x = 7.9576 from the lower arm up to y = 7.934; the curves after it
        // return to the top-left corner (5.0, 3.0).
        path.verticalTo(7.934f);
        path.cubicTo(7.8704f, 7.3979f, 7.7251f, 6.8674f, 7.5276f, 6.3597f);
        path.cubicTo(7.0686f, 5.0991f, 6.2667f, 3.9811f, 5.2092f, 3.1369f);
        path.lineTo(5.0f, 3.0f);
        path.verticalTo(19.3992f);
        path.cubicTo(5.0f, 19.9868f, 5.3312f, 20.5287f, 5.86f, 20.8082f);
        path.cubicTo(6.3887f, 21.0877f, 7.0337f, 21.0591f, 7.5334f, 20.7397f);
        path.lineTo(18.3642f, 14.1173f);
        path.cubicTo(18.8523f, 13.8035f, 19.1429f, 13.2674f, 19.1429f, 12.6969f);
        path.cubicTo(19.1429f, 12.1265f, 18.8465f, 11.5904f, 18.3642f, 11.2766f);
        path.verticalTo(11.2652f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 0, color, 0.47f, null, 0.47f, 0.0f, 0, 0, 4.0f);
        SolidColorBrush color2 = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Second path: from (15.1452, 9.1832) it curves through (16.0575, 10.8488) to (15.4996,
        // 12.657) instead of going up to (6.3248, 3.8556), then runs down to its stem at x ≈ 7.99;
        // from (5.0, 3.0) onward it repeats the first path's commands.
        PathDataBuilder path2 = FragmentUtils.createPointPair(18.3642f, 11.2652f, 15.1452f, 9.1832f);
        path2.cubicTo(15.6623f, 9.5939f, 15.9935f, 10.1929f, 16.0575f, 10.8488f);
        path2.cubicTo(16.1214f, 11.4991f, 15.9238f, 12.1494f, 15.4996f, 12.657f);
        path2.cubicTo(15.3776f, 12.8053f, 15.2324f, 12.9422f, 15.0755f, 13.062f);
        path2.lineTo(15.0522f, 13.0905f);
        path2.lineTo(15.0232f, 13.119f);
        path2.lineTo(14.9767f, 13.1533f);
        path2.lineTo(10.3806f, 15.8114f);
        path2.lineTo(8.6142f, 16.9864f);
        path2.cubicTo(8.527f, 17.0492f, 8.4166f, 17.0777f, 8.312f, 17.0606f);
        path2.cubicTo(8.2074f, 17.0435f, 8.1145f, 16.9807f, 8.0563f, 16.8894f);
        path2.cubicTo(8.0157f, 16.8267f, 7.9924f, 16.7526f, 7.9866f, 16.6784f);
        path2.verticalTo(7.9511f);
        path2.cubicTo(7.8937f, 7.4093f, 7.7368f, 6.8731f, 7.5334f, 6.3597f);
        path2.cubicTo(7.0686f, 5.0991f, 6.2667f, 3.9811f, 5.2092f, 3.1369f);
        path2.lineTo(5.0f, 3.0f);
        path2.verticalTo(19.3992f);
        path2.cubicTo(5.0f, 19.9868f, 5.3312f, 20.5287f, 5.86f, 20.8082f);
        path2.cubicTo(6.3887f, 21.0877f, 7.0337f, 21.0591f, 7.5334f, 20.7397f);
        path2.lineTo(18.3642f, 14.1173f);
        path2.cubicTo(18.8523f, 13.8035f, 19.1429f, 13.2674f, 19.1429f, 12.6969f);
        path2.cubicTo(19.1429f, 12.1265f, 18.8465f, 11.5904f, 18.3642f, 11.2766f);
        path2.verticalTo(11.2652f);
        path2.close();
        ImageVectorBuilder.addPath(builder, path2.commands, 0, color2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    private final Object createSendFeedback() {
        // Builds a speech bubble with two text lines: an outer outline with a tail at the
        // bottom-left, the bubble's inner edge, and two rounded bars, all in one list. The body
        // spans x = 3.0 to 21.2209 and y = 3.0 to 16.7319 with corners of radius about 4.38
        // (7.3785 − 3.0).
        ImageVectorBuilder builder = new ImageVectorBuilder("SendFeedback", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        PathDataBuilder path = new PathDataBuilder(4);
        // Outer outline from the top edge at (16.8368, 3.0): round the top-left corner, down the
        // left side, into the tail, which drops to y = 21.0 around x = 8.2 to 9.4, back up the
        // tail's right edge to (14.181, 16.7816), along the bottom at y = 16.7319 and round the
        // right side.
        path.relativeMoveTo(16.8368f, 3.0f);
        path.horizontalTo(7.3785f);
        path.cubicTo(4.9656f, 3.0f, 3.0f, 4.9656f, 3.0f, 7.3785f);
        path.verticalTo(12.3534f);
        path.cubicTo(3.0f, 14.7663f, 4.9656f, 16.7319f, 7.3785f, 16.7319f);
        path.cubicTo(7.5f, 16.7319f, 7.5994f, 16.8313f, 7.5994f, 16.9528f);
        path.verticalTo(19.9123f);
        path.cubicTo(7.5994f, 20.3319f, 7.8313f, 20.7074f, 8.2067f, 20.8896f);
        path.cubicTo(8.3614f, 20.9669f, 8.5215f, 21.0f, 8.6871f, 21.0f);
        path.cubicTo(8.9245f, 21.0f, 9.1675f, 20.9172f, 9.3773f, 20.7571f);
        path.lineTo(14.181f, 16.7816f);
        path.cubicTo(14.2196f, 16.7485f, 14.2693f, 16.7319f, 14.319f, 16.7319f);
        path.horizontalTo(16.8423f);
        path.cubicTo(19.2552f, 16.7319f, 21.2209f, 14.7663f, 21.2209f, 12.3534f);
        path.verticalTo(7.3785f);
        path.cubicTo(21.2209f, 4.9656f, 19.2552f, 3.0f, 16.8423f, 3.0f);
        path.horizontalTo(16.8368f);
        path.close();
        // Inner edge, inset by about 1.38 (4.3748 − 3.0 on the left, 21.2209 − 19.835 on the
        // right), with the tail's interior reaching down to (8.9742, 19.2828).
        path.relativeMoveTo(19.835f, 12.3479f);
        path.cubicTo(19.835f, 13.9988f, 18.4877f, 15.346f, 16.8368f, 15.346f);
        path.horizontalTo(14.3135f);
        path.cubicTo(13.9436f, 15.346f, 13.5791f, 15.4785f, 13.292f, 15.7104f);
        path.lineTo(8.9742f, 19.2828f);
        path.verticalTo(16.9417f);
        path.cubicTo(8.9742f, 16.0583f, 8.2564f, 15.3405f, 7.373f, 15.3405f);
        path.cubicTo(5.7221f, 15.3405f, 4.3748f, 13.9933f, 4.3748f, 12.3423f);
        path.verticalTo(7.3785f);
        path.cubicTo(4.3748f, 5.7276f, 5.7221f, 4.3804f, 7.373f, 4.3804f);
        path.horizontalTo(16.8368f);
        path.cubicTo(18.4877f, 4.3804f, 19.835f, 5.7276f, 19.835f, 7.3785f);
        path.verticalTo(12.3479f);
        path.close();
        // Upper text bar, 6.611 to 17.6043 across and 1.3803 tall (7.5221 to 8.9024), with rounded
        // ends.
        path.relativeMoveTo(16.9141f, 7.5221f);
        path.horizontalTo(7.3012f);
        path.cubicTo(6.9202f, 7.5221f, 6.611f, 7.8313f, 6.611f, 8.2123f);
        path.cubicTo(6.611f, 8.5933f, 6.9202f, 8.9024f, 7.3012f, 8.9024f);
        path.horizontalTo(16.9141f);
        path.cubicTo(17.2951f, 8.9024f, 17.6043f, 8.5933f, 17.6043f, 8.2123f);
        path.cubicTo(17.6043f, 7.8313f, 17.2951f, 7.5221f, 16.9141f, 7.5221f);
        path.close();
        // Lower, shorter text bar of the same 1.3803 height, ending at x = 13.789 instead of
        // 17.6043.
        path.relativeMoveTo(7.3012f, 10.7301f);
        path.horizontalTo(13.0988f);
        path.cubicTo(13.4798f, 10.7301f, 13.789f, 11.0393f, 13.789f, 11.4202f);
        path.cubicTo(13.789f, 11.8012f, 13.4798f, 12.1104f, 13.0988f, 12.1104f);
        path.horizontalTo(7.3012f);
        path.cubicTo(6.9202f, 12.1104f, 6.611f, 11.8012f, 6.611f, 11.4202f);
        path.cubicTo(6.611f, 11.0393f, 6.9202f, 10.7301f, 7.3012f, 10.7301f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds a gear as four subpaths in one list: the toothed outer edge, an inner edge that
     * follows the teeth at a smaller size, and the outer and inner circles of a central ring. The
     * ring's outer circle spans x 8.5062 to 15.4778 (radius about 3.49) and its inner circle
     * 9.9887 to 13.9896 (radius about 2.0), both centred near (12.0, 12.0).
     */
    private final Object createSettings() {
        ImageVectorBuilder builder = new ImageVectorBuilder("Settings", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
        SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4292796130L));
        // Outer gear edge starting on the right tooth at (19.6275, 13.1013); each tooth is a
        // rounded lobe, and the outline passes the bottom tooth near y = 21.0, the left teeth near
        // x = 3.0 and the top tooth near y = 3.0 before returning.
        PathDataBuilder path = FragmentUtils.createPoint(19.6275f, 13.1013f);
        path.cubicTo(19.9366f, 13.2825f, 20.2514f, 13.4691f, 20.4861f, 13.7196f);
        path.lineTo(20.4918f, 13.7142f);
        path.cubicTo(21.0585f, 14.3325f, 21.1558f, 15.0574f, 20.7608f, 15.8197f);
        path.cubicTo(20.5376f, 16.2461f, 20.28f, 16.6458f, 19.9595f, 17.1202f);
        path.cubicTo(19.3757f, 17.9784f, 18.1966f, 18.2769f, 17.2121f, 17.8078f);
        path.cubicTo(17.132f, 17.7705f, 17.0576f, 17.7332f, 16.9774f, 17.6906f);
        path.cubicTo(16.8057f, 17.5999f, 16.6226f, 17.504f, 16.4394f, 17.456f);
        path.cubicTo(16.0673f, 17.3548f, 15.6667f, 17.4187f, 15.3462f, 17.6372f);
        path.cubicTo(15.0085f, 17.8664f, 14.8081f, 18.2236f, 14.7909f, 18.6127f);
        path.verticalTo(18.7513f);
        path.lineTo(14.7909f, 18.7527f);
        path.cubicTo(14.7852f, 19.0134f, 14.7794f, 19.2794f, 14.7108f, 19.5348f);
        path.cubicTo(14.4933f, 20.3823f, 13.6805f, 20.9793f, 12.7361f, 20.9953f);
        path.horizontalTo(12.4785f);
        path.cubicTo(12.3011f, 21.0006f, 12.1237f, 21.0006f, 11.9462f, 21.0006f);
        path.cubicTo(11.62f, 21.0006f, 11.2823f, 20.9899f, 10.956f, 20.9526f);
        path.cubicTo(9.983f, 20.8354f, 9.2274f, 20.0305f, 9.1988f, 19.0764f);
        path.verticalTo(18.8685f);
        path.cubicTo(9.1988f, 18.8464f, 9.199f, 18.8242f, 9.1991f, 18.8018f);
        path.cubicTo(9.1999f, 18.6894f, 9.2007f, 18.5746f, 9.1816f, 18.4634f);
        path.cubicTo(9.1187f, 18.0583f, 8.8611f, 17.7225f, 8.4776f, 17.5413f);
        path.cubicTo(8.0884f, 17.3601f, 7.6362f, 17.3707f, 7.247f, 17.568f);
        path.cubicTo(7.2184f, 17.5839f, 7.1898f, 17.5986f, 7.1611f, 17.6133f);
        path.cubicTo(7.1325f, 17.6279f, 7.1039f, 17.6426f, 7.0753f, 17.6586f);
        path.cubicTo(6.7777f, 17.8131f, 6.4686f, 17.9731f, 6.108f, 18.0157f);
        path.cubicTo(5.238f, 18.1116f, 4.5511f, 17.8291f, 4.0703f, 17.1789f);
        path.cubicTo(3.7841f, 16.7898f, 3.5151f, 16.358f, 3.2175f, 15.809f);
        path.cubicTo(2.7538f, 14.9562f, 3.0687f, 13.8635f, 3.9387f, 13.3305f);
        path.cubicTo(4.036f, 13.2718f, 4.1332f, 13.2186f, 4.2305f, 13.1653f);
        path.lineTo(4.2306f, 13.1652f);
        path.cubicTo(4.2878f, 13.1386f, 4.345f, 13.1066f, 4.4023f, 13.0746f);
        path.cubicTo(4.8373f, 12.8294f, 5.0834f, 12.4457f, 5.0834f, 12.0086f);
        path.cubicTo(5.0834f, 11.5768f, 4.8316f, 11.1771f, 4.408f, 10.9319f);
        path.lineTo(4.3164f, 10.8786f);
        path.cubicTo(4.0703f, 10.74f, 3.8185f, 10.5961f, 3.6124f, 10.4095f);
        path.cubicTo(2.9656f, 9.8285f, 2.8168f, 8.9011f, 3.2346f, 8.1549f);
        path.cubicTo(3.4808f, 7.7125f, 3.7441f, 7.2807f, 4.0245f, 6.8703f);
        path.cubicTo(4.6083f, 6.0121f, 5.7874f, 5.719f, 6.7719f, 6.1827f);
        path.cubicTo(6.8406f, 6.2147f, 6.9093f, 6.2467f, 6.978f, 6.284f);
        path.cubicTo(6.9859f, 6.2879f, 6.9938f, 6.2917f, 7.0018f, 6.2956f);
        path.cubicTo(7.2118f, 6.3987f, 7.4271f, 6.5043f, 7.6477f, 6.5505f);
        path.cubicTo(8.0083f, 6.6251f, 8.3803f, 6.5452f, 8.6779f, 6.332f);
        path.cubicTo(8.9928f, 6.1081f, 9.1816f, 5.767f, 9.1931f, 5.3992f);
        path.verticalTo(5.1913f);
        path.cubicTo(9.1931f, 5.0101f, 9.1988f, 4.8182f, 9.2274f, 4.637f);
        path.cubicTo(9.3877f, 3.7042f, 10.2348f, 3.0166f, 11.2479f, 3.0006f);
        path.horizontalTo(11.4769f);
        path.cubicTo(11.5373f, 3.0006f, 11.598f, 3.0004f, 11.6587f, 3.0003f);
        path.cubicTo(12.1156f, 2.9992f, 12.5804f, 2.9981f, 13.0452f, 3.0592f);
        path.cubicTo(14.0125f, 3.1658f, 14.7681f, 3.9653f, 14.8024f, 4.9141f);
        path.verticalTo(5.1273f);
        path.cubicTo(14.8024f, 5.2926f, 14.8024f, 5.4631f, 14.8367f, 5.623f);
        path.cubicTo(14.9111f, 5.9962f, 15.1687f, 6.3106f, 15.535f, 6.4759f);
        path.cubicTo(15.9071f, 6.6411f, 16.3364f, 6.6358f, 16.7141f, 6.4599f);
        path.cubicTo(16.8f, 6.4172f, 16.8858f, 6.3746f, 16.9717f, 6.3266f);
        path.cubicTo(16.9961f, 6.3138f, 17.0202f, 6.301f, 17.044f, 6.2883f);
        path.cubicTo(17.1095f, 6.2534f, 17.1736f, 6.2193f, 17.2407f, 6.188f);
        path.cubicTo(18.208f, 5.7296f, 19.3757f, 6.0228f, 19.9538f, 6.865f);
        path.cubicTo(20.2915f, 7.3553f, 20.5491f, 7.7711f, 20.7551f, 8.1655f);
        path.cubicTo(20.8582f, 8.3681f, 20.9154f, 8.5919f, 20.9555f, 8.7519f);
        path.cubicTo(20.9669f, 8.8052f, 20.9784f, 8.8584f, 20.9955f, 8.8958f);
        path.verticalTo(8.9117f);
        path.cubicTo(20.9612f, 9.7539f, 20.6578f, 10.3029f, 20.0168f, 10.6974f);
        path.cubicTo(19.9508f, 10.7396f, 19.8819f, 10.7763f, 19.8122f, 10.8134f);
        path.cubicTo(19.785f, 10.8278f, 19.7578f, 10.8423f, 19.7306f, 10.8573f);
        path.cubicTo(19.6733f, 10.8839f, 19.6218f, 10.9106f, 19.5703f, 10.9426f);
        path.cubicTo(19.1639f, 11.1664f, 18.9121f, 11.5609f, 18.9121f, 11.9873f);
        path.cubicTo(18.9063f, 12.4243f, 19.1525f, 12.8241f, 19.5646f, 13.064f);
        path.lineTo(19.6275f, 13.1013f);
        path.close();
        // Inner edge of the gear band, starting at (4.9232, 14.3858) on the lower left; it tracks
        // the teeth about 1.4 inside the outer edge, for example the bottom at y ≈ 19.59 against
        // 21.0 outside.
        path.relativeMoveTo(4.9232f, 14.3858f);
        path.cubicTo(4.8931f, 14.4032f, 4.863f, 14.4205f, 4.8316f, 14.4391f);
        path.lineTo(4.843f, 14.4125f);
        path.cubicTo(4.4939f, 14.615f, 4.4023f, 14.9242f, 4.5969f, 15.2493f);
        path.cubicTo(4.8316f, 15.6384f, 5.0434f, 15.9849f, 5.2609f, 16.3207f);
        path.cubicTo(5.4612f, 16.6298f, 5.8046f, 16.7151f, 6.148f, 16.5392f);
        path.cubicTo(6.198f, 16.516f, 6.245f, 16.4898f, 6.2934f, 16.463f);
        path.cubicTo(6.3114f, 16.4529f, 6.3297f, 16.4428f, 6.3484f, 16.4326f);
        path.lineTo(6.3485f, 16.4326f);
        path.cubicTo(6.4286f, 16.3899f, 6.5087f, 16.3473f, 6.5945f, 16.3047f);
        path.cubicTo(7.0009f, 16.1075f, 7.4416f, 16.0062f, 7.8881f, 16.0062f);
        path.cubicTo(8.283f, 16.0062f, 8.6837f, 16.0862f, 9.0557f, 16.2461f);
        path.cubicTo(9.8399f, 16.5872f, 10.4008f, 17.2322f, 10.5954f, 18.0157f);
        path.cubicTo(10.6527f, 18.2609f, 10.6641f, 18.5167f, 10.6698f, 18.7619f);
        path.lineTo(10.6708f, 18.776f);
        path.cubicTo(10.6762f, 18.8507f, 10.6813f, 18.9212f, 10.6813f, 18.9964f);
        path.cubicTo(10.7042f, 19.3482f, 10.956f, 19.5934f, 11.3223f, 19.5934f);
        path.cubicTo(11.4632f, 19.5934f, 11.6052f, 19.594f, 11.7496f, 19.5946f);
        path.cubicTo(12.0451f, 19.5958f, 12.3501f, 19.597f, 12.6731f, 19.5934f);
        path.cubicTo(13.0566f, 19.5881f, 13.3085f, 19.3482f, 13.3142f, 18.9858f);
        path.verticalTo(18.7672f);
        path.verticalTo(18.5061f);
        path.cubicTo(13.3371f, 17.7972f, 13.692f, 17.1202f, 14.293f, 16.6405f);
        path.cubicTo(14.8883f, 16.1661f, 15.6667f, 15.9369f, 16.4222f, 16.0275f);
        path.cubicTo(16.966f, 16.0915f, 17.4296f, 16.3154f, 17.8131f, 16.5232f);
        path.cubicTo(18.0077f, 16.6298f, 18.1851f, 16.6618f, 18.3454f, 16.6245f);
        path.cubicTo(18.5114f, 16.5819f, 18.6545f, 16.4699f, 18.769f, 16.2834f);
        path.lineTo(18.8262f, 16.1928f);
        path.cubicTo(18.853f, 16.1502f, 18.8799f, 16.1076f, 18.9068f, 16.0648f);
        path.cubicTo(19.0758f, 15.797f, 19.2471f, 15.5251f, 19.41f, 15.2493f);
        path.cubicTo(19.5932f, 14.9455f, 19.5016f, 14.6257f, 19.1811f, 14.4391f);
        path.cubicTo(19.1612f, 14.4284f, 19.1409f, 14.4171f, 19.1202f, 14.4057f);
        path.cubicTo(19.0694f, 14.3776f, 19.0165f, 14.3484f, 18.9636f, 14.3219f);
        path.lineTo(18.9635f, 14.3218f);
        path.cubicTo(18.8834f, 14.2792f, 18.8033f, 14.2366f, 18.7232f, 14.1886f);
        path.cubicTo(17.9276f, 13.7142f, 17.4411f, 12.9094f, 17.4296f, 12.0299f);
        path.cubicTo(17.4182f, 11.1504f, 17.8761f, 10.3296f, 18.6545f, 9.8392f);
        path.cubicTo(18.7575f, 9.7752f, 18.8663f, 9.7166f, 18.975f, 9.658f);
        path.cubicTo(18.9933f, 9.648f, 19.012f, 9.6381f, 19.0309f, 9.628f);
        path.cubicTo(19.083f, 9.6004f, 19.1364f, 9.572f, 19.1868f, 9.5407f);
        path.cubicTo(19.3986f, 9.4128f, 19.4959f, 9.2369f, 19.4959f, 8.9704f);
        path.cubicTo(19.4902f, 8.9597f, 19.4844f, 8.9491f, 19.4844f, 8.9331f);
        path.cubicTo(19.473f, 8.8851f, 19.4558f, 8.8211f, 19.4215f, 8.7625f);
        path.cubicTo(19.204f, 8.4001f, 18.9636f, 8.0056f, 18.7175f, 7.6272f);
        path.cubicTo(18.5343f, 7.3447f, 18.1966f, 7.2647f, 17.8761f, 7.4193f);
        path.cubicTo(17.8175f, 7.4466f, 17.762f, 7.4767f, 17.7051f, 7.5076f);
        path.cubicTo(17.6841f, 7.5189f, 17.663f, 7.5304f, 17.6414f, 7.5419f);
        path.cubicTo(17.5985f, 7.5632f, 17.557f, 7.5845f, 17.5155f, 7.6059f);
        path.cubicTo(17.474f, 7.6272f, 17.4325f, 7.6485f, 17.3895f, 7.6698f);
        path.cubicTo(16.6397f, 8.0323f, 15.764f, 8.0589f, 14.9913f, 7.7498f);
        path.cubicTo(14.23f, 7.446f, 13.6634f, 6.8436f, 13.4344f, 6.1027f);
        path.cubicTo(13.3486f, 5.8203f, 13.3314f, 5.5218f, 13.3199f, 5.2286f);
        path.cubicTo(13.3199f, 5.1853f, 13.317f, 5.1433f, 13.3141f, 5.102f);
        path.cubicTo(13.3113f, 5.0621f, 13.3085f, 5.0227f, 13.3085f, 4.9834f);
        path.cubicTo(13.2856f, 4.621f, 13.028f, 4.3811f, 12.656f, 4.3811f);
        path.horizontalTo(11.3281f);
        path.cubicTo(10.9388f, 4.3864f, 10.6755f, 4.6263f, 10.6755f, 4.9994f);
        path.verticalTo(5.1913f);
        path.verticalTo(5.4365f);
        path.cubicTo(10.6584f, 6.1561f, 10.3035f, 6.8436f, 9.7082f, 7.3234f);
        path.cubicTo(9.1072f, 7.8084f, 8.3174f, 8.0376f, 7.5504f, 7.947f);
        path.cubicTo(7.0066f, 7.8884f, 6.5373f, 7.6538f, 6.1423f, 7.4406f);
        path.cubicTo(5.7932f, 7.2541f, 5.4555f, 7.3287f, 5.2551f, 7.6378f);
        path.cubicTo(5.0205f, 7.995f, 4.7915f, 8.3681f, 4.5683f, 8.7412f);
        path.cubicTo(4.3908f, 9.045f, 4.4882f, 9.3701f, 4.8087f, 9.5514f);
        path.cubicTo(4.8716f, 9.5887f, 4.9403f, 9.626f, 5.0033f, 9.658f);
        path.cubicTo(5.0891f, 9.7006f, 5.175f, 9.7486f, 5.2551f, 9.7966f);
        path.cubicTo(6.005f, 10.2443f, 6.4743f, 10.9692f, 6.5487f, 11.79f);
        path.cubicTo(6.6231f, 12.6056f, 6.2911f, 13.3838f, 5.6329f, 13.9328f);
        path.cubicTo(5.4693f, 14.0708f, 5.2738f, 14.1834f, 5.083f, 14.2932f);
        path.cubicTo(5.0602f, 14.3063f, 5.0374f, 14.3194f, 5.0147f, 14.3325f);
        path.cubicTo(4.9833f, 14.3512f, 4.9532f, 14.3685f, 4.9232f, 14.3858f);
        path.close();
        // Outer circle of the central ring; its horizontal extent 8.5062 to 15.4778 is centred on
        // 11.992.
        path.relativeMoveTo(11.9863f, 15.2493f);
        path.horizontalTo(11.9806f);
        path.verticalTo(15.26f);
        path.cubicTo(11.0533f, 15.2547f, 10.1833f, 14.9135f, 9.5251f, 14.3006f);
        path.cubicTo(8.8668f, 13.6823f, 8.5062f, 12.8614f, 8.5062f, 11.9926f);
        path.cubicTo(8.5062f, 11.1238f, 8.8725f, 10.3136f, 9.5365f, 9.7006f);
        path.cubicTo(10.1947f, 9.093f, 11.0705f, 8.7572f, 11.9977f, 8.7572f);
        path.horizontalTo(12.0149f);
        path.cubicTo(13.9266f, 8.7625f, 15.4778f, 10.223f, 15.4778f, 12.0086f);
        path.cubicTo(15.4721f, 12.8721f, 15.1115f, 13.6876f, 14.4475f, 14.3006f);
        path.cubicTo(13.7893f, 14.9135f, 12.9135f, 15.2493f, 11.9863f, 15.2493f);
        path.close();
        // Inner circle of the central ring, 9.9887 to 13.9896 across and 10.1377 to 13.8635 down,
        // leaving a ring about 1.48 wide (9.9887 − 8.5062).
        path.relativeMoveTo(12.0034f, 10.1377f);
        path.horizontalTo(11.9977f);
        path.horizontalTo(11.992f);
        path.cubicTo(10.893f, 10.1377f, 9.9887f, 10.9639f, 9.9887f, 11.9873f);
        path.cubicTo(9.983f, 13.016f, 10.8759f, 13.8635f, 11.9748f, 13.8635f);
        path.horizontalTo(11.9863f);
        path.cubicTo(13.0852f, 13.8635f, 13.9896f, 13.0373f, 13.9896f, 12.0139f);
        path.cubicTo(13.9953f, 11.5182f, 13.7893f, 11.0492f, 13.4115f, 10.692f);
        path.cubicTo(13.0337f, 10.3349f, 12.5358f, 10.1377f, 12.0034f, 10.1377f);
        path.close();
        ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    /**
     * Builds and returns the icon selected by iconIndex. Cases 0, 1, 4, 5 and the default
     * construct their icon inline, case 22 calls UnionIcon.buildUnionIcon(), and the other cases
     * each call one private builder. Every call makes a new ImageVectorBuilder, so a caller that
     * needs the same icon repeatedly gets it built again each time.
     */
    @Override
    public final Object invoke() {
        // Every case returns, so there is no fall-through between cases; because instances pick
        // icons by these integers, adding an icon means adding a new case and leaving existing
        // numbers unchanged.
        switch (this.iconIndex) {
            // Case 0, Icon-stars: three four-pointed sparkles of different sizes in one 20 by 20
            // path. Their centres are about (5.337, 4.428), (15.105, 6.311) and (9.244, 13.009),
            // and their widths about 5.54, 6.19 and 10.83.
            case 0:
                ImageVectorBuilder builder = new ImageVectorBuilder("Icon-stars", (float) 20.0, (float) 20.0, 20.0f, 20.0f, 0, 0, false, 224);
                SolidColorBrush color = new SolidColorBrush(Color2.fromArgb(4294967295L));
                // Small sparkle: each point is rounded by a short curve, for example the top one
                // between (5.531, 1.926) and (5.142, 1.926), and each pair of points is joined by
                // a straight edge and a curved inner corner.
                PathDataBuilder path = FragmentUtils.createPoint(5.531f, 1.926f);
                path.cubicTo(5.481f, 1.722f, 5.192f, 1.722f, 5.142f, 1.926f);
                path.lineTo(4.904f, 2.898f);
                path.cubicTo(4.769f, 3.45f, 4.334f, 3.878f, 3.78f, 4.004f);
                path.lineTo(2.775f, 4.232f);
                path.cubicTo(2.568f, 4.28f, 2.568f, 4.575f, 2.775f, 4.623f);
                path.lineTo(3.78f, 4.851f);
                path.cubicTo(4.334f, 4.977f, 4.769f, 5.405f, 4.904f, 5.957f);
                path.lineTo(5.142f, 6.929f);
                path.cubicTo(5.192f, 7.133f, 5.481f, 7.133f, 5.531f, 6.929f);
                path.lineTo(5.769f, 5.957f);
                path.cubicTo(5.904f, 5.405f, 6.339f, 4.977f, 6.893f, 4.851f);
                path.lineTo(7.898f, 4.623f);
                path.cubicTo(8.106f, 4.575f, 8.106f, 4.28f, 7.898f, 4.232f);
                path.lineTo(6.893f, 4.004f);
                path.cubicTo(6.339f, 3.878f, 5.904f, 3.45f, 5.769f, 2.898f);
                path.lineTo(5.531f, 1.926f);
                path.close();
                // Medium sparkle, traced from its top point; its points reach y ≈ 3.35 and 9.27
                // and x ≈ 12.1 and 18.1.
                path.relativeMoveTo(14.717f, 3.661f);
                path.cubicTo(14.816f, 3.254f, 15.394f, 3.254f, 15.494f, 3.661f);
                path.lineTo(15.651f, 4.301f);
                path.cubicTo(15.831f, 5.037f, 16.411f, 5.608f, 17.15f, 5.776f);
                path.lineTo(17.786f, 5.921f);
                path.cubicTo(18.201f, 6.015f, 18.201f, 6.606f, 17.786f, 6.701f);
                path.lineTo(17.15f, 6.845f);
                path.cubicTo(16.411f, 7.013f, 15.831f, 7.584f, 15.651f, 8.32f);
                path.lineTo(15.494f, 8.961f);
                path.cubicTo(15.394f, 9.367f, 14.816f, 9.367f, 14.717f, 8.961f);
                path.lineTo(14.56f, 8.32f);
                path.cubicTo(14.38f, 7.584f, 13.8f, 7.013f, 13.061f, 6.845f);
                path.lineTo(12.425f, 6.701f);
                path.cubicTo(12.009f, 6.606f, 12.009f, 6.015f, 12.425f, 5.921f);
                path.lineTo(13.061f, 5.776f);
                path.cubicTo(13.8f, 5.608f, 14.38f, 5.037f, 14.56f, 4.301f);
                path.lineTo(14.717f, 3.661f);
                path.close();
                // Large sparkle, 3.829 to 14.659 wide and 7.729 to 18.289 high, centred on x ≈
                // 9.244.
                path.relativeMoveTo(8.775f, 8.166f);
                path.cubicTo(8.935f, 7.729f, 9.553f, 7.729f, 9.713f, 8.166f);
                path.lineTo(10.412f, 10.066f);
                path.cubicTo(10.724f, 10.915f, 11.402f, 11.578f, 12.258f, 11.87f);
                path.lineTo(14.208f, 12.536f);
                path.cubicTo(14.659f, 12.69f, 14.659f, 13.328f, 14.208f, 13.483f);
                path.lineTo(12.258f, 14.149f);
                path.cubicTo(11.402f, 14.441f, 10.724f, 15.104f, 10.412f, 15.952f);
                path.lineTo(9.713f, 17.853f);
                path.cubicTo(9.553f, 18.289f, 8.935f, 18.289f, 8.775f, 17.853f);
                path.lineTo(8.076f, 15.952f);
                path.cubicTo(7.764f, 15.104f, 7.086f, 14.441f, 6.23f, 14.149f);
                path.lineTo(4.28f, 13.483f);
                path.cubicTo(3.829f, 13.328f, 3.829f, 12.69f, 4.28f, 12.536f);
                path.lineTo(6.23f, 11.87f);
                path.cubicTo(7.086f, 11.578f, 7.764f, 10.915f, 8.076f, 10.066f);
                path.lineTo(8.775f, 8.166f);
                path.close();
                ImageVectorBuilder.addPath(builder, path.commands, 1, color, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder.build();
            // Case 1, IconVideoEditor: a 24 by 24 screen frame with rows of small rectangles down
            // both sides and a play triangle in the middle, all in one path passed with 0.
            case 1:
                ImageVectorBuilder builder2 = new ImageVectorBuilder("IconVideoEditor", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
                SolidColorBrush color2 = new SolidColorBrush(Color2.fromArgb(4292796130L));
                // Outer frame from x = 1.0 to 23.4 and y = 3.6 to 21.0, with corners rounded over
                // about 1.44 units horizontally (2.44 − 1.0).
                PathDataBuilder path2 = FragmentUtils.createPoint(21.96f, 3.6f);
                path2.cubicTo(22.356f, 3.6f, 22.695f, 3.757f, 22.977f, 4.07f);
                path2.cubicTo(23.258f, 4.383f, 23.4f, 4.76f, 23.4f, 5.2f);
                path2.verticalTo(19.4f);
                path2.cubicTo(23.4f, 19.84f, 23.259f, 20.216f, 22.977f, 20.53f);
                path2.cubicTo(22.695f, 20.843f, 22.356f, 21.0f, 21.96f, 21.0f);
                path2.horizontalTo(2.44f);
                path2.cubicTo(2.044f, 21.0f, 1.705f, 20.843f, 1.423f, 20.53f);
                path2.cubicTo(1.141f, 20.216f, 1.0f, 19.84f, 1.0f, 19.4f);
                path2.verticalTo(5.2f);
                path2.cubicTo(1.0f, 4.76f, 1.141f, 4.383f, 1.423f, 4.07f);
                path2.cubicTo(1.705f, 3.757f, 2.044f, 3.6f, 2.44f, 3.6f);
                path2.horizontalTo(21.96f);
                path2.close();
                // Inner edge of the frame, from x ≈ 2.44 to 21.96 and y ≈ 5.04 to 19.56, leaving a
                // frame about 1.44 thick.
                path2.relativeMoveTo(2.487f, 5.041f);
                path2.cubicTo(2.458f, 5.074f, 2.44f, 5.105f, 2.44f, 5.2f);
                path2.verticalTo(19.4f);
                path2.cubicTo(2.44f, 19.495f, 2.458f, 19.527f, 2.487f, 19.56f);
                path2.horizontalTo(21.913f);
                path2.cubicTo(21.942f, 19.527f, 21.96f, 19.495f, 21.96f, 19.4f);
                path2.verticalTo(5.2f);
                path2.cubicTo(21.96f, 5.105f, 21.942f, 5.074f, 21.913f, 5.041f);
                path2.horizontalTo(2.487f);
                path2.close();
                // Bottom pair of side rectangles, each 2.863 wide and 1.5 tall, the left from x =
                // 4.0 and the right from x = 18.0. The four pairs sit at y = 7 to 8.5, 10 to 11.5,
                // 13 to 14.5 and 16 to 17.5, a 3-unit pitch, and are traced bottom pair first,
                // with the play triangle between the first two pairs.
                path2.relativeMoveTo(6.863f, 17.5f);
                path2.horizontalTo(4.0f);
                path2.verticalTo(16.0f);
                path2.horizontalTo(6.863f);
                path2.verticalTo(17.5f);
                path2.close();
                path2.relativeMoveTo(20.863f, 17.5f);
                path2.horizontalTo(18.0f);
                path2.verticalTo(16.0f);
                path2.horizontalTo(20.863f);
                path2.verticalTo(17.5f);
                path2.close();
                // Play triangle pointing right: its left side at x = 10.0 from y = 10.375 to
                // 14.625, its tip rounded near (15.0, 12.5).
                path2.relativeMoveTo(10.0f, 10.375f);
                path2.cubicTo(10.0f, 10.092f, 10.321f, 9.911f, 10.586f, 10.044f);
                path2.lineTo(14.79f, 12.17f);
                path2.cubicTo(15.07f, 12.312f, 15.07f, 12.689f, 14.79f, 12.831f);
                path2.lineTo(10.586f, 14.955f);
                path2.cubicTo(10.321f, 15.089f, 10.0f, 14.908f, 10.0f, 14.625f);
                path2.verticalTo(10.375f);
                path2.close();
                path2.relativeMoveTo(6.863f, 14.5f);
                path2.horizontalTo(4.0f);
                path2.verticalTo(13.0f);
                path2.horizontalTo(6.863f);
                path2.verticalTo(14.5f);
                path2.close();
                path2.relativeMoveTo(20.863f, 14.5f);
                path2.horizontalTo(18.0f);
                path2.verticalTo(13.0f);
                path2.horizontalTo(20.863f);
                path2.verticalTo(14.5f);
                path2.close();
                path2.relativeMoveTo(6.863f, 11.5f);
                path2.horizontalTo(4.0f);
                path2.verticalTo(10.0f);
                path2.horizontalTo(6.863f);
                path2.verticalTo(11.5f);
                path2.close();
                path2.relativeMoveTo(20.863f, 11.5f);
                path2.horizontalTo(18.0f);
                path2.verticalTo(10.0f);
                path2.horizontalTo(20.863f);
                path2.verticalTo(11.5f);
                path2.close();
                path2.relativeMoveTo(6.863f, 8.5f);
                path2.horizontalTo(4.0f);
                path2.verticalTo(7.0f);
                path2.horizontalTo(6.863f);
                path2.verticalTo(8.5f);
                path2.close();
                path2.relativeMoveTo(20.863f, 8.5f);
                path2.horizontalTo(18.0f);
                path2.verticalTo(7.0f);
                path2.horizontalTo(20.863f);
                path2.verticalTo(8.5f);
                path2.close();
                ImageVectorBuilder.addPath(builder2, path2.commands, 0, color2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder2.build();
            // Cases 2, 3 and 6 to 28 each return the result of a single builder call; the mapping
            // lives only in this switch, for example 8 to the no-connection icon and 13 to the
            // ribbon badge.
            case 2:
                return createIconFilter();
            case 3:
                return createLanguageIcon();
            // Case 4, Lock: the same commands, color and 24 by 24 size as createPrivate(),
            // repeated inline; only the name string differs, so edits to one padlock have to be
            // copied to the other.
            case 4:
                ImageVectorBuilder builder3 = new ImageVectorBuilder("Lock", (float) 24.0, (float) 24.0, 24.0f, 24.0f, 0, 0, false, 224);
                SolidColorBrush color3 = new SolidColorBrush(Color2.fromArgb(4292796130L));
                PathDataBuilder path3 = new PathDataBuilder(4);
                path3.relativeMoveTo(18.2465f, 8.9934f);
                path3.horizontalTo(16.3538f);
                path3.verticalTo(6.3674f);
                path3.cubicTo(16.3538f, 3.9573f, 14.4017f, 2.0f, 11.9981f, 2.0f);
                path3.cubicTo(9.5943f, 2.0f, 7.6462f, 3.9574f, 7.6462f, 6.3636f);
                path3.verticalTo(8.9896f);
                path3.horizontalTo(5.7534f);
                path3.cubicTo(4.7871f, 8.9896f, 4.0f, 9.7788f, 4.0f, 10.7478f);
                path3.verticalTo(20.2418f);
                path3.cubicTo(4.0f, 21.2108f, 4.7871f, 22.0f, 5.7534f, 22.0f);
                path3.horizontalTo(18.2465f);
                path3.cubicTo(19.2129f, 22.0f, 20.0f, 21.2108f, 20.0f, 20.2418f);
                path3.verticalTo(10.7516f);
                path3.cubicTo(20.0f, 9.7826f, 19.2129f, 8.9934f, 18.2465f, 8.9934f);
                path3.close();
                path3.relativeMoveTo(18.5355f, 10.7516f);
                path3.verticalTo(20.2456f);
                path3.cubicTo(18.5355f, 20.4078f, 18.4025f, 20.5392f, 18.2465f, 20.5392f);
                path3.horizontalTo(5.7534f);
                path3.cubicTo(5.5946f, 20.5392f, 5.4644f, 20.4088f, 5.4644f, 20.2456f);
                path3.verticalTo(10.7516f);
                path3.cubicTo(5.4644f, 10.5914f, 5.5955f, 10.4618f, 5.7534f, 10.4618f);
                path3.horizontalTo(18.2465f);
                path3.cubicTo(18.4063f, 10.4618f, 18.5355f, 10.5932f, 18.5355f, 10.7516f);
                path3.close();
                path3.relativeMoveTo(9.1711f, 6.3636f);
                path3.cubicTo(9.1711f, 4.7993f, 10.4415f, 3.5291f, 11.9981f, 3.5291f);
                path3.cubicTo(13.5546f, 3.5291f, 14.8251f, 4.803f, 14.8251f, 6.3636f);
                path3.verticalTo(8.9896f);
                path3.horizontalTo(9.1711f);
                path3.verticalTo(6.3636f);
                path3.close();
                path3.relativeMoveTo(7.8413f, 9.1853f);
                path3.verticalTo(6.3636f);
                path3.cubicTo(7.8413f, 6.3457f, 7.8414f, 6.3278f, 7.8416f, 6.3099f);
                path3.cubicTo(7.8414f, 6.3278f, 7.8413f, 6.3457f, 7.8413f, 6.3636f);
                path3.lineTo(7.8413f, 9.1853f);
                path3.close();
                ImageVectorBuilder.addPath(builder3, path3.commands, 1, color3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder3.build();
            // Case 5, moreIcon: three stadium-shaped bars in one 21 by 20 path, each 2.6471 tall
            // and running from x ≈ 2.17 to 18.83, centred at y = 3.8235, 10.0 and 16.1765, a pitch
            // of 6.1765.
            case 5:
                ImageVectorBuilder builder4 = new ImageVectorBuilder("moreIcon", (float) 21.0, (float) 20.0, 21.0f, 20.0f, 0, 0, false, 224);
                SolidColorBrush color4 = new SolidColorBrush(Color2.fromArgb(4285756031L));
                // Top bar starts at the middle of its left end, (2.1666, 3.8235); the end caps
                // have radius 1.3235, half the bar height.
                PathDataBuilder path4 = FragmentUtils.createPoint(2.1666f, 3.8235f);
                path4.cubicTo(2.1666f, 3.0926f, 2.7592f, 2.5f, 3.4902f, 2.5f);
                path4.horizontalTo(17.5098f);
                path4.cubicTo(18.2407f, 2.5f, 18.8333f, 3.0926f, 18.8333f, 3.8235f);
                path4.cubicTo(18.8333f, 4.5545f, 18.2407f, 5.1471f, 17.5098f, 5.1471f);
                path4.horizontalTo(3.4902f);
                path4.cubicTo(2.7592f, 5.1471f, 2.1666f, 4.5545f, 2.1666f, 3.8235f);
                path4.close();
                path4.relativeMoveTo(2.1666f, 10.0f);
                path4.cubicTo(2.1666f, 9.269f, 2.7592f, 8.6765f, 3.4901f, 8.6765f);
                path4.horizontalTo(17.5098f);
                path4.cubicTo(18.2407f, 8.6765f, 18.8333f, 9.269f, 18.8333f, 10.0f);
                path4.cubicTo(18.8333f, 10.731f, 18.2407f, 11.3235f, 17.5098f, 11.3235f);
                path4.horizontalTo(3.4901f);
                path4.cubicTo(2.7592f, 11.3235f, 2.1666f, 10.731f, 2.1666f, 10.0f);
                path4.close();
                // Bottom bar is traced from the top of its left cap at (3.4901, 14.8529) rather
                // than from the cap's middle like the other two; the outline it encloses has the
                // same shape.
                path4.relativeMoveTo(3.4901f, 14.8529f);
                path4.cubicTo(2.7592f, 14.8529f, 2.1666f, 15.4455f, 2.1666f, 16.1765f);
                path4.cubicTo(2.1666f, 16.9074f, 2.7592f, 17.5f, 3.4901f, 17.5f);
                path4.horizontalTo(17.5098f);
                path4.cubicTo(18.2407f, 17.5f, 18.8333f, 16.9074f, 18.8333f, 16.1765f);
                path4.cubicTo(18.8333f, 15.4455f, 18.2407f, 14.8529f, 17.5098f, 14.8529f);
                path4.horizontalTo(3.4901f);
                path4.close();
                ImageVectorBuilder.addPath(builder4, path4.commands, 1, color4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                return builder4.build();
            case 6:
                return createMyFiles();
            case 7:
                return createMyVideos();
            case 8:
                return createNoInternetConnection();
            case 9:
                return createNotifications();
            case 10:
                return createOpenEye();
            case 11:
                return createIconWrapper();
            // Cases 12 and 13 both draw a crown: 12 the standalone 25 by 24 crown, 13 the ribbon
            // badge whose crown is a scaled copy of it.
            case 12:
                return createPremiumBadge();
            case 13:
                return createGroupIcon();
            case 14:
                return createPreview();
            case 15:
                return createPrivate();
            case 16:
                return createPublic();
            // Cases 17 and 18 give the same star geometry and differ only in name and color.
            case 17:
                return createRateEmptyIcon();
            case 18:
                return createRateFilledIcon();
            case 19:
                return createReCreate();
            case 20:
                return createRename();
            case 21:
                return createLanrovoLogo();
            // Case 22 is the only case that gets its icon from another class, through the static
            // UnionIcon.buildUnionIcon().
            case 22:
                return UnionIcon.buildUnionIcon();
            case 23:
                return createIcon();
            case 24:
                return createSendFeedback();
            case 25:
                return createSettings();
            case 26:
                return createShare();
            case 27:
                return createSignIn();
            case 28:
                return createSignOut();
            // Default case, SubBusiness, reached for every index outside 0 to 28, negative ones
            // included: a 32 by 32 icon drawn inside an addGroup and clearGroup pair with the same
            // group arguments as OpenEye. It layers four paths: a full-size square, two shapes in
            // 4294967295L passed with 0.2 as the fifth addPath argument, and a crown in the same
            // color passed with 1.0.
            default:
                ImageVectorBuilder builder5 = new ImageVectorBuilder("SubBusiness", (float) 32.0, (float) 32.0, 32.0f, 32.0f, 0, 0, false, 224);
                int vectorDefault = VectorDefaults.DEFAULT;
                builder5.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.EMPTY);
                SolidColorBrush color5 = new SolidColorBrush(Color2.fromArgb(4278243742L));
                // Background as a list of command objects: MoveTo(0, 0), then, read as relative
                // steps, +32 across, +32 down, −32 back and close, which covers the whole 32 by 32
                // box.
                ArrayList pathData = new ArrayList<>(32);
                pathData.add(new MoveTo(0.0f, 0.0f));
                pathData.add(new RelativeHorizontalTo(32.0f));
                pathData.add(new RelativeVerticalTo(32.0f));
                pathData.add(new RelativeHorizontalTo(-32.0f));
                pathData.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(builder5, pathData, 0, color5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush color6 = new SolidColorBrush(Color2.fromArgb(4294967295L));
                // Large rounded diamond whose extremes are near x = 2.07 and 47.66 and y = 15.07
                // and 60.66, so only its upper-left part overlaps the 0 to 32 range of the box.
                PathDataBuilder path5 = FragmentUtils.createPointPair(3.28f, 35.83f, 19.846f, 16.774f);
                path5.cubicTo(20.061f, 16.526f, 20.299f, 16.301f, 20.558f, 16.1f);
                path5.cubicTo(20.818f, 15.899f, 21.095f, 15.726f, 21.388f, 15.579f);
                path5.cubicTo(21.682f, 15.433f, 21.987f, 15.316f, 22.304f, 15.23f);
                path5.cubicTo(22.621f, 15.144f, 22.943f, 15.089f, 23.271f, 15.066f);
                path5.cubicTo(23.598f, 15.043f, 23.925f, 15.052f, 24.25f, 15.094f);
                path5.cubicTo(24.576f, 15.135f, 24.895f, 15.208f, 25.206f, 15.312f);
                path5.cubicTo(25.517f, 15.416f, 25.815f, 15.55f, 26.1f, 15.713f);
                path5.cubicTo(26.385f, 15.876f, 26.652f, 16.065f, 26.9f, 16.28f);
                path5.lineTo(45.956f, 32.846f);
                path5.cubicTo(46.204f, 33.061f, 46.428f, 33.299f, 46.629f, 33.558f);
                path5.cubicTo(46.83f, 33.818f, 47.004f, 34.095f, 47.15f, 34.388f);
                path5.cubicTo(47.297f, 34.682f, 47.413f, 34.987f, 47.5f, 35.304f);
                path5.cubicTo(47.586f, 35.621f, 47.641f, 35.943f, 47.664f, 36.271f);
                path5.cubicTo(47.687f, 36.598f, 47.677f, 36.925f, 47.636f, 37.25f);
                path5.cubicTo(47.594f, 37.576f, 47.522f, 37.895f, 47.417f, 38.206f);
                path5.cubicTo(47.313f, 38.517f, 47.18f, 38.815f, 47.017f, 39.1f);
                path5.cubicTo(46.854f, 39.385f, 46.665f, 39.652f, 46.449f, 39.9f);
                path5.lineTo(29.884f, 58.956f);
                path5.cubicTo(29.668f, 59.204f, 29.431f, 59.428f, 29.171f, 59.629f);
                path5.cubicTo(28.912f, 59.83f, 28.635f, 60.004f, 28.341f, 60.15f);
                path5.cubicTo(28.048f, 60.297f, 27.742f, 60.413f, 27.425f, 60.5f);
                path5.cubicTo(27.109f, 60.586f, 26.787f, 60.641f, 26.459f, 60.664f);
                path5.cubicTo(26.132f, 60.687f, 25.805f, 60.677f, 25.479f, 60.636f);
                path5.cubicTo(25.154f, 60.594f, 24.835f, 60.521f, 24.524f, 60.417f);
                path5.cubicTo(24.212f, 60.313f, 23.914f, 60.18f, 23.629f, 60.017f);
                path5.cubicTo(23.344f, 59.854f, 23.078f, 59.665f, 22.83f, 59.449f);
                path5.lineTo(3.774f, 42.884f);
                path5.cubicTo(3.526f, 42.668f, 3.301f, 42.431f, 3.1f, 42.171f);
                path5.cubicTo(2.899f, 41.912f, 2.726f, 41.635f, 2.579f, 41.341f);
                path5.cubicTo(2.433f, 41.047f, 2.316f, 40.742f, 2.23f, 40.425f);
                path5.cubicTo(2.144f, 40.109f, 2.089f, 39.786f, 2.066f, 39.459f);
                path5.cubicTo(2.043f, 39.132f, 2.052f, 38.805f, 2.094f, 38.479f);
                path5.cubicTo(2.135f, 38.154f, 2.208f, 37.835f, 2.312f, 37.524f);
                path5.cubicTo(2.416f, 37.212f, 2.55f, 36.914f, 2.713f, 36.629f);
                path5.cubicTo(2.876f, 36.344f, 3.065f, 36.078f, 3.28f, 35.83f);
                path5.close();
                ImageVectorBuilder.addPath(builder5, path5.commands, 0, color6, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush color7 = new SolidColorBrush(Color2.fromArgb(4294967295L));
                // Circle centred at (4.0, 5.0) with radius 15: the curves pass through (19, 5),
                // (4, 20), (−11, 5) and (4, −10), so it covers the box's top-left region and
                // extends past its top and left edges.
                PathDataBuilder path6 = FragmentUtils.createPoint(19.0f, 5.0f);
                path6.cubicTo(19.0f, 5.985f, 18.904f, 6.96f, 18.712f, 7.926f);
                path6.cubicTo(18.52f, 8.892f, 18.235f, 9.83f, 17.858f, 10.74f);
                path6.cubicTo(17.481f, 11.65f, 17.019f, 12.515f, 16.472f, 13.333f);
                path6.cubicTo(15.925f, 14.153f, 15.303f, 14.91f, 14.607f, 15.607f);
                path6.cubicTo(13.91f, 16.303f, 13.153f, 16.925f, 12.333f, 17.472f);
                path6.cubicTo(11.515f, 18.019f, 10.65f, 18.481f, 9.74f, 18.858f);
                path6.cubicTo(8.83f, 19.235f, 7.892f, 19.52f, 6.926f, 19.712f);
                path6.cubicTo(5.96f, 19.904f, 4.985f, 20.0f, 4.0f, 20.0f);
                path6.cubicTo(3.015f, 20.0f, 2.04f, 19.904f, 1.074f, 19.712f);
                path6.cubicTo(0.108f, 19.52f, -0.83f, 19.235f, -1.74f, 18.858f);
                path6.cubicTo(-2.65f, 18.481f, -3.515f, 18.019f, -4.334f, 17.472f);
                path6.cubicTo(-5.152f, 16.925f, -5.91f, 16.303f, -6.607f, 15.607f);
                path6.cubicTo(-7.303f, 14.91f, -7.925f, 14.153f, -8.472f, 13.333f);
                path6.cubicTo(-9.019f, 12.515f, -9.481f, 11.65f, -9.858f, 10.74f);
                path6.cubicTo(-10.235f, 9.83f, -10.52f, 8.892f, -10.712f, 7.926f);
                path6.cubicTo(-10.904f, 6.96f, -11.0f, 5.985f, -11.0f, 5.0f);
                path6.cubicTo(-11.0f, 4.015f, -10.904f, 3.04f, -10.712f, 2.074f);
                path6.cubicTo(-10.52f, 1.108f, -10.235f, 0.17f, -9.858f, -0.74f);
                path6.cubicTo(-9.481f, -1.65f, -9.019f, -2.515f, -8.472f, -3.334f);
                path6.cubicTo(-7.925f, -4.152f, -7.303f, -4.91f, -6.607f, -5.607f);
                path6.cubicTo(-5.91f, -6.303f, -5.152f, -6.925f, -4.334f, -7.472f);
                path6.cubicTo(-3.515f, -8.019f, -2.65f, -8.481f, -1.74f, -8.858f);
                path6.cubicTo(-0.83f, -9.235f, 0.108f, -9.52f, 1.074f, -9.712f);
                path6.cubicTo(2.04f, -9.904f, 3.015f, -10.0f, 4.0f, -10.0f);
                path6.cubicTo(4.985f, -10.0f, 5.96f, -9.904f, 6.926f, -9.712f);
                path6.cubicTo(7.892f, -9.52f, 8.83f, -9.235f, 9.74f, -8.858f);
                path6.cubicTo(10.65f, -8.481f, 11.515f, -8.019f, 12.333f, -7.472f);
                path6.cubicTo(13.153f, -6.925f, 13.91f, -6.303f, 14.607f, -5.607f);
                path6.cubicTo(15.303f, -4.91f, 15.925f, -4.152f, 16.472f, -3.334f);
                path6.cubicTo(17.019f, -2.515f, 17.481f, -1.65f, 17.858f, -0.74f);
                path6.cubicTo(18.235f, 0.17f, 18.52f, 1.108f, 18.712f, 2.074f);
                path6.cubicTo(18.904f, 3.04f, 19.0f, 4.015f, 19.0f, 5.0f);
                path6.close();
                ImageVectorBuilder.addPath(builder5, path6.commands, 0, color7, 0.2f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                SolidColorBrush color8 = new SolidColorBrush(Color2.fromArgb(4294967295L));
                // Crown centred on x = 16, the middle of the box: its side points 9.024 and 22.976
                // sum to 32, its top point is (16.0, 11.0), and its base runs from x = 11.625 to
                // 20.375 at y = 21.0.
                PathDataBuilder path7 = FragmentUtils.createPoint(22.808f, 13.077f);
                path7.cubicTo(22.643f, 12.934f, 22.409f, 12.904f, 22.214f, 13.0f);
                path7.lineTo(19.229f, 15.281f);
                path7.lineTo(16.413f, 11.192f);
                path7.cubicTo(16.309f, 11.07f, 16.159f, 11.0f, 16.0f, 11.0f);
                path7.cubicTo(15.842f, 11.0f, 15.691f, 11.07f, 15.587f, 11.192f);
                path7.lineTo(12.787f, 15.281f);
                path7.lineTo(9.786f, 13.0f);
                path7.cubicTo(9.591f, 12.904f, 9.357f, 12.934f, 9.192f, 13.077f);
                path7.cubicTo(9.026f, 13.221f, 8.96f, 13.45f, 9.024f, 13.662f);
                path7.lineTo(11.102f, 20.606f);
                path7.cubicTo(11.172f, 20.84f, 11.384f, 21.0f, 11.625f, 21.0f);
                path7.horizontalTo(20.375f);
                path7.cubicTo(20.616f, 21.0f, 20.828f, 20.84f, 20.898f, 20.606f);
                path7.lineTo(22.976f, 13.662f);
                path7.cubicTo(23.04f, 13.45f, 22.973f, 13.221f, 22.808f, 13.077f);
                path7.close();
                ImageVectorBuilder.addPath(builder5, path7.commands, 0, color8, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                // clearGroup follows the last addPath and precedes build(), the same order
                // createOpenEye uses.
                builder5.clearGroup();
                return builder5.build();
        }
    }
}
