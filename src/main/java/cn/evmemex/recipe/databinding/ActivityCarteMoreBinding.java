/*
 * Gives typed access to the views of activity_carte_more: an ad container, a CommonHeader toolbar,
 * a large image, a love icon and label, the bottom, love and share rows, two RecyclerViews, a
 * content RelativeLayout, and text views for the name and step title. Instances come only from
 * inflate or bind, and inflate ends in bind. bind resolves the thirteen children in a fixed order.
 * It either returns a binding with every field filled or throws at the first child it cannot find.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

public final class ActivityCarteMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final ImageView ivLargeImg;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView recyclerviewStep;

  @NonNull
  public final RecyclerView recyclerviewYl;

  /**
   * A RelativeLayout found beneath the root by its id, separate from rootView itself.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCpName;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private ActivityCarteMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CommonHeader itToolbar,
      @NonNull ImageView ivLargeImg, @NonNull ImageView ivLove, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLove, @NonNull LinearLayout llShare,
      @NonNull RecyclerView recyclerviewStep, @NonNull RecyclerView recyclerviewYl,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCpName, @NonNull TextView tvLove,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itToolbar = itToolbar;
    this.ivLargeImg = ivLargeImg;
    this.ivLove = ivLove;
    this.llBottom = llBottom;
    this.llLove = llLove;
    this.llShare = llShare;
    this.recyclerviewStep = recyclerviewStep;
    this.recyclerviewYl = recyclerviewYl;
    this.rlContent = rlContent;
    this.tvCpName = tvCpName;
    this.tvLove = tvLove;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build matching layout params. Passing false stops the inflater
    // from attaching the view, and addView below does it when asked. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_carte_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarteMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is set before every search, after the jump it holds the id of the view that was not found.
    // For example, if tv_cpName is absent, the first ten lookups succeed and the block is left
    // with id equal to R.id.tv_cpName.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.iv_largeImg;
      ImageView ivLargeImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeImg == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.recyclerview_step;
      RecyclerView recyclerviewStep = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStep == null) {
        break missingId;
      }

      id = R.id.recyclerview_yl;
      RecyclerView recyclerviewYl = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewYl == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_cpName;
      TextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, the type getRoot returns, or the cast throws
      // ClassCastException.
      return new ActivityCarteMoreBinding((RelativeLayout) rootView, adContainer, itToolbar,
          ivLargeImg, ivLove, llBottom, llLove, llShare, recyclerviewStep, recyclerviewYl,
          rlContent, tvCpName, tvLove, tvStepTitle);
    }
    // Gives the full resource name, for example "cn.evmemex.recipe:id/tv_love". An id absent
    // from the resource table makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
