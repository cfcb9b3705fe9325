/*
 * Holds one shared SystemClock_Factory instance as a public static constant.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.time.SystemClock_Factory;

public abstract class ClockFactoryHolder {
    public static final SystemClock_Factory FACTORY = new SystemClock_Factory();
}
