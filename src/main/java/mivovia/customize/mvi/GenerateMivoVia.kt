/*
 * Effect that carries the finished parameters so the screen can start generation.
 */
package mivovia.customize.mvi

import app.mivovia.GenerateMivoViaParms

internal data class GenerateMivoVia(val params: GenerateMivoViaParms) : ViewEvent()
