/*
 * Supplies one object per integer id through a single invoke method, whose switch maps the id to
 * route and DTO serializers, values built by p_2.y, booleans, a main-thread Handler, a new account
 * store or an observer prepared with e(). The id is fixed at construction, so repeated calls on
 * one instance take the same branch. Several branches only read a static field and then return
 * null.
 */
package app.login2;

import android.os.Handler;
import android.os.Looper;

import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute;
import com.lanrovo.core.data.credit.model.UserCreditsSocketEventDto;
import com.lanrovo.core.models.MivoViaHashDto;
import com.lanrovo.core.models.PastSocketData;
import com.lanrovo.core.models.RenderStatusDto;
import com.lanrovo.core.models.RenderingStatus;
import com.lanrovo.core.network.welratro.model.WelraTroEventDto;
import com.lanrovo.core.network.welratro.model.WelraTroProjectInfoDto;
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;
import com.lanrovo.core.network.templates.model.TemplateCategoryDto;
import com.lanrovo.core.network.templates.model.TemplateDataDto;
import com.lanrovo.core.network.templates.model.TemplateDto;
import com.lanrovo.feature.changeenvironment.navigation.ChangeEnvironmentRoute;
import com.lanrovo.feature.shared.webview.myfiles.models.MyFilesType;
import com.lanrovo.feature.shared.webview.myfiles.navigation.MyFilesWebViewRoute;
import com.lanrovo.musiclibrary.library.AudioSelectionMode;
import com.lanrovo.musiclibrary.library.MusicType;

import g2.v_2;

import app.coroutine2.p_2;
import app.coroutine2.z_2;

import app.account2.AccountStore;
import app.callbacks.CallbackLambda;
import app.di.FeatureModule;

import app.session2.f_2;

public final class ObjectProvider implements uj0.a_2 {
    /**
     * Selects the branch of invoke; ids 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default.
     */
    public final int id;

    public ObjectProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SignUpScreenRoute.createSerializer();
            case 1:
                return MivoViaHashDto.createSerializer();
            case 2:
                return PastSocketData.createSerializer();
            case 3:
                return RenderStatusDto.createSerializer();
            case 4:
                return RenderingStatus.createSerializer();
            case 5:
                // Ids 5 and 25 build the same value.
                return p_2.y(Boolean.TRUE);
            case 6:
                // Reading this static field initializes its owning class; the branch itself yields
                // null, as do 8 and the default.
                z_2 providableKey = w6.a_2.a;
                return null;
            case 7:
                return MyFilesType.createSerializer();
            case 8:
                z_2 providableKey2 = w9.a_2.a;
                return null;
            case 9:
                return UserCreditsSocketEventDto.creditsTypeSerializer();
            case 10:
                return UserCreditsSocketEventDto.featureSerializer();
            case 11:
                return p_2.y(null);
            case 12:
                return ChangeEnvironmentRoute.createSerializer();
            case 13:
                // Ids 13 and 14 both return FALSE; 14 first reads FeatureModule.module, which
                // initializes that class.
                return Boolean.FALSE;
            case 14:
                mm0.a_2 module = FeatureModule.module;
                return Boolean.FALSE;
            case 15:
                return MyFilesWebViewRoute.createSerializer();
            case 16:
                return AudioSelectionMode.createSerializer();
            case 17:
                return MusicType.serializer();
            case 18:
                // Each call creates a new AccountStore rather than returning a shared one.
                return new AccountStore();
            case 19:
                return CategoryTemplatesDto.createSerializer();
            case 20:
                return TemplateCategoryDto.createSerializer();
            case 21:
                return TemplateDataDto.createChildSerializer();
            case 22:
                return TemplateDataDto.createSerializer();
            case 23:
                return TemplateDto.createSerializer();
            case 24:
                // The observer is returned only after e() has been called on it.
                v_2 observer = new v_2(new CallbackLambda(21));
                observer.e();
                return observer;
            case 25:
                return p_2.y(Boolean.TRUE);
            case 26:
                // The Handler is bound to the main looper, so work posted to it runs on the main
                // thread.
                return new Handler(Looper.getMainLooper());
            case 27:
                return WelraTroEventDto.createMediaItemsSerializer();
            case 28:
                return WelraTroProjectInfoDto.getChildSerializers();
            default:
                // Reached by any id outside 0 to 28, for example 29 or -1; it reads f_2.a and
                // yields null.
                z_2 providableKey3 = f_2.a;
                return null;
        }
    }
}
