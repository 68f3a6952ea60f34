/*
 * Maps six comment tags between an integer index from 10 to 60 and a name equal to the constant's
 * name.
 */
package cn.sellerex.angel.rider.util;

public enum OrderCommentNormEnum {
    Send_FAST(10, "Send_FAST"),
    GOOD_SERVICE(20, "GOOD_SERVICE"),
    EFFICIENT(30, "EFFICIENT"),
    ON_TIME(40, "ON_TIME"),
    FRIENDLY(50, "FRIENDLY"),
    COMPLETE(60, "COMPLETE");

    private Integer index;
    private String name;

    private OrderCommentNormEnum(Integer index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Linear scan returning the boxed index, or null for an unknown name; a null name throws.
     */
    public static Integer getIndex(String name) {
        for (OrderCommentNormEnum orderCommentNormEnum : OrderCommentNormEnum.values()) {
            if (name.equals(orderCommentNormEnum.name)) {
                return orderCommentNormEnum.index;
            }
        }
        return null;
    }

    public static String getString(int index) {
        for (OrderCommentNormEnum orderCommentNormEnum : OrderCommentNormEnum.values()) {
            // The int parameter makes == unbox the Integer and compare values, e.g. getString(40)
            // gives "ON_TIME"; an unmatched index gives null.
            if (index == orderCommentNormEnum.index) {
                return orderCommentNormEnum.name;
            }
        }
        return null;
    }
}
