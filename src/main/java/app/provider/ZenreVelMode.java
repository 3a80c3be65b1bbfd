/*
 * Acts as a zero-argument factory whose invoke returns one of thirty values picked by the index
 * fixed at construction. The values include three vector icons assembled from path commands, theme
 * values such as a color scheme, a typography set and size or shape tokens, state holders, a
 * random UUID, a separator regex, and two route serializers. Branches that use new, such as the
 * color scheme, theme and int lists, build a fresh object on every invoke, while others return
 * what a static holder currently holds. The only state is the final index, so one instance always
 * answers with the same branch, and any index outside 0 to 28 falls through to the login route
 * serializer.
 */
package app.provider;

import com.lanrovo.auth.ui.screens.login.LoginScreenRoute;
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

import app.animation.keyframe.ShapeDataBuilder;
import app.collect.EmptyItemList;
import app.color.Brush;
import app.color.ColorUtils;
import app.color.ColorValue;
import app.color.GradientFactory;
import app.color.LinearGradient2;
import app.coroutine2.LocalKey;
import app.coroutine2.ProvidableKey;
import app.coroutine2.StateFactory;
import app.function.Function0;
import app.gradient.ReducerResult;
import app.layout2.BoolLocal;
import app.layout2.ColorScheme;
import app.layout2.DefaultTheme;
import app.layout2.DimenHolder;
import app.layout2.DimenTokens;
import app.layout2.ElevationTokens;
import app.layout2.FlagLocal;
import app.layout2.FloatHolder;
import app.layout2.FloatTokens;
import app.layout2.LocalsHolder;
import app.layout2.PlatformHolder;
import app.layout2.RadiusTokens;
import app.layout2.ShapeDefaults;
import app.layout2.ShapeLocalHolder;
import app.layout2.ShapeTokens;
import app.layout2.SizeHolder;
import app.layout2.SizeTokens;
import app.layout2.SpacingTokens;
import app.layout2.TextTokens;
import app.layout2.ThemeConfig;
import app.layout2.ThemeDefaults;
import app.layout2.TypographySet;
import app.shape.ShapeSet;
import app.ui.density.IntList;
import app.util.CollectionUtils;
import app.state.EmptyState;
import app.vector.ArcToNode;
import app.collect.ClipMode;
import app.vector.CloseNode;
import app.vector.LineToNode;
import app.vector.MoveToNode;
import app.vector.VectorBuilder;
import text.style.ColorPalette;
import text.style.TypeScale;
import text.style.TypographyDefaults;

// Supplies one of several default values, chosen by index.
public final class ZenreVelMode implements Function0 {
    /**
     * Set once in the constructor and never changed; invoke switches on it. Values 0 to 28 each
     * pick their own case, and every other value, negative ones included, reaches the default
     * branch.
     */
    public final int index;

    /**
     * Accepts any int without a range check; an out-of-range index is not rejected here and simply
     * selects the default branch when invoke runs.
     */
    public ZenreVelMode(int i) {
        this.index = i;
    }

    /**
     * Computes the value for the stored index on each call, with no caching between calls. For
     * example, index 13 yields a different random UUID every time, while index 9 always yields
     * Boolean.TRUE. Primitive results, such as the 1.0F of case 8, are autoboxed because the
     * return type is Object.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Passes 23 and 41 twice, and the two pairs agree; the hand path below reaches
                // about x 23.07 and y 41.11, so it spans the declared area. Each invoke with index
                // 0 starts a new builder and repeats every step through build.
                VectorBuilder swipeBuilder = new VectorBuilder("SwipeTutorial", 23.0F, 41.0F, 23.0F, 41.0F, 0L, 0, false, 224);
                int swipeClipMode = ClipMode.NONE;
                EmptyItemList swipeClipPathData = EmptyItemList.INSTANCE;
                // Opens the first of two groups built with identical arguments. Each group is
                // closed by popGroup right after its single addPath, so the hand and the arrows
                // sit in sibling groups rather than one nesting inside the other.
                swipeBuilder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, swipeClipPathData);
                Brush swipeHandBrush = new Brush(ColorUtils.fromArgb(4292796130L));
                // Traces the hand outline as a chain of cubic curves from (22.688, 36.679). Each
                // addCubic continues from the end point of the previous one; for example, the
                // first curve ends at (22.665, 36.271), where the second begins.
                ShapeDataBuilder swipeHandPath = CollectionUtils.startPath(22.688F, 36.679F);
                swipeHandPath.addCubic(22.656F, 36.549F, 22.649F, 36.407F, 22.665F, 36.271F);
                swipeHandPath.addCubic(22.685F, 36.085F, 22.741F, 35.903F, 22.777F, 35.717F);
                swipeHandPath.addCubic(22.969F, 34.684F, 23.058F, 33.641F, 22.96F, 32.592F);
                swipeHandPath.addCubic(22.858F, 31.476F, 22.564F, 30.402F, 22.142F, 29.359F);
                swipeHandPath.addCubic(21.387F, 27.503F, 20.622F, 25.647F, 19.844F, 23.797F);
                swipeHandPath.addCubic(19.298F, 22.497F, 17.458F, 22.24F, 16.513F, 23.326F);
                swipeHandPath.addCubic(16.474F, 23.37F, 16.435F, 23.416F, 16.392F, 23.466F);
                swipeHandPath.addCubic(15.696F, 22.083F, 13.744F, 21.947F, 12.855F, 23.227F);
                swipeHandPath.addCubic(12.404F, 22.732F, 11.838F, 22.488F, 11.149F, 22.544F);
                swipeHandPath.addCubic(10.459F, 22.599F, 9.949F, 22.94F, 9.576F, 23.531F);
                swipeHandPath.addCubic(9.544F, 23.444F, 9.524F, 23.395F, 9.508F, 23.342F);
                swipeHandPath.addCubic(9.115F, 22.2F, 8.726F, 21.059F, 8.327F, 19.92F);
                swipeHandPath.addCubic(8.017F, 19.032F, 7.216F, 18.553F, 6.242F, 18.649F);
                swipeHandPath.addCubic(5.186F, 18.754F, 4.378F, 19.765F, 4.601F, 20.746F);
                swipeHandPath.addCubic(4.712F, 21.232F, 4.895F, 21.699F, 5.058F, 22.172F);
                swipeHandPath.addCubic(6.026F, 24.997F, 7.0F, 27.819F, 7.968F, 30.643F);
                swipeHandPath.addCubic(7.984F, 30.696F, 7.997F, 30.749F, 8.014F, 30.801F);
                swipeHandPath.addCubic(7.922F, 30.761F, 7.863F, 30.708F, 7.804F, 30.656F);
                swipeHandPath.addCubic(7.147F, 30.08F, 6.458F, 29.567F, 5.565F, 29.335F);
                swipeHandPath.addCubic(4.647F, 29.096F, 3.676F, 29.455F, 3.231F, 30.25F);
                swipeHandPath.addCubic(2.783F, 31.052F, 3.002F, 32.035F, 3.751F, 32.602F);
                swipeHandPath.addCubic(3.996F, 32.787F, 4.228F, 32.992F, 4.46F, 33.196F);
                swipeHandPath.addCubic(5.487F, 34.111F, 6.356F, 35.157F, 7.213F, 36.209F);
                swipeHandPath.addCubic(8.023F, 37.202F, 8.985F, 38.028F, 10.188F, 38.563F);
                swipeHandPath.addCubic(10.995F, 38.922F, 11.832F, 39.222F, 12.662F, 39.538F);
                swipeHandPath.addCubic(12.871F, 39.618F, 13.005F, 39.739F, 13.068F, 39.937F);
                swipeHandPath.addCubic(13.113F, 40.086F, 13.159F, 40.234F, 13.205F, 40.383F);
                swipeHandPath.addCubic(13.365F, 40.896F, 13.774F, 41.11F, 14.313F, 40.946F);
                swipeHandPath.addCubic(15.398F, 40.615F, 16.48F, 40.281F, 17.563F, 39.946F);
                swipeHandPath.addCubic(19.174F, 39.451F, 20.786F, 38.953F, 22.394F, 38.455F);
                swipeHandPath.addCubic(22.862F, 38.31F, 23.071F, 37.929F, 22.937F, 37.487F);
                swipeHandPath.addCubic(22.855F, 37.215F, 22.76F, 36.949F, 22.688F, 36.673F);
                swipeHandPath.addRelativeHorizontalLine(36.679F);
                // Closes the hand subpath, joining the last point back to the starting point
                // (22.688, 36.679).
                swipeHandPath.addClose();
                // Adds the hand fill to the open group. Its brush is built from the same ARGB
                // literal as the arrows' brush below, so both shapes paint in one color.
                VectorBuilder.addPath(swipeBuilder, swipeHandPath.commands, 0, swipeHandBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                swipeBuilder.popGroup();
                swipeBuilder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, swipeClipPathData);
                Brush swipeArrowsBrush = new Brush(ColorUtils.fromArgb(4292796130L));
                // Builds two stacked chevrons in one path. The first subpath starts at (5.995,
                // 2.292) and returns to that point before addClose. The addMoveTo at (10.899,
                // 13.5) starts the second, whose inner point (5.998, 9.355) lies 7.063 below the
                // first one's.
                ShapeDataBuilder swipeArrowsPath = CollectionUtils.startPathWithControl(5.995F, 2.292F, 1.869F, 6.137F);
                swipeArrowsPath.addCubic(1.443F, 6.534F, 0.748F, 6.534F, 0.322F, 6.137F);
                // These control points sit at x -0.104, so the rounded corner reaches slightly
                // left of zero, outside the 0 to 23 span.
                swipeArrowsPath.addCubic(-0.104F, 5.74F, -0.104F, 5.092F, 0.322F, 4.695F);
                swipeArrowsPath.addLineTo(4.909F, 0.418F);
                swipeArrowsPath.addCubic(5.507F, -0.139F, 6.482F, -0.139F, 7.081F, 0.418F);
                swipeArrowsPath.addLineTo(11.675F, 4.695F);
                swipeArrowsPath.addCubic(12.101F, 5.092F, 12.101F, 5.74F, 11.675F, 6.137F);
                swipeArrowsPath.addCubic(11.46F, 6.337F, 11.179F, 6.437F, 10.899F, 6.437F);
                swipeArrowsPath.addCubic(10.619F, 6.437F, 10.339F, 6.337F, 10.124F, 6.137F);
                swipeArrowsPath.addLineTo(5.995F, 2.292F);
                swipeArrowsPath.addClose();
                swipeArrowsPath.addMoveTo(10.899F, 13.5F);
                swipeArrowsPath.addCubic(10.619F, 13.5F, 10.339F, 13.4F, 10.124F, 13.199F);
                swipeArrowsPath.addHorizontalLine(10.128F);
                swipeArrowsPath.addLineTo(5.998F, 9.355F);
                swipeArrowsPath.addLineTo(1.869F, 13.199F);
                swipeArrowsPath.addCubic(1.443F, 13.596F, 0.748F, 13.596F, 0.322F, 13.199F);
                swipeArrowsPath.addCubic(-0.104F, 12.802F, -0.104F, 12.155F, 0.322F, 11.758F);
                swipeArrowsPath.addLineTo(4.912F, 7.481F);
                swipeArrowsPath.addCubic(5.2F, 7.213F, 5.588F, 7.063F, 5.998F, 7.063F);
                swipeArrowsPath.addCubic(6.409F, 7.063F, 6.793F, 7.209F, 7.085F, 7.481F);
                swipeArrowsPath.addLineTo(11.675F, 11.758F);
                swipeArrowsPath.addCubic(12.101F, 12.155F, 12.101F, 12.802F, 11.675F, 13.199F);
                swipeArrowsPath.addCubic(11.46F, 13.4F, 11.179F, 13.5F, 10.899F, 13.5F);
                swipeArrowsPath.addClose();
                // Apart from its commands, this call differs from the hand's only in passing 1
                // instead of 0 as its third argument.
                VectorBuilder.addPath(swipeBuilder, swipeArrowsPath.commands, 1, swipeArrowsBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                swipeBuilder.popGroup();
                // build runs once, after the second popGroup has closed the arrows group.
                return swipeBuilder.build();
            case 1:
                // Passes 21 and 20 twice. Unlike the other two icons, it adds its single path
                // directly, with no addGroup or popGroup around it.
                VectorBuilder templatesBuilder = new VectorBuilder("Templates", 21.0F, 20.0F, 21.0F, 20.0F, 0L, 0, false, 224);
                Brush templatesBrush = new Brush(ColorUtils.fromArgb(4285756031L));
                // The first subpath is an outer outline starting at (2.1667, 14.6065). Its curves
                // reach right to x 16.6011 and up to y 2.5 before addClose, and the card subpath
                // after it overlaps that area.
                ShapeDataBuilder templatesPath = CollectionUtils.startPath(2.1667F, 14.6065F);
                templatesPath.addCubic(2.1667F, 14.9571F, 2.4401F, 15.2401F, 2.7788F, 15.2401F);
                templatesPath.addCubic(3.1175F, 15.2401F, 3.391F, 14.9571F, 3.391F, 14.6065F);
                templatesPath.addRelativeHorizontalLine(3.9785F);
                templatesPath.addCubic(3.391F, 3.8602F, 3.4808F, 3.7673F, 3.595F, 3.7673F);
                templatesPath.addHorizontalLine(15.9889F);
                templatesPath.addCubic(16.3276F, 3.7673F, 16.6011F, 3.4842F, 16.6011F, 3.1336F);
                templatesPath.addCubic(16.6011F, 2.783F, 16.3276F, 2.5F, 15.9889F, 2.5F);
                templatesPath.addHorizontalLine(3.1869F);
                templatesPath.addCubic(2.6237F, 2.5F, 2.1667F, 2.9731F, 2.1667F, 3.556F);
                templatesPath.addRelativeHorizontalLine(14.6065F);
                templatesPath.addClose();
                // The second subpath is a card spanning x 4.9458 to 18.8333 and y 5.326 to 17.5.
                // Its corners are rounded by cubics over about 0.7 units, for example from (18.16,
                // 5.326) to (18.8333, 6.0229).
                templatesPath.addMoveTo(5.6192F, 5.326F);
                templatesPath.addHorizontalLine(18.1559F);
                templatesPath.addHorizontalLine(18.16F);
                templatesPath.addCubic(18.5313F, 5.326F, 18.8333F, 5.6385F, 18.8333F, 6.0229F);
                templatesPath.addRelativeHorizontalLine(16.803F);
                templatesPath.addCubic(18.8333F, 17.1874F, 18.5313F, 17.5F, 18.16F, 17.5F);
                templatesPath.addHorizontalLine(5.6192F);
                templatesPath.addCubic(5.2478F, 17.5F, 4.9458F, 17.1874F, 4.9458F, 16.803F);
                templatesPath.addRelativeHorizontalLine(6.0229F);
                templatesPath.addCubic(4.9458F, 5.6385F, 5.2478F, 5.326F, 5.6192F, 5.326F);
                templatesPath.addClose();
                // Eight small rounded subpaths follow, each built with the same sequence of calls.
                // One column spans x 6.5986 to 8.8799, and each column has four rows whose start y
                // drops by about 2.306 per row, e.g. 15.3414 - 13.035 = 2.3064.
                templatesPath.addMoveTo(8.5452F, 15.3414F);
                templatesPath.addCubic(8.7289F, 15.3414F, 8.8799F, 15.1851F, 8.8799F, 14.9951F);
                templatesPath.addRelativeHorizontalLine(14.7501F);
                templatesPath.addCubic(8.8799F, 14.56F, 8.7289F, 14.4037F, 8.5452F, 14.4037F);
                templatesPath.addHorizontalLine(6.9332F);
                templatesPath.addCubic(6.7496F, 14.4037F, 6.5986F, 14.56F, 6.5986F, 14.7501F);
                templatesPath.addRelativeHorizontalLine(14.9951F);
                templatesPath.addCubic(6.5986F, 15.1851F, 6.7496F, 15.3414F, 6.9332F, 15.3414F);
                templatesPath.addHorizontalLine(8.5452F);
                templatesPath.addClose();
                templatesPath.addMoveTo(8.5452F, 13.035F);
                templatesPath.addCubic(8.7289F, 13.035F, 8.8799F, 12.8788F, 8.8799F, 12.6887F);
                templatesPath.addRelativeHorizontalLine(12.4437F);
                templatesPath.addCubic(8.8799F, 12.2536F, 8.7289F, 12.0973F, 8.5452F, 12.0973F);
                templatesPath.addHorizontalLine(6.9332F);
                templatesPath.addCubic(6.7496F, 12.0973F, 6.5986F, 12.2536F, 6.5986F, 12.4437F);
                templatesPath.addRelativeHorizontalLine(12.6887F);
                templatesPath.addCubic(6.5986F, 12.8788F, 6.7496F, 13.035F, 6.9332F, 13.035F);
                templatesPath.addHorizontalLine(8.5452F);
                templatesPath.addClose();
                templatesPath.addMoveTo(8.5452F, 10.7287F);
                templatesPath.addCubic(8.7289F, 10.7287F, 8.8799F, 10.5724F, 8.8799F, 10.3823F);
                templatesPath.addRelativeHorizontalLine(10.1373F);
                templatesPath.addCubic(8.8799F, 9.9472F, 8.7289F, 9.7909F, 8.5452F, 9.7909F);
                templatesPath.addHorizontalLine(6.9332F);
                templatesPath.addCubic(6.7496F, 9.7909F, 6.5986F, 9.9472F, 6.5986F, 10.1373F);
                templatesPath.addRelativeHorizontalLine(10.3823F);
                templatesPath.addCubic(6.5986F, 10.5724F, 6.7496F, 10.7287F, 6.9332F, 10.7287F);
                templatesPath.addHorizontalLine(8.5452F);
                templatesPath.addClose();
                templatesPath.addMoveTo(8.5452F, 8.4223F);
                templatesPath.addCubic(8.7289F, 8.4223F, 8.8799F, 8.266F, 8.8799F, 8.0759F);
                templatesPath.addRelativeHorizontalLine(7.8309F);
                templatesPath.addCubic(8.8799F, 7.6408F, 8.7289F, 7.4845F, 8.5452F, 7.4845F);
                templatesPath.addHorizontalLine(6.9332F);
                templatesPath.addCubic(6.7496F, 7.4845F, 6.5986F, 7.6408F, 6.5986F, 7.8309F);
                templatesPath.addRelativeHorizontalLine(8.0759F);
                templatesPath.addCubic(6.5986F, 8.266F, 6.7496F, 8.4223F, 6.9332F, 8.4223F);
                templatesPath.addHorizontalLine(8.5452F);
                templatesPath.addClose();
                // The right column repeats the left column's rows shifted by 8.3048 in x (16.85 -
                // 8.5452) and by 0.0043 in y (15.3457 - 15.3414).
                templatesPath.addMoveTo(16.85F, 15.3457F);
                templatesPath.addCubic(17.0336F, 15.3457F, 17.1846F, 15.1894F, 17.1846F, 14.9993F);
                templatesPath.addRelativeHorizontalLine(14.7543F);
                templatesPath.addCubic(17.1846F, 14.5642F, 17.0336F, 14.4079F, 16.85F, 14.4079F);
                templatesPath.addHorizontalLine(15.238F);
                templatesPath.addCubic(15.0544F, 14.4079F, 14.9034F, 14.5642F, 14.9034F, 14.7543F);
                templatesPath.addRelativeHorizontalLine(14.9993F);
                templatesPath.addCubic(14.9034F, 15.1894F, 15.0544F, 15.3457F, 15.238F, 15.3457F);
                templatesPath.addHorizontalLine(16.85F);
                templatesPath.addClose();
                templatesPath.addMoveTo(16.85F, 13.0393F);
                templatesPath.addCubic(17.0336F, 13.0393F, 17.1846F, 12.883F, 17.1846F, 12.6929F);
                templatesPath.addRelativeHorizontalLine(12.4479F);
                templatesPath.addCubic(17.1846F, 12.2578F, 17.0336F, 12.1015F, 16.85F, 12.1015F);
                templatesPath.addHorizontalLine(15.238F);
                templatesPath.addCubic(15.0544F, 12.1015F, 14.9034F, 12.2578F, 14.9034F, 12.4479F);
                templatesPath.addRelativeHorizontalLine(12.6929F);
                templatesPath.addCubic(14.9034F, 12.883F, 15.0544F, 13.0393F, 15.238F, 13.0393F);
                templatesPath.addHorizontalLine(16.85F);
                templatesPath.addClose();
                templatesPath.addMoveTo(16.85F, 10.7329F);
                templatesPath.addCubic(17.0336F, 10.7329F, 17.1846F, 10.5766F, 17.1846F, 10.3865F);
                templatesPath.addRelativeHorizontalLine(10.1415F);
                templatesPath.addCubic(17.1846F, 9.9514F, 17.0336F, 9.7951F, 16.85F, 9.7951F);
                templatesPath.addHorizontalLine(15.238F);
                templatesPath.addCubic(15.0544F, 9.7951F, 14.9034F, 9.9514F, 14.9034F, 10.1415F);
                templatesPath.addRelativeHorizontalLine(10.3865F);
                templatesPath.addCubic(14.9034F, 10.5766F, 15.0544F, 10.7329F, 15.238F, 10.7329F);
                templatesPath.addHorizontalLine(16.85F);
                templatesPath.addClose();
                templatesPath.addMoveTo(16.85F, 8.4265F);
                templatesPath.addCubic(17.0336F, 8.4265F, 17.1846F, 8.2702F, 17.1846F, 8.0801F);
                templatesPath.addRelativeHorizontalLine(7.8351F);
                templatesPath.addCubic(17.1846F, 7.645F, 17.0336F, 7.4887F, 16.85F, 7.4887F);
                templatesPath.addHorizontalLine(15.238F);
                templatesPath.addCubic(15.0544F, 7.4887F, 14.9034F, 7.645F, 14.9034F, 7.8351F);
                templatesPath.addRelativeHorizontalLine(8.0801F);
                templatesPath.addCubic(14.9034F, 8.2702F, 15.0544F, 8.4265F, 15.238F, 8.4265F);
                templatesPath.addHorizontalLine(16.85F);
                templatesPath.addClose();
                // All ten subpaths (outline, card and eight rows) go into one addPath call, so
                // they share one brush. The third argument 1 matches the one used for the swipe
                // arrows.
                VectorBuilder.addPath(templatesBuilder, templatesPath.commands, 1, templatesBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                return templatesBuilder.build();
            case 2:
                // Passes 29 four times. The icon is a gradient-filled rounded square, with a
                // second solid-filled shape added in a later group after it.
                VectorBuilder crownBuilder = new VectorBuilder("CrownIcon", 29.0F, 29.0F, 29.0F, 29.0F, 0L, 0, false, 224);
                int crownClipMode = ClipMode.NONE;
                EmptyItemList crownClipPathData = EmptyItemList.INSTANCE;
                // Opens the background group. In the gradient created next, the stops sit at 0,
                // 0.52 and 1. In each packed offset, & 0xffffffffL binds tighter than |, which
                // keeps a negative low float such as -28.517, whose raw int bits are negative,
                // from sign-extending over the high 32 bits.
                crownBuilder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, crownClipPathData);
                // start and end offsets are each packed as two float bit patterns in one long
                LinearGradient2 crownGradient = GradientFactory.createLinear(new ReducerResult[]{new ReducerResult(0.0F, new ColorValue(ColorUtils.fromArgb(4280423652L))), new ReducerResult(0.52F, new ColorValue(ColorUtils.fromArgb(4292253390L))), new ReducerResult(1.0F, new ColorValue(ColorUtils.fromArgb(4281296894L)))},
                        (long) Float.floatToRawIntBits(25.969F) << 32
                        | Float.floatToRawIntBits(-28.517F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(-5.44F) << 32
                        | Float.floatToRawIntBits(-24.051F) & 0xffffffffL);
                // Spells out the background as explicit nodes rather than a ShapeDataBuilder. It
                // draws a square from 0 to 29 with arc corners of radius 5: the top edge runs from
                // (5, 0) to (24, 0), and 24 + 5 = 29 lets the arc end at (29, 5) on the right
                // edge. The capacity 32 only presizes the list for the ten nodes added.
                ArrayList crownBackground = new ArrayList(32);
                crownBackground.add(new MoveToNode(5.0F, 0.0F));
                crownBackground.add(new LineToNode(24.0F, 0.0F));
                crownBackground.add(new ArcToNode(5.0F, 5.0F, 0.0F, false, true, 29.0F, 5.0F));
                crownBackground.add(new LineToNode(29.0F, 24.0F));
                crownBackground.add(new ArcToNode(5.0F, 5.0F, 0.0F, false, true, 24.0F, 29.0F));
                crownBackground.add(new LineToNode(5.0F, 29.0F));
                crownBackground.add(new ArcToNode(5.0F, 5.0F, 0.0F, false, true, 0.0F, 24.0F));
                crownBackground.add(new LineToNode(0.0F, 5.0F));
                crownBackground.add(new ArcToNode(5.0F, 5.0F, 0.0F, false, true, 5.0F, 0.0F));
                crownBackground.add(CloseNode.INSTANCE);
                // The background is filled by the gradient built above rather than by a solid
                // Brush, unlike every other path in this class.
                VectorBuilder.addPath(crownBuilder, crownBackground, 0, crownGradient, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                crownBuilder.popGroup();
                // Reuses the same empty clip list as the first group, just as the swipe icon
                // shares one list across its two groups.
                crownBuilder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, crownClipPathData);
                Brush crownBrush = new Brush(ColorUtils.fromArgb(4294967295L));
                // The shape starts at (11.369, 13.356) and climbs to a peak near (14.694, 8.501),
                // midway between x 13.926 and 15.463. It then drops through side points near
                // (21.573, 11.797) and (7.8, 11.801), which frame a base along y 20.025.
                ShapeDataBuilder crownPath = CollectionUtils.startPathWithControl(11.369F, 13.356F, 13.153F, 10.283F);
                crownPath.addCubic(13.409F, 9.839F, 13.673F, 9.396F, 13.926F, 8.949F);
                crownPath.addCubic(14.003F, 8.813F, 14.115F, 8.7F, 14.25F, 8.621F);
                crownPath.addCubic(14.385F, 8.542F, 14.538F, 8.501F, 14.694F, 8.501F);
                crownPath.addCubic(14.851F, 8.501F, 15.004F, 8.542F, 15.139F, 8.621F);
                crownPath.addCubic(15.274F, 8.7F, 15.386F, 8.813F, 15.463F, 8.949F);
                crownPath.addCubic(16.267F, 10.341F, 17.074F, 11.731F, 17.885F, 13.119F);
                crownPath.addCubic(17.926F, 13.19F, 17.97F, 13.26F, 18.026F, 13.352F);
                crownPath.addLineTo(19.825F, 12.518F);
                crownPath.addCubic(20.252F, 12.321F, 20.674F, 12.126F, 21.095F, 11.92F);
                crownPath.addCubic(21.24F, 11.835F, 21.405F, 11.792F, 21.573F, 11.797F);
                crownPath.addCubic(21.74F, 11.802F, 21.903F, 11.855F, 22.042F, 11.948F);
                crownPath.addCubic(22.177F, 12.04F, 22.281F, 12.171F, 22.337F, 12.325F);
                crownPath.addCubic(22.394F, 12.478F, 22.401F, 12.645F, 22.357F, 12.802F);
                crownPath.addCubic(22.042F, 14.555F, 21.727F, 16.308F, 21.41F, 18.061F);
                crownPath.addCubic(21.334F, 18.481F, 21.262F, 18.902F, 21.182F, 19.321F);
                crownPath.addCubic(21.155F, 19.519F, 21.055F, 19.7F, 20.903F, 19.83F);
                crownPath.addCubic(20.751F, 19.96F, 20.556F, 20.029F, 20.356F, 20.025F);
                crownPath.addCubic(20.279F, 20.03F, 20.201F, 20.025F, 20.125F, 20.025F);
                // The base runs straight from x 20.125 back to 9.261, staying at y 20.025.
                crownPath.addHorizontalLine(9.261F);
                crownPath.addCubic(8.542F, 20.025F, 8.291F, 19.828F, 8.168F, 19.149F);
                crownPath.addCubic(7.787F, 17.045F, 7.408F, 14.938F, 7.032F, 12.829F);
                crownPath.addCubic(6.986F, 12.673F, 6.99F, 12.507F, 7.042F, 12.352F);
                crownPath.addCubic(7.094F, 12.198F, 7.193F, 12.064F, 7.324F, 11.967F);
                crownPath.addCubic(7.463F, 11.867F, 7.628F, 11.809F, 7.8F, 11.801F);
                crownPath.addCubic(7.971F, 11.792F, 8.142F, 11.834F, 8.29F, 11.92F);
                crownPath.addCubic(9.305F, 12.396F, 10.322F, 12.867F, 11.364F, 13.354F);
                VectorBuilder.addPath(crownBuilder, crownPath.commands, 0, crownBrush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
                crownBuilder.popGroup();
                return crownBuilder.build();
            case 3:
                {
                    float value = FloatHolder.value;
                    // Returns whatever ShapeTokens.value holds at call time, not a copy. Cases 4,
                    // 5, 14, 15, 18, 22 and 23 likewise return a value read from a static field.
                    return ShapeTokens.value;
                }
            case 4:
                {
                    ProvidableKey key = LocalsHolder.local;
                    // Returns the current TextTokens.value; index 5 below returns
                    // SizeTokens.navIndicator the same way.
                    return TextTokens.value;
                }
            case 5:
                {
                    ProvidableKey key = LocalsHolder.local;
                    return SizeTokens.navIndicator;
                }
            case 6:
                {
                    // Reads every color from ColorPalette at call time, so each invoke with index
                    // 6 builds a new ColorScheme from the palette's current values.
                    long primary = ColorPalette.primary;
                    long onPrimary = ColorPalette.onPrimary;
                    long primaryContainer = ColorPalette.primaryContainer;
                    long onPrimaryContainer = ColorPalette.onPrimaryContainer;
                    long inversePrimary = ColorPalette.inversePrimary;
                    long secondary = ColorPalette.secondary;
                    long onSecondary = ColorPalette.onSecondary;
                    long secondaryContainer = ColorPalette.secondaryContainer;
                    long onSecondaryContainer = ColorPalette.onSecondaryContainer;
                    long tertiary = ColorPalette.tertiary;
                    long onTertiary = ColorPalette.onTertiary;
                    long tertiaryContainer = ColorPalette.tertiaryContainer;
                    long onTertiaryContainer = ColorPalette.onTertiaryContainer;
                    long background = ColorPalette.background;
                    long onBackground = ColorPalette.onBackground;
                    long surface = ColorPalette.surface;
                    long onSurface = ColorPalette.onSurface;
                    long surfaceVariant = ColorPalette.surfaceVariant;
                    long onSurfaceVariant = ColorPalette.onSurfaceVariant;
                    long inverseSurface = ColorPalette.inverseSurface;
                    long inverseOnSurface = ColorPalette.inverseOnSurface;
                    long error = ColorPalette.error;
                    long onError = ColorPalette.onError;
                    long errorContainer = ColorPalette.errorContainer;
                    long onErrorContainer = ColorPalette.onErrorContainer;
                    long outline = ColorPalette.outline;
                    long outlineVariant = ColorPalette.outlineVariant;
                    long scrim = ColorPalette.scrim;
                    long surfaceBright = ColorPalette.surfaceBright;
                    long surfaceContainer = ColorPalette.surfaceContainer;
                    long surfaceContainerHigh = ColorPalette.surfaceContainerHigh;
                    long surfaceContainerHighest = ColorPalette.surfaceContainerHighest;
                    long surfaceContainerLow = ColorPalette.surfaceContainerLow;
                    long surfaceContainerLowest = ColorPalette.surfaceContainerLowest;
                    long surfaceDim = ColorPalette.surfaceDim;
                    long primaryFixed = ColorPalette.primaryFixed;
                    long primaryFixedDim = ColorPalette.primaryFixedDim;
                    long onPrimaryFixed = ColorPalette.onPrimaryFixed;
                    long onPrimaryFixedVariant = ColorPalette.onPrimaryFixedVariant;
                    long secondaryFixed = ColorPalette.secondaryFixed;
                    long secondaryFixedDim = ColorPalette.secondaryFixedDim;
                    long onSecondaryFixed = ColorPalette.onSecondaryFixed;
                    long onSecondaryFixedVariant = ColorPalette.onSecondaryFixedVariant;
                    long tertiaryFixed = ColorPalette.tertiaryFixed;
                    long tertiaryFixedDim = ColorPalette.tertiaryFixedDim;
                    long onTertiaryFixed = ColorPalette.onTertiaryFixed;
                    // Every argument passed below is a long, so the compiler cannot catch swapped
                    // positions. The constructor takes surfaceBright and then surfaceDim before
                    // the container shades, which differs from the order of the locals above:
                    // surfaceDim is read last among the surfaces but passed ahead of
                    // surfaceContainer.
                    long onTertiaryFixedVariant = ColorPalette.onTertiaryFixedVariant;
                    // primary is passed a second time as the surface tint
                    return new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
                            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
                            errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim,
                            surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                            surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant,
                            secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed,
                            tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
                }
            case 7:
                {
                    LocalKey local = BoolLocal.local;
                    // Indexes 7 and 9 yield Boolean.TRUE and index 11 yields Boolean.FALSE, which
                    // are the shared Boolean constants rather than new objects.
                    return Boolean.TRUE;
                }
            case 8:
                // Autoboxed to a Float holding 1.0.
                return 1.0F;
            case 9:
                {
                    ShapeSet shapes = ShapeDefaults.M3;
                    return Boolean.TRUE;
                }
            case 10:
                // Each call gets a new IntList constructed with 48; index 19 does the same with 0.
                return new IntList(48);
            case 11:
                {
                    LocalKey local = FlagLocal.local;
                    return Boolean.FALSE;
                }
            case 12:
                // Returns PlatformHolder.value as currently held.
                return PlatformHolder.value;
            case 13:
                // Returns a new random (type 4) UUID on every call, so two invokes of the same
                // instance give different values.
                return UUID.randomUUID();
            case 14:
                {
                    float value = DimenHolder.value;
                    // Returns DimenTokens.value; index 15 below returns RadiusTokens.value the
                    // same way.
                    return DimenTokens.value;
                }
            case 15:
                {
                    float value = SizeHolder.value;
                    return RadiusTokens.value;
                }
            case 16:
                // Returns a new DefaultTheme on every call.
                return new DefaultTheme();
            case 17:
                // Builds a new ThemeConfig from the five ThemeDefaults fields, passed in order
                // from value through value4. The arguments are positional, so reordering them
                // changes which default lands in which slot.
                return new ThemeConfig(ThemeDefaults.value, ThemeDefaults.value1, ThemeDefaults.value2, ThemeDefaults.value3, ThemeDefaults.value4);
            case 18:
                {
                    ProvidableKey key = ShapeLocalHolder.local;
                    // Returns ElevationTokens.value as currently held.
                    return ElevationTokens.value;
                }
            case 19:
                return new IntList(0);
            case 20:
                // Returns the TypographyDefaults value directly, whereas index 21 assembles a new
                // TypographySet from individual TypeScale styles.
                return TypographyDefaults.value;
            case 21:
                // Passes fifteen styles as five roles (display, headline, title, body, label),
                // each in large, medium, small order. The constructor relies on this positional
                // order.
                return new TypographySet(TypeScale.displayLarge, TypeScale.displayMedium, TypeScale.displaySmall,
                        TypeScale.headlineLarge, TypeScale.headlineMedium, TypeScale.headlineSmall, TypeScale.titleLarge,
                        TypeScale.titleMedium, TypeScale.titleSmall, TypeScale.bodyLarge, TypeScale.bodyMedium,
                        TypeScale.bodySmall, TypeScale.labelLarge, TypeScale.labelMedium, TypeScale.labelSmall);
            case 22:
                {
                    float value = FloatTokens.value;
                    // Returns SpacingTokens.value; index 23 returns SizeTokens.value2 the same
                    // way.
                    return SpacingTokens.value;
                }
            case 23:
                {
                    float value = FloatTokens.value;
                    return SizeTokens.value2;
                }
            case 24:
                // Creates a state holder that starts at false; index 26 does the same starting at
                // true.
                return StateFactory.newState(Boolean.FALSE);
            case 25:
                // Returns a new EmptyState on every call.
                return new EmptyState();
            case 26:
                return StateFactory.newState(Boolean.TRUE);
            case 27:
                // Delegates to the route's serializer factory; the default branch does the same
                // for LoginScreenRoute.
                return QuataVikInputRoute.createSerializer();
            case 28:
                // Compiles a character class matching one hyphen, slash or space. The hyphen comes
                // first, so it is read literally rather than as a range. Splitting a-b/c d with
                // this pattern gives a, b, c and d.
                return Pattern.compile("[-/ ]");
            default:
                // Reached for any index other than 0 to 28, such as 29 or -1.
                return LoginScreenRoute.createSerializer();
        }
    }
}
