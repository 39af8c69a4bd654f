/*
 * Declares an empty final class with no fields or methods.
 */
package com.garmerex.arc.hzd.fragments;

public final class SpareFragmentHolder {}
