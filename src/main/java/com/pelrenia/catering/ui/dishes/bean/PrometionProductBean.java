package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.RootResponse;
import java.util.List;

/**
 * Lines repriced by a discount promotion.
 */
public class PrometionProductBean extends RootResponse<List<DetailListBean>> {
}
