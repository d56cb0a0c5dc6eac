/*
 * Gives Epoxy controllers a builder syntax for the store's item views. Each extension creates a
 * fresh generated model, runs the caller's initializer on it and adds it to the ModelCollector.
 * Every call therefore adds exactly one model, in the order the calls are made.
 */
package com.taltenia.ui.store.view

import com.airbnb.epoxy.ModelCollector

/**
 * The model is added only after the initializer has run, so every prop, including the id, must be
 * set inside the lambda.
 */
fun ModelCollector.itemRechargeToDialogView(modelInitializer: ItemRechargeToDialogViewModelBuilder.() -> Unit) {
  add(ItemRechargeToDialogViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemINAPPDialogNewView(modelInitializer: SItemINAPPDialogNewViewModelBuilder.() -> Unit) {
  add(SItemINAPPDialogNewViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemINAPPDialogView(modelInitializer: SItemINAPPDialogViewModelBuilder.() -> Unit) {
  add(SItemINAPPDialogViewModel_().apply(modelInitializer))
}

/**
 * Follows the same create, apply and add pattern; a new model instance is built on every call,
 * even for identical props.
 */
fun ModelCollector.sItemINAPPStoreView(modelInitializer: SItemINAPPStoreViewModelBuilder.() -> Unit) {
  add(SItemINAPPStoreViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemSubsMatch2View(modelInitializer: SItemSubsMatch2ViewModelBuilder.() -> Unit) {
  add(SItemSubsMatch2ViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemSubsMatchView(modelInitializer: SItemSubsMatchViewModelBuilder.() -> Unit) {
  add(SItemSubsMatchViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemVIPBottomDialogView(modelInitializer: SItemVIPBottomDialogViewModelBuilder.() -> Unit) {
  add(SItemVIPBottomDialogViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemVIPSUBSSourceView(modelInitializer: SItemVIPSUBSSourceViewModelBuilder.() -> Unit) {
  add(SItemVIPSUBSSourceViewModel_().apply(modelInitializer))
}

fun ModelCollector.sItemVIPSUBSTopDialogView(modelInitializer: SItemVIPSUBSTopDialogViewModelBuilder.() -> Unit) {
  add(SItemVIPSUBSTopDialogViewModel_().apply(modelInitializer))
}
