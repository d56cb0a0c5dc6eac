/*
 * Builds the recommend view model through MavericksViewModelProvider when called with a state
 * factory. The view model context combines the fragment's activity, its arguments and the fragment
 * itself. The key is the JVM name of inlinedViewModelClass, which matches the string
 * SRecommendViewModelKeyProvider returns.
 */
@file:OptIn(InternalMavericksApi::class)

package com.taltenia.ui.recommend

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

internal class SRecommendViewModelFactory<ViewModelT : MavericksViewModel<SRecommendState>>(
    private val viewModelClass: KClass<ViewModelT>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>
) : Lambda<ViewModelT>(1),
    Function1<MavericksStateFactory<ViewModelT, SRecommendState>, ViewModelT> {
    override fun invoke(stateFactory: MavericksStateFactory<ViewModelT, SRecommendState>): ViewModelT {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            SRecommendState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            inlinedViewModelClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
