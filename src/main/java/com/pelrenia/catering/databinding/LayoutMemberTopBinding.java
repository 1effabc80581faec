/*
 * Binds a member header layout whose root is a CardView to its image and text views. inflate
 * creates the tree and calls bind, which fills each field by id lookup and fails with the name of
 * the first missing view. llMember is not looked up: it is the root itself, so it and getRoot
 * return the same object.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class LayoutMemberTopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final CardView llMember;

  @NonNull
  public final TextView tvLoginMember;

  @NonNull
  public final TextView tvMemberGrade;

  @NonNull
  public final TextView tvMemberMoble;

  @NonNull
  public final TextView tvMemberNO;

  @NonNull
  public final TextView tvVipYe;

  /**
   * Private, so only bind creates instances, after the checks on each looked-up view.
   */
  private LayoutMemberTopBinding(@NonNull CardView rootView, @NonNull ImageView ivHead,
      @NonNull CardView llMember, @NonNull TextView tvLoginMember, @NonNull TextView tvMemberGrade,
      @NonNull TextView tvMemberMoble, @NonNull TextView tvMemberNO, @NonNull TextView tvVipYe) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llMember = llMember;
    this.tvLoginMember = tvLoginMember;
    this.tvMemberGrade = tvMemberGrade;
    this.tvMemberMoble = tvMemberMoble;
    this.tvMemberNO = tvMemberNO;
    this.tvVipYe = tvVipYe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below by addView, which
    // throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.layout_member_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view. Example: if
    // tv_member_grade is absent, iv_head and tv_login_member are found and the error names
    // tv_member_grade.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      // Taken from the root without a null check, since rootView is already required to be
      // non-null. The cast throws ClassCastException if the root is not a CardView.
      CardView llMember = (CardView) rootView;

      id = R.id.tv_login_member;
      TextView tvLoginMember = rootView.findViewById(R.id.tv_login_member);
      if (tvLoginMember == null) {
        break missingId;
      }

      id = R.id.tv_member_grade;
      TextView tvMemberGrade = rootView.findViewById(R.id.tv_member_grade);
      if (tvMemberGrade == null) {
        break missingId;
      }

      id = R.id.tv_member_moble;
      TextView tvMemberMoble = rootView.findViewById(R.id.tv_member_moble);
      if (tvMemberMoble == null) {
        break missingId;
      }

      id = R.id.tv_memberNO;
      TextView tvMemberNO = rootView.findViewById(R.id.tv_memberNO);
      if (tvMemberNO == null) {
        break missingId;
      }

      id = R.id.tvVipYe;
      TextView tvVipYe = rootView.findViewById(R.id.tvVipYe);
      if (tvVipYe == null) {
        break missingId;
      }

      return new LayoutMemberTopBinding((CardView) rootView, ivHead, llMember, tvLoginMember,
          tvMemberGrade, tvMemberMoble, tvMemberNO, tvVipYe);
    }
    // Reached only by a break, turning the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
