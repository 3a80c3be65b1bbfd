/*
 * Pairs per-bin level sums with how many buffers were added to each bin.
 */
package app.audio

class WaveformBins(val sums: FloatArray, val counts: IntArray)
