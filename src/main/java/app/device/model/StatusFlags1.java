package app.device.model;

/**
 * Eight alarm flags of a loop, all false until assigned.
 */
public final class StatusFlags1 {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
}
