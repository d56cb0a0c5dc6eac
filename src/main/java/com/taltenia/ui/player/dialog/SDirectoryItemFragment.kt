/*
 * Shows one page of up to 999 chapters from the activity-scoped selected item as a five-column
 * grid, and the index argument picks which page. init reads the current item once, then rebuilds
 * the grid whenever the parent player view model reports a new current chapter or the item list
 * changes. Both observers write to the same local variables that the model builder reads. A tap
 * dismisses the parent directory dialog and passes the chapter position to the player view model
 * through scrollToIndex. A locked chapter other than the first locked one shows a warning instead,
 * and every tap is traced.
 */
package com.taltenia.ui.player.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.parentFragmentViewModel
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.player.SPlayerViewModel
import com.taltenia.utils.DensityUtil
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.trace.STraceManager
import com.taltenia.vm.ItemViewModel
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentDirectoryItemBinding
import splitties.init.appCtx

class SDirectoryItemFragment : SBaseFragment<SFragmentDirectoryItemBinding>(R.layout.s_fragment_directory_item), MavericksView {
    companion object {
        private const val Index = "index"
        private const val STATE = "state"
        private const val CONTENT_ID = "contentId"
        private const val CONTENT_NAME = "contentName"
        /**
         * The index picks the page: page n covers chapter positions n*999 up to, but not
         * including, (n+1)*999.
         */
        fun newInstance(index: Int): SDirectoryItemFragment {
            val fragment = SDirectoryItemFragment()
            val args = Bundle()
            args.putInt(Index, index)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: ItemViewModel by viewModels(
        ownerProducer = {
            requireActivity() // shared with the host activity
        }
    )
    internal val mViewModel : SPlayerViewModel by parentFragmentViewModel()

    /**
     * Scans the chapters in list order and returns from inside the loop at the first chapter whose
     * lockStatus is 2. Returns 0 when no item is loaded or no chapter is locked, which is also the
     * result when the first chapter is the locked one.
     */
    fun getLastVipChapterIndex(): Int {
        val value = viewModel.selectedItem.value
        value?.let {
            it.objects.mapIndexed { index, item ->
                if (item.lockStatus == 2) {
                    return index
                }
            }
        }
        return 0
    }

    override fun init(savedInstanceState: Bundle?) {
        // Nothing is built when no item is selected yet or the fragment has no arguments.
        val value = viewModel.selectedItem.value
        value?.let { state ->
            arguments?.let { arguments ->
                var chapters = state.objects
                val index = arguments.getInt(Index)
                var pos = state.currentIndex
                var min = index * 999
                var max = (index + 1) * 999
                // Caps the page end at the list size. For example, page 1 of 1500 chapters spans
                // 999 until 1500, so the last page holds fewer cells.
                max = if (max > chapters.size) {
                    chapters.size
                } else {
                    max
                }
                binding.easyRecyclerView.layoutManager = GridLayoutManager(context, 5)
                SScreenUtils.getScreenWidth(requireContext())
                DensityUtil.dp2px(144f)
                DensityUtil.dp2px(24f)
                var trailerTitleSize = 10f
                var defaultSize = 20f

                // Only a positive index that differs from the highlighted one triggers a rebuild,
                // so an index of 0 reported here does not move the highlight.
                mViewModel.curtIndex.observe(this){ curt ->
                    if (curt > 0 && pos != curt) {
                        pos = curt
                        binding.easyRecyclerView.requestModelBuild()
                    }
                }
                viewModel.selectedItem.observe(this) {
                    chapters = it.objects
                    // Recomputes the end bound for the new list, while the start bound stays as
                    // set from the argument.
                    max = minOf((index + 1) * 999, chapters.size)
                    binding.easyRecyclerView.requestModelBuild()
                }
                binding.easyRecyclerView.withModels {
                    chapters.forEach { item ->
                        item.trailer?.let { trailer ->
                            trailer == 1
                        }
                    }
                    // Falls back to the application context when looking up the string through the
                    // fragment's context throws.
                    val trailerName = try {
                        context?.getString(R.string.label_trailer)
                    } catch (e: Exception) {
                        appCtx.resources.getString(R.string.label_trailer)
                    }

                    // Each cell id is the chapter's absolute position in the list, not its
                    // position within the page.
                    for (i in min until max) {
                        val item = chapters[i]
                        SItemSectionViewModel_()
                            .id(i)
                            .title(
                                // the selected chapter shows no title
                                if (i == pos) {
                                    ""
                                } else {
                                    if (item.trailer == 1)
                                        trailerName
                                    else
                                        item.sequenceNo
                                }.toString()
                        )
                            .titleSize(
                                if (item.trailer == 1) {
                                    trailerTitleSize
                                } else {
                                    defaultSize
                                }
                            )
                            .marginLeft(0)
                            .marginRight(0)
                            .marginTop(5)
                            .marginBottom(0)
                            .vip(chapters[i].lockStatus == 2)
                            .checked(i == pos)
                            .spanSizeOverride { _,_,_ -> 1 }
                            .listener {
                                // A locked chapter opens only if it is the first locked one in the
                                // list, so locked chapters open in order, and tapping a later one
                                // shows a toast.
                                if (item.lockStatus == 2) {
                                    if (getLastVipChapterIndex() == i) {
                                        (parentFragment as SDirectoryFragment).dismiss()
                                        mViewModel.scrollToIndex = i
                                    } else {
                                        context?.let { it1 ->
                                            ToastUtils.showToast(requireActivity(), it1.getString(R.string.text_unlock_bttween_warn), 1000, 0, -300)
                                        }
                                    }
                                } else {
                                    (parentFragment as SDirectoryFragment).dismiss()
                                    mViewModel.scrollToIndex = i
                                }
                                // Traced on every tap, including taps refused by the lock check,
                                // using the content details captured when init ran.
                                STraceManager.traceSeriesChose(
                                    state.contentDetail.id ?: "",
                                    state.contentDetail.contentName?: "",
                                    item.id ?: "",
                                    item.chapterName ?: "",
                                    item.feeType.toString()
                                )
                            }
                            .addTo(this)
                    }
                }
                // Scrolls to the current chapter's place within this page. For example, current
                // chapter 1200 on page 1 lands at adapter position 1200 - 999 = 201.
                binding.easyRecyclerView.scrollToPosition(pos - min)
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentDirectoryItemBinding = SFragmentDirectoryItemBinding.inflate(inflater!!)

    override fun invalidate() {
    }
}
