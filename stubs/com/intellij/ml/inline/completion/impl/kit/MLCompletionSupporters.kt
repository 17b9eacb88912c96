// Stand-in for the completion engine's multiline and string-literal supporters.
package com.intellij.ml.inline.completion.impl.kit

/**
 * How completions that span several lines are handled; [EMPTY] handles none.
 */
interface MLCompletionMultilineSupporter {
  data object EMPTY : MLCompletionMultilineSupporter
}

/**
 * How completions inside string literals are handled.
 */
interface MLCompletionStringLiteralSupporter {
  data object Default : MLCompletionStringLiteralSupporter
}
