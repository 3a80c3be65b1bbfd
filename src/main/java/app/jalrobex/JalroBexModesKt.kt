package app.jalrobex

import androidx.navigation.NavType
import app.navtype.SerializableNavType
import com.lanrovo.feature.jalrobex.JalroBexMode
import kotlin.reflect.KType
import kotlin.reflect.typeOf

// Navigation type map for routes that carry an JalroBexMode argument.
val modeSerializers: Map<KType, NavType<*>> =
    mapOf(
        typeOf<JalroBexMode>() to
            SerializableNavType(JalroBexMode.serializer(), false, JalroBexMode::class.java)
    )
