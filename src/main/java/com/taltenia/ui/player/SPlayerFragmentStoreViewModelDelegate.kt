/*
 * Generic counterpart of the player delegate for any view model whose state is SStoreState.
 * provideDelegate hands the fragment, the property and the class to Mavericks' delegate factory,
 * along with an SPlayerFragmentStoreNameProvider built from viewModelClassInlined. SStoreState is
 * passed as the state type.
 */
package com.taltenia.ui.player

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.taltenia.ui.store.SStoreState
import kotlin.Lazy
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Provides a lazily created store view model keyed by the view model class name.
internal class SPlayerFragmentStoreViewModelDelegate<T, VM : MavericksViewModel<SStoreState>>(
    val viewModelClass: KClass<VM>,
    val existingViewModel: Boolean,
    val viewModelProvider: Function1<MavericksStateFactory<VM, SStoreState>, VM>,
    val viewModelClassInlined: KClass<*>,
) :
    MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>,
    ): Lazy<VM> {
        // Two delegates built with the same viewModelClassInlined produce the same key string,
        // while existingViewModel and viewModelProvider pass through unchanged.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            SPlayerFragmentStoreNameProvider(viewModelClassInlined),
            SStoreState::class,
            existingViewModel,
            viewModelProvider,
        )
    }

}
