/*
 * A hand-written view binding. inflate loads the layout and casts its root, and the constructor
 * looks up each view once by id. The Toolbar and Content holders both search from the same root
 * view, so their ids must be unique in the whole layout. The list gets its layout manager during
 * binding, so callers only need to set an adapter. findViewById returns null for an id that is not
 * in the tree, and the field then stays null.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;

/** Views of fragment_delete_account_feedback, the last step of account deletion. */
public final class FeedbackFragmentBinding {
    /**
     * The inflated layout root, which getRoot hands out as the screen's content view.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout consMain;
    public final Toolbar toolbar;
    public final Content content;
    public final AppCompatButton btnProceed;
    public final AppCompatTextView tvSkipAndDel;

    public static final class Toolbar {
        public final AppCompatTextView title;
        public final AppCompatImageView ivBack;

        /**
         * Receives the binding's root rather than a toolbar view, and findViewById searches the
         * whole tree beneath it.
         */
        Toolbar(View root) {
            title = root.findViewById(R.id.tv_toolbar_title);
            ivBack = root.findViewById(R.id.iv_back);
        }
    }

    public static final class Content {
        public final RecyclerView rvKeyArea;
        public final AppCompatEditText etDeleteFeedback;
        public final AppCompatTextView tvMaxChar;

        Content(View root) {
            rvKeyArea = root.findViewById(R.id.rv_key_area);
            // A LinearLayoutManager defaults to vertical orientation, so the reasons stack top to
            // bottom.
            rvKeyArea.setLayoutManager(new LinearLayoutManager(root.getContext()));
            etDeleteFeedback = root.findViewById(R.id.et_delete_feedback);
            tvMaxChar = root.findViewById(R.id.tv_max_char);
        }
    }

    /**
     * Private, so instances come only from inflate.
     */
    private FeedbackFragmentBinding(ConstraintLayout root) {
        this.root = root;
        consMain = root.findViewById(R.id.cons_main);
        toolbar = new Toolbar(root);
        content = new Content(root);
        btnProceed = root.findViewById(R.id.btn_proceed);
        tvSkipAndDel = root.findViewById(R.id.tv_skip_and_del);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FeedbackFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout. With
        // attachToParent true and a non-null parent, LayoutInflater returns the parent rather than
        // the inflated view, so the cast then applies to the parent.
        return new FeedbackFragmentBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_delete_account_feedback, parent, attachToParent));
    }
}
