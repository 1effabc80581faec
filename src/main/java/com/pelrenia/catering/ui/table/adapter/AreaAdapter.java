/*
 * Lists areas in a RecyclerView, one chip per area with its name and table count, as a single
 * choice. setData keeps the given list itself, not a copy, and a tap writes the select flags
 * straight onto its items, so the caller's list sees the change. After a tap the listener gets the
 * chosen area.
 */
package com.pelrenia.catering.ui.table.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding;
import com.pelrenia.catering.interf.CommonCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.table.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域适配器：显示区域名和台桌数，单选：点中的区域选中，其余取消，再回调listener.sure([区域])
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    private List<AreaBean> list;
    private CommonCallBack<AreaBean> listener;

    public AreaAdapter(BaseActivity context, List<AreaBean> list, CommonCallBack<AreaBean> listener) {
        this.listener = listener;
        setData(list);
    }

    public void setData(List<AreaBean> list) {
        // null becomes an empty list, so getItemCount and the click loop never meet null.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<AreaBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the remark grid item layout; RemarkAdapter.showCheck draws its tick.
        DishesItemRemarkGridPopBinding binding = DishesItemRemarkGridPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 横向排列，每个区域按内容宽度
        binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AreaBean bean = list.get(position);
        // An area "Hall" with 12 tables reads "Hall(12)".
        holder.binding.tvSize.setText(bean.getName() + "(" + bean.getTabletotal() + ")");
        RemarkAdapter.showCheck(holder.binding, bean.isSelect());
        // Clearing every flag first leaves only the tapped area selected; notifyDataSetChanged
        // then redraws every tick.
        holder.binding.tvSize.setOnClickListener(v -> {
            for (AreaBean item : list) {
                item.setSelect(false);
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            if (listener != null) {
                // The callback gets a one-element array holding just the tapped area.
                listener.sure(new AreaBean[]{bean});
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
