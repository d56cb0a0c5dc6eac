package com.taltenia.ui.player.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of the episode directory: one SDirectoryItemFragment a range of episodes, titled with the
 * range ("1-999").
 */
class SDirectoryAdapter(
    fm: FragmentManager,
    private val pageIndex: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pageIndex.size

    override fun getItem(position: Int): Fragment = SDirectoryItemFragment.newInstance(position)

    override fun getPageTitle(position: Int): CharSequence = pageIndex[position]
}
