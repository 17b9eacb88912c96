/*
 * Tests both Godot completion kits: their default settings and supporters, the effect of a
 * strategy system property, and which temporary files each context entry picks for player.gd out
 * of five open files that include player.gd itself.
 */
package com.intellij.ml.llm.rider.godot.completion

import com.intellij.fullLine.rider.GameDevShadersLanguage
import com.intellij.lang.Language
import com.intellij.ml.llm.completion.cloud.kit.CloudCompletionKitSettings
import com.intellij.ml.llm.completion.cloud.kit.CloudCompletionLanguageKitBase
import com.jetbrains.rider.godot.community.gdscript.GdLanguage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.writeText

class GodotCompletionKitsTest {
  @TempDir
  lateinit var dir: Path

  private fun checkSettings(kit: CloudCompletionLanguageKitBase, key: String, language: Language) {
    assertEquals(CloudCompletionKitSettings(language, true, "Rag"), kit.getDefaultLanguageSettings())
    // Data objects print their names, so this checks that the kit returns the EMPTY multiline
    // supporter and the Default string-literal supporter.
    assertEquals("EMPTY Default", "${kit.getMultilineSupporter()} ${kit.getStringLiteralSupporter()}")
    // A known strategy name is taken as given, while an unknown one falls back to Rag; the
    // collector stays the Rag entry either way.
    for ((option, strategy) in listOf("Iou" to "Iou", "Nope" to "Rag")) {
      System.setProperty(key, option)
      assertEquals(strategy, kit.getDefaultLanguageSettings().customContextStrategy)
      assertEquals("Rag", (kit.getContextCollector() as Enum<*>).name)
    }
    // Leaves no override behind, since the first assertion of the next settings test expects the
    // property to be unset.
    System.clearProperty(key)
  }

  @Test
  fun `GdScript kit settings`() =
    checkSettings(GdScriptCloudCompletionKit(), "completion.cloud.context.strategy.gdscript", GdLanguage)

  @Test
  fun `GdShader kit settings`() =
    checkSettings(GdShaderCloudCompletionKit(), "completion.cloud.context.strategy.gdshader", GameDevShadersLanguage)

  private fun collect(collector: (Path, List<Path>) -> List<Path>): List<String> {
    // The last non-blank line of player.gd gives the words move, speed and delta. Of the other
    // files, enemy.gd shares two of them, ai.gd one and hud.gd none; Save.cs also shares two but
    // is not a Godot file.
    val texts = listOf("func run(delta):\n  move(speed * delta)\n\n", "extends Label", "move(speed)", "func run(delta):", "move(speed)")
    val open = listOf("player.gd", "hud.gd", "Save.cs", "ai.gd", "enemy.gd").zip(texts) { name, text ->
      dir.resolve(name).apply { writeText(text) }
    }
    return collector(open[0], open).map { it.fileName.toString() }
  }

  @Test
  fun `kits send the Godot files sharing words with the line being completed`() {
    assertEquals(listOf("enemy.gd", "ai.gd"), collect(GdScriptCloudCompletionKit().getContextCollector()::collect))
    assertEquals(listOf("enemy.gd", "ai.gd"), collect(GdShaderCloudCompletionKit().getContextCollector()::collect))
  }

  @Test
  fun `each context entry collects through its own collector`() {
    // Iou scores each file against the five words of the whole of player.gd, giving ai.gd 3/5 and
    // enemy.gd 2/5. Repomap sorts by full path, so the uppercase Save.cs comes before the
    // lowercase names.
    val expected = mapOf(
      "Rag" to listOf("enemy.gd", "ai.gd"),
      "Iou" to listOf("ai.gd", "enemy.gd"),
      "File" to listOf(),
      "Recent" to listOf("hud.gd", "Save.cs", "ai.gd", "enemy.gd"),
      "Repomap" to listOf("Save.cs", "ai.gd", "enemy.gd", "hud.gd"),
    )
    assertEquals(expected, GdScriptContext.entries.associate { it.name to collect(it::collect) })
    assertEquals(expected, GdShaderContext.entries.associate { it.name to collect(it::collect) })
  }
}
