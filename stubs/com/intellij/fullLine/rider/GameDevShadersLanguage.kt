// Stand-in for the IDE's Godot shader language.
package com.intellij.fullLine.rider

import com.intellij.lang.Language

object GameDevShadersLanguage : Language("GdShader")
