/*
 * Binds the dishes_item_await_one layout to typed final fields: a LinearLayout root holding
 * ImageViews, LinearLayouts, a RecyclerView and many TextViews. bind walks twenty IDs in a fixed
 * order and builds the binding only if every lookup returns a view; the first one that does not is
 * named in a NullPointerException. The root is exposed twice, through getRoot and through
 * llItemview, which bind takes by casting rather than by lookup.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class DishesItemAwaitOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, unlike the EditText of the same name in DishesFragmentImageBinding, so
   * the et_num view here only has to be some TextView, and EditText methods need a cast.
   */
  @NonNull
  public final TextView etNum;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llChange;

  /**
   * The same object as rootView, not looked up by ID.
   */
  @NonNull
  public final LinearLayout llItemview;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvBagFlag;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDisFlag;

  @NonNull
  public final TextView tvHangFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOPrice;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvTcFlag;

  @NonNull
  public final TextView tvUrgeFlag;

  @NonNull
  public final TextView tvZsFlag;

  /**
   * Private, so instances come only from bind, which passes the root twice: as rootView and as
   * llItemview.
   */
  private DishesItemAwaitOneBinding(@NonNull LinearLayout rootView, @NonNull TextView etNum,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView imgMore,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llChange, @NonNull LinearLayout llItemview,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvBagFlag, @NonNull TextView tvChange,
      @NonNull TextView tvDel, @NonNull TextView tvDisFlag, @NonNull TextView tvHangFlag,
      @NonNull TextView tvName, @NonNull TextView tvOPrice, @NonNull TextView tvPromotion,
      @NonNull TextView tvRemark, @NonNull TextView tvSellPrice, @NonNull TextView tvTcFlag,
      @NonNull TextView tvUrgeFlag, @NonNull TextView tvZsFlag) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.imgMore = imgMore;
    this.llAdd = llAdd;
    this.llChange = llChange;
    this.llItemview = llItemview;
    this.rvInfo = rvInfo;
    this.tvBagFlag = tvBagFlag;
    this.tvChange = tvChange;
    this.tvDel = tvDel;
    this.tvDisFlag = tvDisFlag;
    this.tvHangFlag = tvHangFlag;
    this.tvName = tvName;
    this.tvOPrice = tvOPrice;
    this.tvPromotion = tvPromotion;
    this.tvRemark = tvRemark;
    this.tvSellPrice = tvSellPrice;
    this.tvTcFlag = tvTcFlag;
    this.tvUrgeFlag = tvUrgeFlag;
    this.tvZsFlag = tvZsFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesItemAwaitOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesItemAwaitOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the item root itself; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.dishes_item_await_one, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesItemAwaitOneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor;
    // views found before the failure are discarded.
    missingId: {
      id = R.id.et_num;
      TextView etNum = rootView.findViewById(id);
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

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after ll_change is found and before rv_info is checked.
      LinearLayout llItemview = (LinearLayout) rootView;

      id = R.id.rv_info;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_bag_flag;
      TextView tvBagFlag = rootView.findViewById(id);
      if (tvBagFlag == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_dis_flag;
      TextView tvDisFlag = rootView.findViewById(id);
      if (tvDisFlag == null) {
        break missingId;
      }

      id = R.id.tv_hang_flag;
      TextView tvHangFlag = rootView.findViewById(id);
      if (tvHangFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_o_price;
      TextView tvOPrice = rootView.findViewById(id);
      if (tvOPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      // Example: a layout lacking tv_remark passes the first fifteen lookups, then breaks out here
      // with id equal to R.id.tv_remark, and the message names that ID.
      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = rootView.findViewById(id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_tc_flag;
      TextView tvTcFlag = rootView.findViewById(id);
      if (tvTcFlag == null) {
        break missingId;
      }

      id = R.id.tv_urge_flag;
      TextView tvUrgeFlag = rootView.findViewById(id);
      if (tvUrgeFlag == null) {
        break missingId;
      }

      id = R.id.tv_zs_flag;
      TextView tvZsFlag = rootView.findViewById(id);
      if (tvZsFlag == null) {
        break missingId;
      }

      // Casts the root again for rootView; llItemview above refers to the same object.
      return new DishesItemAwaitOneBinding((LinearLayout) rootView, etNum, imgAdd, imgMinus,
          imgMore, llAdd, llChange, llItemview, rvInfo, tvBagFlag, tvChange, tvDel, tvDisFlag,
          tvHangFlag, tvName, tvOPrice, tvPromotion, tvRemark, tvSellPrice, tvTcFlag, tvUrgeFlag,
          tvZsFlag);
    }
    // getResourceName turns the int ID back into package:id/entry text; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
