/*
 * Content-page recommendation data: search box text plus video-end and chapter-end
 * recommendations.
 */
package com.taltenia.data

import java.io.Serializable

data class GetContentRecommend(
    var searchBoxText: String?,
    var videoEndRecommend: SRecommend?,
    var chapterEndRecommend: SRecommend?
) : Serializable
