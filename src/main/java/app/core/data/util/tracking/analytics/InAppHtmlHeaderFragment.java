/*
 * Supplies the header variant of the in-app HTML view: it inflates the header layout without
 * attaching it to the parent and looks up its frame layout as the container.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kfc.oman.R;

public class InAppHtmlHeaderFragment extends InAppHtmlBaseFragment {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.inapp_html_header, viewGroup, false);
    }

    @Override
    public final ViewGroup findFrameLayout(View view) {
        return (ViewGroup) view.findViewById(R.id.inapp_html_header_frame_layout);
    }
}
