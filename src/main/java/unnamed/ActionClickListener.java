package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.animation.Animator;
import android.view.View;

/**
 * Buttons of the facility sheet; kind 0 closes the sheet, kind 1 opens the dialer with the
 * contact number shown on the sheet. Built with a page binding, kinds 3, 5, 6 and 8 are the next
 * buttons of tornado story pages: the page fades out, then the story moves on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final EocFacilityDetailFragment fragment;
    public final int kind;
    public final Object binding;
    public final EnhancedFactHost page;

    public ActionClickListener(EocFacilityDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.binding = null;
        this.page = null;
    }

    public ActionClickListener(int kind, Object binding, EnhancedFactHost page) {
        this.fragment = null;
        this.kind = kind;
        this.binding = binding;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (page != null) {
            View root = binding instanceof TornadoFact1Step2Binding ? ((TornadoFact1Step2Binding) binding).root : ((EnhancedStepViewHolder) binding).root;
            ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(root)}, new StepAnimationListener(kind, page), 2);
            return;
        }
        if (kind == 0) {
            fragment.dismiss();
            return;
        }
        String number = Strings.get("SERVICES_DETAIL_CONTACT_NUMBER");
        view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
