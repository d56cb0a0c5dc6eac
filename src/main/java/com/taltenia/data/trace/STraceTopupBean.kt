/*
 * Top-up trace record whose equality and hash cover type, from, price, layer_id and group_id but
 * not lastReportTime.
 */
package com.taltenia.data.trace

class STraceTopupBean(
    var lastReportTime: Long,
    var type: String,
    var from: String?,
    var price: String?,
    var layer_id: String?,
    var group_id: String?
) {
    /**
     * Because lastReportTime is ignored, the same top-up reported at different times counts as one
     * bean, for example inside a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is STraceTopupBean) return false

        if (type != other.type) return false
        if (from != other.from) return false
        if (price != other.price) return false
        if (layer_id != other.layer_id) return false
        return group_id == other.group_id
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (layer_id?.hashCode() ?: 0)
        result = 31 * result + (group_id?.hashCode() ?: 0)
        return result
    }
}
