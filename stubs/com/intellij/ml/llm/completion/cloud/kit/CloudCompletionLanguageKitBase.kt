// Stand-in for the completion engine's language kit base and its settings.
package com.intellij.ml.llm.completion.cloud.kit

import com.intellij.lang.Language
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.llm.completion.cloud.context.mainEditor.ContextCollector

/**
 * What the IDE asks of a cloud completion kit for one language.
 */
abstract class CloudCompletionLanguageKitBase {
  abstract fun getDefaultLanguageSettings(): CloudCompletionKitSettings
  abstract fun getMultilineSupporter(): MLCompletionMultilineSupporter
  abstract fun getStringLiteralSupporter(): MLCompletionStringLiteralSupporter
  abstract fun getContextCollector(): ContextCollector
}

/**
 * A kit's settings: its language, whether it is on, and the name of its context strategy.
 */
data class CloudCompletionKitSettings(val language: Language, val enabled: Boolean, val customContextStrategy: String?)
