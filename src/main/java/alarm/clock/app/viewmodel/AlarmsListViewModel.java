/*
 * Exposes the stored alarms as the LiveData of a repository it creates for itself, so each
 * instance observes the table through its own repository.
 */
package alarm.clock.app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import alarm.clock.app.model.Alarm;
import alarm.storage.AlarmRepository;

import java.util.List;

/**
 * Gives the list screen the stored alarms.
 */
public class AlarmsListViewModel {
    public final LiveData<List<Alarm>> alarmsLiveData;

    public AlarmsListViewModel(Application application) {
        alarmsLiveData = new AlarmRepository(application).alarms;
    }
}
