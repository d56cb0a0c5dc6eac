package com.taltenia.ui.main

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

// Creates the activity-scoped view model for SMainState from the fragment's arguments.
class SMainFragmentActivityViewModelDefault2<VM : MavericksViewModel<SMainState>>(
    val viewModelClass: KClass<VM>,
    val fragment: Fragment,
    val keyFactory: () -> String
) :
    Function1<MavericksStateFactory<VM, SMainState>, VM> {
    /**
     * requireActivity throws if the fragment is not attached, so this must run only after
     * attachment. The key is read afresh on each call, and initialStateFactory supplies the initial state.
     */
    override fun invoke(initialStateFactory: MavericksStateFactory<VM, SMainState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass.java, SMainState::class.java,
            ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
            keyFactory(), initialStateFactory = initialStateFactory
        )
    }
}
