/*
 * Key strings naming the member, placed order and table info entries.
 */
package com.pelrenia.catering.ui.dishes.fragment

private const val MEMBER_BEAN = "memberBean" //会员信息
private const val PLACED_ORDER_BEAN = "PlacedOrderBean"

private const val TABLEINFO = "TableInfoBean"
