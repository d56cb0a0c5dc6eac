package com.taltenia.ui.welfare

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.ResponseData
import com.taltenia.data.TaskBean
import com.taltenia.data.TaskFinishResp
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.browser.SWebFragment
import com.taltenia.utils.NoticePermissionUtil
import com.taltenia.utils.ad.AdResultListener
import com.taltenia.utils.ad.SRewardedAdUtil
import com.taltenia.utils.click
import com.taltenia.views.dialog.ReceiveCoinsDialog
import com.valderen.video.app.R
import com.valderen.video.app.databinding.FragmentWelfareBinding
import kotlinx.coroutines.launch
import splitties.init.appCtx
import java.lang.ref.WeakReference

/**
 * Rewards page: daily check-in and the task lists. Tab 2 of the main screen, and the content of
 * SWelfareActivity ("/welfare", extra "from" = true when the player sends the user here to unlock).
 * The view model is activity-scoped, shared with SMainFragment (red dot, reward-ad preload) and the
 * phone/e-mail task sheets.
 */
class SWelfareFragment : SBaseFragment<FragmentWelfareBinding>(R.layout.fragment_welfare), MavericksView {
    private val mViewModel: SWelfareViewModel by activityViewModel()

    /** The bind-phone sheet of a type 9 task; the reward flows close it. */
    var bindPhoneDialog: WeakReference<SBindPhoneDialogFragment>? = null

    /** The e-mail sheet of a type 1 task; the reward flows close it. */
    var emailFragment: SUpdateEmailDialogFragment? = null

    /** The push task waiting for the user to turn notifications on in the system settings. */
    private var pendingPushTask: TaskBean? = null

    private val fromUnlock: Boolean
        get() = arguments?.getBoolean("from") ?: false

    private val controller: SWelfareController by lazy {
        SWelfareController(requireContext(), fromUnlock,
            checkInClickListener = object : SBaseListener<String> {
                override fun onResponse(response: String) {
                    when (response) {
                        "welfare_check_in" -> checkIn()
                        "welfare_back" -> finish()
                        "welfare_enable_sign_push" -> openNotificationSettings()
                    }
                }
            },
            onItemClickListener = object : SBaseListener<TaskBean> {
                override fun onResponse(response: TaskBean) {
                    onTaskClick(response)
                }
            })
    }

    override fun inflateView(inflater: LayoutInflater?): FragmentWelfareBinding {
        return FragmentWelfareBinding.inflate(inflater!!)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Opened from the player the check-in item shows its own back button instead of the bar.
        binding.welfareToolbar.isVisible = !fromUnlock
        binding.recyclerView.apply {
            setRefreshListener {
                showRecycler()
                loadData()
            }
            emptyView?.findViewById<TextView>(R.id.tv_empty_button)?.click(RecyclerViewEmptyRetry(this, this@SWelfareFragment))
            setController(controller)
        }
        EpoxyVisibilityTracker().attach(binding.recyclerView.recyclerView)

        mViewModel.onAsync(SWelfareState::rewardTaskList, UniqueOnly("welfare_rewardTaskList"), {
            binding.recyclerView.setRefreshing(false)
            binding.recyclerView.showEmpty()
        }) {
            binding.recyclerView.setRefreshing(false)
            if (it.code == SApiCode.OK) binding.recyclerView.showRecycler() else binding.recyclerView.showEmpty()
        }
        mViewModel.onAsync(SWelfareState::sign, UniqueOnly("welfare_sign"), { NotifyErrorIgnore()(it) }) {
            if (it.code == SApiCode.OK) {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
                showSignCoinsDialog(it.data)
                loadData()
            } else {
                toast(it.msg)
            }
        }
        mViewModel.onAsync(SWelfareState::notifyTaskDone, UniqueOnly("welfare_taskDone"), { NotifyErrorIgnore()(it) }) {
            if (it.code == SApiCode.OK) {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
                TaskDoneRewardFlow(it, this).run()
            } else {
                toast(it.msg)
            }
        }
        mViewModel.onAsync(SWelfareState::notifyTaskFinish, UniqueOnly("welfare_taskFinish"), { NotifyErrorIgnore()(it) }) {
            if (it.code == SApiCode.OK) {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
                TaskFinishRewardFlow(it, this).run()
            } else {
                toast(it.msg)
            }
        }
        mViewModel.onAsync(SWelfareState::notifyTaskReward, UniqueOnly("welfare_taskReward"), { NotifyErrorIgnore()(it) }) {
            if (it.code == SApiCode.OK) {
                LiveEventBus.get<Boolean>("getUserInfo").post(true)
                showCoinsDialog(it.data?.award)
                loadData()
            } else {
                toast(it.msg)
            }
        }
        // An H5 task page posts this when the user finishes it.
        LiveEventBus.get<String>("welfare_task").observe(this) { loadData() }
        loadData()
    }

    fun loadData() {
        mViewModel.updatePushStatus(NoticePermissionUtil.isNotifyEnabled(appCtx))
        mViewModel.getTaskList()
    }

    fun showTaskFinishDialog(data: ResponseData<TaskFinishResp>) {
        showCoinsDialog(data.data?.award)
    }

    private fun showCoinsDialog(award: Int?) {
        if (!isAdded || award == null) return
        ReceiveCoinsDialog.Builder(requireContext()).coins("+$award").dialogOutDismiss(true).build().show()
    }

    /** After a plain check-in the dialog offers the ad that doubles the reward, when that is on. */
    private fun showSignCoinsDialog(data: com.taltenia.data.MemberSignResponse?) {
        if (!isAdded) return
        val info = withState(mViewModel) { it.tasks?.signTaskInfo }
        val offerAd = info?.signWatchAdState == 1 && data?.isWatchSignAd != true
        ReceiveCoinsDialog.Builder(requireContext())
            .coins("+${data?.prizeNum ?: 0}")
            .showADTip(if (offerAd) getString(R.string.text_double_coins) else null)
            .showAnimator(true)
            .build(object : ReceiveCoinsDialog.OnClickListener {
                override fun onClick() {
                    watchSignAd()
                }
            }).show()
    }

    private fun checkIn() {
        val info = withState(mViewModel) { it.tasks?.signTaskInfo } ?: return
        if (info.isSign == false) {
            mViewModel.sign()
        } else if (info.signWatchAdState == 1) {
            // Signed already: the button offers the ad that doubles today's coins.
            watchSignAd()
        }
    }

    private fun watchSignAd() {
        val info = withState(mViewModel) { it.tasks?.signTaskInfo }
        watchRewardAd(info?.signAndroidAdId ?: SRewardedAdUtil.rewardAd, null) { mViewModel.sign(1) }
    }

    private fun onTaskClick(bean: TaskBean) {
        mViewModel.currentTask(bean)
        // States 2 and 3 are finished tasks whose coins wait to be claimed.
        if (bean.state == 2 || bean.state == 3) {
            mViewModel.notifyTaskReward(bean)
            return
        }
        when (bean.type) {
            0 -> watchRewardAd(bean.androidAdId ?: SRewardedAdUtil.rewardAd, bean) { mViewModel.notifyTaskFinish(bean) }
            1 -> SUpdateEmailDialogFragment.newInstance(bean).also {
                emailFragment = it
                it.show(childFragmentManager, "SUpdateEmailDialogFragment")
            }
            9 -> SBindPhoneDialogFragment().also {
                bindPhoneDialog = WeakReference(it)
                it.show(childFragmentManager, "SBindPhoneDialogFragment")
            }
            6 -> {
                pendingPushTask = bean
                openNotificationSettings()
            }
            // Watch episodes: the For You tab, or back to the player when opened from it.
            7 -> if (fromUnlock) finish() else LiveEventBus.get<Int>("changeTab").post(1)
            // Follow / visit pages outside the app; the visit completes the task.
            3, 4, 5, 10 -> {
                openUrl(bean.jumpUrl)
                mViewModel.notifyTaskDone(bean)
            }
            // H5 tasks (review, survey ...): the page posts welfare_task when done.
            else -> if (!bean.jumpUrl.isNullOrEmpty()) {
                DRouter.build("/webView")
                    .putExtra(SWebFragment.URL, bean.jumpUrl)
                    .putExtra(SWebFragment.TITLE, bean.name ?: "")
                    .putExtra("data", bean)
                    .start()
            }
        }
    }

    /**
     * Shows a rewarded ad (loading one first when none is cached) and runs [onEarned] once the
     * user has earned the reward. [task] gets the loading mark while the ad loads.
     */
    private fun watchRewardAd(adUnit: String, task: TaskBean?, onEarned: () -> Unit) {
        val act = activity ?: return
        task?.taskConfigId?.let { mViewModel.updateTaskUi(true, it) }
        val listener = object : AdResultListener() {
            override fun onAdLoaded() {
                // Loaded after a cache miss: show it now.
                val self = this
                lifecycleScope.launch {
                    if (RewardAdLoadDelay()() && isAdded) {
                        SRewardedAdUtil.showRewardAd(act, adUnit, true, task == null, from = "welfare", listener = self)
                    }
                }
            }

            override fun onAdShow() {
                task?.taskConfigId?.let { mViewModel.updateTaskUi(false, it) }
            }

            override fun onError(errorCode: Int, message: String, subcategory: Int, isDelay: Int) {
                task?.taskConfigId?.let { mViewModel.updateTaskUi(false, it) }
                toast(appCtx.resources.getString(R.string.text_ad_load_failed_toast))
            }

            override fun unlockSection() {
                onEarned()
                // The ad cool-down is server side: reload once the server has counted the view.
                lifecycleScope.launch {
                    if (RewardAdDismissDelay()() && isAdded) loadData()
                }
            }
        }
        SRewardedAdUtil.showRewardAd(act, adUnit, true, task == null, from = "welfare", listener = listener)
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName)))
        }
    }

    private fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            DRouter.build("/webView").putExtra(SWebFragment.URL, url).start()
        }
    }

    override fun onResume() {
        super.onResume()
        val enabled = NoticePermissionUtil.isNotifyEnabled(appCtx)
        mViewModel.updatePushStatus(enabled)
        // Back from the system settings with notifications on: the push task is done.
        pendingPushTask?.let {
            if (enabled) mViewModel.notifyTaskDone(it)
            pendingPushTask = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    override fun invalidate() {
        withState(mViewModel) {
            controller.setData(it)
        }
    }
}
