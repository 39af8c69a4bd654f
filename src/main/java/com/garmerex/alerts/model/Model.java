/*
 * Empty serializable base, with no fields, that the model classes extend.
 */
package com.garmerex.alerts.model;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public abstract class Model implements Serializable {
    private static final long serialVersionUID = 4482722645736369328L;
}
