/*
 * Builds the home view model for a fragment. When invoked with an initial-state factory, it asks
 * MavericksViewModelProvider for a viewModelClass instance holding SHomeState. The instance is
 * scoped to a FragmentViewModelContext made from the fragment, its activity and its arguments, and
 * keyed by the inlined class's name.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.home

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class FragmentViewModelCreator<VM : MavericksViewModel<SHomeState>>(
    val viewModelClass: KClass<VM>,
    val fragment: Fragment,
    val inlinedViewModelClass: KClass<VM>
) : (MavericksStateFactory<VM, SHomeState>) -> VM {
    override fun invoke(initialStateFactory: MavericksStateFactory<VM, SHomeState>): VM {
        // requireActivity throws if the fragment is not attached, so this must not run before
        // attachment.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = SHomeState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            key = inlinedViewModelClass.java.name,
            initialStateFactory = initialStateFactory
        )
    }
}
