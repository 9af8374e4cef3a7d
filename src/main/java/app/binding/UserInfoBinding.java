/*
 * Binds the activity_userinfo layout: a RelativeLayout root with text, edit, image and layout
 * children, a MyPtrFrameLayout, and one child wrapped through ToolbarClearBinding. inflate builds
 * the tree and passes it to bind. bind looks up twenty child ids one after another, wraps that one
 * child in its own binding, and only then calls the private constructor. A missing id stops the
 * lookups and throws a NullPointerException naming it, so an instance exists only when every
 * looked-up view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MyPtrFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public final, so they are fixed once bind returns and callers access them directly.
 */
public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  /**
   * age and userName are EditText, so they accept typed input; the other text children are plain
   * TextView.
   */
  @NonNull
  public final EditText age;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView country;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView objective;

  @NonNull
  public final RelativeLayout objectiveLayout;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView sex;

  @NonNull
  public final RelativeLayout sexLayout;

  @NonNull
  public final TextView targetLevel;

  @NonNull
  public final RelativeLayout targetLevelLayout;

  @NonNull
  public final TextView testData;

  @NonNull
  public final RelativeLayout testDataLayout;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. It is built from the
   * view found under R.id.tooBarLayout.
   */
  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  @NonNull
  public final RelativeLayout updatePwd;

  @NonNull
  public final EditText userName;

  /**
   * Takes twenty-one arguments: the root plus one per child, all already checked for null by bind.
   */
  private UserInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull EditText age, @NonNull CircleImageView avatar, @NonNull TextView country,
      @NonNull RelativeLayout countryLayout, @NonNull TextView location,
      @NonNull RelativeLayout locationLayout, @NonNull TextView objective,
      @NonNull RelativeLayout objectiveLayout, @NonNull MyPtrFrameLayout ptrFrame,
      @NonNull TextView save, @NonNull TextView sex, @NonNull RelativeLayout sexLayout,
      @NonNull TextView targetLevel, @NonNull RelativeLayout targetLevelLayout,
      @NonNull TextView testData, @NonNull RelativeLayout testDataLayout,
      @NonNull ToolbarClearBinding tooBarLayout, @NonNull RelativeLayout updatePwd,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.account = account;
    this.age = age;
    this.avatar = avatar;
    this.country = country;
    this.countryLayout = countryLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.objective = objective;
    this.objectiveLayout = objectiveLayout;
    this.ptrFrame = ptrFrame;
    this.save = save;
    this.sex = sex;
    this.sexLayout = sexLayout;
    this.targetLevel = targetLevel;
    this.targetLevelLayout = targetLevelLayout;
    this.testData = testData;
    this.testDataLayout = testDataLayout;
    this.tooBarLayout = tooBarLayout;
    this.updatePwd = updatePwd;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching, so layout attributes on the root element have no
   * parent to build params for.
   */
  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params. Attaching is done afterwards by addView, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared. For example, if account is found and age
    // is missing, id is R.id.age at the break and the eighteen later ids are never searched.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.age;
      EditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.objective;
      TextView objective = ViewBindings.findChildViewById(rootView, id);
      if (objective == null) {
        break missingId;
      }

      id = R.id.objectiveLayout;
      RelativeLayout objectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectiveLayout == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sexLayout;
      RelativeLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.targetLevel;
      TextView targetLevel = ViewBindings.findChildViewById(rootView, id);
      if (targetLevel == null) {
        break missingId;
      }

      id = R.id.targetLevelLayout;
      RelativeLayout targetLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelLayout == null) {
        break missingId;
      }

      id = R.id.testData;
      TextView testData = ViewBindings.findChildViewById(rootView, id);
      if (testData == null) {
        break missingId;
      }

      id = R.id.testDataLayout;
      RelativeLayout testDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (testDataLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Fetched as a plain View because only ToolbarClearBinding.bind consumes it. That binding,
      // rather than this view, is what gets stored.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs between the tooBarLayout and updatePwd lookups, so the nested binding is built before
      // the last two ids are checked.
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      id = R.id.updatePwd;
      RelativeLayout updatePwd = ViewBindings.findChildViewById(rootView, id);
      if (updatePwd == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. The cast requires a RelativeLayout root
      // and throws ClassCastException otherwise. The nested binding fills the tooBarLayout
      // argument slot.
      return new UserInfoBinding((RelativeLayout) rootView, account, age, avatar, country,
          countryLayout, location, locationLayout, objective, objectiveLayout, ptrFrame, save, sex,
          sexLayout, targetLevel, targetLevelLayout, testData, testDataLayout, binding_tooBarLayout,
          updatePwd, userName);
    }
    // id still holds the lookup that failed. getResourceName turns it into a full name such as
    // "com.norrizo:id/age" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
