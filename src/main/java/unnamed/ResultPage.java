/*
 * Holds one page of results: its items and a total count.
 */
package unnamed;

import java.util.List;

public final class ResultPage {

    public int total;

    public List items;

}
