/*
 * Holds typed references to the views of the activity_promote_search layout, built either by
 * inflating that layout or by wrapping a tree that is already inflated. Both inflate overloads
 * lead to bind, which looks up each of the thirteen required child views by id. It then passes
 * them with the root to the private constructor, so every public field is set once and is non-null
 * after construction. getRoot returns the NestedScrollView at the top of the tree, and the binding
 * keeps no state beyond these references.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.h5lib.statusbar.view.StatusBarHeightView;

import com.donkingliang.labels.LabelsView;

public final class ActivityPromoteSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which meets
   * ViewBinding with the narrower NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final StatusBarHeightView commonStatusBar;

  @NonNull
  public final ImageView emptyIvIcon;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TextView emptyTvName;

  @NonNull
  public final EditText etvKey;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LabelsView labelsviewHot;

  @NonNull
  public final LabelsView labelsviewSearch;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPromoteSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull StatusBarHeightView commonStatusBar, @NonNull ImageView emptyIvIcon,
      @NonNull LinearLayout emptyRoot, @NonNull TextView emptyTvName, @NonNull EditText etvKey,
      @NonNull FrameLayout flSearch, @NonNull TextView ivBack, @NonNull LabelsView labelsviewHot,
      @NonNull LabelsView labelsviewSearch, @NonNull LinearLayout llHot,
      @NonNull LinearLayout llSearch, @NonNull TextView tvClear, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.commonStatusBar = commonStatusBar;
    this.emptyIvIcon = emptyIvIcon;
    this.emptyRoot = emptyRoot;
    this.emptyTvName = emptyTvName;
    this.etvKey = etvKey;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.labelsviewHot = labelsviewHot;
    this.labelsviewSearch = labelsviewSearch;
    this.llHot = llHot;
    this.llSearch = llSearch;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the inflater build layout params for the root from
    // parent while returning the root itself rather than parent, which is what bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_promote_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step records the id before the lookup, and the first null result jumps past the
      // return, so later views are never searched; for example, if etv_key is absent, id stays at
      // R.id.etv_key and that name ends up in the exception.
      id = R.id.common_status_bar;
      StatusBarHeightView commonStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusBar == null) {
        break missingId;
      }

      id = R.id.empty_iv_icon;
      ImageView emptyIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIvIcon == null) {
        break missingId;
      }

      id = R.id.empty_root;
      LinearLayout emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.empty_tv_name;
      TextView emptyTvName = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvName == null) {
        break missingId;
      }

      id = R.id.etv_key;
      EditText etvKey = ViewBindings.findChildViewById(rootView, id);
      if (etvKey == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.labelsview_hot;
      LabelsView labelsviewHot = ViewBindings.findChildViewById(rootView, id);
      if (labelsviewHot == null) {
        break missingId;
      }

      id = R.id.labelsview_search;
      LabelsView labelsviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (labelsviewSearch == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView and fails with ClassCastException for any other root type.
      return new ActivityPromoteSearchBinding((NestedScrollView) rootView, commonStatusBar,
          emptyIvIcon, emptyRoot, emptyTvName, etvKey, flSearch, ivBack, labelsviewHot,
          labelsviewSearch, llHot, llSearch, tvClear, tvSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
