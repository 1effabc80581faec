/*
 * Gives the actvity_start_view layout, a LinearLayout root with a guideline, an image and two text
 * views, typed fields. inflate builds the tree and bind looks up each view by id, throwing on the
 * first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

/**
 * View binding for the actvity_start_view layout.
 */
public final class ActvityStartViewBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still a required lookup, so the layout
   * must contain id guideline1.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * Typed as ImageView whatever its id suggests; the assignment in bind throws ClassCastException
   * if ll_content is another view class.
   */
  @NonNull
  public final ImageView llContent;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private ActvityStartViewBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline1,
      @NonNull ImageView llContent, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.llContent = llContent;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the layout root comes
    // back.
    View root = inflater.inflate(R.layout.actvity_start_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityStartViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ImageView llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; reached only when all four lookups
      // succeeded.
      return new ActvityStartViewBinding((LinearLayout) rootView, guideline1, llContent, tvText1,
          tvText2);
    }
    // For example, if tv_text2 is missing, id holds R.id.tv_text2, so the message names that entry
    // after the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
