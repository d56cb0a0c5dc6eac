/*
 * Describes a pay panel setting by id, name, display value and status. Equals stays generated, so
 * equal objects still share this custom hash.
 */
package com.taltenia.data

import java.io.Serializable

data class SPayPanelConfigObj(
    val id: String? = null,
    val name: String? = null,
    val payPanelDisplay: Int? = -1,
    val status: Int? = null
) : Serializable {

    // a missing payPanelDisplay hashes as -1
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (payPanelDisplay ?: -1)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }
}
