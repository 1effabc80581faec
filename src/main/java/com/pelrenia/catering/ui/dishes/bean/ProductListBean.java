package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.PageListBean;
import com.pelrenia.catering.room.entity.ProductBean;

/**
 * One page of the menu's products.
 */
public class ProductListBean extends PageListBean<ProductBean> {
}
