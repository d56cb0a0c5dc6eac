/*
 * Offers one DSL call per model type: it creates the model, applies the caller's block to it, and
 * adds it to the receiving collector afterwards.
 */
package com.taltenia.ui.models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.emptyView(modelInitializer: EmptyViewBuilder.() -> Unit) {
  val data = EmptyView_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.itemButtonView(modelInitializer: ItemButtonViewBuilder.() -> Unit) {
  val data = ItemButtonView_()
  modelInitializer.invoke(data)
  add(data)
}

fun ModelCollector.itemTextView(modelInitializer: ItemTextViewBuilder.() -> Unit) {
  val data = ItemTextView_()
  modelInitializer.invoke(data)
  add(data)
}
