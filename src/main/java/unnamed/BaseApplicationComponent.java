/*
 * A ViewModel base that keeps the Application given at construction for subclasses to use.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import android.app.Application;

public abstract class BaseApplicationComponent extends ViewModel {

    public final Application application;

    public BaseApplicationComponent(Application application) {
        this.application = application;
    }

}
