/*
 * Gives typed access to the views of the dialog_table_open_v2_bottom layout: three custom list
 * views, numbered buttons plus clear, close and open buttons, a memo EditText, an included
 * empty-data layout held as its own binding, and the layouts and text views around them. The
 * inflate overloads build the tree and pass its root to bind. bind resolves 38 required children
 * by id in a fixed order and constructs the instance only when every one is present. Otherwise it
 * throws, naming the first absent id.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;
import com.pelrenia.catering.ui.table.view.MemberListV2View;
import com.pelrenia.catering.ui.table.view.RemarkRecycleView;
import com.pelrenia.catering.ui.table.view.WaiterRecycleView;

public final class DialogTableOpenV2BottomBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MemberListV2View while its field and id use the name MemberListView. findViewById's
   * generic result is cast on assignment in bind, so a view of another class under that id throws
   * ClassCastException there.
   */
  @NonNull
  public final MemberListV2View MemberListView;

  /**
   * RemarkRecycleView and WaiterRecycleView use their type names as field names, and bind checks
   * them right after MemberListView, before any button.
   */
  @NonNull
  public final RemarkRecycleView RemarkRecycleView;

  @NonNull
  public final WaiterRecycleView WaiterRecycleView;

  /**
   * Ten numbered buttons bt0 to bt9, each bound to the id with the same number, e.g. bt7 to
   * R.id.bt_7.
   */
  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btOpen;

  /**
   * The only editable text view in this binding; its content is read and set through this
   * reference.
   */
  @NonNull
  public final EditText etMemo;

  /**
   * The binding of the included layout, not a view; its children are reached through this object's
   * own members.
   */
  @NonNull
  public final EmptyDataLayoutBinding includeEmpty;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RelativeLayout, not LinearLayout, so only RelativeLayout methods are available on it
   * without a cast.
   */
  @NonNull
  public final RelativeLayout llBack;

  /**
   * llContent1 and llContent2 are ConstraintLayouts while llContent3 and llContent4 are
   * LinearLayouts, so the four cannot be handled through one layout-specific type.
   */
  @NonNull
  public final ConstraintLayout llContent1;

  @NonNull
  public final ConstraintLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final LinearLayout llContent4;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llMemo;

  /**
   * A TextView despite the ll prefix, so text is set on it directly rather than on children.
   */
  @NonNull
  public final TextView llMemoShow;

  @NonNull
  public final LinearLayout llRepose;

  @NonNull
  public final LinearLayout llWaiter;

  /**
   * Also a TextView, like llMemoShow, not a container.
   */
  @NonNull
  public final TextView llWaiterShow;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvRepose;

  @NonNull
  public final TextView tvTableInfo;

  @NonNull
  public final TextView tvTableno;

  @NonNull
  public final TextView tvWaiter;

  /**
   * Held only as View, so beyond plain View methods such as setVisibility a caller must cast it.
   */
  @NonNull
  public final View vShow;

  /**
   * The argument order in bind's return must match this parameter list exactly. With thirteen
   * Buttons, eight TextViews and six inner LinearLayouts sharing types, a swap would still compile
   * and bind the wrong view to a field.
   */
  private DialogTableOpenV2BottomBinding(@NonNull LinearLayout rootView,
      @NonNull MemberListV2View MemberListView,
      @NonNull RemarkRecycleView RemarkRecycleView,
      @NonNull WaiterRecycleView WaiterRecycleView, @NonNull Button bt0, @NonNull Button bt1,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull Button bt5,
      @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8, @NonNull Button bt9,
      @NonNull Button btClear, @NonNull Button btClose, @NonNull Button btOpen,
      @NonNull EditText etMemo, @NonNull EmptyDataLayoutBinding includeEmpty,
      @NonNull ImageView ivBoard, @NonNull ImageView ivClose, @NonNull RelativeLayout llBack,
      @NonNull ConstraintLayout llContent1, @NonNull ConstraintLayout llContent2,
      @NonNull LinearLayout llContent3, @NonNull LinearLayout llContent4,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llMemo, @NonNull TextView llMemoShow,
      @NonNull LinearLayout llRepose, @NonNull LinearLayout llWaiter,
      @NonNull TextView llWaiterShow, @NonNull TextView tvMember, @NonNull TextView tvMemo,
      @NonNull TextView tvRepose, @NonNull TextView tvTableInfo, @NonNull TextView tvTableno,
      @NonNull TextView tvWaiter, @NonNull View vShow) {
    this.rootView = rootView;
    this.MemberListView = MemberListView;
    this.RemarkRecycleView = RemarkRecycleView;
    this.WaiterRecycleView = WaiterRecycleView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btClear = btClear;
    this.btClose = btClose;
    this.btOpen = btOpen;
    this.etMemo = etMemo;
    this.includeEmpty = includeEmpty;
    this.ivBoard = ivBoard;
    this.ivClose = ivClose;
    this.llBack = llBack;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.llContent4 = llContent4;
    this.llMember = llMember;
    this.llMemo = llMemo;
    this.llMemoShow = llMemoShow;
    this.llRepose = llRepose;
    this.llWaiter = llWaiter;
    this.llWaiterShow = llWaiterShow;
    this.tvMember = tvMember;
    this.tvMemo = tvMemo;
    this.tvRepose = tvRepose;
    this.tvTableInfo = tvTableInfo;
    this.tvTableno = tvTableno;
    this.tvWaiter = tvWaiter;
    this.vShow = vShow;
  }

  /**
   * Returns the LinearLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTableOpenV2BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableOpenV2BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since false is passed, the parent only supplies layout params for the root here. addView
    // performs the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_table_open_v2_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableOpenV2BottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource name.
    int id;
    // All 38 lookups run in the order below, each using findViewById over the root and its
    // descendants. The first null breaks out with id set to that view; for example, with et_memo
    // and v_show both missing, et_memo is reported.
    missingId: {
      id = R.id.MemberListView;
      MemberListV2View MemberListView = rootView.findViewById(id);
      if (MemberListView == null) {
        break missingId;
      }

      id = R.id.RemarkRecycleView;
      RemarkRecycleView RemarkRecycleView = rootView.findViewById(id);
      if (RemarkRecycleView == null) {
        break missingId;
      }

      id = R.id.WaiterRecycleView;
      WaiterRecycleView WaiterRecycleView = rootView.findViewById(id);
      if (WaiterRecycleView == null) {
        break missingId;
      }

      // The numbered buttons are checked from bt_0 upward, so a layout lacking bt_3 and bt_8
      // reports bt_3.
      id = R.id.bt_0;
      Button bt0 = rootView.findViewById(id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      Button bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = rootView.findViewById(id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = rootView.findViewById(id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = rootView.findViewById(id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = rootView.findViewById(id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = rootView.findViewById(id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      Button btClear = rootView.findViewById(id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_close;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_open;
      Button btOpen = rootView.findViewById(id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // Only the presence of the included root is checked here. It is then wrapped by
      // EmptyDataLayoutBinding.bind, and that binding is what the constructor gets.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      EmptyDataLayoutBinding binding_includeEmpty = EmptyDataLayoutBinding.bind(includeEmpty);

      id = R.id.iv_board;
      ImageView ivBoard = rootView.findViewById(id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_content1;
      ConstraintLayout llContent1 = rootView.findViewById(id);
      if (llContent1 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      ConstraintLayout llContent2 = rootView.findViewById(id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = rootView.findViewById(id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.ll_content4;
      LinearLayout llContent4 = rootView.findViewById(id);
      if (llContent4 == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      // Assigned as TextView, so a different view class under ll_memo_show fails the cast on
      // assignment instead of breaking to missingId.
      id = R.id.ll_memo_show;
      TextView llMemoShow = rootView.findViewById(id);
      if (llMemoShow == null) {
        break missingId;
      }

      id = R.id.ll_repose;
      LinearLayout llRepose = rootView.findViewById(id);
      if (llRepose == null) {
        break missingId;
      }

      id = R.id.ll_waiter;
      LinearLayout llWaiter = rootView.findViewById(id);
      if (llWaiter == null) {
        break missingId;
      }

      id = R.id.ll_waiter_show;
      TextView llWaiterShow = rootView.findViewById(id);
      if (llWaiterShow == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_repose;
      TextView tvRepose = rootView.findViewById(id);
      if (tvRepose == null) {
        break missingId;
      }

      id = R.id.tv_table_info;
      TextView tvTableInfo = rootView.findViewById(id);
      if (tvTableInfo == null) {
        break missingId;
      }

      id = R.id.tv_tableno;
      TextView tvTableno = rootView.findViewById(id);
      if (tvTableno == null) {
        break missingId;
      }

      id = R.id.tv_waiter;
      TextView tvWaiter = rootView.findViewById(id);
      if (tvWaiter == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = rootView.findViewById(id);
      if (vShow == null) {
        break missingId;
      }

      // Reached only when all 38 views are non-null; the cast then requires the root itself to be
      // a LinearLayout.
      return new DialogTableOpenV2BottomBinding((LinearLayout) rootView, MemberListView,
          RemarkRecycleView, WaiterRecycleView, bt0, bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9,
          btClear, btClose, btOpen, etMemo, binding_includeEmpty, ivBoard, ivClose, llBack,
          llContent1, llContent2, llContent3, llContent4, llMember, llMemo, llMemoShow, llRepose,
          llWaiter, llWaiterShow, tvMember, tvMemo, tvRepose, tvTableInfo, tvTableno, tvWaiter,
          vShow);
    }
    // id holds the failed lookup's resource id. getResourceName yields its package:type/entry name
    // for the message, and the error is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
