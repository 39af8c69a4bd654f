package unnamed;

import android.view.ViewGroup;

public abstract class FragmentBackTransitionHandler {

    public boolean isStarted;
    public boolean isFinished;

    /**
     * These defaults only reject null arguments. Subclasses override them to react to the gesture.
     */
    public void onBackProgressed(BackGestureEvent backEvent, ViewGroup container) {
        ParamChecks.checkParameterNotNull(backEvent, "backEvent");
        ParamChecks.checkParameterNotNull(container, "container");
    }

    public void onBackCancelled(ViewGroup container) {
        ParamChecks.checkParameterNotNull(container, "container");
    }

    public abstract void onStartTransition(ViewGroup container);

    public abstract void onEndTransition(ViewGroup container);
}
