/*
 * Groups play settings: promotion password fields, screen ad config, pay panel config and a
 * promotion display value.
 */
package com.taltenia.data

import java.io.Serializable

data class SPlayConfig(
    val promotionPassword: String? = "",
    val promotionPasswordStatus: String? = "",
    val screenConfigRes: SAdOfInScreenConfig? = null,
    val payPanelConfigObj: SPayPanelConfigObj? = null,
    val promotionShow: Int? = null
) : Serializable
