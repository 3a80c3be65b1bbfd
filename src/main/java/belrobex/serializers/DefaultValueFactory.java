/*
 * A Function0 whose kind, fixed at construction, selects one of 30 branches in invoke. The
 * branches produce serializers for DTO fields and navigation routes, Compose mutable boolean
 * states, a brush, zero offsets, a BackgroundState, reflectively found SQLite methods, a
 * WorkDatabaseSetup and the SharedDefault singleton. Kinds 3 and 4 always throw, and kind 10
 * always returns null. The two reflection kinds return null instead of throwing when a lookup
 * fails.
 */
package belrobex.serializers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.work.impl.WorkDatabase_Impl;

import app.background.BackgroundState;
import app.crashreport.SessionFileStore;
import app.defaults.SharedDefault;
import app.editor.EditorLocals;
import app.graphics.ColorUtils;
import app.graphics.SolidColorBrush;
import app.imagepipeline.PipelineConfig;
import app.runtime.ComposeHelpers;
import app.runtime.ProvidableLocal;
import app.sqlite.SessionReflection;
import app.text.VisibilityHolder;
import app.text.VisibilityState;
import app.ui.density.PackedOffset;
import app.work.WorkDatabaseSetup;

import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute;
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute;
import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto;
import com.lanrovo.core.network.obmelio.model.AIImageModelDto;
import com.lanrovo.core.network.raltetro.model.VEditorProjectDataDto;
import com.lanrovo.feature.changelanguage.navigation.ChangeLanguageRoute;
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute;
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute;
import com.lanrovo.feature.myaccout.navigation.EditNameRoute;
import com.lanrovo.feature.myaccout.navigation.MyAccountPageRoute;
import com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DefaultValueFactory implements Function0 {

    /**
     * Any value outside 0 to 28 falls to the default branch, which returns the ChangeLanguageRoute
     * serializer.
     */
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    /**
     * Fixes kind 21, so invoke yields a WorkDatabaseSetup(0).
     */
    public DefaultValueFactory(WorkDatabase_Impl workDatabase) {
        this.kind = 21;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AIImageModelDto.tariffPlansSerializer();
            case 1:
                VisibilityState visibility = VisibilityState.Visible;
                return new VisibilityHolder(visibility);
            case 2:
                // Kind 2 is the only state that starts TRUE; kinds 5, 14, 22 and 23 start FALSE.
                return ComposeHelpers.mutableStateOf(Boolean.TRUE);
            case 3:
                // Invoking kind 3 or kind 4 always fails with an IllegalStateException that names
                // the missing value.
                throw new IllegalStateException("No TextToImageViewModel");
            case 4:
                throw new IllegalStateException("No LocalTextToImageMode");
            case 5:
                return ComposeHelpers.mutableStateOf(Boolean.FALSE);
            case 6:
                return MyAIMediaMainRoute.createSerializer();
            case 7:
                return SharedDefault.INSTANCE;
            case 8:
                return TemplatesDetailScreenRoute.createSerializer();
            case 9:
                return new SolidColorBrush(ColorUtils.color(1308617531));
            case 10:
                // Only touches the local so that its holder is initialized.
                ProvidableLocal local = EditorLocals.current;
                return null;
            case 11:
                // Kinds 11 and 12 both yield a zero offset, packed as 0L.
                return new PackedOffset(0L);
            case 12:
                return new PackedOffset(0L);
            case 13:
                return new BackgroundState();
            case 14:
                return ComposeHelpers.mutableStateOf(Boolean.FALSE);
            case 15:
                return ChangePasswordRoute.createSerializer();
            case 16:
                return DefaultVisibilityRoute.createSerializer();
            case 17:
                return EditNameRoute.createSerializer();
            case 18:
                return MyAccountPageRoute.createSerializer();
            case 19:
                try {
                    // Finds SQLiteDatabase's declared getThreadSession method by reflection and
                    // makes it accessible. Any throwable, such as NoSuchMethodException when the
                    // method is absent, gives null instead.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 20:
                try {
                    // Takes the method held by sessionMethod's Lazy and looks up
                    // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
                    // that method's return type. A null method, a null return type or any thrown
                    // error all give null.
                    Method method = (Method) ((Lazy) SessionReflection.sessionMethod).getValue();
                    if (method != null) {
                        Class returnType = method.getReturnType();
                        if (returnType != null) {
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 21:
                return new WorkDatabaseSetup(0);
            case 22:
                return ComposeHelpers.mutableStateOf(Boolean.FALSE);
            case 23:
                return ComposeHelpers.mutableStateOf(Boolean.FALSE);
            case 24:
                return LoginWithEmailScreenRoute.createSerializer();
            case 25:
                return UserCreditsSocketEventDto.creditsTypeSerializer();
            case 26:
                return UserCreditsSocketEventDto.creditsFeatureSerializer();
            case 27:
                return VEditorProjectDataDto.mediaItemListSerializer();
            case 28:
                return VEditorProjectDataDto.multilineAudioListSerializer();
            default:
                return ChangeLanguageRoute.createSerializer();
        }
    }

    /**
     * Fixes kind 7, so invoke returns SharedDefault.INSTANCE.
     */
    public DefaultValueFactory(SessionFileStore sessionFileStore, PipelineConfig pipelineConfig) {
        this.kind = 7;
    }
}
