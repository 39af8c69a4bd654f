/*
 * Groups seven optional time fields, each kept as the raw JSON string with no parsing, so callers
 * must interpret the format themselves.
 */
package com.garmerex.alerts.data;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class Timestamp implements Serializable {
    private static final long serialVersionUID = 6688071676516909898L;
    /**
     * Every field starts null, meaning absent until Gson or a setter fills it.
     */
    @SerializedName("effective")
    protected String effective = null;
    @SerializedName("expires")
    protected String expires = null;
    @SerializedName("scraped")
    protected String scraped = null;
    @SerializedName("created")
    protected String created = null;
    @SerializedName("updated")
    protected String updated = null;
    @SerializedName("onset")
    protected String onset = null;
    @SerializedName("ends")
    protected String ends = null;
}
