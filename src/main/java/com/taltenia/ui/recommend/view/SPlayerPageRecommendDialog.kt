/*
 * A dialog that shows recommended videos in a carousel and hands the chosen video to the listener.
 * init runs setupView before setupListeners: the carousel gets its data first, then the close
 * button and the play callback are wired. Outside touches do not cancel the dialog and the back
 * key is consumed, so in this code it closes through the close button or through an item choice
 * that finds a non-null entry.
 */
package com.taltenia.ui.recommend.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.bytedance.applog.tracker.Tracker
import com.taltenia.data.SContent
import com.taltenia.data.SRecommend
import com.taltenia.utils.SScreenUtils
import com.taltenia.views.dialog.SBaseDialog
import com.valderen.video.app.databinding.SDialogPlayerPageRecommendBinding

class SPlayerPageRecommendDialog(
    context: Context,
    private val recommendData: SRecommend,
    private val recommendType: String,
    private val listener: OnClickListener?=null
) : SBaseDialog<SDialogPlayerPageRecommendBinding>(context) {

    interface OnClickListener {
        fun onClick(data: SContent?, position: Int)
        fun onClose()
    }


    /**
     * pos is a carousel position, mapped onto clientVideoVoList since the carousel may hold it twice;
     * a null entry does nothing and the dialog stays open.
     */
    private fun onItemClickOrPlay(pos: Int) {
        recommendData.clientVideoVoList?.let { list ->
            val index = pos % list.size
            val item = list[index]
            item?.let {
                listener?.onClick(it, index)
                dismiss()
            }
        }
    }

    private fun setupListeners() {
        // Consume the back key so it does not dismiss the dialog
        setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        // The click is tracked first, then onClose is called before the dialog dismisses itself.
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            listener?.onClose()
            dismiss()
        }
        // The carousel reports a page position, which onItemClickOrPlay reduces to a list index.
        binding.videoCarouseView.playVideoCallBack = {
            onItemClickOrPlay(it)
        }
    }

    private fun setupView() {
        setCanceledOnTouchOutside(false)
        val videoList = recommendData.clientVideoVoList
        // With no videos the carousel gets no data, but setupListeners still runs afterwards from
        // init.
        if (videoList.isNullOrEmpty()) {
            return
        }
        val list: MutableList<SContent> = mutableListOf()
        list.addAll(videoList)
        // Two videos [A, B] become [A, B, A, B]; one video, or three or more, go in unchanged.
        if (videoList.size == 2) {
            list.addAll(videoList)
        }

        binding.videoCarouseView.setData(list)
        binding.videoCarouseView.recommendType = recommendType
    }

    override fun init(savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    override fun inflateView(inflater: LayoutInflater?): SDialogPlayerPageRecommendBinding {
        return SDialogPlayerPageRecommendBinding.inflate(layoutInflater)
    }

    /**
     * The dialog window spans the full screen width.
     */
    override fun windowWidth(): Int = SScreenUtils.getScreenWidth(context)
}
