/*
 * Integer codes naming where products are shown: content list, store or profile page.
 */
package com.taltenia.utils.constant

object ProductType {
    //内容列表（无推荐）
    const val POSITION_CONTENT = 1
    //商店页
    const val POSITION_STORE = 2
    //个人页
    const val POSITION_ONLY_SUBSCRIBE = 3
    //内容列表（付费墙）推荐商品
    const val POSITION_PRODUCT_RECOMMEND = 3
}
