/*
 * Stores twelve values for the project list screen plus a flags int. On invoke it replays them, in
 * the order the constructor took them, into ImageToVideoScreenKt.ProjectListContent along with the
 * o_2 passed in. It keeps no other state and returns f0_2.a.
 */
package app.quaverio.ui3;

import export.ExportSettings;
import export.UserExport;

import fj0.f0_2;

import app.combinators.q_2;

import java.util.List;

import screens.ImageToVideoScreenKt;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class QuaveRioScreenContent implements uj0.e_2 {

    public final int $$changed;
    public final q_2 $modifier;
    public final boolean $playable;
    public final List $tabs;
    /**
     * Holds the UserExport that invoke passes in the selected-tab position, whatever the field
     * name says.
     */
    public final UserExport $thumbnailUrl;
    /**
     * The second List argument, passed to ProjectListContent right after videoPlayable.
     */
    public final List $user;
    public final ExportSettings $videoPlayable;

    public final uj0.a_2 onClick;
    public final uj0.e_2 onLoaded;
    public final uj0.g_2 onVideoerror;
    public final uj0.c_2 onVideoready;
    public final uj0.c_2 onTextchange;
    public final uj0.c_2 onValueChange;

    public QuaveRioScreenContent(q_2 modifier, List list,
                                     UserExport userExport, boolean z, ExportSettings exportSettings,
                                     List list2, uj0.a_2 function0, uj0.e_2 videoContent, uj0.g_2 function2,
                                     uj0.c_2 callback, uj0.c_2 callback2, uj0.c_2 callback3, int i) {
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
        o_2 updater = (o_2) obj;
        ((Integer) obj2).intValue();
        int i = this.$$changed;
        // The lowest bit is forced on before p_2.H: a stored value of 6 reaches p_2.H as 7, while
        // 7 stays 7.
        int updateChangedFlags = p_2.H(i | 1);
        q_2 modifier = this.$modifier;
        List tabs = this.$tabs;
        UserExport selectedTab = this.$thumbnailUrl;
        boolean playable = this.$playable;
        ExportSettings videoPlayable = this.$videoPlayable;
        List user = this.$user;
        uj0.a_2 onClick = this.onClick;
        uj0.e_2 onLoaded = this.onLoaded;
        uj0.g_2 onVideoerror = this.onVideoerror;
        uj0.c_2 onVideoready = this.onVideoready;
        uj0.c_2 onTextchange = this.onTextchange;
        uj0.c_2 onValueChange = this.onValueChange;
        ImageToVideoScreenKt.ProjectListContent(modifier, tabs, selectedTab, playable, videoPlayable, user, onClick, onLoaded, onVideoerror, onVideoready, onTextchange, onValueChange, updater, updateChangedFlags);
        return f0_2.a;
    }
}
