/*
 * Holds a logger named after this class and a mutable settings reference.
 */
package unnamed;

public final class LoggerHolder
{
    public static final Logger LOG = new Logger(LoggerHolder.class.getSimpleName());
    public Settings2 settings;
}
