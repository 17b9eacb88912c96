// Stand-in for the completion engine's file languages.
package ai.grazie.code.files.model

import java.nio.file.Path
import kotlin.io.path.extension

/**
 * A file's language, found from its [extension]; [unknown] for a file that no other entry claims.
 */
enum class Language(val extension: String) {
  CSharp("cs"),
  unknown("");

  companion object {
    fun of(file: Path) = entries.firstOrNull { it.extension == file.extension } ?: unknown
  }
}

/**
 * A set of languages to search.
 */
class LanguageSet private constructor(private val languages: Set<Language>) {
  operator fun contains(language: Language) = language in languages

  companion object {
    fun of(vararg languages: Language) = LanguageSet(languages.toSet())
  }
}
