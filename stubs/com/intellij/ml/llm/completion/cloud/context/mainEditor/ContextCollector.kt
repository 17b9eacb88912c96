// Stand-in for the completion engine's context collectors and registry look-up.
package com.intellij.ml.llm.completion.cloud.context.mainEditor

import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageSet
import java.nio.file.Path
import kotlin.io.path.readLines
import kotlin.io.path.readText

/**
 * Picks, out of the [files] open in the IDE (most recently viewed first), those sent as context beside [current].
 */
fun interface ContextCollector {
  fun collect(current: Path, files: List<Path>): List<Path>

  companion object {
    val EMPTY = ContextCollector { _, _ -> emptyList() }
  }
}

/**
 * The other open files, in the order given.
 */
object RecentlyViewedContextCollector : ContextCollector by ContextCollector(::others)

object CodeEngineCommonStrategies {
  /**
   * Files of [languages] sharing words with the line being completed, the last non-blank line of the current file.
   */
  fun fullLineRag(languages: LanguageSet) = ContextCollector { current, files ->
    val line = words(current.readLines().lastOrNull { it.isNotBlank() }.orEmpty())
    rank(current, files, languages) { (it intersect line).size.toDouble() }
  }

  /**
   * Files of [languages] by the intersection over union of their words and the current file's.
   */
  fun intersectionOverUnion(languages: LanguageSet) = ContextCollector { current, files ->
    val own = words(current.readText())
    rank(current, files, languages) { (it intersect own).size.toDouble() / (it union own).size }
  }

  /**
   * Every other file, by path.
   */
  fun repomap() = ContextCollector { current, files -> others(current, files).sortedBy { it.toString() } }

  private fun rank(current: Path, files: List<Path>, languages: LanguageSet, score: (Set<String>) -> Double) =
    others(current, files).filter { Language.of(it) in languages }
      .map { it to score(words(it.readText())) }
      .filter { it.second > 0 }
      .sortedByDescending { it.second }
      .map { it.first }

  private fun words(text: String) = Regex("\\w+").findAll(text).map { it.value }.toSet()
}

object ContextCollectorUtils {
  /**
   * The entry of [default]'s enum named by the registry option [key] (a JVM system property), else [default].
   */
  fun <T : Enum<T>> selectWithOverrides(key: String, default: T): T =
    default.declaringJavaClass.enumConstants.firstOrNull { it.name == System.getProperty(key) } ?: default
}

private fun others(current: Path, files: List<Path>) = files.filter { it != current }
