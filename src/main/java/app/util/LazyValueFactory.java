/*
 * Returns a value chosen by mode each time it is invoked, building a new object on each call for
 * most modes. Modes cover locales, a set of right-to-left language codes, serializers for request
 * bodies and routes, a Handler on a newly started background thread, a random UUID string, Unit,
 * and a date formatter for any mode above 28. LocaleRegistry wraps several of these in
 * synchronized lazies, so there a given factory's value is built at most once per lazy.
 */
package app.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody;
import com.lanrovo.core.network.genai.request.PromptAnalyzerRequestBody;
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto;
import com.lanrovo.feature.about.navigation.AboutItemsRoute;
import com.lanrovo.feature.about.navigation.AboutRoute;
import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;

import app.collect.AppUtilsKt;
import app.collect.ArrayUtils;
import app.coroutine2.LocalKey;
import app.coroutine2.ProvidableKey;
import app.defaults.EmptyValues;
import app.defaults.LocalDefaults;
import app.ui.back.BackDispatcherLocator;
import app.ui.back.SharedLoader;

import activity.DefaultLocales;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.UUID;

public final class LazyValueFactory implements Function0 {
    public final int mode;

    public LazyValueFactory(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 to 13 each build a new Locale from a language and country code, so two
                // calls give equal but separate objects.
                return new Locale("zu", "ZA");
            case 1:
                return new Locale("be", "BY");
            case 2:
                // Sized from the count of the 12 codes added below.
                HashSet rightToLeftLanguages = new HashSet(AppUtilsKt.mapCapacity(12));
                // Old and new codes are both listed, iw with he and ji with yi, so a language
                // given in either form matches.
                ArrayUtils.addAll(new String[]{"ar", "dv", "fa", "ha", "he", "iw", "ji", "ps", "sd", "ug", "ur", "yi"}, rightToLeftLanguages);
                return rightToLeftLanguages;
            case 3:
                return new Locale("bg", "BG");
            case 4:
                return new Locale("da", "DK");
            case 5:
                return new Locale("nl", "NL");
            case 6:
                return new Locale("en", "US");
            case 7:
                return new Locale("ka", "GE");
            case 8:
                return new Locale("et", "EE");
            case 9:
                return new Locale("de", "DE");
            case 10:
                return new Locale("el", "GR");
            case 11:
                return new Locale("haw", "US");
            case 12:
                return new Locale("he", "IL");
            case 13:
                return new Locale("hi", "IN");
            case 14:
                return GenerateStoryRequestBody.serializer();
            case 15:
                return PromptAnalyzerRequestBody.serializer();
            case 16:
                // Mode 16 returns null, unlike its neighbours.
                return null;
            case 17:
                return GeneratorImageRequestBodyDto.refImagesSerializer();
            case 18:
                return TextToImageMode.createSerializer();
            case 19:
                return TextToImageMode.Create.createSerializer();
            case 20:
                // Each call starts its own thread, and the returned Handler posts work to that
                // thread's looper.
                HandlerThread handlerThread = new HandlerThread("FrescoAnimationWorker");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 21:
                // A new random value on every call, as a 36-character hyphenated string.
                return UUID.randomUUID().toString();
            case 22:
                return Unit.INSTANCE;
            case 23:
                {
                    // Reading the field makes sure its holder class is initialized.
                    ProvidableKey loaderLocal = SharedLoader.loader;
                    return null;
                }
            case 24:
                {
                    ProvidableKey dispatcherOwnerLocal = BackDispatcherLocator.LocalBackDispatcherOwner;
                    return null;
                }
            case 25:
                {
                    LocalKey defaultsLocal = LocalDefaults.value;
                    // Reads the defaults holder like the two cases above, then returns the shared
                    // empty-values instance instead of null.
                    return EmptyValues.instance;
                }
            case 26:
                return AboutItemsRoute.createSerializer();
            case 27:
                return AboutRoute.createSerializer();
            case 28:
                return MivoViaCustomizeRoute.createSerializer();
            default:
                // Q and Z are quoted literals, so every output ends in Z whatever the formatter's
                // time zone; the pattern gives year-month-day, T, hour:minute:second, a dot and
                // three millisecond digits.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DefaultLocales.get());
        }
    }
}
