/*
 * Holds typed references to the views of activity_carte_collector: a RelativeLayout root with an
 * included empty-state layout, a bottom frame, a CommonHeader toolbar, a RecyclerView and a text
 * view. inflate builds the view tree and hands it to bind. bind looks up each required child and
 * throws if one is missing, so a binding is built only after all of them are found.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class ActivityCarteCollectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonLytEmptyBinding emptyRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvGoDel;

  private ActivityCarteCollectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLytEmptyBinding emptyRoot, @NonNull FrameLayout flBottom,
      @NonNull CommonHeader itToolbar, @NonNull RecyclerView rcvData, @NonNull TextView tvGoDel) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
    this.flBottom = flBottom;
    this.itToolbar = itToolbar;
    this.rcvData = rcvData;
    this.tvGoDel = tvGoDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root that
    // match the parent's type. Attaching is then done by addView below, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_carte_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteCollectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches. When a lookup returns null, the break leaves id naming
    // that view for the error message after the block.
    missingId: {
      id = R.id.empty_root;
      View emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }
      CommonLytEmptyBinding binding_emptyRoot = CommonLytEmptyBinding.bind(emptyRoot);

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_go_del;
      TextView tvGoDel = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDel == null) {
        break missingId;
      }

      // The cast assumes the bound view is the RelativeLayout root of this layout; any other view
      // type throws ClassCastException.
      return new ActivityCarteCollectorBinding((RelativeLayout) rootView, binding_emptyRoot,
          flBottom, itToolbar, rcvData, tvGoDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
