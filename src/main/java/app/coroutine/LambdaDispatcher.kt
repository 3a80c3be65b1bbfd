/*
 * Maps an integer kind to one of many small single-argument function bodies, so one class can
 * stand in for many lambdas. Each call casts its argument to the type its branch expects. It then
 * either returns a value, such as an id, a new object or null, or makes further calls and returns
 * Unit. Several branches build a new instance with another kind and pass it on as a nested
 * callback, so kinds form caller and callee pairs.
 */
package app.coroutine

import android.content.Context
import com.lanrovo.core.model.genai.idOf

/**
 * Function object whose body is chosen by [kind]; some bodies hand out further
 * instances of this class as nested callbacks.
 */
class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * The kind is fixed at construction, so one instance always runs the same branch; an argument
     * of the wrong type fails with ClassCastException from the as casts.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as j3.h0_2).a()
                Unit
            }
            // Kinds 1, 2 and 12 only check the argument's type and return Unit.
            1 -> {
                p1 as h3.m1
                Unit
            }
            2 -> {
                p1 as Long
                Unit
            }
            // Reads three values from the scope; when no TextConfig is found the result is null
            // rather than a TextMeasurer, so callers must accept a nullable result.
            3 -> {
                val scope = p1 as u1.i1
                val b1: u1.q2_2 = k3.m0_2.b
                val context = u1.p_2.z(scope, b1) as Context
                val density = u1.p_2.z(scope, k3.k1.h) as h4.c_2
                val textConfig = u1.p_2.z(scope, StatusBarStyle) as TextConfig?
                if (textConfig != null) TextMeasurer(context, density, textConfig.first, textConfig.second) else null
            }
            4 -> {
                r3.y_2.h(p1 as r3.b0_2, r3.j_2.d)
                Unit
            }
            5 -> {
                // The !! makes a null argument throw NullPointerException instead of building a
                // ScrollState.
                val intValue = (p1 as Int?)!!
                ScrollState(intValue)
            }
            // Kinds 6, 7, 8, 18 and 19 each map an item to its id.
            6 -> {
                val c_ = p1 as app.model.CategoryTemplatesModel
                c_.categoryId
            }
            7 -> {
                val g_ = p1 as app.model.TemplateModel
                g_.modelId
            }
            8 -> {
                val m_ = p1 as app.ai.ModelItem
                m_.id
            }
            // A fresh UUID is drawn on every call and passed with a qualifier built from
            // AiImageApi; kind 20 repeats this body.
            9 -> {
                val scope = p1 as hk0.a_2
                val uuid = app.compose.randomUuid()
                scope.c.a(uuid, rk0.c_2(app.aiimage.AiImageApi::class), null, null)
            }
            // Each call creates a new nested callback. The pairs are 10 to 11, 14 to 16, 15 to 13,
            // 22 to 23, 24 to 28 and 27 to 25. Kind 26 passes kind 29, which falls to the else
            // branch.
            10 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(11), 253)
                Unit
            }
            11 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, true, true, false, 15)
                Unit
            }
            12 -> {
                p1 as Int
                Unit
            }
            // Kind 13 and the else branch pass false, false, false and 79, whereas kinds 11, 16,
            // 23, 25 and 28 pass true, true, false and 15.
            13 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, false, false, false, 79)
                Unit
            }
            14 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(16), 253)
                Unit
            }
            15 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(13), 253)
                Unit
            }
            16 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, true, true, false, 15)
                Unit
            }
            // Same call as kind 4.
            17 -> {
                val b0_ = p1 as r3.b0_2
                r3.y_2.h(b0_, r3.j_2.d)
                Unit
            }
            18 -> {
                val item = p1 as com.lanrovo.core.model.genai.GenAIStyleItem
                item.idOf()
            }
            19 -> {
                val item = p1 as com.lanrovo.core.model.genai.GenAIStyleItem
                item.idOf()
            }
            20 -> {
                val scope = p1 as hk0.a_2
                val uuid = app.compose.randomUuid()
                scope.c.a(uuid, rk0.c_2(app.aiimage.AiImageApi::class), null, null)
            }
            // Registers five definitions under one qualifier built from AiImageApi: four of kind
            // Factory and one Scoped definition for ContentHolder. It then records the qualifier
            // in module.d.
            21 -> {
                val module = p1 as nk0.a_2
                val qualifier = rk0.c_2(app.aiimage.AiImageApi::class)
                val features1 = app.di.modules.FeatureDefinitions(2)
                val kind1 = kk0.c_2.Factory
                val reg3 = app.ui.templates.ReflectionUtils.buildWithInitializer(kk0.a_2(qualifier, app.settings.SettingsStore::class, null, features1, kind1), module)
                app.imaging.ImageUtils.applyConfig(kk0.d_2(module, reg3), null)
                // TextToImageViewModel's definition uses a ModuleDefinitionFunction instead of
                // FeatureDefinitions. It is added through module.a without the applyConfig step
                // the other factories receive.
                val fn = ModuleDefinitionFunction(3, 0.toByte())
                val def4 = kk0.a_2(
                    qualifier,
                    app.texttoimage.TextToImageViewModel::class,
                    null,
                    fn,
                    kind1
                )
                module.a(lk0.a_2(def4))
                val features5 = app.di.modules.FeatureDefinitions(3)
                val reg6 = app.ui.templates.ReflectionUtils.buildWithInitializer(kk0.a_2(qualifier, app.preview.ImagePreviewViewModel::class, null, features5, kind1), module)
                app.imaging.ImageUtils.applyConfig(kk0.d_2(module, reg6), null)
                val features7 = app.di.modules.FeatureDefinitions(4)
                val reg8 = app.ui.templates.ReflectionUtils.buildWithInitializer(kk0.a_2(qualifier, app.imagepreview.PreviewImageScreenViewModel::class, null, features7, kind1), module)
                app.imaging.ImageUtils.applyConfig(kk0.d_2(module, reg8), null)
                val features9 = app.di.modules.FeatureDefinitions(1)
                val kind3 = kk0.c_2.Scoped
                val def10 = kk0.a_2(qualifier, app.wrapper.ContentHolder::class, null, features9, kind3)
                // Only this definition goes through lk0.d_2 with true, and it is both added to the
                // module and passed to applyConfig.
                val reg = lk0.d_2(def10, true)
                module.a(reg)
                app.imaging.ImageUtils.applyConfig(kk0.d_2(module, reg), null)
                module.d.add(qualifier)
                Unit
            }
            22 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(23), 253)
                Unit
            }
            23 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, true, true, false, 15)
                Unit
            }
            24 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(28), 253)
                Unit
            }
            25 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, true, true, false, 15)
                Unit
            }
            26 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(29), 253)
                Unit
            }
            27 -> {
                val c_ = p1 as rg0.c_2
                rg0.c_2.a(c_, true, false, LambdaDispatcher(25), 253)
                Unit
            }
            28 -> {
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, true, true, false, 15)
                Unit
            }
            else -> {
                // Reached by kind 29, which comes from kind 26, and by any kind not listed above.
                val b_ = p1 as rg0.b_2
                rg0.b_2.b(b_, false, false, false, 79)
                Unit
            }
        }
    }
}
