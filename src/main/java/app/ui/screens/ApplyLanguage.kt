/*
 * Action carrying the language a user tapped in the language sheet.
 */
package app.ui.screens

import app.ui.ItemModel

data class Apply(val language: ItemModel) : BaseMviAction()
