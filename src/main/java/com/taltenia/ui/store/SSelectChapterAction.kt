package com.taltenia.ui.store

import com.taltenia.data.ResponseAll
import com.taltenia.data.SProductResp
import com.taltenia.network.SRetrofitance

/**
 * The pack recommended for a drama: the recommended product of the drama's top-up list, asked for
 * in the recommendation's style.
 */
object SSelectChapterAction {

    fun getRechargeRecommendList(contentId: String, styleType: Int): suspend () -> ResponseAll<SProductResp> = {
        val map = HashMap<String, String>()
        map["type"] = "1"
        map["contentId"] = contentId
        map["chapterId"] = ""
        map["styleType"] = styleType.toString()
        val list = SRetrofitance.androidAPI.getProductList(map)
        ResponseAll(
            list.data?.recommendProduct, list.code, list.msg, list.exception,
            list.memberLayerId, list.memberLayerGroupId, list.memberSubscribeStatus
        )
    }
}
