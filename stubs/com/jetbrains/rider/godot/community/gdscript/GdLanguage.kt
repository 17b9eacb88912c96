// Stand-in for the IDE's GDScript language.
package com.jetbrains.rider.godot.community.gdscript

import com.intellij.lang.Language

object GdLanguage : Language("GdScript")
