/*
 * Holds typed references to the 23 child views of the main_menu layout under a LinearLayout root.
 * By name, the fields form seven entries. Most entries pair a LinearLayout with a
 * LottieAnimationView and a TextView; one entry adds a plain View and another adds an extra
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up each id in field
 * order, throws a NullPointerException naming the first missing id, and otherwise builds the
 * binding with all 23 views through the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norrizo.R;

public final class MainMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library. bind checks only that a view of this class
   * exists under the id, not that an animation is set.
   */
  @NonNull
  public final LottieAnimationView menuHSKKImage;

  @NonNull
  public final LinearLayout menuHSKKLayout;

  @NonNull
  public final TextView menuHSKKText;

  @NonNull
  public final LottieAnimationView menuMainAbroadImage;

  @NonNull
  public final LinearLayout menuMainAbroadLayout;

  @NonNull
  public final TextView menuMainAbroadText;

  @NonNull
  public final LottieAnimationView menuMainHomeWorkImage;

  @NonNull
  public final LinearLayout menuMainHomeWorkLayout;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View menuMainHomeWorkPoint;

  @NonNull
  public final TextView menuMainHomeWorkText;

  @NonNull
  public final LottieAnimationView menuMainImage;

  @NonNull
  public final LinearLayout menuMainLayout;

  /**
   * A LinearLayout outside the image, layout and text pattern of the other entries. bind treats it
   * as required like every other view.
   */
  @NonNull
  public final LinearLayout menuMainQSGGuide;

  @NonNull
  public final LottieAnimationView menuMainQSGImage;

  @NonNull
  public final LinearLayout menuMainQSGLayout;

  @NonNull
  public final TextView menuMainQSGText;

  @NonNull
  public final TextView menuMainText;

  @NonNull
  public final LottieAnimationView menuMeImage;

  @NonNull
  public final LinearLayout menuMeLayout;

  @NonNull
  public final TextView menuMeText;

  @NonNull
  public final LottieAnimationView menuRankingImage;

  @NonNull
  public final LinearLayout menuRankingLayout;

  @NonNull
  public final TextView menuRankingText;

  /**
   * Only bind calls this, after every argument has passed its null check. The call in bind must
   * keep this parameter order, since many neighbouring parameters share a type and a swapped pair
   * would still compile.
   */
  private MainMenuBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView menuHSKKImage,
      @NonNull LinearLayout menuHSKKLayout, @NonNull TextView menuHSKKText,
      @NonNull LottieAnimationView menuMainAbroadImage, @NonNull LinearLayout menuMainAbroadLayout,
      @NonNull TextView menuMainAbroadText, @NonNull LottieAnimationView menuMainHomeWorkImage,
      @NonNull LinearLayout menuMainHomeWorkLayout, @NonNull View menuMainHomeWorkPoint,
      @NonNull TextView menuMainHomeWorkText, @NonNull LottieAnimationView menuMainImage,
      @NonNull LinearLayout menuMainLayout, @NonNull LinearLayout menuMainQSGGuide,
      @NonNull LottieAnimationView menuMainQSGImage, @NonNull LinearLayout menuMainQSGLayout,
      @NonNull TextView menuMainQSGText, @NonNull TextView menuMainText,
      @NonNull LottieAnimationView menuMeImage, @NonNull LinearLayout menuMeLayout,
      @NonNull TextView menuMeText, @NonNull LottieAnimationView menuRankingImage,
      @NonNull LinearLayout menuRankingLayout, @NonNull TextView menuRankingText) {
    this.rootView = rootView;
    this.menuHSKKImage = menuHSKKImage;
    this.menuHSKKLayout = menuHSKKLayout;
    this.menuHSKKText = menuHSKKText;
    this.menuMainAbroadImage = menuMainAbroadImage;
    this.menuMainAbroadLayout = menuMainAbroadLayout;
    this.menuMainAbroadText = menuMainAbroadText;
    this.menuMainHomeWorkImage = menuMainHomeWorkImage;
    this.menuMainHomeWorkLayout = menuMainHomeWorkLayout;
    this.menuMainHomeWorkPoint = menuMainHomeWorkPoint;
    this.menuMainHomeWorkText = menuMainHomeWorkText;
    this.menuMainImage = menuMainImage;
    this.menuMainLayout = menuMainLayout;
    this.menuMainQSGGuide = menuMainQSGGuide;
    this.menuMainQSGImage = menuMainQSGImage;
    this.menuMainQSGLayout = menuMainQSGLayout;
    this.menuMainQSGText = menuMainQSGText;
    this.menuMainText = menuMainText;
    this.menuMeImage = menuMeImage;
    this.menuMeLayout = menuMeLayout;
    this.menuMeText = menuMeText;
    this.menuRankingImage = menuRankingImage;
    this.menuRankingLayout = menuRankingLayout;
    this.menuRankingText = menuRankingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind or created by inflate.
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than here, so the inflater returns the layout root instead
    // of parent, which keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true. parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: each break skips the remaining lookups and the return, landing at the error
    // path with id set to the failing lookup.
    missingId: {
      id = R.id.menuHSKKImage;
      // The generic result is cast to the declared type on assignment. A view under this id of
      // another class therefore throws ClassCastException instead of reaching the break.
      LottieAnimationView menuHSKKImage = ViewBindings.findChildViewById(rootView, id);
      if (menuHSKKImage == null) {
        break missingId;
      }

      id = R.id.menuHSKKLayout;
      LinearLayout menuHSKKLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuHSKKLayout == null) {
        break missingId;
      }

      id = R.id.menuHSKKText;
      TextView menuHSKKText = ViewBindings.findChildViewById(rootView, id);
      if (menuHSKKText == null) {
        break missingId;
      }

      id = R.id.menuMainAbroadImage;
      LottieAnimationView menuMainAbroadImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMainAbroadImage == null) {
        break missingId;
      }

      id = R.id.menuMainAbroadLayout;
      LinearLayout menuMainAbroadLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMainAbroadLayout == null) {
        break missingId;
      }

      id = R.id.menuMainAbroadText;
      TextView menuMainAbroadText = ViewBindings.findChildViewById(rootView, id);
      if (menuMainAbroadText == null) {
        break missingId;
      }

      id = R.id.menuMainHomeWorkImage;
      LottieAnimationView menuMainHomeWorkImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMainHomeWorkImage == null) {
        break missingId;
      }

      id = R.id.menuMainHomeWorkLayout;
      LinearLayout menuMainHomeWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMainHomeWorkLayout == null) {
        break missingId;
      }

      // Example: if menuMainHomeWorkPoint is missing, the eight lookups above succeed, this one
      // returns null, and the break runs with id equal to R.id.menuMainHomeWorkPoint. The
      // exception names that id, and the 14 later lookups never run.
      id = R.id.menuMainHomeWorkPoint;
      View menuMainHomeWorkPoint = ViewBindings.findChildViewById(rootView, id);
      if (menuMainHomeWorkPoint == null) {
        break missingId;
      }

      id = R.id.menuMainHomeWorkText;
      TextView menuMainHomeWorkText = ViewBindings.findChildViewById(rootView, id);
      if (menuMainHomeWorkText == null) {
        break missingId;
      }

      id = R.id.menuMainImage;
      LottieAnimationView menuMainImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMainImage == null) {
        break missingId;
      }

      id = R.id.menuMainLayout;
      LinearLayout menuMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMainLayout == null) {
        break missingId;
      }

      id = R.id.menuMainQSGGuide;
      LinearLayout menuMainQSGGuide = ViewBindings.findChildViewById(rootView, id);
      if (menuMainQSGGuide == null) {
        break missingId;
      }

      id = R.id.menuMainQSGImage;
      LottieAnimationView menuMainQSGImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMainQSGImage == null) {
        break missingId;
      }

      id = R.id.menuMainQSGLayout;
      LinearLayout menuMainQSGLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMainQSGLayout == null) {
        break missingId;
      }

      id = R.id.menuMainQSGText;
      TextView menuMainQSGText = ViewBindings.findChildViewById(rootView, id);
      if (menuMainQSGText == null) {
        break missingId;
      }

      // menuMainText is checked after the QSG views, not next to menuMainImage and menuMainLayout.
      // The lookup order decides which id is reported when several are missing.
      id = R.id.menuMainText;
      TextView menuMainText = ViewBindings.findChildViewById(rootView, id);
      if (menuMainText == null) {
        break missingId;
      }

      id = R.id.menuMeImage;
      LottieAnimationView menuMeImage = ViewBindings.findChildViewById(rootView, id);
      if (menuMeImage == null) {
        break missingId;
      }

      id = R.id.menuMeLayout;
      LinearLayout menuMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuMeLayout == null) {
        break missingId;
      }

      id = R.id.menuMeText;
      TextView menuMeText = ViewBindings.findChildViewById(rootView, id);
      if (menuMeText == null) {
        break missingId;
      }

      id = R.id.menuRankingImage;
      LottieAnimationView menuRankingImage = ViewBindings.findChildViewById(rootView, id);
      if (menuRankingImage == null) {
        break missingId;
      }

      id = R.id.menuRankingLayout;
      LinearLayout menuRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuRankingLayout == null) {
        break missingId;
      }

      id = R.id.menuRankingText;
      TextView menuRankingText = ViewBindings.findChildViewById(rootView, id);
      if (menuRankingText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast assumes a
      // LinearLayout root and throws ClassCastException otherwise.
      return new MainMenuBinding((LinearLayout) rootView, menuHSKKImage, menuHSKKLayout,
          menuHSKKText, menuMainAbroadImage, menuMainAbroadLayout, menuMainAbroadText,
          menuMainHomeWorkImage, menuMainHomeWorkLayout, menuMainHomeWorkPoint,
          menuMainHomeWorkText, menuMainImage, menuMainLayout, menuMainQSGGuide, menuMainQSGImage,
          menuMainQSGLayout, menuMainQSGText, menuMainText, menuMeImage, menuMeLayout, menuMeText,
          menuRankingImage, menuRankingLayout, menuRankingText);
    }
    // Reachable only through a break, so id names the one view that was not found. getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
