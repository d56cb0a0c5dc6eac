// Stand-in for BannerViewPager (com.zhpan.bannerview.BaseBannerAdapter): a RecyclerView adapter
// over the banner's data. Subclasses give the page layout (getLayoutId) and fill a page
// (bindData); a tap on a page goes to the banner's page click listener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected List<T> mList = new ArrayList<>();
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    /** The view type of a page; one type unless overridden. */
    public int getViewType(int position) {
        return 0;
    }

    public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    @Override
    public final BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages must fill the pager.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            BannerViewPager.OnPageClickListener l = pageClickListener;
            if (l != null && p != RecyclerView.NO_POSITION) l.onPageClick(v, p);
        });
        bindData(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(position);
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList = list;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        pageClickListener = listener;
    }
}
