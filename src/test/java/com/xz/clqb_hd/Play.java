package com.xz.clqb_hd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host: plays the device's part around ADActivity (a bitmap-backed surface, sounds, window
 * focus, the main looper, activities started for result). As a test it runs the script in the
 * system property "play"; its static helpers let tests step the game frame by frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class Play {
	static ActivityController<ADActivity> ctl;
	static ADActivity act;
	static ADView854 view;
	static Bitmap frame, posted;
	static Canvas canvas;
	static Thread host;
	static boolean stepping, echo;
	static HashMap<Field, Object> snap;
	static Set<Intent> answered = Collections.newSetFromMap(new IdentityHashMap<>());
	static int toasts, dialogs;

	@Test
	public void play() throws Exception {
		echo = true;
		start(false);
		String script = System.getProperty("play", "wait 4000; tap 20 450; wait 3000; tap 830 450; wait 3000; shot menu");
		for (String step : script.split(";")) {
			String[] w = step.trim().split("\\s+");
			if (w[0].isEmpty())
				continue;
			System.out.println("> " + step.trim());
			int[] n = new int[w.length];
			for (int i = 1; i < w.length; i++)
				n[i] = w[i].matches("-?\\d+") ? Integer.parseInt(w[i]) : 0;
			switch (w[0]) {
			case "wait": run(n[1]); break;
			case "tap": tap(n[1], n[2]); break;
			case "drag": drag(n[1], n[2], n[3], n[4]); break;
			case "back": back(); break;
			case "shot": shot(w[1]); break;
			case "item": item(n[1]); break;
			case "button": button(w[1]); break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			idle();
			report();
		}
		ADView854.flag = false;
		ADView854.gameThread.join();
	}

	/** Builds ADActivity with the host's parts, gives it focus and stops its thread. */
	static ADActivity launch() throws Exception {
		echo = false;
		return start(true);
	}

	static ADActivity start(boolean step) throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// Each track lasts a day, so none comes to its end within a run: at each end of a looping
		// track the shadow player doubles its messages on the main looper, which fills the heap.
		for (int id : new int[] { R.raw.mm0, R.raw.mm1, R.raw.mm2, R.raw.mm3, R.raw.mm4 })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + id), new MediaInfo(86_400_000, 0));
		if (snap != null)
			restore();
		host = Thread.currentThread();
		stepping = step;
		toasts = dialogs = 0;
		answered.clear();
		ctl = Robolectric.buildActivity(ADActivity.class).create();
		act = ctl.get();
		if (snap == null)
			snapshot();
		view = act.game_view854;
		frame = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		posted = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(frame);
		view.surfaceHolder = holder();
		ctl.start().postCreate(null).resume().visible();
		if (step)
			focus();
		else
			act.onWindowFocusChanged(true);
		return act;
	}

	/** Gives the window focus again (music resumes) and stops the thread that this starts. */
	static void focus() throws InterruptedException {
		act.onWindowFocusChanged(true);
		ADView854.flag = false;
		ADView854.gameThread.join();
		idle();
	}

	/** A surface whose every lock gives the same Canvas over one 854x480 bitmap, its state reset. */
	static SurfaceHolder holder() {
		return (SurfaceHolder) Proxy.newProxyInstance(Play.class.getClassLoader(), new Class<?>[] { SurfaceHolder.class },
				(p, m, a) -> {
					boolean mine = !stepping || Thread.currentThread() == host;
					switch (m.getName()) {
					case "lockCanvas":
					case "lockHardwareCanvas":
						if (!mine)
							throw new ThreadDeath(); // ends a game thread started while tests step frames
						canvas.restoreToCount(1); // as a device's: each lock starts with no clip or matrix
						return canvas;
					case "unlockCanvasAndPost":
						if (mine)
							synchronized (posted) {
								new Canvas(posted).drawBitmap(frame, 0, 0, null);
							}
						return null;
					case "getSurfaceFrame": return new Rect(0, 0, 854, 480);
					case "isCreating": return false;
					case "hashCode": return 0;
					case "equals": return p == a[0];
					}
					return null;
				});
	}

	/** n frames as the game's thread runs them, then the main looper. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw();
			if (!ADView854.isPause)
				ADView854.countUp();
			idle();
		}
	}

	/** Finger down, one frame (100 ms when the thread runs), finger up; screen pixels. */
	static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		hold();
		touch(MotionEvent.ACTION_UP, x, y);
		idle();
	}

	/** Down at (x1,y1), four moves with a frame after each, up at (x2,y2). */
	static void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			hold();
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		hold();
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle();
	}

	static void hold() {
		if (stepping)
			frames(1);
		else
			run(100);
	}

	static void touch(int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	static void back() {
		act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** A copy of the last posted frame. */
	static Bitmap screen() {
		synchronized (posted) {
			return posted.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	static int pixel(int x, int y) {
		synchronized (posted) {
			return posted.getPixel(x, y);
		}
	}

	/** The showing AlertDialog. */
	static AlertDialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (!(d instanceof AlertDialog) || !d.isShowing())
			throw new IllegalStateException("no dialog is showing");
		return (AlertDialog) d;
	}

	/** Presses item n of the showing dialog's list. */
	static void item(int n) {
		shadowOf(dialog()).clickOnItem(n);
		idle();
	}

	/** Presses a button of the showing dialog: positive, negative or neutral. */
	static void button(String which) {
		int b = which.startsWith("pos") ? AlertDialog.BUTTON_POSITIVE
				: which.startsWith("neg") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		dialog().getButton(b).performClick();
		idle();
	}

	/** Runs the main looper; an activity started for result is run and its answer handed back. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		for (IntentForResult r; (r = shadowOf(act).getNextStartedActivityForResult()) != null;) {
			if (r.requestCode < 0)
				continue; // a plain startActivity: report() prints it
			answered.add(r.intent);
			ActivityController<?> c = Robolectric.buildActivity(cls(r.intent), r.intent).setup();
			int code = shadowOf(c.get()).getResultCode();
			Intent data = shadowOf(c.get()).getResultIntent();
			say("started for result " + r.requestCode + ": " + r.intent + " " + r.intent.getExtras() + " -> "
					+ code + " " + (data == null ? null : data.getExtras()));
			c.pause().stop().destroy();
			shadowOf(act).receiveResult(r.intent, code, data);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Class<? extends android.app.Activity> cls(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Activity.class);
		} catch (Exception e) {
			throw new IllegalStateException("cannot start " + i, e);
		}
	}

	/** The game's thread runs for ms of real time while the main looper follows. */
	static void run(long ms) {
		long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			LockSupport.parkNanos(10_000_000);
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
			idle();
		}
	}

	static void say(String s) {
		if (echo)
			System.out.println("  " + s);
	}

	/** Prints new toasts, dialogs and started activities. */
	static void report() {
		List<Toast> ts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < ts.size(); toasts++)
			say("toast: " + ReflectionHelpers.getField(shadowOf(ts.get(toasts)), "text"));
		List<Dialog> ds = ShadowDialog.getShownDialogs();
		for (; dialogs < ds.size(); dialogs++) {
			Dialog d = ds.get(dialogs);
			if (d instanceof AlertDialog) {
				AlertDialog a = (AlertDialog) d;
				CharSequence[] items = a.getListView() == null ? null : shadowOf(a).getItems();
				say("dialog: title=" + shadowOf(a).getTitle() + " | message=" + shadowOf(a).getMessage()
						+ (items == null ? "" : " | items=" + Arrays.toString(items)));
			} else
				say("dialog: " + d);
		}
		for (Intent i; (i = shadowOf(act).getNextStartedActivity()) != null;)
			if (!answered.contains(i))
				say("started: " + i + " " + i.getExtras());
	}

	static void shot(String name) throws Exception {
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		say("wrote " + f);
	}

	static final Class<?>[] STATE = { ADView854.class, ADActivity.class, GameSound.class };

	/** Keeps every static field of the game as it stands before the first frame. */
	static void snapshot() throws Exception {
		snap = new HashMap<>();
		for (Class<?> c : STATE)
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) || f.isSynthetic() || Modifier.isFinal(m) && !f.getType().isArray())
					continue;
				f.setAccessible(true);
				Object v = f.get(null);
				// Objects of the game (the activity, sprites, Graphics) are made anew by onCreate.
				boolean game = v != null && !(v instanceof Handler) && v.getClass().getName().startsWith("com.xz.");
				snap.put(f, game ? null : copy(v));
			}
	}

	static void restore() throws Exception {
		for (java.util.Map.Entry<Field, Object> e : snap.entrySet()) {
			Field f = e.getKey();
			if (Modifier.isFinal(f.getModifiers())) {
				Object live = f.get(null), old = e.getValue();
				for (int i = 0; i < Array.getLength(old); i++)
					Array.set(live, i, copy(Array.get(old, i)));
			} else
				f.set(null, copy(e.getValue()));
		}
	}

	static Object copy(Object v) {
		if (v instanceof Rect)
			return new Rect((Rect) v);
		if (v instanceof Vector)
			return new Vector<Object>((Vector<?>) v);
		if (v == null || !v.getClass().isArray())
			return v;
		int n = Array.getLength(v);
		Object c = Array.newInstance(v.getClass().getComponentType(), n);
		for (int i = 0; i < n; i++)
			Array.set(c, i, copy(Array.get(v, i)));
		return c;
	}
}
