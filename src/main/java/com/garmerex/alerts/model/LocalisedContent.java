package com.garmerex.alerts.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.MS;

/**
 * All fields are null after the no-args constructor, including language.
 */
@Data
@NoArgsConstructor
public class LocalisedContent implements Serializable {
    private static final long serialVersionUID = 3809594160969849283L;
    @MS("language")
    protected String language;
    @MS("description")
    protected String description;
    @MS("headline")
    protected String headline;
    @MS("instruction")
    protected String instruction;
    @MS("areaDescription")
    protected String areaDescription;
}
