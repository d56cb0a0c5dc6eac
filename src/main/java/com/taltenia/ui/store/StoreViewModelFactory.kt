/*
 * Serves as the function that builds or fetches a Store view model through
 * MavericksViewModelProvider. It is scoped by a FragmentViewModelContext made from the hosting
 * activity, the fragment's arguments and the fragment itself. It is keyed by
 * viewModelClassInlined's Java name, and the caller passes in the initial state factory.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.store

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class StoreViewModelFactory<VM : MavericksViewModel<SStoreState>>(
    private val viewModelClass: KClass<VM>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<*>,
) :
    (MavericksStateFactory<VM, SStoreState>) -> VM {
    /**
     * requireActivity() throws if the fragment is not attached, so this may only be invoked once
     * the fragment has a host activity.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, SStoreState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            SStoreState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }

}
