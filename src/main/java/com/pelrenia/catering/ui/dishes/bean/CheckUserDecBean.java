package com.pelrenia.catering.ui.dishes.bean;

/**
 * Reply of the discount-quota check; only its retcode is looked at.
 */
public class CheckUserDecBean {
}
