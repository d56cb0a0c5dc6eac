/*
 * Index recommendation data: search text, open-screen and popup recommendations, and a list of ad
 * configs.
 */
package com.taltenia.data

import java.io.Serializable

data class GetIndexRecommend(
    var searchBoxText: String?,
    var openScreenRecommend: SRecommend?,
    var indexPopupRecommend: SRecommend?,
    var commercialAdConfigs: MutableList<SADConfig>?
) : Serializable
