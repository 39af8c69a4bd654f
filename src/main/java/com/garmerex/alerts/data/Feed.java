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
public class Feed implements Serializable {
    private static final long serialVersionUID = -601053309171924710L;
    /**
     * Fixed value with no setter, skipped by the all-args constructor.
     */
    @MS("class")
    private final String className = "Feed";
    @MS("id")
    protected int id;
    @MS("name")
    protected String name;
    @MS("code")
    protected String code;
    /**
     * Both lists stay null until set because no default is given.
     */
    @MS("events")
    protected List<Integer> events;
    @MS("languages")
    protected List<String> languages;
}
