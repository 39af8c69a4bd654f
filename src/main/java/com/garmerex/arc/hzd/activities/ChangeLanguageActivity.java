/*
 * onCreate sets the title, then binds the English and Spanish cards. bindCard wires each card from
 * four things: its language code, its analytics event name, its Strings title key and its icon.
 */
package com.garmerex.arc.hzd.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;

import unnamed.Analytics;
import unnamed.BannerParams;
import unnamed.BaseActivity;
import unnamed.Strings;

/**
 * Language picker reached from the language button and app://change_language. Picking a card sets
 * the language Strings uses, then restarts the app from its launcher so every screen shows it.
 */
public final class ChangeLanguageActivity extends BaseActivity {

    public ChangeLanguageActivity() {
        super("Change Language");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ((TextView) findViewById(R.id.language_title)).setText(Strings.get("CHANGE_LANGUAGE_TITLE"));
        bindCard(R.id.language_card_en, "en", "english_select", "LANGUAGE_CARD_TITLE_ENGLISH", R.drawable.language_en);
        bindCard(R.id.language_card_es, "es", "spanish_select", "LANGUAGE_CARD_TITLE_SPANISH", R.drawable.language_es);
    }

    private void bindCard(int cardId, String language, String event, String titleKey, int icon) {
        View card = findViewById(cardId);
        ((ImageView) card.findViewById(R.id.language_logo)).setImageResource(icon);
        ((TextView) card.findViewById(R.id.language_text)).setText(Strings.get(titleKey));
        card.findViewById(R.id.base_card_view).setOnClickListener(view -> {
            // The language is stored before the restart so the relaunched screens read the new
            // one. It goes through the application context, which outlives this finishing
            // activity.
            Strings.INSTANCE.setChannel(getApplicationContext(), language);
            // The event is logged with no parameters.
            Analytics.logEvent(event, new BannerParams[0]);
            Intent restart = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // NEW_TASK with CLEAR_TASK removes every activity already in the task, so no screen
            // still in the old language stays on the back stack.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restart);
            finish();
        });
    }
}
