/*
 * Declares setters for extras, index and URI, plus a build step that produces a ContentInfoCompat.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
  ContentInfoCompat build();

  void setExtras(Bundle bundle);

  void setIndex(int i);

  void setUri(Uri uri);
}
