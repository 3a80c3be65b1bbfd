/*
 * Holds fixed TypeNameValue keys built from class references; viewModelKey names the qualifier
 * when the activity scope is created.
 */
package app.di

import app.fragment.FragmentHost
import app.token.TokenType
import app.value.TypeNameValue

object ClassKeys {

    val tokenKey = TypeNameValue(TokenType::class)
    val viewModelKey = TypeNameValue(ViewModelHolder::class)
    val sharedPrefsKey = TypeNameValue(FragmentHost::class)
}
