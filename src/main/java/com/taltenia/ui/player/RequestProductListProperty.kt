/*
 * Property reference to SStoreState.requestProductList, not an SPlayerState field, typed Async per
 * its descriptor; get casts the receiver to SStoreState.
 */
package com.taltenia.ui.player

import com.taltenia.ui.store.SStoreState

import kotlin.jvm.internal.PropertyReference1Impl

internal object RequestProductListProperty : PropertyReference1Impl(SStoreState::class.java, "requestProductList",
	"getRequestProductList()Lcom/airbnb/mvrx/Async;", 0) {
	override fun get(receiver: Any?): Any? {
		return (receiver as SStoreState).requestProductList
	}
}
