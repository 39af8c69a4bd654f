/*
 * An empty interface that extends BaseListener without adding members.
 */
package unnamed;

public interface Marker extends BaseListener
{
}
