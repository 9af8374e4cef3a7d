/*
 * Gives typed access to the views of the activity_practice_main layout: a swipe-to-refresh
 * container, a scroll view, a list, a progress bar, several text views and a nested toolbar
 * binding. inflate builds the tree without attaching it and then defers to bind, which can also
 * take a root inflated elsewhere. bind resolves seventeen children by id in one fixed order, stops
 * at the first absent one and throws with its resource name. Only after that does it bind the
 * toolbar child through ToolbarClearStatusBarBinding, so a returned instance has every field
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class ActivityPracticeMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ai;

  @NonNull
  public final TextView ansCount;

  @NonNull
  public final TextView ansRights;

  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final TextView btnBeiKao;

  @NonNull
  public final TextView duration;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout myEssayView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView practiceTopImage;

  @NonNull
  public final FrameLayout practiceTopLayout;

  /**
   * Progress bar from a third-party round-corner library; it is found by id in the same way as the
   * platform widgets.
   */
  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout ptrFrame;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the toolbar child, built from the view with id tooBarLayout; its own fields
   * hold the toolbar's inner views.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes the values in the
   * same order as the fields are declared.
   */
  private ActivityPracticeMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ai,
      @NonNull TextView ansCount, @NonNull TextView ansRights,
      @NonNull LinearLayout bottomActionLayout, @NonNull TextView btnBeiKao,
      @NonNull TextView duration, @NonNull MyListView listView, @NonNull ImageView lock,
      @NonNull LinearLayout myEssayView, @NonNull TextView numView, @NonNull TextView percent,
      @NonNull ImageView practiceTopImage, @NonNull FrameLayout practiceTopLayout,
      @NonNull RoundCornerProgressBar progress, @NonNull SwipeRefreshLayout ptrFrame,
      @NonNull ScrollView scrollView, @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.ai = ai;
    this.ansCount = ansCount;
    this.ansRights = ansRights;
    this.bottomActionLayout = bottomActionLayout;
    this.btnBeiKao = btnBeiKao;
    this.duration = duration;
    this.listView = listView;
    this.lock = lock;
    this.myEssayView = myEssayView;
    this.numView = numView;
    this.percent = percent;
    this.practiceTopImage = practiceTopImage;
    this.practiceTopLayout = practiceTopLayout;
    this.progress = progress;
    this.ptrFrame = ptrFrame;
    this.scrollView = scrollView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of parent, which bind needs; addView then
    // attaches it only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // Each lookup searches below rootView by id, and the order here decides which id is reported
      // when several are missing; for example, with both lock and ptrFrame absent, the message
      // names lock.
      id = R.id.ai;
      LinearLayout ai = ViewBindings.findChildViewById(rootView, id);
      if (ai == null) {
        break missingId;
      }

      id = R.id.ansCount;
      TextView ansCount = ViewBindings.findChildViewById(rootView, id);
      if (ansCount == null) {
        break missingId;
      }

      id = R.id.ansRights;
      TextView ansRights = ViewBindings.findChildViewById(rootView, id);
      if (ansRights == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      LinearLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.btnBeiKao;
      TextView btnBeiKao = ViewBindings.findChildViewById(rootView, id);
      if (btnBeiKao == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.myEssayView;
      LinearLayout myEssayView = ViewBindings.findChildViewById(rootView, id);
      if (myEssayView == null) {
        break missingId;
      }

      id = R.id.numView;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.practiceTopImage;
      ImageView practiceTopImage = ViewBindings.findChildViewById(rootView, id);
      if (practiceTopImage == null) {
        break missingId;
      }

      id = R.id.practiceTopLayout;
      FrameLayout practiceTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceTopLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      SwipeRefreshLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Fetched as a plain View because it is bound separately below rather than used directly.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets the real toolbar
      // view.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      // The root is cast to RelativeLayout only after every lookup succeeds, so a layout whose
      // root is another type fails with ClassCastException rather than the missing-view message.
      return new ActivityPracticeMainBinding((RelativeLayout) rootView, ai, ansCount, ansRights,
          bottomActionLayout, btnBeiKao, duration, listView, lock, myEssayView, numView, percent,
          practiceTopImage, practiceTopLayout, progress, ptrFrame, scrollView, binding_tooBarLayout);
    }
    // Reached only by a break; id still names the failed lookup, and getResourceName turns it into
    // readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
