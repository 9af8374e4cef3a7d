/*
 * Binds layout_pop_zan: a LinearLayout root with two LinearLayout children (popZan1, popZan2) and
 * two ImageView children (popZanTagTop, popZanTagBottom). Inflation goes through bind, which
 * requires all four ids and builds the binding in one step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class PopZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popZan1;

  @NonNull
  public final LinearLayout popZan2;

  /**
   * Both tag images must exist in the layout. A view that is merely hidden is still found by id,
   * so visibility does not affect binding.
   */
  @NonNull
  public final ImageView popZanTagBottom;

  @NonNull
  public final ImageView popZanTagTop;

  private PopZanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popZan1,
      @NonNull LinearLayout popZan2, @NonNull ImageView popZanTagBottom,
      @NonNull ImageView popZanTagTop) {
    this.rootView = rootView;
    this.popZan1 = popZan1;
    this.popZan2 = popZan2;
    this.popZanTagBottom = popZanTagBottom;
    this.popZanTagTop = popZanTagTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the add below attaches at most once. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pop_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run popZan1, popZan2, popZanTagBottom, then popZanTagTop. If both tag images were
    // missing, the message would name popZanTagBottom, the first one checked.
    missingId: {
      id = R.id.popZan1;
      LinearLayout popZan1 = ViewBindings.findChildViewById(rootView, id);
      if (popZan1 == null) {
        break missingId;
      }

      id = R.id.popZan2;
      LinearLayout popZan2 = ViewBindings.findChildViewById(rootView, id);
      if (popZan2 == null) {
        break missingId;
      }

      id = R.id.popZanTagBottom;
      ImageView popZanTagBottom = ViewBindings.findChildViewById(rootView, id);
      if (popZanTagBottom == null) {
        break missingId;
      }

      id = R.id.popZanTagTop;
      ImageView popZanTagTop = ViewBindings.findChildViewById(rootView, id);
      if (popZanTagTop == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a LinearLayout.
      return new PopZanBinding((LinearLayout) rootView, popZan1, popZan2, popZanTagBottom,
          popZanTagTop);
    }
    // getResourceName yields the package:type/entry form, e.g. ending in id/popZan2 when that
    // child was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
