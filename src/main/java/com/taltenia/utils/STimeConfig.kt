package com.taltenia.utils

object STimeConfig {

    /**
     * Key of the watched video ids, joined by "-", in SSharedPreferencesUtilAll.
     */
    const val S_VIDEO_DETAILS_SP = "s_video_details_sp"
}
