/*
 * Supplier whose index picks what invoke returns: flag values from p_2.y, serializers, Koin
 * application or scope holders, fresh objects, or null. Indices 14 to 17 read the global
 * application in im0.a_2.b, so Koin must be started before they are invoked. Indices 14 and 15
 * wrap a KoinProvider for 16 or 17, which re-read that global on their own invoke. Four indices
 * have no value and always throw.
 */
package app.texttoimage;

import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListScreenRoute;
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListStartDestination;
import com.lanrovo.core.model.obmelio.ReferenceMedia;
import com.lanrovo.core.network.obmelio.model.AIImageModelCapabilitiesDto;
import com.lanrovo.core.network.obmelio.model.AIImageModelDto;
import com.lanrovo.core.network.quaverio.model.response.QuaveRioReferenceMediasDto;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute;
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute;

import app.compose.ui.e1_2;

import app.saveable.j_2;

import java.util.LinkedHashMap;

import app.coroutine2.p_2;
import app.coroutine2.r2_2;

import zk0.z_2;

public final class KoinProvider implements uj0.a_2 {
    public final int index;

    public KoinProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Indices 0 and 11 pass false to p_2.y, and index 6 passes true.
                return p_2.y(Boolean.FALSE);
            case 1:
                // Indices 1, 2, 12 and 13 throw with their message instead of returning, so any
                // read through them fails at once.
                throw new IllegalStateException("No TextToImageViewModel");
            case 2:
                throw new IllegalStateException("No LocalTextToImageMode");
            case 3:
                // Creates a new p5.d_2 with argument 12 on every call.
                return new p5.d_2(12);
            case 4:
                return TemplatesListScreenRoute.initSerializer();
            case 5:
                return TemplatesListStartDestination.initSerializer();
            case 6:
                return p_2.y(Boolean.TRUE);
            case 7:
                // Reads e1_2.a without using it, then returns true.
                float value = e1_2.a;
                return Boolean.TRUE;
            case 8:
                return QuaveRioGeneratorBaseRoute.initSerializer();
            case 9:
                return QuaveRioGeneratorRoute.initSerializer();
            case 10:
                // Index 10 returns a new z_2 on each call.
                return new z_2();
            case 11:
                return p_2.y(Boolean.FALSE);
            case 12:
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 13:
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 14:
                gm0.a_2 koinApplication = im0.a_2.b;
                if (koinApplication != null) {
                    tm0.a_2 scope = koinApplication.c.d;
                    // Index 16 re-reads the global and returns the same scope, so it throws if the
                    // global is null at the time it is invoked.
                    KoinProvider koinProvider = new KoinProvider(16);
                    return new em0.a_2(scope, koinProvider);
                }
                throw new IllegalStateException(
                        "KoinApplication has not been started");
            case 15:
                gm0.a_2 koinApplication2 = im0.a_2.b;
                if (koinApplication2 != null) {
                    KoinProvider koinProvider2 = new KoinProvider(17);
                    // Index 17 returns the application itself, which is re-checked for null at
                    // that call.
                    return new em0.a_2(koinApplication2, koinProvider2);
                }
                throw new IllegalStateException(
                        "KoinApplication has not been started");
            case 16:

                gm0.a_2 koinApplication3 = im0.a_2.b;

                if (koinApplication3 != null) {
                    tm0.a_2 scope2 = koinApplication3.c.d;
                    return scope2;
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 17:
                gm0.a_2 koinApplication4 = im0.a_2.b;

                if (koinApplication4 != null) {
                    return koinApplication4;
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 18:
                return ReferenceMedia.serializer();
            case 19:
                return AIImageModelCapabilitiesDto.stringListSerializer();
            case 20:
                return AIImageModelDto.possibleAspectRatiosSerializer();
            case 21:
                return AIImageModelDto.isDefaultForSerializer();
            case 22:
                return AIImageModelDto.tariffPlansSerializer();
            case 23:
                return AIImageModelDto.optionsSerializer();
            case 24:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // A new empty LinkedHashMap is created for each call, so the results never share
                // entries.
                return new f2.f_2(linkedHashMap);
            case 25:
                r2_2 localKey = j_2.a;
                // Reads j_2.a only; indices 25 and 26 both yield null.
                return null;
            case 26:
                return null;
            case 27:
                return QuaveRioReferenceMediasDto.createAudiosSerializer();
            case 28:
                return QuaveRioReferenceMediasDto.createVideosSerializer();
            default:
                // Any index outside 0 to 28, including negatives, lands here and gets the images
                // serializer.
                return QuaveRioReferenceMediasDto.createImagesSerializer();
        }
    }
}
