/*
 * Pairs each of two constants with a display name and a code, and maps a code back to its name.
 */
package cn.sellerex.angel.rider.ui.bean;

public enum SocketEnum {
    ZDZS("直达专送","zdzs"),
    QCG("全城购","qcg");

    private String name;
    private String code;

    SocketEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * A null or unknown code returns null; c.name is the field, not Enum.name(), and the setters
     * change the shared constants this lookup reads.
     */
    public static String getName(String code ) {
        for (SocketEnum c : SocketEnum.values()) {
            if (c.getCode().equals(code)) {
                return c.name;
            }
        }
        return null;
    }
}
