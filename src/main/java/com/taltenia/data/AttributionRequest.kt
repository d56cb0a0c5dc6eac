/*
 * Bundles a string-to-string body map with type and typePoint labels.
 */
package com.taltenia.data

data class AttributionRequest(
    val body: Map<String, String>,
    val type: String,
    val typePoint: String
)
