package unnamed;

public interface ResultCallback4 {

    /**
     * Called once per result with the Connection it concerns.
     */
    void onResult(Connection connection);

}
