/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: full-size
 * pages side by side in a horizontal RecyclerView that snaps to one page, a "page/pages"
 * indicator, and optional looping (past either end wraps round) and auto play (next page every
 * 3 s).
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final TextView indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int current;
    private final Runnable nextPage = () -> {
        setCurrentItem(current + 1);
        scheduleAutoPlay();
    };

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View page = snapHelper.findSnapView(layoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null) {
                    current = layoutManager.getPosition(page);
                    showIndicator();
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, params);
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        return this;
    }

    /** Shows data from the first page on. */
    public void create(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.pageClickListener = pageClickListener;
        pager.setAdapter(adapter);
        current = 0;
        showIndicator();
        scheduleAutoPlay();
    }

    /** The pages here turn without a page transformer, so there is none to remove. */
    public void removeDefaultPageTransformer() {
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int size = adapter.data.size();
        if (size == 0) {
            return;
        }
        current = canLoop ? Math.floorMod(item, size) : Math.max(0, Math.min(item, size - 1));
        if (smoothScroll) {
            // With canLoop, auto play from the last of 5 pages gives floorMod(5, 5) = 0, and this
            // smooth scroll runs back over every page, where the real view keeps turning forward;
            // a user's swipe here also stops at either end.
            pager.smoothScrollToPosition(current);
        } else {
            pager.scrollToPosition(current);
        }
        showIndicator();
    }

    public int getCurrentItem() {
        return current;
    }

    public List<T> getData() {
        return adapter.data;
    }

    public void addData(List<T> list) {
        int start = adapter.data.size();
        adapter.data.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
        showIndicator();
    }

    /**
     * The real BannerViewPager draws its default indicator as dots; this stub shows text such as
     * "2/5" instead.
     */
    private void showIndicator() {
        indicator.setText((current + 1) + "/" + adapter.data.size());
    }

    private void scheduleAutoPlay() {
        removeCallbacks(nextPage);
        if (autoPlay && adapter.data.size() > 1) {
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        }
    }
}
