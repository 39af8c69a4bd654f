/*
 * Base for adapters that map one Date to another; DATE_FACTORY is built for java.util.Date.
 */
package unnamed;

import java.util.Date;

public abstract class DateAdapter {
    public static final DateAdapterFactory DATE_FACTORY = new DateAdapterFactory(Date.class);
    public final Class valueClass;

    public DateAdapter(Class cls) {
        this.valueClass = cls;
    }

    public abstract Date adaptDate(Date date);
}
