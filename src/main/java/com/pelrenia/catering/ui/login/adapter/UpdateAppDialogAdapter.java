/*
 * RecyclerView adapter that shows each string of its list as a full-width TextView built in code,
 * with no layout file. setData swaps in a new list and redraws every row. A null list shows no
 * rows.
 */
package com.pelrenia.catering.ui.login.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 更新说明列表：每行一条更新内容
 */
public class UpdateAppDialogAdapter extends RecyclerView.Adapter<UpdateAppDialogAdapter.ViewHolder> {
    private final Context context;
    /**
     * Replaced by setData; it may be null, which getItemCount reads as zero rows.
     */
    private List<String> list;

    public UpdateAppDialogAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<String> list) {
        this.list = list;
        // Redraws every row, since any line of the new list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 4 dp of top and bottom padding to pixels, e.g. 12 px at density 3.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, pad, 0, pad);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so the adapter can be created before any text arrives.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
