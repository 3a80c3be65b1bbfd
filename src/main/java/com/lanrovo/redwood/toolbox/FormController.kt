package com.lanrovo.redwood.toolbox

/** How a tool's panel is closed: keeping its edits (OK) or taking them back (RESET). */
enum class FormController {
    OK,
    RESET,
}
