/*
 * A screen action that carries one JalroBexMode value.
 */
package app.navigation.actions

import com.lanrovo.feature.jalrobex.JalroBexMode
import app.navigation5.ScreenAction

data class OpenMivoVia(val mode: JalroBexMode) : ScreenAction()
