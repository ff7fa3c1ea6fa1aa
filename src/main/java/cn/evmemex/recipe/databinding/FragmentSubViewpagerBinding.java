/*
 * Binds the fragment_sub_viewpager layout: a LinearLayout root holding a CommonHeader, three
 * LinearLayout and three TextView children, and a LazyViewPager. inflate builds the view tree and
 * hands it to bind, which resolves all eight children once and stores them in final fields. bind
 * can also be called directly on a root that was inflated elsewhere. An instance is only created
 * when every child is present, so none of the public fields is ever null.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;
import cn.vellavex.root.lazy.LazyViewPager;

public final class FragmentSubViewpagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; set only after every child lookup in bind has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final LinearLayout llFCard;

  @NonNull
  public final LinearLayout llRCard;

  @NonNull
  public final LinearLayout llWCard;

  @NonNull
  public final TextView tvFCard;

  @NonNull
  public final TextView tvRCard;

  @NonNull
  public final TextView tvWCard;

  @NonNull
  public final LazyViewPager viewPager;

  private FragmentSubViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeader itToolbar, @NonNull LinearLayout llFCard, @NonNull LinearLayout llRCard,
      @NonNull LinearLayout llWCard, @NonNull TextView tvFCard, @NonNull TextView tvRCard,
      @NonNull TextView tvWCard, @NonNull LazyViewPager viewPager) {
    this.rootView = rootView;
    this.itToolbar = itToolbar;
    this.llFCard = llFCard;
    this.llRCard = llRCard;
    this.llWCard = llWCard;
    this.tvFCard = tvFCard;
    this.tvRCard = tvRCard;
    this.tvWCard = tvWCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attaching set to false lets the parent's layout params apply to the root,
    // while the add itself stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_sub_viewpager, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubViewpagerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step records the id it is about to search for before searching, so a break always
    // leaves id naming the view that was not found. For example, if ll_r_card is missing, id holds
    // R.id.ll_r_card, and the toolbar and ll_f_card found before it are discarded.
    missingId: {
      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, R.id.it_toolbar);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.ll_f_card;
      LinearLayout llFCard = ViewBindings.findChildViewById(rootView, R.id.ll_f_card);
      if (llFCard == null) {
        break missingId;
      }

      id = R.id.ll_r_card;
      LinearLayout llRCard = ViewBindings.findChildViewById(rootView, R.id.ll_r_card);
      if (llRCard == null) {
        break missingId;
      }

      id = R.id.ll_w_card;
      LinearLayout llWCard = ViewBindings.findChildViewById(rootView, R.id.ll_w_card);
      if (llWCard == null) {
        break missingId;
      }

      id = R.id.tv_f_card;
      TextView tvFCard = ViewBindings.findChildViewById(rootView, R.id.tv_f_card);
      if (tvFCard == null) {
        break missingId;
      }

      id = R.id.tv_r_card;
      TextView tvRCard = ViewBindings.findChildViewById(rootView, R.id.tv_r_card);
      if (tvRCard == null) {
        break missingId;
      }

      id = R.id.tv_w_card;
      TextView tvWCard = ViewBindings.findChildViewById(rootView, R.id.tv_w_card);
      if (tvWCard == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LazyViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root runs only after all eight lookups succeed. A root of another type
      // that also lacks a child therefore reports the missing id rather than a ClassCastException.
      return new FragmentSubViewpagerBinding((LinearLayout) rootView, itToolbar, llFCard, llRCard,
          llWCard, tvFCard, tvRCard, tvWCard, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
