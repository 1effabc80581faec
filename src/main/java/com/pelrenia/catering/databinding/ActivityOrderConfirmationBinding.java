/*
 * Binds the views of the order confirmation screen to typed fields: the inflate methods build
 * R.layout.activity_order_confirmation and pass its root to bind. bind looks up each required view
 * by id, in order, and stops at the first one missing. Three included layouts are wrapped in their
 * own bindings as they are found, so a missing view inside one of them fails the whole bind. The
 * instance is built only at the end, so callers never see a partly filled binding. The root
 * LinearLayout is returned by getRoot.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrenia.catering.R;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both print options are android.widget.Switch views, so the casts in bind fail with
   * ClassCastException if the layout declares another widget type under these ids.
   */
  @NonNull
  public final Switch cbPrintCpd;

  @NonNull
  public final Switch cbPrintKd;

  @NonNull
  public final CardView cvPrint;

  /**
   * These three fields hold bindings for included layouts, not plain views. Each was built by
   * calling that binding's bind on the include's root.
   */
  @NonNull
  public final LayoutMemberTopBinding includedMTop;

  @NonNull
  public final LayoutDisheRemarkBinding includedMark;

  @NonNull
  public final LayoutTablnfoBinding includedTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddDishes;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOPrice;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTabLeftName;

  @NonNull
  public final TextView tvTabRightName;

  @NonNull
  public final ViewPager vp;

  /**
   * The private constructor is reached only from bind, after every lookup has passed. Adding a
   * view means updating the field, this parameter list and the constructor call in bind together.
   */
  private ActivityOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Switch cbPrintCpd, @NonNull Switch cbPrintKd, @NonNull CardView cvPrint,
      @NonNull LayoutMemberTopBinding includedMTop, @NonNull LayoutDisheRemarkBinding includedMark,
      @NonNull LayoutTablnfoBinding includedTab, @NonNull ImageView ivBack,
      @NonNull TextView tvAddDishes, @NonNull TextView tvClear, @NonNull TextView tvDisPrice,
      @NonNull TextView tvDown, @NonNull TextView tvLoginModel, @NonNull TextView tvMark,
      @NonNull TextView tvNum, @NonNull TextView tvOPrice, @NonNull TextView tvOperation,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPeople, @NonNull TextView tvSellPrice,
      @NonNull TextView tvTabLeftName, @NonNull TextView tvTabRightName, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cbPrintCpd = cbPrintCpd;
    this.cbPrintKd = cbPrintKd;
    this.cvPrint = cvPrint;
    this.includedMTop = includedMTop;
    this.includedMark = includedMark;
    this.includedTab = includedTab;
    this.ivBack = ivBack;
    this.tvAddDishes = tvAddDishes;
    this.tvClear = tvClear;
    this.tvDisPrice = tvDisPrice;
    this.tvDown = tvDown;
    this.tvLoginModel = tvLoginModel;
    this.tvMark = tvMark;
    this.tvNum = tvNum;
    this.tvOPrice = tvOPrice;
    this.tvOperation = tvOperation;
    this.tvPayPrice = tvPayPrice;
    this.tvPeople = tvPeople;
    this.tvSellPrice = tvSellPrice;
    this.tvTabLeftName = tvTabLeftName;
    this.tvTabRightName = tvTabRightName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here, so a caller placing it inside a container
    // should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since the attach flag is false, and the call
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and only when requested. A true flag with a null parent fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the step stores its id, so after a break id names the failed view. For
    // example, if tv_clear is absent, the eight lookups before it succeed, including the three
    // included bindings, and the message names tv_clear. The lookup order therefore decides which
    // id is reported when several are absent.
    missingId: {
      id = R.id.cb_print_cpd;
      Switch cbPrintCpd = (Switch) rootView.findViewById(id);
      if (cbPrintCpd == null) {
        break missingId;
      }

      id = R.id.cb_print_kd;
      Switch cbPrintKd = (Switch) rootView.findViewById(id);
      if (cbPrintKd == null) {
        break missingId;
      }

      id = R.id.cv_print;
      CardView cvPrint = (CardView) rootView.findViewById(id);
      if (cvPrint == null) {
        break missingId;
      }

      id = R.id.included_m_top;
      // The include's id finds the included layout's root view. It is left uncast because only the
      // nested binding needs it.
      View includedMTop = rootView.findViewById(id);
      if (includedMTop == null) {
        break missingId;
      }
      // The nested bind checks the views inside the included layout right away. If one is absent,
      // it throws its own exception, and the later lookups here never run.
      LayoutMemberTopBinding binding_includedMTop = LayoutMemberTopBinding.bind(includedMTop);

      id = R.id.included_mark;
      View includedMark = rootView.findViewById(id);
      if (includedMark == null) {
        break missingId;
      }
      LayoutDisheRemarkBinding binding_includedMark = LayoutDisheRemarkBinding.bind(includedMark);

      id = R.id.included_tab;
      View includedTab = rootView.findViewById(id);
      if (includedTab == null) {
        break missingId;
      }
      // This is the last of the three nested bindings. After it, every remaining lookup is a
      // direct child search on the outer tree.
      LayoutTablnfoBinding binding_includedTab = LayoutTablnfoBinding.bind(includedTab);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_add_dishes;
      TextView tvAddDishes = (TextView) rootView.findViewById(id);
      if (tvAddDishes == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView tvDisPrice = (TextView) rootView.findViewById(id);
      if (tvDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_down;
      TextView tvDown = (TextView) rootView.findViewById(id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = (TextView) rootView.findViewById(id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_o_price;
      TextView tvOPrice = (TextView) rootView.findViewById(id);
      if (tvOPrice == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = (TextView) rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = (TextView) rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = (TextView) rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_tab_left_name;
      TextView tvTabLeftName = (TextView) rootView.findViewById(id);
      if (tvTabLeftName == null) {
        break missingId;
      }

      id = R.id.tv_tab_right_name;
      TextView tvTabRightName = (TextView) rootView.findViewById(id);
      if (tvTabRightName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // This call is reached only when every lookup has succeeded. The root is cast to
      // LinearLayout here, so a layout with a different root type fails with ClassCastException at
      // this point.
      return new ActivityOrderConfirmationBinding((LinearLayout) rootView, cbPrintCpd, cbPrintKd,
          cvPrint, binding_includedMTop, binding_includedMark, binding_includedTab, ivBack,
          tvAddDishes, tvClear, tvDisPrice, tvDown, tvLoginModel, tvMark, tvNum, tvOPrice,
          tvOperation, tvPayPrice, tvPeople, tvSellPrice, tvTabLeftName, tvTabRightName, vp);
    }
    // getResourceName turns the stored id into a package:type/entry name, such as the id/tv_clear
    // entry from the example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException. This covers this layout's own
    // views, while a failure inside an included layout comes from that layout's own bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
