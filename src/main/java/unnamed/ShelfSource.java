package unnamed;

import java.util.List;

public interface ShelfSource {
   SourceInfo info();

   List items();

   boolean visible();
}
