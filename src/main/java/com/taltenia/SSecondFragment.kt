/*
 * Mirrors the first screen in the reverse direction: its button records the click with Tracker and
 * navigates along the action back to the first fragment. The binding is inflated in onCreateView
 * and cleared in onDestroyView, so it is readable only in between. Lifecycle callbacks notify
 * Tracker first and then call the base Fragment.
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
import com.valderen.video.app.databinding.SFragmentSecondBinding

class SSecondFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment holds no views between view destruction and a
     * later recreation.
     */
    private var _binding: SFragmentSecondBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = SFragmentSecondBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSecond.setOnClickListener {
            Tracker.onClick(it)
            // navigate throws IllegalArgumentException if the current destination has no action
            // with this id.
            findNavController().navigate(R.id.action_SecondFragment_to_FirstFragment)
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
