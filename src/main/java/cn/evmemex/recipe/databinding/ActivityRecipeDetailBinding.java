/*
 * Binds the activity_recipe_detail layout to eight typed fields under a LinearLayout root: a
 * CommonHeader, a TabLayout, a ViewPager2 and five TextViews. The inflate overloads create the
 * view tree and delegate to bind. bind checks each required id in declaration order and either
 * constructs the binding or throws, naming the first id it did not find. The fields are final and
 * assigned once in the private constructor, so callers can read them without null checks.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.evmemex.recipe.R;
import cn.vellavex.common.CommonHeader;

import com.google.android.material.tabs.TabLayout;

public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final CommonHeader itToolbar;

  @NonNull
  public final TextView loss;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContorl;

  @NonNull
  public final TextView useFood;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the only caller, and it runs only after every view has been found.
   */
  private ActivityRecipeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull CommonHeader itToolbar, @NonNull TextView loss, @NonNull TabLayout tablayout,
      @NonNull TextView tvContent, @NonNull TextView tvContorl, @NonNull TextView useFood,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.day = day;
    this.itToolbar = itToolbar;
    this.loss = loss;
    this.tablayout = tablayout;
    this.tvContent = tvContent;
    this.tvContorl = tvContorl;
    this.useFood = useFood;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned view is the root itself, and
    // it still gets layout params derived from parent.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: every failed lookup breaks to the throw below,
    // with id holding the view that was missing.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.it_toolbar;
      CommonHeader itToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itToolbar == null) {
        break missingId;
      }

      id = R.id.loss;
      TextView loss = ViewBindings.findChildViewById(rootView, id);
      if (loss == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_contorl;
      TextView tvContorl = ViewBindings.findChildViewById(rootView, id);
      if (tvContorl == null) {
        break missingId;
      }

      id = R.id.use_food;
      TextView useFood = ViewBindings.findChildViewById(rootView, id);
      if (useFood == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityRecipeDetailBinding((LinearLayout) rootView, day, itToolbar, loss,
          tablayout, tvContent, tvContorl, useFood, viewPager2);
    }
    // id names the failed lookup, e.g. R.id.tablayout if the tab view is absent, and its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
