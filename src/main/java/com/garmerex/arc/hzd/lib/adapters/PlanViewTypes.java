package com.garmerex.arc.hzd.lib.adapters;

/** The kinds of row in the Plan list. */
public enum PlanViewTypes {
    PERSONALIZE_PLAN,
    DIVIDER,
    TITLE,
    CHECKLIST,
    UPDATE_PLAN
}
