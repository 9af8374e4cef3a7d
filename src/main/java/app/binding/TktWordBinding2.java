/*
 * Wraps the tkt word layout: a LinearLayout root holding four TextViews and the RelativeLayout
 * tktWordCardView. inflate creates the view tree from the layout resource, and bind fetches the
 * five children by id in a fixed order. A miss stops the lookups at once and throws a
 * NullPointerException naming that id, so a holder exists only with all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class TktWordBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tktWordCardPinyinView;

  @NonNull
  public final TextView tktWordCardTextView;

  @NonNull
  public final RelativeLayout tktWordCardView;

  @NonNull
  public final TextView tktWordPinyinView;

  @NonNull
  public final TextView tktWordTextView;

  /**
   * Private; bind is the only way in, and it passes views it has already checked for null.
   */
  private TktWordBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView tktWordCardPinyinView, @NonNull TextView tktWordCardTextView,
      @NonNull RelativeLayout tktWordCardView, @NonNull TextView tktWordPinyinView,
      @NonNull TextView tktWordTextView) {
    this.rootView = rootView;
    this.tktWordCardPinyinView = tktWordCardPinyinView;
    this.tktWordCardTextView = tktWordCardTextView;
    this.tktWordCardView = tktWordCardView;
    this.tktWordPinyinView = tktWordPinyinView;
    this.tktWordTextView = tktWordTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TktWordBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TktWordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tkt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TktWordBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides which name is reported: with tktWordCardTextView and tktWordTextView both
      // missing, the break happens at tktWordCardTextView, the second lookup.
      id = R.id.tktWordCardPinyinView;
      TextView tktWordCardPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordCardTextView;
      TextView tktWordCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardTextView == null) {
        break missingId;
      }

      id = R.id.tktWordCardView;
      RelativeLayout tktWordCardView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordCardView == null) {
        break missingId;
      }

      id = R.id.tktWordPinyinView;
      TextView tktWordPinyinView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordTextView;
      TextView tktWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (tktWordTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new TktWordBinding2((LinearLayout) rootView, tktWordCardPinyinView,
          tktWordCardTextView, tktWordCardView, tktWordPinyinView, tktWordTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
