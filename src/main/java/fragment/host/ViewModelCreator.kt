package fragment.host

import app.autofill.FragmentStateHolder
import androidx.compose.runtime.mutableStateOf

object ViewModelCreator:()->FragmentStateHolder{
    override fun invoke(): FragmentStateHolder {
        // New holders start with a null state, so no fragment state is restored.
        return FragmentStateHolder(mutableStateOf(null))
    }
}
