package com.garmerex.alerts.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import unnamed.MS;

/**
 * Equality ignores Model, which declares no fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
public class Device extends Model {
    private static final long serialVersionUID = -8548357116893957731L;
    @MS("class")
    private String cls = "Device";
    @MS("name")
    protected String name;
    @MS("identifier")
    protected String identifier;
    @MS("token")
    protected String token;
    @MS("system")
    protected String system;
    /**
     * Initialized final, so it is always "android" and gets only a getter.
     */
    @MS("idiom")
    protected final String idiom = "android";
}
