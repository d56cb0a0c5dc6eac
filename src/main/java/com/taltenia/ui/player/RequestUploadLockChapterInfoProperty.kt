/*
 * Property reference to SPlayerState.requestUploadLockChapterInfo, typed Async by its descriptor;
 * get casts its receiver to SPlayerState and returns that field.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestUploadLockChapterInfoProperty : PropertyReference1Impl(SPlayerState::class.java, "requestUploadLockChapterInfo", "getRequestUploadLockChapterInfo()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).requestUploadLockChapterInfo
    }
}
