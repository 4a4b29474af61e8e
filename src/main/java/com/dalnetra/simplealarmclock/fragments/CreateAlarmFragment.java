/*
 * Builds the screen for creating a new alarm or editing one passed in its arguments. onCreate
 * keeps the fragment across configuration changes and reads the optional alarm. onCreateView binds
 * all views, loads the default tone and, in edit mode, the stored values, then wires listeners for
 * the recurring checkbox, the tone picker, the vibrate switch, the time picker and the schedule
 * button. The fields toneUri and vibrate carry the user's choices from those listeners to the
 * schedule click, which builds an Alarm, writes it on the shared database executor, schedules it
 * and returns to the list. onActivityResult receives the picked tone.
 */
package com.dalnetra.simplealarmclock.fragments;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import alarm.clock.app.databinding.CreateAlarmFragmentBinding;
import alarm.clock.app.model.Alarm;
import alarm.storage.AlarmRepository;
import alarm.clock.app.viewmodel.CreateAlarmViewModel;

import com.dalnetra.simplealarmclock.R;
import com.dalnetra.simplealarmclock.data.AlarmDatabase;

import java.util.Random;

public class CreateAlarmFragment extends Fragment {

    /**
     * The alarm from the arguments, or null. Non-null means edit mode: the form is prefilled from
     * it, and saving reuses its ID and calls update instead of insert.
     */
    public Alarm alarm;

    public CreateAlarmViewModel viewModel;
    public CreateAlarmFragmentBinding binding;

    /**
     * String form of the chosen tone URI, written into each saved Alarm. It starts as the device's
     * default alarm tone, is replaced by the stored tone in edit mode and later by the picker's
     * result; null means the alarm has no tone.
     */
    public String toneUri;
    /**
     * Used here only to look up a title for the tone label; this class never plays it.
     */
    public Ringtone ringtone;
    /**
     * Mirrors the vibrate switch and is read when the Alarm is built; after setup the switch
     * listener keeps it current.
     */
    public boolean vibrate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this fragment instance across configuration changes
        mRetainInstance = true;
        // These steps do what setRetainInstance(true) does: register with the fragment manager now
        // if one is present, otherwise flag the change so it is applied when the fragment is
        // attached.
        FragmentManager manager = mFragmentManager;
        if (manager != null) {
            manager.addRetainedFragment(this);
        } else {
            mRetainInstanceChangedWhileDetached = true;
        }

        // Arguments are optional. The list screen's add button navigates here with none, so alarm
        // stays null and the screen runs in create mode.
        Bundle bundle = mArguments;
        if (bundle != null)
            alarm = (Alarm) bundle.getSerializable(getString(R.string.arg_alarm_obj));

        // The view model is scoped to this fragment; the schedule button takes its alarmRepository
        // for inserts and updates.
        viewModel = new ViewModelProvider(this).get(CreateAlarmViewModel.class);
    }

    /**
     * Runs each time a view is created. toneUri and the tone label are set again on every run,
     * starting from the device's default alarm tone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_create_alarm, container, false);
        // As in the list screen, missingId tracks the ID under lookup so the final exception names
        // the first view that is missing. The order of the checks only decides which ID gets reported.
        int missingId = R.id.fragment_createalarm_card_sound;
        CardView cardSound = root.findViewById(R.id.fragment_createalarm_card_sound);
        if (cardSound != null) {
            missingId = R.id.fragment_createalarm_card_vibrate;
            CardView cardVibrate = root.findViewById(R.id.fragment_createalarm_card_vibrate);
            if (cardVibrate != null) {
                missingId = R.id.fragment_createalarm_checkFri;
                ToggleButton checkFri = root.findViewById(R.id.fragment_createalarm_checkFri);
                if (checkFri != null) {
                    missingId = R.id.fragment_createalarm_checkMon;
                    ToggleButton checkMon = root.findViewById(R.id.fragment_createalarm_checkMon);
                    if (checkMon != null) {
                        missingId = R.id.fragment_createalarm_checkSat;
                        ToggleButton checkSat = root.findViewById(R.id.fragment_createalarm_checkSat);
                        if (checkSat != null) {
                            missingId = R.id.fragment_createalarm_checkSun;
                            ToggleButton checkSun = root.findViewById(R.id.fragment_createalarm_checkSun);
                            if (checkSun != null) {
                                missingId = R.id.fragment_createalarm_checkThu;
                                ToggleButton checkThu = root.findViewById(R.id.fragment_createalarm_checkThu);
                                if (checkThu != null) {
                                    missingId = R.id.fragment_createalarm_checkTue;
                                    ToggleButton checkTue = root.findViewById(R.id.fragment_createalarm_checkTue);
                                    if (checkTue != null) {
                                        missingId = R.id.fragment_createalarm_checkWed;
                                        ToggleButton checkWed = root.findViewById(R.id.fragment_createalarm_checkWed);
                                        if (checkWed != null) {
                                            missingId = R.id.fragment_createalarm_recurring;
                                            CheckBox recurringCheck = root.findViewById(R.id.fragment_createalarm_recurring);
                                            if (recurringCheck != null) {
                                                missingId = R.id.fragment_createalarm_recurring_options;
                                                HorizontalScrollView recurringOptions = root.findViewById(R.id.fragment_createalarm_recurring_options);
                                                if (recurringOptions != null) {
                                                    missingId = R.id.fragment_createalarm_scheduleAlarm;
                                                    Button scheduleAlarm = root.findViewById(R.id.fragment_createalarm_scheduleAlarm);
                                                    if (scheduleAlarm != null) {
                                                        missingId = R.id.fragment_createalarm_scheduleAlarmHeading;
                                                        TextView scheduleAlarmHeading = root.findViewById(R.id.fragment_createalarm_scheduleAlarmHeading);
                                                        if (scheduleAlarmHeading != null) {
                                                            missingId = R.id.fragment_createalarm_setTone;
                                                            TextView setTone = root.findViewById(R.id.fragment_createalarm_setTone);
                                                            if (setTone != null) {
                                                                missingId = R.id.fragment_createalarm_setToneName;
                                                                TextView setToneName = root.findViewById(R.id.fragment_createalarm_setToneName);
                                                                if (setToneName != null) {
                                                                    missingId = R.id.fragment_createalarm_sound;
                                                                    ConstraintLayout soundRow = root.findViewById(R.id.fragment_createalarm_sound);
                                                                    if (soundRow != null) {
                                                                        missingId = R.id.fragment_createalarm_timePicker;
                                                                        TimePicker timePicker = root.findViewById(R.id.fragment_createalarm_timePicker);
                                                                        if (timePicker != null) {
                                                                            missingId = R.id.fragment_createalarm_timePickerLayout;
                                                                            LinearLayout timePickerLayout = root.findViewById(R.id.fragment_createalarm_timePickerLayout);
                                                                            if (timePickerLayout != null) {
                                                                                missingId = R.id.fragment_createalarm_title;
                                                                                EditText titleText = root.findViewById(R.id.fragment_createalarm_title);
                                                                                if (titleText != null) {
                                                                                    missingId = R.id.fragment_createalarm_vibrate;
                                                                                    ConstraintLayout vibrateRow = root.findViewById(R.id.fragment_createalarm_vibrate);
                                                                                    if (vibrateRow != null) {
                                                                                        missingId = R.id.fragment_createalarm_vibrate_switch;
                                                                                        Switch vibrateSwitch = root.findViewById(R.id.fragment_createalarm_vibrate_switch);
                                                                                        if (vibrateSwitch != null) {
                                                                                            missingId = R.id.fragment_createalarm_vibrateText;
                                                                                            TextView vibrateText = root.findViewById(R.id.fragment_createalarm_vibrateText);
                                                                                            if (vibrateText != null) {

                                                                                                // All twenty-two views were found, so the binding
                                                                                                // can be built. The root must be a NestedScrollView,
                                                                                                // or the cast throws ClassCastException.
                                                                                                binding = new CreateAlarmFragmentBinding((NestedScrollView) root, cardSound, cardVibrate, checkFri,
                                                                                                        checkMon, checkSat, checkSun, checkThu, checkTue, checkWed,
                                                                                                        recurringCheck, recurringOptions, scheduleAlarm, scheduleAlarmHeading, setTone,
                                                                                                        setToneName, soundRow, timePicker, timePickerLayout, titleText,
                                                                                                        vibrateRow, vibrateSwitch, vibrateText);

                                                                                                // rootView is the inflated root itself and is what
                                                                                                // this method returns.
                                                                                                NestedScrollView rootView = binding.rootView;

                                                                                                /*
                                                                                                 * Set the ring tone to default tone
                                                                                                 */
                                                                                                Uri defaultTone = RingtoneManager
                                                                                                        .getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
                                                                                                toneUri = defaultTone != null ? defaultTone.toString() : null;
                                                                                                // The default alarm tone is resolved first, so
                                                                                                // create mode starts with it, or silent (null) when
                                                                                                // the device has none. In edit mode the stored tone
                                                                                                // below replaces it.
                                                                                                ringtone = RingtoneManager
                                                                                                        .getRingtone(getContext(), defaultTone);
                                                                                                // When no Ringtone comes back, the label is cleared
                                                                                                // rather than left with the layout's text.
                                                                                                binding.fragmentCreatealarmSetToneName.setText(ringtone != null ? ringtone.getTitle(getContext()) : "");

                                                                                                /*
                                                                                                 * Preselect some options if we came here from edit button
                                                                                                 */
                                                                                                if (alarm != null) {
                                                                                                    // Set the Title and time of alarm to editText and TimePicker
                                                                                                    binding.fragmentCreatealarmTitle.setText(alarm.getTitle());
                                                                                                    // setHour takes 0 to 23; for example, an alarm
                                                                                                    // stored at hour 7, minute 30 shows as 7:30. The
                                                                                                    // time-changed listener is not attached yet, so
                                                                                                    // these calls leave the heading as it is.
                                                                                                    binding.fragmentCreatealarmTimePicker.setHour(alarm.getHour());
                                                                                                    binding.fragmentCreatealarmTimePicker.setMinute(alarm.getMinute());

                                                                                                    // The checkbox listener is attached only later, so
                                                                                                    // the options row is made visible here directly. A
                                                                                                    // non-recurring alarm leaves the checkbox and the
                                                                                                    // options row in their layout states.
                                                                                                    if (alarm.isRecurring()) {
                                                                                                        binding.fragmentCreatealarmRecurring.setChecked(true);
                                                                                                        binding.fragmentCreatealarmRecurringOptions.setVisibility(View.VISIBLE);

                                                                                                        // Each weekday flag can only turn its toggle on. For
                                                                                                        // example, an alarm for Monday and Friday checks
                                                                                                        // just those two, and every other toggle keeps its
                                                                                                        // layout state.
                                                                                                        if (alarm.isMonday())
                                                                                                            binding.fragmentCreatealarmCheckMon.setChecked(true);
                                                                                                        if (alarm.isTuesday())
                                                                                                            binding.fragmentCreatealarmCheckTue.setChecked(true);
                                                                                                        if (alarm.isWednesday())
                                                                                                            binding.fragmentCreatealarmCheckWed.setChecked(true);
                                                                                                        if (alarm.isThursday())
                                                                                                            binding.fragmentCreatealarmCheckThu.setChecked(true);
                                                                                                        if (alarm.isFriday())
                                                                                                            binding.fragmentCreatealarmCheckFri.setChecked(true);
                                                                                                        if (alarm.isSaturday())
                                                                                                            binding.fragmentCreatealarmCheckSat.setChecked(true);
                                                                                                        if (alarm.isSunday())
                                                                                                            binding.fragmentCreatealarmCheckSun.setChecked(true);
                                                                                                    }

                                                                                                    // The stored tone replaces the default, so an edited
                                                                                                    // alarm saved with no tone keeps toneUri null
                                                                                                    // instead of picking up the device default.
                                                                                                    toneUri = alarm.getTone();
                                                                                                    // A null URI is passed when there is no stored tone;
                                                                                                    // the label is cleared whenever no Ringtone is
                                                                                                    // returned.
                                                                                                    ringtone = RingtoneManager
                                                                                                            .getRingtone(getContext(), toneUri != null ? Uri.parse(toneUri) : null);
                                                                                                    binding.fragmentCreatealarmSetToneName
                                                                                                            .setText(ringtone != null ? ringtone.getTitle(getContext()) : "");

                                                                                                    if (alarm.isVibrate()) {
                                                                                                        binding.fragmentCreatealarmVibrateSwitch.setChecked(true);
                                                                                                        // The switch listener is not set yet, so keep the flag in step
                                                                                                        vibrate = true;
                                                                                                    }
                                                                                                }

                                                                                                /*
                                                                                                 * Listener to set visibility for the ToggleButtons
                                                                                                 * if the CheckBox is on or off
                                                                                                 */
                                                                                                binding.fragmentCreatealarmRecurring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                                                    // Checking or unchecking only shows or hides the
                                                                                                    // weekday row. The toggles keep their states either
                                                                                                    // way and are still read on save, whether or not the
                                                                                                    // row is visible.
                                                                                                    @Override
                                                                                                    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                                                                                                        // GONE rather than INVISIBLE, so the hidden row
                                                                                                        // takes up no space.
                                                                                                        binding.fragmentCreatealarmRecurringOptions.setVisibility(check ? View.VISIBLE : View.GONE);
                                                                                                    }
                                                                                                });

                                                                                                /*
                                                                                                 * Schedule the alarm on clicking the 'ScheduleAlarm' button
                                                                                                 */
                                                                                                binding.fragmentCreatealarmScheduleAlarm.setOnClickListener(new View.OnClickListener() {
                                                                                                    // Both branches build the Alarm from the form's
                                                                                                    // current state, pass true as its fifth argument and
                                                                                                    // pass the current toneUri and vibrate. They differ
                                                                                                    // only in the ID and in whether the repository
                                                                                                    // updates or inserts.
                                                                                                    @Override
                                                                                                    public void onClick(View v) {
                                                                                                        // Schedule an alarm

                                                                                                        if (alarm != null) {
                                                                                                            // Edit mode. An empty title field falls back to the
                                                                                                            // alarm_title string. Only an exactly empty string
                                                                                                            // counts as empty, so a title of three spaces is
                                                                                                            // saved as typed.
                                                                                                            String defaultTitle = getString(R.string.alarm_title);
                                                                                                            String title = !binding.fragmentCreatealarmTitle.getText().toString()
                                                                                                                    .isEmpty() ? binding.fragmentCreatealarmTitle.getText().toString() : defaultTitle;

                                                                                                            // Create an alarm from data available
                                                                                                            Alarm alarm = new Alarm(
                                                                                                                    CreateAlarmFragment.this.alarm.getAlarmId(),
                                                                                                                    binding.fragmentCreatealarmTimePicker.getHour(),
                                                                                                                    binding.fragmentCreatealarmTimePicker.getMinute(),
                                                                                                                    title,
                                                                                                                    true,
                                                                                                                    binding.fragmentCreatealarmRecurring.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckMon.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckTue.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckWed.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckThu.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckFri.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckSat.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckSun.isChecked(),
                                                                                                                    toneUri,vibrate
                                                                                                            );
                                                                                                            // The local alarm shadows the field, which is why
                                                                                                            // the ID above is read through
                                                                                                            // CreateAlarmFragment.this. Reusing that ID keeps
                                                                                                            // the saved alarm tied to the one being edited.
                                                                                                            AlarmRepository repository = viewModel.alarmRepository;
                                                                                                            // The write runs on the shared four-thread executor,
                                                                                                            // so it may still be pending when schedule and
                                                                                                            // navigation run on this thread; nothing here waits
                                                                                                            // for it.
                                                                                                            AlarmDatabase.databaseExecutor.execute(() -> repository.update(alarm));
                                                                                                            alarm.schedule(getContext());
                                                                                                        } else {
                                                                                                            // Create mode: a fresh ID is drawn for the new
                                                                                                            // alarm.
                                                                                                            String defaultTitle = getString(R.string.alarm_title);

                                                                                                            // Generate random alarmId
                                                                                                            Random random = new Random();
                                                                                                            // nextInt(Integer.MAX_VALUE) returns 0 to
                                                                                                            // 2147483646, so the ID is never negative.
                                                                                                            int id = random.nextInt(Integer.MAX_VALUE);

                                                                                                            // Same title rule as in edit mode: leaving the field
                                                                                                            // empty saves the alarm_title string, and any other
                                                                                                            // text is saved as typed.
                                                                                                            String title = !binding.fragmentCreatealarmTitle.getText().toString()
                                                                                                                    .isEmpty() ? binding.fragmentCreatealarmTitle.getText().toString() : defaultTitle;

                                                                                                            // Create an alarm from data available
                                                                                                            Alarm alarm = new Alarm(
                                                                                                                    id,
                                                                                                                    binding.fragmentCreatealarmTimePicker.getHour(),
                                                                                                                    binding.fragmentCreatealarmTimePicker.getMinute(),
                                                                                                                    title,
                                                                                                                    true,
                                                                                                                    binding.fragmentCreatealarmRecurring.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckMon.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckTue.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckWed.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckThu.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckFri.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckSat.isChecked(),
                                                                                                                    binding.fragmentCreatealarmCheckSun.isChecked(),
                                                                                                                    toneUri,vibrate
                                                                                                            );
                                                                                                            AlarmRepository repository = viewModel.alarmRepository;
                                                                                                            // As with the update above, the insert runs on the
                                                                                                            // executor while schedule is called at once.
                                                                                                            AlarmDatabase.databaseExecutor.execute(() -> repository.insert(alarm));
                                                                                                            alarm.schedule(getContext());
                                                                                                        }

                                                                                                        // Both branches return to the list screen without
                                                                                                        // waiting for the write; that screen redraws
                                                                                                        // whenever its observed alarm list changes.
                                                                                                        Navigation.findNavController(v).navigate(R.id.action_createAlarmFragment_to_alarmsListFragment, null);
                                                                                                    }
                                                                                                });

                                                                                                /*
                                                                                                 *  Pick sound on clicking
                                                                                                 */
                                                                                                binding.fragmentCreatealarmSound.setOnClickListener(new View.OnClickListener() {
                                                                                                    // Opens the system ringtone picker limited to alarm
                                                                                                    // sounds, titled for the user, with the current tone
                                                                                                    // preselected.
                                                                                                    @Override
                                                                                                    public void onClick(View v) {
                                                                                                        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

                                                                                                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
                                                                                                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Alarm Sound");
                                                                                                        // toneUri is kept as a string, so it is parsed back
                                                                                                        // to a Uri for the picker; null is passed when no
                                                                                                        // tone is set.
                                                                                                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, toneUri != null ? Uri.parse(toneUri) : null);

                                                                                                        // Start the picker for a result on behalf of this fragment
                                                                                                        Fragment fragment = CreateAlarmFragment.this;
                                                                                                        // These steps do what
                                                                                                        // Fragment.startActivityForResult does. The fragment
                                                                                                        // must be attached to a host, and the picker is
                                                                                                        // started through the owning activity with a request
                                                                                                        // code that routes the result back to this
                                                                                                        // fragment's onActivityResult.
                                                                                                        FragmentHostCallback host = fragment.mHost;
                                                                                                        if (host == null) {
                                                                                                            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                                                                                                        }
                                                                                                        // The host is cast to the activity's HostCallbacks
                                                                                                        // to reach the activity that owns this fragment.
                                                                                                        FragmentActivity activity = ((FragmentActivity.HostCallbacks) host).mActivity;
                                                                                                        // The finally block sets mStartedActivityFromFragment back to false
                                                                                                        // even if starting the picker throws.
                                                                                                        activity.mStartedActivityFromFragment = true;
                                                                                                        try {
                                                                                                            // Rejects a request code that does not fit in the
                                                                                                            // low 16 bits, since the upper bits carry the
                                                                                                            // fragment's request index.
                                                                                                            FragmentActivity.checkForValidRequestCode(5);
                                                                                                            // Shifting binds looser than adding, so with n =
                                                                                                            // activity.allocateRequestIndex(fragment) the code is ((n + 1) << 16) +
                                                                                                            // 5. For n = 0 that is 65536 + 5 = 65541. The low 16
                                                                                                            // bits hold 5, which onActivityResult checks as requestCode.
                                                                                                            ActivityCompat.startActivityForResult(activity, intent, (activity.allocateRequestIndex(fragment) + 1 << 16) + 5, null);
                                                                                                        } finally {
                                                                                                            activity.mStartedActivityFromFragment = false;
                                                                                                        }
                                                                                                    }
                                                                                                });

                                                                                                /*
                                                                                                 * Listener for UI toggle
                                                                                                 */
                                                                                                binding.fragmentCreatealarmVibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                                                                    // Keeps vibrate in step with the switch, so the
                                                                                                    // schedule click reads the latest choice.
                                                                                                    @Override
                                                                                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                                                                        vibrate = isChecked;
                                                                                                    }
                                                                                                });

                                                                                                binding.fragmentCreatealarmTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                                                                                                    // The heading changes only through this listener, so
                                                                                                    // it shows the picked time only after the user moves
                                                                                                    // the picker. The hour and minute arguments go
                                                                                                    // unused; the picker is read again and the text
                                                                                                    // returned by the helper call is shown.
                                                                                                    @Override
                                                                                                    public void onTimeChanged(TimePicker view, int hour, int minute) {
                                                                                                        String actualTime = a.a.a.a.a_2.A(view.getHour(), view.getMinute());
                                                                                                        binding.fragmentCreatealarmScheduleAlarmHeading.setText(actualTime);
                                                                                                    }
                                                                                                });

                                                                                                // Only this path returns a view; any failed lookup
                                                                                                // falls through to the exception below.
                                                                                                return rootView;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the view lookups above returned null. missingId holds the ID of the
        // first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * The fragment manager checks mCalled after this callback, so setting it marks the callback as
     * complete. Nulling binding drops the references to the destroyed views.
     */
    @Override
    public void onDestroyView() {
        mCalled = true;
        binding = null;
    }

    /**
     * Receives the tone picker's result. Only RESULT_OK with request code 5 is handled, so a
     * cancelled picker leaves toneUri and the label unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            // The picked URI is null when the user chose the silent entry.
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            ringtone = RingtoneManager.getRingtone(getContext(), uri);

            // name is null when no Ringtone could be built for the URI.
            String name = ringtone != null ? ringtone.getTitle(getContext()) : null;

            if (uri != null) {
                // toneUri changes even when no name is available. The label is updated only for a
                // non-empty name, so otherwise it keeps the previous tone's text.
                toneUri = uri.toString();

                if (name != null && !name.isEmpty()) {
                    binding.fragmentCreatealarmSetToneName.setText(name);
                }
            } else {
                // With no URI picked (silent), the shown name is cleared and saving stores no tone.
                toneUri = null;
                binding.fragmentCreatealarmSetToneName.setText("");
            }
        }
    }

}
