/*
 * Callbacks for a pager's page events, each identified by page position.
 */
package com.taltenia.ui.recommend;

public interface SOnViewPagerListener {
    void onInitComplete();

    void onPageRelease(int position);

    void onPageSelected(int position);

    void onPageShow(int position);

    void onPageHideHalf(int position);
}
