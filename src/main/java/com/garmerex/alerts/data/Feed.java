/*
 * Gson-mapped record with an integer id, plain-string name and code, integer event ids and
 * language strings, plus Lombok accessors and constructors.
 */
package com.garmerex.alerts.data;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Feed implements Serializable {
    private static final long serialVersionUID = -601053309171924710L;
    /**
     * Initialized final field, so the all-args constructor skips it and takes id, name, code,
     * events and languages in declaration order.
     */
    @SerializedName("class")
    private final String className = "Feed";
    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    protected String name;
    @SerializedName("code")
    protected String code;
    @SerializedName("events")
    protected List<Integer> events;
    @SerializedName("languages")
    protected List<String> languages;
}
