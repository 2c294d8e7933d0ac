package zct.hsgd.wingui.winloadingprogress.spinkit;

/**
 * The SpinKit loading styles; callers select one by its ordinal.
 */
public enum Style {
    DOUBLE_BOUNCE,
    WAVE,
    PULSE,
    THREE_BOUNCE
}
