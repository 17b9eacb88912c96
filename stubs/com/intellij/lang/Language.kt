// Stand-in for the IDE's language type: only its id.
package com.intellij.lang

/**
 * A language of the IDE, known by its [id].
 */
abstract class Language(val id: String) {
  /**
   * Gives the bare id, whereas the IntelliJ Platform's Language.toString prefixes it with
   * "Language: ".
   */
  override fun toString() = id
}
