/*
 * Builds the settings list as Epoxy rows from SSettingState. Each row takes its title from the
 * fragment's resources and falls back to the application's resources. Clicks are handled in three
 * ways: some rows open pages directly through the router, some call the view model, and the
 * cancellation row reports a code to the fragment's listener. Only the cache row reads the state;
 * the auto-unlock switch reads the account manager.
 */
package com.taltenia.ui.setting

import com.airbnb.epoxy.TypedEpoxyController
import com.didi.drouter.api.DRouter
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.mine.SSettingItemViewModel_
import com.taltenia.utils.SAccountManager
import com.taltenia.utils.constant.SRouter
import com.taltenia.utils.trace.STraceManager
import com.valderen.video.app.R
import splitties.init.appCtx

/**
 * The fragment supplies resources, context and the progress indicator. clickListener receives row
 * codes, and 1 stands for account cancellation.
 */
class SSettingController(
    var fragment: SBaseFragment<*>,
    var viewModel: SSettingViewModel,
    var clickListener: SBaseListener<Int>
) : TypedEpoxyController<SSettingState>() {

    /**
     * Rows are added in a fixed order with constant ids, which Epoxy uses to match models across
     * rebuilds.
     */
    override fun buildModels(data: SSettingState?) {
        SSettingItemViewModel_().apply {
            id("User-Agreement")
            // A fragment's resources throw when it is not attached to a context, so the title
            // falls back to the application's resources instead of failing the build.
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_terms_of_services)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_terms_of_services)
            }
            title(title)
            showMore(true)
            clickListener { v ->
                SRouter.clickTerms(this@SSettingController.fragment.requireContext())
            }
        }.addTo(this)

        SSettingItemViewModel_().apply {
            id("Privacy-Policy")
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_privacy_policy)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_privacy_policy)
            }
            title(title)
            clickListener { v ->
                SRouter.clickPrivacy(this@SSettingController.fragment.requireContext())
            }
            showMore(true)
        }.addTo(this)

        SSettingItemViewModel_().apply {
            id("Account-cancellation")
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_account_cancellation)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_account_cancellation)
            }
            title(title)
            // Cancellation is not handled here; code 1 goes to the owning listener, which decides
            // what happens next.
            clickListener { v ->
                this@SSettingController.clickListener.onResponse(1)
            }
            showMore(true)
        }.addTo(this)

        SSettingItemViewModel_().apply {
            id("Auto-unlock")
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_auto_unlock)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_auto_unlock)
            }
            title(title)
            showSwitch(true)
            // The switch's starting position comes from the account manager, not from
            // SSettingState, so each rebuild shows the stored setting.
            switchChecked(SAccountManager.getInstance().isAutoUnlock())
            onCheckedChangeListener { buttonView, isChecked ->
                STraceManager.traceButtonClick(
                    appCtx.resources.getString(if (isChecked) R.string.s_button_name_auto_unlock_on else R.string.s_button_name_auto_unlock_off),
                    appCtx.resources.getString(R.string.s_page_setting)
                )
                // Shows progress before asking the view model to apply the new auto-unlock value.
                this@SSettingController.fragment.showProgress()
                this@SSettingController.viewModel.changeAutoUnlockState(isChecked)
            }
        }.addTo(this)

        SSettingItemViewModel_().apply {
            id("Clean cache")
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_clean_cache)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_clean_cache)
            }
            title(title)
            // Displays the cache size text from state; when data is null, the right-hand text is
            // null too. Clicking the row asks the view model to delete the cache.
            rightText(data?.cacheSize)

            clickListener { v ->
                this@SSettingController.viewModel.delCache()
            }
        }.addTo(this)

        SSettingItemViewModel_().apply {
            id("Language")
            val title = try {
                this@SSettingController.fragment.resources.getString(R.string.s_language)
            } catch (e: Exception) {
                appCtx.resources.getString(R.string.s_language)
            }
            title(title)
            // Opens the /switchLanguage route without passing a context, unlike the legal links,
            // which use the fragment's context.
            clickListener { v ->
                DRouter.build("/switchLanguage").start()
            }
            showMore(true)
        }.addTo(this)

    }
}
