/*
 * Lists WaiterBean entries in a RecyclerView and reports the waiter that was picked. It keeps the
 * caller's list rather than a copy, so the select flags written on click land in the caller's
 * beans and are returned by getList. Each bound row shows the name and a red or gray frame taken
 * from isSelect. A click clears all flags, selects the clicked waiter, redraws every row and then
 * calls the listener.
 */
package com.pelrenia.catering.ui.table.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.R;
import com.pelrenia.catering.databinding.ItemWaiterPopBinding;
import com.pelrenia.catering.interf.SureCancelCallBack;
import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.ui.table.bean.WaiterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务员列表适配器，单选：点中的服务员选中，其余取消，再回调listener.sure(服务员)
 */
public class WaiterAdapter extends RecyclerView.Adapter<WaiterAdapter.ViewHolder> {
    private List<WaiterBean> list;
    private SureCancelCallBack listener;

    public WaiterAdapter(BaseActivity context, List<? extends WaiterBean> list, SureCancelCallBack listener) {
        this.listener = listener;
        setData(list);
    }

    public void setData(List<? extends WaiterBean> list) {
        // A null list gives an empty list, so getItemCount returns 0 and the click loop has
        // nothing to clear.
        this.list = list == null ? new ArrayList<>() : (List<WaiterBean>) list;
        notifyDataSetChanged();
    }

    public List<WaiterBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWaiterPopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WaiterBean bean = list.get(position);
        holder.binding.tvName.setText(bean.getName());
        // Red frame for the selected waiter, gray for the rest. The name text is the same in both
        // cases, so the frame is this row's only sign of selection.
        holder.binding.llItemview.setBackgroundResource(bean.isSelect() ? R.drawable.com_shape_line_red_4_bg_white : R.drawable.com_shape_line_gray_4_bg_white);
        holder.binding.llItemview.setOnClickListener(v -> {
            for (WaiterBean item : list) {
                item.setSelect(false);
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            // When there is no listener, the click still changes the selection and the frames.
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
        ItemWaiterPopBinding binding;

        ViewHolder(ItemWaiterPopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
