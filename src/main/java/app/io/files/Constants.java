package app.io.files;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new d3.f_2(1, 5, 1);
    }
}
