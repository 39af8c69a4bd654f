/*
 * Holds one text in several variants as a string-to-string map that Gson reads from the JSON key
 * values; it starts as an empty map.
 */
package com.garmerex.alerts.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import com.google.gson.annotations.SerializedName;

@Data
@NoArgsConstructor
public class LocaleString implements Serializable {
    private static final long serialVersionUID = 8871666226751178739L;
    @SerializedName("values")
    protected Map<String, String> values = new HashMap<>();
}
