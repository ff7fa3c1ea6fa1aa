/*
 * Gives typed access to the three required views of the activity_promote_search_result layout: a
 * CommonHeader, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which
 * resolves each view by id in that order and only then builds the instance, so a returned binding
 * has no null field. getRoot exposes the LinearLayout root.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class ActivityPromoteSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityPromoteSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeader itToolbar, @NonNull RecyclerView rcvSearch,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.itToolbar = itToolbar;
    this.rcvSearch = rcvSearch;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the root, which bind needs; attaching happens in the next step and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_promote_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view that failed, e.g. R.id.rcv_search
    // when the list is absent, in which case swipeLayout is never searched.
    missingId: {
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

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityPromoteSearchResultBinding((LinearLayout) rootView, itToolbar, rcvSearch,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
