/*
 * Inflates or wraps the dialog_vocabulary_detail layout and keeps typed references to its ten
 * child views, among them an AudioWordLayout, a NestedScrollView, a MyListView and several
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * each id from audioLayoutView to wordValue in order and builds the object only after all ten are
 * found. On the first missing id it throws a NullPointerException carrying that resource name, so
 * a partly matching layout never yields a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioWordLayout;
import com.norrizo.view.MyListView;

public final class VocabularyDetailDialogBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's cast requires the layout's root element to be that class;
   * getRoot returns it with the same narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioWordLayout audioLayoutView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ImageView tortoiseImg;

  @NonNull
  public final TextView wordBtn;

  @NonNull
  public final MyListView wordListView;

  @NonNull
  public final TextView wordMsg;

  @NonNull
  public final TextView wordPinyin;

  @NonNull
  public final TextView wordProp;

  @NonNull
  public final TextView wordValue;

  /**
   * Private; bind is the sole caller and passes views in field order, so a new view needs a
   * matching field, parameter, lookup and argument.
   */
  private VocabularyDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioWordLayout audioLayoutView, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView scrollContent, @NonNull ImageView tortoiseImg,
      @NonNull TextView wordBtn, @NonNull MyListView wordListView, @NonNull TextView wordMsg,
      @NonNull TextView wordPinyin, @NonNull TextView wordProp, @NonNull TextView wordValue) {
    this.rootView = rootView;
    this.audioLayoutView = audioLayoutView;
    this.mainLayout = mainLayout;
    this.scrollContent = scrollContent;
    this.tortoiseImg = tortoiseImg;
    this.wordBtn = wordBtn;
    this.wordListView = wordListView;
    this.wordMsg = wordMsg;
    this.wordPinyin = wordPinyin;
    this.wordProp = wordProp;
    this.wordValue = wordValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attaching is left to addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vocabulary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyDetailDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.audioLayoutView;
      AudioWordLayout audioLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (audioLayoutView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tortoiseImg;
      ImageView tortoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (tortoiseImg == null) {
        break missingId;
      }

      id = R.id.wordBtn;
      TextView wordBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordBtn == null) {
        break missingId;
      }

      id = R.id.wordListView;
      // MyListView comes from the app's own view package; a view of another class under
      // R.id.wordListView would throw ClassCastException at this assignment instead of being
      // reported as missing.
      MyListView wordListView = ViewBindings.findChildViewById(rootView, id);
      if (wordListView == null) {
        break missingId;
      }

      id = R.id.wordMsg;
      TextView wordMsg = ViewBindings.findChildViewById(rootView, id);
      if (wordMsg == null) {
        break missingId;
      }

      id = R.id.wordPinyin;
      TextView wordPinyin = ViewBindings.findChildViewById(rootView, id);
      if (wordPinyin == null) {
        break missingId;
      }

      id = R.id.wordProp;
      TextView wordProp = ViewBindings.findChildViewById(rootView, id);
      if (wordProp == null) {
        break missingId;
      }

      id = R.id.wordValue;
      TextView wordValue = ViewBindings.findChildViewById(rootView, id);
      if (wordValue == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; for example, a layout lacking wordProp stops at
      // that check with id set to R.id.wordProp, and the throw below names it.
      return new VocabularyDetailDialogBinding((RelativeLayout) rootView, audioLayoutView,
          mainLayout, scrollContent, tortoiseImg, wordBtn, wordListView, wordMsg, wordPinyin,
          wordProp, wordValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
