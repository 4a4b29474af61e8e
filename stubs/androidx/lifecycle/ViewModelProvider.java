// Stand-in for the lifecycle library's ViewModelProvider: makes a view model from the Application.
package androidx.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    private final Fragment owner;

    public ViewModelProvider(Fragment owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        try {
            Application application = (Application) owner.getContext().getApplicationContext();
            // Makes a new model on every call, while the library keeps one per owner.
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
