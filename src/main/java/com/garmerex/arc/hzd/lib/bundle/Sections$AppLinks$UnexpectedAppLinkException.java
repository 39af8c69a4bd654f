package com.garmerex.arc.hzd.lib.bundle;

/**
 * Thrown when an app link of an unexpected type is met.
 */
public final class Sections$AppLinks$UnexpectedAppLinkException extends RuntimeException {
    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    public Sections$AppLinks$UnexpectedAppLinkException(final String message) {
        super(message);
    }
}
