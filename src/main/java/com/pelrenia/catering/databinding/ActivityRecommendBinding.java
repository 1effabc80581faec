/*
 * Binds the views of the activity_recommend layout to typed fields, so callers reach them without
 * repeated lookups. Callers get an instance in one of two ways: inflate builds the layout and
 * passes its root to bind, or an already inflated root goes to bind directly. bind looks up each
 * required view by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so every field of a returned instance is set. The root is a DrawerLayout, held
 * privately and exposed through getRoot.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.MenuMoreLayout;

public final class ActivityRecommendBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind casts the one root view into both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The field shares its type's simple name, and Java tells the two apart by context, as in the
   * local declaration inside bind.
   */
  @NonNull
  public final MenuMoreLayout MenuMoreLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding built from the included cart view, not the view itself.
   */
  @NonNull
  public final CartBtnLayoutBinding includedCart;

  @NonNull
  public final LayoutNotDataBinding includedNotData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llIncludedNotData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoDishes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOperTable;

  @NonNull
  public final TextView tvStoreName;

  private ActivityRecommendBinding(@NonNull DrawerLayout rootView,
      @NonNull MenuMoreLayout MenuMoreLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull CartBtnLayoutBinding includedCart, @NonNull LayoutNotDataBinding includedNotData,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout llIncludedNotData,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoDishes, @NonNull TextView tvNo,
      @NonNull TextView tvOperTable, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.MenuMoreLayout = MenuMoreLayout;
    this.drawerLayout = drawerLayout;
    this.includedCart = includedCart;
    this.includedNotData = includedNotData;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llIncludedNotData = llIncludedNotData;
    this.recyclerView = recyclerView;
    this.tvGoDishes = tvGoDishes;
    this.tvNo = tvNo;
    this.tvOperTable = tvOperTable;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the inflater never
    // attaches, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one. For example, with both iv_back and tv_no gone it reports iv_back.
      id = R.id.MenuMoreLayout;
      // findViewById searches the whole root subtree, and if this id belongs to a view of another
      // class the assignment throws ClassCastException instead of breaking out.
      MenuMoreLayout MenuMoreLayout = rootView.findViewById(id);
      if (MenuMoreLayout == null) {
        break missingId;
      }

      // The drawer needs no lookup because the root itself is used, and this cast throws
      // ClassCastException when the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.included_cart;
      View includedCart = rootView.findViewById(id);
      if (includedCart == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding type, so checks on its children happen
      // inside that bind call.
      CartBtnLayoutBinding binding_includedCart = CartBtnLayoutBinding.bind(includedCart);

      id = R.id.included_not_data;
      View includedNotData = rootView.findViewById(id);
      if (includedNotData == null) {
        break missingId;
      }
      LayoutNotDataBinding binding_includedNotData = LayoutNotDataBinding.bind(includedNotData);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_included_not_data;
      LinearLayout llIncludedNotData = rootView.findViewById(id);
      if (llIncludedNotData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_go_dishes;
      TextView tvGoDishes = rootView.findViewById(id);
      if (tvGoDishes == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_oper_table;
      TextView tvOperTable = rootView.findViewById(id);
      if (tvOperTable == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, so no constructor argument is null.
      return new ActivityRecommendBinding((DrawerLayout) rootView, MenuMoreLayout, drawerLayout,
          binding_includedCart, binding_includedNotData, ivBack, ivMore, llIncludedNotData,
          recyclerView, tvGoDishes, tvNo, tvOperTable, tvStoreName);
    }
    // id still holds the id last tried, which is the one that came back null, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
