/*
 * Gives typed access to the nine views inside the f_material_word layout, whose root is a
 * ScrollView. Besides platform widgets it includes the app's own AudioWordLayout, IndicatorView
 * and ContentViewPager, each looked up by id like the rest. inflate builds the layout and passes
 * the root to bind. bind checks the ids one after another, builds the binding only when all nine
 * resolve, and otherwise throws with the name of the first that did not. Fields are final and
 * public, so callers read the views directly.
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
import com.norrizo.playui.AudioWordLayout;
import com.norrizo.view.ContentViewPager;
import com.norrizo.view.IndicatorView;

public final class FMaterialWordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as AudioWordLayout, so the layout's view under this id must be that class or a subclass.
   */
  @NonNull
  public final AudioWordLayout audioView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView prop;

  @NonNull
  public final LinearLayout sentenceView;

  /**
   * The lookup returns this view typed as ContentViewPager; whether it holds pages is left to the
   * caller.
   */
  @NonNull
  public final ContentViewPager sentenceViewPager;

  @NonNull
  public final TextView tr;

  @NonNull
  public final TextView word;

  private FMaterialWordBinding(@NonNull ScrollView rootView, @NonNull AudioWordLayout audioView,
      @NonNull LinearLayout container, @NonNull IndicatorView indicatorView,
      @NonNull TextView pinyin, @NonNull TextView prop, @NonNull LinearLayout sentenceView,
      @NonNull ContentViewPager sentenceViewPager, @NonNull TextView tr, @NonNull TextView word) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.container = container;
    this.indicatorView = indicatorView;
    this.pinyin = pinyin;
    this.prop = prop;
    this.sentenceView = sentenceView;
    this.sentenceViewPager = sentenceViewPager;
    this.tr = tr;
    this.word = word;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FMaterialWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FMaterialWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.f_material_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FMaterialWordBinding bind(@NonNull View rootView) {
    // id holds the id of the view last searched, so the error names the one that failed. Trace:
    // audioView, container and indicatorView found, pinyin missing, so the break leaves id as
    // R.id.pinyin and prop through word are skipped.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioWordLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.prop;
      TextView prop = ViewBindings.findChildViewById(rootView, id);
      if (prop == null) {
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

      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FMaterialWordBinding((ScrollView) rootView, audioView, container, indicatorView,
          pinyin, prop, sentenceView, sentenceViewPager, tr, word);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
