/*
 * Gives the activity_settlem_finish layout typed, non-null fields, so callers can use its views
 * without looking them up themselves. Either inflate method builds the view tree and hands its
 * root to bind. bind finds each required view by id in a fixed order and passes them all to the
 * private constructor. A caller that already holds an inflated tree can call bind directly. The
 * root must be a LinearLayout, and the fields are the views in that tree.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * View binding for the activity_settlem_finish layout.
 */
public final class ActivitySettlemFinishBinding implements ViewBinding {

  /**
   * Top of the bound tree and returned by getRoot. It is the very view handed to bind, not a child
   * found by id.
   */
  private final LinearLayout rootView;

  /**
   * the LL_yjBack.
   */
  @NonNull
  public final LinearLayout LLYjBack;

  @NonNull
  public final NestedScrollView NestedScrollView;

  /**the cardView_table.*/
  @NonNull
  public final CardView cardViewTable;

  /**
   * the img_take.
   */
  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopay;


  /**the order.*/
  @NonNull
  public final TextView order;

  @NonNull
  public final TextView tvBillon;

  @NonNull
  public final TextView tvCashname;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvOpentime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaytime;

  /**the tv_realAmt.*/
  @NonNull
  public final TextView tvRealAmt;

  /**the tv_table_name.*/
  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final TextView tvTablebeanPeople;

  @NonNull
  public final TextView tvTakeFoodNo;

  @NonNull
  public final TextView tvTopay;

  @NonNull
  public final TextView tvWaiter;


  /**the tv_yjBackAmt.  */
  @NonNull
  public final TextView tvYjBackAmt;

  /**the tv_yjBackName.  */
  @NonNull
  public final TextView tvYjBackName;

  @NonNull
  public final TextView tvZlAmt;

  /**
   * Typed only as View, so bind accepts any kind of view with id view1, and callers must cast it
   * to reach subclass methods.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. Each
   * argument is stored in the field of the same name.
   */
  private ActivitySettlemFinishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLYjBack,
      @NonNull NestedScrollView NestedScrollView, @NonNull CardView cardViewTable,
      @NonNull ImageView imgTake, @NonNull ImageView ivBack, @NonNull LinearLayout llTopay,
      @NonNull TextView order, @NonNull TextView tvBillon, @NonNull TextView tvCashname,
      @NonNull TextView tvLoginModel, @NonNull TextView tvOpentime, @NonNull TextView tvPayType,
      @NonNull TextView tvPaytime, @NonNull TextView tvRealAmt, @NonNull TextView tvTableName,
      @NonNull TextView tvTablebeanPeople, @NonNull TextView tvTakeFoodNo, @NonNull TextView tvTopay,
      @NonNull TextView tvWaiter, @NonNull TextView tvYjBackAmt, @NonNull TextView tvYjBackName,
      @NonNull TextView tvZlAmt, @NonNull View view1) {
    this.rootView = rootView;
    this.LLYjBack = LLYjBack;
    this.NestedScrollView = NestedScrollView;
    this.cardViewTable = cardViewTable;
    this.imgTake = imgTake;
    this.ivBack = ivBack;
    this.llTopay = llTopay;
    this.order = order;
    this.tvBillon = tvBillon;
    this.tvCashname = tvCashname;
    this.tvLoginModel = tvLoginModel;
    this.tvOpentime = tvOpentime;
    this.tvPayType = tvPayType;
    this.tvPaytime = tvPaytime;
    this.tvRealAmt = tvRealAmt;
    this.tvTableName = tvTableName;
    this.tvTablebeanPeople = tvTablebeanPeople;
    this.tvTakeFoodNo = tvTakeFoodNo;
    this.tvTopay = tvTopay;
    this.tvWaiter = tvWaiter;
    this.tvYjBackAmt = tvYjBackAmt;
    this.tvYjBackName = tvYjBackName;
    this.tvZlAmt = tvZlAmt;
    this.view1 = view1;
  }

  /**
   * Returns the view bind received, typed as LinearLayout to narrow the View return type declared
   * by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params
   * until the caller adds the root to a container.
   */
  @NonNull
  public static ActivitySettlemFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlemFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from its XML, while attaching is
    // left off here and done below by hand. Attaching inside inflate would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_settlem_finish, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on a tree that already exists. findViewById searches rootView and
   * its descendants, so each id must lie within that subtree.
   */
  @NonNull
  public static ActivitySettlemFinishBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup skip the return and reach the error code below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.LL_yjBack;
      LinearLayout LLYjBack = rootView.findViewById(id);
      if (LLYjBack == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = rootView.findViewById(id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.cardView_table;
      CardView cardViewTable = rootView.findViewById(id);
      if (cardViewTable == null) {
        break missingId;
      }

      id = R.id.img_take;
      ImageView imgTake = rootView.findViewById(id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_topay;
      LinearLayout llTopay = rootView.findViewById(id);
      if (llTopay == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.tv_billon;
      TextView tvBillon = rootView.findViewById(id);
      if (tvBillon == null) {
        break missingId;
      }

      id = R.id.tv_Cashname;
      TextView tvCashname = rootView.findViewById(id);
      if (tvCashname == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = rootView.findViewById(id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_opentime;
      TextView tvOpentime = rootView.findViewById(id);
      if (tvOpentime == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_paytime;
      TextView tvPaytime = rootView.findViewById(id);
      if (tvPaytime == null) {
        break missingId;
      }

      id = R.id.tv_realAmt;
      TextView tvRealAmt = rootView.findViewById(id);
      if (tvRealAmt == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = rootView.findViewById(id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.tv_tablebeanPeople;
      TextView tvTablebeanPeople = rootView.findViewById(id);
      if (tvTablebeanPeople == null) {
        break missingId;
      }

      id = R.id.tv_TakeFoodNo;
      TextView tvTakeFoodNo = rootView.findViewById(id);
      if (tvTakeFoodNo == null) {
        break missingId;
      }

      id = R.id.tv_topay;
      TextView tvTopay = rootView.findViewById(id);
      if (tvTopay == null) {
        break missingId;
      }

      id = R.id.tv_Waiter;
      TextView tvWaiter = rootView.findViewById(id);
      if (tvWaiter == null) {
        break missingId;
      }

      id = R.id.tv_yjBackAmt;
      TextView tvYjBackAmt = rootView.findViewById(id);
      if (tvYjBackAmt == null) {
        break missingId;
      }

      id = R.id.tv_yjBackName;
      TextView tvYjBackName = rootView.findViewById(id);
      if (tvYjBackName == null) {
        break missingId;
      }

      id = R.id.tv_zlAmt;
      TextView tvZlAmt = rootView.findViewById(id);
      if (tvZlAmt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast needs the root to be a LinearLayout;
      // any other root throws ClassCastException here instead of the missing-view error.
      return new ActivitySettlemFinishBinding((LinearLayout) rootView, LLYjBack, NestedScrollView,
          cardViewTable, imgTake, ivBack, llTopay, order, tvBillon, tvCashname, tvLoginModel,
          tvOpentime, tvPayType, tvPaytime, tvRealAmt, tvTableName, tvTablebeanPeople, tvTakeFoodNo,
          tvTopay, tvWaiter, tvYjBackAmt, tvYjBackName, tvZlAmt, view1);
    }
    // Turns the numeric id into its resource name for the message. For example, if tv_realAmt is
    // absent but every earlier view exists, id was last set to R.id.tv_realAmt, so that entry is
    // named and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, means every field of a built binding
    // is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
