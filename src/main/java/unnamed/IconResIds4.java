package unnamed;

/**
 * Holds two hard-coded integer resource ids as compile-time constants.
 */
public final class IconResIds4 {
  public static final int RES_ID_FIRST = 2131232337;
  public static final int RES_ID_SECOND = 2131232340;
}
