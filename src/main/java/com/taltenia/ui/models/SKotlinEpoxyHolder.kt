/*
 * Base Epoxy holder that keeps the item view given to bindView and hands out property delegates
 * that find child views by id. Each delegate looks up its view on first read and caches it.
 * Because of that, it must not be read before bindView has set view. If findViewById finds
 * nothing, the delegate throws IllegalStateException.
 */
package com.taltenia.ui.models

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class SKotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View

    fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<SKotlinEpoxyHolder, V> =
        Lazy { holder: SKotlinEpoxyHolder, property: KProperty<*> ->
            holder.view.findViewById<View>(id) as? V
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

    override fun bindView(itemView: View) {
        view = itemView
    }

    class Lazy<V>(private val initializer: (SKotlinEpoxyHolder, KProperty<*>) -> V) :
        ReadOnlyProperty<SKotlinEpoxyHolder, V> {
        object EMPTY

        /**
         * EMPTY marks a value not yet computed, so an initializer result of null still counts as
         * cached and is not recomputed.
         */
        private var value: Any? = EMPTY

        override fun getValue(thisRef: SKotlinEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
