/*
 * Pairs a code with a language string as a Model subtype; equality and hashing use only these two
 * fields because callSuper is false.
 */
package com.garmerex.alerts.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class LocationSettingFeed extends Model {
    private static final long serialVersionUID = 4647210498813018962L;
    @SerializedName("code")
    protected String code;
    @SerializedName("language")
    protected String language;
}
