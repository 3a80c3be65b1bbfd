package com.lanrovo.videoeditor.ui.screen

import android.content.Intent
import com.lanrovo.lanrovo.editor.screen.welredor.PluggableMode
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity

/** "Select scenes" opens the scenes the template can add, as the scene list's "add" does. */
internal fun CustomizeSceneFragment.handleEvents(event: CustomizeSceneEvent) {
    when (event) {
        CustomizeSceneEvent.SelectScenes -> startActivity(
            Intent(requireContext(), WelredorActivity::class.java).putExtra("pluggable_mode", PluggableMode.PLUGGABLE_ELEMENTS.ordinal)
        )
    }
}
