/*
 * Acts as a no-argument factory whose result depends only on classId. invoke maps ids 0 to 28 to
 * fixed values: random numbers, shared serializers, schedulers, composition updaters, defaults, a
 * fresh PlaceholderState, or null. Id 28 and every id it does not list throw IllegalStateException
 * with a message naming a missing provider. Most cases return a shared singleton, while cases 0
 * and 25 produce a new value on each call.
 */
package ui.activityresult;

import app.coroutine2.ComposeUpdater;
import app.coroutine2.LocalKey;
import app.coroutine2.ProvidableKey;
import app.tasks.AppLocalWorkManager;
import app.text.TextDefaults;
import app.text.TextHolder;

import com.lanrovo.core.model.config.TemplateCategoryIdsModel;
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioReferenceMediasDto;
import com.lanrovo.core.network.tts.model.TTSTrialDto;
import com.lanrovo.core.network.tts.model.VoiceDto;
import com.lanrovo.feature.welratro.generator.navigation.WelraTroGeneratorRoute;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;
import com.lanrovo.feature.redwoodtemplates.navigation.RedwoodTemplatesScreenRoute;
import com.lanrovo.feature.texttoimage.screen.navigation.TextToImageRout;
import com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute;

import dispatchers.DispatcherRegistry;

import functions.Function0;

import lang.Unit;

import placeholder.PlaceholderState;

import platform.HostLocals;
import platform.OwnerLocals;

import random.RandomSource;

import scheduler.DefaultScheduler;
import scheduler.IoScheduler;

public final class ProviderSwitch implements Function0
{
    public final int classId;

    public ProviderSwitch(int classId) {
        this.classId = classId;
    }

    /**
     * The work manager argument is not stored; this constructor only fixes classId at 6, so invoke
     * returns Unit.INSTANCE.
     */
    public ProviderSwitch(AppLocalWorkManager localWorkManager) {
        this.classId = 6;
    }

    @Override
    public final Object invoke() {

        switch (this.classId) {

            // The largest sum, from the greatest value below the bound, is 2147418111 + 65536 =
            // 2147483647, which is Integer.MAX_VALUE, so the addition cannot overflow.
            case 0: return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            case 1: return TTSTrialDto.createSerializer();
            case 2: return VoiceDto.createSerializer();
            case 3: {
                // Reads the default dispatcher but returns the IO scheduler instead.
                DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
                return IoScheduler.INSTANCE;
            }
            case 4: {
                // Cases 4, 11 and 12 read a static local key and then return null.
                ProvidableKey local = TextDefaults.LOCAL;
                return null;
            }
            case 5: return TextHolder.DEFAULT;
            case 6: return Unit.INSTANCE;
            case 7: return Boolean.TRUE;
            case 8: return GenerateQuaveRioReferenceMediasDto.imagesSerializer();
            case 9: return GenerateQuaveRioReferenceMediasDto.videosSerializer();
            case 10: return GenerateQuaveRioReferenceMediasDto.audiosSerializer();
            case 11: {
                LocalKey local = HostLocals.LOCAL;
                return null;
            }
            case 12: {
                LocalKey local = OwnerLocals.LOCAL;
                return null;
            }
            case 13: return WelraTroGeneratorRoute.createSerializer();
            // Cases 14 and 27 return the same result for TRUE, while case 15 uses FALSE.
            case 14: return ComposeUpdater.of(Boolean.TRUE);
            case 15: return ComposeUpdater.of(Boolean.FALSE);
            case 16: return RedwoodTemplatesScreenRoute.createSerializer();
            case 17: return TextToImageRout.createSerializer();
            case 18: return QuaveRioMode.serializer();
            case 19: return QuaveRioMode.Animate.itemsSerializer();
            case 20: return QuaveRioMode.Animate.sourceSerializer();
            case 21: return QuaveRioMode.AnimateEditorImage.imageSourceSerializer();
            case 22: return QuaveRioMode.AnimateEditorImage.ImageSource.serializer();
            case 23: return QuaveRioMode.Create.sourceSerializer();
            case 24: return MyAIMediaMainRoute.createSerializer();
            // Only this case builds a new object each time it is called.
            case 25: return new PlaceholderState();
            case 26: return TemplateCategoryIdsModel.serializer();
            case 27: return ComposeUpdater.of(Boolean.TRUE);
            // Case 28 reports a missing QuaveRioViewModel, and every other unlisted id falls to
            // the LocalQuaveRioMode message.
            case 28: throw new IllegalStateException("No QuaveRioViewModel");
            default: throw new IllegalStateException("No LocalQuaveRioMode");
        }
    }
}
