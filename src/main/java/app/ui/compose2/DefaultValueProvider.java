/*
 * Zero-argument factory that returns one default value per kind. The values include mutable
 * boolean states, serializers for network, template and navigation types, a saveable state holder,
 * Koin lookups, a random int and an IO scheduler. Kinds 19 and 20 pair the Koin root scope or the
 * Koin instance with a nested provider of kind 21 or 22, which reads the global holder again each
 * time it is called. Kinds 17 and 18 always throw, kinds 9 and 15 return null, and any kind above
 * 28 falls to the default branch.
 */
package app.ui.compose2;

import app.anchor.AnchorDefaults;
import app.runtime.ComposeHelpers;
import app.runtime.CompositionLocal;

import com.lanrovo.core.network.ixlevel.model.CloudProjectDto;
import com.lanrovo.core.network.ixlevel.model.Product;
import com.lanrovo.core.network.templates.model.CategoryTemplatesDto;
import com.lanrovo.core.network.templates.model.TemplateCategoryDto;
import com.lanrovo.core.network.templates.model.TemplateDataDto;
import com.lanrovo.core.network.templates.model.TemplateDto;
import com.lanrovo.design.view.RenderDonut;
import com.lanrovo.feature.jalrobex.JalroBexMode;
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute;
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute;
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute;
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute;

import context.GlobalKoinHolder;

import coroutines.Dispatchers;

import functions.ActionCallback;

import java.util.LinkedHashMap;

import koin.KoinInstance;

import random.RandomSource;

import scheduling.CoroutineDispatcher;
import scheduling.IoScheduler;

import support.HttpCall;

import ui.saveable.LocalSaveableStateRegistry;
import ui.saveable.SaveableStateHolder;

import wrapper.ScopeContextWrapper;

public final class DefaultValueProvider implements ActionCallback {
    /**
     * Fixed at construction, so one instance always yields the same kind of value. Some kinds
     * still build a new object on each call.
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ComposeHelpers.mutableStateOf(Boolean.TRUE);
            case 1:
                // the field is read only so that its class gets initialized
                float anchorOffset = AnchorDefaults.DEFAULT_OFFSET;
                return Boolean.TRUE;
            case 2:
                // A new HttpCall is created on every call.
                return new HttpCall();
            case 3:
                // Kinds 0 and 3 both start a state at true; kind 0 passes a boxed Boolean and kind
                // 3 passes a primitive.
                return ComposeHelpers.mutableStateOf(true);
            case 4:
                return ComposeHelpers.mutableStateOf(false);
            case 5:
                return CloudProjectDto.productSerializer();
            case 6:
                return Product.createSerializer();
            case 7:
                // the field is read only so that its class gets initialized
                int donutDefault = RenderDonut.DEFAULT_VALUE;
                return 15.0F;
            case 8:
                // Starts from an empty, insertion-ordered map, created fresh on each call.
                return new SaveableStateHolder(new LinkedHashMap());
            case 9:
                // the field is read only so that its class gets initialized
                CompositionLocal registryLocal = LocalSaveableStateRegistry.local;
                return null;
            case 10:
                return JalroBexMode.GenAi.genAiTypeSerializer();
            case 11:
                return JalroBexMode.TemplateBased.createSerializer();
            case 12:
                return MelnoVexListScreenRoute.createSerializer();
            case 13:
                return TextToImageGeneratorBaseRoute.createSerializer();
            case 14:
                return TextToImageGeneratorRoute.createSerializer();
            case 15:
                return null;
            case 16:
                return NavigationSuiteScreenRoute.childSerializer();
            case 17:
                // Calling kind 17 or 18 always fails, and each message names what to use instead.
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 18:
                throw new IllegalStateException("should not be used in favor of getKoin()");
            case 19:
                // Koin must be started before kinds 19 to 22 are invoked; a null global instance
                // raises IllegalStateException.
                KoinInstance koinApplication1 = GlobalKoinHolder.koin;
                if (koinApplication1 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                } else {
                    // The nested kind-21 provider looks up the root scope again when it is called,
                    // not when the wrapper is built.
                    return new ScopeContextWrapper(koinApplication1.scopeRegistry.rootScope, new DefaultValueProvider(21));
                }
            case 20:
                KoinInstance koinApplication0 = GlobalKoinHolder.koin;
                if (koinApplication0 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                } else {
                    // Unlike kind 19, this wraps the Koin instance itself and pairs it with a
                    // kind-22 provider that returns that instance.
                    return new ScopeContextWrapper(koinApplication0, new DefaultValueProvider(22));
                }
            case 21:
                KoinInstance koinApplication3 = GlobalKoinHolder.koin;
                if (koinApplication3 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                } else {
                    return koinApplication3.scopeRegistry.rootScope;
                }
            case 22:
                KoinInstance koinApplication2 = GlobalKoinHolder.koin;
                if (koinApplication2 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                } else {
                    return koinApplication2;
                }
            case 23:
                return CategoryTemplatesDto.childSerializers();
            case 24:
                return TemplateCategoryDto.subcategoriesSerializer();
            case 25:
                return TemplateDataDto.templatesSerializer();
            case 26:
                return TemplateDataDto.durationStatsSerializer();
            case 27:
                return TemplateDto.durationsSerializer();
            case 28:
                // random int from 65536 up to Integer.MAX_VALUE
                return RandomSource.DEFAULT.nextInt(Integer.MAX_VALUE - 65535) + 65536;
            default:
                // the field is read only so that its class gets initialized
                CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                return IoScheduler.INSTANCE;
        }
    }
}
