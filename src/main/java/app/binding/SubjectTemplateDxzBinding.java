/*
 * Collects the nine child views of one layout: an audio view, a grid view, a list view, an image,
 * two flow layouts and the containers around them. inflate builds the layout, and bind finds every
 * child by id in a fixed order before constructing the binding. If any child is missing, bind
 * stops at it and throws a NullPointerException naming its resource, so no field of a built
 * binding is null. The root must be a LinearLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioMainLayout;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class SubjectTemplateDxzBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; every public field lies beneath this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AudioMainLayout audioView;

    @NonNull
    public final MyGridView dxzGridView;

    @NonNull
    public final MyRoundedImageView dxzImage;

    @NonNull
    public final MyListView dxzListView;

    @NonNull
    public final RecyclerFlowLayout dxzQuestionFlowLayout;

    @NonNull
    public final LinearLayout dxzQuestionLayout;

    @NonNull
    public final FrameLayout dxzQuestionLayoutParent;

    @NonNull
    public final RecyclerFlowLayout dxzSubjectFlowLayout;

    @NonNull
    public final LinearLayout dxzSubjectLayout;

    /**
     * Only bind calls this, passing views it has already checked for null.
     */
    private SubjectTemplateDxzBinding(@NonNull LinearLayout rootView,
            @NonNull AudioMainLayout audioView, @NonNull MyGridView dxzGridView,
            @NonNull MyRoundedImageView dxzImage, @NonNull MyListView dxzListView,
            @NonNull RecyclerFlowLayout dxzQuestionFlowLayout,
            @NonNull LinearLayout dxzQuestionLayout,
            @NonNull FrameLayout dxzQuestionLayoutParent,
            @NonNull RecyclerFlowLayout dxzSubjectFlowLayout,
            @NonNull LinearLayout dxzSubjectLayout) {
        this.rootView = rootView;
        this.audioView = audioView;
        this.dxzGridView = dxzGridView;
        this.dxzImage = dxzImage;
        this.dxzListView = dxzListView;
        this.dxzQuestionFlowLayout = dxzQuestionFlowLayout;
        this.dxzQuestionLayout = dxzQuestionLayout;
        this.dxzQuestionLayoutParent = dxzQuestionLayoutParent;
        this.dxzSubjectFlowLayout = dxzSubjectFlowLayout;
        this.dxzSubjectLayout = dxzSubjectLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same LinearLayout that was passed to bind.
        return rootView;
    }

    @NonNull
    public static SubjectTemplateDxzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added by addView after
     * inflation. Passing false to the inflater keeps inflation itself from attaching the root.
     */
    @NonNull
    public static SubjectTemplateDxzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subject_template_dxz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups run in the order of the fields. For example, with audioView and dxzGridView
     * found but dxzImage absent, the exception names dxzImage and the six later ids are never
     * searched.
     */
    @NonNull
    public static SubjectTemplateDxzBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.audioView;
            AudioMainLayout audioView = ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }

            id = R.id.dxzGridView;
            MyGridView dxzGridView = ViewBindings.findChildViewById(rootView, id);
            if (dxzGridView == null) {
                break missingId;
            }

            id = R.id.dxzImage;
            MyRoundedImageView dxzImage = ViewBindings.findChildViewById(rootView, id);
            if (dxzImage == null) {
                break missingId;
            }

            id = R.id.dxzListView;
            MyListView dxzListView = ViewBindings.findChildViewById(rootView, id);
            if (dxzListView == null) {
                break missingId;
            }

            id = R.id.dxzQuestionFlowLayout;
            // Each lookup's result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException instead of the missing-view message.
            RecyclerFlowLayout dxzQuestionFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (dxzQuestionFlowLayout == null) {
                break missingId;
            }

            id = R.id.dxzQuestionLayout;
            LinearLayout dxzQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (dxzQuestionLayout == null) {
                break missingId;
            }

            id = R.id.dxzQuestionLayoutParent;
            FrameLayout dxzQuestionLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (dxzQuestionLayoutParent == null) {
                break missingId;
            }

            id = R.id.dxzSubjectFlowLayout;
            RecyclerFlowLayout dxzSubjectFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (dxzSubjectFlowLayout == null) {
                break missingId;
            }

            id = R.id.dxzSubjectLayout;
            LinearLayout dxzSubjectLayout = ViewBindings.findChildViewById(rootView, id);
            if (dxzSubjectLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new SubjectTemplateDxzBinding((LinearLayout) rootView, audioView, dxzGridView,
                    dxzImage, dxzListView, dxzQuestionFlowLayout, dxzQuestionLayout,
                    dxzQuestionLayoutParent, dxzSubjectFlowLayout, dxzSubjectLayout);
        }
        // Runs only after a break, with id naming the first child not found; getResourceName
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
