/*
 * Holds typed references to the views of the activity_debug layout so callers can skip repeated id
 * lookups. inflate builds the view tree from that layout resource and hands its root to bind. bind
 * looks up each required child by id, wraps the toolbar child in a ToolbarBinding, and passes
 * everything to the private constructor. bind throws at the first id it cannot find, so a returned
 * binding has every field set, and getRoot gives back the root that the lookups ran against.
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
import com.suke.widget.SwitchButton;

/**
 * Implements ViewBinding so code written against that interface can call getRoot; every field is
 * final and is set once in the constructor.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelValue;

  @NonNull
  public final LinearLayout debugLayout;

  @NonNull
  public final SwitchButton debugSwitchButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout hotH5Layout;

  @NonNull
  public final SwitchButton hotH5SwitchButton;

  @NonNull
  public final LinearLayout resetGuideLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout serviceEvnLayout;

  @NonNull
  public final TextView serviceEvnValue;

  /**
   * Nested binding built from the child with id tooBarLayout, stored instead of the raw view.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final LinearLayout userGuideLayout;

  @NonNull
  public final LinearLayout vipGuideLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelLayout, @NonNull TextView channelValue,
      @NonNull LinearLayout debugLayout, @NonNull SwitchButton debugSwitchButton,
      @NonNull TextView emptyView, @NonNull LinearLayout hotH5Layout,
      @NonNull SwitchButton hotH5SwitchButton, @NonNull LinearLayout resetGuideLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout serviceEvnLayout,
      @NonNull TextView serviceEvnValue, @NonNull ToolbarBinding tooBarLayout,
      @NonNull LinearLayout userGuideLayout, @NonNull LinearLayout vipGuideLayout) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.channelValue = channelValue;
    this.debugLayout = debugLayout;
    this.debugSwitchButton = debugSwitchButton;
    this.emptyView = emptyView;
    this.hotH5Layout = hotH5Layout;
    this.hotH5SwitchButton = hotH5SwitchButton;
    this.resetGuideLayout = resetGuideLayout;
    this.scrollView = scrollView;
    this.serviceEvnLayout = serviceEvnLayout;
    this.serviceEvnValue = serviceEvnValue;
    this.tooBarLayout = tooBarLayout;
    this.userGuideLayout = userGuideLayout;
    this.vipGuideLayout = vipGuideLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the same view passed to bind, typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so the root gets layout params suited to it, and attach is
   * always passed as false; addView attaches the root afterwards when asked. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, root is already inside parent when bind runs, and bind may still
    // throw.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order, keeping the id of the current
   * lookup in id, and builds the binding only when all fourteen lookups succeed.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still set to the one
    // that failed. Example: if channelLayout and channelValue are found but debugLayout is not, id
    // holds R.id.debugLayout when control leaves the block, and no later id is looked up.
    missingId: {
      id = R.id.channelLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; the result is cast to the declared type, so a view of another type throws
      // ClassCastException.
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channelValue;
      TextView channelValue = ViewBindings.findChildViewById(rootView, id);
      if (channelValue == null) {
        break missingId;
      }

      id = R.id.debugLayout;
      LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.debugSwitchButton;
      SwitchButton debugSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitchButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hotH5Layout;
      LinearLayout hotH5Layout = ViewBindings.findChildViewById(rootView, id);
      if (hotH5Layout == null) {
        break missingId;
      }

      id = R.id.hotH5SwitchButton;
      SwitchButton hotH5SwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (hotH5SwitchButton == null) {
        break missingId;
      }

      id = R.id.resetGuideLayout;
      LinearLayout resetGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetGuideLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceEvnLayout;
      LinearLayout serviceEvnLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceEvnLayout == null) {
        break missingId;
      }

      id = R.id.serviceEvnValue;
      TextView serviceEvnValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceEvnValue == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Fetched as a plain View because it is only handed to ToolbarBinding.bind.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind is never handed null; the nested
      // binding, not the view, goes to the constructor.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.userGuideLayout;
      LinearLayout userGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGuideLayout == null) {
        break missingId;
      }

      id = R.id.vipGuideLayout;
      LinearLayout vipGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipGuideLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, channelLayout, channelValue,
          debugLayout, debugSwitchButton, emptyView, hotH5Layout, hotH5SwitchButton,
          resetGuideLayout, scrollView, serviceEvnLayout, serviceEvnValue, binding_tooBarLayout,
          userGuideLayout, vipGuideLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either throws here or returns a binding with every field filled; it never returns a
    // partially filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
