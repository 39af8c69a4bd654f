/*
 * Gson TypeToken that keeps the generic type List<Category> at runtime, which type erasure would
 * otherwise lose.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garmerex.alerts.data.Category;

import java.util.List;

class CategoryList extends TypeToken<List<Category>> {
}
