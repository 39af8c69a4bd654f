package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
  Content build();

  /**
   * Builds the content from the extras, index and uri given through the setters.
   */
  void setExtras(Bundle bundle);

  void setIndex(int i);

  void setUri(Uri uri);
}
