/*
 * Binds one product card on the recommend screen. inflate creates the tree from
 * R.layout.item_recommend_product, and bind looks up fifteen child views: an EditText, three
 * ImageViews, four LinearLayouts and seven TextViews. Unlike the order-line bindings, llItemview
 * here is a child found by id, not the root. The binding attaches no listeners to etNum, imgAdd or
 * imgMinus, so any link between them is made by the code that uses it.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of one product card of the recommend screen (item_recommend_product).
 */
public final class ItemRecommendProductBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root only at the end, so a top element that is not
   * a LinearLayout fails with ClassCastException after all fifteen lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llImage;

  /**
   * This view is looked up by R.id.ll_itemview. findViewById also matches the view it is called
   * on, so this field equals getRoot only if the root itself carries that id.
   */
  @NonNull
  public final LinearLayout llItemview;

  @NonNull
  public final LinearLayout llMinusAdd;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvMPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRemainingQuantity;

  @NonNull
  public final TextView tvSellOut;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnit;

  private ItemRecommendProductBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView ivCover,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llItemview,
      @NonNull LinearLayout llMinusAdd, @NonNull LinearLayout llView, @NonNull TextView tvMPrice,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice, @NonNull TextView tvRemainingQuantity,
      @NonNull TextView tvSellOut, @NonNull TextView tvSize, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCover = ivCover;
    this.llImage = llImage;
    this.llItemview = llItemview;
    this.llMinusAdd = llMinusAdd;
    this.llView = llView;
    this.tvMPrice = tvMPrice;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvRemainingQuantity = tvRemainingQuantity;
    this.tvSellOut = tvSellOut;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params during inflation, but the root is attached only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each check sets id before it can break, which lets the code after the block read id. A new
    // lookup must keep this pattern, or the class no longer compiles.
    missingId: {
      // Views are checked in field order, from et_num to tv_unit. If iv_cover and tv_unit are both
      // absent, the chain stops at iv_cover, and only that id appears in the message.
      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_minus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_itemview;
      LinearLayout llItemview = rootView.findViewById(id);
      if (llItemview == null) {
        break missingId;
      }

      id = R.id.ll_minus_add;
      LinearLayout llMinusAdd = rootView.findViewById(id);
      if (llMinusAdd == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_m_price;
      TextView tvMPrice = rootView.findViewById(id);
      if (tvMPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_remaining_quantity;
      TextView tvRemainingQuantity = rootView.findViewById(id);
      if (tvRemainingQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sell_out;
      TextView tvSellOut = rootView.findViewById(id);
      if (tvSellOut == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemRecommendProductBinding((LinearLayout) rootView, etNum, imgAdd, imgMinus,
          ivCover, llImage, llItemview, llMinusAdd, llView, tvMPrice, tvName, tvOldPrice,
          tvRemainingQuantity, tvSellOut, tvSize, tvUnit);
    }
    // getResourceName gives the package:type/entry form of the id. A missing view always surfaces
    // as this NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
