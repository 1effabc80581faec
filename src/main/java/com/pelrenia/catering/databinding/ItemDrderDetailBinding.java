/*
 * Binds one order line's view tree. inflate builds the tree from R.layout.item_drder_detail, and
 * bind collects the RecyclerView, twelve TextViews and the root into final fields. Callers reach
 * each label through its public field, and rvInfo hosts a nested list whose adapter they must
 * supply. bind stores the root object twice, so a listener or background set on llItemview acts on
 * the same view that getRoot returns.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * Holds the views of one order line (item_drder_detail). llItemview is the root itself.
 */
public final class ItemDrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the root to LinearLayout before any lookup, so a layout
   * with another top element fails at once with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemview;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvBagFlag;

  @NonNull
  public final TextView tvDisFlag;

  @NonNull
  public final TextView tvHangFlag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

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

  private ItemDrderDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemview,
      @NonNull RecyclerView rvInfo, @NonNull TextView tvBagFlag, @NonNull TextView tvDisFlag,
      @NonNull TextView tvHangFlag, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOPrice, @NonNull TextView tvPromotion, @NonNull TextView tvRemark,
      @NonNull TextView tvSellPrice, @NonNull TextView tvTcFlag, @NonNull TextView tvUrgeFlag,
      @NonNull TextView tvZsFlag) {
    this.rootView = rootView;
    this.llItemview = llItemview;
    this.rvInfo = rvInfo;
    this.tvBagFlag = tvBagFlag;
    this.tvDisFlag = tvDisFlag;
    this.tvHangFlag = tvHangFlag;
    this.tvName = tvName;
    this.tvNum = tvNum;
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
  public static ItemDrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create the root's layout params. addView runs only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Java requires id to be definitely assigned at every break. The root cast comes before the
    // first id assignment, which is allowed only because that step never breaks. A new check
    // placed above rv_info needs its own id assignment first.
    missingId: {
      // llItemview is the root itself, not a looked-up child.
      LinearLayout llItemview = (LinearLayout) rootView;

      // Checks run in field order and stop at the first gap. With tv_name and tv_remark both
      // absent, the chain breaks at tv_name, and the message names that id alone.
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

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      return new ItemDrderDetailBinding((LinearLayout) rootView, llItemview, rvInfo, tvBagFlag,
          tvDisFlag, tvHangFlag, tvName, tvNum, tvOPrice, tvPromotion, tvRemark, tvSellPrice,
          tvTcFlag, tvUrgeFlag, tvZsFlag);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the text reads
    // like ...:id/tv_zs_flag rather than a number. Failure is always a NullPointerException, never
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
