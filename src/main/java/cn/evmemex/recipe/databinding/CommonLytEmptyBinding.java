/*
 * Binds a LinearLayout layout holding an icon image and a name text, and exposes the root a second
 * time as emptyRoot. bind finds the two children by id, reuses rootView for emptyRoot, and throws
 * naming the first missing child.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class CommonLytEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIvIcon;

  /**
   * Holds the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TextView emptyTvName;

  private CommonLytEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIvIcon,
      @NonNull LinearLayout emptyRoot, @NonNull TextView emptyTvName) {
    this.rootView = rootView;
    this.emptyIvIcon = emptyIvIcon;
    this.emptyRoot = emptyRoot;
    this.emptyTvName = emptyTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLytEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLytEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout's root, not
    // parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.common_lyt_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLytEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_iv_icon;
      ImageView emptyIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIvIcon == null) {
        break missingId;
      }

      // The root is taken between the two lookups with no null check, since it is the argument
      // rather than a search result; only a root that is not a LinearLayout fails here, with
      // ClassCastException.
      LinearLayout emptyRoot = (LinearLayout) rootView;
      id = R.id.empty_tv_name;
      TextView emptyTvName = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvName == null) {
        break missingId;
      }

      return new CommonLytEmptyBinding((LinearLayout) rootView, emptyIvIcon, emptyRoot, emptyTvName
          );
    }
    // This is reached only after a break, with id still holding empty_iv_icon or empty_tv_name,
    // whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
