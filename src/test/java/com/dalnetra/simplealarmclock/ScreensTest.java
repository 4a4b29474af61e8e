/*
 * Drives MainActivity through its list and create screens under Robolectric, and checks both the
 * views and what was stored and scheduled. Each test starts from a reset database and a device
 * with the two tones, launches the activity, then clicks buttons, sets pickers and checks boxes.
 * After each save it waits with idle until the list shows the expected number of rows. Rows are
 * read back as their text views joined with '|', stored alarms through Device.stored, scheduled
 * alarms through ShadowAlarmManager, and the tone picker through ShadowActivity's record of
 * started activities.
 */
package com.dalnetra.simplealarmclock;

import static com.dalnetra.simplealarmclock.Device.alarm;
import static com.dalnetra.simplealarmclock.Device.idle;
import static com.dalnetra.simplealarmclock.Device.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import alarm.clock.app.model.Alarm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Set by launch, so every test must call launch before view or rows.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Must run before launch, so the activity does not get a database opened by an earlier
        // test.
        Device.reset();
        Device.giveAlarmTone();
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never true, so this always idles all 20 steps, about 200 ms, giving
        // background work and posted tasks time to finish before the test reads the screen.
        idle(() -> false, 20);
    }

    /**
     * The generic return lets callers assign any View subtype without a cast; a wrong type fails
     * at the caller. The result is null when the screen now shown has no such view.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private ViewGroup rows() {
        return view(R.id.fragment_listalarms_recylerView);
    }

    private String row(int position) {
        // Takes each row's first child as the group of text views. Every child of that group must
        // be a TextView, and their order sets the text, as in 07:05|Work|Mon Tue|.
        ViewGroup row = (ViewGroup) ((ViewGroup) rows().getChildAt(position)).getChildAt(0);
        StringBuilder text = new StringBuilder();
        // Each text is followed by '|', the last one too, so an empty days field gives
        // 21:40|Once||.
        for (int i = 0; i < row.getChildCount(); i++) text.append(((TextView) row.getChildAt(i)).getText()).append('|');
        return text.toString();
    }

    /**
     * setChecked fires the button's change listeners as a tap would; the recurring test relies on
     * this to show and hide the days.
     */
    private void check(int id, boolean checked) {
        ((CompoundButton) view(id)).setChecked(checked);
    }

    private void saveAndWaitForList(int rows) throws Exception {
        // A save returns to the list. The wait first needs the list view to exist again, because
        // view returns null while the create screen is shown.
        view(R.id.fragment_createalarm_scheduleAlarm).performClick();
        assertTrue(idle(() -> view(R.id.fragment_listalarms_recylerView) != null && rows().getChildCount() == rows, 300));
    }

    @Test
    public void listShowsStoredAlarmsAndFollowsChanges() throws Exception {
        // Stored before launch, so the list's first load must show it.
        Device.store(alarm(1, 7, 5, "Work", true, true, true, true, Device.TONE.toString(), false));
        launch();
        assertTrue(idle(() -> rows().getChildCount() == 1, 300));
        // Hour and minute are zero-padded, and the chosen days appear as short names separated by
        // a space.
        assertEquals("07:05|Work|Mon Tue|", row(0));
        // Stored after launch: the list must follow a database change on its own, without any
        // click.
        Device.store(alarm(2, 21, 40, "Once", true, false, true, false, Device.TONE.toString(), false));
        assertTrue(idle(() -> rows().getChildCount() == 2, 300));
        // A one-off alarm shows an empty days field even though monday is true here.
        assertEquals("21:40|Once||", row(1));
    }

    @Test
    public void createStoresSchedulesAndReturnsToTheList() throws Exception {
        launch();
        view(R.id.fragment_listalarms_addAlarm).performClick();
        TimePicker picker = view(R.id.fragment_createalarm_timePicker);
        picker.setHour(6);
        picker.setMinute(45);
        ((EditText) view(R.id.fragment_createalarm_title)).setText("Gym");
        // Recurring must be checked first, because the day boxes are hidden until it is.
        check(R.id.fragment_createalarm_recurring, true);
        check(R.id.fragment_createalarm_checkMon, true);
        check(R.id.fragment_createalarm_vibrate_switch, true);
        saveAndWaitForList(1);
        assertEquals("06:45|Gym|Mon|", row(0));

        Alarm alarm = stored().get(0);
        // Only Monday was checked, so Tuesday must be false.
        assertTrue(alarm.isStarted() && alarm.isRecurring() && alarm.isVibrate() && !alarm.isTuesday());
        // No tone was picked, so the new alarm keeps the default from ALARM_ALERT.
        assertEquals(Device.TONE.toString(), alarm.getTone());
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        // Saving a started alarm must schedule exactly one alarm with AlarmManager.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // A second alarm is saved with nothing changed.
        view(R.id.fragment_listalarms_addAlarm).performClick();
        saveAndWaitForList(2);
        List<Alarm> both = stored();
        // The ids must differ, so the second save inserts a new alarm instead of overwriting the
        // first.
        assertNotEquals(both.get(0).getAlarmId(), both.get(1).getAlarmId());
        // The stored order is not fixed, so either alarm may carry the default title Alarm.
        assertTrue(both.get(0).getTitle().equals("Alarm") || both.get(1).getTitle().equals("Alarm"));
    }

    @Test
    public void tappingARowEditsThatAlarm() throws Exception {
        // The second tone and vibrate on make the edit screen show values other than the defaults.
        Device.store(alarm(3, 9, 10, "Call", true, true, false, true, Device.OTHER_TONE.toString(), true));
        launch();
        assertTrue(idle(() -> rows().getChildCount() == 1, 300));
        rows().getChildAt(0).performClick();

        assertEquals("Call", ((EditText) view(R.id.fragment_createalarm_title)).getText().toString());
        TimePicker picker = view(R.id.fragment_createalarm_timePicker);
        assertEquals(9, (int) picker.getHour());
        assertEquals(10, (int) picker.getMinute());
        assertTrue(((CompoundButton) view(R.id.fragment_createalarm_checkTue)).isChecked());
        // The alarm is recurring, so the day boxes must be visible.
        assertEquals(View.VISIBLE, view(R.id.fragment_createalarm_recurring_options).getVisibility());
        assertEquals("Chimes", ((TextView) view(R.id.fragment_createalarm_setToneName)).getText().toString());
        assertTrue(((CompoundButton) view(R.id.fragment_createalarm_vibrate_switch)).isChecked());

        ((EditText) view(R.id.fragment_createalarm_title)).setText("Call mum");
        // Saving an edit keeps a single row: the alarm is updated, not added again.
        saveAndWaitForList(1);
        assertEquals("09:10|Call mum|Tue|", row(0));
        Alarm alarm = stored().get(0);
        // The id stays 3, and vibrate and the tone survive the edit.
        assertEquals(3, alarm.getAlarmId());
        assertTrue(alarm.isVibrate());
        assertEquals(Device.OTHER_TONE.toString(), alarm.getTone());
    }

    @Test
    public void recurringShowsAndHidesTheDays() throws Exception {
        launch();
        view(R.id.fragment_listalarms_addAlarm).performClick();
        View days = view(R.id.fragment_createalarm_recurring_options);
        // A new alarm starts with the days hidden.
        assertEquals(View.GONE, days.getVisibility());
        check(R.id.fragment_createalarm_recurring, true);
        assertEquals(View.VISIBLE, days.getVisibility());
        check(R.id.fragment_createalarm_recurring, false);
        assertEquals(View.GONE, days.getVisibility());
    }

    @Test
    public void pickedToneIsShownAndSavedAndACancelChangesNothing() throws Exception {
        launch();
        view(R.id.fragment_listalarms_addAlarm).performClick();
        TextView name = view(R.id.fragment_createalarm_setToneName);
        // Before any pick, the tone name shown is that of the default tone given in setUp.
        assertEquals("Morning", name.getText().toString());
        ShadowActivity shadow = shadowOf(activity);

        view(R.id.fragment_createalarm_sound).performClick();
        // Robolectric records the picker start instead of opening it. receiveResult then hands a
        // result back through the activity's onActivityResult.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // A cancel must leave the tone unchanged.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("Morning", name.getText().toString());

        view(R.id.fragment_createalarm_sound).performClick();
        picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        assertEquals(RingtoneManager.TYPE_ALARM, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
        // The picker opens with the current tone preselected.
        assertEquals(Device.TONE, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.class));
        // OK without a picked URI clears the tone, shown as an empty name.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent());
        assertEquals("", name.getText().toString());

        view(R.id.fragment_createalarm_sound).performClick();
        // Each pick needs a fresh click, because getNextStartedActivityForResult consumes the
        // recorded start.
        picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Device.OTHER_TONE));
        assertEquals("Chimes", name.getText().toString());

        saveAndWaitForList(1);
        // The saved tone is the last one picked, not the default.
        assertEquals(Device.OTHER_TONE.toString(), stored().get(0).getTone());
    }

    @Test
    public void withNoDefaultAlarmToneANewAlarmIsSavedSilent() throws Exception {
        // Clearing ALARM_ALERT before launch leaves no default tone.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ALARM_ALERT, null);
        launch();
        view(R.id.fragment_listalarms_addAlarm).performClick();
        assertEquals("", ((TextView) view(R.id.fragment_createalarm_setToneName)).getText().toString());
        saveAndWaitForList(1);
        // With no tone, null is stored and an empty name is shown.
        assertNull(stored().get(0).getTone());
    }

    @Test
    public void changingTheTimeWritesTheHeading() throws Exception {
        launch();
        view(R.id.fragment_listalarms_addAlarm).performClick();
        ((TimePicker) view(R.id.fragment_createalarm_timePicker)).setHour(7);
        ((TimePicker) view(R.id.fragment_createalarm_timePicker)).setMinute(30);
        // The heading updates as the picker's time changes, without a save, and is zero-padded.
        assertEquals("07:30", ((TextView) view(R.id.fragment_createalarm_scheduleAlarmHeading)).getText().toString());
    }
}
