/*
 * Binds the price keyboard layout, rooted in a LinearLayout, to fifteen typed view references. The
 * inflate overloads create the view tree and delegate to bind. bind looks up every required view
 * by id, in a fixed order, and either builds the binding or throws on the first view that is
 * missing. The fields are final and public, so callers read views directly and hold the instance
 * as long as the view tree lives.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class LayoutKeyboardPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btDian;

  @NonNull
  public final Button btDishes;

  /**
   * Looked up as an ImageView, unlike the neighbouring Button fields, so the layout must declare
   * an ImageView for this id.
   */
  @NonNull
  public final ImageView btTable;

  @NonNull
  public final Button btTwoZore;

  /**
   * Typed as Button despite its prefix. bind casts whatever has this id to Button, so the layout
   * element must be one.
   */
  @NonNull
  public final Button tvOk;

  /**
   * Private, so the only path to an instance is bind, after all fifteen lookups succeed.
   */
  private LayoutKeyboardPriceBinding(@NonNull LinearLayout rootView, @NonNull Button bt0,
      @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8,
      @NonNull Button bt9, @NonNull Button btDian, @NonNull Button btDishes,
      @NonNull ImageView btTable, @NonNull Button btTwoZore, @NonNull Button tvOk) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btDian = btDian;
    this.btDishes = btDishes;
    this.btTable = btTable;
    this.btTwoZore = btTwoZore;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for the root. The false flag keeps
    // inflation from attaching it, and the check below then attaches it exactly once if requested.
    View root = inflater.inflate(R.layout.layout_keyboard_price, parent, false);
    // When this is true a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bt_0 to bt_9, bt_dian, bt_dishes, bt_table, bt_two_zore, tv_ok. id
    // is set before each one, so after a break it holds the first missing id. Example: if only
    // tv_ok is absent, all fourteen earlier views are found and the error names tv_ok.
    missingId: {
      id = R.id.bt_0;
      Button bt0 = rootView.findViewById(R.id.bt_0);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      Button bt1 = rootView.findViewById(R.id.bt_1);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = rootView.findViewById(R.id.bt_2);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = rootView.findViewById(R.id.bt_3);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = rootView.findViewById(R.id.bt_4);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = rootView.findViewById(R.id.bt_5);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = rootView.findViewById(R.id.bt_6);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = rootView.findViewById(R.id.bt_7);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = rootView.findViewById(R.id.bt_8);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = rootView.findViewById(R.id.bt_9);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_dian;
      Button btDian = rootView.findViewById(R.id.bt_dian);
      if (btDian == null) {
        break missingId;
      }

      id = R.id.bt_dishes;
      Button btDishes = rootView.findViewById(R.id.bt_dishes);
      if (btDishes == null) {
        break missingId;
      }

      id = R.id.bt_table;
      ImageView btTable = rootView.findViewById(R.id.bt_table);
      if (btTable == null) {
        break missingId;
      }

      id = R.id.bt_two_zore;
      Button btTwoZore = rootView.findViewById(R.id.bt_two_zore);
      if (btTwoZore == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      Button tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new LayoutKeyboardPriceBinding((LinearLayout) rootView, bt0, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, btDian, btDishes, btTable, btTwoZore, tvOk);
    }
    // Only a break reaches this point. getResourceName gives a readable name for the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
