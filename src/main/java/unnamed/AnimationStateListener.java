/*
 * Reacts to three callbacks inherited from EncryptedFileUtils in one of two modes, fixed by which
 * constructor was used. Kind 0 holds a VisibilityTarget: release makes its view visible, and
 * advance applies the stored visibility value unless reset has run first. Kind 1 holds an
 * ItemSequence: the first release fires the listener's onStart, each advance counts one item, and
 * reaching the item count fires onEnd and clears the counters.
 */
package unnamed;

// kind 0 toggles a view's visibility, kind 1 tracks the end of a sequence of animations
public final class AnimationStateListener extends EncryptedFileUtils {
    public final int kind;
    public final Object target;
    public int index;
    public boolean started;

    public AnimationStateListener(VisibilityTarget visibilityTarget, int i) {
        this.kind = 0;
        this.target = visibilityTarget;
        this.index = i;
        this.started = false;
    }

    @Override
    public final void advance() {
        switch (this.kind) {
            case 0:
                // started is set only by reset, so once reset has run the stored visibility is no
                // longer applied.
                if (!this.started) {
                    ((VisibilityTarget) this.target).view.setVisibility(this.index);
                    return;
                }
                return;
            default:
                // Counts one item per call; with three items the third call makes index 3, equal
                // to size, and ends the run.
                int i = this.index + 1;
                this.index = i;
                ItemSequence itemSequence = (ItemSequence) this.target;
                if (i == itemSequence.items.size()) {
                    SequenceListener sequenceListener = itemSequence.listener;
                    if (sequenceListener != null) {
                        sequenceListener.onEnd();
                    }
                    // Clearing index, started and running lets a later release start a new run and
                    // fire onStart again.
                    this.index = 0;
                    this.started = false;
                    itemSequence.running = false;
                    return;
                }
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                ((VisibilityTarget) this.target).view.setVisibility(0);
                return;
            default:
                // started limits onStart to once per run.
                if (!this.started) {
                    this.started = true;
                    SequenceListener sequenceListener = ((ItemSequence) this.target).listener;
                    if (sequenceListener != null) {
                        sequenceListener.onStart();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void reset() {
        switch (this.kind) {
            case 0:
                this.started = true;
                return;
            default:
                return;
        }
    }

    public AnimationStateListener(ItemSequence itemSequence) {
        this.kind = 1;
        this.target = itemSequence;
        this.started = false;
        this.index = 0;
    }
}
