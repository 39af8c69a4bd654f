/*
 * Supplies a Random read from a RandomThreadLocal created with argument 1; getRandom throws when
 * that holder yields null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class RandomProvider extends RandomBase {

    public final RandomThreadLocal randomHolder;

    public RandomProvider() {
        this.randomHolder = new RandomThreadLocal(1);
    }

    @Override
    public final Random getRandom() {
        Object object = randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (Random) object;
    }
}
