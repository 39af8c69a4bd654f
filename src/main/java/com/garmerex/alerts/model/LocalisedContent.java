/*
 * One language's text for an item: language plus description, headline, instruction and area
 * description strings, all null until Gson or setters fill them; Lombok provides accessors and
 * equality.
 */
package com.garmerex.alerts.model;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class LocalisedContent implements Serializable {
    private static final long serialVersionUID = 3809594160969849283L;
    @SerializedName("language")
    protected String language;
    @SerializedName("description")
    protected String description;
    @SerializedName("headline")
    protected String headline;
    @SerializedName("instruction")
    protected String instruction;
    @SerializedName("areaDescription")
    protected String areaDescription;
}
