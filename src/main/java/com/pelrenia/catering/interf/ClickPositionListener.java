package com.pelrenia.catering.interf;

/**
 * Click on the item at position (or the code the list gives for it).
 */
public interface ClickPositionListener {
    void clickposition(int position);
}
