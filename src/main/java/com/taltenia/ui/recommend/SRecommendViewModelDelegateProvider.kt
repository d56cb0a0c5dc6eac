/*
 * Supplies the Mavericks lazy view model delegate for the recommend fragment. provideDelegate
 * hands Mavericks the view model class, the SRecommendState class, the existingViewModel flag, the
 * provider function and a key built from inlinedViewModelClass. The returned Lazy resolves the
 * view model only when the property is first read.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.recommend

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class SRecommendViewModelDelegateProvider<ViewModelT : MavericksViewModel<SRecommendState>>(
    val viewModelClass: KClass<ViewModelT>,
    val existingViewModel: Boolean,
    val viewModelProvider: Function1<MavericksStateFactory<ViewModelT, SRecommendState>, ViewModelT>,
    val inlinedViewModelClass: KClass<*>
) :
    MavericksDelegateProvider<Fragment, ViewModelT>() {
    override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<ViewModelT> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef as SRecommendFragment,
            property,
            viewModelClass,
            SRecommendViewModelKeyProvider(inlinedViewModelClass),
            SRecommendState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
