package unnamed;

public interface Transformer {
    /**
     * Single-method contract that receives the caller's Continuation.
     */
    public abstract Object invoke(Continuation continuation);
}
