package app.quaverio.ui3;

import export.ExportSettings;
import export.UserExport;

import kotlin.Unit;


import java.util.List;

import screens.ImageToVideoScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Re-invokes ProjectListContent with the arguments captured at construction, plus the updater it
 * is called with.
 */
public final class QuaveRioScreenContent implements kotlin.jvm.functions.Function2 {

    public final int $$changed;
    public final Modifier $modifier;
    public final boolean $playable;
    public final List $tabs;
    public final UserExport $thumbnailUrl;
    public final List $user;
    public final ExportSettings $videoPlayable;

    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function2 onLoaded;
    public final kotlin.jvm.functions.Function4 onVideoerror;
    public final kotlin.jvm.functions.Function1 onVideoready;
    public final kotlin.jvm.functions.Function1 onTextchange;
    public final kotlin.jvm.functions.Function1 onValueChange;

    public QuaveRioScreenContent(Modifier modifier, List list,
                                     UserExport userExport, boolean z, ExportSettings exportSettings,
                                     List list2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 videoContent, kotlin.jvm.functions.Function4 function2,
                                     kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, int i) {
        this.$modifier = modifier;
        this.$tabs = list;
        this.$thumbnailUrl = userExport;
        this.$playable = z;
        this.$videoPlayable = exportSettings;
        this.$user = list2;
        this.onClick = function0;
        this.onLoaded = videoContent;
        this.onVideoerror = function2;
        this.onVideoready = callback;
        this.onTextchange = callback2;
        this.onValueChange = callback3;
        this.$$changed = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer updater = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The lowest bit is forced on before p_2.H. For example, $$changed of 6 becomes 7, and 7
        // stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        Modifier modifier = this.$modifier;
        List tabs = this.$tabs;
        UserExport selectedTab = this.$thumbnailUrl;
        boolean playable = this.$playable;
        ExportSettings videoPlayable = this.$videoPlayable;
        List user = this.$user;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        kotlin.jvm.functions.Function2 onLoaded = this.onLoaded;
        kotlin.jvm.functions.Function4 onVideoerror = this.onVideoerror;
        kotlin.jvm.functions.Function1 onVideoready = this.onVideoready;
        kotlin.jvm.functions.Function1 onTextchange = this.onTextchange;
        kotlin.jvm.functions.Function1 onValueChange = this.onValueChange;
        // Arguments are passed in constructor order. $thumbnailUrl feeds the selectedTab
        // parameter, and $videoPlayable supplies the ExportSettings.
        ImageToVideoScreenKt.ProjectListContent(modifier, tabs, selectedTab, playable, videoPlayable, user, onClick, onLoaded, onVideoerror, onVideoready, onTextchange, onValueChange, updater, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
