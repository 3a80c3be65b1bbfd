/*
 * Registers UserCreditApi and UserCreditService as Koin singletons resolved through get().
 */
package app.di4

import app.credit.network.UserCreditApi
import app.credit.network.UserCreditService
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {

    single { UserCreditApi(get()) }

    single { UserCreditService(get()) }

}
