/*
 * Gson-mapped record: integer id, localized name and a list of integer event ids, with Lombok
 * accessors, equality and both constructors.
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
public class Category implements Serializable {
    private static final long serialVersionUID = 8462894829686214831L;
    /**
     * Final and initialized, so the all-args constructor leaves it out and Lombok generates no
     * setter for it.
     */
    @SerializedName("class")
    private final String className = "Category";
    @SerializedName("id")
    protected int id;
    @SerializedName("name")
    protected LocaleString name;
    @SerializedName("events")
    protected List<Integer> events;
}
