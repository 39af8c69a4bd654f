package unnamed;

import java.util.HashMap;

/** Two-letter language codes found for a locale's language, so the ISO lookup runs once each. */
public final class LanguageCodeCache {
    public static final HashMap<String, String> codes = new HashMap<>();
}
