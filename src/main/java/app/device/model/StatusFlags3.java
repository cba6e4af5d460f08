package app.device.model;

/**
 * Limit, mode and set-point source flags of a loop, all false until assigned.
 */
public final class StatusFlags3 {
    public boolean highLimit;
    public boolean lowLimit;
    public boolean auto;
    public boolean csp;
    public boolean lsp1;
    public boolean lsp2;
    public boolean lsp3;
    public boolean lsp4;
    public boolean rsp;
}
