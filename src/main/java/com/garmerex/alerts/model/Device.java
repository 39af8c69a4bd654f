/*
 * Gson-mapped device record with name, identifier, token and system strings plus a fixed idiom,
 * extending the empty base Model.
 */
package com.garmerex.alerts.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

/**
 * Equality uses only this class's fields; Model declares none, so nothing is skipped.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
public class Device extends Model {
    private static final long serialVersionUID = -8548357116893957731L;
    @SerializedName("class")
    private String cls = "Device";
    @SerializedName("name")
    protected String name;
    @SerializedName("identifier")
    protected String identifier;
    @SerializedName("token")
    protected String token;
    @SerializedName("system")
    protected String system;
    /**
     * Always android: final and initialized, so Lombok generates no setter for it.
     */
    @SerializedName("idiom")
    protected final String idiom = "android";
}
