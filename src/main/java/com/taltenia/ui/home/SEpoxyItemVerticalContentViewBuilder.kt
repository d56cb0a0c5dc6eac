/*
 * Configures a fresh builder with the block, then adds its resulting model to this collector.
 */
package com.taltenia.ui.home

import com.airbnb.epoxy.ModelCollector

internal inline fun ModelCollector.itemVerticalContentViewBuilder(builder: EpoxyItemVerticalContentViewBuilder.() -> Unit) = EpoxyItemVerticalContentViewBuilder()
    .apply(builder)
    .itemVerticalContentViewModel
    .also(this::add)
