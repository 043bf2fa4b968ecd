package app.core.data.util.tracking.analytics

/**
 * The weight names the Facebook SDK's on-device model renames when it reads a model file (facebook-core's
 * Model keeps this table private).
 */
object ModelRules {
    @JvmField
    val ruleAliases: Map<String, String> = mapOf(
        "embedding.weight" to "embed.weight",
        "dense1.weight" to "fc1.weight",
        "dense2.weight" to "fc2.weight",
        "dense3.weight" to "fc3.weight",
        "dense1.bias" to "fc1.bias",
        "dense2.bias" to "fc2.bias",
        "dense3.bias" to "fc3.bias"
    )
}
