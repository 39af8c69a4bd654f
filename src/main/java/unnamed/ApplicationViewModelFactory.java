/*
 * Builds BaseComponent instances from a class object. Classes assignable to
 * BaseApplicationComponent are built through a public constructor that takes an Application, and
 * every other class goes to ContentArgsBuilder.createInstance. The Application comes from the
 * field when it is set, and otherwise from CreationExtras under applicationKey. Reflection
 * failures are rethrown as RuntimeException with the original cause.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class ApplicationViewModelFactory extends ViewModelFactory {
    public final Application application;
    /**
     * Key under which createWithExtras looks up the Application in creationExtras.map.
     */
    public static final ValueAdapter applicationKey = new ValueAdapter(29);
    public static ApplicationViewModelFactory instance;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final BaseComponent create(Class cls) {
        // The one-argument path has no extras to fall back on, so it needs the Application given
        // to the constructor.
        if (application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        }
        return createViewModel(cls, application);
    }

    @Override
    public final BaseComponent createWithExtras(Class cls, CreationExtras creationExtras) {
        // An Application given to the constructor takes precedence, and the extras are ignored.
        if (application != null) {
            return create(cls);
        }
        ValueAdapter applicationKey1 = applicationKey;
        Application application = (Application) creationExtras.map.get(applicationKey1);
        if (application != null) {
            return createViewModel(cls, application);
        }
        // With no Application at all, only classes that don't need one can still be built.
        if (BaseApplicationComponent.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
        }
        return ContentArgsBuilder.createInstance(cls);
    }

    public final BaseComponent createViewModel(Class cls, Application application) {
        if (!BaseApplicationComponent.class.isAssignableFrom(cls)) {
            return ContentArgsBuilder.createInstance(cls);
        }
        try {
            // getConstructor finds only a public constructor whose sole parameter is Application;
            // an exception thrown inside that constructor arrives as InvocationTargetException.
            BaseComponent component = (BaseComponent) cls.getConstructor(Application.class).newInstance(application);
            Intrinsics.checkNotNull(component);
            return component;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot create an instance of " + cls, e2);
        } catch (InstantiationException e3) {
            throw new RuntimeException("Cannot create an instance of " + cls, e3);
        } catch (InvocationTargetException e4) {
            throw new RuntimeException("Cannot create an instance of " + cls, e4);
        }
    }
}
