package com.garmerex.alerts.data;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.MS;

/**
 * Every time is kept as an unparsed string and stays null until set, so readers must handle absent
 * values.
 */
@Data
@NoArgsConstructor
public class Timestamp implements Serializable {
    private static final long serialVersionUID = 6688071676516909898L;
    @MS("effective")
    protected String effective = null;
    @MS("expires")
    protected String expires = null;
    @MS("scraped")
    protected String scraped = null;
    @MS("created")
    protected String created = null;
    @MS("updated")
    protected String updated = null;
    @MS("onset")
    protected String onset = null;
    @MS("ends")
    protected String ends = null;
}
