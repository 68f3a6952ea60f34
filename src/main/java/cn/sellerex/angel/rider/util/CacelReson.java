/*
 * Maps four cancel reasons between a string key from "10" to "40" and a name equal to the
 * constant's own name, with a linear lookup in each direction.
 */
package cn.sellerex.angel.rider.util;

public enum CacelReson {
    WITHOUT_INTENTION("10","WITHOUT_INTENTION"),
    INFOMATION_ERROR("20","INFOMATION_ERROR"), //信息填写错误，重新下单
    TOO_MUCH_PAY("30","TOO_MUCH_PAY"), //选错商品、价格较贵
    REASONS("40","REASONS");//其他

    private String key;
    private String name;

    private CacelReson(String key, String name) {
        this.key = key;
        this.name = name;
    }

    /**
     * Returns the key of the first matching name, or null if none matches; a null name throws
     * because equals is called on it.
     */
    public static String getIndex(String name) {
        for (CacelReson orderReservationEnum : CacelReson.values()) {
            if (name.equals(orderReservationEnum.name)) {
                return orderReservationEnum.key;
            }
        }
        return null;
    }

    /**
     * Reverse lookup, e.g. "30" gives "TOO_MUCH_PAY"; an unknown or null status gives null, since
     * equals is called on the stored key.
     */
    public static String getTimeType(String status) {
        for (CacelReson orderReservationEnum : CacelReson.values()) {
            if (orderReservationEnum.key.equals(status)) {
                return orderReservationEnum.name;
            }
        }
        return null;
    }
}
