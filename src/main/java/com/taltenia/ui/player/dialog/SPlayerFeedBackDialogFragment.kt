/*
 * A bottom-sheet dialog collects playback feedback: the user picks an issue in the flow view,
 * types text and an email, and the confirm button enables only when all are valid and an episode
 * name exists. Confirm sends the input through the parent fragment's view model, and the
 * issueSubmit async result, success or failure alike, runs showSubmit. showSubmit logs an event,
 * tells the listener, dismisses the dialog and shows a toast. The episode name comes from
 * arguments that newInstance sets and init reads.
 */
package com.taltenia.ui.player.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.parentFragmentViewModel
import com.google.android.material.R.id.design_bottom_sheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltenia.data.PlayerFlowData
import com.taltenia.ui.base.SBaseBottomSheetFragment
import com.taltenia.ui.player.SPlayerState
import com.taltenia.ui.player.SPlayerViewModel
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.isEmail
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import com.valderen.video.app.databinding.FragmentPlayerFeedbackBinding

class SPlayerFeedBackDialogFragment :
    SBaseBottomSheetFragment<FragmentPlayerFeedbackBinding>(), MavericksView {
    /**
     * Taken from the parent fragment, so the submit request and its observed result live in the
     * parent's state.
     */
    private val sPlayerViewModel: SPlayerViewModel by parentFragmentViewModel()
    private var episodeName: String = ""
    private var playerFlowData: PlayerFlowData? = null

    interface PlayerListener {
        fun onClickSuc()
        fun onClickClose()
    }

    var playerListener: PlayerListener? = null

    /**
     * Called after each input change: the email must pass isEmail, the content must be non-blank
     * after trimming, an issue must be picked, and the episode name must be non-empty.
     */
    fun isEnabled() {
        binding.tvConfirm.isEnabled =
            (binding.etEmail.text.toString().isEmail() && !TextUtils.isEmpty(
                binding.etFeedBackContent.text.toString().trim()
            )
                    && playerFlowData != null && !TextUtils.isEmpty(episodeName))
    }

    /**
     * Outside taps and back presses are blocked, and the sheet stays expanded and not hideable, so
     * only the close icon or a submit result can dismiss it.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            // 获取弹框布局
            val bottomSheet: View? = dialog?.findViewById(design_bottom_sheet)
            // 获取BottomSheetBehavior
            bottomSheet?.let {
                // 禁止下滑隐藏弹窗
                BottomSheetBehavior.from(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isHideable = false
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater?): FragmentPlayerFeedbackBinding {
        return FragmentPlayerFeedbackBinding.inflate(inflater!!)
    }

    override fun isShowOneTime() = true
    override fun init(savedInstanceState: Bundle?) {
        // With no argument the name stays empty, which keeps confirm disabled.
        arguments?.getString("episode_name")?.let {
            episodeName = it
        }
        binding.tvEpisode.text = episodeName
        binding.ivClose.setOnClickListener {
            STraceManager.traceButtonClick("report_close", "")
            playerListener?.onClickClose()
            dismiss()
        }
        binding.playerFlowView.setOnItemClickListener {
            playerFlowData = it
            isEnabled()
        }
        binding.etFeedBackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts untrimmed characters: typing "hi " shows 3/300; nothing in this code caps
                // the length.
                binding.tvNum.text = "${"$s".length}/300"
                isEnabled()
            }
        })
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                isEnabled()
            }
        })
        binding.tvConfirm.setOnClickListener {
            showProgress()
            // The content is trimmed but the email is sent as typed.
            val itemString = binding.etFeedBackContent.text.toString().trim()
            val email = binding.etEmail.text.toString()
            val issueId = playerFlowData?.id ?: ""
            sPlayerViewModel.issueSubmit(
                itemString,
                email, issueId, "1", episodeName
            )
        }
        // UniqueOnly with a fixed id delivers each result once for this subscription, and failure
        // takes the same path as success.
        sPlayerViewModel.onAsync(
            SPlayerState::issueSubmit, UniqueOnly("player_feed_back_dialog"),
            onSuccess = {
                if (isAdded) {
                    showSubmit()
                }
            },
            onFail = {
                if (isAdded) {
                    showSubmit()
                }
            }
        )
    }

    private fun showSubmit() {
        // Logged with the selected issue id, or with the literal fallback when none is set.
        STraceManager.serverEventUserReport(playerFlowData?.id ?: "5", "play_report")
        playerListener?.onClickSuc()
        dismiss()
        ToastUtils.showShortToast(requireContext(), resources.getString(R.string.s_feedback_report_successful))
        dismissProgress()

    }

    companion object {
        const val INTENT_EPISODE_NAME = "episode_name"

        /**
         * Storing the name in arguments keeps it across fragment recreation.
         */
        fun newInstance(episodeName: String): SPlayerFeedBackDialogFragment {
            val args = Bundle()
            args.putString("episode_name", episodeName)

            val fragment = SPlayerFeedBackDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * No state is rendered here; the submit result arrives only through onAsync.
     */
    override fun invalidate() {
    }
}
