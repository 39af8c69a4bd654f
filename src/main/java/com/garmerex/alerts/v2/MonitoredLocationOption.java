/*
 * Model subtype holding one tracked flag, false unless set; Lombok supplies its getter, setter and
 * equality.
 */
package com.garmerex.alerts.v2;

import com.garmerex.alerts.model.Model;
import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class MonitoredLocationOption extends Model {
    private static final long serialVersionUID = -8919655044844047517L;
    @SerializedName("tracked")
    protected boolean tracked = false;
}
