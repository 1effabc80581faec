/*
 * Shows shift-handover statistics as a RecyclerView list of three equal-width columns built in
 * code: the name, the count and the amount of each map row. The public constructor reads names
 * from payname, and subclasses pass another key through the protected one. setData swaps the whole
 * list and redraws every row. Counts and amounts may arrive as numbers or as numeric strings, and
 * both are formatted through UIUtils.getAmtDecimal.
 */
package com.pelrenia.catering.ui.set.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrenia.catering.ui.base.BaseActivity;
import com.pelrenia.catering.util.UIUtils;

import java.util.List;
import java.util.Map;

/**
 * 交班支付方式统计：每行 支付方式、笔数、金额（行的 payname、billnum、billprice）。
 * 菜品统计和分类统计只是名称取别的键，见 HandDishesAdapter、HandDishesTypeAdapter。
 */
public class HandPayWayAdapter extends RecyclerView.Adapter<HandPayWayAdapter.ViewHolder> {
    private final BaseActivity context;
    /**
     * Map key read for the first column; it is fixed for the life of the adapter.
     */
    private final String nameKey;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<Map<String, Object>> list;

    public HandPayWayAdapter(BaseActivity context, List<Map<String, Object>> list) {
        this(context, list, "payname");
    }

    protected HandPayWayAdapter(BaseActivity context, List<Map<String, Object>> list, String nameKey) {
        this.context = context;
        this.list = list;
        this.nameKey = nameKey;
    }

    /**
     * The list is notified as a full change, so every visible row binds again.
     */
    public void setData(List<Map<String, Object>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 三列等宽，与页面上的表头对齐
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView[] columns = new TextView[3];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new TextView(context);
            // Width 0 with weight 1 gives each of the three columns an equal share of the row.
            row.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return new ViewHolder(row, columns);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> item = list.get(position);
        Object name = item.get(nameKey);
        // A missing name shows as empty text rather than the word null.
        holder.columns[0].setText(name == null ? "" : name.toString());
        holder.columns[1].setText(UIUtils.getAmtDecimal(number(item.get("billnum"))));
        holder.columns[2].setText("￥" + UIUtils.getAmtDecimal(number(item.get("billprice"))));
    }

    private static double number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // Null counts as 0 and a string is parsed, e.g. "12.5" gives 12.5; a non-numeric string
        // makes parseDouble throw NumberFormatException.
        return value == null ? 0 : Double.parseDouble(value.toString());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView[] columns;

        ViewHolder(LinearLayout row, TextView[] columns) {
            super(row);
            this.columns = columns;
        }
    }
}
