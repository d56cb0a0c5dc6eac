/*
 * Custom Epoxy view that hosts a horizontal SCarouselNoSnap inside a SmartRefreshHorizontal, so a
 * row of models can load more. Epoxy sets the height, models and load-more and refresh flags as
 * props, then useProps wires the click and load-more callbacks. setModels also uses the last
 * model's totalCount to decide whether loading more stays enabled.
 */
package com.taltenia.ui.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.taltenia.ui.home.SItemContentViewModel_
import com.taltenia.utils.SScreenUtils
import com.taltenia.utils.click
import com.taltenia.utils.dp2px
import com.valderen.video.app.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class CarouselNoSnapRefreshable @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :LinearLayout(context,attrs,defStyleAttr){

    private val refreshLayout: SmartRefreshHorizontal
    private val recyclerView: SCarouselNoSnap

    @set:CallbackProp
    var clickListener: View.OnClickListener?=null

    @set:CallbackProp
    var loadMoreListener: OnLoadMoreListener?=null

    init {
        orientation = HORIZONTAL
        inflate(context,R.layout.s_item_fav,this)
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // The refresh layout spans the full screen width whatever the parent's width is.
        refreshLayout.layoutParams.width = SScreenUtils.getScreenWidth(context)
    }


    @ModelProp
    @JvmOverloads
    fun height(height:Float? =0f){
        // A null height falls back to dp2px(190f). Any other value, including the default 0f, is
        // truncated and used directly as pixels.
        layoutParams.height = height?.toInt()?: dp2px(190f)
        refreshLayout.layoutParams.height = height?.toInt()?: dp2px(190f)
    }

    @ModelProp
    @JvmOverloads
    fun setModels(models: List<EpoxyModel<*>>) {
        recyclerView.setModels(models)
        // Ends any load-more in progress before checking whether everything has been loaded.
        refreshLayout.finishLoadMore()
        if (models.isEmpty()) {
            refreshLayout.finishLoadMore(true)
        } else if (models[models.size - 1] is SItemContentViewModel_) {
            val totalCount = (models[models.size - 1] as SItemContentViewModel_).totalCount()
            if (totalCount != null) {
                // With 20 models and a totalCount of 20, load-more is switched off; with a
                // totalCount of 45 it stays on. A null totalCount, or a last model of another
                // type, leaves the flag as it was.
                if (models.size == totalCount) {
                    refreshLayout.finishLoadMore(true)
                    refreshLayout.setEnableLoadMore(false)
                } else {
                    refreshLayout.finishLoadMore(false)
                    refreshLayout.setEnableLoadMore(true)
                }
            }
        }

    }

    @AfterPropsSet
    fun useProps(){
        this.click {
            clickListener?.onClick(it)
        }
        refreshLayout.setOnLoadMoreListener(loadMoreListener)
    }


    @ModelProp
    @JvmOverloads
    fun isEnableLoadMore(enable:Boolean){
        refreshLayout.setEnableLoadMore(enable)
    }

    @ModelProp
    @JvmOverloads
    fun refreshAble(able:Boolean){
        refreshLayout.setEnableRefresh(able)
    }

}
