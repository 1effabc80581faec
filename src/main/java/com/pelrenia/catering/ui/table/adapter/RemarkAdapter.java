/*
 * Shows ReasonList.ListBean entries as tags in a RecyclerView and lets the user pick one. The
 * adapter keeps the caller's list itself, so the check flags set on click are written into the
 * caller's beans and can be read back through getList. Binding draws each tag through showCheck. A
 * click clears every flag, sets the clicked one, redraws all rows and then passes the bean to the
 * listener, so after any click exactly one tag is checked.
 */
package com.pelrenia.catering.ui.table.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.dishes.bean.ReasonList;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注原因适配器，单选：点中的原因选中，其余取消，再回调listener.sure(原因)
 */
public class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.ViewHolder> {
    private List<ReasonList.ListBean> list;
    private SureCancelCallBack listener;

    public RemarkAdapter(BaseActivity context, List<ReasonList.ListBean> list, SureCancelCallBack listener) {
        this.listener = listener;
        setData(list);
    }

    public void setData(List<ReasonList.ListBean> list) {
        // A null list becomes an empty one, so getItemCount and the click loop need no null
        // checks. A non-null list is kept as the same instance and is not copied.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<ReasonList.ListBean> getList() {
        return list;
    }

    /**
     * 选中的标签：红框红字并显示勾；未选中：灰框黑字
     */
    public static void showCheck(DishesItemRemarkGridPopBinding binding, boolean check) {
        View root = binding.getRoot();
        binding.ivCheck.setVisibility(check ? View.VISIBLE : View.GONE);
        binding.tvSize.setTextColor(ResourcesCompat.getColor(root.getResources(), check ? R.color.red_e13426 : R.color.text_black, null));
        binding.tvSize.setBackgroundResource(check ? R.drawable.com_shape_16_red_line_red : R.drawable.com_shape_16_bbc1cb);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DishesItemRemarkGridPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReasonList.ListBean bean = list.get(position);
        holder.binding.tvSize.setText(bean.getValue());
        showCheck(holder.binding, bean.isCheck());
        // The lambda captures the bean bound at this moment. That stays correct because the full
        // refresh below rebinds each visible row and installs a new listener for its current bean.
        holder.binding.tvSize.setOnClickListener(v -> {
            for (ReasonList.ListBean item : list) {
                item.setCheck(false);
            }
            bean.setCheck(true);
            // A full refresh is needed because the tag that was checked before may sit on any row.
            // Rebinding redraws every row through showCheck, so the old tag is unchecked and the
            // new one checked.
            notifyDataSetChanged();
            // When there is no listener, the click still moves the check flag but reports nothing.
            if (listener != null) {
                listener.sure(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DishesItemRemarkGridPopBinding binding;

        ViewHolder(DishesItemRemarkGridPopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
