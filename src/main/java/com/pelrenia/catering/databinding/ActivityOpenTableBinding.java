/*
 * Binds the views of the open-table screen: the inflate methods build R.layout.activity_open_table
 * and pass its root to bind. bind finds the area and table-info lists, the back image and the
 * SwipeRefreshLayout by id. The included empty-state block is wrapped in its own
 * EmptyDataLayoutBinding, so its inner views are checked when the outer bind runs. An instance
 * exists only after every lookup, including the nested one, has succeeded.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.AreaRecycleView;
import com.pelrenia.catering.ui.table.view.TableInfoRecycleView;

public final class ActivityOpenTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the matching local in bind share their names with their classes. Java tells
   * them apart by context, so in expressions the name means the variable.
   */
  @NonNull
  public final AreaRecycleView AreaRecycleView;

  @NonNull
  public final TableInfoRecycleView TableInfoRecycleView;

  /**
   * This field holds a binding for the included layout rather than a View. The included views are
   * reached through this field's own fields.
   */
  @NonNull
  public final EmptyDataLayoutBinding includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityOpenTableBinding(@NonNull LinearLayout rootView,
      @NonNull AreaRecycleView AreaRecycleView,
      @NonNull TableInfoRecycleView TableInfoRecycleView,
      @NonNull EmptyDataLayoutBinding includeEmpty, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.AreaRecycleView = AreaRecycleView;
    this.TableInfoRecycleView = TableInfoRecycleView;
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.AreaRecycleView;
      AreaRecycleView AreaRecycleView = (AreaRecycleView) rootView.findViewById(id);
      if (AreaRecycleView == null) {
        break missingId;
      }

      id = R.id.TableInfoRecycleView;
      TableInfoRecycleView TableInfoRecycleView = (TableInfoRecycleView) rootView.findViewById(id);
      if (TableInfoRecycleView == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // The view found under the include's id is the root of the included layout, so it is not
      // cast here. It is handed to the nested bind below.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs immediately and throws its own missing-id exception if the included
      // layout lacks a view. That exception comes before the iv_back and swipeRefreshLayout
      // lookups.
      EmptyDataLayoutBinding binding_includeEmpty = EmptyDataLayoutBinding.bind(includeEmpty);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with
      // ClassCastException only after every lookup has passed.
      return new ActivityOpenTableBinding((LinearLayout) rootView, AreaRecycleView,
          TableInfoRecycleView, binding_includeEmpty, ivBack, swipeRefreshLayout);
    }
    // id still holds the last id assigned before the break, which is the failing lookup. Its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
