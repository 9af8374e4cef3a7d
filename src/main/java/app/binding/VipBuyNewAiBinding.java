/*
 * Holds typed references to five TextViews in the vip_buy_new_ai layout under a LinearLayout root.
 * inflate creates the tree and hands it to bind. bind looks up the ids in the order the fields are
 * declared and either builds the binding with all five views or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipBuyNewAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake-case layout ids, for example tvAiContent1 for
   * tv_ai_content_1, so search the layout by the id form.
   */
  @NonNull
  public final TextView tvAiContent1;

  @NonNull
  public final TextView tvAiContent2;

  @NonNull
  public final TextView tvAiTitle1;

  @NonNull
  public final TextView tvAiTitle2;

  @NonNull
  public final TextView tvTitle;

  private VipBuyNewAiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiContent1,
      @NonNull TextView tvAiContent2, @NonNull TextView tvAiTitle1, @NonNull TextView tvAiTitle2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAiContent1 = tvAiContent1;
    this.tvAiContent2 = tvAiContent2;
    this.tvAiTitle1 = tvAiTitle1;
    this.tvAiTitle2 = tvAiTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the result. The optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_buy_new_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewAiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_ai_content_1;
      TextView tvAiContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_content_2;
      TextView tvAiContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent2 == null) {
        break missingId;
      }

      id = R.id.tv_ai_title_1;
      TextView tvAiTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_ai_title_2;
      TextView tvAiTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle2 == null) {
        break missingId;
      }

      // tv_title is looked up last, so it is reported only when all four tv_ai views are present.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException for any
      // other root class.
      return new VipBuyNewAiBinding((LinearLayout) rootView, tvAiContent1, tvAiContent2,
          tvAiTitle1, tvAiTitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
