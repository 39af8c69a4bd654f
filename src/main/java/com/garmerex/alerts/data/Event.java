package com.garmerex.alerts.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.MS;
import unnamed.Nf;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Event implements Serializable {
    private static final long serialVersionUID = -6204672397958350128L;
    @MS("class")
    private final String className = "Event";
    @MS("id")
    protected int id;
    @MS("name")
    protected LocaleString name;
    /**
     * Starts as an empty map under the no-args constructor, but the all-args constructor can still
     * set it to null.
     */
    @MS("config")
    protected Map<String, Nf> config = new HashMap<>();
}
