/*
 * Hosts a screen whose button records the click with Tracker and then navigates, through the
 * enclosing NavHost, along the action to the second fragment. The binding exists only from
 * onCreateView to onDestroyView. The other lifecycle overrides report hidden, paused, resumed and
 * visibility changes to Tracker before the base Fragment handles them.
 */
package com.taltenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bytedance.applog.tracker.Tracker
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentFirstBinding

class SFirstFragment : Fragment() {

    /**
     * Nullable so the view tree can be released while the fragment instance itself survives, for
     * example on the back stack.
     */
    private var _binding: SFragmentFirstBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = SFragmentFirstBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonFirst.setOnClickListener {
            Tracker.onClick(it)
            findNavController().navigate(R.id.action_FirstFragment_to_SecondFragment)
        }
    }

    /*BD Auto Tracker Start*/
    override fun onHiddenChanged(hidden: Boolean) {
        com.bytedance.applog.tracker.Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        com.bytedance.applog.tracker.Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        com.bytedance.applog.tracker.Tracker.onResume(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        com.bytedance.applog.tracker.Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
    /*BD Auto Tracker End*/
}
