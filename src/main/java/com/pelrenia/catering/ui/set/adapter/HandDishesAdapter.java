/*
 * Passes the rows and the key "productname" to HandPayWayAdapter and adds nothing else, so all
 * display and behaviour come from the parent.
 */
package com.pelrenia.catering.ui.set.adapter;

import com.pelrenia.catering.ui.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 交班菜品统计：每行 菜品、数量、金额（行的 productname、billnum、billprice）
 */
public class HandDishesAdapter extends HandPayWayAdapter {

    public HandDishesAdapter(BaseActivity context, List<Map<String, Object>> list) {
        super(context, list, "productname");
    }
}
