package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;

/**
 * The pull-to-refresh header (layout view_refresh): the last-updated line, the refresh error line
 * and the progress shown while a fetch runs.
 */
public final class RefreshViewBinding {
    public final View contentView;
    public final TextView lastUpdatedText;
    public final TextView errorMessage;
    public final View progressView;

    public RefreshViewBinding(View contentView, TextView lastUpdatedText, TextView errorMessage, View progressView) {
        this.contentView = contentView;
        this.lastUpdatedText = lastUpdatedText;
        this.errorMessage = errorMessage;
        this.progressView = progressView;
    }

    public static RefreshViewBinding bind(View view) {
        return new RefreshViewBinding(view, (TextView) view.findViewById(R.id.last_updated_text),
                (TextView) view.findViewById(R.id.refresh_error_message), view.findViewById(R.id.refresh_progress));
    }
}
