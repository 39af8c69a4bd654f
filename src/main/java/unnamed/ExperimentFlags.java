/*
 * Declares one boolean flag, defaulting to true, built once at class load from the flag content
 * URI.
 */
package unnamed;

import android.net.Uri;

public final class ExperimentFlags implements ExperimentFlagSet {
    public static final FlagValue phenotypeExperimentFlag;

    static {
        Uri uri = FlagUris.contentUri();
        phenotypeExperimentFlag = new FlagBuilder(uri, true, true).createBoolean("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
