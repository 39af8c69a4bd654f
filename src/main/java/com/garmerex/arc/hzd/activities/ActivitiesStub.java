/*
 * Empty final class with no fields, constructors or methods.
 */
package com.garmerex.arc.hzd.activities;

public final class ActivitiesStub { }
