/*
 * Gives both style item kinds a common string id, stringifying system style ids.
 */
package com.lanrovo.core.model.genai

val GenAIStyleItem.id: String
    get() = when (this) {
        is GenAIStyleItem.SuggestedStyle -> id
        is GenAIStyleItem.SystemStyle -> id.toString()
    }
