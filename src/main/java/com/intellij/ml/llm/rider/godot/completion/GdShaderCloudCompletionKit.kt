/*
 * Supplies Godot shader settings and a context collector to the cloud completion kit base, using
 * GameDevShadersLanguage. Both the settings and the collector start from the Rag entry of
 * GdShaderContext. In the settings, the registry key "completion.cloud.context.strategy.gdshader"
 * can replace that entry, and the chosen entry's name is stored as customContextStrategy.
 */
package com.intellij.ml.llm.rider.godot.completion

import com.intellij.fullLine.rider.GameDevShadersLanguage
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter
import com.intellij.ml.llm.completion.cloud.context.mainEditor.ContextCollector
import com.intellij.ml.llm.completion.cloud.context.mainEditor.ContextCollectorUtils
import com.intellij.ml.llm.completion.cloud.kit.CloudCompletionKitSettings
import com.intellij.ml.llm.completion.cloud.kit.CloudCompletionLanguageKitBase

class GdShaderCloudCompletionKit : CloudCompletionLanguageKitBase() {
  /**
   * Single place that fixes the default strategy, read by both the settings and
   * getContextCollector.
   */
  private fun getDefaultCollector() = GdShaderContext.Rag

  // The registry option, when set, overrides the default context strategy
  override fun getDefaultLanguageSettings(): CloudCompletionKitSettings = CloudCompletionKitSettings(
    GameDevShadersLanguage,
    true,
    customContextStrategy = ContextCollectorUtils.selectWithOverrides("completion.cloud.context.strategy.gdshader", getDefaultCollector()).name
  )

  /**
   * Returns the shared EMPTY supporter rather than a shader-specific one.
   */
  override fun getMultilineSupporter(): MLCompletionMultilineSupporter = MLCompletionMultilineSupporter.EMPTY
  override fun getStringLiteralSupporter(): MLCompletionStringLiteralSupporter = MLCompletionStringLiteralSupporter.Default
  /**
   * Returns Rag directly; the registry override only changes the strategy name written into the
   * settings.
   */
  override fun getContextCollector(): ContextCollector = getDefaultCollector()
}
