/*
 * Configures the nested set-meal adapter. It registers dishes_item_set_meal_down as the layout for
 * DetailListBean models, attaches SetMealDownOnBind, and routes clicks on ll_itemview to
 * SetMealDownOnClick.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.R
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.drake.brv.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

object SetMealDownSetup : Function2<BindingAdapter,RecyclerView,Unit> {
    override fun invoke(setUp: BindingAdapter,recyclerView: RecyclerView) {
        val modelType = typeOf<DetailListBean>()

        // The pool is chosen from the model class's modifiers: interfacePool when DetailListBean
        // is an interface, typePool otherwise. Both get the same layout.
        if (Modifier.isInterface(DetailListBean::class.java.modifiers)) {
            setUp.interfacePool.put(modelType) { R.layout.dishes_item_set_meal_down }
        } else {
            setUp.typePool.put(modelType) { R.layout.dishes_item_set_meal_down }
        }

        setUp.onBind(SetMealDownOnBind)

        setUp.onClick(R.id.ll_itemview, SetMealDownOnClick)
    }

}
