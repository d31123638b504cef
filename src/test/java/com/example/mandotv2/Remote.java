package com.example.mandotv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.easy.tv.remote.R;

import org.robolectric.Robolectric;

/** Drives one remote screen as a user does and reads what it shows. */
class Remote {
	final Activity activity;

	Remote(Class<? extends Activity> screen) {
		activity = Robolectric.buildActivity(screen).setup().get();
	}

	Remote press(int button) {
		activity.findViewById(button).performClick();
		return this;
	}

	Remote touch(int button, int action) {
		activity.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		return this;
	}

	/** The drawable resource that the display, or another image view, shows. */
	int shown(int view) {
		return shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
	}

	int display() {
		return shown(R.id.imageView1);
	}

	Object tag() {
		return activity.findViewById(R.id.imageView1).getTag();
	}

	String status() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	boolean muted() {
		return activity.findViewById(R.id.imageButton6).isSelected();
	}
}
