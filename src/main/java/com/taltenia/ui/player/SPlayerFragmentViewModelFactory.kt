/*
 * Creates a store view model of type VM through MavericksViewModelProvider when the delegate
 * supplies a state factory. The context ties it to the fragment's activity, the fragment's
 * arguments and the fragment. The key string equals what SPlayerFragmentStoreNameProvider returns
 * for the same class.
 */
package com.taltenia.ui.player

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.taltenia.ui.store.SStoreState
import kotlin.reflect.KClass

// Builds the store view model in a context scoped to the given fragment.
@OptIn(InternalMavericksApi::class)
internal class SPlayerFragmentViewModelFactory<VM : MavericksViewModel<SStoreState>>(
    val viewModelClass: KClass<VM>,
    val thisFragment: Fragment,
    val viewModelClassInlined: KClass<*>
) :
    (MavericksStateFactory<VM, SStoreState>) -> VM {
    /**
     * requireActivity throws IllegalStateException if the fragment is detached, so invoke only
     * after attachment.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, SStoreState>): VM =
        MavericksViewModelProvider.get(
            viewModelClass.java,
            SStoreState::class.java,
            FragmentViewModelContext(thisFragment.requireActivity(), thisFragment._fragmentArgsProvider(), thisFragment),
            viewModelClassInlined.java.name, false, stateFactory
        )
}
