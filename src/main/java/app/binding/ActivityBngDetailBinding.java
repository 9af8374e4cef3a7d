/*
 * Binds the views of the activity_bng_detail layout to typed final fields so callers can use them
 * without their own id lookups or casts. Both inflate overloads inflate that layout, optionally
 * add it to a parent, and then hand the root to bind. bind resolves every required child id in a
 * fixed order, wraps the toolbar view in a nested ToolbarWhiteBinding, and passes everything to
 * the private constructor. If any id is absent, bind throws instead of returning a partly filled
 * binding, so every field of a returned instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.IndicatorView;

/**
 * The type Activity bng detail binding.
 */
public final class ActivityBngDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same view that was passed to bind, cast to
   * LinearLayout, so binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accessLayout;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout differentLayout;

  @NonNull
  public final TextView differentSummary;

  @NonNull
  public final TextView differentTitle;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final TextView experienceTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout guaranteedLayout;

  @NonNull
  public final TextView guaranteedTitle;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final TextView hskLevel;

  /**
   * IndicatorView is a project type, so its lookup in bind is cast to it just like the framework
   * widgets.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final RecyclerView recyclerViewDifferent;

  @NonNull
  public final RecyclerView recyclerViewGuaranteed;

  @NonNull
  public final RecyclerView recyclerViewPackage;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final TextView secureH1View;

  @NonNull
  public final TextView secureH2View;

  @NonNull
  public final RelativeLayout secureLayout;

  @NonNull
  public final TextView suggestView;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamSummary;

  @NonNull
  public final TextView teamTitle;

  @NonNull
  public final TextView testAgain;

  @NonNull
  public final TextView testStatus;

  @NonNull
  public final TextView testTime;

  /**
   * Holds a nested binding rather than a view. bind builds it by passing the view found under
   * R.id.tooBarLayout to ToolbarWhiteBinding.bind, and callers reach the toolbar's children
   * through it.
   */
  @NonNull
  public final ToolbarWhiteBinding tooBarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every lookup
   * has succeeded. Many parameters share a type, especially TextView, so swapping two arguments
   * here or at the call in bind still compiles but wires the wrong view to a field; the parameter
   * order must match that call exactly.
   */
  private ActivityBngDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accessLayout, @NonNull CircleImageView avatarView,
      @NonNull ImageView bgView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout differentLayout, @NonNull TextView differentSummary,
      @NonNull TextView differentTitle, @NonNull LinearLayout experienceLayout,
      @NonNull TextView experienceTitle, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout guaranteedLayout, @NonNull TextView guaranteedTitle,
      @NonNull RelativeLayout headView, @NonNull TextView hskLevel,
      @NonNull IndicatorView indicatorView, @NonNull LinearLayout packageLayout,
      @NonNull TextView packageTitle, @NonNull RecyclerView recyclerViewDifferent,
      @NonNull RecyclerView recyclerViewGuaranteed, @NonNull RecyclerView recyclerViewPackage,
      @NonNull TextView registerView, @NonNull TextView secureH1View,
      @NonNull TextView secureH2View, @NonNull RelativeLayout secureLayout,
      @NonNull TextView suggestView, @NonNull ImageView teamImage,
      @NonNull LinearLayout teamLayout, @NonNull TextView teamSummary,
      @NonNull TextView teamTitle, @NonNull TextView testAgain, @NonNull TextView testStatus,
      @NonNull TextView testTime, @NonNull ToolbarWhiteBinding tooBarLayout,
      @NonNull ViewPager viewPager) {
    // Each field is assigned exactly once here and is final, so a binding never changes which
    // views it refers to.
    this.rootView = rootView;
    this.accessLayout = accessLayout;
    this.avatarView = avatarView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.differentLayout = differentLayout;
    this.differentSummary = differentSummary;
    this.differentTitle = differentTitle;
    this.experienceLayout = experienceLayout;
    this.experienceTitle = experienceTitle;
    this.frameLayout = frameLayout;
    this.guaranteedLayout = guaranteedLayout;
    this.guaranteedTitle = guaranteedTitle;
    this.headView = headView;
    this.hskLevel = hskLevel;
    this.indicatorView = indicatorView;
    this.packageLayout = packageLayout;
    this.packageTitle = packageTitle;
    this.recyclerViewDifferent = recyclerViewDifferent;
    this.recyclerViewGuaranteed = recyclerViewGuaranteed;
    this.recyclerViewPackage = recyclerViewPackage;
    this.registerView = registerView;
    this.secureH1View = secureH1View;
    this.secureH2View = secureH2View;
    this.secureLayout = secureLayout;
    this.suggestView = suggestView;
    this.teamImage = teamImage;
    this.teamLayout = teamLayout;
    this.teamSummary = teamSummary;
    this.teamTitle = teamTitle;
    this.testAgain = testAgain;
    this.testStatus = testStatus;
    this.testTime = testTime;
    this.tooBarLayout = tooBarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, the type the root was cast to in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity bng detail binding.
   *
   * @param inflater the inflater
   * @return the activity bng detail binding
   */
  @NonNull
  public static ActivityBngDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent and receives no
    // LayoutParams from one. The caller must attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity bng detail binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity bng detail binding
   */
  @NonNull
  public static ActivityBngDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent then only
    // supplies LayoutParams for the root. Attaching separately below keeps the returned view as
    // the layout root; inflate with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_bng_detail, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Bind activity bng detail binding.
   *
   * @param rootView the root view
   * @return the activity bng detail binding
   */
  @NonNull
  public static ActivityBngDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The return inside the block is reached only when all lookups found a view. Control
    // falls through to the exception code after the block only through a break.
    missingId: {
      // id is set before each lookup so that it names the current view whenever a break happens.
      // For example, if accessLayout is found but avatarView is not, id equals R.id.avatarView at
      // the break, and the message below names avatarView.
      id = R.id.accessLayout;
      // findChildViewById is generic and its result type is inferred from the variable. A view
      // that has this id but a different class therefore fails here with a ClassCastException, not
      // with the missing-view exception.
      RelativeLayout accessLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.differentLayout;
      LinearLayout differentLayout = ViewBindings.findChildViewById(rootView, id);
      if (differentLayout == null) {
        break missingId;
      }

      id = R.id.differentSummary;
      TextView differentSummary = ViewBindings.findChildViewById(rootView, id);
      if (differentSummary == null) {
        break missingId;
      }

      id = R.id.differentTitle;
      TextView differentTitle = ViewBindings.findChildViewById(rootView, id);
      if (differentTitle == null) {
        break missingId;
      }

      id = R.id.experienceLayout;
      LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.experienceTitle;
      TextView experienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guaranteedLayout;
      LinearLayout guaranteedLayout = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedLayout == null) {
        break missingId;
      }

      id = R.id.guaranteedTitle;
      TextView guaranteedTitle = ViewBindings.findChildViewById(rootView, id);
      if (guaranteedTitle == null) {
        break missingId;
      }

      id = R.id.headView;
      RelativeLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hskLevel;
      TextView hskLevel = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewDifferent;
      RecyclerView recyclerViewDifferent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDifferent == null) {
        break missingId;
      }

      id = R.id.recyclerViewGuaranteed;
      RecyclerView recyclerViewGuaranteed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGuaranteed == null) {
        break missingId;
      }

      id = R.id.recyclerViewPackage;
      RecyclerView recyclerViewPackage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackage == null) {
        break missingId;
      }

      id = R.id.registerView;
      TextView registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.secureH1View;
      TextView secureH1View = ViewBindings.findChildViewById(rootView, id);
      if (secureH1View == null) {
        break missingId;
      }

      id = R.id.secureH2View;
      TextView secureH2View = ViewBindings.findChildViewById(rootView, id);
      if (secureH2View == null) {
        break missingId;
      }

      id = R.id.secureLayout;
      RelativeLayout secureLayout = ViewBindings.findChildViewById(rootView, id);
      if (secureLayout == null) {
        break missingId;
      }

      id = R.id.suggestView;
      TextView suggestView = ViewBindings.findChildViewById(rootView, id);
      if (suggestView == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.teamLayout;
      LinearLayout teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }

      id = R.id.teamSummary;
      TextView teamSummary = ViewBindings.findChildViewById(rootView, id);
      if (teamSummary == null) {
        break missingId;
      }

      id = R.id.teamTitle;
      TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      id = R.id.testAgain;
      TextView testAgain = ViewBindings.findChildViewById(rootView, id);
      if (testAgain == null) {
        break missingId;
      }

      id = R.id.testStatus;
      TextView testStatus = ViewBindings.findChildViewById(rootView, id);
      if (testStatus == null) {
        break missingId;
      }

      id = R.id.testTime;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because the field stores a ToolbarWhiteBinding built from it
      // rather than the view itself.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Built before viewPager is checked. If viewPager turns out to be missing, this nested
      // binding is discarded and the exception below is still thrown.
      ToolbarWhiteBinding binding_tooBarLayout = ToolbarWhiteBinding.bind(tooBarLayout);

      // The last lookup. Checks run in the order written, so when several views are absent only
      // the first one in this order is reported.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type, and it runs only after
      // every child was found. Arguments follow the constructor's parameter order one to one, with
      // the nested toolbar binding in the toolbar's slot.
      return new ActivityBngDetailBinding((LinearLayout) rootView, accessLayout, avatarView, bgView,
          contentLayout, differentLayout, differentSummary, differentTitle, experienceLayout,
          experienceTitle, frameLayout, guaranteedLayout, guaranteedTitle, headView, hskLevel,
          indicatorView, packageLayout, packageTitle, recyclerViewDifferent, recyclerViewGuaranteed,
          recyclerViewPackage, registerView, secureH1View, secureH2View, secureLayout, suggestView,
          teamImage, teamLayout, teamSummary, teamTitle, testAgain, testStatus, testTime,
          binding_tooBarLayout, viewPager);
    }
    // Converts the numeric id to its full resource name, made of package, type and entry, so the
    // message shows a readable name such as one ending in id/viewPager instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for the absent view, so callers that catch only
    // ClassCastException or resource errors will not intercept it. Example message: the fixed
    // prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
