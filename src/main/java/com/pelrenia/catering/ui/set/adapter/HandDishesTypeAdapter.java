/*
 * Reuses HandPayWayAdapter's three-column rows unchanged, only reading each row's name from the
 * typename key instead of payname.
 */
package com.pelrenia.catering.ui.set.adapter;

import com.pelrenia.catering.ui.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 交班分类统计：每行 分类、数量、金额（行的 typename、billnum、billprice）
 */
public class HandDishesTypeAdapter extends HandPayWayAdapter {

    public HandDishesTypeAdapter(BaseActivity context, List<Map<String, Object>> list) {
        super(context, list, "typename");
    }
}
