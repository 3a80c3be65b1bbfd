/*
 * Pairs a SendManager tab with a y3_2 object; as a data class it compares by value.
 */
package app.ui.dialog

import com.google.android.gms.internal.measurement.y3_2

data class StyleTabItem (val tab: SendManager, val controller: y3_2)
