/*
 * Shows a notice from the fragment arguments in a small bottom sheet. onCreateView inflates the
 * layout and builds the binding. onViewCreated reads the notice, saves it as JSON in shared
 * preferences, and fills the title, the subtitle and two buttons. onDismiss posts a result to the
 * parent fragment manager. The binding exists only between onCreateView and onDestroyView, so view
 * work must stay inside that window. Text comes from the notice's Spanish fields when the app
 * language is "es" and from its English fields otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import androidx.core.os.BundleCompat;

import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.google.gson.Gson;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppNoticeBottomSheet extends BottomSheetFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated skips all view setup while
     * it is null.
     */
    public InfoWindowBinding binding;
    /**
     * Read from the "DATA_KEY" argument; when it stays null, the title and subtitle are shown as
     * empty strings.
     */
    public UrgentInfoData appNotice;

    public AppNoticeBottomSheet() {
        super(BottomSheetFragment.Theme.SMALL_CORNERS_GREY);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_app_notice_bottom_sheet, null, false);

        // id always holds the view currently being looked up, so a failed lookup throws with that
        // view's name; e.g. a missing button_done leaves id at R.id.button_done.
        int id = R.id.button_close;
        FloatingActionButton button_close = (FloatingActionButton) ViewFinder.findViewByIdRecursive(R.id.button_close, root);
        if (button_close != null){
            id = R.id.button_done;
            Button button_done = (Button) ViewFinder.findViewByIdRecursive(R.id.button_done, root);
            if (button_done != null){
                id = R.id.text_subtitle;
                TextView text_subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_subtitle, root);
                if (text_subtitle != null){
                    id = R.id.text_title;
                    TextView text_title = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_title, root);
                    if (text_title != null){
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout root2 = (LinearLayout)root;

                        // Binding slots follow the argument order close button, done button,
                        // subtitle, title; onViewCreated casts them back with the same mapping.
                        this.binding = new InfoWindowBinding(root2, button_close, button_done, text_subtitle, text_title, 2);
                        return root2;

                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the screen on every resume, not only the first time the sheet appears.
        Analytics.trackScreen("App Banner Detail Screen");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.appNotice = BundleCompat.getParcelable(arguments, "DATA_KEY", UrgentInfoData.class);
        }

        UrgentInfoData appNotice = this.appNotice;
        if (appNotice != null) {
            Context context = this.getContext();
            if (context != null) {
                // Mode 0 is MODE_PRIVATE; the notice is rewritten under "last_app_notice_data"
                // each time the view is created, and apply() writes in the background.
                SharedPreferences preferences = context.getSharedPreferences("app_notice_shared_prefs", 0);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putString("last_app_notice_data", new Gson().toJson(appNotice));
                        editor.apply();
                    }
                }
            }
        }

        InfoWindowBinding binding = this.binding;
        if (binding != null) {
            Button actionButton = (Button)binding.secondaryView;
            TextView subtitleText = (TextView)binding.tertiaryView;
            TextView titleText = (TextView)binding.quaternaryView;
            FloatingActionButton closeButton = (FloatingActionButton)binding.contentView;
            // The language is taken from the binding root's context, so this needs a live binding.
            Context context = ((LinearLayout)binding.root).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String language = Strings.getLanguage(context);
            closeButton.setContentDescription(Strings.getString("WHATS_NEW_MODAL_CLOSE_BUTTON_ACCESSIBILITYHINT"));
            // The close and done buttons get separate instances of the same listener class, told
            // apart by codes 0 and 1.
            closeButton.setOnClickListener(new AppNoticeClickListener(this, 0));
            String subtitle = null;
            // Only the exact string "es" selects Spanish; any other value, such as "en" or
            // "es-MX", uses the English fields.
            if (language.equals("es")) {
                String title = null;
                UrgentInfoData notice = this.appNotice;
                if (notice != null) {
                    LocalizedText noticeTitle = notice.getTitle();
                    if (noticeTitle != null) {
                        title = noticeTitle.getSpanish();
                    }
                }
                // A missing notice, title or translation shows an empty string, which also clears
                // any earlier text.
                titleText.setText(title == null ? "" : title);
                notice = this.appNotice;
                if (notice != null) {
                    LocalizedText noticeSubtitle = notice.getSubtitle();
                    if (noticeSubtitle != null) {
                        subtitle = noticeSubtitle.getSpanish();
                    }
                }
                subtitleText.setText(subtitle != null ? subtitle : "");
            }
            else{
                String title = null;
                UrgentInfoData notice = this.appNotice;
                if (notice != null) {
                    LocalizedText noticeTitle = notice.getTitle();
                    if (noticeTitle != null) {
                        title = noticeTitle.getEnglish();
                    }
                }
                titleText.setText(title == null ? "" : title);
                notice = this.appNotice;
                if (notice != null) {
                    LocalizedText noticeSubtitle = notice.getSubtitle();
                    if (noticeSubtitle != null) {
                        subtitle = noticeSubtitle.getEnglish();
                    }
                }
                subtitleText.setText(subtitle != null ? subtitle : "");
            }
            actionButton.setText(Strings.getString("IM_SAFE_ALERT_DONE_BUTTON"));
            actionButton.setOnClickListener(new AppNoticeClickListener(this, 1));
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Sent on every dismissal with an empty Bundle, so listeners learn only that the sheet
        // closed.
        this.getParentFragmentManager().setFragmentResult("KEY_APP_NOTICE_DISMISSED", new Bundle());
    }
}
