/*
 * Binds the views of a layout whose root is a ScrollView: several text views, an image, an audio
 * player, a composition block and a sentence pager with its indicator. inflate loads the layout
 * and hands the root to bind, which looks up thirteen children in alphabetical id order and builds
 * the binding only when all are present. A missing child ends the lookup with a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.playui.AudioGrammarLayout;
import com.norrizo.view.ContentViewPager;
import com.norrizo.view.IndicatorView;

public final class FMaterialGrammarBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to ScrollView, so the layout's top element must be one.
   */
  private final ScrollView rootView;

  public final AudioGrammarLayout audioView;

  public final TextView composition;

  public final RelativeLayout compositionLayout;

  public final TextView explain;

  public final TextView explainTr;

  public final ImageView image;

  public final IndicatorView indicatorView;

  public final TextView pinyin;

  public final TextView prop;

  public final LinearLayout sentenceView;

  /**
   * Custom pager type; the view under R.id.sentenceViewPager must be a ContentViewPager or the
   * typed lookup in bind fails with ClassCastException.
   */
  public final ContentViewPager sentenceViewPager;

  public final TextView tr;

  public final TextView word;

  private FMaterialGrammarBinding(ScrollView rootView,
      AudioGrammarLayout audioView, TextView composition,
      RelativeLayout compositionLayout, TextView explain,
      TextView explainTr, ImageView image, IndicatorView indicatorView,
      TextView pinyin, TextView prop, LinearLayout sentenceView,
      ContentViewPager sentenceViewPager, TextView tr, TextView word) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.composition = composition;
    this.compositionLayout = compositionLayout;
    this.explain = explain;
    this.explainTr = explainTr;
    this.image = image;
    this.indicatorView = indicatorView;
    this.pinyin = pinyin;
    this.prop = prop;
    this.sentenceView = sentenceView;
    this.sentenceViewPager = sentenceViewPager;
    this.tr = tr;
    this.word = word;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root has no container layout params and is not
   * attached.
   */
  public static FMaterialGrammarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FMaterialGrammarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_material_grammar, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout's
    // ScrollView; a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FMaterialGrammarBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.audioView;
      AudioGrammarLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.composition;
      TextView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.compositionLayout;
      RelativeLayout compositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositionLayout == null) {
        break missingId;
      }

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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Last of the thirteen lookups; reaching the return below means every earlier one succeeded.
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new FMaterialGrammarBinding((ScrollView) rootView, audioView, composition,
          compositionLayout, explain, explainTr, image, indicatorView, pinyin, prop, sentenceView,
          sentenceViewPager, tr, word);
    }
    // id holds whichever lookup broke out of the block, e.g. R.id.explainTr when that view is the
    // first missing one, and getResourceName turns it into the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
