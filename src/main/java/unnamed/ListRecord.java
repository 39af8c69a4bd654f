/*
 * Holds one data record's id, count, title and entry list; the fields are final, but the list's
 * contents can still change.
 */
package unnamed;

import java.util.ArrayList;

public final class ListRecord implements DataRecord {

	public final ArrayList entries;

	public final int id;

	public final int count;

	public final String title;

	public ListRecord(int id, int count, String title, ArrayList entries) {
		this.entries = entries;
		this.id = id;
		this.count = count;
		this.title = title;
	}
}
