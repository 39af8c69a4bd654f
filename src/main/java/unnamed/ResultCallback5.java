package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Error handlers of the alert fetch. Kind 0: a failed fetch still finishes the refresh (action). */
public final class ResultCallback5 implements Function1 {
    public final int kind;
    public final Function0 action;

    public ResultCallback5(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object error) {
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
