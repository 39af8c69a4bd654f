package unnamed;

import java.util.Locale;

/**
 * Analytics parameters of a plan task event: the task, its tag category, its checklist and the
 * screen it was toggled from.
 */
public final class HazardPlanTaskParams implements BannerParams {
    public enum SourceScreen { PLAN, TASK_DETAIL }

    public final String taskName;
    public final String category;
    public final String checklistName;
    public final SourceScreen sourceScreen;

    public HazardPlanTaskParams(String taskName, String category, String checklistName, SourceScreen sourceScreen) {
        this.taskName = taskName;
        this.category = category;
        this.checklistName = checklistName;
        this.sourceScreen = sourceScreen;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("plan_task", taskName);
        builder.put("plan_category", category);
        builder.put("plan_checklist", checklistName);
        builder.put("source_screen", sourceScreen.name().toLowerCase(Locale.ROOT));
    }
}
