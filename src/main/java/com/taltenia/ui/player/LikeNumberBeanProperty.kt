/*
 * Property reference to SPlayerState.likeNumberBean, typed LikeNumberBean by its descriptor; get
 * throws ClassCastException on other receivers.
 */
package com.taltenia.ui.player

import kotlin.jvm.internal.PropertyReference1Impl

internal object LikeNumberBeanProperty : PropertyReference1Impl(SPlayerState::class.java, "likeNumberBean", "getLikeNumberBean()Lcom/taltenia/data/LikeNumberBean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SPlayerState).likeNumberBean
    }
}
