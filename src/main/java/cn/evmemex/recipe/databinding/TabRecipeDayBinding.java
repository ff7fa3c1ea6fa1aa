/*
 * Binds the tab_recipe_day layout, a LinearLayout holding three RecipeItemLayout views with ids
 * wan, zao and zhong. inflate builds the tree and routes it to bind, which looks up all three and
 * only then constructs the object. Every field is therefore set once and never reassigned.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;
import cn.vellavex.widget.RecipeItemLayout;

public final class TabRecipeDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RecipeItemLayout fields share one type, so the compiler cannot catch them being
   * swapped; each is matched to its view solely by id in bind.
   */
  @NonNull
  public final RecipeItemLayout wan;

  @NonNull
  public final RecipeItemLayout zao;

  @NonNull
  public final RecipeItemLayout zhong;

  private TabRecipeDayBinding(@NonNull LinearLayout rootView, @NonNull RecipeItemLayout wan,
      @NonNull RecipeItemLayout zao, @NonNull RecipeItemLayout zhong) {
    this.rootView = rootView;
    this.wan = wan;
    this.zao = zao;
    this.zhong = zhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecipeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecipeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_recipe_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecipeDayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The search order is wan, zao, zhong. With two views missing, the exception names whichever
    // comes first in this sequence; for example, zao is named ahead of zhong.
    missingId: {
      id = R.id.wan;
      RecipeItemLayout wan = ViewBindings.findChildViewById(rootView, R.id.wan);
      if (wan == null) {
        break missingId;
      }

      id = R.id.zao;
      RecipeItemLayout zao = ViewBindings.findChildViewById(rootView, R.id.zao);
      if (zao == null) {
        break missingId;
      }

      id = R.id.zhong;
      RecipeItemLayout zhong = ViewBindings.findChildViewById(rootView, R.id.zhong);
      if (zhong == null) {
        break missingId;
      }

      return new TabRecipeDayBinding((LinearLayout) rootView, wan, zao, zhong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
