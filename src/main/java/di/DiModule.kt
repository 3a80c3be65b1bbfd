/*
 * Registers a Koin module whose factory creates a new CategoriesViewModel on every request.
 */
package di

import app.categories.CategoriesViewModel
import org.koin.dsl.module

abstract class DiModule {
    companion object {
        val koinModule =
            module {
                factory {
                    CategoriesViewModel()
                }
            }
    }
}
