/*
 * Exposes the seven child views of one chat layout as typed fields: a chat input, two list views,
 * two image buttons, a text view and a voice view. Either inflate method builds the layout and
 * hands its root to bind. bind finds each child by id in order and builds the binding only when
 * all of them are present. The first missing child stops the search with a NullPointerException
 * naming its resource. The root must be a LinearLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gensee.view.ChatEditText;
import com.gensee.view.xlistview.CustomXListView;
import com.norrizo.R;
import com.norrizo.live.view.PhoneVoiceView;

public final class ViewGsChatCustomizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatEditText etChat;

    @NonNull
    public final CustomXListView gsChatListPerson;

    @NonNull
    public final CustomXListView gsChatListPublic;

    @NonNull
    public final ImageButton imageAvatar;

    @NonNull
    public final ImageButton ivHand;

    @NonNull
    public final TextView tvContactWith;

    @NonNull
    public final PhoneVoiceView viewVoice;

    /**
     * Only bind calls this, so every argument has already been found.
     */
    private ViewGsChatCustomizeBinding(@NonNull LinearLayout rootView,
            @NonNull ChatEditText etChat, @NonNull CustomXListView gsChatListPerson,
            @NonNull CustomXListView gsChatListPublic, @NonNull ImageButton imageAvatar,
            @NonNull ImageButton ivHand, @NonNull TextView tvContactWith,
            @NonNull PhoneVoiceView viewVoice) {
        this.rootView = rootView;
        this.etChat = etChat;
        this.gsChatListPerson = gsChatListPerson;
        this.gsChatListPublic = gsChatListPublic;
        this.imageAvatar = imageAvatar;
        this.ivHand = ivHand;
        this.tvContactWith = tvContactWith;
        this.viewVoice = viewVoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGsChatCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and then added to parent when attachToParent is true; in
     * that case parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ViewGsChatCustomizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_gs_chat_customize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order et_chat, gs_chat_list_person, gs_chat_list_public, image_avatar,
     * iv_hand, tv_contact_with, view_voice. For example, with the first two found and
     * gs_chat_list_public absent, the message names gs_chat_list_public.
     */
    @NonNull
    public static ViewGsChatCustomizeBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.et_chat;
            ChatEditText etChat = ViewBindings.findChildViewById(rootView, id);
            if (etChat == null) {
                break missingId;
            }

            // The two list fields share the CustomXListView type but resolve through different
            // ids, so each must exist on its own.
            id = R.id.gs_chat_list_person;
            CustomXListView gsChatListPerson = ViewBindings.findChildViewById(rootView, id);
            if (gsChatListPerson == null) {
                break missingId;
            }

            id = R.id.gs_chat_list_public;
            CustomXListView gsChatListPublic = ViewBindings.findChildViewById(rootView, id);
            if (gsChatListPublic == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ImageButton imageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.iv_hand;
            ImageButton ivHand = ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }

            id = R.id.tv_contact_with;
            TextView tvContactWith = ViewBindings.findChildViewById(rootView, id);
            if (tvContactWith == null) {
                break missingId;
            }

            id = R.id.view_voice;
            PhoneVoiceView viewVoice = ViewBindings.findChildViewById(rootView, id);
            if (viewVoice == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException for
            // a root of another type.
            return new ViewGsChatCustomizeBinding((LinearLayout) rootView, etChat,
                    gsChatListPerson, gsChatListPublic, imageAvatar, ivHand, tvContactWith,
                    viewVoice);
        }
        // id still holds the lookup that failed; getResourceName gives it in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
