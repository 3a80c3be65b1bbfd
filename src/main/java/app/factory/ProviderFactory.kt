/*
 * Produces a default value chosen by an integer kind, acting as a no-argument function so one
 * class can serve as many different providers. Kinds that call constructors or mutableStateOf
 * create a new object on each invoke. Kind 11 returns null, kinds 14 and 15 return null when their
 * reflective lookup fails, and kind 21 always throws.
 */
package app.factory

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.lifecycle.h1
import app.registry.InitializerRegistry
import app.state.ModeState
import app.state.StateHolder
import app.ui.content2.Visibility
import app.ui.content2.VisibilityState
import app.ui.density.ElapsedTime
import com.quararo.lanrovo.templatesseeall.detail.navigation.TemplatesDetailScreenRoute
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute
import com.lanrovo.core.network.melnovex.model.response.FeaturePackDto
import com.lanrovo.feature.quaverio.screen.navigation.QuaveRioRoute
import com.lanrovo.feature.logs.navigation.LogsRoute
import com.lanrovo.feature.melnovex.screen.navigation.MelnoVexScreenRout
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorBaseRoute
import com.lanrovo.feature.texttoimage.generator.navigation.TextToImageGeneratorRoute
import java.lang.reflect.Method
import lambdas2.LambdaDispatcher

/**
 * The kind is fixed at construction, and invoke switches on it on every call, so an instance
 * always yields the same kind of value.
 */
class ProviderFactory(
	val kind: Int
) : () -> Any? {
    
    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls to else and returns Unit, not null, unlike kind 11.
        return when (kind) {
            0 -> StrokeSpec(Float.NaN, Color.Unspecified)
            1 -> TimingSpec()
            2 -> DefaultSpec()
            3 -> ModeState()
            4 -> VisibilityState(Visibility.Visible)
            5 -> QuaveRioRoute.createSerializer()
            6 -> TextToImageGeneratorBaseRoute.createSerializer()
            7 -> TextToImageGeneratorRoute.createSerializer()
            8 -> emptyMap<Any, Any>()
            9 -> TemplatesDetailScreenRoute.createSerializer()
            10 -> SolidColor(Color(0x4DFFEB3B))
            11 -> null
            // Kinds 12 and 13 build the same value; likewise 17, 18, 20 and 27 each give a
            // separate false state.
            12 -> ElapsedTime(0L)
            13 -> ElapsedTime(0L)
            // Hidden framework method, looked up reflectively; null when unavailable
            14 -> try {
                val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                // The method is not public, so accessibility has to be set before anyone can
                // invoke it. Both steps sit inside the try because either one can throw.
                declaredMethod.isAccessible = true
                declaredMethod
            } catch (e: Throwable) {
                null
            }
            // Reads a lazily held Method, then looks up a four-argument beginTransaction on that
            // method's return type. A null value or null return type gives null, and a failed cast
            // or lookup is caught and also gives null.
            15 -> try {
                (sa.b_2.J as Lazy<Method?>).value?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.java,
                    SQLiteTransactionListener::class.java,
                    Int::class.java,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            16 -> zb.e_2(0)
            17 -> mutableStateOf(false)
            18 -> mutableStateOf(false)
            19 -> LoginWithEmailScreenRoute.createSerializer()
            20 -> mutableStateOf(false)
            // This kind never produces a value; any caller that invokes it gets the exception.
            21 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            22 -> MelnoVexScreenRout.createSerializer()
            23 -> h1()
            24 -> {
                // A new registry is built on every invoke, with a single StateHolder entry added
                // before build.
                val registry = InitializerRegistry(2)
                registry.add(StateHolder::class, LambdaDispatcher(5))
                registry.build()
            }
            25 -> FeaturePackDto.createSerializer()
            26 -> u1.r_2.b("Unexpected call to default provider")
            27 -> mutableStateOf(false)
            28 -> LogsRoute.createSerializer()
            else -> Unit
        }
    }
}
