/*
 * Supplies one object chosen by an integer code: invoke switches on kind, which is fixed at
 * construction. It returns a serializer, a date formatter, an AppDispatchers, a main-looper
 * Handler, a DialogController, a value built by u1.p_2.y, or null. Nothing is cached here, so each
 * call builds or fetches its result again, and branches that construct objects return a new one
 * every time.
 */
package app.myvideos2;

import android.os.Handler;
import android.os.Looper;

import com.lanrovo.core.model.obmelio.ReferenceMedia;
import com.lanrovo.core.model.config.TemplateCategoryIdsModel;
import com.lanrovo.core.network.aivideocomponents.model.MivoViaModelDto;
import com.lanrovo.core.network.aivideocomponents.model.QuaveRioOptionDto;
import com.lanrovo.core.network.inspiration.model.response.InspirationPresetMetaDto;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.redwoodtemplates.navigation.RedwoodTemplatesScreenRoute;
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout;

import app.ui9.ListItemDefaults;

import app.network2.AppDispatchers;

import app.config4.KoinLambdaDispatcher;

import app.ui.card.DialogController;
import app.ui.card.NoDialogItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.backpress.MediaFileUtils;

public final class DependencyProvider implements ai0.a_2 {

    /**
     * Selects the branch of invoke: 0 to 23 have their own cases, and every other value, negatives
     * included, reaches the default branch.
     */
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // A new formatter is made per call. The quoted 'Z' is a literal character, not a
                // zone field, so the text always ends in Z whatever time zone the formatter
                // carries.
                Locale posixLocale = MediaFileUtils.posixLocale();
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", posixLocale);
            }
            case 1:
                return TextToImageRout.serializer();
            case 2: {
                u1.z_2 ignored = w6.a_2.a;
                return null;
            }
            case 3: {
                u1.z_2 ignored = w9.a_2.a;
                return null;
            }
            case 4:
                return ReferenceMedia.getSerializer();
            case 5:
                return InspirationPresetMetaDto.createStringListSerializer();
            case 6:
                return new AppDispatchers();
            case 7:
                // Cases 7 and 20 make this identical call with Boolean.FALSE; case 9 passes an
                // empty string instead.
                return u1.p_2.y(Boolean.FALSE);
            case 8: {
                float f = ListItemDefaults.ItemPaddingSmall;
                return lh0.e0_2.a;
            }
            case 9:
                return u1.p_2.y("");
            case 10: {
                // The g2.v_2 is built around a KoinLambdaDispatcher created with 14, and e() runs
                // on it before it is returned, so callers only ever receive it after that call.
                KoinLambdaDispatcher koinLambdaDispatcher = new KoinLambdaDispatcher(14);
                g2.v_2 observableSetState = new g2.v_2(koinLambdaDispatcher);
                observableSetState.e();
                return observableSetState;
            }
            case 11: {
                // A Handler on the main looper runs posted work on the Android main thread; a new
                // Handler is created on each call.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                return handler;
            }
            case 12:
                return MivoViaModelDto.isDefaultForSerializer();
            case 13:
                return MivoViaModelDto.optionsSerializer();
            case 14:
                return MivoViaModelDto.originsSerializer();
            case 15:
                return MivoViaModelDto.possibleAspectRatiosSerializer();
            case 16:
                return MivoViaModelDto.tariffPlansSerializer();
            case 17:
                return QuaveRioOptionDto.serializer();
            case 18: {
                // Both DialogController fields are filled before it is returned: dialogItem from
                // NoDialogItem.INSTANCE and visible from false.
                NoDialogItem noDialogItem = NoDialogItem.INSTANCE;
                DialogController dialogController = new DialogController();
                dialogController.dialogItem = u1.p_2.y(noDialogItem);
                dialogController.visible = u1.p_2.y(Boolean.FALSE);
                return dialogController;
            }
            case 19: {
                u1.z_2 ignored = z0.f_2.a;
                return null;
            }
            case 20:
                return u1.p_2.y(Boolean.FALSE);
            case 21:
                return QuaveRioMode.serializer();
            case 22:
                return QuaveRioMode.Create.sourceSerializer();
            case 23:
                return RedwoodTemplatesScreenRoute.createSerializer();
            // Reached by kind 24 and above and by any negative kind.
            default:
                return TemplateCategoryIdsModel.serializer();
        }
    }
}
