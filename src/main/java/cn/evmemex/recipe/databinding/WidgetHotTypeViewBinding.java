/*
 * Wraps the widget_hot_type_view layout, a LinearLayout root with one required RecyclerView under
 * rcv_data. inflate builds and optionally attaches the tree, then bind looks up the RecyclerView
 * and throws if it is absent.
 */
package cn.evmemex.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.evmemex.recipe.R;

public final class WidgetHotTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the rcv_data id with WidgetCarteTypeViewBinding; each lookup searches only under its
   * own root, so the two layouts do not clash.
   */
  @NonNull
  public final RecyclerView rcvData;

  private WidgetHotTypeViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHotTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHotTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_hot_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHotTypeViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, R.id.rcv_data);
      if (rcvData == null) {
        break missingId;
      }

      return new WidgetHotTypeViewBinding((LinearLayout) rootView, rcvData);
    }
    // id can only hold R.id.rcv_data here, since that is the only lookup; getResourceName converts
    // it into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
