package com.garmerex.arc.hzd.lib.adapters;

/** The kinds of row in a checklist; the adapter uses the ordinal as the view type. */
public enum ChecklistTaskViewTypes {
    INFO,
    HEADER,
    TASK,
    EMPTY
}
