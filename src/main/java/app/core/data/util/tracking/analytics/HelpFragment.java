/*
 * Inflates the help layout and forwards taps to the attached activity, which must implement
 * Callback to receive them. The back arrow goes to onBackClicked. The three option rows go to
 * onHelpOptionSelected with an OPTION_ code. onOptionSelected maps the same codes to host actions:
 * FAQ categories, dialing the support number stored in PrefManager, or feedback. host is assigned
 * only in onAttach, so an activity that is not a Callback leaves it null.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;

/** Help: the FAQ, a call to customer support, or feedback. */
public class HelpFragment extends BaseFragment {
    /**
     * These codes are shared by the row clicks and by onOptionSelected, so changing a value
     * changes both paths.
     */
    public static final int OPTION_FAQ = 0;
    public static final int OPTION_CALL = 1;
    public static final int OPTION_FEEDBACK = 2;

    public Callback host;

    /** What the help screen asks of its activity (HomeActivity). */
    public interface Callback {
        /** 4: back to help, 5: dial the Uri in data, 6: open feedback. */
        void onHelpAction(int actionType, Object data);

        void onHelpOptionSelected(int option);

        void openFaqCategories();

        void onBackClicked();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            host = (Callback) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> host.onBackClicked());
        view.findViewById(R.id.tv_faq).setOnClickListener(v -> host.onHelpOptionSelected(OPTION_FAQ));
        view.findViewById(R.id.tv_call_us).setOnClickListener(v -> host.onHelpOptionSelected(OPTION_CALL));
        view.findViewById(R.id.tv_feedback).setOnClickListener(v -> host.onHelpOptionSelected(OPTION_FEEDBACK));
    }

    /**
     * Maps an option code to a host call. Before a Callback host is attached, or for an unknown
     * code, nothing happens.
     */
    public void onOptionSelected(int option) {
        if (host == null) {
            return;
        }
        switch (option) {
            case OPTION_FAQ:
                host.openFaqCategories();
                break;
            case OPTION_CALL:
                // The stored number is prefixed with tel: and handed to the host under action 5; a
                // stored 123 becomes tel:123.
                host.onHelpAction(5, Uri.parse("tel:" + PrefManager.getInstance().getSupportNumber()));
                break;
            case OPTION_FEEDBACK:
                host.onHelpAction(6, null);
                break;
            default:
                break;
        }
    }
}
