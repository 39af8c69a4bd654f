/*
 * Abstract list-backed base that only forwards its list to ListBackedBase's constructor.
 */
package unnamed;

import java.util.List;

public abstract class ListBasedAdapter extends ListBackedBase {
    public ListBasedAdapter(List list) {
        super(list);
    }
}
