package com.garmerex.alerts.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import unnamed.MS;

/**
 * Equality and hash use only code and language, not Model.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class LocationSettingFeed extends Model {
    private static final long serialVersionUID = 4647210498813018962L;
    @MS("code")
    protected String code;
    @MS("language")
    protected String language;
}
