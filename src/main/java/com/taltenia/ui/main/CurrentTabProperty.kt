/*
 * Property reference reading SMainState.currentTab, an Int by its getter signature, through a
 * receiver cast.
 */
package com.taltenia.ui.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Works as SMainState::currentTab where a property reference is expected.
 */
internal object CurrentTabProperty : PropertyReference1Impl(SMainState::class, "currentTab", "getCurrentTab()I") {
    override fun get(receiver: Any?): Any? {
        return (receiver as SMainState).currentTab
    }
}
