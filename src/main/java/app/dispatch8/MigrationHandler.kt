/*
 * Uses kind only in resolveValue, to choose between two flag reads; every other member behaves the
 * same for any kind. Besides the flags, it supplies a WorkSpec migration, a constant false value
 * and the reducer for the change-environment screen.
 */
package app.dispatch8

import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.f8
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.measurement.o8_2
import database.SqlDatabase
import settings.environment.ChangeEnvironmentScreenState
import environment.EnvironmentChangedEffect
import settings.environment.OnChangeEnvironment
import migrations.SchemaMigration
import providers.ValueProvider
import reducer.StateUpdater
import reducer.UiAction
import reducer.UiState
import tuples.ValuePair

// One class serves several small implementations; kind selects which one an instance provides.
class MigrationHandler(@JvmField val kind: Int) : FlagSource, SchemaMigration, StateUpdater, ValueProvider {

    override fun resolveValue(): Any = when (kind) {
        0 -> {
            FlagRegistry.flags
            m8_2.r.get()
            o8_2.h.b() as Boolean
        }
        else -> {
            d8_2.r.g.g as e8_2
            f8.a.b() as Boolean
        }
    }

    override fun generateVersionedStubBuilder(db: SqlDatabase) {
        // Replaces 0 in last_enqueue_time with -1; rows holding any other value are left as they
        // are.
        db.executeSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun get(): Any = false

    override fun initialize(state: UiState): Any = state as ChangeEnvironmentScreenState

    /**
     * Takes the environment type from the action, keeps the existing environment list, and always
     * pairs the new state with EnvironmentChangedEffect.
     */
    override fun execute(state: UiState, action: UiAction): ValuePair {
        state as ChangeEnvironmentScreenState
        val change = action as OnChangeEnvironment
        val newState = ChangeEnvironmentScreenState(
            change.environmentType,
            state.environmentList
        )
        return ValuePair(newState, EnvironmentChangedEffect)
    }

    companion object {
        @JvmField
        val PRIMARY = MigrationHandler(0)

        @JvmField
        val SECONDARY = MigrationHandler(1)
    }
}
