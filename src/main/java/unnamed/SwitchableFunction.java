/*
 * One function class whose result on call depends on kind; the auth store and the argument list
 * are never read.
 */
package unnamed;

import java.util.List;

public final class SwitchableFunction extends BaseFunction {
    public final int kind;

    public SwitchableFunction(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final JsValue call(AuthStore auth, List list) {
        JsValue jsValue = this;
        // Kinds 1 and 2 return the function itself, kind 3 returns the number 0, and kind 0 or any
        // other kind returns UNDEFINED.
        switch (this.kind) {
            case 0:
                return JsValue.UNDEFINED;
            case 1:
            case 2:
                break;
            case 3:
                jsValue = new NumberValue(0.0d);
                break;
            default:
                return JsValue.UNDEFINED;
        }
        return jsValue;
    }
}
