/*
 * Pairs a check for whether further pages exist with a request for the next page.
 */
package com.taltenia.views.recyclerview;

public interface SLoadMoreListener {
    boolean hasMoreToLoad();

    void fetchNextPage();
}
