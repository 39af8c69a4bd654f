package com.garmerex.arc.hzd.lib.models;

/**
 * The kind of a module snippet: the title card, a content card or the finish card.
 */
public enum SnippetTypes {
    TITLE,
    CONTENT,
    FINISH
}
