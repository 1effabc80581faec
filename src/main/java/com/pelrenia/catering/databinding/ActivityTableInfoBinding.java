/*
 * Gives the activity_table_info layout typed fields. The layout's root is a DrawerLayout holding
 * custom recycler views, a menu layout, a swipe-refresh container and two included sub-layouts.
 * Inflating hands the root to bind, which looks up each id in order. bind wraps each included view
 * in its own binding by calling that binding's bind, and throws with the name of the first id it
 * cannot find. The drawerLayout field is the root itself, not a child found by id.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.AreaRecycleView;
import com.pelrenia.catering.ui.table.view.MenuMoreLayout;
import com.pelrenia.catering.ui.table.view.TableInfoRecycleView;
import com.pelrenia.catering.ui.table.view.TableStatausRecycleView;

/**
 * View binding for the activity_table_info layout.
 */
public final class ActivityTableInfoBinding implements ViewBinding {

  private final DrawerLayout rootView;

  @NonNull
  public final AreaRecycleView AreaRecycleView;

  @NonNull
  public final MenuMoreLayout MenuMoreLayout;

  @NonNull
  public final TableInfoRecycleView TableInfoRecycleView;

  @NonNull
  public final TableStatausRecycleView TableStatausRecycleView;

  /**the title..*/
  @NonNull
  public final IncludeTitleBinding TitleLayout;

  /**
   * Same object as rootView. bind sets it by casting the root, with no id lookup, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding built for the included view, not the view itself; the included views are
   * reached through it.
   */
  @NonNull
  public final EmptyDataLayoutBinding includeEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityTableInfoBinding(@NonNull DrawerLayout rootView,
      @NonNull AreaRecycleView AreaRecycleView, @NonNull MenuMoreLayout MenuMoreLayout,
      @NonNull TableInfoRecycleView TableInfoRecycleView,
      @NonNull TableStatausRecycleView TableStatausRecycleView,
      @NonNull IncludeTitleBinding TitleLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EmptyDataLayoutBinding includeEmpty,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.AreaRecycleView = AreaRecycleView;
    this.MenuMoreLayout = MenuMoreLayout;
    this.TableInfoRecycleView = TableInfoRecycleView;
    this.TableStatausRecycleView = TableStatausRecycleView;
    this.TitleLayout = TitleLayout;
    this.drawerLayout = drawerLayout;
    this.includeEmpty = includeEmpty;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params come from its XML. Attaching is done by
    // hand below, so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_table_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.AreaRecycleView;
      AreaRecycleView AreaRecycleView = rootView.findViewById(id);
      if (AreaRecycleView == null) {
        break missingId;
      }

      id = R.id.MenuMoreLayout;
      MenuMoreLayout MenuMoreLayout = rootView.findViewById(id);
      if (MenuMoreLayout == null) {
        break missingId;
      }

      id = R.id.TableInfoRecycleView;
      TableInfoRecycleView TableInfoRecycleView = rootView.findViewById(id);
      if (TableInfoRecycleView == null) {
        break missingId;
      }

      id = R.id.TableStatausRecycleView;
      TableStatausRecycleView TableStatausRecycleView = rootView.findViewById(id);
      if (TableStatausRecycleView == null) {
        break missingId;
      }

      id = R.id.TitleLayout;
      // An included layout is found by the id set at its include tag, then wrapped below.
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged, ahead of the missing-view
      // check below.
      IncludeTitleBinding binding_TitleLayout = IncludeTitleBinding.bind(TitleLayout);

      // The root doubles as the drawer, so there is no lookup and no null check. A root of another
      // type fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.includeEmpty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyDataLayoutBinding binding_includeEmpty = EmptyDataLayoutBinding.bind(includeEmpty);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and drawerLayout end up as the same
      // object.
      return new ActivityTableInfoBinding((DrawerLayout) rootView, AreaRecycleView, MenuMoreLayout,
          TableInfoRecycleView, TableStatausRecycleView, binding_TitleLayout, drawerLayout,
          binding_includeEmpty, swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout is missing, id still holds R.id.swipeRefreshLayout when
    // the block is left, and that entry's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
