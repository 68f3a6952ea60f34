/*
 * Holds the app's custom permission names as string constants, for code that checks or declares
 * them.
 */
package cn.sellerex.angel.rider;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="cn.sellerex.angel.rider.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE="cn.sellerex.angel.rider.permission.MIPUSH_RECEIVE";
  }
}
