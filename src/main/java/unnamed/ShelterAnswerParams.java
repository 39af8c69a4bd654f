package unnamed;

/** Whether the room picked in the tornado shelter game was a safe one. */
public final class ShelterAnswerParams implements BannerParams {
    public final boolean correct;

    public ShelterAnswerParams(boolean correct) {
        this.correct = correct;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("correct", String.valueOf(this.correct));
    }
}
