/*
 * Declares two-way conversion between sp and dp font sizes.
 */
package app.fontscale

interface FontScaleConversion {
    fun toDp(sp: Float): Float
    fun toSp(dp: Float): Float
}
