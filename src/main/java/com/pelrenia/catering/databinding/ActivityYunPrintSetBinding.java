/*
 * Gives the activity_yun_print_set layout typed fields. Its RelativeLayout root holds an included
 * title bar, an included no-data layout, a YunPrintSetRecycleView, two text views and a button.
 * Inflation passes the root to bind. bind looks up each id in order, wraps both included views in
 * their own bindings, and throws with the name of the first missing id. The drawerLayout field is
 * the root itself.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.set.view.YunPrintSetRecycleView;

/**
 * View binding for the activity_yun_print_set layout.
 */
public final class ActivityYunPrintSetBinding implements ViewBinding {

  private final RelativeLayout rootView;

  /**the title.*/
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final Button btAddPrint;

  @NonNull
  public final RelativeLayout drawerLayout;

  /**
   * A nested binding for the included_not_data view; reach its inner views through this object,
   * not through the view.
   */
  @NonNull
  public final LayoutNotDataBinding includedNotData;

  /**
   * findViewById's result is cast on assignment, so a view with id recyclerView of any other class
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final YunPrintSetRecycleView recyclerView;

  @NonNull
  public final TextView tvPrintName;

  @NonNull
  public final TextView tvShowPrintName;

  private ActivityYunPrintSetBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull Button btAddPrint,
      @NonNull RelativeLayout drawerLayout, @NonNull LayoutNotDataBinding includedNotData,
      @NonNull YunPrintSetRecycleView recyclerView, @NonNull TextView tvPrintName,
      @NonNull TextView tvShowPrintName) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.btAddPrint = btAddPrint;
    this.drawerLayout = drawerLayout;
    this.includedNotData = includedNotData;
    this.recyclerView = recyclerView;
    this.tvPrintName = tvPrintName;
    this.tvShowPrintName = tvShowPrintName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunPrintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from its XML, while attaching by hand below
    // keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_yun_print_set, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunPrintSetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.bt_add_print;
      Button btAddPrint = rootView.findViewById(id);
      if (btAddPrint == null) {
        break missingId;
      }

      // The root is reused as drawerLayout, without a lookup or null check; a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.included_not_data;
      View includedNotData = rootView.findViewById(id);
      if (includedNotData == null) {
        break missingId;
      }
      // Like the title binding, this nested bind's exceptions pass straight out of this method.
      LayoutNotDataBinding binding_includedNotData = LayoutNotDataBinding.bind(includedNotData);

      id = R.id.recyclerView;
      YunPrintSetRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_print_name;
      TextView tvPrintName = rootView.findViewById(id);
      if (tvPrintName == null) {
        break missingId;
      }

      id = R.id.tv_show_print_name;
      TextView tvShowPrintName = rootView.findViewById(id);
      if (tvShowPrintName == null) {
        break missingId;
      }

      // rootView is cast once more, so rootView and drawerLayout are one object.
      return new ActivityYunPrintSetBinding((RelativeLayout) rootView, binding_TitleLayout,
          btAddPrint, drawerLayout, binding_includedNotData, recyclerView, tvPrintName,
          tvShowPrintName);
    }
    // For example, if tv_print_name is missing, id holds R.id.tv_print_name here and its entry
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
