/*
 * Drives a search screen that switches between search history tags, trending items, keyword
 * suggestions and video results in one list. Text typed into the search box requests suggestions
 * from SSearchViewModel, and submitting or tapping a keyword requests videos. Results reach the
 * screen in two ways: Mavericks async subscriptions registered in onNetWork, and a
 * "request_search" LiveEventBus event observed in init. Both copy the results into the local lists
 * thinkList, trendingList and videoList. showEmpty and judgeShowTag read those local lists to
 * decide whether the empty view and the history tags are shown, while invalidate passes the full
 * view-model state to SSearchController.
 */
package com.taltenia.ui.search

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.didi.drouter.api.DRouter
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltenia.data.ContentItem
import com.taltenia.data.KeyWordData
import com.taltenia.data.KeyWordHistoryData
import com.taltenia.data.ResponseMemer
import com.taltenia.data.SearchData
import com.taltenia.data.TrendingData
import com.taltenia.data.TrendingItemData
import com.taltenia.network.SApiCode
import com.taltenia.ui.base.SBaseFragment
import com.taltenia.ui.base.SBaseListener
import com.taltenia.ui.search.bean.RequestData
import com.taltenia.ui.search.tag.MyTagAdapter
import com.taltenia.ui.search.tag.OnTextChangedListener
import com.taltenia.ui.search.view.DialogDeletedHistory
import com.taltenia.ui.search.view.SSearchController
import com.taltenia.utils.SSharedPreferencesUtil
import com.taltenia.utils.ToastUtils
import com.taltenia.utils.gone
import com.valderen.video.app.R
import com.valderen.video.app.databinding.SFragmentSearchBinding
import splitties.init.appCtx

/**
 * @Description 搜索首页
 */

class SSearchFragment : SBaseFragment<SFragmentSearchBinding>(R.layout.s_fragment_search),
    MavericksView {
    internal val mViewModel: SSearchViewModel by fragmentViewModel()
    lateinit var layoutManager: RecyclerView.LayoutManager

    // 控制 EditText 的 setText 操作是否需要触发 afterTextChanged
    private var isExternalSetText = false
    
    lateinit var myTagAdapter: MyTagAdapter

    // 模型
    var keyWordHistoryList: List<String> = listOf()
    var thinkList: List<String> = listOf()
    var trendingList: List<TrendingItemData> = listOf()
    var videoList: List<ContentItem> = listOf()
    private var searchText: String = ""
    /**
     * Kotlin initializes properties in declaration order, and the three listeners are declared
     * after this one. The lazy delegate waits until init first uses the controller, by which time
     * the listeners are assigned.
     */
    private val controller: SSearchController by lazy {
        SSearchController(
            onItemKeyWordClick,
            onItemSearchClick,
            onItemTrendingClick
        )
    }
    private val args: Bundle by args()
    /**
     * When a keyword row is tapped, the keyboard is hidden and the text is written without a
     * suggestion lookup. Then any shown results are cleared and a video search runs for that
     * keyword.
     */
    private val onItemKeyWordClick = object : SBaseListener<String> {
        override fun onResponse(content: String) {
            hideKeyboard(binding.editText, requireContext())
            setEditTextData(content)
            clearDataToSearch(content)
        }
    }
    private val onItemSearchClick =SSearchResultClickListener()

    private val onItemTrendingClick = STrendingClickListener()



    /**
     * This clears both the view-model lists and the local copies. Until new results arrive,
     * showEmpty treats the screen as empty.
     */
    fun clearData() {
        mViewModel.clearTrendingList()
        mViewModel.clearVideoList()
        mViewModel.clearThinkList()
        thinkList = listOf()
        trendingList = listOf()
        videoList = listOf()

    }

    fun clearDataToSearch(keyWord: String) {
        clearData()
        mViewModel.searchVideo(keyWord)
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View, context: Context) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    override fun inflateView(inflater: LayoutInflater?): SFragmentSearchBinding =
        SFragmentSearchBinding.inflate(inflater!!)

    override fun init(bundle: Bundle?) {

        // The passed text becomes only the hint. It is not placed in the box, and no search starts
        // from it.
        searchText = args.getString(SEARCH_TEXT, "")
        if (!TextUtils.isEmpty(searchText)) {
            binding.editText.hint = searchText
        }
        myTagAdapter = MyTagAdapter(requireContext())
        binding.flowTag.adapter = myTagAdapter
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.scrollToPosition(0)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setController(controller)

        binding.emptyView.tvEmptyButton.gone(true)
        binding.emptyView.tvEmptyText.setText(resources.getString(R.string.no_result))
        binding.emptyView.tvEmptyText2.setText(resources.getString(R.string.no_results_have_been_found))
        onNetWork()
        onCustomeClick()

        // Each event carries a type, a list, a keyword and a promotion flag. A list replaces its
        // local copy only when it is non-empty, so an empty event keeps the previous results on
        // screen.
        LiveEventBus.get("request_search", RequestData.RequestTypeDate::class.java)
            .observe(this, Observer<RequestData.RequestTypeDate<*>> {
                when (it.type) {
                    "trending" -> {
                        if (it.list!=null&&it.list!!.isNotEmpty()){
                            trendingList = listOf()
                            trendingList = it.list as List<TrendingItemData>
                        }

                    }

                    "think" -> {
                        if (it.list!=null&&it.list!!.isNotEmpty()){
                            thinkList = listOf()
                            thinkList = it.list as List<String>

                        }
                    }

                    "video" -> {
                        if (it.list!=null&&it.list!!.isNotEmpty()){
                            videoList = listOf()
                            videoList = it.list as List<ContentItem>
                            // Only video events can open the player directly, through
                            // promotionPassword.
                            promotionPassword(videoList, it.keyword, it.hitPromotionPassword)

                        }

                    }

                }
                showEmpty()
                // The scroll waits until the list has handled its pending work, plus 200 ms, so it
                // lands after the controller has rebuilt the rows.
                binding.recyclerView.post {
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.recyclerView.scrollToPosition(0)
                    }, 200)

                }

            })
    }


    /**
     * The check passes only when hitPromotionPassword equals "1" (TextUtils.equals returns false
     * for null) and the list has at least one item. In that case the keyword is saved under
     * "promotionPassword", and the first item's contentId is opened in the player.
     */
    private fun promotionPassword(bean: List<ContentItem>?, keyword: String, hitPromotionPassword: String?) {
        if (TextUtils.equals(hitPromotionPassword, "1")) {
            bean?.let { itd ->
                if (itd.isNotEmpty()) {
                    SSharedPreferencesUtil.getInstance()?.putString("promotionPassword", keyword)
                    DRouter.build("/play")
                        .putExtra("contentId", itd[0].contentId)
                        .putExtra("extra_back_show_ad", true)
                        .start()
                }

            }
        }

    }

    /**
     * History tags are hidden when there is no history. They are also hidden when the box has text
     * and either suggestions or videos exist. For example, with history ["a"], the text "ab" and
     * two suggestions, the tags are hidden; clearing the text shows them again.
     */
    fun judgeShowTag(type: String) {
        //搜索历史是否为空
        if (keyWordHistoryList.isEmpty()) {
            unShowTag()
        } else {
            if (thinkList.isNotEmpty() && binding.editText.text.toString().isNotEmpty()) {
                unShowTag()
            } else if (videoList.isNotEmpty() && binding.editText.text.toString().isNotEmpty()) {
                unShowTag()
            }else {
                showTag()
            }
        }

    }



    fun onCustomeClick() {
        binding.ivFgBack.setOnClickListener {
            requireActivity().finish()

        }
        // History is removed only after the dialog callback confirms. The screen itself is cleared
        // later, in the deleteKeyWordResult subscription.
        binding.ivClearsearch.setOnClickListener {
            val dialogDeletedHistory = DialogDeletedHistory(requireContext())
            dialogDeletedHistory.setDialogCallback {
                mViewModel.delKeyWord()
                dialogDeletedHistory.dismiss()

            }
            dialogDeletedHistory.show()


        }
        // Because this setText("") does not set isExternalSetText, afterTextChanged sees an empty
        // string and calls resetState.
        binding.editText.setDrawableClickListener {
            binding.editText.setText("")
            hideKeyboard(binding.editText, requireContext())
        }
        binding.editText.setOnTextChangedListener(object : OnTextChangedListener {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (isExternalSetText) {
                    return
                }


                // 如果内容非空
                if ((s?.length ?: 0) > 0) {
                    // For whitespace-only text, nothing happens if only trending items are
                    // showing. Otherwise the screen goes back to the trending and history state.
                    if (s?.trim()?.isEmpty() == true) {
                        //搜索框为空的时候
                        if (trendingList.isNotEmpty() && thinkList.isEmpty() && videoList.isEmpty()) {
                        }else{
                            resetState()

                        }


                    } else {
                        // Text that starts with a digit, such as "7abc", gets no suggestion
                        // request. Text such as "abc" clears the lists and calls
                        // searchThink("abc").
                        if (isFirstCharDigit(s.toString())) {
                            return
                        }
                        toThink(s.toString())
                    }
                } else {
                    if (s?.trim()?.isEmpty() == true) {
                        resetState()
                    }else{
                        if (isFirstCharDigit(s.toString())) {
                            return
                        }
                        toThink(s.toString())
                    }

                }

            }
        })
        // Both the Next and Done IME actions submit. Returning true consumes the event.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                // 输入完键盘按钮时回调的逻辑
                val text = binding.editText.text.toString()
                if ((text.length ) > 0) {
                    // Whitespace-only input empties the box and restores the trending and history
                    // state instead of searching.
                    if (text.trim().isEmpty()) {
                        setEditTextData("")
                        resetState()
                    }
                }



                if (text.trim().isNotEmpty()) {
                    // The search uses the untrimmed text, so " cat" is sent with its leading
                    // space.
                    clearDataToSearch(text)
                }
                hideKeyboard(binding.editText, requireContext())
                true
            } else {
                false
            }
        }

        myTagAdapter.setOnItemClickListener { view, position ->
            val item = myTagAdapter.getItem(position) as String
            setEditTextData(item)
            clearDataToSearch(item)
        }

    }

    fun onNetWork() {

        // This clears all the lists, then requests search history and trending items for the
        // initial state.
        resetState()

        // UniqueOnly ids make each subscription deliver a given result once, rather than again
        // when the view is recreated. Every onFail handler dismisses progress and shows the
        // network-error toast.
        mViewModel.onAsync(SSearchState::searchThinkResult, UniqueOnly("search_searchThinkResult"), onFail = {
                dismissProgress()
                toast(appCtx.resources.getString(R.string.s_net_error))
        }) { dataMemter: ResponseMemer<KeyWordData> ->
            thinkList = listOf()
            // thinkList was reset just above, so a response without a list clears the suggestions
            // instead of keeping the old ones.
            dataMemter.data?.list?.let {
                thinkList = it
                
            }
            showEmpty()
            judgeShowTag("searchThink")

        }

        mViewModel.onAsync(SSearchState::searchTrendingResult, UniqueOnly("search_searchTrendingResult"), onFail = {
                dismissProgress()
                toast(appCtx.resources.getString(R.string.s_net_error))
        }) { dataMemter: ResponseMemer<TrendingData> ->
            if (dataMemter.code != SApiCode.OK) {
                // Trending responses with a non-OK code are dropped without a message, and the
                // previous list is kept.
                return@onAsync

            }
            dataMemter.data?.list?.let {
                trendingList = it
                
            }

            showEmpty()
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(0)
            }
        }
        mViewModel.onAsync(SSearchState::searchVideoResult, UniqueOnly("search_searchVideoResult"), onFail = {
                dismissProgress()
                toast(appCtx.resources.getString(R.string.s_net_error))
        }) { dataMemter: ResponseMemer<SearchData> ->
            if (dataMemter.code != SApiCode.OK) {
                ToastUtils.showShortToast(requireContext(),resources.getString(R.string.s_net_error))
                return@onAsync

            }
            dataMemter.data?.list?.let {
                videoList = it

            }

            showEmpty()
            // History is requested again after each OK video response.
            getKeyHistory()
            //历史标签的显示
            judgeShowTag("searchVideo")
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(0)
            }

        }
        mViewModel.onAsync(SSearchState::searchKeyWordHistoryResult, UniqueOnly("search_searchKeyWordHistoryResult"), onFail = {
                dismissProgress()
                toast(appCtx.resources.getString(R.string.s_net_error))
        }) { dataMemter: ResponseMemer<KeyWordHistoryData> ->
            dataMemter.data?.list?.let {
                keyWordHistoryList = it
                
            }

            // The adapter always receives the raw response list, so a response with no list still
            // reaches setData.
            myTagAdapter.setData(dataMemter.data?.list as java.util.ArrayList<String>?)
            myTagAdapter.notifyDataSetChanged()
            judgeShowTag("searchKeyWordHistory")
        }

        mViewModel.onAsync(SSearchState::deleteKeyWordResult, UniqueOnly("search_deleteKeyWordResult"), onFail = {
                dismissProgress()
                toast(appCtx.resources.getString(R.string.s_net_error))
        }) { dataMemter: ResponseMemer<Any> ->
            if (dataMemter.data == true) {
                keyWordHistoryList = listOf()
                myTagAdapter.clearData()
                judgeShowTag("delted key history")

            }
        }


    }

    fun resetState() {
        clearData()
        getKeyHistory()
        mViewModel.searchTrending()

    }

    fun scrollFlag(isScroll: Boolean) {
        // Without SCROLL_FLAG_SCROLL, AppBarLayout does not scroll cl2, so the header stays fixed.
        val params = binding.cl2.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags =
            if (isScroll) {
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS // 禁用整个区域的滚动效果
            }
        binding.cl2.layoutParams = params
    }

    fun setEditTextData(data:String){
        // The flag is cleared again right after setText, so only this write skips
        // afterTextChanged. The cursor is then moved to the end of the text.
        isExternalSetText = true
        binding.editText.setText(data)
        binding.editText.setSelection(binding.editText.text.toString().length)
        isExternalSetText = false
    }

    fun showEmpty() {
        // The empty view shows only when suggestions, trending items and videos are all empty. It
        // also pins the header while shown.
        if (thinkList.isEmpty() && trendingList.isEmpty() && videoList.isEmpty()) {
            binding.emptyView.root.visibility = View.VISIBLE
            scrollFlag(false)

        } else {
            binding.emptyView.root.visibility = View.GONE
            scrollFlag(true)
        }
    }

    fun getKeyHistory(){
       mViewModel.keyHistory()
    }


    fun showTag() {
        binding.tvTagTitle.visibility = View.VISIBLE
        binding.flowTag.visibility = View.VISIBLE
        binding.ivClearsearch.visibility = View.VISIBLE
    }

    fun unShowTag() {
        binding.tvTagTitle.visibility = View.GONE
        binding.flowTag.visibility = View.GONE
        binding.ivClearsearch.visibility = View.GONE
    }

    fun toThink(keyWord: String) {
        clearData()
        mViewModel.searchThink(keyWord)

    }

    /**
     * Mavericks calls this on each state change. The full state goes to the controller, which
     * builds the list rows.
     */
    override fun invalidate() {
        withState(mViewModel) { state ->
            controller.setData(state)
        }
    }
    /**
     * An empty string returns false.
     */
    fun isFirstCharDigit(str: String): Boolean {
        if (str.length > 0 && str[0].isDigit()) {
            return true
        }else{
            return false
        }

    }

    companion object {
        /**
         * Bundle key for the text that init places in the search hint.
         */
        const val SEARCH_TEXT = "search_text"
    }
}
