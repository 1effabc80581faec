/*
 * Holds typed references to the views of the item_maximage_product layout. The root is a
 * RelativeLayout with a zoomable PhotoView cover, labels for name, price, old price, size, unit,
 * stock and sold-out, and a minus/add pair around a quantity EditText. Both inflate overloads end
 * in bind, which resolves every child once and throws with the resource name of the first id it
 * cannot find. The fields are final and set only through the private constructor, so a binding
 * never switches to other views after it is created.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ItemMaximageProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView ivCover;

  /**
   * Same object as rootView, exposed under its layout id name.
   */
  @NonNull
  public final RelativeLayout llItemview;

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

  private ItemMaximageProductBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView ivBack,
      @NonNull PhotoView ivCover, @NonNull RelativeLayout llItemview,
      @NonNull LinearLayout llMinusAdd, @NonNull LinearLayout llView, @NonNull TextView tvMPrice,
      @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvRemainingQuantity, @NonNull TextView tvSellOut, @NonNull TextView tvSize,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaximageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent can still supply layout params, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null, because addView is
   * called on it directly.
   */
  @NonNull
  public static ItemMaximageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maximage_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts throw ClassCastException. Each findViewById
   * result is also cast to its field type, so a view of another class under a matching id throws
   * at assignment.
   */
  @NonNull
  public static ItemMaximageProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and id is set before each one, so if both tv_size and tv_unit
    // were absent the message would name tv_size.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      PhotoView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // llItemview is the root itself, so this step needs no lookup, leaves id unchanged and
      // cannot break out of the block.
      RelativeLayout llItemview = (RelativeLayout) rootView;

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

      return new ItemMaximageProductBinding((RelativeLayout) rootView, etNum, imgAdd, imgMinus,
          ivBack, ivCover, llItemview, llMinusAdd, llView, tvMPrice, tvName, tvOldPrice,
          tvRemainingQuantity, tvSellOut, tvSize, tvUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
