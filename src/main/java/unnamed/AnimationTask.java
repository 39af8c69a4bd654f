/*
 * Task that holds a Lottie object, a string and an action code; run passes the string to one of
 * three methods on that object, chosen by the code.
 */
package unnamed;

public final class AnimationTask implements PendingTask {
    public final int action;
    public final String value;
    public final com.airbnb.lottie.a view;

    public AnimationTask(com.airbnb.lottie.a lottie, String str, int i) {
        this.action = i;
        this.view = lottie;
        this.value = str;
    }

    @Override
    public final void run() {
        int i = this.action;
        com.airbnb.lottie.a lottie = this.view;
        // Code 0 calls r, code 1 calls q, and any other code, negatives included, falls through to
        // t.
        switch (i) {
            case 0:
                lottie.r(this.value);
                break;

            case 1:
                lottie.q(this.value);
                break;

            default:
                lottie.t(this.value);
                break;

        }
    }
}
