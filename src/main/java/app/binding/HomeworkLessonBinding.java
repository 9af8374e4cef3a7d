/*
 * Binds layout R.layout.activity_homework_lesson, whose root is a LinearLayout, to four typed
 * views under it, one of them a RecyclerView. Callers either inflate, which creates the tree and
 * optionally adds it to a parent, or call bind on a tree inflated elsewhere. Both paths end in the
 * same checks, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView lessonContentView;

  @NonNull
  public final ImageView lessonImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private HomeworkLessonBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView lessonContentView, @NonNull ImageView lessonImageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.lessonContentView = lessonContentView;
    this.lessonImageView = lessonImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is left to addView.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_homework_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLessonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.lessonContentView;
      TextView lessonContentView = ViewBindings.findChildViewById(rootView, id);
      if (lessonContentView == null) {
        break missingId;
      }

      id = R.id.lessonImageView;
      ImageView lessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (lessonImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new HomeworkLessonBinding((LinearLayout) rootView, iconBack, lessonContentView,
          lessonImageView, recyclerView);
    }
    // Example: if the first three lookups succeed but recyclerView is absent, the break leaves id
    // at R.id.recyclerView, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
