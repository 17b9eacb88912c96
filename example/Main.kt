/*
 * Picks the shader kit when the first path ends in .gdshader and the script kit otherwise. It
 * prints that kit's settings and supporters, then the context files it collects for the first path
 * from the remaining ones.
 */
import com.intellij.ml.llm.rider.godot.completion.GdScriptCloudCompletionKit
import com.intellij.ml.llm.rider.godot.completion.GdShaderCloudCompletionKit
import java.nio.file.Path
import kotlin.io.path.extension

/**
 * Does the IDE's part: [args] are the file being completed, then the open files, most recently viewed first.
 */
fun main(args: Array<String>) {
  val paths = args.map { Path.of(it) }
  val kit = if (paths[0].extension == "gdshader") GdShaderCloudCompletionKit() else GdScriptCloudCompletionKit()
  println(kit.getDefaultLanguageSettings())
  println(kit.getMultilineSupporter())
  println(kit.getStringLiteralSupporter())
  println(kit.getContextCollector().collect(paths[0], paths.drop(1)))
}
