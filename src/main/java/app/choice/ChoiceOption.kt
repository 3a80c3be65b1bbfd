package app.choice

import androidx.compose.runtime.Composable

/** One option of a choice sheet: its title, whether it may be picked, and the value it stands for. */
abstract class ChoiceOption {
    abstract val title: String @Composable get

    abstract val isEnabled: Boolean

    abstract fun getValue(): Any?
}
