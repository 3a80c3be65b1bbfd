/*
 * Screen action carrying the JalroBexMode to open with.
 */
package app.screen.action

import com.lanrovo.feature.jalrobex.JalroBexMode

data class OpenMivoVia(val mode: JalroBexMode) : ScreenAction()
