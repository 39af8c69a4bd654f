package unnamed;

import android.view.View;

/** Next (kind 0: the next question) and next story (kind 1) of a quiz question; both move on from this page. */
public final class NextClickListener implements View.OnClickListener {
    public final ArcQuizViewHolder holder;
    public final ArcFragmentHurricaneQuiz fragment;
    public final int kind;

    public NextClickListener(ArcQuizViewHolder holder, ArcFragmentHurricaneQuiz fragment, int kind) {
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.advanceFact(this.fragment.getArguments());
    }
}
