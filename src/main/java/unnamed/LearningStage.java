package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * One hazard's stories: the hazard id, the intro fragment, the fact fragment that pages through
 * the stories, and per story its ordered pages.
 */
public final class LearningStage {
    public final int id;
    public final Fragment introFragment;
    public final Fragment factFragment;
    public final List<List<FactEntry2>> facts;

    public LearningStage(int id, Fragment introFragment, Fragment factFragment, List<List<FactEntry2>> facts) {
        this.id = id;
        this.introFragment = introFragment;
        this.factFragment = factFragment;
        this.facts = facts;
    }
}
