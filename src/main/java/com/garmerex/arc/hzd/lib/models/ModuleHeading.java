package com.garmerex.arc.hzd.lib.models;

/**
 * The heading a module is listed under; a module's heading_id is the index of its constant.
 */
public enum ModuleHeading {
    IMPACT("MODULE_HEADING_IMPACT"),
    BEFORE("MODULE_HEADING_BEFORE"),
    DURING("MODULE_HEADING_DURING"),
    AFTER("MODULE_HEADING_AFTER");

    private final String resourceKey;

    ModuleHeading(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public final String getResourceKey() {
        return this.resourceKey;
    }
}
