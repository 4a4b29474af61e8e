/*
 * Holds direct references to the create screen's views, from the scrolling root to the time
 * picker, title field, day toggles, recurring check box, tone and vibrate rows and schedule
 * button. Nothing is looked up or checked here. The constructor stores each argument in the field
 * of the same name, so the binding is only as right as the caller's argument order.
 */
package alarm.clock.app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * The views of fragment_create_alarm.
 */
public final class CreateAlarmFragmentBinding {
    public final NestedScrollView rootView;
    public final CardView fragmentCreatealarmCardSound;
    public final CardView fragmentCreatealarmCardVibrate;
    /**
     * The seven day toggles are declared, and taken by the constructor, in the alphabetical order
     * Fri, Mon, Sat, Sun, Thu, Tue, Wed rather than in weekday order, so code that matches them to
     * Alarm's weekday flags must go by name.
     */
    public final ToggleButton fragmentCreatealarmCheckFri;
    public final ToggleButton fragmentCreatealarmCheckMon;
    public final ToggleButton fragmentCreatealarmCheckSat;
    public final ToggleButton fragmentCreatealarmCheckSun;
    public final ToggleButton fragmentCreatealarmCheckThu;
    public final ToggleButton fragmentCreatealarmCheckTue;
    public final ToggleButton fragmentCreatealarmCheckWed;
    /**
     * This class links no view to another, so any behavior between the recurring check box and the
     * options row below it lives in whoever holds the binding.
     */
    public final CheckBox fragmentCreatealarmRecurring;
    public final HorizontalScrollView fragmentCreatealarmRecurringOptions;
    public final Button fragmentCreatealarmScheduleAlarm;
    public final TextView fragmentCreatealarmScheduleAlarmHeading;
    public final TextView fragmentCreatealarmSetTone;
    public final TextView fragmentCreatealarmSetToneName;
    public final ConstraintLayout fragmentCreatealarmSound;
    public final TimePicker fragmentCreatealarmTimePicker;
    public final LinearLayout fragmentCreatealarmTimePickerLayout;
    public final EditText fragmentCreatealarmTitle;
    public final ConstraintLayout fragmentCreatealarmVibrate;
    public final Switch fragmentCreatealarmVibrateSwitch;
    public final TextView fragmentCreatealarmVibrateText;

    /**
     * Many parameters share a type: seven ToggleButtons, two CardViews, two ConstraintLayouts and
     * four TextViews. Swapping two of them still compiles and only shows up at run time as the
     * wrong view reacting.
     */
    public CreateAlarmFragmentBinding(NestedScrollView rootView,
                                      CardView fragmentCreatealarmCardSound,
                                      CardView fragmentCreatealarmCardVibrate,
                                      ToggleButton fragmentCreatealarmCheckFri,
                                      ToggleButton fragmentCreatealarmCheckMon,
                                      ToggleButton fragmentCreatealarmCheckSat,
                                      ToggleButton fragmentCreatealarmCheckSun,
                                      ToggleButton fragmentCreatealarmCheckThu,
                                      ToggleButton fragmentCreatealarmCheckTue,
                                      ToggleButton fragmentCreatealarmCheckWed,
                                      CheckBox fragmentCreatealarmRecurring,
                                      HorizontalScrollView fragmentCreatealarmRecurringOptions,
                                      Button fragmentCreatealarmScheduleAlarm,
                                      TextView fragmentCreatealarmScheduleAlarmHeading,
                                      TextView fragmentCreatealarmSetTone,
                                      TextView fragmentCreatealarmSetToneName,
                                      ConstraintLayout fragmentCreatealarmSound,
                                      TimePicker fragmentCreatealarmTimePicker,
                                      LinearLayout fragmentCreatealarmTimePickerLayout,
                                      EditText fragmentCreatealarmTitle,
                                      ConstraintLayout fragmentCreatealarmVibrate,
                                      Switch fragmentCreatealarmVibrateSwitch,
                                      TextView fragmentCreatealarmVibrateText) {
        this.rootView = rootView;
        this.fragmentCreatealarmCardSound = fragmentCreatealarmCardSound;
        this.fragmentCreatealarmCardVibrate = fragmentCreatealarmCardVibrate;
        this.fragmentCreatealarmCheckFri = fragmentCreatealarmCheckFri;
        this.fragmentCreatealarmCheckMon = fragmentCreatealarmCheckMon;
        this.fragmentCreatealarmCheckSat = fragmentCreatealarmCheckSat;
        this.fragmentCreatealarmCheckSun = fragmentCreatealarmCheckSun;
        this.fragmentCreatealarmCheckThu = fragmentCreatealarmCheckThu;
        this.fragmentCreatealarmCheckTue = fragmentCreatealarmCheckTue;
        this.fragmentCreatealarmCheckWed = fragmentCreatealarmCheckWed;
        this.fragmentCreatealarmRecurring = fragmentCreatealarmRecurring;
        this.fragmentCreatealarmRecurringOptions = fragmentCreatealarmRecurringOptions;
        this.fragmentCreatealarmScheduleAlarm = fragmentCreatealarmScheduleAlarm;
        this.fragmentCreatealarmScheduleAlarmHeading = fragmentCreatealarmScheduleAlarmHeading;
        this.fragmentCreatealarmSetTone = fragmentCreatealarmSetTone;
        this.fragmentCreatealarmSetToneName = fragmentCreatealarmSetToneName;
        this.fragmentCreatealarmSound = fragmentCreatealarmSound;
        this.fragmentCreatealarmTimePicker = fragmentCreatealarmTimePicker;
        this.fragmentCreatealarmTimePickerLayout = fragmentCreatealarmTimePickerLayout;
        this.fragmentCreatealarmTitle = fragmentCreatealarmTitle;
        this.fragmentCreatealarmVibrate = fragmentCreatealarmVibrate;
        this.fragmentCreatealarmVibrateSwitch = fragmentCreatealarmVibrateSwitch;
        this.fragmentCreatealarmVibrateText = fragmentCreatealarmVibrateText;
    }
}
