/*
 * Collects the views of the activity_setting layout into typed public fields over a
 * ConstraintLayout root. The layout repeats one pattern for rows named accumulation, full payment,
 * mach no, nfc, print bill and print tick. Each row has a cl_ container and a _show text view, and
 * most also have an iv_ image. inflate creates the view tree and passes it to bind, which resolves
 * every field by id and throws a NullPointerException naming the first absent id. drawerLayout is
 * the only field not looked up, because it is the root itself.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included title bar, built in bind from the view with id TitleLayout.
   */
  @NonNull
  public final IncludeTitleBackBinding TitleLayout;

  @NonNull
  public final ConstraintLayout clAccumulation;

  @NonNull
  public final ConstraintLayout clFullPayment;

  @NonNull
  public final ConstraintLayout clMachNo;

  @NonNull
  public final ConstraintLayout clNfc;

  @NonNull
  public final ConstraintLayout clPrintBill;

  @NonNull
  public final ConstraintLayout clPrintTick;

  /**
   * Refers to the same ConstraintLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ImageView ivAccumulation;

  @NonNull
  public final ImageView ivFullPayment;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final ImageView ivPrintBill;

  @NonNull
  public final ScrollView svScroll;

  @NonNull
  public final TextView tvAccumulation;

  @NonNull
  public final TextView tvAccumulationShow;

  @NonNull
  public final TextView tvFullPayment;

  @NonNull
  public final TextView tvFullPaymentShow;

  @NonNull
  public final TextView tvMachNo;

  @NonNull
  public final TextView tvMachNoShow;

  @NonNull
  public final TextView tvNfc;

  @NonNull
  public final TextView tvNfcShow;

  @NonNull
  public final TextView tvPrintBill;

  @NonNull
  public final TextView tvPrintBillShow;

  @NonNull
  public final TextView tvPrintTickShow;

  /**
   * The constructor is private, so instances come only from bind, which has checked that every
   * argument was found. Many parameters share a type, so swapping two in the call at the end of
   * bind would still compile but bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBackBinding TitleLayout, @NonNull ConstraintLayout clAccumulation,
      @NonNull ConstraintLayout clFullPayment, @NonNull ConstraintLayout clMachNo,
      @NonNull ConstraintLayout clNfc, @NonNull ConstraintLayout clPrintBill,
      @NonNull ConstraintLayout clPrintTick, @NonNull ConstraintLayout drawerLayout,
      @NonNull ImageView ivAccumulation, @NonNull ImageView ivFullPayment,
      @NonNull ImageView ivNfc, @NonNull ImageView ivPrintBill, @NonNull ScrollView svScroll,
      @NonNull TextView tvAccumulation, @NonNull TextView tvAccumulationShow,
      @NonNull TextView tvFullPayment, @NonNull TextView tvFullPaymentShow,
      @NonNull TextView tvMachNo, @NonNull TextView tvMachNoShow, @NonNull TextView tvNfc,
      @NonNull TextView tvNfcShow, @NonNull TextView tvPrintBill,
      @NonNull TextView tvPrintBillShow, @NonNull TextView tvPrintTickShow) {
    this.rootView = rootView;
    this.TitleLayout = TitleLayout;
    this.clAccumulation = clAccumulation;
    this.clFullPayment = clFullPayment;
    this.clMachNo = clMachNo;
    this.clNfc = clNfc;
    this.clPrintBill = clPrintBill;
    this.clPrintTick = clPrintTick;
    this.drawerLayout = drawerLayout;
    this.ivAccumulation = ivAccumulation;
    this.ivFullPayment = ivFullPayment;
    this.ivNfc = ivNfc;
    this.ivPrintBill = ivPrintBill;
    this.svScroll = svScroll;
    this.tvAccumulation = tvAccumulation;
    this.tvAccumulationShow = tvAccumulationShow;
    this.tvFullPayment = tvFullPayment;
    this.tvFullPaymentShow = tvFullPaymentShow;
    this.tvMachNo = tvMachNo;
    this.tvMachNoShow = tvMachNoShow;
    this.tvNfc = tvNfc;
    this.tvNfcShow = tvNfcShow;
    this.tvPrintBill = tvPrintBill;
    this.tvPrintBillShow = tvPrintBillShow;
    this.tvPrintTickShow = tvPrintTickShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params, and the inflater is told not to attach. The addView
    // below attaches the root instead when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. For example, with cl_nfc and tv_mach_no
      // both absent, cl_nfc is checked first and is the one named.
      id = R.id.TitleLayout;
      View TitleLayout = rootView.findViewById(id);
      if (TitleLayout == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding.
      IncludeTitleBackBinding binding_TitleLayout = IncludeTitleBackBinding.bind(TitleLayout);

      id = R.id.cl_accumulation;
      ConstraintLayout clAccumulation = rootView.findViewById(id);
      if (clAccumulation == null) {
        break missingId;
      }

      id = R.id.cl_full_payment;
      ConstraintLayout clFullPayment = rootView.findViewById(id);
      if (clFullPayment == null) {
        break missingId;
      }

      id = R.id.cl_mach_no;
      ConstraintLayout clMachNo = rootView.findViewById(id);
      if (clMachNo == null) {
        break missingId;
      }

      id = R.id.cl_nfc;
      ConstraintLayout clNfc = rootView.findViewById(id);
      if (clNfc == null) {
        break missingId;
      }

      id = R.id.cl_print_bill;
      ConstraintLayout clPrintBill = rootView.findViewById(id);
      if (clPrintBill == null) {
        break missingId;
      }

      id = R.id.cl_print_tick;
      ConstraintLayout clPrintTick = rootView.findViewById(id);
      if (clPrintTick == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after TitleLayout and the six cl_ lookups
      // succeed. A root that is not a ConstraintLayout then throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_accumulation;
      ImageView ivAccumulation = rootView.findViewById(id);
      if (ivAccumulation == null) {
        break missingId;
      }

      id = R.id.iv_full_payment;
      ImageView ivFullPayment = rootView.findViewById(id);
      if (ivFullPayment == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = rootView.findViewById(id);
      if (ivNfc == null) {
        break missingId;
      }

      id = R.id.iv_print_bill;
      ImageView ivPrintBill = rootView.findViewById(id);
      if (ivPrintBill == null) {
        break missingId;
      }

      id = R.id.sv_scroll;
      // A view with this id that is not a ScrollView makes the assignment throw ClassCastException
      // instead of breaking out.
      ScrollView svScroll = rootView.findViewById(id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tv_accumulation;
      TextView tvAccumulation = rootView.findViewById(id);
      if (tvAccumulation == null) {
        break missingId;
      }

      id = R.id.tv_accumulation_show;
      TextView tvAccumulationShow = rootView.findViewById(id);
      if (tvAccumulationShow == null) {
        break missingId;
      }

      id = R.id.tv_full_payment;
      TextView tvFullPayment = rootView.findViewById(id);
      if (tvFullPayment == null) {
        break missingId;
      }

      id = R.id.tv_full_payment_show;
      TextView tvFullPaymentShow = rootView.findViewById(id);
      if (tvFullPaymentShow == null) {
        break missingId;
      }

      id = R.id.tv_mach_no;
      TextView tvMachNo = rootView.findViewById(id);
      if (tvMachNo == null) {
        break missingId;
      }

      id = R.id.tv_mach_no_show;
      TextView tvMachNoShow = rootView.findViewById(id);
      if (tvMachNoShow == null) {
        break missingId;
      }

      id = R.id.tv_nfc;
      TextView tvNfc = rootView.findViewById(id);
      if (tvNfc == null) {
        break missingId;
      }

      id = R.id.tv_nfc_show;
      TextView tvNfcShow = rootView.findViewById(id);
      if (tvNfcShow == null) {
        break missingId;
      }

      id = R.id.tv_print_bill;
      TextView tvPrintBill = rootView.findViewById(id);
      if (tvPrintBill == null) {
        break missingId;
      }

      id = R.id.tv_print_bill_show;
      TextView tvPrintBillShow = rootView.findViewById(id);
      if (tvPrintBillShow == null) {
        break missingId;
      }

      // This is the last check, and passing it means all lookups succeeded.
      id = R.id.tv_print_tick_show;
      TextView tvPrintTickShow = rootView.findViewById(id);
      if (tvPrintTickShow == null) {
        break missingId;
      }

      // The root is cast again here to the same object already held in drawerLayout, so rootView
      // and drawerLayout end up identical.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_TitleLayout,
          clAccumulation, clFullPayment, clMachNo, clNfc, clPrintBill, clPrintTick, drawerLayout,
          ivAccumulation, ivFullPayment, ivNfc, ivPrintBill, svScroll, tvAccumulation,
          tvAccumulationShow, tvFullPayment, tvFullPaymentShow, tvMachNo, tvMachNoShow, tvNfc,
          tvNfcShow, tvPrintBill, tvPrintBillShow, tvPrintTickShow);
    }
    // id is the one whose lookup returned null, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, while a view of the wrong type surfaces
    // earlier as a ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
