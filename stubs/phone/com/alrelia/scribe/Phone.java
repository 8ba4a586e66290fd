// Stand-in for the phone under Robolectric, which runs no GL thread and has no screen: see README.md.
package com.alrelia.scribe;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.alrelia.scribe.gsm.State;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 480x800 phone running AndroidLauncher: it plays the GL thread (surface, then one frame at a
 * time on Robolectric's clock) and the touch screen, and prints each screen the game reaches.
 */
public class Phone {
    private static final long FRAME_MILLIS = 16;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
    private State shown;

    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        ReflectionHelpers.callInstanceMethod(graphics, "setupGL", ClassParameter.from(GL10.class, gl));
        graphics.onSurfaceChanged(gl, Game.WIDTH, Game.HEIGHT);
        print();
    }

    public Game game() {
        return (Game) launcher.getApplicationListener();
    }

    /** The state on top of the game's stack: the screen that shows. */
    public State top() {
        Stack<State> states = ReflectionHelpers.getField(game().gsm, "STATES");
        return states.peek();
    }

    public void frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MILLIS));
        graphics.onDrawFrame(gl);
        print();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Plays frames until the screen is a type, waiting on the game's own threads; fails after 3000. */
    public <T extends State> T until(Class<T> type) throws InterruptedException {
        for (int frame = 0; !type.isInstance(top()); frame++, Thread.sleep(5)) {
            if (frame == 3000) {
                throw new AssertionError("no " + type.getSimpleName() + ", still on " + top());
            }
            frame();
        }
        return type.cast(top());
    }

    /** Touches the screen at x, y (pixels, y down) and lifts, then plays the frame that sees it. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void print() {
        if (top() != shown) {
            shown = top();
            System.out.println("Screen: " + shown.getClass().getSimpleName());
        }
    }
}
