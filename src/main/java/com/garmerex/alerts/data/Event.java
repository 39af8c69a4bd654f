/*
 * Gson-mapped record pairing an integer id and localized name with a free-form config map; Lombok
 * generates accessors, equality and constructors.
 */
package com.garmerex.alerts.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Event implements Serializable {
    private static final long serialVersionUID = -6204672397958350128L;
    @SerializedName("class")
    private final String className = "Event";
    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    protected LocaleString name;
    /**
     * Values stay as raw JSON elements, so each key can hold any JSON type; the map starts empty
     * rather than null.
     */
    @SerializedName("config")
    protected Map<String, JsonElement> config = new HashMap<>();
}
