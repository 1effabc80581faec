package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.RootResponse;
import com.pelrenia.catering.room.entity.ProductType;
import java.util.List;

/**
 * The menu's categories: data.children are the first-level types, each with its children.
 */
public class DishesTypeBean extends RootResponse<DishesTypeBean.DataBean> {
    public static class DataBean {
        private List<ProductType> children;

        public List<ProductType> getChildren() { return children; }
        public void setChildren(List<ProductType> children) { this.children = children; }
    }
}
