/*
 * Supplies the lazy view-model delegate for StoreFragment properties. It hands the Mavericks
 * delegate factory the view-model class, SStoreState as the state type and a key built from
 * viewModelClassInlined's Java name. existingViewModel and viewModelProvider are passed through
 * unchanged, so the provider decides how the instance is built.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.store

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class StoreViewModelDelegateProvider<VM : MavericksViewModel<SStoreState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, SStoreState>) -> VM,
    private val viewModelClassInlined: KClass<VM>,
) : MavericksDelegateProvider<Fragment, VM>() {

    override fun provideDelegate(
        thisRef: Fragment,
        property: KProperty<*>
    ): Lazy<VM> {
        // thisRef is cast to StoreFragment, so using this delegate in any other Fragment throws
        // ClassCastException when the property is first delegated.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef as StoreFragment,
            property,
            viewModelClass,
            { viewModelClassInlined.java.name },
            SStoreState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
