/*
 * Each lifecycle override calls super first, then the subclass's *Impl hook, then the controller
 * if its flag was given and it implements ActivityController. The controller is created lazily,
 * once per activity object, during onCreate. The static context points at the most recently
 * created activity and is cleared when that activity is destroyed. Start and stop have no
 * forwarding for start and no hook for stop.
 */
package com.almetix.iapppdf.emdev.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the viewer activities: creates the activity's controller once and passes the life-cycle
 * to the *Impl methods; the events named in the constructor's flags are also forwarded to the
 * controller when it is an {@link ActivityController}.
 *
 * @param <A> the activity type
 * @param <C> the controller type
 */
public abstract class AbstractActionActivity<A extends Activity, C> extends Activity {

    /**
     * Each event has its own bit, so several can be combined with OR.
     */
    public static final int ON_CREATE = 1 << 0;
    public static final int ON_RECREATE = 1 << 1;
    public static final int ON_POST_CREATE = 1 << 2;
    public static final int ON_RESTART = 1 << 3;
    public static final int ON_START = 1 << 4;
    public static final int ON_POST_RESUME = 1 << 5;
    public static final int ON_RESUME = 1 << 6;
    public static final int ON_SAVE_STATE = 1 << 7;
    public static final int ON_PAUSE = 1 << 8;
    public static final int ON_LOW_MEMORY = 1 << 9;
    public static final int ON_STOP = 1 << 10;
    public static final int ON_CONFIG_CHANGED = 1 << 11;
    public static final int ON_DESTROY = 1 << 12;

    /** Life-cycle callbacks a controller may receive. */
    public interface ActivityController {
        void onPostCreate(Bundle savedInstanceState);

        void onResume();

        void onPause(boolean finishing);

        void onStop(boolean finishing);

        void onDestroy(boolean finishing);
    }

    /** The viewer activity created last; views made outside an activity use it for resources. */
    public static Context context;

    private final boolean shouldBeTaskRoot;
    private final int forwardedEvents;
    private C controller;

    protected AbstractActionActivity(final boolean shouldBeTaskRoot, final int... events) {
        this.shouldBeTaskRoot = shouldBeTaskRoot;
        int f = 0;
        for (final int e : events) {
            // For example, ON_RESUME and ON_PAUSE give 64 | 256 = 320.
            f |= e;
        }
        this.forwardedEvents = f;
    }

    protected abstract C createController();

    public C getController() {
        // Created on first use; the same controller then serves this activity object for its whole
        // life.
        if (controller == null) {
            controller = createController();
        }
        return controller;
    }

    private ActivityController forwardTo(final int event) {
        // Forwarding needs both the event's bit and a controller of the callback type.
        if ((forwardedEvents & event) != 0 && getController() instanceof ActivityController) {
            return (ActivityController) getController();
        }
        return null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity that must be the task root but is not finishes at once, without setting
        // context, creating the controller or running onCreateImpl. onDestroy still runs for it.
        if (shouldBeTaskRoot && !isTaskRoot()) {
            finish();
            return;
        }
        // Set before the controller is created, so createController can already use it.
        context = this;
        getController();
        onCreateImpl(savedInstanceState);
    }

    protected void onCreateImpl(final Bundle savedInstanceState) {
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreateImpl(savedInstanceState);
        final ActivityController c = forwardTo(ON_POST_CREATE);
        if (c != null) {
            c.onPostCreate(savedInstanceState);
        }
    }

    protected void onPostCreateImpl(final Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartImpl();
    }

    protected void onStartImpl() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeImpl();
        final ActivityController c = forwardTo(ON_RESUME);
        if (c != null) {
            c.onResume();
        }
    }

    protected void onResumeImpl() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing is read once and passed to both the hook and the controller.
        final boolean finishing = isFinishing();
        onPauseImpl(finishing);
        final ActivityController c = forwardTo(ON_PAUSE);
        if (c != null) {
            c.onPause(finishing);
        }
    }

    protected void onPauseImpl(final boolean finishing) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        final ActivityController c = forwardTo(ON_STOP);
        if (c != null) {
            c.onStop(isFinishing());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final boolean finishing = isFinishing();
        onDestroyImpl(finishing);
        // Cleared only if this activity is still the latest one, so destroying an older activity
        // leaves a newer one's context in place.
        if (context == this) {
            context = null;
        }
        final ActivityController c = forwardTo(ON_DESTROY);
        if (c != null) {
            c.onDestroy(finishing);
        }
    }

    protected void onDestroyImpl(final boolean finishing) {
    }
}
