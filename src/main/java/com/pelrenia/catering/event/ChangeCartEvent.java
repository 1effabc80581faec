package com.pelrenia.catering.event;

import com.pelrenia.catering.room.entity.ProductBean;

/**
 * Posted whenever the cart changes. bean is the changed product (null: refresh everything),
 * type 1 says the cart drawer closed, mark names the screen that posted it, isShow hides the
 * floating cart bar while the side drawer is open.
 */
public class ChangeCartEvent {
    private int type;
    private ProductBean bean;
    private String mark;
    private boolean isShow;

    public ChangeCartEvent() {
    }

    public ChangeCartEvent(ProductBean bean) {
        this.bean = bean;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public ProductBean getBean() { return bean; }
    public void setBean(ProductBean bean) { this.bean = bean; }
    public String getMark() { return mark; }
    public void setMark(String mark) { this.mark = mark; }
    public boolean isShow() { return isShow; }
    public void setShow(boolean show) { isShow = show; }
}
