/*
 * Lets a fragment declare its home view model with a `by` delegate. When the property is
 * delegated, provideDelegate hands the global Mavericks delegate factory the class, a
 * ViewModelClassName key supplier, SHomeState, the existingViewModel flag and the creator
 * function. It gets back a Lazy.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class FragmentViewModelDelegateProvider<T, VM : MavericksViewModel<SHomeState>>(
    val viewModelClass: KClass<VM>,
    val existingViewModel: Boolean,
    val viewModelProvider: (MavericksStateFactory<VM, SHomeState>) -> VM,
    val inlinedViewModelClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // Nothing is created here; the view model is built through viewModelProvider when the
        // returned Lazy is first read.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ViewModelClassName(inlinedViewModelClass),
            SHomeState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
