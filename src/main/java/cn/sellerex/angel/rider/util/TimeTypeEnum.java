/*
 * Pairs each pickup time-slot code with the Chinese label shown for it, and converts in either
 * direction by scanning the constants in declaration order.
 */
package cn.sellerex.angel.rider.util;

public enum TimeTypeEnum {
    THIRTY_MINUTE("THIRTY_MINUTE","30分钟内取货"),
    TWO_HOUR("TWO_HOUR","2小时内取货"),
    TODAY_ONE("TODAY_ONE","今天 09:00-11:00"),
    TODAY_TWO("TODAY_TWO","今天 11:00-13:00"),
    TODAY_THREE("TODAY_THREE","今天 13:00-15:00"),
    TODAY_FOUR("TODAY_FOUR","今天 15:00-17:00"),
    TODAY_FIVE("TODAY_FIVE","今天 17:00-19:00"),
    TODAY_SIX("TODAY_SIX","今天 19:00-21:30"),
    TOMORROW_ONE("TOMORROW_ONE","明天 09:00-11:00"),
    TOMORROW_TWO("TOMORROW_TWO","明天 11:00-13:00"),
    TOMORROW_THREE("TOMORROW_THREE","明天 13:00-15:00"),
    TOMORROW_FOUR("TOMORROW_FOUR","明天 15:00-17:00"),
    TOMORROW_FIVE("TOMORROW_FIVE","明天 17:00-19:00"),
    TOMORROW_SIX("TOMORROW_SIX","明天 19:00-21:30");
    private String key;
    private String name;
    TimeTypeEnum(String key,String name){
        this.key=key;
        this.name=name;
    }
    /**
     * Converts a label to its code and returns null when no label matches; a null name throws
     * NullPointerException because equals is called on it.
     */
    public static String getIndex(String name){
        for(TimeTypeEnum c:TimeTypeEnum.values()){
            if(name.equals(c.name)){
                return c.key;
            }
        }
       return null;
    }
   /**
    * Converts a code to its label, e.g. "TWO_HOUR" gives "2小时内取货"; an unknown or null status
    * returns null because the stored key is the receiver of equals.
    */
   public static String getTimeType(String status){
       for(TimeTypeEnum c:TimeTypeEnum.values()){
           if(c.key.equals(status)){
               return c.name;
           }
       }
       return null;
   }

}
