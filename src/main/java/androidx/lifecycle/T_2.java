package androidx.lifecycle;

/** The shrunk name of androidx's ViewModel; {@code e()} is its onCleared. */
public abstract class T_2 extends ViewModel {

    public void e() {
    }

    @Override
    protected void onCleared() {
        e();
    }
}
