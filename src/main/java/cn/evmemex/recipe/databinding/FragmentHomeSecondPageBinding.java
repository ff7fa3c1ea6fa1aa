/*
 * Binds the second home page: a NestedScrollView root holding a FrameLayout and a TextView, a
 * CommonHeader, and a LinearLayout named llContent. Both inflate overloads inflate
 * fragment_home_second_page and pass the root to bind. bind checks the four ids in order and
 * either builds the binding or throws naming the first one absent.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class FragmentHomeSecondPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final CommonHeader itToolbar;

  /**
   * The binding exposes this container as found and adds no children to it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSearch;

  private FragmentHomeSecondPageBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flSearch, @NonNull CommonHeader itToolbar,
      @NonNull LinearLayout llContent, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.itToolbar = itToolbar;
    this.llContent = llContent;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here, and the addView below attaches the
    // view. That call fails with NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_home_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSecondPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      // Checked after fl_search and it_toolbar, so if either of those is also missing, the error
      // names that one instead.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new FragmentHomeSecondPageBinding((NestedScrollView) rootView, flSearch, itToolbar,
          llContent, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
