package unnamed;

/**
 * The task ColorChooserDialog posts between its last two reveal steps (role 0). It is given no
 * dialog or view, so it has nothing to fade: the dialog's title stays as the dialog leaves it.
 */
public final class DelayedFadeTask implements Runnable {
    public final int role;

    public DelayedFadeTask(int role) {
        this.role = role;
    }

    @Override
    public void run() {
    }
}
