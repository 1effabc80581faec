package com.pelrenia.catering.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment shown inside a BaseActivity: the layout comes from the constructor, and once the
 * view exists initView and then initData run.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void initData();
}
