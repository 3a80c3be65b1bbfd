package com.lanrovo.videoeditor.ui.screen.welredor

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.lanrovo.jalvomex.R

/**
 * Where WelredorActivity's screens go (its view model's navigation events): a category's scenes, the
 * search, back (the activity closes from its first screen), and away once the scenes are added.
 */
fun FragmentActivity.handleWelredorEvent(event: WelredorEvent) {
    val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_edit_lego) as NavHostFragment
    val navController = host.navController
    when (event) {
        is WelredorEvent.OpenCategory ->
            navController.navigate(R.id.action_welredor_category_to_screens, Bundle().apply { putInt("categoryId", event.categoryId) })
        WelredorEvent.OpenSearch -> navController.navigate(R.id.pluggableScreensSearchFragment)
        WelredorEvent.Back -> if (!navController.popBackStack()) finish()
        WelredorEvent.Close -> finish()
        is WelredorEvent.Preview -> Unit
        WelredorEvent.Subscription -> (this as? com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity)
            ?.showDialog(getString(R.string.premium_templates_and_scenes), com.lanrovo.lanrovo.editor.dialog.DialogType.SUBSCRIPTION)
    }
}
