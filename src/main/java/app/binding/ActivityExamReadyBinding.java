/*
 * Holds typed references to the views of one screen layout, so callers reach its nine child views
 * as fields rather than through id lookups. Either inflate method builds the layout and passes its
 * root to bind. bind looks up each child in a fixed order and constructs the binding only once all
 * of them are found. A missing child ends the lookup and raises a NullPointerException naming its
 * resource, so a finished binding never holds a null view. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;
import com.norrizo.view.TimerView;

public final class ActivityExamReadyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimerView actionTimerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView playingImage;

    @NonNull
    public final RoundCornerProgressBar progress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView startView;

    @NonNull
    public final LinearLayout tableContent;

    @NonNull
    public final TextView topTitleView;

    /**
     * Private, so instances come only from bind, and only after every argument has been found.
     */
    private ActivityExamReadyBinding(@NonNull LinearLayout rootView,
            @NonNull TimerView actionTimerView, @NonNull LinearLayout contentLayout,
            @NonNull ImageView iconBack, @NonNull ImageView playingImage,
            @NonNull RoundCornerProgressBar progress, @NonNull ScrollView scrollView,
            @NonNull TextView startView, @NonNull LinearLayout tableContent,
            @NonNull TextView topTitleView) {
        this.rootView = rootView;
        this.actionTimerView = actionTimerView;
        this.contentLayout = contentLayout;
        this.iconBack = iconBack;
        this.playingImage = playingImage;
        this.progress = progress;
        this.scrollView = scrollView;
        this.startView = startView;
        this.tableContent = tableContent;
        this.topTitleView = topTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The returned view is the parent of every field view, so it is the one to place on
        // screen.
        return rootView;
    }

    @NonNull
    public static ActivityExamReadyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only after inflation, yet parent still supplies its layout
     * params during inflation. When attachToParent is true, a null parent makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static ActivityExamReadyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exam_ready, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first child not found ends the search, so only that one is reported even if later ones
     * are missing too. For example, with actionTimerView present and contentLayout absent, id
     * holds R.id.contentLayout when the block is left.
     */
    @NonNull
    public static ActivityExamReadyBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.actionTimerView;
            TimerView actionTimerView = ViewBindings.findChildViewById(rootView, id);
            if (actionTimerView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iconBack;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.playingImage;
            ImageView playingImage = ViewBindings.findChildViewById(rootView, id);
            if (playingImage == null) {
                break missingId;
            }

            id = R.id.progress;
            RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.startView;
            TextView startView = ViewBindings.findChildViewById(rootView, id);
            if (startView == null) {
                break missingId;
            }

            id = R.id.tableContent;
            LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
            if (tableContent == null) {
                break missingId;
            }

            id = R.id.topTitleView;
            TextView topTitleView = ViewBindings.findChildViewById(rootView, id);
            if (topTitleView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityExamReadyBinding((LinearLayout) rootView, actionTimerView,
                    contentLayout, iconBack, playingImage, progress, scrollView, startView,
                    tableContent, topTitleView);
        }
        // getResourceName returns the id in package:type/entry form, and throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
