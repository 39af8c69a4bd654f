/*
 * Instance factory that never produces an instance: every call throws JsonIOException carrying the
 * message given at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class JsonErrorThrower implements InstanceFactory {
    public final String message;
    public final int selector;

    public JsonErrorThrower(String message, int selector) {
        this.selector = selector;
        this.message = message;
    }

    @Override
    public final Object create() {
        // All branches are identical, so the selector has no effect on the outcome.
        switch (this.selector) {
            case 0:
                throw new JsonIOException(this.message);
            case 1:
                throw new JsonIOException(this.message);
            case 2:
                throw new JsonIOException(this.message);
            default:
                throw new JsonIOException(this.message);
        }
    }
}
