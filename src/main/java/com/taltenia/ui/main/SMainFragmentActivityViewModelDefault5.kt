/*
 * Resolves an SWelfareState view model through MavericksViewModelProvider, using the host activity
 * as the scope and the fragment's arguments as context.
 */
package com.taltenia.ui.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.taltenia.ui.welfare.SWelfareState
import kotlin.reflect.KClass

// Creates the activity-scoped view model for SWelfareState from the fragment's arguments.
class SMainFragmentActivityViewModelDefault5<VM : MavericksViewModel<SWelfareState>>(
    val viewModelClass: KClass<VM>,
    val fragment: Fragment,
    val keyFactory: () -> String
) :
    Function1<MavericksStateFactory<VM, SWelfareState>, VM> {
    /**
     * Throws from requireActivity if the fragment is detached; keyFactory is evaluated on every
     * call, so each lookup uses the current key, and p1 builds the initial state when one is
     * needed.
     */
    override fun invoke(p1: MavericksStateFactory<VM, SWelfareState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass.java, SWelfareState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyFactory(), initialStateFactory = p1
        )
    }
}
