/*
 * Binds the hot page layout: a NestedScrollView root containing a FrameLayout, a TextView, a
 * CommonHeader and a RecyclerView. Both inflate overloads inflate fragment_home_hot and call bind.
 * bind looks up the four ids in turn and either builds the binding or throws naming the first id
 * that is absent.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class FragmentHomeHotBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * The generic lookup is cast at the assignment in bind. A view with the it_toolbar id but of
   * another type throws ClassCastException there rather than giving null.
   */
  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final TextView tvSearch;

  private FragmentHomeHotBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout flSearch,
      @NonNull CommonHeader itToolbar, @NonNull RecyclerView rcvSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.itToolbar = itToolbar;
    this.rcvSearch = rcvSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The following addView attaches the view, not inflate, so a null parent is a problem only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotBinding bind(@NonNull View rootView) {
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

      id = R.id.rcv_search;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order above.
      return new FragmentHomeHotBinding((NestedScrollView) rootView, flSearch, itToolbar, rcvSearch,
          tvSearch);
    }
    // For example, with fl_search present but it_toolbar missing, id is R.id.it_toolbar here and
    // the message ends in ":id/it_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
