/*
 * Shows the map info screen: a body text whose links are rebuilt as ClickableUrlSpan, and an image
 * with a spoken description. onCreate finds both views, stores them in binding and then reads them
 * back from it to fill in text and descriptions. getAnchorView returns the root scroll view once
 * that binding exists.
 */
package com.garmerex.arc.hzd.activities;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

import unnamed.BindingHolder;
import unnamed.ClickableUrlSpan;
import unnamed.Strings;
import unnamed.ViewFinder;

/**
 * Displays the information from the Map Info tab.
 */
public final class MapInfoActivity extends InternetAwareBaseActivity {
    /**
     * Holds the root scroll view, the body TextView as secondView and the image as thirdView; it
     * stays null until onCreate finds both views.
     */
    public BindingHolder binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_map_info, null, false);
        // missingId is set before each lookup, so a failed lookup falls through to the throw that
        // names that view.
        int missingId = R.id.fips_content;
        TextView contentView = (TextView) ViewFinder.findChildViewById(R.id.fips_content, view);
        if (contentView != null) {
            missingId = R.id.fips_image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.fips_image, view);
            if (imageView != null) {
                // The layout's root must be a ScrollView for this cast to succeed.
                ScrollView root = (ScrollView) view;
                this.binding = new BindingHolder(root, contentView, imageView, 0);
                setContentView(root);
                ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
                ActionBar supportActionBar2 = getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.setHomeActionContentDescription(Strings.get("BACK_BUTTON_DESCRIPTION"));
                }
                setTitle(Strings.get("ADDLOCATION_INFOTAB_NAV_TITLE"));

                BindingHolder binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView fips_content = (TextView) binding.secondView;
                fips_content.setText(Strings.get("ADDLOCATION_INFOTAB_FIPS_BODY"));

                CharSequence text2 = fips_content.getText();

                // Find all URLSpans in the text and re-create them as ClickableUrlSpan
                SpannableString sp = text2 instanceof SpannableString ? (SpannableString) text2 : null;
                // Only text that comes back as a SpannableString is rewritten; any other text, or
                // text without URLSpans, is shown unchanged.
                if (sp != null) {
                    Object[] objs = sp.getSpans(0, sp.length(), URLSpan.class);
                    Intrinsics.checkNotNull(objs);
                    // getSpans returns an array, so removing spans inside the loop does not
                    // disturb the iteration.
                    for (Object span : objs) {
                        URLSpan s = (URLSpan) span;
                        int spanStart = sp.getSpanStart(s);
                        int spanEnd = sp.getSpanEnd(s);
                        sp.removeSpan(s);
                        String url = s.getURL();
                        // The new span covers exactly the start and end of the one removed, so the
                        // linked words stay the same and only the click handling changes.
                        sp.setSpan(new ClickableUrlSpan(url), spanStart, spanEnd, 0);
                    }
                }

                BindingHolder binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding2.thirdView).setContentDescription(Strings.get("ADDLOCATION_INFOTAB_FIPS_IMAGE_ACCESSIBILITYHINT"));
                return;
            }
        }

        // Reached only when one of the two lookups failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root view once binding is set, and throws UninitializedPropertyAccessException
     * if called before onCreate has bound the views.
     */
    @Override
    public final View getAnchorView() {
        BindingHolder binding = this.binding;
        if (binding != null) {
            ScrollView root = (ScrollView) binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
