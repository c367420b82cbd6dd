package unnamed;

/**
 * Holds one hard-coded integer resource id as a compile-time constant.
 */
public final class IconResIds3 {
  public static final int RES_ID = 2131232391;
}
