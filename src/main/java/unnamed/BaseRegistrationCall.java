package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members; subclasses share ViewModel behaviour under this type.
 */
public abstract class BaseRegistrationCall extends ViewModel {
}
