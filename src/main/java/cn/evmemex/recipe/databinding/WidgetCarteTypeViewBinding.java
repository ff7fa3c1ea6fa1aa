/*
 * Wraps the widget_carte_type_view layout: a LinearLayout root holding an ImageView icon, a
 * RecyclerView and a TextView title. inflate creates the tree, attaches it to parent when asked,
 * and passes it to bind; bind can also wrap a root inflated elsewhere. Every field is looked up
 * once, so later changes to the hierarchy are not reflected.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class WidgetCarteTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carteIcon;

  /**
   * The RecyclerView is only located here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvTitle;

  private WidgetCarteTypeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView carteIcon,
      @NonNull RecyclerView rcvData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.carteIcon = carteIcon;
    this.rcvData = rcvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCarteTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCarteTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent's layout params apply. addView
    // below then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_carte_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCarteTypeViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If carte_icon is found but rcv_data is absent, id was set to R.id.rcv_data just before the
    // failed search. The message then names rcv_data, and tv_title is never searched.
    missingId: {
      id = R.id.carte_icon;
      ImageView carteIcon = ViewBindings.findChildViewById(rootView, R.id.carte_icon);
      if (carteIcon == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, R.id.rcv_data);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetCarteTypeViewBinding((LinearLayout) rootView, carteIcon, rcvData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
