/*
 * Shows a vertical list of strings through UpdateAppDialogAdapter. initView must run before
 * setData, because initView creates the layout manager and the adapter that setData hands the list
 * to.
 */
package com.pelrenia.catering.ui.login.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.ui.login.adapter.UpdateAppDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateAppDialogRecycleView extends RecyclerView {
    private UpdateAppDialogAdapter adapter;
    private List<String> listems;
    private int selectPosition;

    public UpdateAppDialogRecycleView(Context context) {
        super(context);
    }

    public UpdateAppDialogRecycleView(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
    }

    public UpdateAppDialogRecycleView(Context context,
                                      AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    /**
     * Starts the adapter on an empty list with over-scroll glow turned off; call it once after the
     * view is created.
     */
    public void initView(Context context) {
        // 初始化数据
        listems = new ArrayList<>();
        // 设置滚动模式
        setOverScrollMode(OVER_SCROLL_NEVER);
        // 启用嵌套滚动
        setNestedScrollingEnabled(true);
        // 初始化布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        setLayoutManager(manager);

        // 初始化适配器
        adapter = new UpdateAppDialogAdapter(context, listems);
        setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setData(List<String> list) {
        listems = new ArrayList<>();
        listems = list;
        // Throws if initView has not run, since adapter is still null; listems then refers to the
        // same list that was passed in.
        adapter.setData(list);
    }

    /**
     * No member of this class assigns selectPosition, so this returns 0.
     */
    public int getPosition() {
        return selectPosition;
    }
}
