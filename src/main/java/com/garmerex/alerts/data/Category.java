package com.garmerex.alerts.data;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.MS;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Category implements Serializable {
    private static final long serialVersionUID = 8462894829686214831L;
    /**
     * Initialized final, so Lombok gives it a getter only and leaves it out of the all-args
     * constructor.
     */
    @MS("class")
    private final String className = "Category";
    @MS("id")
    protected int id;
    @MS("name")
    protected LocaleString name;
    @MS("events")
    protected List<Integer> events;
}
