// Stand-in for the lifecycle library's ViewModelProvider: makes a view model from the Application.
package b.m;

import android.app.Application;

import androidx.fragment.app.Fragment;

public class a0 {
    private final Fragment owner;

    public a0(Fragment owner) {
        this.owner = owner;
    }

    public <T> T a(Class<T> modelClass) {
        try {
            Application application = (Application) owner.getContext().getApplicationContext();
            return modelClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
