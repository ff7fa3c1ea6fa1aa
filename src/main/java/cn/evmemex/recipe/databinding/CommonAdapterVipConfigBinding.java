/*
 * Binds the common_adapter_vip_config layout, a LinearLayout root holding a price container and
 * four text views, to typed fields. inflate builds the tree and delegates to bind. bind resolves
 * the five child ids in order and either constructs the binding with all of them or throws, naming
 * the first absent id. The fields are public and final, so a binding can be kept alongside its
 * inflated view and reused without further lookups.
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

public final class CommonAdapterVipConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytPrice;

  @NonNull
  public final TextView tvPriceCurrent;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvScaleFlag;

  @NonNull
  public final TextView tvTypeName;

  private CommonAdapterVipConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytPrice, @NonNull TextView tvPriceCurrent,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvScaleFlag,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.lytPrice = lytPrice;
    this.tvPriceCurrent = tvPriceCurrent;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvScaleFlag = tvScaleFlag;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params taken from a parent.
   */
  @NonNull
  public static CommonAdapterVipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAdapterVipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, even when attaching: the view is added explicitly afterward, and bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.common_adapter_vip_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAdapterVipConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. A
    // missing tv_price_original, for instance, stops binding before tv_scale_flag and tv_type_name
    // are searched.
    missingId: {
      id = R.id.lyt_price;
      LinearLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_current;
      TextView tvPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_scale_flag;
      TextView tvScaleFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleFlag == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new CommonAdapterVipConfigBinding((LinearLayout) rootView, lytPrice, tvPriceCurrent,
          tvPriceOriginal, tvScaleFlag, tvTypeName);
    }
    // Uses the resource name instead of the raw integer so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
