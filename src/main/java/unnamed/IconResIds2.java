package unnamed;

/**
 * Holds one hard-coded integer resource id as a compile-time constant.
 */
public final class IconResIds2 {
  public static final int RES_ID = 2131231737;
}
