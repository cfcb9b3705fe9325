/*
 * Abstract Number base holding a volatile Cell array and two volatile fields, g and h. Both fields
 * change only by compare-and-swap through sun.misc.Unsafe, at field offsets resolved once in the
 * static initializer.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

import sun.misc.Unsafe;

public abstract class Striped64 extends Number {
    public static final ThreadLocal threadHashCode = new ThreadLocal();
    public static final Random random = new Random();
    public static final int NCPU = Runtime.getRuntime().availableProcessors();
    public static final Unsafe UNSAFE;
    public static final long BASE_OFFSET;
    public static final long BUSY_OFFSET;
    public transient volatile Cell[] cells;
    // Field names "g" and "h" are looked up reflectively in the static initializer.
    public transient volatile long g;
    public transient volatile int h;

    static {
        try {
            // Any failure is rethrown as an Error, so the class fails to load rather than run with
            // unknown offsets.
            UNSAFE = loadUnsafe();
            BASE_OFFSET = UNSAFE.objectFieldOffset(Striped64.class.getDeclaredField("g"));
            BUSY_OFFSET = UNSAFE.objectFieldOffset(Striped64.class.getDeclaredField("h"));
        } catch (Exception exc) {
            throw new Error(exc);
        }
    }

    public static Unsafe unsafe() {
        return loadUnsafe();
    }

    /**
     * Tries the direct getter first; on SecurityException it retries through
     * AccessController.doPrivileged with UnsafeLookupAction and wraps the failure's cause in a
     * RuntimeException.
     */
    public static Unsafe loadUnsafe() {
        try {
            return Unsafe.getUnsafe();
        } catch (SecurityException unused) {
            try {
                return (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
            } catch (PrivilegedActionException e) {
                throw new RuntimeException("Could not initialize intrinsics", e.getCause());
            }
        }
    }

    /**
     * Atomically replaces g with j2 only if g currently equals j; returns false on a lost race so
     * the caller can retry.
     */
    public final boolean casBase(long j, long j2) {
        return UNSAFE.compareAndSwapLong(this, BASE_OFFSET, j, j2);
    }

    /**
     * Succeeds only when h is 0, setting it to 1; returns false while h is nonzero.
     */
    public final boolean casBusy() {
        return UNSAFE.compareAndSwapInt(this, BUSY_OFFSET, 0, 1);
    }
}
