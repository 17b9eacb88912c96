/*
 * Lists the context strategies for GdScript completion. Each enum entry forwards every
 * ContextCollector call to the collector given to its constructor. Rag and Iou are built over
 * relevantLanguages, File uses the EMPTY collector, and Recent and Repomap use shared collectors.
 */
package com.intellij.ml.llm.rider.godot.completion

import ai.grazie.code.files.model.Language
import ai.grazie.code.files.model.LanguageSet
import com.intellij.ml.llm.completion.cloud.context.mainEditor.CodeEngineCommonStrategies
import com.intellij.ml.llm.completion.cloud.context.mainEditor.ContextCollector
import com.intellij.ml.llm.completion.cloud.context.mainEditor.RecentlyViewedContextCollector

enum class GdScriptContext(collector: ContextCollector) :
  ContextCollector by collector {
  /**
   * Default entry for GdScriptCloudCompletionKit; its enum name, "Rag", is what the kit stores as
   * customContextStrategy.
   */
  Rag(CodeEngineCommonStrategies.fullLineRag(relevantLanguages)),
  Iou(CodeEngineCommonStrategies.intersectionOverUnion(relevantLanguages)),
  File(ContextCollector.EMPTY),
  Recent(RecentlyViewedContextCollector),
  Repomap(CodeEngineCommonStrategies.repomap()),
}

/**
 * Represents the relevant languages for GdScript.
 * Used to find the nearest files as an additional context.
 */
private val relevantLanguages: LanguageSet
  get() = LanguageSet.of(Language.unknown)
