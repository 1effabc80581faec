/*
 * Gives typed access to the print info settings layout: a title bar include, three clickable rows
 * with their icons and text, and the root RelativeLayout. inflate builds the layout and forwards
 * its root to bind. bind checks each required id in turn and builds the nested title binding. It
 * uses the root itself as drawerLayout, then calls the private constructor once every view has
 * been found. The first missing id stops bind with a NullPointerException that names it.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ActivityPrintInfoSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding produced by IncludeTitleBackBinding.bind from the view under the TitleLayout id; the
   * title bar's own children are reached through it.
   */
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final ConstraintLayout clKitchenBilling;

  @NonNull
  public final ConstraintLayout clPrintSize;

  @NonNull
  public final ConstraintLayout clSaleBilling;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ImageView ivKitchenBilling;

  @NonNull
  public final ImageView ivPrintSize;

  @NonNull
  public final ImageView ivSaleBilling;

  @NonNull
  public final TextView tvKitchenBilling;

  @NonNull
  public final TextView tvKitchenBillingShow;

  @NonNull
  public final TextView tvPrintSize;

  @NonNull
  public final TextView tvPrintSizeContent;

  @NonNull
  public final TextView tvSaleBilling;

  @NonNull
  public final TextView tvSaleBillingShow;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private ActivityPrintInfoSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout,
      @NonNull ConstraintLayout clKitchenBilling, @NonNull ConstraintLayout clPrintSize,
      @NonNull ConstraintLayout clSaleBilling, @NonNull RelativeLayout drawerLayout,
      @NonNull ImageView ivKitchenBilling, @NonNull ImageView ivPrintSize,
      @NonNull ImageView ivSaleBilling, @NonNull TextView tvKitchenBilling,
      @NonNull TextView tvKitchenBillingShow, @NonNull TextView tvPrintSize,
      @NonNull TextView tvPrintSizeContent, @NonNull TextView tvSaleBilling,
      @NonNull TextView tvSaleBillingShow) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.clKitchenBilling = clKitchenBilling;
    this.clPrintSize = clPrintSize;
    this.clSaleBilling = clSaleBilling;
    this.drawerLayout = drawerLayout;
    this.ivKitchenBilling = ivKitchenBilling;
    this.ivPrintSize = ivPrintSize;
    this.ivSaleBilling = ivSaleBilling;
    this.tvKitchenBilling = tvKitchenBilling;
    this.tvKitchenBillingShow = tvKitchenBillingShow;
    this.tvPrintSize = tvPrintSize;
    this.tvPrintSizeContent = tvPrintSizeContent;
    this.tvSaleBilling = tvSaleBilling;
    this.tvSaleBillingShow = tvSaleBillingShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the result is a detached root whose layout_* attributes are
    // not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the layout root; the parent, when
    // given, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_print_info_setting, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, since this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintInfoSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so the break leaves it on the failed view; with both
    // cl_print_size and tv_sale_billing absent, only cl_print_size is reported, because it is
    // checked first.
    missingId: {
      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // The nested bind can still throw if the included title layout lacks one of its own required
      // children.
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.cl_kitchen_billing;
      ConstraintLayout clKitchenBilling = rootView.findViewById(id);
      if (clKitchenBilling == null) {
        break missingId;
      }

      id = R.id.cl_print_size;
      ConstraintLayout clPrintSize = rootView.findViewById(id);
      if (clPrintSize == null) {
        break missingId;
      }

      id = R.id.cl_sale_billing;
      ConstraintLayout clSaleBilling = rootView.findViewById(id);
      if (clSaleBilling == null) {
        break missingId;
      }

      // Uses the root directly, so this step needs no null check and cannot break out; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.iv_kitchen_billing;
      ImageView ivKitchenBilling = rootView.findViewById(id);
      if (ivKitchenBilling == null) {
        break missingId;
      }

      id = R.id.iv_print_size;
      ImageView ivPrintSize = rootView.findViewById(id);
      if (ivPrintSize == null) {
        break missingId;
      }

      id = R.id.iv_sale_billing;
      ImageView ivSaleBilling = rootView.findViewById(id);
      if (ivSaleBilling == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_billing;
      TextView tvKitchenBilling = rootView.findViewById(id);
      if (tvKitchenBilling == null) {
        break missingId;
      }

      id = R.id.tv_kitchen_billing_show;
      TextView tvKitchenBillingShow = rootView.findViewById(id);
      if (tvKitchenBillingShow == null) {
        break missingId;
      }

      id = R.id.tv_print_size;
      TextView tvPrintSize = rootView.findViewById(id);
      if (tvPrintSize == null) {
        break missingId;
      }

      id = R.id.tv_print_size_content;
      TextView tvPrintSizeContent = rootView.findViewById(id);
      if (tvPrintSizeContent == null) {
        break missingId;
      }

      id = R.id.tv_sale_billing;
      TextView tvSaleBilling = rootView.findViewById(id);
      if (tvSaleBilling == null) {
        break missingId;
      }

      id = R.id.tv_sale_billing_show;
      TextView tvSaleBillingShow = rootView.findViewById(id);
      if (tvSaleBillingShow == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast a second time here for the
      // rootView argument.
      return new ActivityPrintInfoSettingBinding((RelativeLayout) rootView, binding_TitleLayout,
          clKitchenBilling, clPrintSize, clSaleBilling, drawerLayout, ivKitchenBilling, ivPrintSize,
          ivSaleBilling, tvKitchenBilling, tvKitchenBillingShow, tvPrintSize, tvPrintSizeContent,
          tvSaleBilling, tvSaleBillingShow);
    }
    // Resolves the int id held at the break into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
