/*
 * Gives typed access to the views of the dialog_table_change_bottom layout, including a
 * TableChangeRecycleView and an included layout held as its own EmptyDataLayoutBinding. The
 * inflate overloads build the tree and pass its root to bind. bind resolves nine required children
 * by id in a fixed order and constructs the instance only when all are present. Otherwise it
 * throws, naming the first absent id.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.TableChangeRecycleView;

public final class DialogTableChangeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableChangeRecycleView TableChangeRecycleView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btSure;

  /**
   * Holds the binding of the included layout rather than the included view, so its children are
   * reached through this object's own members.
   */
  @NonNull
  public final EmptyDataLayoutBinding includeEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ConstraintLayout llContent2;

  @NonNull
  public final TextView tvTableInfo;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so no field is ever null.
   */
  private DialogTableChangeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TableChangeRecycleView TableChangeRecycleView, @NonNull Button btClose,
      @NonNull Button btSure, @NonNull EmptyDataLayoutBinding includeEmpty,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBt, @NonNull LinearLayout llClose,
      @NonNull ConstraintLayout llContent2, @NonNull TextView tvTableInfo) {
    this.rootView = rootView;
    this.TableChangeRecycleView = TableChangeRecycleView;
    this.btClose = btClose;
    this.btSure = btSure;
    this.includeEmpty = includeEmpty;
    this.ivClose = ivClose;
    this.llBt = llBt;
    this.llClose = llClose;
    this.llContent2 = llContent2;
    this.tvTableInfo = tvTableInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableChangeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableChangeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_table_change_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableChangeBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // Each miss leaves id set to that view's resource id. For example, if bt_sure and ll_bt are
    // both absent, bt_sure is reported because it is checked earlier.
    missingId: {
      id = R.id.TableChangeRecycleView;
      TableChangeRecycleView TableChangeRecycleView = rootView.findViewById(id);
      if (TableChangeRecycleView == null) {
        break missingId;
      }

      id = R.id.bt_close;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btSure = rootView.findViewById(id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // Looked up as a plain View and then wrapped by EmptyDataLayoutBinding.bind; the constructor
      // receives that binding, not the view.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyDataLayoutBinding binding_includeEmpty = EmptyDataLayoutBinding.bind(includeEmpty);

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = rootView.findViewById(id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      ConstraintLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.tv_table_info;
      TextView tvTableInfo = rootView.findViewById(id);
      if (tvTableInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child was found.
      return new DialogTableChangeBottomBinding((LinearLayout) rootView, TableChangeRecycleView,
          btClose, btSure, binding_includeEmpty, ivClose, llBt, llClose, llContent2, tvTableInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
