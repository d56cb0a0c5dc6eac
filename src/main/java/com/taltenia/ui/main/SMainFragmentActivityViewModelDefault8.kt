/*
 * Resolves an SLoginState view model through MavericksViewModelProvider, scoping it to the host
 * activity and passing the fragment's arguments along.
 */
package com.taltenia.ui.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.taltenia.ui.login.SLoginState
import kotlin.reflect.KClass

// Creates the activity-scoped view model for SLoginState from the fragment's arguments.
class SMainFragmentActivityViewModelDefault8<VM : MavericksViewModel<SLoginState>>(
    val viewModelClass: KClass<VM>,
    val fragment: Fragment,
    val keyFactory: () -> String
) :
    Function1<MavericksStateFactory<VM, SLoginState>, VM> {
    /**
     * requireActivity throws unless the fragment is attached; keyFactory runs again on each call,
     * and p1 produces the initial state when a new view model must be made.
     */
    override fun invoke(p1: MavericksStateFactory<VM, SLoginState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass.java, SLoginState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyFactory(), initialStateFactory = p1
        )
    }
}
