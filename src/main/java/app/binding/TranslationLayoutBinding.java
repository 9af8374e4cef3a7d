/*
 * Binds the layout_translation layout, rooted at a FrameLayout, to eight child views: five
 * LinearLayouts, two TextViews and an ImageView. The layout resource name differs in word order
 * from the class name. inflate creates the tree and hands it to bind. bind looks up the views in
 * the same order the constructor takes them and throws NullPointerException naming the first id it
 * cannot find, so an instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class TranslationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout translationAction;

  @NonNull
  public final LinearLayout translationContent;

  @NonNull
  public final TextView translationLang;

  @NonNull
  public final LinearLayout translationLangLayout;

  @NonNull
  public final LinearLayout translationList;

  /**
   * Like the other fields, filled only when its id is found. bind never leaves a field null, so
   * callers need no null checks.
   */
  @NonNull
  public final LinearLayout translationLoading;

  @NonNull
  public final TextView translationMessage;

  @NonNull
  public final ImageView translationReloadIcon;

  private TranslationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout translationAction, @NonNull LinearLayout translationContent,
      @NonNull TextView translationLang, @NonNull LinearLayout translationLangLayout,
      @NonNull LinearLayout translationList, @NonNull LinearLayout translationLoading,
      @NonNull TextView translationMessage, @NonNull ImageView translationReloadIcon) {
    this.rootView = rootView;
    this.translationAction = translationAction;
    this.translationContent = translationContent;
    this.translationLang = translationLang;
    this.translationLangLayout = translationLangLayout;
    this.translationList = translationList;
    this.translationLoading = translationLoading;
    this.translationMessage = translationMessage;
    this.translationReloadIcon = translationReloadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching. The root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when non-null, only supplies layout params for the
    // new root.
    View root = inflater.inflate(R.layout.layout_translation, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks only below rootView. An id carried by the FrameLayout root itself
      // is not found and counts as missing.
      id = R.id.translationAction;
      LinearLayout translationAction = ViewBindings.findChildViewById(rootView, id);
      if (translationAction == null) {
        break missingId;
      }

      id = R.id.translationContent;
      LinearLayout translationContent = ViewBindings.findChildViewById(rootView, id);
      if (translationContent == null) {
        break missingId;
      }

      id = R.id.translationLang;
      TextView translationLang = ViewBindings.findChildViewById(rootView, id);
      if (translationLang == null) {
        break missingId;
      }

      id = R.id.translationLangLayout;
      LinearLayout translationLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLangLayout == null) {
        break missingId;
      }

      id = R.id.translationList;
      LinearLayout translationList = ViewBindings.findChildViewById(rootView, id);
      if (translationList == null) {
        break missingId;
      }

      id = R.id.translationLoading;
      LinearLayout translationLoading = ViewBindings.findChildViewById(rootView, id);
      if (translationLoading == null) {
        break missingId;
      }

      id = R.id.translationMessage;
      TextView translationMessage = ViewBindings.findChildViewById(rootView, id);
      if (translationMessage == null) {
        break missingId;
      }

      // This is the last lookup, so any layout that passes it has all eight views. A missing
      // translationReloadIcon is reported only after the seven earlier ids succeed.
      id = R.id.translationReloadIcon;
      ImageView translationReloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (translationReloadIcon == null) {
        break missingId;
      }

      // The FrameLayout cast runs after every lookup. A root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new TranslationLayoutBinding((FrameLayout) rootView, translationAction,
          translationContent, translationLang, translationLangLayout, translationList,
          translationLoading, translationMessage, translationReloadIcon);
    }
    // Produces a message such as one ending in ":id/translationLoading" when that view is the
    // first one absent. Later missing ids go unreported until this one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
