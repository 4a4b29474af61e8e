/*
 * Builds one AlarmRepository from the application when constructed and hands it to the create
 * screen to use.
 */
package alarm.clock.app.viewmodel;

import android.app.Application;

import alarm.storage.AlarmRepository;

/**
 * Gives the create screen the repository that stores its alarm.
 */
public class CreateAlarmViewModel {
    public final AlarmRepository alarmRepository;

    public CreateAlarmViewModel(Application application) {
        alarmRepository = new AlarmRepository(application);
    }
}
