package unnamed;

public interface ResultCallback2 {
    /**
     * Receives the finished Task2 result.
     */
    void onResult(Task2 result);
}
