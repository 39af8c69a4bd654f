package unnamed;

/** One hazard of the earthquake hazard hunt and whether it has been found. */
public final class Hazard {
    public final String nameKey;
    public final boolean completed;

    public Hazard(String nameKey, boolean completed) {
        this.nameKey = nameKey;
        this.completed = completed;
    }

    public static Hazard withCompleted(Hazard hazard, boolean completed) {
        return new Hazard(hazard.nameKey, completed);
    }
}
