/*
 * Binds the dishes_home_act layout, whose root is a DrawerLayout, to typed final fields, and wraps
 * the included cart layout in a CartBtnLayoutBinding. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks each required ID in turn and either returns a complete
 * binding or throws, naming the first missing ID. Two fields refer to the same root object:
 * rootView, returned by getRoot, and drawerLayout.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.MenuMoreLayout;

public final class DishesHomeActBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Shares its simple name with its type; where an expression is expected, the field name (and the
   * local in bind) wins over the type name.
   */
  @NonNull
  public final MenuMoreLayout MenuMoreLayout;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Nested binding for the included cart layout; its root is the view found under included_cart.
   */
  @NonNull
  public final CartBtnLayoutBinding includedCart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llPeopleNo;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabInfo;

  @NonNull
  public final LinearLayout llTableNo;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final TextView tvBibli;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvLoginModel;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleNo;

  @NonNull
  public final TextView tvTableNo;

  /**
   * Private, so every argument arrives already checked by bind, with the same DrawerLayout passed
   * as both rootView and drawerLayout.
   */
  private DishesHomeActBinding(@NonNull DrawerLayout rootView,
      @NonNull MenuMoreLayout MenuMoreLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flContent, @NonNull CartBtnLayoutBinding includedCart,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivMore,
      @NonNull LinearLayout llPeopleNo, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTabInfo, @NonNull LinearLayout llTableNo,
      @NonNull RecyclerView rvLeft, @NonNull TextView tvBibli, @NonNull TextView tvDesk,
      @NonNull TextView tvLoginModel, @NonNull TextView tvPeople, @NonNull TextView tvPeopleNo,
      @NonNull TextView tvTableNo) {
    this.rootView = rootView;
    this.MenuMoreLayout = MenuMoreLayout;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.includedCart = includedCart;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.llPeopleNo = llPeopleNo;
    this.llSearch = llSearch;
    this.llTabInfo = llTabInfo;
    this.llTableNo = llTableNo;
    this.rvLeft = rvLeft;
    this.tvBibli = tvBibli;
    this.tvDesk = tvDesk;
    this.tvLoginModel = tvLoginModel;
    this.tvPeople = tvPeople;
    this.tvPeopleNo = tvPeopleNo;
    this.tvTableNo = tvTableNo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DishesHomeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DishesHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that LayoutInflater returns the new root rather than the parent;
    // attaching is done below only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dishes_home_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DishesHomeActBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.MenuMoreLayout;
      // Checked before the root cast, so a missing MenuMoreLayout is reported even when the root
      // is also not a DrawerLayout.
      MenuMoreLayout MenuMoreLayout = rootView.findViewById(id);
      if (MenuMoreLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched, so a root of another type throws ClassCastException
      // here, before fl_content and the later IDs are checked. Example: a FrameLayout root with
      // every child present fails at this line, not with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.included_cart;
      View includedCart = rootView.findViewById(id);
      if (includedCart == null) {
        break missingId;
      }
      // Runs the included layout's own binding at once, before iv_back and the later IDs are
      // checked, so a failure inside it surfaces first.
      CartBtnLayoutBinding binding_includedCart = CartBtnLayoutBinding.bind(includedCart);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_people_no;
      LinearLayout llPeopleNo = rootView.findViewById(id);
      if (llPeopleNo == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab_info;
      LinearLayout llTabInfo = rootView.findViewById(id);
      if (llTabInfo == null) {
        break missingId;
      }

      id = R.id.ll_table_no;
      LinearLayout llTableNo = rootView.findViewById(id);
      if (llTableNo == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.tv_bibli;
      TextView tvBibli = rootView.findViewById(id);
      if (tvBibli == null) {
        break missingId;
      }

      id = R.id.tv_desk;
      TextView tvDesk = rootView.findViewById(id);
      if (tvDesk == null) {
        break missingId;
      }

      id = R.id.tv_login_model;
      TextView tvLoginModel = rootView.findViewById(id);
      if (tvLoginModel == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_people_no;
      TextView tvPeopleNo = rootView.findViewById(id);
      if (tvPeopleNo == null) {
        break missingId;
      }

      id = R.id.tv_table_no;
      TextView tvTableNo = rootView.findViewById(id);
      if (tvTableNo == null) {
        break missingId;
      }

      // rootView is cast again and passed in both the rootView and drawerLayout positions, so
      // getRoot() and drawerLayout return the same instance.
      return new DishesHomeActBinding((DrawerLayout) rootView, MenuMoreLayout, drawerLayout,
          flContent, binding_includedCart, ivBack, ivEdit, ivMore, llPeopleNo, llSearch, llTabInfo,
          llTableNo, rvLeft, tvBibli, tvDesk, tvLoginModel, tvPeople, tvPeopleNo, tvTableNo);
    }
    // id still holds the last ID tried, the one whose lookup returned null; getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
