/*
 * Binds the item_exam_card layout's ten required children, among them text views, image views,
 * LinearLayouts and a MyGridView. inflate creates the tree and defers to bind, which resolves the
 * children by ID in alphabetical field order and hands them, with the LinearLayout root, to the
 * private constructor. Lookups stop at the first missing view, so the exception names only that
 * view even if several are absent. Once the binding is built its fields never change, and all of
 * them refer into the single root passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyGridView;

public final class ExamCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as MyGridView, so the layout must declare that class for this ID. findChildViewById's
     * result is assigned without a check at the call site, so a view of another class under this
     * ID throws ClassCastException during bind.
     */
    @NonNull
    public final MyGridView itemExamCardGridView;

    @NonNull
    public final ImageView itemExamCardIcon;

    @NonNull
    public final TextView itemExamCardRightNum;

    @NonNull
    public final TextView itemExamCardSectionName;

    @NonNull
    public final ImageView itemExamCardSectionTipsIconView;

    @NonNull
    public final TextView itemExamCardSectionTipsMessageView;

    /**
     * Its icon and message views are separate fields, and they are looked up from the card root
     * rather than from this container.
     */
    @NonNull
    public final LinearLayout itemExamCardSectionTipsView;

    @NonNull
    public final TextView itemExamCardTitle;

    @NonNull
    public final LinearLayout itemExamCardTitleLayout;

    @NonNull
    public final TextView itemExamCardTotalNum;

    private ExamCardBinding(@NonNull LinearLayout rootView,
            @NonNull MyGridView itemExamCardGridView, @NonNull ImageView itemExamCardIcon,
            @NonNull TextView itemExamCardRightNum, @NonNull TextView itemExamCardSectionName,
            @NonNull ImageView itemExamCardSectionTipsIconView,
            @NonNull TextView itemExamCardSectionTipsMessageView,
            @NonNull LinearLayout itemExamCardSectionTipsView, @NonNull TextView itemExamCardTitle,
            @NonNull LinearLayout itemExamCardTitleLayout,
            @NonNull TextView itemExamCardTotalNum) {
        this.rootView = rootView;
        this.itemExamCardGridView = itemExamCardGridView;
        this.itemExamCardIcon = itemExamCardIcon;
        this.itemExamCardRightNum = itemExamCardRightNum;
        this.itemExamCardSectionName = itemExamCardSectionName;
        this.itemExamCardSectionTipsIconView = itemExamCardSectionTipsIconView;
        this.itemExamCardSectionTipsMessageView = itemExamCardSectionTipsMessageView;
        this.itemExamCardSectionTipsView = itemExamCardSectionTipsView;
        this.itemExamCardTitle = itemExamCardTitle;
        this.itemExamCardTitleLayout = itemExamCardTitleLayout;
        this.itemExamCardTotalNum = itemExamCardTotalNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is returned unattached and without layout parameters derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflater returns the card's own root. When attachToParent is
        // true the card is added after inflation, and a null parent then fails.
        View root = inflater.inflate(R.layout.item_exam_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamCardBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // Lookups run in this order and id is overwritten before each one, so after a break it
        // holds exactly the ID that came back null. For example, if both itemExamCardIcon and
        // itemExamCardTitle were absent, only itemExamCardIcon would be reported.
        missingId: {
            id = R.id.itemExamCardGridView;
            MyGridView itemExamCardGridView = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardGridView == null) {
                break missingId;
            }

            id = R.id.itemExamCardIcon;
            ImageView itemExamCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardIcon == null) {
                break missingId;
            }

            id = R.id.itemExamCardRightNum;
            TextView itemExamCardRightNum = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardRightNum == null) {
                break missingId;
            }

            id = R.id.itemExamCardSectionName;
            TextView itemExamCardSectionName = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardSectionName == null) {
                break missingId;
            }

            id = R.id.itemExamCardSectionTipsIconView;
            ImageView itemExamCardSectionTipsIconView = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardSectionTipsIconView == null) {
                break missingId;
            }

            id = R.id.itemExamCardSectionTipsMessageView;
            TextView itemExamCardSectionTipsMessageView = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardSectionTipsMessageView == null) {
                break missingId;
            }

            id = R.id.itemExamCardSectionTipsView;
            LinearLayout itemExamCardSectionTipsView = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardSectionTipsView == null) {
                break missingId;
            }

            id = R.id.itemExamCardTitle;
            TextView itemExamCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardTitle == null) {
                break missingId;
            }

            id = R.id.itemExamCardTitleLayout;
            LinearLayout itemExamCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardTitleLayout == null) {
                break missingId;
            }

            id = R.id.itemExamCardTotalNum;
            TextView itemExamCardTotalNum = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardTotalNum == null) {
                break missingId;
            }

            // All ten lookups have succeeded; the root cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            return new ExamCardBinding((LinearLayout) rootView, itemExamCardGridView,
                    itemExamCardIcon, itemExamCardRightNum, itemExamCardSectionName,
                    itemExamCardSectionTipsIconView, itemExamCardSectionTipsMessageView,
                    itemExamCardSectionTipsView, itemExamCardTitle, itemExamCardTitleLayout,
                    itemExamCardTotalNum);
        }
        // Resolving the name needs rootView's Resources; the message then carries the full
        // resource name rather than the bare integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
