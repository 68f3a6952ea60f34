/*
 * Set the map, put the wrapper in a Bundle with putSerializable, and read it back with getMap on
 * the receiving screen.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a request map so it can travel in a Bundle. The values put in it must be Serializable too.
 */
public class SerializableMap implements Serializable {

    /**
     * Held by reference; the wrapper adds no copy of its own.
     */
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
