package com.lanrovo.redwood.toolbox

/** The tool panels' host (ToolContainerFragment's parent): the Redwood editor's screen. */
typealias ToolboxFragment = com.lanrovo.lanrovo.RedwoodFragment
