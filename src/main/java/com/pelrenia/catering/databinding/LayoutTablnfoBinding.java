/*
 * Binds a CardView-rooted layout to four TextViews and to the card itself. inflate creates the
 * tree and delegates to bind. bind takes cvTab from the root and looks up each TextView by id in
 * order, throwing NullPointerException that names the first missing one.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class LayoutTablnfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind assigns it from the root instead of by lookup.
   */
  @NonNull
  public final CardView cvTab;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvTabTime;

  /**
   * Private, so instances come only from bind, once every TextView lookup has returned non-null.
   */
  private LayoutTablnfoBinding(@NonNull CardView rootView, @NonNull CardView cvTab,
      @NonNull TextView tvMark, @NonNull TextView tvPeopleNum, @NonNull TextView tvTabName,
      @NonNull TextView tvTabTime) {
    this.rootView = rootView;
    this.cvTab = cvTab;
    this.tvMark = tvMark;
    this.tvPeopleNum = tvPeopleNum;
    this.tvTabName = tvTabName;
    this.tvTabTime = tvTabTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTablnfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTablnfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params. Attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.layout_tablnfo, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTablnfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so after a break id identifies the first missing
    // view. Example: if tv_people_num is absent, tv_mark is found, id becomes R.id.tv_people_num,
    // and the two later lookups are skipped.
    missingId: {
      // Needs no null check because rootView itself is required to be non-null. The cast fails
      // with ClassCastException if the root is not a CardView.
      CardView cvTab = (CardView) rootView;

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(R.id.tv_mark);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = rootView.findViewById(R.id.tv_people_num);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(R.id.tv_tab_name);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_tab_time;
      TextView tvTabTime = rootView.findViewById(R.id.tv_tab_time);
      if (tvTabTime == null) {
        break missingId;
      }

      return new LayoutTablnfoBinding((CardView) rootView, cvTab, tvMark, tvPeopleNum, tvTabName,
          tvTabTime);
    }
    // Only a break reaches here. The resource name makes the exception message point to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
