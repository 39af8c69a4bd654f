/*
 * Builds the onboarding welcome screen when its view is created. Every required view is looked up
 * by id, and the first one missing aborts with a NullPointerException naming it. Once the binding
 * is built, the screen takes its text from Strings lookups, underlines two links and gives them
 * click listeners, and sets up an English and a Spanish language card. For an OnboardingActivity
 * host, it also registers a dismiss listener. If a welcome text is available, it is sent as a
 * spoken accessibility announcement. The binding lives only between onViewCreated and
 * onDestroyView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.OnboardingActivity;
import com.garmerex.arc.hzd.fragments.ContextualClickListener;

import androidx.core.view.ViewCompat;

import kotlin.text.StringsKt;

public final class WelcomeFragment extends BaseFragment {
    /**
     * Non-null only from a successful onViewCreated until onDestroyView; code outside that window
     * must expect null.
     */
    public ArticlesHeaderBinding binding;
    /**
     * Created once per fragment instance; onViewCreated passes the onboarding host to its
     * registerDismissListener.
     */
    public final NavigationAction accessibilityHelper;

    public WelcomeFragment() {
        super(R.layout.fragment_welcome_screen);
        setScreenName("Welcome Screen");
        this.accessibilityHelper = new NavigationAction(2, this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view tree alive while it
        // waits in the back stack.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        OnboardingActivity n;
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        // Id of the view being looked up, reported if it is missing
        int i = R.id.container_content;
        View viewJ = ViewFinder.findById(R.id.container_content, view);
        if (viewJ != null) {
            i = R.id.image_red_cross_logo;
            // The logo only has to be present: it is checked but not stored in the binding.
            if ((ImageView) ViewFinder.findById(R.id.image_red_cross_logo, view) != null) {
                // The header image and its gradient are looked up without a null check, so they
                // are optional, and neither is used afterwards.
                ImageView imageView = (ImageView) ViewFinder.findById(R.id.image_welcome_header, view);
                ImageView imageView2 = (ImageView) ViewFinder.findById(R.id.image_welcome_header_gradient, view);
                i = R.id.language_card_en;
                View viewJ3 = ViewFinder.findById(R.id.language_card_en, view);
                if (viewJ3 != null) {
                    // Each language card is wrapped by LayoutBindings.bind; later code uses its
                    // secondView as the clickable row, thirdView as the title and fourthView as
                    // the icon.
                    LayoutBindings layoutBindingsA = LayoutBindings.bind(viewJ3);
                    i = R.id.language_card_es;
                    View viewJ4 = ViewFinder.findById(R.id.language_card_es, view);
                    if (viewJ4 != null) {
                        LayoutBindings layoutBindingsA2 = LayoutBindings.bind(viewJ4);
                        i = R.id.text_accessibility_link;
                        TextView textView3 = (TextView) ViewFinder.findById(R.id.text_accessibility_link, view);
                        if (textView3 != null) {
                            i = R.id.text_body;
                            TextView textView4 = (TextView) ViewFinder.findById(R.id.text_body, view);
                            if (textView4 != null) {
                                i = R.id.text_header;
                                TextView textView5 = (TextView) ViewFinder.findById(R.id.text_header, view);
                                if (textView5 != null) {
                                    i = R.id.text_privacy_policy_link;
                                    TextView textView6 = (TextView) ViewFinder.findById(R.id.text_privacy_policy_link, view);
                                    if (textView6 != null) {
                                        // The root view is cast to ScrollView, so a layout with
                                        // another root type throws ClassCastException here.
                                        this.binding = new ArticlesHeaderBinding((ScrollView) view, viewJ, layoutBindingsA, layoutBindingsA2, textView3, textView4, textView5, textView6);
                                        BaseActivity baseActivity = getHostActivity();
                                        // Only an OnboardingActivity host gets the dismiss
                                        // listener; with any other host, or none, registration is
                                        // skipped.
                                        if (baseActivity instanceof OnboardingActivity) {
                                            n = (OnboardingActivity) baseActivity;
                                        } else {
                                            n = null;
                                        }
                                        if (n != null) {
                                            this.accessibilityHelper.registerDismissListener(n);
                                        }
                                        ArticlesHeaderBinding articlesHeaderBinding = this.binding;
                                        // The field was assigned just above, so this check only
                                        // guards the field read and always passes here.
                                        if (articlesHeaderBinding != null) {
                                            TextView textView7 = articlesHeaderBinding.secondaryLink;
                                            TextView textView8 = (TextView) articlesHeaderBinding.primaryLink;
                                            View content = articlesHeaderBinding.content;
                                            InsetsPaddingListener insetsListener = new InsetsPaddingListener(0, 0);
                                            ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
                                            TextView textView9 = (TextView) articlesHeaderBinding.title;
                                            Strings strings = Strings.INSTANCE;
                                            textView9.setText(Strings.get("WELCOME_LABEL_TITLE"));
                                            ((TextView) articlesHeaderBinding.body).setText(Strings.get("WELCOME_LABEL_BODY"));
                                            textView8.setText(Strings.get("WELCOME_LINK_PRIVACYPOLICY"));
                                            // 8 is Paint.UNDERLINE_TEXT_FLAG; it is ORed in so
                                            // that flags already set on the text are kept.
                                            textView8.setPaintFlags(textView8.getPaintFlags() | 8);
                                            // Screen readers read this content description instead
                                            // of the visible link text.
                                            textView8.setContentDescription(Strings.get("PRIVACY_POLICY_DESCRIPTION"));
                                            textView7.setText(Strings.get("WELCOME_LINK_ACCESSIBILITY"));
                                            textView7.setPaintFlags(textView7.getPaintFlags() | 8);
                                            textView7.setContentDescription(Strings.get("ACCESSIBILITY_DESCRIPTION"));
                                            // The argument 0 or 1 tells the two link listeners
                                            // apart: 0 for the privacy policy link, 1 for the
                                            // accessibility link.
                                            textView8.setOnClickListener(new WelcomeLinkListener(this, 0));
                                            textView7.setOnClickListener(new WelcomeLinkListener(this, 1));
                                            LayoutBindings layoutBindings = (LayoutBindings) articlesHeaderBinding.firstCard;
                                            String strF = Strings.get("LANGUAGE_CARD_TITLE_ENGLISH");
                                            ((ImageView) layoutBindings.fourthView).setImageResource(R.drawable.language_en);
                                            ((TextView) layoutBindings.thirdView).setText(strF);
                                            BaseActivity baseActivityN = getHostActivity();
                                            // When the fragment has no host activity, the card is
                                            // shown without a click listener.
                                            if (baseActivityN != null) {
                                                ((LinearLayout) layoutBindings.secondView).setOnClickListener(new ContextualClickListener(baseActivityN, "en", "english_select", this));
                                            }
                                            LayoutBindings layoutBindings2 = (LayoutBindings) articlesHeaderBinding.secondCard;
                                            String strF2 = Strings.get("LANGUAGE_CARD_TITLE_SPANISH");
                                            ((ImageView) layoutBindings2.fourthView).setImageResource(R.drawable.language_es);
                                            ((TextView) layoutBindings2.thirdView).setText(strF2);
                                            BaseActivity baseActivityN2 = getHostActivity();
                                            if (baseActivityN2 != null) {
                                                ((LinearLayout) layoutBindings2.secondView).setOnClickListener(new ContextualClickListener(baseActivityN2, "es", "spanish_select", this));
                                            }
                                        }
                                        Strings strings2 = Strings.INSTANCE;
                                        String str2 = Strings.get("WELCOME_ACCESSIBILITY_ANNOUNCEMENT");
                                        // No announcement when the text is blank or the lookup returned
                                        // the key itself.
                                        if (StringsKt.isBlank(str2) || str2.equals("WELCOME_ACCESSIBILITY_ANNOUNCEMENT")) {
                                            str = null;
                                        } else {
                                            str = str2;
                                        }
                                        if (str != null) {
                                            // getSystemService may return null, so the manager is
                                            // null-checked before use.
                                            AccessibilityManager manager = (AccessibilityManager) context().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
                                            // The announcement is sent only while accessibility is
                                            // enabled; AccessibilityManager.sendAccessibilityEvent
                                            // throws IllegalStateException when it is not.
                                            if (manager != null && manager.isEnabled()) {
                                                AccessibilityEvent event;
                                                // From API 30 the event is constructed. Older
                                                // versions use AccessibilityEvent.obtain().
                                                if (Build.VERSION.SDK_INT >= 30) {
                                                    event = new AccessibilityEvent();
                                                } else {
                                                    event = AccessibilityEvent.obtain();
                                                }
                                                // 16384 is AccessibilityEvent.TYPE_ANNOUNCEMENT,
                                                // which screen readers speak as the event's text.
                                                event.setEventType(16384);
                                                event.getText().add(str);
                                                manager.sendAccessibilityEvent(event);
                                            }
                                        }
                                        // Success returns here; control falls past the nested
                                        // checks only when a required view was null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed. For example, if text_body is absent, i is
        // R.id.text_body and the message ends with its full name, such as
        // "<package>:id/text_body".
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
