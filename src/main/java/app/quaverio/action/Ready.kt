/*
 * Item state that prepareItems treats as the only success case.
 */
package app.quaverio.action

import com.lanrovo.core.model.obmelio.AnimationData

data class Ready(val animationData: AnimationData) : ItemState
