/*
 * Binds the activity_protocol layout, whose root is a LinearLayout, to typed fields for its
 * included title bar, a text view and a WebView. inflate builds the tree and calls bind, which
 * finds the three views by id and throws with the resource name of the first one it cannot find.
 */
package com.pelrenia.catering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrenia.catering.R;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included title layout; its inner views are reached through it.
   */
  @NonNull
  public final IncludeTitleBackBinding includeTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WebView webview;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBackBinding includeTitle, @NonNull TextView tvContent,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvContent = tvContent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the explicit addView below is the only attachment; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below names the view that was missing.
    int id;
    missingId: {
      View includeTitle;
      id = R.id.includeTitle;
      includeTitle = rootView.findViewById(id);
      // A missing includeTitle skips the other lookups and reaches the throw with id equal to
      // R.id.includeTitle.
      if (includeTitle != null) {
        IncludeTitleBackBinding binding_includeTitle = IncludeTitleBackBinding.bind(includeTitle);
        id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
          break missingId;
        }

        id = R.id.webview;
        WebView webview = rootView.findViewById(id);
        if (webview == null) {
          break missingId;
        }

        // The root is cast to LinearLayout here; a root of another type throws ClassCastException
        // instead of producing a binding.
        return new ActivityProtocolBinding((LinearLayout) rootView, binding_includeTitle, tvContent,
            webview);
      }
    }
    // getResourceName converts the numeric id into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
