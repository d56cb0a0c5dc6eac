/*
 * Gives each Epoxy model in this package a builder-style call for use inside a ModelCollector.
 * Each call creates a new generated model and runs the caller's lambda on it through its builder
 * interface. It then adds the configured model to the collector.
 */
package com.taltenia.ui.mine

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.itemGap(modelInitializer: ItemGapModelBuilder.() -> Unit) {
  // The lambda runs before add, so any id and props must be set inside it to reach the collector.
  add(ItemGapModel_().apply(modelInitializer))
}

inline fun ModelCollector.sItemFavEmptyView(modelInitializer: SItemFavEmptyViewModelBuilder.() -> Unit) {
  add(SItemFavEmptyViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.sMinePayView1(modelInitializer: SMinePayView1ModelBuilder.() -> Unit) {
  add(SMinePayView1Model_().apply(modelInitializer))
}

inline fun ModelCollector.sMinePayView2(modelInitializer: SMinePayView2ModelBuilder.() -> Unit) {
  add(SMinePayView2Model_().apply(modelInitializer))
}

inline fun ModelCollector.sMineTopView(modelInitializer: SMineTopViewModelBuilder.() -> Unit) {
  add(SMineTopViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.sSettingItemView(modelInitializer: SSettingItemViewModelBuilder.() -> Unit) {
  add(SSettingItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.sWSItemGap(modelInitializer: SWSItemGapModelBuilder.() -> Unit) {
  add(SWSItemGapModel_().apply(modelInitializer))
}
