package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.RootResponse;

/**
 * Amount taken off by a billtype 6 promotion.
 */
public class BilliType6Bean extends RootResponse<Double> {
}
