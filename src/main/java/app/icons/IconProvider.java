/*
 * Serves many unrelated values through one callback, choosing by the index fixed at construction:
 * some indices touch shared holders and return null, some return constants or new objects, several
 * return serializers from route and response classes, and 23 to 28 build vector icons. Icon
 * branches create an ImageVectorBuilder, fill path data, add it with a brush and return build().
 * Any index outside 0 to 28 returns AuthIcons.buildAuthLogo(). The only field is index, so each
 * invoke repeats its branch's work from scratch.
 */
package app.icons;

import com.lanrovo.core.network.texttoimage.model.response.GeneratorImageResultDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryDto;
import com.lanrovo.core.network.texttoimage.model.response.TextToImageHistoryItemDto;
import com.lanrovo.feature.about.navigation.AboutItemsRoute;
import com.lanrovo.feature.about.navigation.AboutRoute;
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute;
import com.lanrovo.feature.jalrobex.scriptinput.navigation.QuataVikInputRoute;
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute;
import com.lanrovo.musiclibrary.screen.navigation.MusicLibraryRoute;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElementSerializer;

import app.functions.ActionCallback;
import app.runtime.CompositionLocal;
import app.runtime.ComposeHelpers;
import app.runtime.StateHolder;
import app.theme.ListStyleDefaults;
import app.theme.ButtonStyleDefaults;
import app.model.status.StatusModel;
import app.icons2.AuthIcons;
import app.templates2.TemplateRef;
import app.ui.vector.ImageVectorBuilder;
import app.ui.vector.VectorDefaults;
import app.ui.vector.PathClose;
import app.ui.vector.LineTo;
import app.ui.vector.MoveTo;
import app.ui.graphics.SolidColorBrush;
import app.ui.graphics.Color2;
import prirozo.PathDataBuilder;
import app.ui.holders.FragmentUtils;
import app.util.EmptyLists;
import app.util.Unit;

/**
 * The index never changes after construction, so one instance answers every invoke with the same
 * branch; SelectionState uses index 0.
 */
public final class IconProvider implements ActionCallback {
    public final int index;
    public IconProvider(int i) {
        this.index = i;
    }

    /**
     * Delegates to index 3, so invoke on this provider returns Unit.instance.
     */
    public IconProvider(TemplateRef templateRef) {
        this(3);
    }

    /**
     * Checks index against each value in turn and returns at the first match; values 0 to 27 each
     * have their own branch, 28 falls through to the Audio code at the end, and every other value
     * stops at the i != 28 test.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            // reading the field makes sure its holder class is initialized
            StateHolder holder = SelectionState.instance;
            // invoke yields null here, as it does for indices 5 and 6; the field read is the only
            // effect.
            return null;
        }
        if (i == 1) {
            // Returns the shared IconPlaceholder.instance, so every call gives the same object.
            return IconPlaceholder.instance;
        }
        if (i == 2) {
            // Indices 2, 8, 9, 10, 12 and 13 forward to static serializer factories on route
            // classes and return their results unchanged.
            return JalroBexRoute.childSerializer();
        }
        if (i == 3) {
            // Index 3 is the one the TemplateRef constructor selects.
            return Unit.instance;
        }
        if (i == 4) {
            return Boolean.TRUE;
        }
        if (i == 5) {
            // reading the field makes sure its holder class is initialized
            CompositionLocal local = ListStyleDefaults.local;
            return null;
        }
        if (i == 6) {
            // reading the field makes sure its holder class is initialized
            CompositionLocal local = ButtonStyleDefaults.local;
            return null;
        }
        if (i == 7) {
            return ComposeHelpers.state(Boolean.FALSE);
        }
        if (i == 8) {
            return QuataVikInputRoute.createSerializer();
        }
        if (i == 9) {
            return QuaveRioRoute.childSerializer();
        }
        if (i == 10) {
            return MusicLibraryRoute.createSerializer();
        }
        if (i == 11) {
            // A new StatusModel on every call, unlike the shared constants returned by indices 1,
            // 3 and 4.
            return new StatusModel();
        }
        if (i == 12) {
            return AboutItemsRoute.createSerializer();
        }
        if (i == 13) {
            return AboutRoute.createSerializer();
        }
        if (i == 14) {
            // Indices 14 to 17 return serializer data from the text-to-image response classes:
            // child serializers of the generator result, then the project, reference-image and
            // image serializers of history entries.
            return GeneratorImageResultDto.childSerializers();
        }
        if (i == 15) {
            return TextToImageHistoryDto.imageProjectsSerializer();
        }
        if (i == 16) {
            return TextToImageHistoryItemDto.refImagesSerializer();
        }
        if (i == 17) {
            return TextToImageHistoryItemDto.imagesSerializer();
        }
        if (i == 18) {
            // Indices 18 to 22 each call a different static method of JsonElementSerializer and
            // return its result as is.
            return JsonElementSerializer.b();
        }
        if (i == 19) {
            return JsonElementSerializer.c();
        }
        if (i == 20) {
            return JsonElementSerializer.d();
        }
        if (i == 21) {
            return JsonElementSerializer.e();
        }
        if (i == 22) {
            return JsonElementSerializer.f();
        }
        if (i == 23) {
            // Each icon branch follows one pattern: a builder named for the icon, a brush, path
            // data, addPath, then build(). For this icon all four size arguments are 16; the
            // trailing 224 and the other constructor arguments after the sizes are the same in
            // every icon branch.
            float f3 = 16.0f;
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AddImage", f3, f3, 16.0f, 16.0f, 0L, 0, false, 224);
            // Both paths here get their own SolidColorBrush built from the same colour value.
            SolidColorBrush solidColorBrush = new SolidColorBrush(Color2.fromLong(4294967295L));
            // The first path holds three closed subpaths: the outline started at createPoint, then
            // two more, each opened by relativeMoveTo after the previous close().
            PathDataBuilder pathDataBuilder = FragmentUtils.createPoint(13.333f, 1.333f);
            pathDataBuilder.cubicTo(13.7f, 1.333f, 14.014f, 1.464f, 14.275f, 1.725f);
            pathDataBuilder.cubicTo(14.536f, 1.986f, 14.667f, 2.3f, 14.667f, 2.667f);
            pathDataBuilder.relativeHorizontalTo(10.667f);
            pathDataBuilder.horizontalTo(13.333f);
            pathDataBuilder.relativeHorizontalTo(2.667f);
            pathDataBuilder.horizontalTo(2.667f);
            pathDataBuilder.relativeHorizontalTo(13.333f);
            pathDataBuilder.horizontalTo(10.667f);
            pathDataBuilder.relativeHorizontalTo(14.667f);
            pathDataBuilder.horizontalTo(2.667f);
            pathDataBuilder.cubicTo(2.3f, 14.667f, 1.986f, 14.536f, 1.725f, 14.275f);
            pathDataBuilder.cubicTo(1.464f, 14.014f, 1.333f, 13.7f, 1.333f, 13.333f);
            pathDataBuilder.relativeHorizontalTo(2.667f);
            pathDataBuilder.cubicTo(1.333f, 2.3f, 1.464f, 1.986f, 1.725f, 1.725f);
            pathDataBuilder.cubicTo(1.986f, 1.464f, 2.3f, 1.333f, 2.667f, 1.333f);
            pathDataBuilder.horizontalTo(13.333f);
            pathDataBuilder.close();
            pathDataBuilder.relativeMoveTo(14.667f, 12.0f);
            pathDataBuilder.relativeHorizontalTo(13.334f);
            pathDataBuilder.cubicTo(14.667f, 13.7f, 14.536f, 14.014f, 14.275f, 14.275f);
            pathDataBuilder.cubicTo(14.014f, 14.536f, 13.7f, 14.667f, 13.333f, 14.667f);
            pathDataBuilder.horizontalTo(12.0f);
            pathDataBuilder.relativeHorizontalTo(13.334f);
            pathDataBuilder.horizontalTo(13.334f);
            pathDataBuilder.relativeHorizontalTo(12.0f);
            pathDataBuilder.horizontalTo(14.667f);
            pathDataBuilder.close();
            pathDataBuilder.relativeMoveTo(12.0f, 10.667f);
            pathDataBuilder.horizontalTo(4.0f);
            pathDataBuilder.lineTo(6.0f, 8.0f);
            pathDataBuilder.lineTo(7.5f, 10.0f);
            pathDataBuilder.lineTo(9.5f, 7.333f);
            pathDataBuilder.lineTo(12.0f, 10.667f);
            pathDataBuilder.close();
            // The integer after the command list is 0 here and in every other icon except
            // AddMusic, which passes 1; the remaining addPath arguments are identical across all
            // icon branches.
            ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder.commands, 0, solidColorBrush, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            SolidColorBrush solidColorBrush2 = new SolidColorBrush(Color2.fromLong(4294967295L));
            // This path is not started through FragmentUtils.createPoint; its first recorded call
            // is relativeMoveTo, and its call sequence matches the second path of AddMusic
            // exactly.
            PathDataBuilder pathDataBuilder2 = new PathDataBuilder(4);
            pathDataBuilder2.relativeMoveTo(14.667f, 13.333f);
            pathDataBuilder2.horizontalTo(16.0f);
            pathDataBuilder2.relativeHorizontalTo(14.667f);
            pathDataBuilder2.horizontalTo(14.667f);
            pathDataBuilder2.relativeHorizontalTo(16.0f);
            pathDataBuilder2.horizontalTo(13.333f);
            pathDataBuilder2.relativeHorizontalTo(14.667f);
            pathDataBuilder2.horizontalTo(12.0f);
            pathDataBuilder2.relativeHorizontalTo(13.333f);
            pathDataBuilder2.horizontalTo(13.333f);
            pathDataBuilder2.relativeHorizontalTo(12.0f);
            pathDataBuilder2.horizontalTo(14.667f);
            pathDataBuilder2.relativeHorizontalTo(13.333f);
            pathDataBuilder2.close();
            ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder2.commands, 0, solidColorBrush2, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            
            // The builder is local to this call, so each invoke with index 23 constructs the icon
            // again.
            return imageVectorBuilder.build();
        }
        if (i == 24) {
            float f4 = 16.0f;
            // Same 16-unit sizes and colour as AddImage; the difference in addPath is the integer
            // 1 passed with both paths.
            ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("AddMusic", f4, f4, 16.0f, 16.0f, 0L, 0, false, 224);
            SolidColorBrush solidColorBrush3 = new SolidColorBrush(Color2.fromLong(4294967295L));
            // The first path holds two closed subpaths: the main outline from createPoint and a
            // short one opened by relativeMoveTo after the first close().
            PathDataBuilder pathDataBuilder3 = FragmentUtils.createPoint(12.547f, 1.394f);
            pathDataBuilder3.cubicTo(12.674f, 1.385f, 12.85f, 1.399f, 12.998f, 1.529f);
            pathDataBuilder3.cubicTo(13.151f, 1.657f, 13.217f, 1.849f, 13.217f, 2.024f);
            pathDataBuilder3.relativeHorizontalTo(10.667f);
            pathDataBuilder3.horizontalTo(12.0f);
            pathDataBuilder3.relativeHorizontalTo(12.0f);
            pathDataBuilder3.horizontalTo(10.666f);
            pathDataBuilder3.relativeHorizontalTo(13.875f);
            pathDataBuilder3.cubicTo(10.648f, 13.875f, 10.629f, 13.878f, 10.611f, 13.878f);
            pathDataBuilder3.cubicTo(9.735f, 13.878f, 8.904f, 13.426f, 8.681f, 12.594f);
            pathDataBuilder3.cubicTo(8.536f, 12.059f, 8.685f, 11.511f, 9.003f, 11.065f);
            pathDataBuilder3.cubicTo(9.321f, 10.621f, 9.817f, 10.263f, 10.411f, 10.082f);
            pathDataBuilder3.cubicTo(10.935f, 9.905f, 11.495f, 9.914f, 12.01f, 10.096f);
            pathDataBuilder3.relativeHorizontalTo(5.189f);
            pathDataBuilder3.lineTo(6.674f, 6.355f);
            pathDataBuilder3.relativeHorizontalTo(12.927f);
            pathDataBuilder3.cubicTo(6.678f, 13.08f, 6.666f, 13.233f, 6.636f, 13.385f);
            pathDataBuilder3.cubicTo(6.493f, 14.215f, 5.761f, 14.923f, 4.872f, 15.184f);
            pathDataBuilder3.cubicTo(4.611f, 15.266f, 4.336f, 15.305f, 4.068f, 15.305f);
            pathDataBuilder3.cubicTo(3.192f, 15.305f, 2.361f, 14.853f, 2.138f, 14.021f);
            pathDataBuilder3.lineTo(2.136f, 14.013f);
            pathDataBuilder3.cubicTo(2.008f, 13.472f, 2.135f, 12.893f, 2.479f, 12.467f);
            pathDataBuilder3.cubicTo(2.837f, 11.999f, 3.325f, 11.665f, 3.873f, 11.508f);
            pathDataBuilder3.cubicTo(4.397f, 11.332f, 4.956f, 11.341f, 5.47f, 11.523f);
            pathDataBuilder3.relativeHorizontalTo(3.396f);
            pathDataBuilder3.cubicTo(5.465f, 3.093f, 5.667f, 2.82f, 5.956f, 2.762f);
            pathDataBuilder3.lineTo(12.215f, 1.453f);
            pathDataBuilder3.cubicTo(12.23f, 1.45f, 12.247f, 1.446f, 12.265f, 1.441f);
            pathDataBuilder3.cubicTo(12.342f, 1.424f, 12.449f, 1.4f, 12.547f, 1.394f);
            pathDataBuilder3.close();
            pathDataBuilder3.relativeMoveTo(12.268f, 13.334f);
            pathDataBuilder3.cubicTo(12.183f, 13.397f, 12.093f, 13.454f, 12.0f, 13.507f);
            pathDataBuilder3.relativeHorizontalTo(13.334f);
            pathDataBuilder3.horizontalTo(12.268f);
            pathDataBuilder3.close();
            ImageVectorBuilder.addPath(imageVectorBuilder2, pathDataBuilder3.commands, 1, solidColorBrush3, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            SolidColorBrush solidColorBrush4 = new SolidColorBrush(Color2.fromLong(4294967295L));
            // Repeats AddImage's second path call for call; the two are separate code, so editing
            // one leaves the other unchanged.
            PathDataBuilder pathDataBuilder4 = new PathDataBuilder(4);
            pathDataBuilder4.relativeMoveTo(14.667f, 13.333f);
            pathDataBuilder4.horizontalTo(16.0f);
            pathDataBuilder4.relativeHorizontalTo(14.667f);
            pathDataBuilder4.horizontalTo(14.667f);
            pathDataBuilder4.relativeHorizontalTo(16.0f);
            pathDataBuilder4.horizontalTo(13.333f);
            pathDataBuilder4.relativeHorizontalTo(14.667f);
            pathDataBuilder4.horizontalTo(12.0f);
            pathDataBuilder4.relativeHorizontalTo(13.333f);
            pathDataBuilder4.horizontalTo(13.333f);
            pathDataBuilder4.relativeHorizontalTo(12.0f);
            pathDataBuilder4.horizontalTo(14.667f);
            pathDataBuilder4.relativeHorizontalTo(13.333f);
            pathDataBuilder4.close();
            ImageVectorBuilder.addPath(imageVectorBuilder2, pathDataBuilder4.commands, 1, solidColorBrush4, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            
            return imageVectorBuilder2.build();
        }
        if (i == 25) {
            float f5 = 24.0f;
            // ArrowBack differs from the 16-unit icons: its sizes are 24, its brush uses another
            // colour value, and its commands are a plain list of MoveTo, LineTo and PathClose
            // objects instead of a PathDataBuilder.
            ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("ArrowBack", f5, f5, 24.0f, 24.0f, 0L, 0, false, 224);
            SolidColorBrush solidColorBrush5 = new SolidColorBrush(Color2.fromLong(4294309367L));
            // 32 is only the starting capacity; the list ends up with eight commands.
            ArrayList arrayList = new ArrayList<>(32);
            // A single closed polygon that starts and ends at (15, 20) and turns at (7, 12) and
            // (15, 4) among its other points.
            arrayList.add(new MoveTo(15.0f, 20.0f));
            arrayList.add(new LineTo(7.0f, 12.0f));
            arrayList.add(new LineTo(15.0f, 4.0f));
            arrayList.add(new LineTo(16.42f, 5.42f));
            arrayList.add(new LineTo(9.84f, 12.0f));
            arrayList.add(new LineTo(16.42f, 18.58f));
            arrayList.add(new LineTo(15.0f, 20.0f));
            arrayList.add(PathClose.instance);
            ImageVectorBuilder.addPath(imageVectorBuilder3, arrayList, 0, solidColorBrush5, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            
            return imageVectorBuilder3.build();
        }
        if (i == 26) {
            float f6 = 16.0f;
            // One closed outline started at (11.261, 13.86); its straight segments meet at (7.055,
            // 8) and (4, 8), both at y = 8, half of the 16-unit size.
            ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("ArrowLeft", f6, f6, 16.0f, 16.0f, 0L, 0, false, 224);
            SolidColorBrush solidColorBrush6 = new SolidColorBrush(Color2.fromLong(4294967295L));
            PathDataBuilder pathDataBuilder5 = FragmentUtils.createPoint(11.261f, 13.86f);
            pathDataBuilder5.cubicTo(11.673f, 13.437f, 11.673f, 12.763f, 11.262f, 12.339f);
            pathDataBuilder5.lineTo(7.055f, 8.0f);
            pathDataBuilder5.lineTo(11.262f, 3.661f);
            pathDataBuilder5.cubicTo(11.673f, 3.237f, 11.673f, 2.563f, 11.261f, 2.14f);
            pathDataBuilder5.cubicTo(10.832f, 1.698f, 10.123f, 1.698f, 9.694f, 2.14f);
            pathDataBuilder5.lineTo(4.0f, 8.0f);
            pathDataBuilder5.lineTo(9.694f, 13.86f);
            pathDataBuilder5.cubicTo(10.123f, 14.302f, 10.832f, 14.302f, 11.261f, 13.86f);
            pathDataBuilder5.close();
            ImageVectorBuilder.addPath(imageVectorBuilder4, pathDataBuilder5.commands, 0, solidColorBrush6, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            
            return imageVectorBuilder4.build();
        }
        if (i == 27) {
            float f7 = 16.0f;
            // Every point of ArrowLeft has a matching point here at 16 minus its x, with y
            // unchanged: 11.261 becomes 4.739, 7.055 becomes 8.945 and 4 becomes 12.
            ImageVectorBuilder imageVectorBuilder5 = new ImageVectorBuilder("ArrowRight", f7, f7, 16.0f, 16.0f, 0L, 0, false, 224);
            SolidColorBrush solidColorBrush7 = new SolidColorBrush(Color2.fromLong(4294967295L));
            PathDataBuilder pathDataBuilder6 = FragmentUtils.createPoint(4.739f, 2.14f);
            pathDataBuilder6.cubicTo(4.327f, 2.563f, 4.327f, 3.237f, 4.738f, 3.661f);
            pathDataBuilder6.lineTo(8.945f, 8.0f);
            pathDataBuilder6.lineTo(4.738f, 12.339f);
            pathDataBuilder6.cubicTo(4.327f, 12.763f, 4.327f, 13.437f, 4.739f, 13.86f);
            pathDataBuilder6.cubicTo(5.168f, 14.302f, 5.877f, 14.302f, 6.306f, 13.86f);
            pathDataBuilder6.lineTo(12.0f, 8.0f);
            pathDataBuilder6.lineTo(6.306f, 2.14f);
            pathDataBuilder6.cubicTo(5.877f, 1.698f, 5.168f, 1.698f, 4.739f, 2.14f);
            pathDataBuilder6.close();
            ImageVectorBuilder.addPath(imageVectorBuilder5, pathDataBuilder6.commands, 0, solidColorBrush7, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
            
            return imageVectorBuilder5.build();
        }
        // Every index other than 0 to 28 lands here, for example 29 or -1, and gets
        // AuthIcons.buildAuthLogo(); only 28 passes on to the Audio icon below.
        if (i != 28) {
            return AuthIcons.buildAuthLogo();
        }
        float f8 = 32.0f;
        // Audio uses 32 for all four sizes and is the only icon here that wraps its path in a
        // group.
        ImageVectorBuilder imageVectorBuilder6 = new ImageVectorBuilder("Audio", f8, f8, 32.0f, 32.0f, 0L, 0, false, 224);
        int defaultBlend = VectorDefaults.defaultBlend;
        // pushGroup opens the group before addPath and popGroup closes it afterwards, so the one
        // path is added while the group is open; the group gets an empty name and
        // EmptyLists.empty.
        imageVectorBuilder6.pushGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyLists.empty);
        SolidColorBrush solidColorBrush8 = new SolidColorBrush(Color2.fromLong(4294967295L));
        // Unlike the other PathDataBuilder icons, this path starts through
        // FragmentUtils.createPointPair with two points, and it returns by lineTo to (24.812,
        // 3.215), the first of them, before close().
        PathDataBuilder pathDataBuilder7 = FragmentUtils.createPointPair(24.812f, 3.215f, 11.977f, 5.835f);
        pathDataBuilder7.cubicTo(11.663f, 5.896f, 11.437f, 6.189f, 11.444f, 6.52f);
        pathDataBuilder7.relativeHorizontalTo(22.897f);
        pathDataBuilder7.cubicTo(10.363f, 22.31f, 9.1f, 22.189f, 7.94f, 22.573f);
        pathDataBuilder7.cubicTo(6.961f, 22.844f, 6.092f, 23.424f, 5.457f, 24.237f);
        pathDataBuilder7.cubicTo(4.888f, 24.922f, 4.676f, 25.856f, 4.888f, 26.729f);
        pathDataBuilder7.cubicTo(5.238f, 28.009f, 6.589f, 28.8f, 8.173f, 28.8f);
        pathDataBuilder7.cubicTo(8.655f, 28.8f, 9.144f, 28.732f, 9.604f, 28.589f);
        pathDataBuilder7.cubicTo(11.218f, 28.13f, 12.466f, 26.895f, 12.7f, 25.555f);
        pathDataBuilder7.cubicTo(12.751f, 25.299f, 12.773f, 25.043f, 12.765f, 24.787f);
        pathDataBuilder7.relativeHorizontalTo(11.761f);
        pathDataBuilder7.lineTo(24.271f, 9.306f);
        pathDataBuilder7.relativeHorizontalTo(20.164f);
        pathDataBuilder7.cubicTo(23.191f, 19.576f, 21.928f, 19.456f, 20.767f, 19.84f);
        pathDataBuilder7.cubicTo(18.628f, 20.472f, 17.263f, 22.34f, 17.723f, 23.996f);
        pathDataBuilder7.cubicTo(18.073f, 25.276f, 19.424f, 26.067f, 21.008f, 26.067f);
        pathDataBuilder7.cubicTo(21.49f, 26.067f, 21.979f, 25.999f, 22.439f, 25.856f);
        pathDataBuilder7.cubicTo(24.052f, 25.397f, 25.301f, 24.162f, 25.535f, 22.822f);
        pathDataBuilder7.cubicTo(25.571f, 22.611f, 25.593f, 22.4f, 25.6f, 22.189f);
        pathDataBuilder7.relativeHorizontalTo(3.9f);
        pathDataBuilder7.cubicTo(25.6f, 3.697f, 25.52f, 3.494f, 25.359f, 3.366f);
        pathDataBuilder7.cubicTo(25.206f, 3.23f, 25.002f, 3.177f, 24.804f, 3.223f);
        pathDataBuilder7.lineTo(24.812f, 3.215f);
        pathDataBuilder7.close();
        ImageVectorBuilder.addPath(imageVectorBuilder6, pathDataBuilder7.commands, 0, solidColorBrush8, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        imageVectorBuilder6.popGroup();
        
        // As in every icon branch, the result is a fresh build of a builder made in this call.
        return imageVectorBuilder6.build();
    }
}
