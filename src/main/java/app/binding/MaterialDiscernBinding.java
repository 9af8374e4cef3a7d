/*
 * Ties the f_material_discern layout, whose root is a ScrollView, to typed references: two
 * explanation TextViews, an IndicatorView, two LinearLayouts and a ContentViewPager. inflate
 * builds the tree and passes it to bind. bind resolves all six children in a fixed order and
 * creates the immutable holder only after every one is found. getRoot returns the ScrollView, the
 * view a host places on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ContentViewPager;
import com.norrizo.view.IndicatorView;

public final class MaterialDiscernBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike the LinearLayout and RelativeLayout roots of the other
   * bindings, so callers that hold the result of getRoot see this narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView explainTr;

  /**
   * The IndicatorView and ContentViewPager fields use the app's own view classes. The views with
   * these IDs must be of exactly those classes, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout sentenceView;

  @NonNull
  public final ContentViewPager sentenceViewPager;

  /**
   * The constructor is private, so instances exist only through bind. explain and explainTr share
   * a type, as do itemLayout and sentenceView, so keeping this parameter order in step with the
   * call in bind is the only guard against a silent swap.
   */
  private MaterialDiscernBinding(@NonNull ScrollView rootView, @NonNull TextView explain,
      @NonNull TextView explainTr, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout sentenceView,
      @NonNull ContentViewPager sentenceViewPager) {
    this.rootView = rootView;
    this.explain = explain;
    this.explainTr = explainTr;
    this.indicatorView = indicatorView;
    this.itemLayout = itemLayout;
    this.sentenceView = sentenceView;
    this.sentenceViewPager = sentenceViewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialDiscernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialDiscernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is attached only by the addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.f_material_discern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialDiscernBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run in order: explain, explainTr, indicatorView, itemLayout, sentenceView,
    // sentenceViewPager. If the indicator and the pager are both missing, the lookups stop at the
    // third check, so the message names indicatorView alone.
    missingId: {
      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.explainTr;
      TextView explainTr = ViewBindings.findChildViewById(rootView, id);
      if (explainTr == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.sentenceView;
      LinearLayout sentenceView = ViewBindings.findChildViewById(rootView, id);
      if (sentenceView == null) {
        break missingId;
      }

      id = R.id.sentenceViewPager;
      ContentViewPager sentenceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sentenceViewPager == null) {
        break missingId;
      }

      // This cast requires a ScrollView root. Passing bind a view of another type fails here with
      // ClassCastException, after all six lookups have succeeded.
      return new MaterialDiscernBinding((ScrollView) rootView, explain, explainTr, indicatorView,
          itemLayout, sentenceView, sentenceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
