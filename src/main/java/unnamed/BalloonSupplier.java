/*
 * Defers one of three static Balloon calls on the held balloon until invoked, chosen by the index
 * fixed at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import com.skydoves.balloon.Balloon;

public final class BalloonSupplier implements Function0{
    public final int index;
    public final Balloon balloon;

    public BalloonSupplier(Balloon balloon, int initIdx){
        this.index = initIdx;
        this.balloon = balloon;
    }

    @Override
    public final Object invoke(){
        // Any index other than 0 or 1 takes the last call.
        switch (index){
            case 0 : return Balloon.b(this.balloon);
            case 1 : return Balloon.q(this.balloon);
            default : return Balloon.s(this.balloon);
        }
    }
}
