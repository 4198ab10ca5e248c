/*
 * Tests playback in the play view against the recordings listed in stubs/recordings.txt. It covers
 * which days and bars the timeline and calendar show, how releasing or flinging the timeline
 * starts playback, the pause, rate and stop controls, and clipping a time range into a file. Every
 * test starts logged in with today as the playback date and Utils.playbackState at 0. Those values
 * are static and would otherwise carry over from one test to the next. Time moves by idleFor on
 * the main looper, so waits of seconds cost no real time and positions can be checked to the
 * second.
 */
package com.dallalix.IpcMc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalix.IpcMc.entity.PlayBackTimeLineData;
import com.dallalix.IpcMc.main.MainActivity;
import com.dallalix.IpcMc.main.R;
import com.dallalix.IpcMc.utils.Constant;
import com.dallalix.IpcMc.utils.Utils;
import com.dallalix.IpcMc.view.CalendarView;
import com.dallalix.IpcMc.view.TimeLineContainer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StandInCamera;
import stubs.StandInRecordings;

/** stubs/recordings.txt: 2024-05-09 20:00-20:30, 2024-05-10 08:00-08:20 and 10:00-11:00. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackTest {
	private StandInCamera camera;
	private MainActivity activity;
	/**
	 * The activity's play view fragment, held after login. The helpers reach its date popup,
	 * timeline and container through it.
	 */
	private PlayViewFragment playView;

	@Before
	public void loggedIn() {
		camera = StandInCamera.reset();
		// Static state in Utils outlives any activity, so it is put back to today and state 0
		// before the new activity starts.
		Calendar today = Calendar.getInstance();
		Utils.setPlayBackSelectDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
		Utils.playbackState = 0;
		activity = LoginTest.start();
		LoginTest.login(activity, camera.user, camera.password, false);
		playView = activity.mPlayViewFragment;
	}

	private static void idle(long ms) {
		// Moves the looper's clock forward by ms and runs everything due by then. idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle(0);
	}

	/** Turns the date popup that the view opened to the given time and presses OK. */
	private void pick(int year, int month, int day, int hour, int min) {
		// Callers give months 1 to 12, and setDate receives month − 1, so May (5) becomes 4.
		playView.mSelectDatePopwindow.setDate(year, month - 1, day, hour, min);
		playView.mSelectDatePopwindow.getContentView().findViewById(R.id.tv_playback_popwindow_ok).performClick();
		idle(0);
	}

	private void pickDay(int year, int month, int day, int hour, int min) {
		// Opens the date popup from the currentDate label, because pick assumes the popup is
		// already open.
		click(R.id.currentDate);
		pick(year, month, day, hour, min);
	}

	private void releaseTimelineAt(int hour, int min) {
		releaseTimelineAt(hour, min, 0);
	}

	/** Drags the timeline to the time, lets go, and lets a fling carry it flingPx further. */
	private void releaseTimelineAt(int hour, int min, int flingPx) {
		TimeLineContainer container = playView.timelineContainer;
		// The down event puts a touch in progress, so the scroll made by scrollTimeLineBySet is
		// handled as a drag. After the up, scrollBy moves the container by flingPx more, and 200
		// ms of idling lets the outcome settle.
		container.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		container.scrollTimeLineBySet(hour, min, 0);
		idle(50);
		container.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		container.scrollBy(flingPx, 0);
		idle(200);
	}

	private static String hms(LocalDateTime t) {
		// Same layout as the currentTime label, for example 10:15:03.
		return String.format("%02d:%02d:%02d", t.getHour(), t.getMinute(), t.getSecond());
	}

	@Test
	public void theChosenDaysRecordingsAreBarsAndTheCalendarMarksTheirDays() {
		// Playback is opened on today, which has no recording, hence the toast.
		activity.findViewById(R.id.tv_playback).performClick();
		idle(0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_timeline).getVisibility());
		assertEquals("No recording on this day", ShadowToast.getTextOfLatestToast());

		pickDay(2024, 5, 10, 10, 15);
		assertEquals("2024/05/10", text(R.id.currentDate));
		// Bars are keyed by the selected date and count seconds from midnight. 8:00 to 8:20 is
		// 28800 to 30000, and 10:00 to 11:00 is 36000 to 39600.
		List<PlayBackTimeLineData> bars = activity.mPlayBackTimeLineData.get(playView.getCurrentSelectDate());
		assertEquals(2, bars.size());
		assertEquals(8 * 3600, bars.get(0).getStartTime());
		assertEquals(8 * 3600 + 20 * 60, bars.get(0).getEndTime());
		assertEquals(10 * 3600, bars.get(1).getStartTime());
		assertEquals(11 * 3600, bars.get(1).getEndTime());

		click(R.id.img_menu_cal);
		CalendarView calendar = (CalendarView) activity.findViewById(R.id.calendar);
		GridView grid = (GridView) calendar.getChildAt(1);
		int marked = 0xFF529BD0;
		int may9 = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Date day = (Date) grid.getAdapter().getItem(i);
			int color = ((ColorDrawable) grid.getAdapter().getView(i, null, grid).getBackground()).getColor();
			// Date.getMonth is zero-based, so 4 is May. Only the 9th and 10th of May may carry the
			// marked colour.
			boolean hasRecord = day.getMonth() == 4 && (day.getDate() == 9 || day.getDate() == 10);
			assertEquals(day.toString(), hasRecord, color == marked);
			// Remembers the grid position of 9 May for the click below.
			may9 = hasRecord && day.getDate() == 9 ? i : may9;
		}

		// Clicking a day loads its bars under the yyyymmdd key 20240509, changes the date label
		// and closes the calendar.
		grid.performItemClick(null, may9, may9);
		idle(0);
		bars = activity.mPlayBackTimeLineData.get(20240509);
		assertEquals(1, bars.size());
		assertEquals(20 * 3600, bars.get(0).getStartTime());
		assertEquals("2024/05/09", text(R.id.currentDate));
		assertEquals(View.GONE, activity.findViewById(R.id.fl_playback_calendar).getVisibility());
	}

	/** On a landscape phone, where the timeline is an odd number of pixels wide. */
	@Test
	@Config(qualifiers = "w731dp-h411dp-land")
	public void playbackOpensAtMidnightOfTheSelectedDayAndAPickedTimeShowsThatDayAtIt() {
		// Opening playback sets the label to midnight of today. Picking 3 November 2025 at 22:10
		// then shows that day, with the seconds left unchecked.
		click(R.id.img_menu_replay);
		idle(100);
		Calendar today = Calendar.getInstance();
		assertEquals(String.format("%04d/%02d/%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
				text(R.id.currentDate));
		assertEquals("00:00:00", text(R.id.currentTime));

		pickDay(2025, 11, 3, 22, 10);
		idle(100);
		assertEquals("2025/11/03", text(R.id.currentDate));
		assertEquals("22:10", text(R.id.currentTime).substring(0, 5));
	}

	@Test
	public void theCalendarLeavesTheRightBarInViewSoItsButtonClosesIt() {
		click(R.id.img_menu_replay);
		LoginTest.tap(activity.findViewById(R.id.img_menu_cal));
		GridView grid = (GridView) ((CalendarView) activity.findViewById(R.id.calendar)).getChildAt(1);
		// the playback day, today, is the one day highlighted
		String highlighted = "";
		// Each shown cell carries its Date as a tag. The highlighted days are joined into one
		// string, so a second highlighted day would also fail the comparison.
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (((ColorDrawable) grid.getChildAt(i).getBackground()).getColor() == 0xFFDCE2FF) {
				highlighted += Utils.date2Str((Date) grid.getChildAt(i).getTag());
			}
		}
		assertEquals(Utils.date2Str(new Date()), highlighted);
		// A day without recordings gives a toast and leaves the calendar open. The calendar button
		// is then tapped through the root view, so it only closes the calendar if nothing covers
		// it.
		LoginTest.tap(grid.getChildAt(10));
		assertEquals("No recording on this day", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_playback_calendar).getVisibility());
		LoginTest.tap(activity.findViewById(R.id.img_menu_cal));
		assertEquals(View.GONE, activity.findViewById(R.id.fl_playback_calendar).getVisibility());
	}

	@Test
	public void releasingTheTimelineInABarPlaysItAndTheControlsActOnThePlayer() {
		click(R.id.img_menu_replay);
		pickDay(2024, 5, 10, 10, 15);
		releaseTimelineAt(10, 15);
		assertTrue(camera.recPlaying);
		StandInRecordings recordings = StandInRecordings.of(camera);
		LocalDateTime start = recordings.position;
		// Setting the minute to 0 keeps the seconds, so this checks the date, the hour and zero
		// seconds while allowing any minute inside the bar.
		assertEquals(LocalDateTime.of(2024, 5, 10, 10, 0), start.withMinute(0));

		// Three seconds of looper time move the position by 3 s, and the time label follows it.
		idle(3000);
		assertEquals(start.plusSeconds(3), recordings.position);
		assertEquals(hms(recordings.position), text(R.id.currentTime));

		// btn_start toggles. The first press pauses, so 2 s pass with no progress. The second
		// press resumes, then 2x makes 1 s add 2 s, taking the position from +3 to +5.
		click(R.id.btn_start);
		idle(2000);
		assertEquals(start.plusSeconds(3), recordings.position);
		click(R.id.btn_start);
		click(R.id.txt_playback_playrate);
		assertEquals("2x", text(R.id.txt_playback_playrate));
		idle(1000);
		assertEquals(start.plusSeconds(5), recordings.position);
		assertEquals(hms(recordings.position), text(R.id.currentTime));

		click(R.id.btn_cancel);
		assertFalse(camera.recPlaying);
	}

	@Test
	public void aTimeWithoutRecordingAndAFailedQueryAreTold() {
		click(R.id.img_menu_replay);
		pickDay(2024, 5, 10, 9, 0);
		// 9:00 falls between the 8:00–8:20 bar and the 10:00–11:00 bar, so the release plays
		// nothing.
		releaseTimelineAt(9, 0);
		assertFalse(camera.recPlaying);
		assertEquals("Could not play the recording", ShadowToast.getTextOfLatestToast());

		// a fling that carries the timeline on after the release, from 9:00 into the 10:00 bar
		releaseTimelineAt(9, 0, playView.timelineContainer.getWidth() * 75 / 360);
		assertTrue(camera.recPlaying);
		assertEquals("10:1", text(R.id.currentTime).substring(0, 4));

		camera.loggedIn = false;
		// With loggedIn false, the recordings query for 9 May fails and a toast reports it.
		pickDay(2024, 5, 9, 20, 0);
		assertEquals("Could not find the recordings", ShadowToast.getTextOfLatestToast());
		// the day before a day whose query failed keeps its bars
		pickDay(2024, 5, 11, 9, 0);
		// Two bars match the two recordings of 10 May.
		assertEquals(2, barsDrawn());
	}

	/** The recording bars that the timeline draws. */
	private int barsDrawn() {
		// The array holds the count because the anonymous Canvas can only change an effectively
		// final local. Only drawRect calls painted 0xFF2BB2FF are counted, and nothing is
		// rendered.
		int[] bars = {0};
		playView.mTimeLine.draw(new Canvas() {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				bars[0] += paint.getColor() == 0xFF2BB2FF ? 1 : 0;
			}
		});
		return bars[0];
	}

	private File download(int fromHour, int fromMin, int toHour, int toMin) {
		click(R.id.txt_starttime);
		pick(2024, 5, 10, fromHour, fromMin);
		click(R.id.txt_endtime);
		pick(2024, 5, 10, toHour, toMin);
		// The end label must read :59, so a range ends at the last second of its end minute.
		assertEquals(String.format("2024-05-10 %02d:%02d:59", toHour, toMin), text(R.id.txt_endtime));
		click(R.id.btn_download);
		// The clip's expected name is the start label's digits: 2024-05-10 10:30:00 gives
		// 20240510103000.mp4 in the record folder.
		return new File(Utils.getSDCardPath() + Constant.RECORD_PATH, text(R.id.txt_starttime).replaceAll("[^0-9]", "") + ".mp4");
	}

	@Test
	public void aRangeHoldingARecordingIsClippedIntoTheRecordFolder() throws Exception {
		// Set before any click, so the app finds external storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(R.id.img_menu_recdownload);
		File clip = download(10, 30, 10, 40);
		idle(2000);
		assertEquals("100%", text(R.id.txt_progress));
		assertEquals("录像剪辑完成", ShadowToast.getTextOfLatestToast());
		// The clip's first line holds exactly the requested range, from its start to its :59 end.
		assertEquals("2024-05-10 10:30:00,2024-05-10 10:40:59", Files.readAllLines(clip.toPath()).get(0));
	}

	@Test
	public void aRangeWithoutRecordingFailsAndASecondPressStopsADownload() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(R.id.img_menu_recdownload);
		// 12:00 to 13:00 holds no recording, so clipping fails and no file appears.
		File clip = download(12, 0, 13, 0);
		assertEquals("录像剪辑失败", ShadowToast.getTextOfLatestToast());
		assertFalse(clip.exists());

		clip = download(10, 30, 10, 40);
		// After 200 ms the progress is at 20%. A second press on btn_download stops it, so 2 s
		// later it still reads 20%, with no clip and no completion toast.
		idle(200);
		assertEquals("20%", text(R.id.txt_progress));
		click(R.id.btn_download);
		idle(2000);
		assertEquals("20%", text(R.id.txt_progress));
		assertFalse(clip.exists());
		assertNotEquals("录像剪辑完成", ShadowToast.getTextOfLatestToast());
	}
}
